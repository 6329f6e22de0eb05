/*
 * Runs as a coroutine body: it suspends for 3000 ms, then asks the fragment's vm to load the
 * passengers again.
 */
package com.torsavel.BlueRide.Parent.NewBus.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** يعيد تحميل الركّاب بعد انتظار ثلاث ثواني. */
internal class NewBusMainFragmentGetInputObserverOnNextClosure1x1x1(
    private val fragment: NewBusMainFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        // requireContext throws IllegalStateException if the fragment was detached during the
        // delay.
        fragment.vm.getPassengers(fragment.requireContext())
    }
}
