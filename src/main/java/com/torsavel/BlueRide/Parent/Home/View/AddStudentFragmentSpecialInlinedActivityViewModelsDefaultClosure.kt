/*
 * When invoked, returns the hosting activity's ViewModelStore, so ViewModels are shared at
 * activity scope; requireActivity throws if the fragment is detached.
 */
package com.torsavel.BlueRide.Parent.Home.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddStudentFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
