/*
 * Wraps the delegation requests found under the response's top-level data key.
 */
package com.torsavel.BlueRide.Staff.Model

import com.google.gson.annotations.SerializedName

data class ListUserDelegationResponse (
	@SerializedName("data") val list : ArrayList<DelegationRequest>
)
