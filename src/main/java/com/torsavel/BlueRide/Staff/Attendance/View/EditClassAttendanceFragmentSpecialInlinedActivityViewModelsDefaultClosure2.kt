/*
 * Returns the host activity's default ViewModelProvider.Factory when invoked, so view models are
 * created against the activity; like the store closure, it throws if the fragment is not attached.
 */
package com.torsavel.BlueRide.Staff.Attendance.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class EditClassAttendanceFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private var fragment: Fragment) :  () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Return Activity Scope ViewModel Factory
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
