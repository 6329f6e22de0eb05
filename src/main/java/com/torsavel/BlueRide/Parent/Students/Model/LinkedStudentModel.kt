package com.torsavel.BlueRide.Parent.Students.Model

import com.google.gson.annotations.SerializedName
import com.torsavel.BlueRide.Parent.Assistant.Model.Requester

/**
 * Body of the 400 answer when the student is already linked to another parent.
 */
data class LinkedStudentModel(
    @SerializedName("parent")
    val parent: Requester,
    @SerializedName("student")
    val student: Student
) {
    data class Student(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("image_path")
        val imagePath: String?
    )
}
