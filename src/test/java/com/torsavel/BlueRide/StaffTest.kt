/*
 * Tests the staff side of the app from end to end. Private helpers add students to the API
 * replacement, act as other accounts' phones over HTTP through OkHttp, and drive MainActivity's
 * lists, dialogs, tabs and scanner results. StaffTest covers the teacher's and supervisor's
 * request queues, search, QR-made requests and delegation; ClassesTest covers class attendance;
 * GuardTest covers the guard's home, manual check and QR matching. Requests start from a Phone
 * logged in as a parent or helper, toTheGate carries them through teacher and supervisor delivery,
 * and assertions read both the screens and the replacement's records.
 */
package com.torsavel.BlueRide

import android.Manifest.permission.CAMERA
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torsavel.BlueRide.stubs.BlueRideApi
import com.torsavel.BlueRide.stubs.activeRequestOf
import com.torsavel.BlueRide.stubs.int
import com.torsavel.BlueRide.stubs.statusOf
import com.torsavel.BlueRide.stubs.str
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** New children of Sara's in class 1-A, as the school has them on record. */
private fun BlueRideApi.pupils(vararg names: String): List<Int> = names.map { name ->
    JsonObject().apply {
        // Each new student takes the replacement's next students id, so the ids follow whatever
        // the seed data already holds.
        addProperty("id", nextId("students"))
        addProperty("name", name)
        addProperty("school_id", 1)
        addProperty("class_id", 1)
        addProperty("school_confirmed", 1)
        // The parents array holds user id 1, which links every added student to that account.
        add("parents", JsonArray().apply { add(1) })
        // Adding the record to the live students list lets the replacement's next responses
        // include it; the id is then read back from the same object.
        list("students").add(this)
    }.int("id")
}

/** Another user's phone: its app logged in through the replacement, sending what its screens send. */
private class Phone(phone: String) {
    /**
     * The base URL comes from a system property, and the !! fails at once if the test setup did
     * not set it.
     */
    private val url = System.getProperty("blueride.api.url")!!
    private var token: String? = null

    init {
        // Logging in from init means a Phone is authenticated as soon as it exists. token is still
        // null during this first send, so the login goes without an Authorization header. Every
        // account is logged in with the same password.
        token = JsonParser.parseString(send("POST", "login", form("country_code" to "+966", "phone" to phone, "password" to "Secret123")))
            .asJsonObject.str("token")
    }

    fun send(method: String, path: String, body: RequestBody? = null): String {
        // The Bearer header is added only once a token is held.
        val request = Request.Builder().url(url + path).method(method, body).apply { token?.let { header("Authorization", "Bearer $it") } }
        // A new client serves each call. The body is returned as a string whatever the status
        // code, and use closes the response.
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** The parent's app asks for the pickup of the students at school 1's main gate, then says it arrived for some. */
    fun askPickup(students: List<Int>, arrived: List<Int> = students) {
        // Each student becomes one item at school 1, gate 1; an empty list sends an empty requests
        // array.
        val items = students.joinToString(",") { """{"student_id":$it,"school_id":1,"gate_id":1}""" }
        send("POST", "v2/requests", """{"type":"flow","requests":[$items]}""".toRequestBody("application/json".toMediaType()))
        // An empty arrived list skips the arrive call, so the requests stay asked but not arrived.
        // Students left out of arrived stay in that state too.
        if (arrived.isNotEmpty()) send("PUT", "v2/requests/guardian/arrive", form(*arrived.map { "student_ids[]" to "$it" }.toTypedArray()))
    }
}

/**
 * Fields keep their order and may repeat, which is how several student_ids[] pairs are sent.
 */
private fun form(vararg fields: Pair<String, String>): RequestBody = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()

private fun MainActivity.list(id: Int): RecyclerView = findViewById(id)

/**
 * Scrolling gets the row bound; the wait lets layout create its view holder, and the final !!
 * throws if it never appears.
 */
private fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

private fun MainActivity.tab(id: Int) {
    findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = id
    // Unlike MainTest's tab, this one also asserts that the destination is reached.
    assertTrue(reaches(id, R.id.main_nav_host_mfragment))
}

/**
 * Requiring ": " before the text matches an entry whose shown text is the given one, not any text
 * that merely ends with it.
 */
private fun MainActivity.shows(text: String) = idleUntil { visibleTexts(window.decorView).any { it.endsWith(": $text") } }

/**
 * Gives the nav host's NavController so tests can inspect the back stack.
 */
private fun MainActivity.navHost() = (supportFragmentManager.findFragmentById(R.id.main_nav_host_mfragment) as NavHostFragment).navController

/** The dialog showing this view, once it shows. */
private fun dialogWith(id: Int): Dialog {
    // Takes the last shown dialog that is still showing and has this view on screen, so dismissed
    // dialogs are skipped.
    fun showing() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id)?.isShown == true }
    assertTrue(idleUntil { showing() != null })
    return showing()!!
}

/** What the camera reads, handed back as zxing's scanner activity delivers it. */
private fun MainActivity.scan(code: String) {
    // Waits until an activity was started for a result, then hands the code back in the
    // SCAN_RESULT extra.
    assertTrue(idleUntil { shadowOf(this).peekNextStartedActivityForResult() != null })
    deliverResult(Intent().putExtra("SCAN_RESULT", code))
}

// QUEUE, PENDING, SEARCH, READQR, DELEGATE: a teacher's and a supervisor's request queues against the API replacement
class StaffTest : AppTest() {

    @Test
    fun theTeacherSeesTheParentsRequestsPageByPageAndSendsOneOut() {
        // Six new students while the queue's first page holds five, so the sixth appears only
        // after the list scrolls to its end.
        val kids = api.pupils("Kid One", "Kid Two", "Kid Three", "Kid Four", "Kid Five", "Kid Six")
        Phone("500000001").askPickup(kids)
        val main = mainAs("500000003")
        val list = main.list(R.id.rcVwNewRequests)
        assertTrue(idleUntil { list.adapter!!.itemCount == 5 })
        list.smoothScrollToPosition(4)
        // Scrolling to the last row loads the next page; the header then counts 6, formatted with
        // two leading spaces.
        assertTrue(idleUntil { main.textOf(R.id.all_type) == main.getString(R.string.all, "  6") })
        assertEquals(6, list.adapter!!.itemCount)

        // Delivering the first row takes it out of the list, so 6 rows become 5, and a toast
        // confirms it.
        list.row(0).findViewById<View>(R.id.deliverBtnRequestItem).performClick()
        assertTrue(idleUntil { list.adapter!!.itemCount == 5 && ShadowToast.getTextOfLatestToast() == main.getString(R.string.delivered_title) })
        // On the replacement the delivered student's status is 3 while the next student's stays 2.
        assertEquals(3, api.activeRequestOf(kids[0])!!.statusOf(kids[0]))
        assertEquals(2, api.activeRequestOf(kids[1])!!.statusOf(kids[1]))

        // Leaving the tab and coming back reloads the queue, whose header must now count 5.
        main.tab(R.id.newPendingRequestsFragment)
        main.tab(R.id.newRequestsFragment)
        assertTrue(idleUntil(3) { list.adapter!!.itemCount == 5 && main.textOf(R.id.all_type) == main.getString(R.string.all, "  5") })
    }

    @Test
    fun theSupervisorsGetReadyListFiltersLateRequests() {
        // Students 1 and 2 are asked for but only student 2 is marked arrived; its request is then
        // flagged late directly in the replacement's data.
        Phone("500000001").askPickup(listOf(1, 2), arrived = listOf(2))
        api.activeRequestOf(2)!!.addProperty("is_late", 1)
        val main = mainAs("500000004")
        main.tab(R.id.newPendingRequestsFragment)
        val list = main.list(R.id.rc_vw_new_pending_requests)
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        // The hurry-up label counts the single late request.
        assertEquals(main.getString(R.string.hurry_up, "  1"), main.textOf(R.id.hurry_up_pending_type))
        main.click(R.id.hurry_up_pending_type)
        // Tapping the label filters the list down to that late request.
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 })
        assertEquals("Lina Parent", list.row(0).findViewById<TextView>(R.id.nameStudent).text)
    }

    @Test
    fun searchingFindsAStudentsRequestAndSendsItOut() {
        Phone("500000001").askPickup(listOf(1, 2))
        val main = mainAs("500000003")
        assertTrue(idleUntil { main.list(R.id.rcVwNewRequests).adapter!!.itemCount == 2 })
        // Tapping the search field opens a separate search screen instead of filtering in place.
        main.click(R.id.searchViewNewRequests)
        assertTrue(main.reaches(R.id.searchRequestsFragment, R.id.main_nav_host_mfragment))
        val search = main.findViewById<SearchView>(R.id.searchView)
        val found = main.list(R.id.searchRequestsRecyclerView)
        search.setQuery("adam", false)
        assertTrue(idleUntil { found.isShown && found.adapter!!.itemCount == 1 })
        // An empty query hides the results and shows the empty-list text.
        search.setQuery("", false)
        assertTrue(idleUntil { !found.isShown && main.findViewById<View>(R.id.empty_list_text).isShown })

        search.setQuery("Lina", false)
        assertTrue(idleUntil { found.isShown && found.adapter!!.itemCount == 1 })
        assertEquals("Lina Parent", found.row(0).findViewById<TextView>(R.id.student_name_teacher_home).text)
        // Delivering from the results must move student 2's record to status 3.
        found.row(0).findViewById<View>(R.id.deliverBtnRequestItem).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.delivered_title) })
        assertEquals(3, api.activeRequestOf(2)!!.statusOf(2))
        // Back returns to the queue, which then holds only the one request that was not delivered.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.reaches(R.id.newRequestsFragment, R.id.main_nav_host_mfragment))
        assertTrue(idleUntil { main.list(R.id.rcVwNewRequests).adapter!!.itemCount == 1 })
    }

    @Test
    fun aScannedParentsQrMakesARequestForTheChosenStudents() {
        // Granting the camera permission first lets the QR screen start the scanner.
        shadowOf(app()).grantPermissions(CAMERA)
        val main = mainAs("500000003")
        main.click(R.id.action_button)
        assertTrue(main.reaches(R.id.qrFragment, R.id.main_nav_host_mfragment))
        // A code the app cannot use shows the error modal with that fixed title; closing it
        // returns to scanning.
        main.scan("nope")
        assertEquals("This QR code is not valid.", dialogWith(R.id.main_title_error_modal).findViewById<TextView>(R.id.main_title_error_modal).text)
        dialogWith(R.id.close_btn_error_modal).findViewById<View>(R.id.close_btn_error_modal).tap()

        // This code resolves to the parent account whose name the matching screen then shows.
        main.scan("user-1-v1")
        assertTrue(main.reaches(R.id.staffMatchingFragment, R.id.main_nav_host_mfragment))
        assertEquals("Sara Parent", main.textOf(R.id.parent_name_matching_staff))
        val ready = main.list(R.id.ready_student_rv_matching_staff)
        assertTrue(idleUntil { ready.adapter?.itemCount == 1 })
        // Delivering with no student selected only shows the no-students toast.
        main.click(R.id.deliver_btn_matching_staff)
        assertEquals(main.getString(R.string.toast_no_students), ShadowToast.getTextOfLatestToast())
        // Selecting the one ready row and delivering creates a request for student 1 with picker 1
        // and status 2.
        ready.row(0).performClick()
        main.click(R.id.deliver_btn_matching_staff)
        assertTrue(main.reaches(R.id.newRequestsFragment, R.id.main_nav_host_mfragment))
        val request = api.activeRequestOf(1)!!
        assertEquals(1, request.int("picker_id"))
        assertEquals(2, request.statusOf(1))
    }

    /**
     * Opens the floating menu and its delegate action, waits for the two staff rows, then taps the
     * one with this name. first throws if no row has the name.
     */
    private fun MainActivity.delegateTo(name: String) {
        click(R.id.floating_action_new_requests)
        click(R.id.floating_action_delegate_new_requests)
        val staff = list(R.id.rcVwDialogDelegateStaff)
        assertTrue(idleUntil { staff.adapter!!.itemCount == 2 })
        (0 until 2).map { staff.row(it) }.first { it.findViewById<TextView>(R.id.txt_item_delegate).text == name }.tap()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == getString(R.string.toast_deleagation_created) })
    }

    /**
     * Joins the visible texts of the pending, accepted and rejected banners; an empty list means
     * no banner is up.
     */
    private fun MainActivity.banner() = visibleTexts(findViewById(R.id.pendingLayout)) + visibleTexts(findViewById(R.id.acceptLayout)) +
        visibleTexts(findViewById(R.id.rejectLayout))

    /**
     * Reads a delegation's status straight from the replacement's record by id.
     */
    private fun delegation(id: Int) = api.find("delegations", id)!!.str("status")

    @Test
    fun aTeacherDelegatesTheDutyAndTheOtherAccepts() {
        val tariq = mainAs("500000003")
        tariq.delegateTo("Tamer Teacher")
        // The sender sees the pending banner; cancelling clears it and marks delegation 1
        // canceled.
        assertTrue(idleUntil { "txtDescDelegate: Your delegation request to Tamer Teacher is waiting for approval." in tariq.banner() })
        tariq.click(R.id.btnCancelRequest)
        assertTrue(idleUntil { tariq.banner().isEmpty() })
        assertEquals("canceled", delegation(1))
        // The second request gets id 2 and stays pending for the receiver.
        tariq.delegateTo("Tamer Teacher")
        tariq.finish()

        // Account 500000009 receives it; approving clears the banner and marks delegation 2
        // accepted.
        val tamer = mainAs("500000009")
        assertTrue(idleUntil { "txtDescDelegate: You have a new delegation request from Tariq Teacher" in tamer.banner() })
        tamer.click(R.id.btnApproveRequest)
        assertTrue(idleUntil { tamer.banner().isEmpty() && delegation(2) == "accepted" })
        tamer.finish()

        // Logging in again as the sender shows the accepted banner and the accepted layout.
        val again = mainAs("500000003")
        assertTrue(idleUntil { "txt_desc_delegate_accept: Tamer Teacher accepted your delegation request." in again.banner() })
        assertTrue(again.findViewById<View>(R.id.layout_delegation_accepted).isShown)
        again.click(R.id.floating_action_new_requests)
        again.click(R.id.floating_delegation_requests)
        assertTrue(again.reaches(R.id.delegationRequestsFragment, R.id.main_nav_host_mfragment))
        val rows = again.list(R.id.rcVw_new_delegation_requests)
        assertTrue(idleUntil { rows.adapter!!.itemCount == 2 })
        // The delegation list shows the accepted request above the canceled one.
        assertEquals(listOf("Accepted", "Canceled"), (0 until 2).map { rows.row(it).findViewById<TextView>(R.id.txtTypeDelegate).text.toString() })
    }

    @Test
    fun aCanceledOrDeclinedDelegationReachesBothSides() {
        // The sender acts over HTTP here, so only the receiver's app is on screen.
        val tariq = Phone("500000003")
        // Each call delegates to user 9 as teacher at school 1 and makes a new delegation.
        fun delegate() = tariq.send("POST", "school/1/delegation", form("to_user" to "9", "role_type" to "teacher"))
        delegate()
        val tamer = mainAs("500000009")
        // The receiver must be subscribed to alert_user_9 before the cancel is sent, or it could
        // miss it.
        assertTrue(idleUntil { tamer.findViewById<View>(R.id.btnApproveRequest).isShown && api.pusher.subscribed("alert_user_9") })
        // Deleting delegation 1 over HTTP must clear the receiver's banner live.
        tariq.send("DELETE", "school/1/delegation/1")
        assertTrue(idleUntil { tamer.banner().isEmpty() })

        delegate()
        assertTrue(idleUntil { tamer.findViewById<View>(R.id.btnDeclineRequest).isShown })
        // Declining marks delegation 2 rejected and clears the banner.
        tamer.click(R.id.btnDeclineRequest)
        assertTrue(idleUntil { tamer.banner().isEmpty() && delegation(2) == "rejected" })
        tamer.finish()

        val sender = mainAs("500000003")
        // The sender's next login shows the rejection; pressing done clears it, and every alert of
        // user 3 must then be read.
        assertTrue(idleUntil { "txtDescDelegateReject: Tamer Teacher rejected your delegation request." in sender.banner() })
        sender.click(R.id.btnDoneReject)
        assertTrue(idleUntil { sender.banner().isEmpty() && api.list("alerts").all { it.asJsonObject.int("user_id") != 3 || it.asJsonObject.int("is_read") == 1 } })
    }
}

/** Sara's app asks for the students and arrives; the teacher and the supervisor send them on to the gate. */
private fun toTheGate(students: List<Int>, sara: Phone = Phone("500000001")) {
    // The parent account asks for all the students and marks them arrived.
    sara.askPickup(students)
    val ids = students.map { "student_ids[]" to "$it" }.toTypedArray()
    // The same student_ids[] form goes to the teacher's deliver call first, then the supervisor's.
    Phone("500000003").send("PUT", "requests/teacher_deliver", form(*ids))
    Phone("500000004").send("PUT", "requests/supervisor_deliver", form(*ids))
}

// CLASSES: a teacher's classes and their attendance against the API replacement
class ClassesTest : AppTest() {

    @Test
    fun aTeacherTakesAClassesAttendanceAndSeesItByStatus() {
        // One extra student puts 2 students in class 1-A against 1 in 1-B.
        api.pupils("Kid One")
        val main = mainAs("500000003")
        main.tab(R.id.allClassesFragment)
        val classes = main.list(R.id.classes_recycler_all_classes)
        assertTrue(idleUntil { classes.adapter?.itemCount == 2 })
        // With no attendance taken yet, each count shows "-" over the class size.
        assertEquals(listOf("1-A: -/2", "1-B: -/1"), (0 until 2).map { classes.row(it) }
            .map { it.findViewById<TextView>(R.id.class_name_all_classes).text.toString() + ": " + it.findViewById<TextView>(R.id.attendance_count_all_classes).text })

        classes.row(0).performClick()
        assertTrue(main.reaches(R.id.editClassAttendanceFragment, R.id.main_nav_host_mfragment))
        val rows = main.list(R.id.students_recyclerView_edit_class_attendance)
        assertTrue(idleUntil { rows.adapter?.itemCount == 2 })
        // Marks the first student absent, then adds a note through its dialog.
        rows.row(0).findViewById<View>(R.id.absent_chip).performClick()
        rows.row(0).findViewById<View>(R.id.note_text).performClick()
        dialogWith(R.id.edit_text_note).apply {
            findViewById<TextView>(R.id.edit_text_note).text = "Dentist"
            findViewById<View>(R.id.save_btn).tap()
        }
        // Submitting returns to the classes list with the success toast and stores today's record
        // for student 1.
        main.click(R.id.submit_button_edit_class_attendance)
        assertTrue(main.reaches(R.id.allClassesFragment, R.id.main_nav_host_mfragment))
        assertEquals(main.getString(R.string.success_update), ShadowToast.getTextOfLatestToast())
        val saved = api.list("attendance").map { it.asJsonObject }.first { it.int("student_id") == 1 && it.str("date") == LocalDate.now().toString() }
        assertEquals(listOf("absent", "Dentist"), listOf(saved.str("status"), saved.str("note")))
        // The parent's own request for today's attendance must also return the absence and the
        // note.
        assertTrue(Phone("500000001").send("GET", "students/1/attendance?date=${LocalDate.now()}").contains("\"absent\"},\"note\":\"Dentist\""))

        val again = main.list(R.id.classes_recycler_all_classes)
        // The class row then counts 1 of 2.
        assertTrue(idleUntil { again.row(0).findViewById<TextView>(R.id.attendance_count_all_classes).text == "1/2" })
        again.row(0).performClick()
        assertTrue(main.reaches(R.id.classAttendanceFragment, R.id.main_nav_host_mfragment))
        val attendance = main.list(R.id.students_recycler_view_class_attendance)
        // both the classes list and this screen fetch the class (three fetches so far): filter once both answers are in
        repeat(3) { while (api.takeRequest().path != "/api/classes/1/attendance") continue }
        assertTrue(idleUntil { attendance.adapter?.itemCount == 2 })
        // A condition that never holds only lets the app run until the limit 1 runs out, before
        // the filter is tapped.
        idleUntil(1) { false }
        // The absent filter keeps only the absent student, whose row shows the note and the
        // status.
        main.click(R.id.absent_type)
        assertTrue(idleUntil { attendance.adapter?.itemCount == 1 })
        assertEquals(listOf("note_text: Dentist", "status_title_class_attendance: Absent", "student_name_class_attendance: Adam Parent"),
            visibleTexts(attendance.row(0)).sorted())

        main.click(R.id.edit_btn_class_attendance)
        assertTrue(main.reaches(R.id.editClassAttendanceFragment, R.id.main_nav_host_mfragment))
        // Marking all absent asks for confirmation naming 2 students and class 1-A.
        main.click(R.id.all_absent_btn)
        assertEquals(main.getString(R.string.attendance_confirmation_title, "2", "1-A"),
            dialogWith(R.id.main_title_success_modal).findViewById<TextView>(R.id.main_title_success_modal).text)
    }
}

// GUARD: the security guard's home, manual check and QR matching against the API replacement
class GuardTest : AppTest() {

    @Test
    fun theGuardHomeListsTheRequestsAtTheGateAndLoadsMore() {
        // One of six new students reaches the gate before the guard logs in; the other five arrive
        // afterwards.
        val kids = api.pupils("Kid One", "Kid Two", "Kid Three", "Kid Four", "Kid Five", "Kid Six")
        toTheGate(kids.take(1))
        val main = mainAs("500000005")
        val list = main.list(R.id.requests_recycler_view_guard_home)
        // The guard must be subscribed to request_event_5 before the later arrivals, so it hears
        // them.
        assertTrue(idleUntil { list.adapter!!.itemCount == 1 && api.pusher.subscribed("request_event_5") })
        toTheGate(kids.drop(1))
        // The later arrivals bring up a load-more button; pressing it loads a first page of five,
        // and scrolling to its end brings the sixth.
        assertTrue(idleUntil { main.findViewById<View>(R.id.load_more_btn_guard).isShown })
        main.click(R.id.load_more_btn_guard)
        assertTrue(idleUntil { list.adapter!!.itemCount == 5 })
        list.smoothScrollToPosition(4)
        assertTrue(idleUntil { list.adapter!!.itemCount == 6 })
        // the end reached with no page left, the list pulled down from its top is still loaded again
        for (position in listOf(5, 0)) list.smoothScrollToPosition(position).also { idleUntil(1) { false } }
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refresh_guard)
        // a pull shows the spinner and, once its animation has drawn, calls the listener
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh stops the spinner and drops the list back to a first page of five.
        assertTrue(idleUntil { !refresh.isRefreshing && list.adapter!!.itemCount == 5 })

        // Back on the home screen keeps the activity open and stays on guardHome.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(!main.isFinishing && main.destination(R.id.main_nav_host_mfragment) == R.id.guardHome)
    }

    @Test
    fun aManualCheckDeliversTheRequestsStudentsAtTheGate() {
        // Students 1 and 2 at the gate make two rows on the guard's home.
        toTheGate(listOf(1, 2))
        val main = mainAs("500000005")
        val list = main.list(R.id.requests_recycler_view_guard_home)
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        list.row(0).performClick()
        assertTrue(main.reaches(R.id.guardManualCheckFragment, R.id.main_nav_host_mfragment))
        assertTrue(main.shows("Sara Parent"))
        // Cancelling the check returns to the home screen with no entry left below it on the back
        // stack.
        main.click(R.id.cancel_btn_matching)
        assertTrue(main.reaches(R.id.guardHome, R.id.main_nav_host_mfragment))
        assertEquals(null, main.navHost().previousBackStackEntry)

        val home = main.list(R.id.requests_recycler_view_guard_home)
        assertTrue(idleUntil { home.adapter!!.itemCount == 2 })
        home.row(1).performClick()
        assertTrue(main.reaches(R.id.guardManualCheckFragment, R.id.main_nav_host_mfragment))
        // The second row's check has one ready student; delivering returns home with the deliver
        // toast.
        assertTrue(idleUntil { main.list(R.id.ready_student_rv_matching).adapter?.itemCount == 1 })
        assertTrue(main.shows("Lina Parent"))
        main.click(R.id.deliver_btn_matching)
        assertTrue(main.reaches(R.id.guardHome, R.id.main_nav_host_mfragment))
        assertEquals(main.getString(R.string.message_deliver), ShadowToast.getTextOfLatestToast())
        // Afterwards student 1's status reads 4 and student 2's reads 5, and one row is left on
        // the home screen.
        assertEquals(listOf(4, 5), listOf(1, 2).map { api.activeRequestOf(it)!!.statusOf(it) })
        assertTrue(idleUntil { main.list(R.id.requests_recycler_view_guard_home).adapter!!.itemCount == 1 })
    }

    @Test
    fun aScannedParentsQrDeliversTheChosenStudentsAtTheGate() {
        shadowOf(app()).grantPermissions(CAMERA)
        val sara = Phone("500000001")
        // The same parent sends student 1 through to the gate, while student 2 is only asked for.
        toTheGate(listOf(1), sara)
        sara.askPickup(listOf(2))
        val main = mainAs("500000005")
        main.click(R.id.fab_qr_scan)
        // A code for an account with no request at the gate shows the no-requests modal.
        main.scan("user-11-v1")
        dialogWith(R.id.main_title_success_modal).apply {
            assertEquals(main.getString(R.string.no_requests), findViewById<TextView>(R.id.main_title_success_modal).text)
            findViewById<View>(R.id.close_btn_success_modal).tap()
        }

        main.scan("user-1-v1")
        assertTrue(main.reaches(R.id.matchingFragment, R.id.main_nav_host_mfragment))
        // Student 2 is shown as still with the teacher, and only student 1's row is ready.
        assertTrue(main.shows("Lina Parent") && main.shows(main.getString(R.string.with_Teacher)))
        val ready = main.list(R.id.ready_student_rv_matching)
        assertTrue(idleUntil { ready.adapter?.itemCount == 1 })
        ready.row(0).performClick()
        main.click(R.id.deliver_btn_matching)
        assertTrue(main.reaches(R.id.guardHome, R.id.main_nav_host_mfragment))
        // Delivering moves student 1 to 5 and leaves student 2 at 2, so the home list ends up
        // empty.
        assertEquals(listOf(5, 2), listOf(1, 2).map { api.activeRequestOf(it)!!.statusOf(it) })
        assertTrue(idleUntil { main.findViewById<View>(R.id.empty_list_guard_home).isShown })
    }

    @Test
    fun aHelpersOwnQrDeliversTheStudentsAParentGaveThem() {
        shadowOf(app()).grantPermissions(CAMERA)
        // The request comes from account 500000002, whose own code then finds it at the gate.
        toTheGate(listOf(1), Phone("500000002"))
        val main = mainAs("500000005")
        main.click(R.id.fab_qr_scan)
        main.scan("user-2-v1")
        assertTrue(main.reaches(R.id.matchingFragment, R.id.main_nav_host_mfragment))
        // The matching screen shows both the helper account's name and the student's.
        assertTrue(main.shows("Hadi Helper") && main.shows("Adam Parent"))
        val ready = main.list(R.id.ready_student_rv_matching)
        assertTrue(idleUntil { ready.adapter?.itemCount == 1 })
        ready.row(0).performClick()
        main.click(R.id.deliver_btn_matching)
        assertTrue(main.reaches(R.id.guardHome, R.id.main_nav_host_mfragment))
        // Delivering sets student 1's status to 5.
        assertEquals(5, api.activeRequestOf(1)!!.statusOf(1))
    }
}
