package com.torsavel.BlueRide

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hbb20.CountryCodePicker
import com.google.gson.JsonArray
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.stubs.int
import com.torsavel.BlueRide.stubs.str
import com.torsavel.BlueRide.stubs.userByPhone
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// ASSIST, ASTATE, AQR, AREQ, ADETAIL, AADD, AONCE: the assistants tab of a parent whose school is in the beta list
@Config(qualifiers = "h2000dp")
class AssistantsTest : AppTest() {

    /** The tab as the parent opens it (school 1 is in the beta list), once loaded. */
    private fun assistantsTab(phone: String = "500000001", loaded: (MainActivity) -> Boolean = { it.names(R.id.rcVw_active_assistant).isNotEmpty() }): MainActivity {
        val main = mainAs(phone)
        assertTrue(idleUntil { UserManager.showUpdate })
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.chooseAssistantFragment
        assertTrue(main.reaches(R.id.chooseAssistantFragment, R.id.main_nav_host_mfragment))
        assertTrue(idleUntil { loaded(main) })
        return main
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.rows(list: Int) = findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun Activity.names(list: Int) = rows(list).map { it.text(R.id.txt_name_assistant) }

    private fun Activity.row(list: Int, name: String) = rows(list).first { it.text(R.id.txt_name_assistant) == name }

    /** The showing dialog with this view, once it shows. */
    private fun dialogWith(id: Int): Dialog {
        fun showing() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id)?.isShown == true }
        assertTrue(idleUntil { showing() != null })
        return showing()!!
    }

    private fun Dialog.click(id: Int) = findViewById<View>(id).tap()

    private fun Dialog.texts() = visibleTexts(window!!.decorView)

    /** Ticks exactly the named students in a select-students list (a row's tick is its tag "active"). */
    private fun Dialog.tick(vararg names: String) {
        val rows = findViewById<RecyclerView>(R.id.rcVw_students)
        assertTrue(idleUntil { rows.childCount > 0 })
        (0 until rows.childCount).map { rows.getChildAt(it) }.forEach { row ->
            if ((row.findViewById<View>(R.id.img_checked).tag == "active") != (row.text(R.id.txt_student_name) in names)) row.performClick()
        }
    }

    private fun assistant(helperId: Int) = api.list("assistants").map { it.asJsonObject }.firstOrNull { it.int("helper_id") == helperId }

    private fun studentsOf(helperId: Int) = assistant(helperId)!!.getAsJsonArray("students").map { it.asJsonObject.int("student_id") }

    private fun parentsOf(studentId: Int) = api.find("students", studentId)!!.getAsJsonArray("parents").map { it.asInt }

    @Test
    fun theTabShowsRequestsParentsAssistantsAndQrCodes() {
        val main = assistantsTab()
        assertEquals(listOf("Faisal Father"), main.names(R.id.rcVw_requests_assistant))
        assertEquals("Pending | Request as Parent", main.row(R.id.rcVw_requests_assistant, "Faisal Father").text(R.id.txt_status_assistant))
        assertEquals(listOf("Rami Second"), main.names(R.id.rcVw_second_parent))
        assertEquals(listOf("Ali Assistant"), main.names(R.id.rcVw_active_assistant))
        assertEquals("Active | 2 Students", main.row(R.id.rcVw_active_assistant, "Ali Assistant").text(R.id.txt_status_noStudent_assistant))
        assertEquals(listOf("Basma Assistant"), main.names(R.id.rcVw_notActive_assistant))
        assertEquals(listOf("Uncle Majid", "Driver Sami"), main.names(R.id.rcVw_QrCode_assistant))
        assertEquals(View.GONE, main.findViewById<View>(R.id.empty_state_assistant).visibility)
    }

    @Test
    fun deactivatingMovesAnAssistantToInactiveAndActivatingBack() {
        val main = assistantsTab()
        main.row(R.id.rcVw_active_assistant, "Ali Assistant").findViewById<View>(R.id.switch_assistant).performClick()
        assertTrue(idleUntil { main.names(R.id.rcVw_notActive_assistant) == listOf("Ali Assistant", "Basma Assistant") })
        assertEquals(0, assistant(22)!!.int("is_active"))

        main.row(R.id.rcVw_notActive_assistant, "Ali Assistant").findViewById<View>(R.id.switch_assistant).performClick()
        assertTrue(idleUntil {
            main.names(R.id.rcVw_active_assistant) == listOf("Ali Assistant") && main.names(R.id.rcVw_notActive_assistant) == listOf("Basma Assistant")
        })
        assertEquals(1, assistant(22)!!.int("is_active"))
        assertEquals(main.getString(R.string.check_students_assigns), dialogWith(R.id.txt_title_dialog).findViewById<TextView>(R.id.txt_title_dialog).text)
    }

    @Test
    fun aQrCodeIsViewedSharedAndSwitchedOff() {
        val main = assistantsTab()
        main.row(R.id.rcVw_QrCode_assistant, "Uncle Majid").findViewById<View>(R.id.img_qr_assistant).performClick()
        val card = dialogWith(R.id.txt_name_qr)
        assertEquals("QR name (Uncle Majid)", card.findViewById<TextView>(R.id.txt_name_qr).text.toString())
        assertEquals("Sara Parent", card.findViewById<TextView>(R.id.txt_name_assistant).text.toString())
        assertTrue(idleUntil { card.findViewById<ImageView>(R.id.img_qr_assistant).drawable != null })
        card.click(R.id.btn_share)
        val share = dialogWith(R.id.img_whatsApp)
        share.click(R.id.img_whatsApp)
        val shared = shadowOf(main.application).nextStartedActivity
        assertEquals("com.whatsapp" to Intent.ACTION_SEND, shared.`package` to shared.action)
        assertTrue(shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.torsavel.BlueRide.fileprovider/"))
        share.click(R.id.img_close)
        dialogWith(R.id.txt_name_qr).click(R.id.img_close)

        main.row(R.id.rcVw_QrCode_assistant, "Uncle Majid").findViewById<View>(R.id.switch_assistant).performClick()
        assertTrue(idleUntil { api.find("qr_codes", 1)!!.int("is_active") == 0 })
        assertTrue(idleUntil { main.row(R.id.rcVw_QrCode_assistant, "Uncle Majid").findViewById<View>(R.id.view_shadow).visibility == View.VISIBLE })
    }

    @Test
    fun anIncomingRequestLinksOnlyTheAcceptedStudents() {
        val main = assistantsTab()
        main.row(R.id.rcVw_requests_assistant, "Faisal Father").findViewById<View>(R.id.txt_view_request).performClick()
        assertTrue(main.reaches(R.id.assistantRequestDetailsFragment, R.id.main_nav_host_mfragment))
        assertTrue(idleUntil { main.rows(R.id.rcVw_students).size == 2 })
        assertEquals("Faisal Father | (1000000020)", main.textOf(R.id.txt_name_assistant))
        main.rows(R.id.rcVw_students).first { it.text(R.id.txt_name_student) == "Lina Parent" }.findViewById<View>(R.id.switch_student).performClick()
        main.click(R.id.btn_approve)

        assertTrue(main.reaches(R.id.chooseAssistantFragment, R.id.main_nav_host_mfragment))
        assertEquals(listOf(1, 20), parentsOf(1))
        assertEquals(listOf(1), parentsOf(2))
        assertTrue(api.list("helper_requests").none { it.asJsonObject.int("parent_id") == 1 })
        assertTrue(idleUntil { main.names(R.id.rcVw_second_parent) == listOf("Faisal Father", "Rami Second") })
        idleUntil(2) { false }
        assertFalse(ShadowToast.showedToast(main.getString(R.string.server_error)))
    }

    @Test
    fun anAssistantsStudentsAreSwitchedEditedAndTheAssistantDeleted() {
        val main = assistantsTab()
        main.row(R.id.rcVw_active_assistant, "Ali Assistant").performClick()
        assertTrue(main.reaches(R.id.viewAssistantFragment, R.id.main_nav_host_mfragment))
        assertTrue(idleUntil { main.rows(R.id.rcVw_students).size == 2 })
        main.rows(R.id.rcVw_students).first { it.text(R.id.txt_name_student) == "Lina Parent" }.findViewById<View>(R.id.switch_student).performClick()
        assertTrue(idleUntil { main.textOf(R.id.txt_phone_students) == "+966500000022 | 1 Students" })
        assertEquals(listOf(1), studentsOf(22))

        main.click(R.id.btn_edit)
        dialogWith(R.id.rcVw_students).apply { tick("Lina Parent", "Yusuf Parent") }.click(R.id.btn_confirm)
        assertTrue(idleUntil { main.textOf(R.id.txt_phone_students) == "+966500000022 | 2 Students" })
        assertEquals(listOf(2, 3), studentsOf(22))

        main.click(R.id.btn_delete)
        dialogWith(R.id.btn_delete).click(R.id.btn_delete)
        assertTrue(main.reaches(R.id.chooseAssistantFragment, R.id.main_nav_host_mfragment))
        assertEquals(null, assistant(22))
        assertTrue(idleUntil { main.names(R.id.rcVw_notActive_assistant) == listOf("Basma Assistant") && main.names(R.id.rcVw_active_assistant).isEmpty() })
    }

    /** Add assistant → an app user → a Saudi phone, looked up; the lookup dialog. */
    private fun MainActivity.findAppUserByPhone(phone: String): Dialog {
        click(R.id.add_helper_btn_choose_helper)
        dialogWith(R.id.btn_app_user).click(R.id.btn_app_user)
        val find = dialogWith(R.id.ed_txt_phone_assistant)
        find.findViewById<CountryCodePicker>(R.id.country_code).setCountryForPhoneCode(966)
        find.findViewById<EditText>(R.id.ed_txt_phone_assistant).setText(phone)
        find.click(R.id.btn_continue)
        return find
    }

    @Test
    fun anAppUserFoundByPhoneIsAddedAsAssistantAndAnUnknownPhoneIsNot() {
        val main = assistantsTab()
        val find = main.findAppUserByPhone("500000029")
        val wrong = dialogWith(R.id.txt_title_dialog)
        assertTrue(wrong.texts().contains("txt_title_dialog: " + main.getString(R.string.doest_account_bluride)))
        wrong.click(R.id.btn_close)

        find.findViewById<EditText>(R.id.ed_txt_phone_assistant).setText("500000024")
        find.click(R.id.btn_continue)
        val found = dialogWith(R.id.btn_add_assistant_app)
        assertTrue(idleUntil { found.texts().contains("txt_name_assistant: Nabil Newcomer") })
        found.click(R.id.btn_add_assistant_app)
        val select = dialogWith(R.id.rcVw_students)
        select.tick("Adam Parent", "Yusuf Parent")
        select.click(R.id.btn_confirm)
        dialogWith(R.id.btn_close).click(R.id.btn_close)

        assertTrue(idleUntil { main.names(R.id.rcVw_active_assistant) == listOf("Ali Assistant", "Nabil Newcomer") })
        assertEquals(listOf(1, 3), studentsOf(24))
        assertEquals("Active | 2 Students", main.row(R.id.rcVw_active_assistant, "Nabil Newcomer").text(R.id.txt_status_noStudent_assistant))
    }

    @Test
    fun aOneTimeAssistantByNameGetsItsQrCode() {
        val main = assistantsTab()
        main.click(R.id.add_helper_btn_choose_helper)
        dialogWith(R.id.btn_one_time).click(R.id.btn_one_time)
        val name = dialogWith(R.id.ed_txt_name_assistant)
        name.findViewById<EditText>(R.id.ed_txt_name_assistant).setText("Grandpa Saleh")
        name.click(R.id.btn_continue)
        dialogWith(R.id.txt_edit).click(R.id.txt_edit)
        dialogWith(R.id.rcVw_students).apply { tick() }.click(R.id.btn_confirm)
        dialogWith(R.id.btn_create_qr).click(R.id.btn_create_qr)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "The student ids field is required." })

        dialogWith(R.id.txt_edit).click(R.id.txt_edit)
        dialogWith(R.id.rcVw_students).apply { tick("Lina Parent") }.click(R.id.btn_confirm)
        dialogWith(R.id.btn_create_qr).click(R.id.btn_create_qr)
        val card = dialogWith(R.id.txt_name_qr)
        assertEquals("QR name (Grandpa Saleh)", card.findViewById<TextView>(R.id.txt_name_qr).text.toString())
        assertEquals("1 students", card.findViewById<TextView>(R.id.txt_no_student).text.toString())
        assertEquals(listOf(2), api.find("qr_codes", 3)!!.getAsJsonArray("student_ids").map { it.asInt })

        // meanwhile another parent asks to be an assistant for Adam, as the students screen does
        api.userByPhone("+966", "500000010")!!.addProperty("token", "layla")
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("blueride.api.url") + "v2/user/helper-requests")
            .header("Authorization", "Bearer layla")
            .post(FormBody.Builder().add("student_id", "1").add("parent_id", "1").add("request_type", "helper").build()).build()).execute().close()
        card.click(R.id.img_close)
        assertTrue(idleUntil { main.names(R.id.rcVw_QrCode_assistant) == listOf("Uncle Majid", "Driver Sami", "Grandpa Saleh") })
        assertTrue(idleUntil { main.names(R.id.rcVw_requests_assistant) == listOf("Faisal Father", "Layla Parent") })
    }

    @Test
    fun anActiveAssistantWithoutStudentsIsGivenSome() {
        assistant(22)!!.add("students", JsonArray())
        val main = assistantsTab()
        val ali = main.row(R.id.rcVw_active_assistant, "Ali Assistant")
        assertEquals("Active | 0 Students", ali.text(R.id.txt_status_noStudent_assistant))
        ali.findViewById<View>(R.id.btn_add_student).performClick()
        dialogWith(R.id.rcVw_students).apply { tick("Adam Parent") }.click(R.id.btn_confirm)
        assertTrue(idleUntil { main.row(R.id.rcVw_active_assistant, "Ali Assistant").text(R.id.txt_status_noStudent_assistant) == "Active | 1 Students" })
        assertEquals(listOf(1), studentsOf(22))
        assertFalse(main.row(R.id.rcVw_active_assistant, "Ali Assistant").findViewById<View>(R.id.btn_add_student).isShown)
    }

    @Test
    fun aUserIsAskedAsSecondParentUnlessOneselfOrAStudentWithTwoParents() {
        val main = assistantsTab()
        fun add(nationalId: String, how: Int, student: String): Dialog {
            main.click(R.id.add_helper_btn_choose_helper)
            dialogWith(R.id.btn_app_user).click(R.id.btn_app_user)
            val find = dialogWith(R.id.ed_txt_national_id_assistant)
            find.findViewById<EditText>(R.id.ed_txt_national_id_assistant).setText(nationalId)
            find.click(R.id.btn_continue)
            dialogWith(how).click(how)
            return dialogWith(R.id.rcVw_students).apply { tick(student); click(R.id.btn_confirm) }
        }
        val self = add("1000000001", R.id.btn_add_assistant_app, "Adam Parent")
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "User Cannot Assign himself as helper" })
        self.click(R.id.btn_cancel)

        add("1000000024", R.id.btn_second_parent, "Yusuf Parent")
        val refused = dialogWith(R.id.btn_close)
        assertEquals(main.getString(R.string.student_has_already_two_parent), refused.findViewById<TextView>(R.id.txt_title_dialog).text)
        refused.click(R.id.btn_close)
        assertTrue(api.list("helper_requests").none { it.asJsonObject.int("parent_id") == 24 })

        add("1000000024", R.id.btn_second_parent, "Adam Parent")
        assertEquals(main.getString(R.string.parent_added_successfully), dialogWith(R.id.btn_close).findViewById<TextView>(R.id.txt_title_dialog).text)
        val request = api.list("helper_requests").map { it.asJsonObject }.single { it.int("parent_id") == 24 }
        assertEquals("father" to listOf(1), request.str("request_type") to request.getAsJsonArray("student_ids").map { it.asInt })
        assertEquals(listOf(1), parentsOf(1))
    }

    @Test
    fun aDialogShownWhenThePhoneTurnsClosesAndTheTabWorksOn() {
        assistant(22)!!.add("students", JsonArray())
        var main = assistantsTab()
        fun turnWith(dialogView: Int) {
            main = turnPhoneWith(dialogView)
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.chooseAssistantFragment
            assertTrue(idleUntil { main.names(R.id.rcVw_active_assistant).isNotEmpty() })
        }
        fun openAli() {
            main.row(R.id.rcVw_active_assistant, "Ali Assistant").performClick()
            assertTrue(main.reaches(R.id.viewAssistantFragment, R.id.main_nav_host_mfragment))
        }
        main.row(R.id.rcVw_active_assistant, "Ali Assistant").findViewById<View>(R.id.img_qr_assistant).performClick()
        turnWith(R.id.txt_nationalId_assistant)
        main.row(R.id.rcVw_QrCode_assistant, "Uncle Majid").findViewById<View>(R.id.img_qr_assistant).performClick()
        dialogWith(R.id.btn_share).click(R.id.btn_share)
        turnWith(R.id.img_whatsApp)
        main.row(R.id.rcVw_active_assistant, "Ali Assistant").findViewById<View>(R.id.btn_add_student).performClick()
        turnWith(R.id.rcVw_students)

        main.click(R.id.add_helper_btn_choose_helper)
        dialogWith(R.id.btn_one_time).click(R.id.btn_one_time)
        dialogWith(R.id.ed_txt_name_assistant).findViewById<EditText>(R.id.ed_txt_name_assistant).setText("Grandpa Saleh")
        dialogWith(R.id.ed_txt_name_assistant).click(R.id.btn_continue)
        dialogWith(R.id.txt_edit).click(R.id.txt_edit)
        turnWith(R.id.rcVw_students)

        main.findAppUserByPhone("500000024")
        dialogWith(R.id.btn_add_assistant_app).click(R.id.btn_add_assistant_app)
        turnWith(R.id.rcVw_students)

        openAli()
        main.click(R.id.btn_edit)
        turnWith(R.id.rcVw_students)
        openAli()
        main.click(R.id.btn_delete)
        turnWith(R.id.btn_delete)
        openAli()
        main.click(R.id.btn_delete)
        dialogWith(R.id.btn_delete).click(R.id.btn_delete)
        assertTrue(main.reaches(R.id.chooseAssistantFragment, R.id.main_nav_host_mfragment))
        assertEquals(null, assistant(22))
    }

    @Test
    fun aParentWithNoneSeesTheEmptyState() {
        val main = assistantsTab("500000011") { it.findViewById<View>(R.id.empty_state_assistant).isShown }
        assertEquals(listOf("app_bar_title: Helpers", "add_helper_btn_choose_helper: Add assistant"),
            visibleTexts(main.findViewById(R.id.main_nav_host_mfragment)))
    }
}
