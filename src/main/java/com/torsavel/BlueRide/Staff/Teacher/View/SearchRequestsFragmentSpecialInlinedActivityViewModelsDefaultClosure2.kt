/*
 * Supplies the host activity's default factory for creating view models absent from the store.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SearchRequestsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
