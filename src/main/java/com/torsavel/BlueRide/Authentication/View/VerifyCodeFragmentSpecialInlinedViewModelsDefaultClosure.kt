/*
 * Hands back the same fragment it was built with each time it is invoked.
 */
package com.torsavel.BlueRide.Authentication.View

import androidx.fragment.app.Fragment

class VerifyCodeFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment):() -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }

}
