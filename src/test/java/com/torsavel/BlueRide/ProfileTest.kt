/*
 * Exercises MainActivity's profile tab end to end against the API replacement. It covers profile
 * details and badges, editing with validation, a cropped photo and a map location, and password
 * and language changes. It also covers notification settings, help pages in the web view, the
 * support chat user, the user's own QR code, switching roles and reading a school message.
 * profileAs puts each test on a settled profile tab, opens pairs a click with the navigation it
 * must cause, and logInAnswer checks the server directly over HTTP.
 */
package com.torsavel.BlueRide

import android.Manifest
import android.location.LocationManager
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torsavel.BlueRide.Parent.Profile.View.MapFragment
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.stubs.int
import com.torsavel.BlueRide.stubs.str
import com.torsavel.BlueRide.stubs.userByPhone
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// PROF, EDITPROF, SETTINGS, HELP, MYQR, SWITCH, MSG: from MainActivity's profile tab against the API replacement
class ProfileTest : AppTest() {

    /**
     * Selecting the profile item, then waiting on reaches, gives every test a loaded
     * ProfileFragment, so the ids it clicks next exist.
     */
    private fun profileAs(phone: String): MainActivity {
        val main = mainAs(phone)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.ProfileFragment
        assertTrue(main.reaches(R.id.ProfileFragment, R.id.main_nav_host_mfragment))
        return main
    }

    /**
     * Clicks the item and reports whether the main nav host then reaches the destination, so one
     * assertion covers both the click and the navigation.
     */
    private fun MainActivity.opens(item: Int, destination: Int): Boolean {
        click(item)
        return reaches(destination, R.id.main_nav_host_mfragment)
    }

    /**
     * Logs in with a raw form POST that bypasses the app and returns only the HTTP status. The
     * base url comes from the blueride.api.url property and has "login" appended as is, so it must
     * end in a slash.
     */
    private fun logInAnswer(phone: String, password: String): Int {
        val form = FormBody.Builder().add("country_code", "+966").add("phone", phone).add("password", password).build()
        val request = Request.Builder().url(System.getProperty("blueride.api.url") + "login").post(form).build()
        return OkHttpClient().newCall(request).execute().use { it.code }
    }

    /**
     * Back goes through the app bar's own back button, not the system back dispatcher.
     */
    private fun MainActivity.back() = click(R.id.app_bar_back_button)

    /**
     * A list laid out with room for its rows, as on a phone: here the app bar above it (component_app_bar's
     * wrap_content views) takes all the height the host gives, which leaves the list none.
     */
    private fun MainActivity.rows(list: Int): RecyclerView = findViewById<RecyclerView>(list).apply {
        // The width is kept and the height fixed at exactly 2000 px, and layout gives the same
        // 2000 px from the list's top. childCount then counts the rows that fit in that height.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(left, top, right, top + 2000)
    }

    @Test
    fun theProfileShowsTheUserAndTheMessagesBadge() {
        val main = profileAs("500000001")
        // The children and schools line comes from a later load, so it is waited for; the name and
        // the phone line are read from the same filled screen.
        assertTrue(idleUntil { main.textOf(R.id.txt_children_school_count) == "4 children | 2 schools" })
        assertEquals("Sara Parent", main.textOf(R.id.user_name_new_profile))
        assertEquals("500000001 | 1000000001", main.textOf(R.id.user_phone_id_new_profile))
        // The profile app bar's action_button is the entry to the QR screen, used again in the QR
        // test.
        assertTrue(main.findViewById<View>(R.id.profile_app_bar).findViewById<View>(R.id.action_button).isShown)
        assertEquals(2, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).getBadge(R.id.ProfileFragment)?.number)
        assertTrue(main.findViewById<View>(R.id.school_messages_badge_indicator).isShown)

        main.click(R.id.img_linkedin)
        // The social icon leaves the app with an intent whose data is the page to open.
        assertEquals("https://www.linkedin.com/company/examplecompany/", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun editTheProfileWithAPhotoAndTheMapLocation() {
        val main = profileAs("500000001")
        assertTrue(main.opens(R.id.edit_profile_layout, R.id.editProfileFragment))
        // A blank name must be refused on the device with the empty_field error before any save is
        // sent.
        main.type(R.id.name_edit_profile, " ")
        main.click(R.id.save_btn_edit_profile)
        assertEquals(main.getString(R.string.empty_field), main.findViewById<EditText>(R.id.name_edit_profile).error)
        main.type(R.id.name_edit_profile, "Sara Parent")
        // Another seeded user's phone makes the server refuse the save, and its message appears as
        // the phone field's error.
        main.type(R.id.phone_number_edit_profile, "500000003")
        main.click(R.id.save_btn_edit_profile)
        assertTrue(idleUntil { main.findViewById<EditText>(R.id.phone_number_edit_profile).error == "The phone has already been taken." })

        // Storage and fine location are granted and GPS is enabled, so neither the photo picker
        // nor the map stops to ask.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        main.click(R.id.add_img_btn_edit_profile)
        // The picked photo comes back as the activity result, which leads to the crop screen;
        // ok_crop returns to the edit form.
        main.deliverResult(pickedPhoto())
        assertTrue(main.reaches(R.id.imageCrop, R.id.main_nav_host_mfragment))
        main.click(R.id.ok_crop)
        assertTrue(main.reaches(R.id.editProfileFragment, R.id.main_nav_host_mfragment))
        assertTrue(main.opens(R.id.add_location, R.id.profileMapFragment))
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_mfragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as MapFragment).onMapReady(mapAt(24.6901, 46.6852))
        assertTrue(main.opens(R.id.save_location_map_fragment, R.id.editProfileFragment))

        main.type(R.id.name_edit_profile, "Sara Saleh")
        main.type(R.id.email_edit_profile, "sara.saleh@example.com")
        assertTrue(main.opens(R.id.save_btn_edit_profile, R.id.ProfileFragment))
        assertTrue(idleUntil { main.textOf(R.id.user_name_new_profile) == "Sara Saleh" })
        // The user record on the server is checked, not just the screen: the email, the latitude
        // within 1e-9, and an image path ending in .jpg from the cropped photo.
        val sara = api.userByPhone("+966", "500000001")!!
        assertEquals("sara.saleh@example.com", sara.str("email"))
        assertEquals(24.6901, sara.get("lat").asDouble, 1e-9)
        assertTrue(sara.str("image_path")!!.endsWith(".jpg"))
    }

    @Test
    fun changeThePasswordThenTheLanguage() {
        val main = profileAs("500000001")
        assertTrue(main.opens(R.id.app_setting_layout, R.id.appSettingFragment))
        // The notifications entry is hidden for this parent; the teacher test below opens it.
        assertEquals(View.GONE, main.findViewById<View>(R.id.notifications_layout).visibility)
        assertTrue(main.opens(R.id.change_password_layout, R.id.changePasswordFragment))
        // Three server answers in turn: a wrong current password, then a new password equal to the
        // old one, then a valid change. The first two errors appear in
        // wrong_credentials_change_password.
        main.type(R.id.current_password_change_password, "Wrong1234")
        main.type(R.id.new_password_change_password, "Newpass123")
        main.type(R.id.confirm_new_password_change_password, "Newpass123")
        main.click(R.id.save_btn_change_password)
        assertTrue(idleUntil { main.textOf(R.id.wrong_credentials_change_password) == "The old password is incorrect." })
        main.type(R.id.current_password_change_password, "Secret123")
        main.type(R.id.new_password_change_password, "Secret123")
        main.type(R.id.confirm_new_password_change_password, "Secret123")
        main.click(R.id.save_btn_change_password)
        assertTrue(idleUntil { main.textOf(R.id.wrong_credentials_change_password) == "The new password and old password must be different." })
        main.type(R.id.new_password_change_password, "Newpass123")
        main.type(R.id.confirm_new_password_change_password, "Newpass123")
        assertTrue(main.opens(R.id.save_btn_change_password, R.id.appSettingFragment))
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast())
        // A fresh login with the new password answering 200 shows the change reached the server.
        assertEquals(200, logInAnswer("500000001", "Newpass123"))

        assertTrue(main.opens(R.id.change_language_layout, R.id.changeLanguageProfileFragment))
        // Choosing Arabic stores "ar" and restarts the app from StarterActivity.
        main.click(R.id.arabic_layout)
        assertEquals("ar", UserPreference.getUserLanguage(main))
        assertTrue(main.started(StarterActivity::class.java))
    }

    @Test
    fun aTeacherTurnsOffTheRequestNotifications() {
        val main = profileAs("500000003")
        assertTrue(main.opens(R.id.app_setting_layout, R.id.appSettingFragment))
        assertTrue(main.opens(R.id.notifications_layout, R.id.notificationsEditsFragment))
        val switch = main.findViewById<SwitchCompat>(R.id.switch_btn_notification_sounds)
        // The switch shows the stored setting only after it loads. Saving with nothing changed
        // gives the no_updates toast and stays on the screen.
        assertTrue(idleUntil { switch.isChecked })
        main.click(R.id.save_btn_notification_edis)
        assertEquals(main.getString(R.string.no_updates), ShadowToast.getTextOfLatestToast())
        switch.performClick()
        assertTrue(main.opens(R.id.save_btn_notification_edis, R.id.appSettingFragment))
        // After one toggle and a save, the first notification_settings record holds is_enabled 0.
        assertEquals(0, api.list("notification_settings")[0].asJsonObject.int("is_enabled"))
    }

    @Test
    fun helpPagesOpenInTheWebViewAndSupportChatKnowsTheUser() {
        val main = profileAs("500000001")
        assertTrue(main.opens(R.id.help_and_support_layout, R.id.helpAndSupportFragment))
        // Each help entry and the page the web view must load for it; mapOf keeps this order when
        // iterated.
        val pages = mapOf(
            R.id.about_blueride_layout to "https://www.schoolbus.example/home?utm_source=app&utm_medium=eng-app",
            R.id.contact_us_layout to "https://help.schoolbus.example/support/tickets/new",
            R.id.privacy_policy_layout to "https://www.schoolbus.example/terms-and-privacy-policy?utm_source=app&utm_medium=eng-app",
            R.id.faqs_layout to "https://help.schoolbus.example/support/solutions/150000056794",
        )
        for ((entry, url) in pages) {
            assertTrue(main.opens(entry, R.id.webViewFragment))
            assertEquals(url, shadowOf(main.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            // Only the privacy page's app bar title is checked.
            if (entry == R.id.privacy_policy_layout) assertEquals("Privacy policy", main.textOf(R.id.app_bar_title))
            // Each page is left with the app bar back button, so every entry is opened from
            // helpAndSupportFragment.
            main.back()
            assertTrue(main.reaches(R.id.helpAndSupportFragment, R.id.main_nav_host_mfragment))
        }
        // A second back leaves help for the profile, where the support chat entry is.
        main.back()
        assertTrue(main.reaches(R.id.ProfileFragment, R.id.main_nav_host_mfragment))
        main.click(R.id.customer_support_layout)
        // Opening support chat fills the Freshchat user with the profile's first name and phone.
        val user = Freshchat.getInstance(main).user
        assertEquals("Sara Parent", user.firstName)
        assertEquals("500000001", user.phone)
    }

    @Test
    fun regenerateTheOwnQrThenDownloadIt() {
        val main = profileAs("500000001")
        main.findViewById<View>(R.id.profile_app_bar).findViewById<View>(R.id.action_button).performClick()
        assertTrue(main.reaches(R.id.parentQrFragment, R.id.main_nav_host_mfragment))
        // The version line counts regenerations: 1 before and 2 after confirming.
        assertEquals("QR version 1", main.textOf(R.id.qr_version_parent_qr))
        main.click(R.id.regenerate_qr_code_parent_qr)
        // Regenerating asks for confirmation in a modal; tap presses its main button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.main_btn_success_modal).tap()
        assertTrue(idleUntil { main.textOf(R.id.qr_version_parent_qr) == "QR version 2" })
        // The server's qr_code path carries the user id 1 and the new version 2.
        assertEquals("/storage/qr/user-1-v2.png", api.userByPhone("+966", "500000001")!!.str("qr_code"))

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // action_button_2 saves the QR image through MediaStore. The first row must start with the
        // user's name, sit under DCIM/blueRide and point at a file with content.
        main.click(R.id.action_button_2)
        val columns = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA)
        main.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(it.getString(0).startsWith("Sara Parent"))
            assertEquals("DCIM/blueRide", it.getString(1))
            assertTrue(File(it.getString(2)).length() > 0)
        }
    }

    @Test
    fun aUserWithTwoRolesSwitchesToTheOther() {
        // 500000012 holds both a parent and a teacher role and opens as a parent.
        val main = profileAs("500000012")
        assertEquals("(" + main.getString(R.string.Parent_role) + ")", main.textOf(R.id.user_role_new_profile))
        assertTrue(main.opens(R.id.switch_account_layout, R.id.switchAccountFragment))
        val roles = main.findViewById<RecyclerView>(R.id.roles_recycler_view_switch_account)
        // The roles list fills after a load; its second row is the teacher role.
        assertTrue(idleUntil { roles.childCount == 2 })
        val teacher = roles.getChildAt(1)
        assertEquals(main.getString(R.string.teacher_role), teacher.findViewById<TextView>(R.id.role_name_switch_account_item).text)
        teacher.performClick()
        // Choosing a role stores "teacher" and restarts MainActivity. The test builds that started
        // intent itself, and the new activity must open on the teacher's first tab.
        assertTrue(main.started(MainActivity::class.java))
        assertEquals("teacher", UserPreference.getUserRole(main))
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(again.reaches(R.id.newRequestsFragment, R.id.main_nav_host_mfragment))

        // a profile saved as a teacher stays a teacher's
        again.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.ProfileFragment
        assertTrue(again.reaches(R.id.ProfileFragment, R.id.main_nav_host_mfragment))
        assertTrue(again.opens(R.id.edit_profile_layout, R.id.editProfileFragment))
        again.type(R.id.name_edit_profile, "Mona Saleh")
        assertTrue(again.opens(R.id.save_btn_edit_profile, R.id.ProfileFragment))
        // Saving the profile while a teacher must keep the stored role as "teacher".
        assertEquals("teacher", UserPreference.getUserRole(again))
    }

    @Test
    fun readAnUnreadMessageAndPreviewItsImage() {
        val main = profileAs("500000001")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
        // Waiting for notify_1 first ensures the unread count the server pushes after reading
        // reaches the app.
        assertTrue(idleUntil { api.pusher.subscribed("notify_1") })
        assertTrue(main.opens(R.id.school_messages_layout, R.id.notificationFragment))
        // rows is called on each try so the list gets the height to lay out all three messages.
        assertTrue(idleUntil { main.rows(R.id.notifications_recycler_view_notifications).childCount == 3 })
        val list = main.rows(R.id.notifications_recycler_view_notifications)
        val titles = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.notification_title_notification_item).text.toString() }
        assertEquals(listOf("Welcome back", "Parents meeting", "Sports day"), titles)
        val sportsDay = list.getChildAt(2)
        assertEquals("Sports day is on Thursday. Please send your child in sports clothes.",
            sportsDay.findViewById<TextView>(R.id.notification_body_notification_item).text.toString().trim())
        // The photo icon marks a message with images; the third row, opened next, has one.
        assertTrue(sportsDay.findViewById<View>(R.id.photo_icon_notification_item).isShown)

        sportsDay.performClick()
        assertTrue(main.reaches(R.id.notificationDetailsFragment, R.id.main_nav_host_mfragment))
        assertEquals("Sports day", main.textOf(R.id.notification_title))
        // Opening the message marks message id 1 read on the server. The unread count then drops
        // from 2 to 1 on both the badge and the user record.
        assertTrue(idleUntil { api.find("messages", 1)!!.int("is_read") == 1 })
        // The never-true wait lets the pushed count land before the badge is read, so a later
        // change would show here.
        idleUntil(2) { false } // the count the server pushes, and anything the app does after it
        assertEquals(1, tabs.getBadge(R.id.ProfileFragment)?.number)
        assertEquals(1, api.userByPhone("+966", "500000001")!!.int("unread"))

        // The details list holds two items. Tapping the second item's image opens the preview
        // dialog with its pager on item 1, and the exit button returns to the details.
        assertTrue(idleUntil { main.rows(R.id.rv_notification_details).childCount == 2 })
        main.rows(R.id.rv_notification_details).getChildAt(1).findViewById<View>(R.id.image).tap()
        assertTrue(main.reaches(R.id.imagePreviewFragment, R.id.main_nav_host_mfragment))
        val preview = ShadowDialog.getLatestDialog()
        assertEquals(1, preview.findViewById<ViewPager>(R.id.customViewPager).currentItem)
        preview.findViewById<View>(R.id.exitButtonIb).tap()
        assertTrue(main.reaches(R.id.notificationDetailsFragment, R.id.main_nav_host_mfragment))
    }
}
