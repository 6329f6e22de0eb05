/*
 * Returns the held fragment itself, which as a ViewModelStoreOwner can serve as an owner producer.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import androidx.fragment.app.Fragment

class SearchRequestsFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
