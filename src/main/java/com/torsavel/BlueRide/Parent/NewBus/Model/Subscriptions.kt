package com.torsavel.BlueRide.Parent.NewBus.Model

import com.google.gson.annotations.SerializedName

data class Subscriptions(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("profile_pic")
    val profilePic: String? = null,
    @SerializedName("school_name")
    val schoolName: String? = null,
    @SerializedName("daily_trip_passengers")
    val dailyTripPassengers: ArrayList<DailyTripPassanger> = arrayListOf()
)
