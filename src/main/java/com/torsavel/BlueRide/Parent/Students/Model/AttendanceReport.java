package com.torsavel.BlueRide.Parent.Students.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Parent.Bus.Model.Status;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The attendance report of a student: the totals and the list of days. Each day is an AttendanceReport too
 * (date, status, note).
 */
public class AttendanceReport implements Serializable {

    @SerializedName("total_present")
    private int total_present;

    @SerializedName("total_absent")
    private int total_absent;

    @SerializedName("total_late")
    private int total_late;

    @SerializedName("attendance")
    private ArrayList<AttendanceReport> attendanceReport;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private Status status;

    @SerializedName("note")
    private String note;

    public int getTotal_present() {
        return total_present;
    }

    public int getTotal_absent() {
        return total_absent;
    }

    public int getTotal_late() {
        return total_late;
    }

    public ArrayList<AttendanceReport> getAttendanceReport() {
        return attendanceReport;
    }

    public String getDate() {
        return date;
    }

    public Status getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }
}
