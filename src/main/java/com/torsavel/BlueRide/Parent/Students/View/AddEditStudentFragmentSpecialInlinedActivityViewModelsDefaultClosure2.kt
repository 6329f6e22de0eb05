package com.torsavel.BlueRide.Parent.Students.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default factory for activity-scoped view models
class AddEditStudentFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's factory rather than the fragment's, and throws if the fragment is
        // not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
