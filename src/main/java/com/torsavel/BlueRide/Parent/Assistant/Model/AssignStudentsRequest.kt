/*
 * Gson body pairing a user_type string with AssignStudent entries, which go out under the JSON key
 * assignment, not passengers.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class AssignStudentsRequest(
    @SerializedName("user_type")
    val userType:String,
    @SerializedName("assignment")
    val passengers:List<AssignStudent>
)
