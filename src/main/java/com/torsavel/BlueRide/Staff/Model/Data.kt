/*
 * Carries delegation summary data parsed from JSON: a request count, a status string, lists of
 * request, role and user ids, and the requesting users.
 */
package com.torsavel.BlueRide.Staff.Model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key delegation_request_role_id fills delegationRoleId, and the user-id keys fill
 * shorter property names. The id lists allow null entries, and any whole list may be null.
 */
data class Data(
    @SerializedName("requests_count")
    val requestsCount : Int?,
    @SerializedName("delegation_request_id")
    val delegationRequestId: ArrayList<Int?>?,
    @SerializedName("delegation_request_status")
    val delegationRequestStatus: String?,
    @SerializedName("delegation_request_role_id")
    val delegationRoleId: ArrayList<Int?>?,
    @SerializedName("delegation_request_from_user_id")
    val delegationRequestFromId: ArrayList<Int?>?,
    @SerializedName("delegation_request_to_user_id")
    val delegationRequestToId: ArrayList<Int?>?,
    @SerializedName("from_users")
    val fromUsers: ArrayList<DelegationRequest.FromUser>?,
)
