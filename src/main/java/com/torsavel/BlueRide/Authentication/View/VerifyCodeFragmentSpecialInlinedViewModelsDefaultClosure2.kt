/*
 * Returns the ViewModelStore of whatever the owner producer yields, calling the producer again on
 * each invoke. That value must be a ViewModelStoreOwner.
 */
package com.torsavel.BlueRide.Authentication.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VerifyCodeFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer:()-> Any): ()-> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }

}
