/*
 * Suspending block that pauses two seconds and then runs the fragment's search; it passes no query
 * and ignores the scope argument.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SearchRequestsFragmentSetBtnListenersOnQueryTextChangeClosure2x2(
    private val fragment: SearchRequestsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Debounce typing before running the search
        delay(2000)
        fragment.performSearch()
    }
}
