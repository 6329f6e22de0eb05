/*
 * Function object that hands back the wrapped activity's default ViewModelProvider.Factory each
 * time it is invoked.
 */
package com.torsavel.BlueRide

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivitySpecialInlinedViewModelsDefault1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
