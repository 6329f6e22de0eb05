/*
 * Function object that reads the wrapped activity's ViewModelStore afresh on every call.
 */
package com.torsavel.BlueRide

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefault2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
