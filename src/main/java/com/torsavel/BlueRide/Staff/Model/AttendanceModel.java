package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceModel implements Serializable {

    @SerializedName("status")
    private AttendanceStatusModel statusModel;

    @SerializedName("note")
    private String note;

    public AttendanceStatusModel getStatusModel() {
        return statusModel;
    }

    public String getNote() {
        return note;
    }
}
