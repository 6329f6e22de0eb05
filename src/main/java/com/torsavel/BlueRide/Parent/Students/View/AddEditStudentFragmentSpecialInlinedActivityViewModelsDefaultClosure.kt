package com.torsavel.BlueRide.Parent.Students.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore for activity-scoped view models
class AddEditStudentFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws if the fragment is not attached to an activity, so call only while attached.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
