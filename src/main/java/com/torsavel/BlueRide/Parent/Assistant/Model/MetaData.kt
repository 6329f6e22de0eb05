package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("name")
    val name: String?
)
