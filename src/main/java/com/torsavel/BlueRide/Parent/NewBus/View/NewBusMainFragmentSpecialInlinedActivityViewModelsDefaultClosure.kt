/*
 * Returns the hosting activity's ViewModelStore, so view models are kept at activity scope.
 */
package com.torsavel.BlueRide.Parent.NewBus.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** يوفّر ViewModelStore الخاص بالـ activity. */
class NewBusMainFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore = fragment
        .requireActivity()
        .viewModelStore
}
