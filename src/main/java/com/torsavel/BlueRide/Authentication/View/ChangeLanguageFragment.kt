/*
 * Lets the user pick English or Arabic. A tap sets the first-time-login flag, saves the language
 * code in UserPreference and applies it with Utils.appLanguageAndScreenZoom, then restarts the app
 * from its launcher activity. The listeners are attached in onViewCreated, after onCreateView has
 * inflated the layout, because they look up their views through requireView().
 */
package com.torsavel.BlueRide.Authentication.View

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

class ChangeLanguageFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnListeners()
    }

    private fun btnListeners() {
        requireView().findViewById<TextView>(R.id.english_title_change_language_start).setOnClickListener {
            // Both branches set the same flag to true before saving the language code, whichever
            // option is tapped.
            UserPreference.setUserFirstTimeLoginFLag(requireContext(), true)
            UserPreference.setUserLanguage(requireContext(), "en")
            Utils.appLanguageAndScreenZoom(requireContext(), "en")
            startActivity()
        }
        requireView().findViewById<TextView>(R.id.arabic_title_change_language_start).setOnClickListener {
            UserPreference.setUserFirstTimeLoginFLag(requireContext(), true)
            // Only the Arabic branch recolours the options: the tapped view gets the highlight
            // colour and the English option is reset to white.
            it.setBackgroundColor(Color.parseColor("#331A63BE"))
            requireView().findViewById<TextView>(R.id.english_title_change_language_start)
                .setBackgroundColor(Color.parseColor("#ffffff"))
            UserPreference.setUserLanguage(requireContext(), "ar")
            Utils.appLanguageAndScreenZoom(requireContext(), "ar")
            startActivity()
        }
    }

    // Restarts the app from its launcher activity so the chosen language is applied
    private fun startActivity() {
        val intent = requireActivity().packageManager
            .getLaunchIntentForPackage(requireActivity().packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // the !! turns that into an exception. makeRestartActivityTask builds an intent that
        // starts that component in a cleared task.
        val mainIntent = Intent.makeRestartActivityTask(intent!!.component)
        requireActivity().startActivity(mainIntent)
        // Finishing the current activity ends it in addition to starting the restart intent.
        requireActivity().finish()
    }
}
