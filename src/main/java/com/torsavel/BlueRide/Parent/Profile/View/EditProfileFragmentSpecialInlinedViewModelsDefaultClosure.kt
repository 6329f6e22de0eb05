/*
 * Wraps a fragment as a no-argument function that returns that same fragment each time it is
 * invoked.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import androidx.fragment.app.Fragment

class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
