package com.torsavel.BlueRide.Authentication.View

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from creation, so back presses are consumed while it is registered.
 */
class CompleteProfileBackCallback: OnBackPressedCallback(true)  {
    override fun handleOnBackPressed() {
        // Back navigation is disabled on this screen
    }

}
