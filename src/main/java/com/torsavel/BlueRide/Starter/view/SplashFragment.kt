/*
 * Shows the animated splash screen, waits three seconds, and then asks the shared view model for
 * the latest version. Signals from the view model drive what happens next: a Play in-app update
 * check, navigation onward, or a reconnect snackbar shown by the host activity. The update check
 * uses an immediate flow when the server marks the version critical and a flexible flow otherwise.
 * onActivityResult reacts when the user declines. navigate() picks the next screen from saved
 * preferences.
 */
package com.torsavel.BlueRide.Starter.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Starter.ViewModel.SplashViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

class SplashFragment : BaseFragment() {

    private var uri: Uri? = null
    private var dialog: AlertDialog.Builder? = null
    /**
     * Defaults to true and is cleared in onViewCreated when a saved login state exists; navigate()
     * reads it.
     */
    private var goToLogin = true
    /**
     * Milliseconds to wait before the first version check.
     */
    private val splashDelayTime = 3000
    /**
     * Scoped to the activity, so the fields the view model sets survive this fragment being
     * recreated.
     */
    private val vm: SplashViewModel by activityViewModels()
    /**
     * The two request codes let onActivityResult tell which update flow finished.
     */
    val MY_REQUEST_CODE_NOT_CRITICAL_UPDATE = 124
    val MY_REQUEST_CODE_CRITICAL_UPDATE = 125

    /**
     * Passed to the activity's failure dialog. true retries the version check and false sends the
     * task to the background; the shown activity only ever passes true.
     */
    private val responseCallBack: (Boolean) -> Unit = { response: Boolean ->
        if (response) {
            vm.checkLatestVersion()
        } else
            requireActivity().moveTaskToBack(true)
    }

    /**
     * Maps each view-model signal to a UI action. ToShowUpdateDialog arrives only after vm has
     * stored latestVersion and isCritical.
     */
    private val signalsHandler = { signal: Signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is Navigate.ToAppContent -> navigate()
            is Navigate.ToShowUpdateDialog -> checkForUpdateAvailability()
            is SomethingWentWrong.ErrorMessage -> makeToast(vm.errorMessage)
            is SomethingWentWrong.ConnectionFailure -> (requireActivity() as UpdateNavigationComponents).showConnectionFailureDialog(
                responseCallBack
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers signalsHandler for vm's signals before the delayed version check is posted
        // below.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        Glide.with(requireContext())
            .asGif()
            .load(R.drawable.splash_gif)
            .into(requireView().findViewById<ImageView>(R.id.logo_splash))

        // Get login state from preference
        // And branch in case of login in to main or sign up
        if (UserPreference.getLoginState(requireContext()))
            // A stored login state sends navigate() toward main or the profile-completion screen
            // instead of login.
            goToLogin = false

        // Check the latest version once the splash delay has passed
        Handler().postDelayed(
            Runnable { checkLatestVersion() },
            splashDelayTime.toLong()
        )

    }

    /**
     * Check app current version and is_critical to show update dialog in case of updating to proper message
     */
    private fun checkLatestVersion() {
        vm.checkLatestVersion()
    }

    /**
     *
     * Navigate Function
     */
    private fun navigate() {
        // Exceptions thrown while navigating, such as requireView after the view is gone, are
        // caught, and the fragment stays where it is.
        try {
            // A false first-time flag goes to language selection before any login check.
            if (!UserPreference.getUserFirstTimeLoginFlag(requireContext())) {
                Navigation.findNavController(requireView())
                    .navigate(R.id.changeLanguageFragment)
            } else if (!goToLogin) {
                // Both flags must equal 1 to open main. A null profile makes the ?. chain null,
                // which is not 1, so it falls to profile completion; profile_completed=1 with
                // isVerified=0 also goes there.
                if (UserPreference.getSavedUserProfile(requireContext())?.profile_completed == 1 && UserPreference.getSavedUserProfile(
                        requireContext()
                    )?.isVerified == 1
                ) {
                    // open main
                    val main = Intent(requireActivity(), MainActivity::class.java)
                    requireActivity().startActivity(main)
                    // Finishing the starter activity keeps Back from returning to the splash.
                    requireActivity().finish()
                } else
                    Navigation.findNavController(requireView())
                        .navigate(R.id.action_splash_to_completeProfile)

            } else {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_splash_to_login)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Checking for update dialog
     */
    private fun checkForUpdateAvailability() {
        try {
            // A latestVersion of 136 goes to the Play check, while 135 or lower, including the
            // default 0, continues straight to navigate().
            if (vm.latestVersion > 135) {
                //play store update
                playStoreCheckForUpdate()
            } else {
                navigate()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            navigate()
        }
    }

    /**
     * Checking update from google play store
     */
    private fun playStoreCheckForUpdate() {
        // Tracks a flexible update after the user accepts it: a toast while it downloads,
        // completeUpdate() once it has downloaded, and removal of the listener once it is
        // installed.
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        // Declared as a nullable var first so the lambda below can refer to itself when
        // unregistering.
        var installStateUpdatedListener: InstallStateUpdatedListener? = null
        installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                makeToast("Please wait while downloading update")
            } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                // completeUpdate starts installing the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate()
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                if (installStateUpdatedListener != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener!!)
                }
            }
        }

        // Add listener
        appUpdateManager.registerListener(installStateUpdatedListener)
        // An asynchronous Play query; only its success or failure listener continues the flow.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // isCritical == 1 forces the blocking IMMEDIATE flow; any other value uses
                // FLEXIBLE, which the user may postpone.
                if (vm.isCritical == 1) {
                    try {
                        // The lambda routes the Play intent through this fragment's
                        // startIntentSenderForResult, so the result comes back to onActivityResult
                        // here with code 125.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            { intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options ->
                                startIntentSenderForResult(
                                    intent,
                                    requestCode,
                                    fillInIntent,
                                    flagsMask,
                                    flagsValues,
                                    extraFlags,
                                    options
                                )
                            },
                            MY_REQUEST_CODE_CRITICAL_UPDATE
                        )
                    } catch (e: java.lang.Exception) {
                        // If the flow cannot start, the app continues as if no update existed.
                        navigate()
                    }
                } else {
                    try {
                        // Same routing as above, with code 124, so a decline is handled as
                        // non-critical.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            { intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options ->
                                startIntentSenderForResult(
                                    intent,
                                    requestCode,
                                    fillInIntent,
                                    flagsMask,
                                    flagsValues,
                                    extraFlags,
                                    options
                                )
                            },
                            MY_REQUEST_CODE_NOT_CRITICAL_UPDATE
                        )
                    } catch (exception: Exception) {
                        navigate()
                    }
                }
            } else {
                // When Play reports no update, the app moves on even though the server's version
                // was higher.
                navigate()
            }
        })
        // A failed Play query, for example with no Play services, also lets the user continue.
        appUpdateInfoTask.addOnFailureListener { navigate() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Declining the flexible update continues into the app. On RESULT_OK, the download
        // proceeds under the install-state listener.
        if (requestCode == MY_REQUEST_CODE_NOT_CRITICAL_UPDATE) {
            if (resultCode != Activity.RESULT_OK) {
                navigate()
            }
        } else if (requestCode == MY_REQUEST_CODE_CRITICAL_UPDATE) {
            // Declining the critical update asks again, so the user cannot get past the splash
            // without updating.
            if (resultCode != Activity.RESULT_OK) {
                playStoreCheckForUpdate()
            }
        }
    }
}
