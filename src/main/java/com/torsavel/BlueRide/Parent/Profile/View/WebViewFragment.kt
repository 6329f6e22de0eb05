/*
 * Shows the web page named by the web_url argument in an embedded WebView. onViewCreated applies
 * the user's language and zoom and disables bottom navigation. It then chooses the app bar title
 * by comparing the address with two known pages and wires the back button; initWebView then
 * configures and loads the page. A progress bar is shown when loading starts and hidden by the
 * page-finished callback.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.navigation.Navigation

import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

class WebViewFragment : BaseFragment() {

    /**
     * Set only from the web_url argument; initWebView requires it to be non-null.
     */
    private var webUrl: String? = null

    /**
     * Pops this screen off the navigation back stack when the app bar's back button is pressed.
     */
    private val backButtonCallBackFunction:()->Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.appLanguageAndScreenZoom(requireContext(), UserPreference.getUserLanguage(requireContext()))

        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        val safeArgs = arguments
        // Without arguments, the title and back button keep their layout defaults and webUrl stays
        // null.
        if (safeArgs != null){

            webUrl = requireArguments().getString("web_url")

            // This is an exact string match, so any difference in the address, including its query
            // parameters, falls through to the app-name title.
            if (webUrl == "https://www.schoolbus.example/terms-and-privacy-policy?utm_source=app&utm_medium=eng-app"){
                requireView().findViewById<AppBarView>(R.id.web_view_app_bar).setTitle(R.string.nav_privacy_policy)
            }
            else if (webUrl == "https://www.product.example/ar-faqs"){
                requireView().findViewById<AppBarView>(R.id.web_view_app_bar).setTitle(R.string.faq)
            }
            else {
                requireView().findViewById<AppBarView>(R.id.web_view_app_bar).setTitle(R.string.app_name)
            }

            requireView().findViewById<AppBarView>(R.id.web_view_app_bar)
                .useBackButton(true, backButtonCallBackFunction)
        }

        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {

        requireView().findViewById<ProgressBar>(R.id.web_view_progress).visibility = View.VISIBLE

        val settings: WebSettings = requireView().findViewById<WebView>(R.id.web_view).getSettings()
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.defaultFontSize = 8
        // Zoom is fully off: pinch zoom is unsupported and no on-screen zoom controls are shown.
        settings.setSupportZoom(false)
        settings.displayZoomControls = false
        requireView().findViewById<WebView>(R.id.web_view).isHorizontalScrollBarEnabled = false
        // The !! throws a NullPointerException when no web_url was supplied, so this fragment must
        // be opened with that argument.
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(webUrl!!)

        requireView().findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // The fragment's view may already be gone when loading finishes
                val progressBar = this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.web_view_progress)
                // The ?. call above yields null once the view has been destroyed, and in that case
                // nothing is updated.
                if (progressBar != null){
                    progressBar.visibility = View.GONE
                }
            }
        }
    }
}
