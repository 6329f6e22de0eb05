package com.torsavel.BlueRide

import com.torsavel.BlueRide.Common.base.BaseViewModel

/**
 * Callbacks after a school change; the second covers the add-student flow.
 */
interface UpdateBetaSchoolFlag {
    fun onUserChangeSchool(viewModel: BaseViewModel)
    fun onUserChangeSchoolWhenAddStudent(viewModel: BaseViewModel)
}
