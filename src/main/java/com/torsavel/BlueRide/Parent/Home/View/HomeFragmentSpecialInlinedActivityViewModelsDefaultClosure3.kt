/*
 * Returns the ViewModelStore of the fragment's host activity, so view models come from the
 * activity's scope; requireActivity throws if the fragment is detached.
 */
package com.torsavel.BlueRide.Parent.Home.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
  () -> ViewModelStore {

  override operator fun invoke(): ViewModelStore =
    fragment.requireActivity().viewModelStore
}
