/*
 * Each call runs ownerProducer again and returns that owner's ViewModelStore, so the owner is
 * chosen at call time.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentQrFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
