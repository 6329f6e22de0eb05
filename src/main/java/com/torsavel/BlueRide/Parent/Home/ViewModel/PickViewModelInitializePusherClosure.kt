/*
 * Logs each Pusher connection state change to standard output as a move from the previous state to
 * the current one, and prints one fixed line on any connection error.
 */
package com.torsavel.BlueRide.Parent.Home.ViewModel

import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange

class PickViewModelInitializePusherClosure internal constructor() : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange) {
        println(
            "State changed to " + change.currentState +
                    " from " + change.previousState
        )
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        println("There was a problem connecting!")
    }
}
