package com.torsavel.BlueRide.Parent.NewBus.Model

import com.google.gson.annotations.SerializedName

data class DailyTripPassanger(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("last_d_t_p_log")
    val lastDTPLog: LastDTPLog?,
    @SerializedName("daily_trip")
    val dailyTrip: DailyTrip?
) {
    data class LastDTPLog(
        @SerializedName("action")
        val action: String?,
        @SerializedName("action_date")
        val actionDate: String?
    )

    data class DailyTrip(
        @SerializedName("way")
        val way: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("driver_name")
        val driverName: String?,
        @SerializedName("supervisor_name")
        val supervisorName: String?,
        @SerializedName("start_time")
        val startTime: String?,
        @SerializedName("bus_plate_no")
        val busPlateNo: String?,
        @SerializedName("phone_no")
        val phoneNo: String?
    )
}
