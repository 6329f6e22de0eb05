/*
 * Calls the owner producer each time and casts its result to ViewModelStoreOwner to get its store;
 * a result of any other type throws ClassCastException.
 */
package com.torsavel.BlueRide.Parent.Home.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PickUpFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) :
  () -> ViewModelStore {

  override operator fun invoke(): ViewModelStore =
    (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
