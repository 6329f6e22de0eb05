/*
 * Returns the default ViewModelProvider.Factory of the fragment's host activity. Calling it before
 * the fragment is attached throws from requireActivity.
 */
package com.torsavel.BlueRide.Parent.Helper.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddEditHelperFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
