/*
 * Gson-mapped pair of a student id and its pick_type string.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class AssignStudent(
    @SerializedName("student_id")
    val studentId:Int,
    @SerializedName("pick_type")
    val pick_type:String)
