/*
 * Splits a set of students into named groups delivered in one JSON object, with Gson filling each
 * field from the key in its annotation. The in_request and ready_to_pick groups are maps from a
 * string key to a list of students, and the other groups are plain lists of StudentModel. Getters
 * hand back the stored collection itself and setters keep the reference they receive, so a change
 * made through either is seen by every holder of this object.
 */
package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GroupedStudents implements Serializable
{
    /**
     * Gson reads this as a JSON object whose member names become map keys and whose array values
     * become student lists. For example, {"a":[s1,s2]} yields one entry, a, mapping to two
     * students. The keys are whatever the payload sends.
     */
    @SerializedName("in_request")
    private HashMap<String, ArrayList<StudentModel>> inRequestStudents;

    /**
     * Each group stays null when its key is missing from the payload, so callers must tell a
     * missing group apart from an empty list.
     */
    @SerializedName("absent")
    private ArrayList<StudentModel> absentStudents;

    @SerializedName("delivered")
    private ArrayList<StudentModel> deliveredStudents;

    @SerializedName("ready_to_pick")
    private HashMap<String, ArrayList<StudentModel>> readyPickStudents;

    @SerializedName("pending_student")
    private ArrayList<StudentModel> pendingStudents;

    @SerializedName("before_grade_pickup_time")
    private ArrayList<StudentModel> beforePickTime;

    @SerializedName("after_school_close_time")
    private ArrayList<StudentModel> afterPickTime;

    @SerializedName("day_closed")
    private ArrayList<StudentModel> daysClosed;

    @SerializedName("self_checkout")
    private ArrayList<StudentModel> selfCheckout;

    @SerializedName("no_flow")
    private ArrayList<StudentModel> noFlow;

    /**
     * Accessors come in a get/set pair per group. They do no copying and no null checks, so a null
     * group reaches the caller unchanged.
     */
    public ArrayList<StudentModel> getNoFlow() {
        return noFlow;
    }

    public void setNoFlow(ArrayList<StudentModel> noFlow) {
        this.noFlow = noFlow;
    }

    public ArrayList<StudentModel> getSelfCheckout() {
        return selfCheckout;
    }

    public void setSelfCheckout(ArrayList<StudentModel> selfCheckout) {
        this.selfCheckout = selfCheckout;
    }

    public ArrayList<StudentModel> getDaysClosed() {
        return daysClosed;
    }

    public void setDaysClosed(ArrayList<StudentModel> daysClosed) {
        this.daysClosed = daysClosed;
    }
    public void setBeforePickTime(ArrayList<StudentModel> beforePickTime) {
        this.beforePickTime = beforePickTime;
    }

    public void setAfterPickTime(ArrayList<StudentModel> afterPickTime) {
        this.afterPickTime = afterPickTime;
    }

    public ArrayList<StudentModel> getBeforePickTime() {
        return beforePickTime;
    }

    public ArrayList<StudentModel> getAfterPickTime() {
        return afterPickTime;
    }

    public ArrayList<StudentModel> getAbsentStudents() {
        return absentStudents;
    }

    public void setAbsentStudents(ArrayList<StudentModel> absentStudents) {
        this.absentStudents = absentStudents;
    }

    public HashMap<String, ArrayList<StudentModel>> getInRequestStudents() {
        return inRequestStudents;
    }

    public void setInRequestStudents(HashMap<String, ArrayList<StudentModel>> inRequestStudents) {
        this.inRequestStudents = inRequestStudents;
    }

    public ArrayList<StudentModel> getDeliveredStudents() {
        return deliveredStudents;
    }

    public void setDeliveredStudents(ArrayList<StudentModel> deliveredStudents) {
        this.deliveredStudents = deliveredStudents;
    }

    public HashMap<String, ArrayList<StudentModel>> getReadyPickStudents() {
        return readyPickStudents;
    }

    public void setReadyPickStudents(HashMap<String, ArrayList<StudentModel>> readyPickStudents) {
        this.readyPickStudents = readyPickStudents;
    }

    public ArrayList<StudentModel> getPendingStudents() {
        return pendingStudents;
    }

    public void setPendingStudents(ArrayList<StudentModel> pendingStudents) {
        this.pendingStudents = pendingStudents;
    }
}
