/*
 * Dismisses whatever DialogInterface it is given, as a single shared object usable wherever a
 * (DialogInterface) -> Unit callback is expected.
 */
package com.torsavel.BlueRide.Parent.Bus.View

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

internal object BusesMainFragmentDialogDismissCallbackClosure : Lambda<Unit>(1),
        Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        p1.dismiss()
    }

}
