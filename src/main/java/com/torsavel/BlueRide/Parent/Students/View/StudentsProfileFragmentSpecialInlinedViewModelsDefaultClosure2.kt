/*
 * Turns an owner producer into a ViewModelStore producer, calling the producer anew on each
 * invocation.
 */
package com.torsavel.BlueRide.Parent.Students.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StudentsProfileFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
