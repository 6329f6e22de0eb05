/*
 * Robolectric tests that drive the helpers tab of MainActivity against the local API fixture, then
 * read back what the fixture stored. Each test begins with helpersTab, which sets the remote
 * config default and logs in before switching tabs. The helpers find and near locate views by
 * their shown text, so taps land on the row or cell that holds a given name. link and pickTypes
 * read the fixture's "helpers" list to check results. send calls the same API over real HTTP so a
 * test can act as the helper it just created.
 */
package com.torsavel.BlueRide

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hbb20.CountryCodePicker
import com.torsavel.BlueRide.stubs.int
import com.torsavel.BlueRide.stubs.str
import com.torsavel.BlueRide.stubs.userByPhone
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// HELPERS, HPROFILE: Sara's helpers tab (her school is not in the beta list)
// a phone's screen: the add-helper form and its students' grid do not fit the default 470dp
@Config(qualifiers = "w360dp-h780dp")
class HelpersTest : AppTest() {

    /**
     * The nav host whose current destination every reaches check in this class reads.
     */
    private val host = R.id.main_nav_host_mfragment

    private fun helpersTab(): MainActivity {
        // The config default is set before mainAs starts the activity; its beta list holds only
        // school id 2.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("betaSchools" to """{"Android":{"isForAll":false,"schoolIds":[2]}}"""))
        val main = mainAs("500000001")
        // The condition never holds, so this call only lets the app idle for the given span before
        // the tab is switched; its result is ignored.
        idleUntil(2) { false }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.chooseAssistantFragment
        assertTrue(main.reaches(R.id.chooseHelperFragment, host))
        return main
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the string and that is
     * shown, meaning it and all its ancestors are visible and attached. Buttons and edit fields
     * also match, being TextViews. Any other view that is not a ViewGroup yields null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * True while any shown view in the window carries exactly this text.
     */
    private fun MainActivity.shows(text: String) = find(window.decorView, text) != null

    /** The view with this id nearest around the text shown (a list row, a grid cell, a student's chip). */
    private fun MainActivity.near(text: String, id: Int): View {
        // Throws when the text is not shown. Otherwise it climbs one ancestor at a time until one
        // holds a view with the id; findViewById also matches the view itself. In a list, the
        // nearest row wins over the other rows. Reaching the decor view without a match ends in a
        // failed cast, since its parent is not a View.
        var view = find(window.decorView, text)!!
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view.findViewById(id)
    }

    /**
     * The fixture's link between parent 1 and the given helper, or null when there is none; the
     * delete test relies on that null.
     */
    private fun link(helperId: Int) =
        api.list("helpers").map { it.asJsonObject }.firstOrNull { it.int("parent_id") == 1 && it.int("helper_id") == helperId }

    /**
     * Maps student id to pick_type, e.g. {2=always, 3=always} after the first test. It throws when
     * the link is missing, and a repeated student id keeps its last entry.
     */
    private fun pickTypes(helperId: Int) =
        link(helperId)!!.getAsJsonArray("students").associate { it.asJsonObject.int("id") to it.asJsonObject.str("pick_type") }

    private fun send(path: String, token: String? = null, form: FormBody? = null): JsonObject {
        // The path is appended as is to the base URL from the blueride.api.url system property. A
        // token adds a Bearer header, and a form turns the call from GET into POST.
        val request = Request.Builder().url(System.getProperty("blueride.api.url") + path)
            .apply { if (token != null) header("Authorization", "Bearer $token") }.apply { if (form != null) post(form) }.build()
        // The body must parse as a JSON object; use closes the response either way.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun addAHelperWithAPhotoAndTwoStudentsWhoThenLogsInToThem() {
        val main = helpersTab()
        // Waits for the two helpers the fixture starts with before opening the form.
        assertTrue(idleUntil { main.shows("Hadi Helper") && main.shows("Rami Helper") })
        main.click(R.id.add_helper_btn_choose_helper)
        assertTrue(main.reaches(R.id.addEditHelperFragment, host))
        // Storage read permission is granted before the image button is tapped; pickedPhoto is
        // then delivered as the activity result, which leads to the crop screen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        main.click(R.id.add_image_add_helper)
        main.deliverResult(pickedPhoto())
        assertTrue(main.reaches(R.id.imageCrop, host))
        main.click(R.id.ok_crop)
        assertTrue(main.reaches(R.id.addEditHelperFragment, host))

        main.type(R.id.name_add_helper, "Nadia Helper")
        main.type(R.id.id_number_add_helper, "1000000031")
        main.findViewById<CountryCodePicker>(R.id.country_code_add_helper).setCountryForPhoneCode(966)
        main.type(R.id.phone_number_add_helper, "500000031")
        // back from the crop the form loads the students again (its second ask), and takes no touch until they are in
        // and laid out (until then the grid still shows the cells of the list it had, replayed to the new view)
        repeat(2) { while (api.takeRequest().path != "/api/users/1/students") continue }
        // The grid counts as ready once Yusuf Parent is shown, the progress bar is gone and the
        // grid has no layout pending.
        assertTrue(idleUntil { main.shows("Yusuf Parent") && main.findViewById<View>(R.id.main_progress_bar).visibility == View.GONE &&
            !main.findViewById<View>(R.id.assign_to_children_rv_add_helper).isLayoutRequested })
        // near climbs from each student's name to that student's cell root; tapping the root
        // selects the student for the new helper.
        main.near("Lina Parent", R.id.student_item_add_helper_root).performClick()
        main.near("Yusuf Parent", R.id.student_item_add_helper_root).performClick()
        main.click(R.id.save_btn_add_helper)
        // Saving opens a dialog, and its success view must be tapped to get back to the list.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.manage_helper_success_modal_add_helper).tap()
        assertTrue(main.reaches(R.id.chooseHelperFragment, host))
        assertTrue(idleUntil { main.shows("Nadia Helper") })

        val nadia = api.userByPhone("+966", "500000031")!!
        // Both chosen students, ids 2 and 3 in the fixture, get pick type always.
        assertEquals(mapOf(2 to "always", 3 to "always"), pickTypes(nadia.int("id")))
        assertTrue(nadia.str("image_path")!!.endsWith(".jpg"))
        // the helper logs in with the password the server sent and is given the two students
        val login = send("login", form = FormBody.Builder().add("country_code", "+966").add("phone", "500000031")
            .add("password", nadia.str("password")!!).build())
        // Posting the login form returns the helper role and a token, and that token authorises
        // the students request.
        assertEquals("helper", login.str("login_as"))
        val students = send("users/${nadia.int("id")}/students", login.str("token")).getAsJsonArray("students")
        assertEquals(listOf("Lina Parent", "Yusuf Parent"), students.map { it.asJsonObject.str("name") })
    }

    @Test
    fun addingAHelperChecksTheNameHereAndThePhoneOnTheServer() {
        val main = helpersTab()
        main.click(R.id.add_helper_btn_choose_helper)
        assertTrue(main.reaches(R.id.addEditHelperFragment, host))
        main.type(R.id.id_number_add_helper, "1000000031")
        main.findViewById<CountryCodePicker>(R.id.country_code_add_helper).setCountryForPhoneCode(966)
        // The name stays empty for now; this phone number already belongs to a user in the
        // fixture.
        main.type(R.id.phone_number_add_helper, "500000002")
        main.click(R.id.save_btn_add_helper)
        // The empty name is refused by the form itself and shown as the field's error.
        assertEquals(main.getString(R.string.empty_field), main.findViewById<EditText>(R.id.name_add_helper).error)

        main.type(R.id.name_add_helper, "Nadia Helper")
        main.click(R.id.save_btn_add_helper)
        // Once a name is given, the form sends the request, and the server's validation message
        // lands on the phone field.
        assertTrue(idleUntil { main.findViewById<EditText>(R.id.phone_number_add_helper).error == "The phone has already been taken." })
        // Still only the two starting helpers: nothing was added.
        assertEquals(2, api.list("helpers").size())
    }

    private fun MainActivity.openHelper(name: String) {
        // Waits for the name in the list, taps its row through near, then waits for the profile
        // screen.
        assertTrue(idleUntil { shows(name) })
        near(name, R.id.root_cl_choose_helper).performClick()
        assertTrue(reaches(R.id.helperProfileFragment, host))
    }

    private fun MainActivity.editHelper(name: String) {
        openHelper(name)
        click(R.id.action_button)
        assertTrue(reaches(R.id.addEditHelperFragment, host))
        // Returns only after the student grid has loaded, so callers can tap students straight
        // away.
        assertTrue(idleUntil { shows("Yusuf Parent") })
    }

    @Test
    fun editingAHelperSavesOnlyWhatChangedAndDeletingTakesItOff() {
        val main = helpersTab()
        // Rami Helper is user 30, with phone 500000030.
        main.editHelper("Rami Helper")
        main.type(R.id.name_add_helper, "Rami Haddad")
        // Each tap toggles one student: Lina was assigned and is taken off, while Adam was not and
        // is added.
        main.near("Lina Parent", R.id.student_item_add_helper_root).performClick()
        main.near("Adam Parent", R.id.student_item_add_helper_root).performClick()
        main.click(R.id.save_btn_add_helper)
        assertTrue(main.reaches(R.id.chooseHelperFragment, host))
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast())
        // The new name is read back from the user stored under the helper's phone.
        assertEquals("Rami Haddad", api.userByPhone("+966", "500000030")!!.str("name"))
        // Yusuf keeps his one-time pick, Lina is taken off, Adam is added
        assertEquals(mapOf(3 to "one_time", 2 to "none", 1 to "always"), pickTypes(30))

        main.editHelper("Rami Haddad")
        main.click(R.id.delete_btn_add_helper)
        // Deleting asks first; the confirming button is the main button of the error-style modal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.main_btn_error_modal).tap()
        assertTrue(main.reaches(R.id.chooseHelperFragment, host))
        assertTrue(idleUntil { main.shows("Hadi Helper") && !main.shows("Rami Haddad") })
        // The link itself is gone from the fixture, not merely hidden from the list.
        assertNull(link(30))
    }

    @Test
    fun theProfileSetsEachStudentsPickTypeAndOpensTheHelpersQr() {
        val main = helpersTab()
        // Hadi Helper is helper 2 of parent 1; in the fixture Adam is student 1 and Lina is
        // student 2.
        main.openHelper("Hadi Helper")
        main.near("Adam Parent", R.id.today_chip).performClick()
        // the screen takes no touch until the answer is in
        assertTrue(idleUntil { pickTypes(2)[1] == "one_time" && main.findViewById<View>(R.id.main_progress_bar).visibility == View.GONE })
        main.near("Lina Parent", R.id.never_chip).performClick()
        // Never stores none for Lina and drops her from the profile's list, while Adam's today
        // chip stays checked.
        assertTrue(idleUntil { pickTypes(2)[2] == "none" && !main.shows("Lina Parent") })
        assertTrue(main.near("Adam Parent", R.id.today_chip).let { it as Checkable }.isChecked)

        main.click(R.id.action_button_2)
        assertTrue(main.reaches(R.id.parentQrFragment, host))
        assertEquals("Hadi Helper", main.textOf(R.id.name_parent_qr))
        // The QR starts at version 1. Regenerating it, confirmed in the success modal, moves it to
        // version 2 and stores the new file path on the link.
        assertEquals(main.getString(R.string.qr_version, "1"), main.textOf(R.id.qr_version_parent_qr))
        main.click(R.id.regenerate_qr_code_parent_qr)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.main_btn_success_modal).tap()
        assertTrue(idleUntil { main.textOf(R.id.qr_version_parent_qr) == main.getString(R.string.qr_version, "2") })
        assertEquals("/storage/qr/helper-1-2-v2.png", link(2)!!.str("qr_code"))
    }

    @Test
    fun aPickTypeTheServerDidNotTakeIsPutBack() {
        val main = helpersTab()
        main.openHelper("Hadi Helper")
        // From here the fixture fails requests, so the never choice cannot be saved.
        api.failing = true
        main.near("Adam Parent", R.id.never_chip).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.server_error) })
        // After the server error toast the chip goes back to always, matching what the fixture
        // still holds.
        assertTrue(idleUntil { main.near("Adam Parent", R.id.always_chip).let { it as Checkable }.isChecked })
        assertEquals("always", pickTypes(2)[1])
    }
}
