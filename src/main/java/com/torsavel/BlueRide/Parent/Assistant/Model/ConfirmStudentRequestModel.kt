/*
 * Gson body wrapping StudentAccept entries under the JSON key data.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class ConfirmStudentRequestModel(
    @SerializedName("data")
    val data: List<StudentAccept>
)
