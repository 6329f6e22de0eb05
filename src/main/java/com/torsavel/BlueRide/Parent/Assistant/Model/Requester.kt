package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class Requester(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_path")
    val imagePath: String?,
    @SerializedName("national_id")
    val nationalId: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("phone")
    val phone: String
)
