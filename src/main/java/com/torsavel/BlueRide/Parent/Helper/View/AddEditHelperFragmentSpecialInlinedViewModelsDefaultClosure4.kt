/*
 * Each invocation asks ownerProducer for an owner and returns its ViewModelStore, so the owner is
 * resolved only when called.
 */
package com.torsavel.BlueRide.Parent.Helper.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddEditHelperFragmentSpecialInlinedViewModelsDefaultClosure4(private val ownerProducer: () ->
ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
