/*
 * A bottom sheet callback that does nothing on every slide and every state change, so attaching it
 * adds no behaviour to the sheet.
 */
package com.torsavel.BlueRide.Parent.Home.View

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PickUpFragmentInitConfirmUseQrBottomSheetClosure internal constructor() : BottomSheetBehavior.BottomSheetCallback() {


	override fun onSlide(
		bottomSheet: View,
		slideOffset: Float
	) = Unit

	override fun onStateChanged(
		bottomSheet: View,
		newState: Int
	) = Unit
}
