/*
 * Base for the app's fragments that turns permission requests and activity results into LiveData
 * that subclasses can observe, and builds a fresh signals receiver for each view. Both launchers
 * are registered when the fragment is constructed. Their callbacks write into private
 * MutableLiveData that is exposed read-only and cleared when the view is destroyed. It also offers
 * GPS and location-settings checks that need an attached context, and a set of password rules that
 * combine into one check.
 */
package com.torsavel.BlueRide.Common.base

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import artifact.signals_bus.SignalsReceiver
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

private const val LOADING_INDICATOR_TAG = "LOADING"

abstract class BaseFragment : Fragment(), ScreenActions {

    /**
     * requireContext throws if the fragment is not attached, so this is only usable between attach
     * and detach.
     */
    override val screenContext get() = requireContext()

    /**
     * It is set in onViewCreated, so reading it earlier throws. Each new view gets a new receiver
     * bound to that view's lifecycle.
     */
    lateinit var signalsReceiver: SignalsReceiver<Signal>

    /**
     * Maps each requested permission to whether it was granted. Null means there is no unhandled
     * result.
     */
    private val permissionsResults = MutableLiveData<Map<String, Boolean>?>()
    val permissionsResultsLive: LiveData<Map<String, Boolean>?> = permissionsResults
    private val activityResultsData = MutableLiveData<Intent?>()
    val activityResultsDataLive: LiveData<Intent?> = activityResultsData

    /**
     * It is registered in a field initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsResults.value = it
        }
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only the returned Intent is published, not the result code, so a cancelled result
            // and an OK result with no data both arrive as null.
            activityResultsData.value = it.data
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver = SignalsReceiver(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionsResults.value = null // handled once, not again when the view comes back
        activityResultsData.value = null
    }

    /**
     * It does nothing when the host activity does not implement UpdateNavigationComponents.
     */
    fun showLoadingIndicator() {
        (activity as? UpdateNavigationComponents)?.showProgressBar()
    }

    fun hideLoadingIndicator() {
        (activity as? UpdateNavigationComponents)?.hideProgressBar()
    }

    override fun launchPermission(permissions: Array<out String>) {
        // The spread copies the Array<out String> into the Array<String> that the launcher
        // accepts.
        permissionsLauncher.launch(arrayOf(*permissions))
    }

    fun launchActivityForResult(intent: Intent) {
        activityResultLauncher.launch(intent)
    }

    // True when GPS is on; otherwise points the user to the location settings
    fun checkGpsEnabled(): Boolean {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-only location still leads to the dialog.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return true
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.no_gps_profile)
            .setPositiveButton(R.string.action_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // The dialog is non-blocking, so false is returned at once while it is still showing.
        return false
    }

    /**
     * The returned task fails with an ApiException when the device settings cannot satisfy a
     * high-accuracy request. Callers attach listeners to find out which case applies.
     */
    fun checkLocationState(): Task<LocationSettingsResponse> {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
            .build()
        return LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(request)
    }

    fun isEightChar(password: String) = password.length >= 8

    fun containOneDigit(password: String) = password.any { it.isDigit() }

    fun containLowerCase(password: String) = password.any { it.isLowerCase() }

    fun containUpperCase(password: String) = password.any { it.isUpperCase() }

    /**
     * For example, "abc12345" passes the length, digit and lowercase checks but fails because it
     * has no uppercase letter. "Abc12345" passes all four.
     */
    fun isValidPassword(password: String) =
        isEightChar(password) && containOneDigit(password) && containLowerCase(password) && containUpperCase(password)
}
