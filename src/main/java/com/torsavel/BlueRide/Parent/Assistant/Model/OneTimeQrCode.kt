package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class OneTimeQrCode(
    @SerializedName("url")
    val url: String?,
    @SerializedName("properties")
    val properties: Properties?
) {
    data class Properties(
        @SerializedName("student_ids")
        val studentIds: List<Int>?,
        @SerializedName("version")
        val version: Int?,
        @SerializedName("name")
        val name: String?
    )
}
