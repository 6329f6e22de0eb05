/*
 * Carries one attendance status string, filled by Gson from the JSON key name and readable or
 * replaceable through its accessor pair.
 */
package com.torsavel.BlueRide.Staff.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceStatusModel implements Serializable {

    /**
     * Remains null when the payload has no name key.
     */
    @SerializedName("name")

    private String attendance_Status = null;


    public String getAttendance_Status() {
        return attendance_Status;
    }

    public void setAttendance_Status(String attendance_status) {
        this.attendance_Status = attendance_status;
    }
}
