/*
 * Shows the app settings screen, whose rows lead to the language, notification and password
 * screens through navigation actions. It records analytics events through the base fragment's
 * addLogEvent. onViewCreated wires the app bar and rows, hides the notifications row for some
 * roles, and then logs the screen view. Each log call needs a user model and is skipped when there
 * is none.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

class AppSettingFragment : BaseFragment() {

    /**
     * Back-button handler given to the app bar. It navigates up from this fragment's view, and
     * requireView throws if it runs while no view exists.
     */
    private val backButtonCallBackFunction: (() -> Unit)? =
        { Navigation.findNavController(requireView()).navigateUp() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_app_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBtnListeners()
        initView()
        UserManager.getUserModel()?.let {
            addLogEvent(
                "android_view_app_setting",
                it.national_id, "view_app_settings"
            )
        }
    }

    private fun initView() {

        // This is an exact, case-sensitive match on the stored role. "parent" and "helper" lose
        // the notifications row, while any other value, including "Parent", keeps it.
        if (UserPreference.getUserRole(requireContext()) == "parent" || UserPreference.getUserRole(
                requireContext()
            ) == "helper"
        )
            requireView().findViewById<ConstraintLayout>(R.id.notifications_layout).visibility =
                View.GONE
    }

    private fun setBtnListeners() {
        requireView().findViewById<AppBarView>(R.id.app_bar_app_settings)
            .setTitleString(getString(R.string.app_setting_title))
        requireView().findViewById<AppBarView>(R.id.app_bar_app_settings)
            .useBackButton(true, backButtonCallBackFunction)
        requireView().findViewById<ConstraintLayout>(R.id.change_language_layout)
            .setOnClickListener {
                UserManager.getUserModel()?.let {
                    addLogEvent(
                        "android_view_app_setting",
                        it.national_id, "click_on_change_language"
                    )
                }
                // Here it is the clicked row, because the lambda parameter inside let only shadows
                // it within that block.
                Navigation.findNavController(it)
                    .navigate(R.id.action_to_change_language)
            }

        requireView().findViewById<ConstraintLayout>(R.id.notifications_layout)
            .setOnClickListener {
                // Unlike the other two rows, this one navigates without logging an event.
                Navigation.findNavController(it)
                    .navigate(R.id.action_to_notifications_edits)
            }
        requireView().findViewById<ConstraintLayout>(R.id.change_password_layout)
            .setOnClickListener {
                UserManager.getUserModel()?.let {
                    addLogEvent(
                        "android_view_app_setting",
                        it.national_id, "click_on_change_password"
                    )
                }
                Navigation.findNavController(it)
                    .navigate(R.id.action_to_change_password)
            }
    }
}
