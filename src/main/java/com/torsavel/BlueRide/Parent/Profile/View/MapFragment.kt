/*
 * Lets the user pick a location by panning a map, then saves the map centre as lat and lng on the
 * stored user profile. onViewCreated subscribes to permission results, creates the location client
 * and asks the embedded map fragment for its map asynchronously, keeping the save button disabled
 * until onMapReady enables it. Once fine-location permission is present, either at map-ready time
 * or through the permission observer, getLocation centres the camera on the last known position
 * and starts an update request that stops after its first fix. The find-my-location button then
 * animates back to that stored fix.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.PermissionRequest
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Utils.UserPreference

class MapFragment : BaseFragment(), OnMapReadyCallback {

    private var locationRequest: LocationRequest? = null
    /**
     * Kept in a field so the callback can pass itself to removeLocationUpdates from inside
     * onLocationResult.
     */
    var locationCallback: LocationCallback? = null
    private var fusedLocation: FusedLocationProviderClient? = null
    private var mapFragment: SupportMapFragment? = null
    private var map: GoogleMap? = null
    /**
     * These three are written only by the save button and only feed the profile being saved.
     */
    private var latLng: LatLng? = null
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Both values are in milliseconds: updates preferred every 5000 ms, never faster than every
     * 2000 ms.
     */
    private val INTERVAL: Long = 5000
    private val FASTEST_INTERVAL: Long = 2000

    /**
     * Latest device fix, set by the last-known location or by the first update; read by the
     * find-my-location button.
     */
    private var myLocation: LatLng? = null


    private var user: UserModel? = null

    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribePermissions()
        fusedLocation = LocationServices.getFusedLocationProviderClient(requireContext())
        mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        // Disabled until onMapReady, because saving reads the map's camera target, which does not
        // exist before the map arrives.
        requireView().findViewById<AppCompatButton>(R.id.save_location_map_fragment)
            .isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.save_location_map_fragment)
            .setOnClickListener {
                // The stored profile is reloaded at click time so its other fields are kept and
                // only lat and lng change; if none is stored, user is null, the assignments are
                // skipped and null is passed to saveUserProfile.
                user = UserPreference.getSavedUserProfile(requireContext())
                lat = map?.cameraPosition?.target?.latitude!!
                lng = map?.cameraPosition?.target?.longitude!!
                latLng = LatLng(lat, lng)
                user?.lat = lat
                user?.lng = lng

                UserPreference.saveUserProfile(requireContext(), user)

                Navigation.findNavController(view).navigateUp()
            }
        requireView().findViewById<ImageButton>(R.id.fab_find_my_location)
            .setOnClickListener {
                // Uses the same zoom level, 15, as moveMapCamera.
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation!!, 15f))
            }
        requireView().findViewById<AppBarView>(R.id.app_bar_map)
            .setTitleString(getString(R.string.title_activity_maps))
        requireView().findViewById<AppBarView>(R.id.app_bar_map).useBackButton(
            true,
            backButtonCallBackFunction
        )

    }

    /**
     * Runs from onMapReady and from the permission observer; each call builds a fresh request and
     * callback and replaces the previous locationCallback reference.
     */
    private fun getLocation() {

        locationRequest = LocationRequest()
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest?.interval = INTERVAL
        locationRequest?.fastestInterval = FASTEST_INTERVAL
        // The last known location can be null, in which case the let skips the camera move; the
        // listener is bound to the activity's lifecycle.
        fusedLocation?.lastLocation?.addOnSuccessListener(requireActivity(), OnSuccessListener {
            it?.let { location ->

                myLocation = LatLng(location.latitude, location.longitude)
                moveMapCamera(myLocation)
            }
        })

        // Stops listening after the first location update arrives
        locationCallback = object : LocationCallback() {

            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                locationResult.lastLocation?.run {
                    myLocation = LatLng(latitude, longitude)
                    // Views are touched only while the fragment is visible, since this callback
                    // may arrive after the user has left the screen.
                    if (this@MapFragment.isVisible) {
                        requireView().findViewById<ImageButton>(R.id.fab_find_my_location)
                            .visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.fab_find_my_location_word).visibility = View.VISIBLE
                    }
                    // locationCallback holds this same object, assigned before
                    // requestLocationUpdates was called, so the non-null assertion refers to
                    // itself.
                    fusedLocation?.removeLocationUpdates(locationCallback!!)
                }
            }

        }

        // Updates are delivered on the calling thread's looper; both callers (onMapReady and a
        // LiveData observer) run on the main thread.
        fusedLocation?.requestLocationUpdates(
            locationRequest!!,
            locationCallback!!,
            Looper.myLooper()!!
        )
    }


    /**
     * Does nothing when the position is null or the map has not arrived yet.
     */
    private fun moveMapCamera(myLocation: LatLng?) {
        myLocation?.let {
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
        }
    }

    /**
     * The map is stored before the permission check so the observer can later turn on the
     * my-location layer; the save button is enabled whether or not permission is granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            map?.isMyLocationEnabled = true
            getLocation()
        } else {
            // The outcome returns through permissionsResultsLive, which subscribePermissions
            // observes.
            launchPermission(PermissionRequest.locationPermissions)
        }
        requireView().findViewById<AppCompatButton>(R.id.save_location_map_fragment)
            .isEnabled = true

    }

    private fun subscribePermissions() {
        // Bound to viewLifecycleOwner, so it stops with the view and must be registered in
        // onViewCreated or later.
        permissionsResultsLive.observe(viewLifecycleOwner, Observer { results ->
            val permissions: Set<String?> = results?.keys ?: setOf()
            // A null result map gives an empty set; only the fine-location key is acted on and any
            // other key is ignored.
            for (permission: String? in permissions) {
                when (permission) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        if (results?.get(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                            // When permission is granted but GPS is off, nothing happens: no
                            // location request and no message.
                            if (checkGpsEnabled()) {
                                map?.isMyLocationEnabled =
                                    true
                                getLocation()
                            }
                        } else {
                            // A denial shows an explanation carrying the location permissions
                            // again; any exception thrown while showing it is caught and ignored.
                            try {
                                showExplanation(
                                    getString(R.string.permission_denied),
                                    getString(R.string.no_gps),
                                    PermissionRequest.locationPermissions,
                                )
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }
        })
    }


}
