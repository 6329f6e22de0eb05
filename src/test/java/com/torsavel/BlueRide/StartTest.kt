/*
 * Starts StarterActivity under Robolectric against the API replacement from AppTest and checks
 * which screen the start flow settles on. Each test polls idleUntil until destination() names the
 * expected fragment, because the version request is answered asynchronously.
 */
package com.torsavel.BlueRide

import android.widget.TextView
import com.torsavel.BlueRide.Starter.view.StarterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

// START: App → StarterActivity → splash → GET app_version → the first screen
class StartTest : AppTest() {

    @Test
    fun freshInstallAsksForTheLanguage() {
        val activity = Robolectric.buildActivity(StarterActivity::class.java).setup().get()
        assertTrue(idleUntil { activity.destination() == R.id.changeLanguageFragment })
        // The path is read only after the destination has been reached, so by then the version
        // request with the android type has been made.
        assertEquals("/api/app_version?type=android", api.takeRequest().path)
    }

    @Test
    fun languageChosenAndLoggedOutGoesToLogin() {
        val activity = startApp()
        assertTrue(idleUntil { activity.destination() == R.id.loginFragment })
    }

    @Test
    fun serverErrorOffersToReconnect() {
        api.failing = true
        val activity = Robolectric.buildActivity(StarterActivity::class.java).setup().get()
        val message = activity.getString(R.string.server_error)
        // The snackbar text is matched with endsWith, so any text placed before the server_error
        // message does not matter; the flow stays on the splash meanwhile.
        assertTrue(idleUntil { visibleTexts(activity.window.decorView).any { it.endsWith(message) } })
        assertEquals(R.id.splashFragment, activity.destination())

        // Clearing failing before tapping the snackbar action lets the retried request succeed, so
        // the flow moves on to choosing the language.
        api.failing = false
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(idleUntil { activity.destination() == R.id.changeLanguageFragment })
    }
}
