/*
 * Gson-decoded link between a parent_id and a helper_id that carries its QR settings:
 * is_qr_enabled and is_active as Int flags, qr_code, qr_version and nullable timestamp strings.
 */
package com.torsavel.BlueRide.Parent.Assistant.Model

import com.google.gson.annotations.SerializedName

data class AssistantModelPivot(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("helper_id")
    val helperId: Int,
    @SerializedName("is_active")
    val isActive:Int,
    @SerializedName("is_qr_enabled")
    val isQrEnabled: Int,
    @SerializedName("parent_id")
    val parentId: Int,
    @SerializedName("qr_code")
    val qrCode: String,
    @SerializedName("qr_version")
    val qrVersion: Int,
    @SerializedName("updated_at")
    val updatedAt: String?
)
