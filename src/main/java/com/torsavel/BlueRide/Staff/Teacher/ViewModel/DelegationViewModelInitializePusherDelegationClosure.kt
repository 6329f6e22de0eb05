/*
 * Listens to Pusher connection state changes and prints each transition, showing the current state
 * and then the previous one. Connection errors print one fixed message and ignore the given
 * message, code and exception.
 */
package com.torsavel.BlueRide.Staff.Teacher.ViewModel

import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

class DelegationViewModelInitializePusherDelegationClosure : ConnectionEventListener {

    override fun onConnectionStateChange(change: ConnectionStateChange) {

        println("Teacher RT State changed to ${change.currentState} from ${change.previousState}")
        if (change.currentState== ConnectionState.DISCONNECTED) {

        }
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        println("There was a problem connecting!")
    }

}
