/*
 * Gson model for one student's answer in a request, pairing a student id with an optional accepted
 * flag.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class StudentAccept(
    @SerializedName("is_accepted")
    val isAccepted: Boolean?,
    @SerializedName("student_id")
    val studentId: String?
)
