/*
 * Holds one attendance row of a student on a route, read by Gson into
 * StudentModel.routeAttendance. statusId is a plain number, while status holds the nested Status
 * object that the same JSON can supply alongside it.
 */
package com.torsavel.BlueRide.Parent.Bus.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RouteAttendance implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("date")
    public String date;
    @SerializedName("trip_type")
    public String tripType;
    @SerializedName("status_id")
    public Integer statusId;
    @SerializedName("student_id")
    public Integer studentId;
    @SerializedName("route_id")
    public Integer routeId;
    @SerializedName("driver_id")
    public Integer driverId;
    @SerializedName("supervisor_id")
    public Integer supervisorId;
    @SerializedName("status")
    public Status status;

}
