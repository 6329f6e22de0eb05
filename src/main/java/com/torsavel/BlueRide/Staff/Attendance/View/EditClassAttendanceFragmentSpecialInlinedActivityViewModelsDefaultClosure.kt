/*
 * Returns the host activity's ViewModelStore when invoked, so view models kept in it live at
 * activity scope; requireActivity throws if the fragment is detached.
 */
package com.torsavel.BlueRide.Staff.Attendance.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class EditClassAttendanceFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :  () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
