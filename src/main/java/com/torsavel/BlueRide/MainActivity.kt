/*
 * Hosts the signed-in app shell. A signal bus turns view-model signals into UI actions: a progress
 * overlay, navigation setup, logout and error toasts. The bottom navigation menu and the start
 * destination are built from the stored user role, and the tab badges follow live counts. On
 * create, two push-notification instances subscribe the device to interests taken from the saved
 * profile, and logout clears those instances along with stored preferences. A remote-config lookup
 * per school decides where the assistant tab leads, and a connectivity receiver registered on
 * resume shows or dismisses an offline snackbar.
 */
package com.torsavel.BlueRide

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import artifact.signals_bus.SignalsReceiver

import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.pusher.pushnotifications.PushNotificationsInstance
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.Model.BetaModel
import com.torsavel.BlueRide.Common.base.BaseViewModel
import com.torsavel.BlueRide.Common.service.ConnectivityReceiver
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.StaffViewModel
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

/**
 * Fragments reach this activity through the implemented callback interfaces to toggle the bottom
 * bar and progress overlay, log out, or re-check the beta flag after a school change.
 */
class MainActivity : AppCompatActivity(), UpdateNavigationComponents,
    NavController.OnDestinationChangedListener,
    ConnectivityReceiver.ConnectivityReceiverListener, PusherNotificationInterface,
    UpdateBetaSchoolFlag {
    private val vm: MainActivityViewModel by viewModels()
    private val vmStaff: StaffViewModel by viewModels()
    /**
     * These navigation fields stay null until initializeView runs from
     * setBottomNavAndStartDestination, so every use of them is null-safe or guarded.
     */
    var navHostFragment: NavHostFragment? = null
    var navController: NavController? = null
    var inflater: NavInflater? = null
    var graph: NavGraph? = null
    var userRole = ""
    /**
     * Kept so onNetworkConnectionChanged can dismiss the last offline snackbar once the connection
     * returns.
     */
    var snackbar: Snackbar? = null
    /**
     * A single instance is registered in onResume and unregistered in onStop and onDestroy;
     * unregistering one that is not registered throws IllegalArgumentException, which both callers
     * ignore.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    lateinit var signalsReceiver: SignalsReceiver<Signal>
    /**
     * ErrorMessage reads vm.errorMessage when the toast is shown, so the view model must set that
     * text before it enqueues the signal.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showProgressBar()
            is StopLoading -> hideProgressBar()

            is Navigate.SetupMainActivity -> setBottomNavAndStartDestination()
            is SomethingWentWrong.Validation -> logOut()
            is SomethingWentWrong.ErrorMessage ->
                Toast.makeText(this@MainActivity, vm.errorMessage, Toast.LENGTH_LONG).show()
            is SomethingWentWrong.ConnectionFailure -> {
                val message = getString(R.string.server_error)
                Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
            }
        }
    }
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Both instances are assigned in initCrashlyticsAndPusher during onCreate; logOut stops and
     * clears them.
     */
    private lateinit var pushNotificationsInstanceBlueRide: PushNotificationsInstance
    private lateinit var pushNotificationsInstanceBus: PushNotificationsInstance
    /**
     * Resets the in-memory user state, clears both the activity's private preferences and the user
     * preferences, opens the starter screen, then wipes both push instances' interests and state.
     * An exception from any step is swallowed, so the steps after it are skipped without notice.
     */
    private fun logOut() {
        try {
            Freshchat.resetUser(applicationContext)
            UserManager.userModel = null
            UserManager.schoolId = -1
            UserManager.showUpdate = false
            val preferences = this.getPreferences(Context.MODE_PRIVATE)
            preferences.edit().clear().apply()
            val pref = UserPreference.getUserSharedPreferences(this)
            pref.edit().clear().apply()
            val next = Intent(this, StarterActivity::class.java)
            startActivity(next)
            pushNotificationsInstanceBlueRide.clearDeviceInterests()
            pushNotificationsInstanceBlueRide.clearAllState()
            pushNotificationsInstanceBlueRide.stop()
            pushNotificationsInstanceBus.clearDeviceInterests()
            pushNotificationsInstanceBus.clearAllState()
            pushNotificationsInstanceBus.stop()
        } catch (_: Exception) {

        }

    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    /**
     * The signal receiver is connected to vm before the view-model calls below, so any Load or
     * error signals they enqueue have a handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        signalsReceiver = SignalsReceiver(this)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        vm.setUserMetaData(this)
        vm.fetchNotificationCountRealTime()
        vm.getAllSchools()
        initCrashlyticsAndPusher()
        subscribeNotificationLiveCount()
        subscribeBadge()
        // Loads the saved profile into UserManager after the push interests have been registered
        // from the same stored profile.
        UserManager.userModel = UserPreference.getSavedUserProfile(this)
    }

    /**
     * Shows loading, then fetches and activates remote config. It parses the "Android" object of
     * the "betaSchools" JSON into a BetaModel. UserManager.showUpdate becomes true when isForAll
     * is set or schoolIds holds the current schoolId. It becomes false on an empty string, a
     * JSONException or a failed fetch. Every listed path sends StopLoading and calls showUpdate.
     * Example: isForAll false, schoolIds [3, 7], schoolId 7 gives true, and schoolId 5 gives
     * false.
     */
    private fun initFireBaseRemoteConfig(
        baseViewModel: BaseViewModel,
        showUpdate: () -> Unit = {}
    ) {
        baseViewModel.enqueueSignal(Load)
        val firebaseRemoteConfig = Firebase.remoteConfig
        // The settings block is empty, so the library's default fetch settings apply.
        val remoteConfigSettings = remoteConfigSettings { }
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        val gson = Gson()
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener {
            val fireBaseJson = firebaseRemoteConfig.getString("betaSchools")
            if (fireBaseJson.isNotEmpty()) {
                try {
                    val subString = JSONObject(fireBaseJson).getJSONObject("Android").toString()
                    val betaModel = gson.fromJson(subString, BetaModel::class.java)
                    baseViewModel.enqueueSignal(StopLoading)
                    if (!betaModel.isForAll) {
                        UserManager.showUpdate = betaModel.schoolIds.contains(UserManager.schoolId)
                    } else {
                        UserManager.showUpdate = true
                    }
                    showUpdate()
                } catch (exception: JSONException) {
                    showUpdate()
                    UserManager.showUpdate = false
                    baseViewModel.enqueueSignal(StopLoading)
                }
            } else {
                showUpdate()
                UserManager.showUpdate = false
                baseViewModel.enqueueSignal(StopLoading)
            }
        }.addOnFailureListener {
            showUpdate()
            baseViewModel.enqueueSignal(StopLoading)
            UserManager.showUpdate = false
        }
    }

    override fun onUserLoggedOut() {
        logOut()
    }

    /**
     * After the flag is refreshed, the item-selected listener is rebound so the assistant tab
     * follows the new school's flag.
     */
    override fun onUserChangeSchool(baseViewModel: BaseViewModel) {
        initFireBaseRemoteConfig(baseViewModel) {
            enableNewFeatureAssistant()
        }
    }

    /**
     * Only refreshes UserManager.showUpdate; the bottom bar listener is left as it was.
     */
    override fun onUserChangeSchoolWhenAddStudent(baseViewModel: BaseViewModel) {
        initFireBaseRemoteConfig(baseViewModel)
    }

    override fun showConnectionFailureDialog(responseCallback: (Boolean) -> Unit) {
    }

    /**
     * The views are recreated here, so the role-based menu and the navigation graph are rebuilt.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setBottomNavAndStartDestination()
    }

    /**
     * The receiver and its static listener are set on every resume, so connectivity changes reach
     * this activity only while it is registered. The saved language is reapplied each time, and
     * IllegalStateException from that step is ignored.
     */
    override fun onResume() {
        super.onResume()
        initConnectivityReceiver()
        if (UserPreference.getUserLanguage(this) != null) {
            try {
                Utils.appLanguageAndScreenZoom(this, UserPreference.getUserLanguage(this)!!)
            } catch (exception: IllegalStateException) {

            }

        }
    }

    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (exception: IllegalArgumentException) {
        }
    }

    /**
     * CONNECTIVITY_ACTION broadcasts reach the receiver, which reports through the static listener
     * set here.
     */
    private fun initConnectivityReceiver() {
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        ConnectivityReceiver.connectivityReceiverListener = this
    }

    /**
     * A null or non-zero count sets the profile tab badge number, and zero removes the badge.
     * Example: 3 shows a badge reading 3, and a later 0 removes it. The findItem check matters
     * because only some role menus contain ProfileFragment.
     */
    private fun subscribeNotificationLiveCount() {
        vm.notificationCountLive.observe(this) { isNotificationListCleared ->
            if (isNotificationListCleared == null || isNotificationListCleared != 0) {
                if (findViewById<BottomNavigationView>(R.id.bottom_navigation_main).menu.findItem(R.id.ProfileFragment) != null) {
                    findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                        .getOrCreateBadge(R.id.ProfileFragment).number = isNotificationListCleared!!
                }
            } else {
                if (findViewById<BottomNavigationView>(R.id.bottom_navigation_main).menu.findItem(R.id.ProfileFragment) != null) {
                    findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                        .removeBadge(R.id.ProfileFragment)
                }

            }
        }
    }

    /**
     * These observers only create the request badges when a flag is true; they never remove them.
     */
    private fun subscribeBadge() {
        vmStaff.showMoreFlagNewRequestsLive.observe(this) { show ->
            if (show) {
                findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                    .getOrCreateBadge(R.id.newRequestsFragment)
            }
        }
        vmStaff.showMoreFlagPendingLive.observe(this) { show ->
            if (show) {
                findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                    .getOrCreateBadge(R.id.newPendingRequestsFragment)
            }
        }

    }


    /**
     * Creates and starts both push instances. If a profile is saved, one instance subscribes to
     * "notification_" plus the profile id and the other to "notification_" plus the phone. Each
     * value is read again from preferences for every lookup.
     */
    private fun initCrashlyticsAndPusher() {
        pushNotificationsInstanceBlueRide = PushNotificationsInstance(
            applicationContext,
            "YOUR_PUSHER_BLUERIDE_INSTANCE_ID"
        )
        pushNotificationsInstanceBus = PushNotificationsInstance(
            applicationContext,
            "YOUR_PUSHER_BUS_INSTANCE_ID"
        )
        pushNotificationsInstanceBlueRide.start()
        pushNotificationsInstanceBus.start()
        UserPreference.getSavedUserProfile(this)
        if (UserPreference.getSavedUserProfile(this) != null) {
            pushNotificationsInstanceBlueRide.addDeviceInterest(
                "notification_" + Objects.requireNonNull(
                    UserPreference.getSavedUserProfile(this)
                ).id
            )
            pushNotificationsInstanceBus.addDeviceInterest(
                "notification_" + Objects.requireNonNull(
                    UserPreference.getSavedUserProfile(this)
                ).phone
            )
        }
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics
    }

    /**
     * Inflates the main graph but leaves it unattached and hides the bottom bar.
     * setBottomNavAndStartDestination attaches the graph and shows the bar. The destination
     * listener added here runs hideProgressBar on every navigation change.
     */
    private fun initializeView() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host_mfragment) as NavHostFragment?

        navController = navHostFragment?.navController
        graph = navController?.navInflater?.inflate(R.navigation.main_nav_graph)
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility = View.GONE
        navController?.addOnDestinationChangedListener(this)
    }


    /**
     * Maps the stored role to a menu and a start destination: supervisor and teacher start at
     * newRequestsFragment, helper and parent at newHomePickupFragment, and security at guardHome.
     * Example: "helper" inflates the helper menu and starts at newHomePickupFragment. A null or
     * unknown role leaves the menu empty and keeps the graph's own start destination.
     */
    fun setBottomNavAndStartDestination() {
        initializeView()
        val role = UserPreference.getUserRole(this)
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).menu.clear()
        if (role != null) {
            when (role) {
                "supervisor" -> {
                    findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                        .inflateMenu(R.menu.supervisor_bottom_navigation)
                    graph?.setStartDestination(R.id.newRequestsFragment)
                }
                "teacher" -> {
                    findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                        .inflateMenu(R.menu.teacher_bottom_navigation)
                    graph?.setStartDestination(R.id.newRequestsFragment)
                }
                "helper" -> {
                    findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                        .inflateMenu(R.menu.helper_bottom_navigation)
                    graph?.setStartDestination(R.id.newHomePickupFragment)
                }
                "parent" -> {
                    findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                        .inflateMenu(R.menu.bottom_navigation)
                    graph?.setStartDestination(R.id.newHomePickupFragment)
                }
                "security" -> {
                    findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                        .inflateMenu(R.menu.guard_bottom_navigation)
                    graph?.setStartDestination(R.id.guardHome)
                }
                else -> {

                }
            }
        }
        // If attaching the graph or binding the bar throws, the exception is swallowed and the bar
        // stays hidden, as initializeView left it.
        try {
            navController?.graph = graph!!
            NavigationUI.setupWithNavController(
                findViewById<BottomNavigationView>(R.id.bottom_navigation_main),
                navController!!
            )
            vm.notificationCount.value?.let { vm.notificationCount.value = it } // the count may have come before the tabs
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility =
                View.VISIBLE
            // With a reselected listener set, tapping the tab already selected does not reach the
            // item-selected listener, so the current screen is not navigated again.
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                .setOnItemReselectedListener {

                }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the selected listener that NavigationUI installed. The two branches differ only in
     * where the assistant item leads: chooseAssistantFragment when showUpdate is true,
     * chooseHelperFragment otherwise. Every other item still goes through NavigationUI, and
     * returning true marks the tapped item as selected.
     */
    private fun enableNewFeatureAssistant() {
        if (UserManager.showUpdate) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                .setOnItemSelectedListener { item ->
                    if (item.itemId == R.id.chooseAssistantFragment) {
                        navController?.navigate(R.id.chooseAssistantFragment)
                    } else {
                        navController?.let {
                            NavigationUI.onNavDestinationSelected(
                                item,
                                it
                            )
                        }
                    }
                    true
                }
        } else {
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                .setOnItemSelectedListener { item ->
                    if (item.itemId == R.id.chooseAssistantFragment) {
                        navController?.navigate(R.id.chooseHelperFragment)
                    } else {
                        navController?.let {
                            NavigationUI.onNavDestinationSelected(
                                item,
                                it
                            )
                        }
                    }
                    true
                }
        }
    }

    override fun disableBottomNav() {
        if (findViewById<BottomNavigationView>(R.id.bottom_navigation_main) != null) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility =
                View.GONE
        }
    }

    override fun enableBottomNav() {
        if (findViewById<BottomNavigationView>(R.id.bottom_navigation_main) != null) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility =
                View.VISIBLE
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE stops touches from reaching the window while loading. hideProgressBar
     * clears it, and every destination change also calls hideProgressBar.
     */
    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.main_progress_bar).visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.main_progress_bar).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Selecting an item programmatically runs the item-selected listener, so it navigates the same
     * way a tap would.
     */
    override fun setBottomNavigationSelectedItem(itemId: Int?) {
        if (itemId != null && findViewById<BottomNavigationView>(R.id.bottom_navigation_main) != null) {
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = itemId
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        hideProgressBar()
    }

    /**
     * Going offline builds and shows a new snackbar. Coming back online dismisses the stored one
     * only if it is still on screen.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            showSnackBar()
        } else {
            if (snackbar != null) {
                if (snackbar!!.isShown) {
                    snackbar?.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (exception: IllegalArgumentException) {
        }
    }

    /**
     * The snackbar stays until dismissed. Its reconnect action opens a dialog that cannot be
     * cancelled: Settings opens the wireless settings screen, and Cancel shows the snackbar again,
     * since the action tap has already dismissed it.
     */
    fun showSnackBar() {
        snackbar = Snackbar.make(
            findViewById(R.id.mainActivity_root),
            getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE
        )
            .setActionTextColor(ContextCompat.getColor(this, R.color.yellow))
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setAction(getString(R.string.reconnect)) {
                AlertDialog.Builder(this@MainActivity)
                    .setMessage(R.string.no_internet)
                    .setPositiveButton(R.string.action_settings) { dialog, _ ->
                        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                        startActivity(intent)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        snackbar?.show()
                    }
                    .setCancelable(false)
                    .show()
            }

        snackbar?.show()
    }
}
