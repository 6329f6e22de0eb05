/*
 * Shows a help and support screen with four tappable rows. Each row logs an analytics event tagged
 * with the current user's national id, then opens the in-app web view at a page chosen by the
 * saved user language. onCreateView inflates the layout, and onViewCreated wires the listeners
 * through setBtnListeners and logs one page-view event. All four rows share one Bundle, and each
 * click writes its "web_url" key before navigating, and the app bar's back button navigates up.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Utils.UserPreference

class HelpAndSupportFragment : BaseFragment() {
    /**
     * Pops this screen off the navigation back stack; it relies on requireView, so it only works
     * while the view exists, and it is handed only to the app bar.
     */
    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_help_and_support, container, false)
    }

    /**
     * setBtnListeners must run here rather than in onCreateView because it reads the view through
     * requireView; the page-view event is skipped when no user model is available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBtnListeners()

        UserManager.getUserModel()?.let {
            addLogEvent(
                "android_view_help_support",
                it.national_id,
                "view_help_and_support_page"
            )
        }

    }


    private fun setBtnListeners() {


        // Read once when the listeners are set, so a language change is only picked up when the
        // view is created again; "en" selects the English pages and every other value selects the
        // other pages.
        val userLang = UserPreference.getUserLanguage(requireContext())
        // One Bundle is shared by all rows; each click overwrites "web_url" just before
        // navigating, so the web view always gets the URL of the row that was tapped.
        val bundle = Bundle()
        requireView().findViewById<ConstraintLayout>(R.id.about_blueride_layout).setOnClickListener {
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_help_support",
                    it.national_id,
                    "click_on_about_blueride"
                )
            }
            // The branch order is the reverse of the other rows: here the non-English page comes
            // first and "en" falls to the else.
            if (!userLang.equals("en")) {
                bundle.putString("web_url", "https://www.schoolbus.example/?utm_source=app&utm_medium=arabic-app")
            } else bundle.putString(
                    "web_url",
                    "https://www.schoolbus.example/home?utm_source=app&utm_medium=eng-app")

            Navigation.findNavController(requireView())
                .navigate(R.id.action_to_web_view, bundle)
        }

        requireView().findViewById<ConstraintLayout>(R.id.contact_us_layout).setOnClickListener {
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_help_support",
                    it.national_id,
                    "click_on_contact_us"
                )
            }
            // The contact page is the same for every language, so userLang is not consulted here.
            bundle.putString("web_url", "https://help.schoolbus.example/support/tickets/new")
            Navigation.findNavController(requireView())
                .navigate(R.id.action_to_web_view, bundle)
        }
        // Same log-then-navigate pattern, with the English page chosen when userLang equals "en".
        requireView().findViewById<ConstraintLayout>(R.id.privacy_policy_layout).setOnClickListener {
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_help_support",
                    it.national_id,
                    "click_on_privacy_policy"
                )
            }
            if (userLang.equals("en")) {
                bundle.putString(
                    "web_url",
                    "https://www.schoolbus.example/terms-and-privacy-policy?utm_source=app&utm_medium=eng-app"
                )
            } else
                bundle.putString(
                    "web_url", "https://www.schoolbus.example/terms-ar?utm_source=app&utm_medium=arabicapp")



            Navigation.findNavController(requireView())
                    .navigate(R.id.action_to_web_view, bundle) }

        // Both FAQ pages share one host and differ only in the solutions path, picked by userLang.
        requireView().findViewById<ConstraintLayout>(R.id.faqs_layout).setOnClickListener {
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_help_support",
                    it.national_id,
                    "click_on_FAQ’s"
                )
            }
            if (userLang.equals("en")) {
                bundle.putString("web_url", "https://help.schoolbus.example/support/solutions/150000056794")

            } else
                bundle.putString("web_url", "https://help.schoolbus.example/support/solutions/150000034622")

            Navigation.findNavController(requireView())
                .navigate(R.id.action_to_web_view, bundle)
        }

        // Attaches the navigate-up callback; the same app bar view is looked up again below to set
        // its title.
        requireView().findViewById<AppBarView>(R.id.app_bar_help_support).useBackButton(
            true,
            backButtonCallBackFunction
        )
        requireView().findViewById<AppBarView>(R.id.app_bar_help_support).setTitleString(getString(R.string.help_support))
    }
}
