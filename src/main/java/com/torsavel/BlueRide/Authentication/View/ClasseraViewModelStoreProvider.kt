/*
 * Supplies the ViewModelStore of the fragment the producer returns, which scopes view models to
 * that fragment.
 */
package com.torsavel.BlueRide.Authentication.View

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

class ClasseraViewModelStoreProvider(private val ownerProducer: () -> Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
