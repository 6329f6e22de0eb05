/*
 * Returns the same fragment it was constructed with each time it is invoked.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import androidx.fragment.app.Fragment

class ProfileFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment,) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
