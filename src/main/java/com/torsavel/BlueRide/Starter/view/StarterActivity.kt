/*
 * Hosts the starter navigation screens and serves them through UpdateNavigationComponents.
 * Fragments call it to show a progress bar, which also blocks touches, and to show an indefinite
 * snackbar whose reconnect action calls their callback with true. The bottom-navigation methods do
 * nothing here. On each resume it reapplies the saved language.
 */
package com.torsavel.BlueRide.Starter.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

class StarterActivity : AppCompatActivity(), UpdateNavigationComponents {

    private var navHostFragment: NavHostFragment? = null
    private var graph: NavGraph? = null
    private var snackbar: Snackbar? = null
    private var userModel: UserModel? = null
    private var inflater: NavInflater? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_starter)
        // Get saved user profile
        userModel = UserPreference.getSavedUserProfile(this)

        // Requires layout activity_starter to contain a NavHostFragment with id nav_host_fragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        inflater = navHostFragment!!.navController.navInflater
        // Inflates the starter graph from its navigation resource.
        graph = inflater!!.inflate(R.navigation.starter_nav_graph)
    }

    override fun onResume() {
        super.onResume()

        // ONLY TO CHANGE LANG
        if (UserPreference.getUserLanguage(this) != null) {
            try {
                Utils.appLanguageAndScreenZoom(
                    this,
                    UserPreference.getUserLanguage(this)
                )
            } catch (ex1: IllegalStateException) {
            }
        }
    }

    /**
     * Show progress bar
     */
    override fun showProgressBar() {
        findViewById<ProgressBar>(R.id.starter_progress_bar).visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while loading. It stays set until
        // hideProgressBar clears it, so the two calls must be paired.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Hide progress bar
     */
    override fun hideProgressBar() {
        findViewById<ProgressBar>(R.id.starter_progress_bar).visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * No-op in this activity, as are the next two overrides.
     */
    override fun enableBottomNav() {
    }

    override fun disableBottomNav() {
    }

    override fun setBottomNavigationSelectedItem(integer: Int?) {
    }

    /**
     * Show connection failure dialog
     */
    override fun showConnectionFailureDialog(responseCallback: (Boolean) -> Unit) {
        showSnackBar(responseCallback)
    }

    private fun showSnackBar(responseCallback: (Boolean) -> Unit) {
        // LENGTH_INDEFINITE keeps the message up until the user taps the action or it is
        // dismissed. Each call builds a new snackbar and overwrites the stored reference.
        snackbar = Snackbar.make(
            findViewById(R.id.starter_root),
            getString(R.string.server_error),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar?.setActionTextColor(resources.getColor(R.color.yellow))
        snackbar?.setTextColor(resources.getColor(R.color.white))
        snackbar?.setAction(getString(R.string.reconnect)) {
            // Only true is ever sent, which tells the caller to retry; in SplashFragment that
            // reruns the version check.
            responseCallback.invoke(true)
        }
        snackbar?.show()
    }
}
