/*
 * Carries one notification entry for a parent on a route, deserialized by Gson into
 * RouteModel.parentNotifications, with its state given as a nested Status object.
 */
package com.torsavel.BlueRide.Parent.Bus.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParentNotification implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("trip_type")
    public String tripType;
    @SerializedName("status_id")
    public Integer statusId;
    @SerializedName("parent_id")
    public Integer parentId;
    @SerializedName("route_id")
    public Integer routeId;
    @SerializedName("driver_id")
    public Integer driverId;
    /**
     * The four time fields are typed Object, so Gson stores whatever JSON type arrives: a String,
     * a Double for a number, a map for an object, or null. Readers must check the runtime type
     * before casting.
     */
    @SerializedName("pick_from_home_time")
    public Object pickFromHomeTime;
    @SerializedName("pick_from_school_time")
    public Object pickFromSchoolTime;
    @SerializedName("drop_at_school_time")
    public Object dropAtSchoolTime;
    @SerializedName("drop_at_home_time")
    public Object dropAtHomeTime;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("status")
    public Status status;

}
