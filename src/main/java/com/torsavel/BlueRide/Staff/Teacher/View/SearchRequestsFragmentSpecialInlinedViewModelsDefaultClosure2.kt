/*
 * Resolves a view model store lazily by calling the owner producer on each invocation and reading
 * that owner's store.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SearchRequestsFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
