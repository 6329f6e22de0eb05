/*
 * A bottom sheet callback that does nothing on every state change and every slide, so attaching it
 * adds no behaviour to the sheet.
 */
package com.torsavel.BlueRide.Parent.Home.View

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PickUpFragmentInitCancelPickUpBottomSheetClosure internal constructor() : BottomSheetBehavior.BottomSheetCallback() {

	override fun onStateChanged(
		bottomSheet: View,
		newState: Int
	) = Unit


	override fun onSlide(
		bottomSheet: View,
		slideOffset: Float
	) = Unit
}
