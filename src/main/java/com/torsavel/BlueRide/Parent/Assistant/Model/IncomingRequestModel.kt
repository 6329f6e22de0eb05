/*
 * Gson-decoded incoming request holding its id, a request_type string, the Requester who sent it
 * and the students it concerns.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel

data class IncomingRequestModel(
    @SerializedName("id")
    val id:Int,
    @SerializedName("request_type")
    val requestType:String,
    @SerializedName("requester")
    val requester: Requester,
    @SerializedName("students")
    val students:List<StudentModel>
)
