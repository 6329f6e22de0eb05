package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the class attendance sent by setClassAttendance ({"attendance": [...]}).
 * studentName and image only feed the edit screen and are not sent.
 */
public class EditAttendanceObject implements Serializable {

    @SerializedName("student_id")
    private int student_id;

    private transient String studentName;

    private transient String image;

    @SerializedName("status")
    private String status;

    @SerializedName("note")
    private String note;

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
