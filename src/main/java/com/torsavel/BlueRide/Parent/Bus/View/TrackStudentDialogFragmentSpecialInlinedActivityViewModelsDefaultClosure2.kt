/*
 * Returns the hosting activity's default ViewModelProvider.Factory, used together with the
 * activity's ViewModelStore to create activity-scoped view models; calling invoke while the
 * fragment is detached throws through requireActivity.
 */
package com.torsavel.BlueRide.Parent.Bus.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class TrackStudentDialogFragmentSpecialInlinedActivityViewModelsDefaultClosure2 (private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
        Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
