package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionPlanModel implements Serializable {

    @SerializedName("is_free")
    private int is_free;

    public int getIs_free() {
        return is_free;
    }
}
