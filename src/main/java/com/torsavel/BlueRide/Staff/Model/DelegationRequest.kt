/*
 * Describes one delegation request parsed from JSON: who delegates to whom, for which role and
 * school, its status and timestamps. The sender and receiver appear both as plain ids and as
 * nested id/name objects, and the school reuses SchoolModel.
 */
package com.torsavel.BlueRide.Staff.Model

import com.google.gson.annotations.SerializedName
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel

/**
 * The key created_by_role_id fills createdById. Timestamps and delegate_from/delegate_to stay raw
 * strings, with no date parsing here.
 */
data class DelegationRequest(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("delegate_from")
    val delegateFrom: String?,
    @SerializedName("delegate_to")
    val delegateTo: String?,
    @SerializedName("from_user")
    val fromUser: FromUser?,
    @SerializedName("from_user_id")
    val fromUserId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("role_id")
    val roleId: Int?,
    @SerializedName("created_by_role_id")
    val createdById: Int?,
    @SerializedName("school")
    val school: SchoolModel?,
    @SerializedName("school_id")
    val schoolId: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("to_user")
    val toUser: ToUser?,
    @SerializedName("to_user_id")
    val toUserId: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?
) {
    /**
     * Data.fromUsers also uses this type.
     */
    data class FromUser(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    )

    /**
     * Same fields as FromUser but a separate type, so the two cannot be swapped.
     */
    data class ToUser(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    )
}
