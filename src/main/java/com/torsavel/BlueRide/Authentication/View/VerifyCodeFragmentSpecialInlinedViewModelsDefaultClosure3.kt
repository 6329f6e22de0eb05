/*
 * Each invoke returns the fragment it was constructed with, unchanged.
 */
package com.torsavel.BlueRide.Authentication.View

import androidx.fragment.app.Fragment

class VerifyCodeFragmentSpecialInlinedViewModelsDefaultClosure3(private val fragment: Fragment):() -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }

}
