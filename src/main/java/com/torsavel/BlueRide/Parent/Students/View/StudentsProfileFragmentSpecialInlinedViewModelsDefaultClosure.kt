/*
 * Wraps a Fragment as a no-argument function returning that same Fragment on every call.
 */
package com.torsavel.BlueRide.Parent.Students.View

import androidx.fragment.app.Fragment

class StudentsProfileFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = thisViewModels
}
