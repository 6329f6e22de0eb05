/*
 * Gson-decoded record of an assistant user: contact details, Int status flags, optional location,
 * its pivot link to a parent, assigned students and a one-time QR code.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel

/**
 * The flags is_active, is_completed_profile and is_verified arrive as Int, not Boolean. Gson
 * builds Kotlin data classes without running the constructor, so the listOf() default for students
 * is not applied on decode and a missing key leaves it null.
 */
data class AssistantModel(
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image_path")
    val imagePath: String?,
    @SerializedName("is_active")
    val isActive: Int,
    @SerializedName("is_completed_profile")
    val isCompletedProfile: Int,
    @SerializedName("is_verified")
    val isVerified: Int,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("long")
    val long: Double?,
    @SerializedName("name")
    val name: String,
    @SerializedName("national_id")
    val nationalId: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("pivot")
    val pivot: AssistantModelPivot?,
    @SerializedName("students")
    val students:List<StudentModel>? = listOf(),
    @SerializedName("one_time_qr_code")
    val oneTimeQrCode: OneTimeQrCode?
)
