/*
 * Lets the user pick English or Arabic, saves the choice, applies it as the default locale and
 * restarts the app's launcher activity so screens are rebuilt. initView marks the saved language.
 * Each row's click handler moves the check mark, stores the code and calls appLanguage, which
 * reads the code back and builds a Configuration for changeLanguage; the handler then relaunches
 * the app. The code must be saved before appLanguage runs, because appLanguage reads it from
 * UserPreference rather than taking it as an argument.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import java.util.Locale

class ChangeLanguageFragment : Fragment() {

    private val backButtonCallBackFunction: (() -> Unit)? =
        { Navigation.findNavController(requireView()).navigateUp() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_language_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setBtnListeners()
    }

    private fun initView() {
        requireView().findViewById<AppBarView>(R.id.app_bar_change_language)
            .setTitleString(getString(R.string.change_language_title))
        requireView().findViewById<AppBarView>(R.id.app_bar_change_language)
            .useBackButton(true, backButtonCallBackFunction)
        // Only the exact code "en" checks English. Any other stored value checks Arabic.
        if (UserPreference.getUserLanguage(requireContext()) == "en")
            requireView().findViewById<ImageView>(R.id.right_check_icon_english).visibility =
                View.VISIBLE
        else
            requireView().findViewById<ImageView>(R.id.right_check_icon_arabic).visibility =
                View.VISIBLE
    }

    private fun setBtnListeners() {

        requireView().findViewById<ConstraintLayout>(R.id.english_layout).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.right_check_icon_english).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.right_check_icon_arabic).visibility =
                View.GONE
            // Saving "en" first is what lets appLanguage select the English locale.
            UserPreference.setUserLanguage(requireContext(), "en")
            val packageManager: PackageManager = requireActivity().packageManager
            val packageName = requireActivity().packageName

                appLanguage()

                val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
                val componentName = intent?.component
                // makeRestartActivityTask builds an intent that starts the launcher component as
                // the root of a new, cleared task. Finishing this activity afterwards removes it
                // from the screen.
                val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
                requireActivity().startActivity(mainIntent)
                requireActivity().finish()

        }
        requireView().findViewById<ConstraintLayout>(R.id.arabic_layout).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.right_check_icon_english).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.right_check_icon_arabic).visibility =
                View.VISIBLE
            // Same sequence as the English row, but with "ar". The stored code is what appLanguage
            // turns into the Arabic locale.
            UserPreference.setUserLanguage(requireContext(), "ar")
            val packageManager: PackageManager = requireActivity().packageManager
            val packageName = requireActivity().packageName
            appLanguage()

            val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
            val componentName = intent?.component
            val mainIntent: Intent = Intent.makeRestartActivityTask(componentName)
            requireActivity().startActivity(mainIntent)
            requireActivity().finish()

        }
    }

    private fun appLanguage() {
        val userLanguage = UserPreference.getUserLanguage(requireContext())
        Log.d("language1", userLanguage)

        // Only "ar" selects Arabic, and any other stored value, e.g. "fr", falls through to
        // English. The configuration is a copy of the activity's current one, so only its locale
        // differs. Locale.setDefault also changes the process-wide default that formatting calls
        // use.
        if (userLanguage == "ar") {

            val locale = Locale("ar")
            val config: Configuration = Configuration(requireActivity().resources.configuration)
            Locale.setDefault(locale)

            config.setLocale(locale)
            changeLanguage(config)
        } else {
            val locale = Locale("en")
            val config: Configuration = Configuration(requireActivity().resources.configuration)
            Locale.setDefault(locale)

            config.setLocale(locale)
            changeLanguage(config)
        }

    }

    private fun changeLanguage(config: Configuration) {
        // From API 26 onward, the copied configuration is passed to createConfigurationContext on
        // the activity's base context. On older versions, the base context's resources are updated
        // in place, reusing their current display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().baseContext.createConfigurationContext(config);
        } else {
            requireActivity().baseContext.resources.updateConfiguration(
                config,
                requireActivity().baseContext.resources.displayMetrics
            )
        }
    }
}
