/*
 * Supplies the host activity's default view-model factory, so view models are created as the
 * activity would create them; requireActivity throws if the fragment is detached.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProfileFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :

    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        // Retrieve and return the fragment's parent activity's factory.

        return fragment.requireActivity().defaultViewModelProviderFactory

    }

}
