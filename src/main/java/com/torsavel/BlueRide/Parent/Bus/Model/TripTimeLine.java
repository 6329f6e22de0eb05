/*
 * Holds one timeline point of a student's trip, with coordinates and timestamps, read by Gson into
 * StudentModel.tripTimeLine along with its nested Status.
 */
package com.torsavel.BlueRide.Parent.Bus.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripTimeLine implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("status_id")
    public Integer statusId;
    @SerializedName("student_id")
    public Integer studentId;
    @SerializedName("route_id")
    public Integer routeId;
    @SerializedName("lat")
    public Double lat;
    /**
     * Named _long because long is a Java keyword; the annotation keeps the JSON key.
     */
    @SerializedName("long")
    public Double _long;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("status")
    public Status status;

}
