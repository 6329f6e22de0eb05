package com.torsavel.BlueRide

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.stubs.BlueRideApi
import org.junit.After
import org.junit.Assert.assertTrue
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A test of the app as a fresh process, against fresh replacements. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val api = BlueRideApi()

    @Before
    fun startProcess() {
        // the process-wide view model factory holds the Application of the process that made it
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        FirebaseRemoteConfig.getInstance().reset()
        api.start()
    }

    @After
    fun stopServers() {
        api.stop()
    }

    /**
     * A seed user (by phone) logged in through the replacement, the answer saved as the app's login code saves
     * it, then MainActivity started as the login screen starts it.
     */
    fun mainAs(phone: String): MainActivity {
        logIn(phone)
        return startMain()
    }

    fun logIn(phone: String) {
        UserPreference.getUserSharedPreferences(app()).edit().clear().commit()
        val form = FormBody.Builder().add("country_code", "+966").add("phone", phone).add("password", "Secret123")
            .add("platform", "mobile").add("device_token", "3f2a9c1b7d4e5a60").build()
        val request = Request.Builder().url(System.getProperty("blueride.api.url") + "login").post(form).build()
        val answer = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        BaseVerifyVM(app()).saveCurrentUser(app(), Gson().fromJson(answer, UserModel::class.java))
        UserPreference.setUserFirstTimeLoginFLag(app(), true)
        UserPreference.setUserLanguage(app(), "en")
    }

    private lateinit var mainScreen: ActivityController<MainActivity>

    fun startMain(): MainActivity {
        mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = mainScreen.get()
        idleUntil { activity.destination(R.id.main_nav_host_mfragment) != null }
        return activity
    }

    /**
     * Turns the phone while the dialog with this view shows: the system makes the main screen again, with each
     * fragment it held, and the screen starts at its first tab.
     */
    fun turnPhoneWith(dialogView: Int): MainActivity {
        fun showing() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(dialogView)?.isShown == true }
        assertTrue(idleUntil { showing() })
        mainScreen.recreate()
        assertTrue(idleUntil { mainScreen.get().destination(R.id.main_nav_host_mfragment) != null })
        return mainScreen.get()
    }
}
