/*
 * Links a parent to a route with a position and arrival times kept as strings, and arrives nested
 * in RouteModel.userRoute.
 */
package com.torsavel.BlueRide.Parent.Bus.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRoute implements Serializable {

    @SerializedName("route_id")
    public Integer routeId;
    @SerializedName("parent_id")
    public Integer parentId;
    @SerializedName("morning_arrival")
    public String morningArrival;
    @SerializedName("afternoon_arrival")
    public String afternoonArrival;
    @SerializedName("position")
    public Integer position;

}
