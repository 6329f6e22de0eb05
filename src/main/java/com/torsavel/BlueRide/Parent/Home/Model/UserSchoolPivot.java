package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSchoolPivot implements Serializable {

    @SerializedName("role_id")
    private int role_id;

    public int getRole_id() {
        return role_id;
    }
}
