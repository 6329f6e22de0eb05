/*
 * Turns a function that produces an owner into one that yields a ViewModelStore, calling
 * ownerProducer again on each invoke and returning that owner's viewModelStore.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
