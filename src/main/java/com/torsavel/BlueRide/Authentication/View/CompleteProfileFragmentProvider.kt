/*
 * Function object that returns the fragment it was built with.
 */
package com.torsavel.BlueRide.Authentication.View

import androidx.fragment.app.Fragment

class CompleteProfileFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
