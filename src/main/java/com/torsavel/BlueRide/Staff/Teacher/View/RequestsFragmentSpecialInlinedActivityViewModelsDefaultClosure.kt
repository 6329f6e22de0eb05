/*
 * A callable that keeps a fragment and, on each call, looks up its activity's store;
 * requireActivity throws when the fragment is detached.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore
class RequestsFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
