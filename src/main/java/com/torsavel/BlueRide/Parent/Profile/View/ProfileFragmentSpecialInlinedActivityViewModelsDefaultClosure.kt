/*
 * Gives a fragment access to its host activity's view-model store; if the fragment is not attached
 * when invoked, requireActivity throws.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProfileFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :

    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {

        // Retrieve and return the fragment's parent activity's ViewModelStore.

        return fragment.requireActivity().viewModelStore

    }

}
