package com.torsavel.BlueRide.Parent.Helper.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStudentPivot implements Serializable {

    @SerializedName("pick_type")
    private String pick_type;

    @SerializedName("type")
    private String type;

    public String getPick_type() {
        return pick_type;
    }

    public void setPick_type(String pick_type) {
        this.pick_type = pick_type;
    }

    public String getType() {
        return type;
    }
}
