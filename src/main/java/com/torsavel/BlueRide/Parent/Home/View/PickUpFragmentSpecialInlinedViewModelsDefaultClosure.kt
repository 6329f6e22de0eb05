/*
 * Returns the given fragment itself as the owner, so view models are scoped to that fragment.
 */
package com.torsavel.BlueRide.Parent.Home.View

import androidx.fragment.app.Fragment

class PickUpFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

	override operator fun invoke(): Fragment = fragment
}
