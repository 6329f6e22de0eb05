/*
 * Returns the ViewModelStore of the activity hosting the given fragment. requireActivity throws if
 * the fragment is not attached.
 */
package com.torsavel.BlueRide.Parent.Helper.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddEditHelperFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
