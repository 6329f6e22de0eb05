/*
 * Robolectric tests that drive MainActivity's Students tab through the bottom navigation and then
 * check both the screens and the records held by the shared api stub. Private helpers search for
 * exact texts in the activity window and in the latest showing dialog, climb from a matched text
 * up to its RecyclerView row, and assert navigation on the main nav host. Each test logs in with a
 * phone number through mainAs, and the tests expect different students for different numbers.
 * State shared across steps includes api.failing, the stub's students and helper_requests lists,
 * the betaSchools default in FirebaseRemoteConfig and UserManager.showUpdate.
 */
package com.torsavel.BlueRide

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.stubs.ids
import com.torsavel.BlueRide.stubs.int
import com.torsavel.BlueRide.stubs.str
import com.torsavel.BlueRide.stubs.students
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// STUDENTS, ADDSTUDENT, SPROFILE, REPORT, VERIFY: the Students tab against the API replacement
class StudentsTest : AppTest() {

    /**
     * Logs in as the user with this phone, switches the bottom navigation to the Students
     * destination, and fails the test at once unless the nav host reaches it.
     */
    private fun studentsTab(phone: String): MainActivity {
        val main = mainAs(phone)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.studentsFragment
        assertTrue(main.reaches(R.id.studentsFragment, R.id.main_nav_host_mfragment))
        return main
    }

    /** The activity's window and the dialog or sheet open over it. */
    private fun MainActivity.windows() = listOfNotNull(window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /**
     * Passes only when some string from visibleTexts, in either window, ends with a colon, a space
     * and the given text, so the match is on the tail of each entry and not on equality; the
     * Boolean returned is whatever idleUntil returns for that condition.
     */
    private fun MainActivity.shows(text: String) = idleUntil { windows().any { w -> visibleTexts(w).any { it.endsWith(": $text") } } }

    /**
     * Searches depth first in child index order and returns the first TextView whose whole text
     * equals the argument; any other leaf gives null.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** The row of a list that shows the text. */
    private fun MainActivity.row(text: String): View {
        // firstNotNullOf throws when neither window holds the text, so a missing row fails the
        // test here and not at the click.
        var view = windows().firstNotNullOf { it.find(text) }
        // Walks up until the view is a direct child of a RecyclerView, which is the row's item
        // view; for text outside any list, the climb reaches a parent that is not a View and the
        // cast throws.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Clicks the whole item view, so a click listener set on the row fires even when the matched
     * TextView has none.
     */
    private fun MainActivity.tapRow(text: String) = row(text).performClick()

    /** Scrolls the Students tab, once loaded, to its first or second school. */
    private fun MainActivity.toSchool(position: Int) {
        // The combined schools-and-students list must hold exactly two items, one per school,
        // before scrolling; any other count makes the assertion fail.
        val schools = findViewById<RecyclerView>(R.id.schools_and_students_rv)
        assertTrue(idleUntil { schools.adapter?.itemCount == 2 })
        // A RecyclerView only lays out items near the visible range, so a school has to be
        // scrolled to before shows can see its students.
        schools.scrollToPosition(position)
    }

    private fun MainActivity.at(destination: Int) = reaches(destination, R.id.main_nav_host_mfragment)

    /** Sara's add-student screen, once the beta flag (every school in the list) has been read. */
    private fun addStudentForABetaSchool(): MainActivity {
        // Sets the default for betaSchools before the activity starts, so the flag already holds
        // this JSON when it is read; isForAll true with empty schoolIds is, per the KDoc, what
        // marks every school as beta.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("betaSchools" to """{"Android":{"isForAll":true,"schoolIds":[]}}"""))
        val main = studentsTab("500000001")
        assertTrue(main.shows("Lina Parent"))
        main.click(R.id.add_new_student_floating_btn)
        assertTrue(main.at(R.id.addEditStudentFragment))
        // Waits for UserManager.showUpdate, the point the KDoc treats as the beta flag having been
        // read.
        assertTrue(idleUntil { UserManager.showUpdate })
        return main
    }

    /**
     * Null when the field has no error set, which lets callers compare it straight to an expected
     * message.
     */
    private fun MainActivity.fieldError(id: Int) = findViewById<EditText>(id).error?.toString()

    @Test
    fun theTabShowsTheSchoolsStudentsAndOutgoingRequestsOrTheEmptyText() {
        // For this number, the tab lists an outgoing request for Huda awaiting approval, Green
        // Valley School with Lina, and Yusuf only after scrolling to the second school.
        val main = studentsTab("500000001")
        assertTrue(main.shows("Huda Parent"))
        assertTrue(main.shows(main.getString(R.string.waiting_for_parent_approval)))
        assertTrue(main.shows("Green Valley School"))
        assertTrue(main.shows("Lina Parent"))
        main.toSchool(1)
        assertTrue(main.shows("Yusuf Parent"))
        // Finishes the first activity before a second one is opened for another user.
        main.finish()

        val layla = studentsTab("500000010")
        // the students and the outgoing requests come in two answers
        assertTrue(idleUntil { layla.findViewById<View>(R.id.no_students_tv).isShown && layla.findViewById<View>(R.id.layout_requests).visibility == View.GONE })
        // with no school yet, the add form's school row still opens the chooser, which offers to add one
        layla.click(R.id.add_new_student_floating_btn)
        // The add form opens even though this user's list is empty.
        assertTrue(layla.at(R.id.addEditStudentFragment))
        layla.click(R.id.choose_school_edit_text_add_edit_student)
        assertTrue(layla.shows(layla.getString(R.string.lbl_add_new_school)))
    }

    @Test
    fun aServerDownIsToldNotBlank() {
        val main = mainAs("500000001")
        // The failure is switched on after mainAs, so only the loads started by the tab switch
        // below meet the failing stub.
        api.failing = true
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.studentsFragment
        assertTrue(idleUntil { ShadowToast.showedToast("Server Error") })
        // Both the literal "Server Error" toast and the resource string are required, and an empty
        // toast must never have appeared.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.server_error)))
        assertFalse(ShadowToast.showedToast(""))
    }

    /** A photo picked from the gallery and cropped, back on the add / edit form. */
    private fun MainActivity.pickAPhoto() {
        // Read-storage permission is granted before the image button is clicked; the photo from
        // pickedPhoto is then delivered and must land on the crop screen, whose OK returns to the
        // form.
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE)
        click(R.id.add_image_add_edit_student)
        deliverResult(pickedPhoto())
        assertTrue(at(R.id.imageCrop))
        click(R.id.ok_crop)
        assertTrue(at(R.id.addEditStudentFragment))
    }

    /** The student's edit form, opened from the profile once it shows `loaded`, with the name and class filled in. */
    private fun MainActivity.editFromProfile(name: String, loaded: String, className: String) {
        // Goes from the list row to the profile and waits for `loaded` before tapping edit, then
        // waits until the form holds the name and the class text.
        tapRow(name)
        assertTrue(at(R.id.studentsProfileFragment))
        assertTrue(shows(loaded))
        click(R.id.edit_icon_student_profile)
        assertTrue(at(R.id.addEditStudentFragment))
        assertTrue(idleUntil { textOf(R.id.name_add_edit_student) == name && shows(className) })
    }

    @Test
    fun addAStudentToAChosenSchoolThenEditItsName() {
        val main = studentsTab("500000001")
        assertTrue(main.shows("Lina Parent"))
        main.click(R.id.add_new_student_floating_btn)
        assertTrue(main.at(R.id.addEditStudentFragment))
        // Without a choice, the form starts on the first school, Green Valley School.
        assertEquals("Green Valley School", main.textOf(R.id.choose_school_edit_text_add_edit_student))
        main.click(R.id.choose_school_edit_text_add_edit_student)
        assertTrue(main.shows("Blue Hills Academy"))
        main.tapRow("Blue Hills Academy")
        assertTrue(main.shows("KG-A"))
        main.type(R.id.name_add_edit_student, "Sami Parent")
        main.type(R.id.id_number_add_edit_student, "2000000020")
        main.pickAPhoto()
        assertEquals("Blue Hills Academy", main.textOf(R.id.choose_school_edit_text_add_edit_student))
        main.click(R.id.add_student_btn_add_edit_student)
        assertTrue(main.at(R.id.studentsFragment))
        // The stub's last student record is the one just saved; after Blue Hills Academy is
        // picked, the test expects school_id 2.
        val sami = api.students().last()
        assertEquals(listOf("Sami Parent", "2"), listOf(sami.str("name"), sami.int("school_id").toString()))
        main.toSchool(1)
        assertTrue(main.shows("Sami Parent"))

        main.editFromProfile("Sami Parent", loaded = "2000000020", className = "KG-A")
        main.type(R.id.name_add_edit_student, "Sami Hadi")
        main.pickAPhoto()
        main.click(R.id.add_student_btn_add_edit_student)
        assertTrue(main.at(R.id.studentsFragment))
        // Reads the record object fetched before the edit, so this passes only if the stub updated
        // that object in place.
        assertEquals("Sami Hadi", sami.str("name"))

        // Zaid (the school has not confirmed him yet, so he can be edited), in the second class of his grade,
        // saved unchanged stays in it
        main.toSchool(0)
        assertTrue(main.shows("Zaid Parent"))
        main.editFromProfile("Zaid Parent", loaded = "2000000006", className = "1-B")
        main.click(R.id.add_student_btn_add_edit_student)
        assertTrue(main.at(R.id.studentsFragment))
        // Zaid was loaded in class 1-B; saving without changes must leave class_id at 2 rather
        // than moving him to another class.
        assertEquals(2, api.students().first { it.str("name") == "Zaid Parent" }.int("class_id"))
    }

    /** On the add-student screen: Huda, whose national id another parent's student has, added to Blue Hills Academy. */
    private fun MainActivity.addHudaToBlueHills() {
        // Picks Blue Hills Academy, waits for its class KG-A to appear, then submits Huda with
        // national id 2000000005, which another parent's student already has.
        click(R.id.choose_school_edit_text_add_edit_student)
        assertTrue(shows("Blue Hills Academy"))
        tapRow("Blue Hills Academy")
        assertTrue(shows("KG-A"))
        type(R.id.name_add_edit_student, "Huda")
        type(R.id.id_number_add_edit_student, "2000000005")
        click(R.id.add_student_btn_add_edit_student)
    }

    @Test
    fun anotherParentsStudentCanBeAskedForAsItsAssistant() {
        val main = addStudentForABetaSchool()
        main.addHudaToBlueHills()
        // The conflict dialog is found through its request-assistant button, which shows up only
        // once the add call has been answered.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_request_assistant) != null })
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog names Mona Parent as the current holder of that student.
        assertEquals("Mona Parent", dialog.findViewById<TextView>(R.id.txt_current_assistant).text.toString())
        dialog.findViewById<View>(R.id.btn_request_assistant).performClick()
        assertTrue(idleUntil { api.list("helper_requests").any { it.asJsonObject.str("request_type") == "helper" } })
        // single throws unless exactly one helper request has parent_id 12; the test expects
        // requester 1 and student 5 as its first student id.
        val request = api.list("helper_requests").map { it.asJsonObject }.single { it.int("parent_id") == 12 && it.str("request_type") == "helper" }
        assertEquals(listOf(1, 5), listOf(request.int("requester_id"), request.ids("student_ids")[0]))
        assertEquals("helper", request.str("request_type"))
        // closing "Request sent" goes back to the Students tab
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_close)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close).performClick()
        assertTrue(main.at(R.id.studentsFragment))
    }

    @Test
    fun theSchoolsSheetOrARequestDialogShownWhenThePhoneTurnsClose() {
        // Leaves the school chooser open, then turns the phone; turnPhoneWith returns the new
        // activity, which main must be reassigned to.
        var main = addStudentForABetaSchool()
        main.click(R.id.choose_school_edit_text_add_edit_student)
        main = turnPhoneWith(R.id.schools_rv)
        // A local function that reads the variable main each time it runs, so after each turn it
        // drives the recreated activity.
        fun askForHuda() {
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.studentsFragment
            assertTrue(main.at(R.id.studentsFragment))
            main.click(R.id.add_new_student_floating_btn)
            assertTrue(main.at(R.id.addEditStudentFragment))
            main.addHudaToBlueHills()
        }
        askForHuda()
        // Turns the phone while the request dialog is showing, and then repeats the whole add flow
        // on the new activity.
        main = turnPhoneWith(R.id.btn_request_assistant)
        askForHuda()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_request_assistant)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_request_assistant).performClick()
        // Turns the phone once more with the "Request sent" dialog up; the count that follows
        // requires exactly one helper request for parent 12, however often the phone turned.
        main = turnPhoneWith(R.id.btn_close)
        assertEquals(1, api.list("helper_requests").count { it.asJsonObject.int("parent_id") == 12 && it.asJsonObject.str("request_type") == "helper" })
    }

    @Test
    fun missingOrRefusedFieldsShowTheirErrors() {
        val main = addStudentForABetaSchool()
        main.type(R.id.id_number_add_edit_student, "123")
        main.click(R.id.add_student_btn_add_edit_student)
        // An empty name gets the local empty_field error even though the three-digit id is also
        // wrong.
        assertEquals(main.getString(R.string.empty_field), main.fieldError(R.id.name_add_edit_student))
        main.type(R.id.name_add_edit_student, "Sami Parent")
        main.click(R.id.add_student_btn_add_edit_student)
        // Once the name is filled, the id error appears later with the server's text, which is why
        // it is polled.
        assertTrue(idleUntil { main.fieldError(R.id.id_number_add_edit_student) == "The national id must be 10 digits." })
    }

    @Test
    fun aStudentsProfileShowsAndANewPhotoIsSent() {
        val main = studentsTab("500000001")
        assertTrue(main.shows("Adam Parent"))
        main.tapRow("Adam Parent")
        assertTrue(main.at(R.id.studentsProfileFragment))
        // with the helper a parent gave Adam to, and the pick type
        for (text in listOf("Adam Parent", "2000000001", "Green Valley School", "1-A", "Grade 1", "Main Gate", "2 days present", "Hadi Helper", "Always"))
            assertTrue(text, main.shows(text))
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE)
        main.click(R.id.edit_image_student_profile)
        main.deliverResult(pickedPhoto())
        assertTrue(main.at(R.id.imageCrop))
        main.click(R.id.ok_crop)
        assertTrue(main.at(R.id.studentsProfileFragment))
        val adam = api.students().first()
        // The stored image path must take the students/1 storage prefix for Adam, whose record is
        // first in the stub.
        assertTrue(idleUntil { adam.str("image_path")!!.startsWith("/storage/students/1/") })
    }

    @Test
    fun theAttendanceReportShowsTheRecordedDays() {
        val main = studentsTab("500000001")
        assertTrue(main.shows("Adam Parent"))
        main.tapRow("Adam Parent")
        assertTrue(main.at(R.id.studentsProfileFragment))
        assertTrue(main.shows("Adam Parent"))
        main.click(R.id.attendance_report_card)
        assertTrue(main.at(R.id.attendanceReportFragment))
        // The first rows show the totals, the latest day 2026-12-10 and the present label.
        for (text in listOf("2 days present", "1 days absent", "1 days late", "2026-12-10", main.getString(R.string.present_type)))
            assertTrue(text, main.shows(text))
        // Scrolling to index 2 lays out the older absent day with its note, "Sick at home".
        main.findViewById<RecyclerView>(R.id.attendance_details_rv).scrollToPosition(2)
        for (text in listOf("2026-12-08", "Sick at home", main.getString(R.string.absent_type)))
            assertTrue(text, main.shows(text))
    }

    @Test
    fun aStudentIsVerifiedWithItsNationalIdOnly() {
        val main = studentsTab("500000011")
        assertTrue(main.shows("Nour Classera"))
        // The verify button inside Nour's row is clicked, not the row itself, which would open the
        // profile.
        main.row("Nour Classera").findViewById<View>(R.id.verify_btn_student).performClick()
        assertTrue(main.at(R.id.verifyStudentFragment))
        main.type(R.id.student_id_number_home_verify_student, "2000000004")
        main.click(R.id.verify_student_btn_verify_student_fragment)
        // A wrong national id shows student_id_error on the field, and the fragment stays open.
        assertTrue(idleUntil { main.fieldError(R.id.student_id_number_home_verify_student) == main.getString(R.string.student_id_error) })
        main.type(R.id.student_id_number_home_verify_student, "2000000007")
        main.click(R.id.verify_student_btn_verify_student_fragment)
        assertTrue(main.shows(main.getString(R.string.student_verified_title)))
        // The correct id shows the verified title and sets parent_verified to 1 on student 7 in
        // the stub.
        assertEquals(1, api.students().first { it.int("id") == 7 }.int("parent_verified"))
    }
}
