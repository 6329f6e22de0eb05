/*
 * Navigates from the home fragment to the parentQrFragment destination through its NavController,
 * which throws if the fragment is not inside a navigation host.
 */
package com.torsavel.BlueRide.Parent.Home.View

import androidx.navigation.fragment.findNavController
import com.torsavel.BlueRide.R

internal class HomeFragmentSubscribeDataClosure4x1(private val homeFragment: HomeFragment) :
  () -> Unit {

  override operator fun invoke() {

    homeFragment.findNavController()
        .navigate(R.id.parentQrFragment)

  }
}
