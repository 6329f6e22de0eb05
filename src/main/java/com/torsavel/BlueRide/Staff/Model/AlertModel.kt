/*
 * Holds an alert's id, title and body as read from JSON, plus optional delegation data and one
 * delegation request.
 */
package com.torsavel.BlueRide.Staff.Model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any missing JSON key leaves it null.
 */
data class AlertModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("data")
    val delegationData: Data?,
    @SerializedName("delegation_request")
    val delegationRequest: DelegationRequest?,
)
