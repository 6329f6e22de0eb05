/*
 * Shows the Classera login page in a WebView. When a finished page has the same scheme and host
 * and a user_id path segment, the id is passed to AuthenticationVM.loginPartners. The view model
 * lives in this fragment's own ViewModelStore, which is reached through the provider classes. Its
 * results come back as signals to signalsHandler: loading signals toggle the indicator, success
 * leads to profile completion or MainActivity, and either failure shows a toast and navigates up.
 * The signal receiver is set up in onViewCreated before the page loads, so responses to
 * loginPartners have a handler.
 */
package com.torsavel.BlueRide.Authentication.View

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.Navigation
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Authentication.ViewModel.AuthenticationVM
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

class ClasseraLoginWebview : BaseFragment() {
    /**
     * Serves both as the page loaded at start and as the reference for the scheme and host check
     * in isLoginHost.
     */
    private val url: String = "https://me.classera.com/users/login_webview"
    private val classeraTitle = "classera"
    /**
     * Holds the id parsed from the page URL. navigateClasseraLogin saves it as the partner user id
     * when the profile still needs completing.
     */
    var userID: String? = null
    /**
     * Passing this fragment's store producer scopes the AuthenticationVM to this fragment. The
     * null factory producer leaves the default factory in use.
     */
    private val vmDelegate = createViewModelLazy(
        AuthenticationVM::class,
        ClasseraViewModelStoreProvider(ClasseraFragmentProvider(this)),
        null
    )
    private val vm: AuthenticationVM by vmDelegate

    /**
     * Both failure signals take their code and message from BaseVerifyVM's static fields, not from
     * the signal.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is Navigate.SuccessLoginWithClassera -> navigateClasseraLogin()
            is SomethingWentWrong.ErrorMessage -> errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
            is SomethingWentWrong.ConnectionFailure -> errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
        }
    }

    private var isPageLoaded: Boolean = false

    private fun navigateClasseraLogin() {
        // If no profile is saved, nothing happens and the user stays on the web page.
        val userModel: UserModel? = UserPreference.getSavedUserProfile(requireContext())
        if (userModel != null) {
            // An incomplete profile or an unverified account sends the user to profile completion,
            // and the partner id is stored before navigating.
            if (userModel.profile_completed == 0 || userModel.isVerified == 0) {
                UserPreference.setPartnerUserId(requireContext(), userID)
                val navController =
                    Navigation.findNavController(
                        requireView(),
                    )
                navController.navigate(R.id.action_classera_to_completeProfile)
            } else {
                // Otherwise MainActivity starts and the current activity finishes, so back does
                // not return to this login screen.
                val intent = Intent(this.requireActivity(), MainActivity::class.java)
                requireActivity().startActivity(intent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Shows the message as a toast, then returns to the previous navigation destination.
     */
    private fun errorHandle(errorCode: Int, errorMessage: String?) {
        makeToast(errorMessage)
        Navigation.findNavController(requireView()).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_classera_login_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        appLanguage()
        val webSettings: WebSettings = requireView().findViewById<WebView>(R.id.webview).settings
        // JavaScript is enabled before loadUrl, so the login page's scripts can run.
        webSettings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webview).loadUrl(url)
        // onPageFinished runs for each finished page load in this WebView.
        requireView().findViewById<WebView>(R.id.webview).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                isPageLoaded = true
                try {
                    // The user id comes back as a "user_id:<id>" path segment of the page URL
                    if(url.contains("user_id") && isLoginHost(url)){
                        // Example: a segment user_id:42 splits on ':' into key user_id and value
                        // 42. If several segments contain user_id, the later one overwrites the
                        // earlier.
                        val webUrl: MutableMap<String, String> = HashMap()
                        val parts = url.split("/").toTypedArray()
                        for (part in parts) {
                            if (part.contains("user_id")) {
                                val keyValue =
                                    part.split(":").toTypedArray()
                                // A user_id segment with no ':' makes index 1 throw. The
                                // RuntimeException catch then ends the handler, so no login call
                                // is made.
                                webUrl[keyValue[0]] =
                                    part.split(":").toTypedArray()[1]
                            }
                        }
                        // The key is the text before ':', so a segment like my_user_id:5 is stored
                        // under my_user_id. userID then stays null, and the !! below throws into
                        // the same catch.
                        userID = webUrl.get("user_id")
                        vm.loginPartners(
                            requireContext(),
                            partner = classeraTitle,
                            partner_user_id = userID!!
                        )
                    }
                }catch (e: RuntimeException){

                }
            }
        }
    }

    /**
     * Compares the scheme exactly and the host case-insensitively against the login URL, and
     * ignores port and path. A page on another host, or on http instead of https, returns false.
     */
    private fun isLoginHost(pageUrl: String): Boolean {
        val page = Uri.parse(pageUrl)
        val login = Uri.parse(url)
        return page.scheme == login.scheme && login.host.equals(page.host, ignoreCase = true)
    }

    /**
     * Reapplies the stored language to the activity's base context each time the view is created,
     * before the page loads.
     */
    private fun appLanguage() {
        Utils.appLanguageAndScreenZoom(
            requireActivity().getBaseContext(),
            UserPreference.getUserLanguage(requireActivity())
        )
    }
}
