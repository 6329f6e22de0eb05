/*
 * When invoked, returns the hosting activity's default ViewModelProvider.Factory; requireActivity
 * throws if the fragment is not attached at that moment.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default ViewModel factory
class PendingRequestsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
