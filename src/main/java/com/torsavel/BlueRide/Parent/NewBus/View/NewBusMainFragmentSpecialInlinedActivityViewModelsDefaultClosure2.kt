/*
 * Returns the hosting activity's default ViewModelProvider.Factory, which builds view models for
 * activity scope.
 */
package com.torsavel.BlueRide.Parent.NewBus.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** يوفّر ViewModelProvider.Factory على مستوى الـ activity. */
class NewBusMainFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Call this only while the fragment is attached, or requireActivity throws
     * IllegalStateException.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment
        .requireActivity()
        .defaultViewModelProviderFactory
}
