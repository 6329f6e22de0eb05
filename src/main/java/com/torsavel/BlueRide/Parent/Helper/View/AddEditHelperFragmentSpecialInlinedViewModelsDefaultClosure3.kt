/*
 * Hands back the same fragment it was given each time it is invoked.
 */
package com.torsavel.BlueRide.Parent.Helper.View

import androidx.fragment.app.Fragment

class AddEditHelperFragmentSpecialInlinedViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
