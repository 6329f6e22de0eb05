/*
 * Status entry with id, name, priority and description, which RouteAttendance, TripTimeLine and
 * ParentNotification embed as their nested status.
 */
package com.torsavel.BlueRide.Parent.Bus.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Status implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("priority")
    public Integer priority;
    @SerializedName("description")
    public String description;

}
