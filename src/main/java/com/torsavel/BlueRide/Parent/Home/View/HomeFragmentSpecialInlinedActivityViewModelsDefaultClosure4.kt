/*
 * Returns the default ViewModelProvider.Factory of the fragment's host activity, so
 * activity-scoped view models are created with the activity's factory; requireActivity throws if
 * the fragment is detached.
 */
package com.torsavel.BlueRide.Parent.Home.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure4(private val fragment: Fragment) :
  () -> ViewModelProvider.Factory {

  override operator fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
