package com.torsavel.BlueRide

/**
 * Implemented by whatever must react when the user is logged out.
 */
interface PusherNotificationInterface {
    fun onUserLoggedOut()
}
