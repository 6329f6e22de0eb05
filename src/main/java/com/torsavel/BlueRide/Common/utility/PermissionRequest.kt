package com.torsavel.BlueRide.Common.utility

import android.Manifest

object PermissionRequest {
    val locationPermissions =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
