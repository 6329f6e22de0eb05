/*
 * Describes a bus route as Gson reads it, with each field mapped by @SerializedName. It holds
 * scalar route details, the nested Driver, the students riding it as StudentModel objects, the
 * parent notifications and the UserRoute entry. Trip times and timestamps stay as raw strings, so
 * any parsing is left to the caller.
 */
package com.torsavel.BlueRide.Parent.Bus.Model;

import com.google.gson.annotations.SerializedName;
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouteModel implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("bus_name")
    public String busName;
    @SerializedName("color")
    public String color;
    @SerializedName("driver_id")
    public Integer driverId;
    @SerializedName("capacity")
    public Integer capacity;
    @SerializedName("route_name")
    public String routeName;
    @SerializedName("morning_trip")
    public String morningTrip;
    @SerializedName("waiting_time")
    public Integer waitingTime;
    @SerializedName("end_morning_trip")
    public String endMorningTrip;
    @SerializedName("afternoon_trip")
    public String afternoonTrip;
    @SerializedName("school_id")
    public Integer schoolId;
    @SerializedName("supervisor_id")
    public Integer supervisorId;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Set to null until Gson sees the key, so an absent students or parent_notifications array
     * leaves null, not an empty list. Check for null before iterating.
     */
    @SerializedName("students")
    public ArrayList<StudentModel> students = null;
    @SerializedName("driver")
    public Driver driver;
    @SerializedName("parent_notifications")
    public List<ParentNotification> parentNotifications = null;
    @SerializedName("user_route")
    public UserRoute userRoute;

}
