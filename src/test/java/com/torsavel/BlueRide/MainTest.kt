/*
 * Drives MainActivity under Robolectric after each account logs in against the API replacement. It
 * checks which bottom-navigation tabs each account gets and which assistants screen the
 * betaSchools remote-config value picks. It also covers logging out from the profile tab, being
 * logged out after an ended session, the offline bar and its dialog, and the live unread badge.
 * Each test gets its activity from mainAs with a phone number, waits on asynchronous work with
 * idleUntil, and checks navigation on the main nav host through reaches or destination.
 */
package com.torsavel.BlueRide

import com.google.android.material.bottomnavigation.BottomNavigationView
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.stubs.setUnread
import com.torsavel.BlueRide.stubs.userByPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.junit.Test

// MAIN, BETA, LOGOUT, OFFLINE, COUNT: MainActivity after logging in through the API replacement
class MainTest : AppTest() {

    /**
     * Returns the menu's item ids in menu order, so one assertEquals checks both the set of tabs
     * and their order.
     */
    private fun MainActivity.tabs() =
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).itemId } }

    @Test
    fun eachRoleLandsOnItsStartScreenWithItsTabs() {
        // Keyed by login phone. The first id of each list is also the screen that account must
        // land on, so each list must keep its start tab first.
        val expected = mapOf(
            "500000001" to listOf(R.id.newHomePickupFragment, R.id.studentsFragment, R.id.newBusMainFragment, R.id.chooseAssistantFragment, R.id.ProfileFragment),
            "500000002" to listOf(R.id.newHomePickupFragment, R.id.ProfileFragment),
            "500000003" to listOf(R.id.newRequestsFragment, R.id.newPendingRequestsFragment, R.id.allClassesFragment, R.id.ProfileFragment),
            "500000004" to listOf(R.id.newRequestsFragment, R.id.newPendingRequestsFragment, R.id.ProfileFragment),
            "500000005" to listOf(R.id.guardHome, R.id.ProfileFragment),
        )
        for ((phone, tabs) in expected) {
            val main = mainAs(phone)
            // The phone is the assertion message, so a failure names the account that broke.
            assertEquals(phone, tabs[0], main.destination(R.id.main_nav_host_mfragment))
            assertEquals(phone, tabs, main.tabs())
            // Ends this account's activity before the next phone logs in.
            main.finish()
        }
    }

    /**
     * Setting selectedItemId drives the same navigation as tapping that tab; callers check the
     * outcome with reaches.
     */
    private fun MainActivity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = id
    }

    @Test
    fun theAssistantsTabIsTheNewOneForBetaSchools() {
        // the value the console publishes names Sara's first school: once read, the progress bar is gone
        val beta = mainAs("500000001")
        assertTrue(idleUntil { UserManager.showUpdate })
        assertTrue(idleUntil { beta.findViewById<View>(R.id.main_progress_bar).visibility == View.GONE })
        // The AND is zero only when the FLAG_NOT_TOUCHABLE bit is off, that is, once the window
        // accepts touches again.
        assertEquals(0, beta.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        beta.tab(R.id.chooseAssistantFragment)
        assertTrue(beta.reaches(R.id.chooseAssistantFragment, R.id.main_nav_host_mfragment))
        beta.finish()

        // A betaSchools value listing only school id 2, with isForAll false, makes the same tab
        // lead to chooseHelperFragment instead of chooseAssistantFragment.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("betaSchools" to """{"Android":{"isForAll":false,"schoolIds":[2]}}"""))
        val old = mainAs("500000001")
        // The condition never holds, so this only lets the app run until the limit 2 runs out,
        // giving the new activity time to read the changed config before the tab is pressed.
        idleUntil(2) { false }
        old.tab(R.id.chooseAssistantFragment)
        assertTrue(old.reaches(R.id.chooseHelperFragment, R.id.main_nav_host_mfragment))
    }

    @Test
    fun logOutFromTheProfileClearsTheUser() {
        var main = mainAs("500000001")
        // On the first pass the phone is turned while the logout question is open; the second pass
        // asks again on the recreated activity.
        repeat(2) {
            main.tab(R.id.ProfileFragment)
            assertTrue(main.reaches(R.id.ProfileFragment, R.id.main_nav_host_mfragment))
            main.click(R.id.log_out_layout)
            // turned while asked, the phone closes the question, which the user asks again
            if (it == 0) main = turnPhoneWith(R.id.btn_logout)
        }
        // The confirmation dialog shows asynchronously, so the test waits for the latest dialog
        // before pressing its logout button.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_logout).performClick()
        // Logging out must both start StarterActivity and clear the saved profile and the login
        // flag.
        assertTrue(main.started(StarterActivity::class.java))
        assertNull(UserPreference.getSavedUserProfile(main))
        assertFalse(UserPreference.getLoginState(main))
    }

    @Test
    fun anEndedSessionLogsOut() {
        logIn("500000003")
        // Removing the token from the account's record on the replacement ends the session, so the
        // next MainActivity start must fall back to the starter screen.
        api.userByPhone("+966", "500000003")!!.remove("token")
        val main = startMain()
        assertTrue(main.started(StarterActivity::class.java))
        assertNull(UserPreference.getSavedUserProfile(main))
    }

    @Test
    fun offlineShowsTheNoInternetBar() {
        val main = mainAs("500000001")
        // The shadow lets the test set the active network directly.
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        val noInternet = main.getString(R.string.no_internet)
        // A null active network plus a connectivity broadcast simulates losing the connection;
        // endsWith is used because each visibleTexts entry carries a prefix before the text.
        connectivity.setActiveNetworkInfo(null)
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(idleUntil { visibleTexts(main.window.decorView).any { it.endsWith(noInternet) } })
        // The snackbar action opens a dialog whose message is the no-internet string itself.
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertEquals(noInternet, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

        // A connected Wi-Fi network plus another broadcast restores the connection, and the bar
        // must then go away.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(idleUntil { visibleTexts(main.window.decorView).none { it.endsWith(noInternet) } })
    }

    @Test
    fun theProfileTabCountsUnreadMessagesLive() {
        val main = mainAs("500000001")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
        // The badge starts at 2 unread for this account in the replacement's data.
        assertTrue(idleUntil { tabs.getBadge(R.id.ProfileFragment)?.number == 2 })
        // The app must be subscribed to notify_1 before the count changes, or the update to 5
        // could go out before the app listens.
        assertTrue(idleUntil { api.pusher.subscribed("notify_1") })
        api.setUnread(api.userByPhone("+966", "500000001")!!, 5)
        assertTrue(idleUntil { tabs.getBadge(R.id.ProfileFragment)?.number == 5 })
    }
}
