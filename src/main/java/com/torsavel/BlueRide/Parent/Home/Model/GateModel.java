package com.torsavel.BlueRide.Parent.Home.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GateModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("lat")
    private double lat;

    @SerializedName("long")
    private double lng;

    @SerializedName("area")
    private double area;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getArea() {
        return area;
    }
}
