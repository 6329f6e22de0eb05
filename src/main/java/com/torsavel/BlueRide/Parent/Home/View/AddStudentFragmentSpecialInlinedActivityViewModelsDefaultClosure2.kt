/*
 * When invoked, returns the hosting activity's default ViewModel factory, so the activity's
 * settings create the ViewModels; requireActivity throws if the fragment is detached.
 */
package com.torsavel.BlueRide.Parent.Home.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddStudentFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
