/*
 * Suspending block that waits 500 ms, then clears one data set in the fragment's view model.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchRequestsFragmentSetBtnListenersOnQueryTextChangeClosure2x1(
    private val fragment: SearchRequestsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // Exact string match; a mediator other than "current" or "pending" clears nothing.
        if (fragment.mediator == "current") {
            fragment.vm.clearRequestsDataOnInit()
        } else if (fragment.mediator == "pending") {
            fragment.vm.clearPendingDataOnInit()
        }
    }
}
