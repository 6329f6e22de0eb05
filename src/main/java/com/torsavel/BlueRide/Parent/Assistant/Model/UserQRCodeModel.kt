/*
 * Gson model of a user's QR code entry as the server sends it: its id, an integer active flag, the
 * media URL, a version, optional meta data and the students the code covers. The type field stays
 * a plain string and is not mapped to UserType.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel

data class UserQRCodeModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Int,
    @SerializedName("media_url")
    val mediaUrl: String,
    @SerializedName("meta_data")
    val metaData: MetaData?,
    @SerializedName("students")
    val students: List<StudentModel>,
    @SerializedName("type")
    val type: String,
    @SerializedName("version")
    val version: Int
)
