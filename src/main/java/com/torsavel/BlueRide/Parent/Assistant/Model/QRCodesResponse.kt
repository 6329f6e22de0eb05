package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class QRCodesResponse(
    @SerializedName("data")
    val userQRCodeModel: List<UserQRCodeModel>?
)
