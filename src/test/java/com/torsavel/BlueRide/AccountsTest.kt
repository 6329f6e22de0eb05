/*
 * Drives the account flows end to end under Robolectric, starting from StarterActivity: language
 * choice, log in, sign up with SMS verification, password reset, web-based partner login, profile
 * completion and partner password setup. Each test works through the real screens by view id. It
 * then checks where navigation lands and what the api records and UserPreference hold afterwards.
 * Phones are typed as local digits after the country picker is set to 966, which is why records
 * are fetched with the "+966" prefix.
 */
package com.torsavel.BlueRide

import android.Manifest
import android.content.res.Configuration
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Parent.Profile.View.MapFragment
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.stubs.str
import com.torsavel.BlueRide.stubs.userByPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

// LANG, LOGIN, SIGNUP, RESET, CLASSERA: from StarterActivity against the API replacement
class AccountsTest : AppTest() {

    private fun loginScreen(): StarterActivity {
        val activity = startApp()
        assertTrue(activity.reaches(R.id.loginFragment))
        return activity
    }

    /**
     * The country code is set before the number is typed, so the local digits are read together
     * with 966.
     */
    private fun StarterActivity.logIn(phone: String, password: String) {
        findViewById<CountryCodePicker>(R.id.country_code_login).setCountryForPhoneCode(966)
        type(R.id.phone_number_login, phone)
        type(R.id.password_login, password)
        click(R.id.login_btn_login)
    }

    @Test
    fun languageChosenOnceRestartsTheAppInIt() {
        // The very first start must show the language screen before any login.
        val first = Robolectric.buildActivity(StarterActivity::class.java).setup().get()
        assertTrue(first.reaches(R.id.changeLanguageFragment))
        first.click(R.id.arabic_title_change_language_start)

        assertEquals("ar", UserPreference.getUserLanguage(first))
        // The language choice is checked through the next started activity. That restart intent is
        // replayed to build a second StarterActivity, which must open at login with the Arabic
        // login label.
        val restart = shadowOf(first).nextStartedActivity
        assertEquals(StarterActivity::class.java.name, restart.component!!.className)
        val again = Robolectric.buildActivity(StarterActivity::class.java, restart).setup().get()
        assertTrue(again.reaches(R.id.loginFragment))
        assertEquals("تسجيل الدخول", again.textOf(R.id.login_btn_login))

        // every string of values/ that a user reads has its Arabic (not text for people: the name, the languages' own names, digits)
        val (ar, en) = listOf("ar", "en").map { first.createConfigurationContext(Configuration(first.resources.configuration).apply { setLocale(Locale(it)) }) }
        val notText = setOf("app_name", "lbl_arabic", "lbl_english", "lbl_one", "lbl_two")
        // Reads string names straight from the XML under src/main/res/values, resolved from the
        // working directory. The regex only matches tags written exactly as <string name="x">, so
        // a tag with further attributes is skipped.
        val names = File("src/main/res/values").listFiles()!!.flatMap { Regex("<string name=\"(\\w+)\">").findAll(it.readText()).map { m -> m.groupValues[1] } }
        // Each name is turned into its resource id by reflection on R.string and looked up in both
        // locale contexts. Any string whose Arabic equals its English lands in the list, which
        // must stay empty.
        val same = names.filter { it !in notText && R.string::class.java.getField(it).getInt(null).let { id -> ar.getString(id) == en.getString(id) } }
        assertEquals(emptyList<String>(), same)
    }

    @Test
    fun logInChecksTheFieldsAndTheCredentials() {
        val activity = loginScreen()
        activity.logIn("", "Secret123")
        // The empty phone is checked on the field right after the click, with no idleUntil, unlike
        // the credential cases below.
        assertEquals(activity.getString(R.string.empty_field), activity.findViewById<EditText>(R.id.phone_number_login).error)

        activity.logIn("500000001", "Wrong1234")
        assertTrue(idleUntil { activity.textOf(R.id.wrong_credentials_login) == "Wrong phone number or password" })

        // Each number selects a different account in the api records: 500000006 leads to the
        // blocked toast and 500000008 to the not-valid toast.
        activity.logIn("500000006", "Secret123")
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.user_blocked) })

        activity.logIn("500000008", "Secret123")
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.not_valid_login) })
        assertEquals(false, UserPreference.getLoginState(activity))
    }

    @Test
    fun logInOpensTheAppOrTheProfileToComplete() {
        val activity = loginScreen()
        activity.logIn("500000001", "Secret123")
        assertTrue(activity.started(MainActivity::class.java))
        assertEquals("parent", UserPreference.getUserRole(activity))
        // The token saved locally must equal the one the api holds for the same user, read back by
        // phone.
        assertEquals(api.userByPhone("+966", "500000001")!!.str("token"), UserPreference.getToken(activity))

        // commit writes synchronously, so the first login's saved state is gone before the second
        // start.
        UserPreference.getUserSharedPreferences(activity).edit().clear().commit()
        val incomplete = loginScreen()
        incomplete.logIn("500000007", "Secret123")
        assertTrue(incomplete.reaches(R.id.completeProfileFragment))
    }

    @Test
    fun signUpThenVerifyTheTextedCode() {
        val activity = loginScreen()
        activity.click(R.id.signup_login)
        assertTrue(activity.reaches(R.id.signupFragment))
        activity.type(R.id.id_number_signup, "1000000099")
        activity.findViewById<CountryCodePicker>(R.id.country_code_signup).setCountryForPhoneCode(966)
        activity.type(R.id.phone_number_signup, "500000099")
        activity.type(R.id.password_signup, "Secret123")
        activity.click(R.id.signup_btn_signup)
        assertTrue(activity.reaches(R.id.verifyCodeFragment))

        activity.type(R.id.verify_code_verify, "000000")
        activity.click(R.id.verify_btn_verify)
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.verify_code_verify).error == "The verification code is not valid." })

        // the code of the first SMS, the one Firebase sent
        activity.type(R.id.verify_code_verify, PhoneAuthProvider.codeOf(BaseVerifyVM.verificationCode, "+966500000099"))
        // The record is fetched before the verify click and read after it, so the assertion
        // depends on that same object being updated.
        val user = api.userByPhone("+966", "500000099")!!
        activity.click(R.id.verify_btn_verify)
        assertTrue(activity.reaches(R.id.completeProfileFragment))
        assertEquals(1, user.get("is_verified").asInt)
    }

    @Test
    fun resetThePasswordByEmailThenLogInWithIt() {
        val activity = loginScreen()
        activity.click(R.id.forget_password_login)
        assertTrue(activity.reaches(R.id.matchingIdFragment))
        activity.type(R.id.id_number_matching_id, "1000000001")
        activity.click(R.id.continue_btn_matching_id)
        assertTrue(activity.reaches(R.id.forgotPasswordChooseFragment))
        activity.click(R.id.email_option_rb_choose)
        activity.click(R.id.confirm_choose)
        assertTrue(activity.reaches(R.id.verifyCodeFragment))

        // The code typed is the reset_code stored on the record for phone 500000001, and !! fails
        // the test if the record or the code is absent.
        activity.type(R.id.verify_code_verify, api.userByPhone("+966", "500000001")!!.str("reset_code")!!)
        activity.click(R.id.verify_btn_verify)
        assertTrue(activity.reaches(R.id.newPasswordFragment))
        activity.type(R.id.new_password_et_new_password, "Newpass123")
        activity.type(R.id.confirm_new_password_et_new_password, "Newpass123")
        // the rule met shows its mark
        assertTrue(activity.findViewById<TextView>(R.id.char_role).compoundDrawablesRelative[0].bounds.width() > 0)
        activity.click(R.id.save_btn_new_password)
        assertTrue(activity.reaches(R.id.loginFragment))

        // Logging in with the new password proves the save reached the api, not just the screen.
        activity.logIn("500000001", "Newpass123")
        assertTrue(activity.started(MainActivity::class.java))
    }

    @Test
    fun classeraPageFinishedLogsTheLinkedUserIn() {
        val activity = loginScreen()
        activity.click(R.id.classera_login_button)
        assertTrue(activity.reaches(R.id.classeraLoginWebview))
        val webView = activity.findViewById<WebView>(R.id.webview)
        // the page reports the Classera user as a path segment of the URL it finishes on
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://me.classera.com/users/user_id:7788/home")
        // No credentials are typed: the user id in the finished URL alone must lead to
        // MainActivity and a saved profile name.
        assertTrue(activity.started(MainActivity::class.java))
        assertEquals("Karim Classera", UserPreference.getSavedUserProfile(activity).name)
    }

    @Test
    fun completeTheProfileWithAPhotoAndTheMapLocation() {
        val activity = loginScreen()
        activity.logIn("500000007", "Secret123")
        assertTrue(activity.reaches(R.id.completeProfileFragment))
        // Storage and location permissions and an enabled GPS provider are set up before the photo
        // and location steps.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        activity.click(R.id.add_image_complete_profile)
        activity.deliverResult(pickedPhoto())
        assertTrue(activity.reaches(R.id.imageCropStarter))
        activity.click(R.id.ok_crop)
        assertTrue(activity.reaches(R.id.completeProfileFragment))

        activity.click(R.id.add_location)
        assertTrue(activity.reaches(R.id.profileMapFragment))
        // The map screen is reached as the nav host's primary navigation fragment, and onMapReady
        // is called with a map at the given point instead of a real map.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as MapFragment).onMapReady(mapAt(24.6901, 46.6852))
        activity.click(R.id.save_location_map_fragment)
        assertTrue(activity.reaches(R.id.completeProfileFragment))
        assertEquals(24.6901, UserPreference.getSavedUserProfile(activity).lat!!, 1e-9)

        activity.type(R.id.name_complete_profile, "Nora Newman")
        activity.click(R.id.save_btn_complete_profile)
        assertTrue(activity.started(MainActivity::class.java))
        val nora = api.userByPhone("+966", "500000007")!!
        assertEquals("Nora Newman", nora.str("name"))
        assertEquals(1, nora.get("is_completed_profile").asInt)
        // Only the .jpg extension of the stored image path is checked, not a fixed file name.
        assertTrue(nora.str("image_path")!!.endsWith(".jpg"))
    }

    @Test
    fun partnerAccountSetsAPasswordAndVerifiesThePhone() {
        val activity = loginScreen()
        activity.click(R.id.classera_login_button)
        assertTrue(activity.reaches(R.id.classeraLoginWebview))
        val webView = activity.findViewById<WebView>(R.id.webview)
        // This user id, unlike the one in the test above, lands on profile completion instead of
        // MainActivity.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://me.classera.com/users/user_id:9911/home")
        assertTrue(activity.reaches(R.id.completeProfileFragment))

        activity.type(R.id.password_for_partner_complete_profile, "Partner123")
        activity.click(R.id.save_btn_complete_profile)
        // The phone check opens as a dialog, so the test waits for it and types the code into the
        // dialog's own views, not the activity's.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        // The SMS code comes from the record for 500000013, and the stored password and verified
        // flag are checked on that same record afterwards.
        val omar = api.userByPhone("+966", "500000013")!!
        dialog.findViewById<EditText>(R.id.verify_code_verify).setText(omar.str("sms_code"))
        dialog.findViewById<View>(R.id.verify_btn_verify).tap()
        assertTrue(activity.started(MainActivity::class.java))
        assertEquals("Partner123", omar.str("password"))
        assertEquals(1, omar.get("is_verified").asInt)
    }
}
