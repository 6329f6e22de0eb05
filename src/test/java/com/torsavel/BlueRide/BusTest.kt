package com.torsavel.BlueRide

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.stubs.TransitApi
import com.torsavel.BlueRide.stubs.int
import com.torsavel.BlueRide.stubs.str
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// BUS, NEWBUS: the parent's bus tab (transit API) and the school routes it opens (BlueRide API)
class BusTest : AppTest() {

    private val transit = TransitApi()

    @Before
    fun startTransit() {
        transit.start()
    }

    @After
    fun stopTransit() {
        transit.stop()
    }

    private fun busTab(phone: String): MainActivity {
        val main = mainAs(phone)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.newBusMainFragment
        assertTrue(main.reaches(R.id.newBusMainFragment, R.id.main_nav_host_mfragment))
        return main
    }

    /** The school routes, opened by the bus tab's action button. */
    private fun routes(phone: String): MainActivity {
        val main = busTab(phone)
        main.click(R.id.action_button)
        assertTrue(main.reaches(R.id.busesMainFragment, R.id.main_nav_host_mfragment))
        return main
    }

    private fun View.shows(text: String) = visibleTexts(this).any { it.endsWith(": $text") }

    private fun View.textView(text: String): TextView? =
        if (this is TextView && this.text.toString() == text && isShown) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).textView(text) } }

    /** The view with this id in the row that shows the text (a student's options, a school, a trip's checkbox). */
    private fun View.inRow(text: String, id: Int): View {
        assertTrue(text, idleUntil { textView(text) != null })
        return generateSequence(textView(text) as View) { it.parent as? View }.firstNotNullOf { it.findViewById(id) }
    }

    private fun dialog(): View {
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun closeDialogs() = ShadowDialog.getShownDialogs().forEach { it.dismiss() }

    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun schoolRoutesTrackAbsentBusInfoAndSwitchSchool() {
        val main = routes("500000001")
        val screen = main.window.decorView
        assertTrue(idleUntil { screen.shows("Green Valley School") && screen.shows("Lina Parent") })
        assertTrue(screen.shows(main.getString(R.string.trip_status_arrived)))
        assertFalse(screen.shows("Omar Classera"))

        // track Adam: the steps of his morning with their times; he is on the bus, so he can't be marked absent
        screen.inRow("Adam Parent", R.id.option_btn_buses_main).performClick()
        assertFalse(dialog().findViewById<View>(R.id.absent_btn_option_bottom_sheet).isEnabled)
        dialog().findViewById<View>(R.id.track_btn_option_bottom_sheet).performClick()
        assertTrue(idleUntil { dialog().findViewById<View>(R.id.time_status_picked_home) != null })
        assertEquals("6:46 AM", dialog().findViewById<TextView>(R.id.time_status_picked_home).text.toString())
        assertEquals("7:18 AM", dialog().findViewById<TextView>(R.id.time_status_Dropped_off_school).text.toString())
        closeDialogs()

        // mark Lina absent: the replacement holds it and her row says so
        screen.inRow("Lina Parent", R.id.option_btn_buses_main).performClick()
        dialog().findViewById<View>(R.id.absent_btn_option_bottom_sheet).performClick()
        assertTrue(idleUntil { (screen.inRow("Lina Parent", R.id.student_status_buses_main) as TextView).text == main.getString(R.string.status_absent) })
        val absent = api.list("route_attendance").map { it.asJsonObject }.last()
        assertEquals(listOf(2, 1, "bus_absent"), listOf(absent.int("student_id"), absent.int("route_id"),
            api.find("route_statuses", absent.int("status_id"))!!.str("name")))
        closeDialogs()

        // bus info: the driver, the times of the parent's stop, and a call to the driver
        screen.inRow(main.getString(R.string.trip_status_arrived), R.id.show_bus_info).performClick()
        assertTrue(dialog().shows("Fahd Driver") && dialog().shows("6:45 AM") && dialog().shows("2:05 PM"))
        dialog().findViewById<View>(R.id.contact_driver).tap()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+966500000040", dial.data.toString())
        closeDialogs()

        // the other school, chosen from the schools that have routes
        main.click(R.id.drop_down_icon_buses_main_f)
        screen.inRow("Blue Hills Academy", R.id.root_all_schools).tap()
        assertTrue(idleUntil { screen.shows("Yusuf Parent") })
        assertFalse(screen.shows("Lina Parent"))
    }

    @Test
    fun routesWithoutBusesAndARefusedAbsence() {
        val none = routes("500000010")
        assertTrue(idleUntil { none.window.decorView.shows(none.getString(R.string.lbl_no_buses)) })
        none.finish()

        val main = routes("500000001")
        val screen = main.window.decorView
        screen.inRow("Lina Parent", R.id.option_btn_buses_main).performClick()
        api.find("routes", 1)!!.getAsJsonArray("students").remove(1)
        dialog().findViewById<View>(R.id.absent_text_btn_option_bottom_sheet).performClick()
        assertTrue(toast("The student is not on this route"))
        assertTrue(api.list("route_attendance").none { it.asJsonObject.int("student_id") == 2 })
    }

    @Test
    fun transitTokenTripsAndAbsentForAChosenTrip() {
        val main = busTab("500000001")
        val screen = main.window.decorView
        assertTrue(idleUntil { screen.shows("Lina Parent") })
        assertEquals(transit.state.getAsJsonArray("tokens").single().asString, UserPreference.getBusToken(main))
        assertTrue(screen.shows("Green Valley School") && screen.shows(main.getString(R.string.trip_status_at_picked)))

        // Lina's settings raise her sheet; a finger on the list above it lands on the shade and closes it
        val sheet = BottomSheetBehavior.from(main.findViewById<View>(R.id.root_layout_setting_bottom_sheet))
        screen.inRow("Lina Parent", R.id.student_setting).tap()
        assertTrue(idleUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED })
        main.touchAt(screen.width / 2f, IntArray(2).also { main.findViewById<View>(R.id.bus_rv).getLocationInWindow(it) }[1] + 10f)
        assertTrue(idleUntil { sheet.state == BottomSheetBehavior.STATE_HIDDEN })
        assertTrue(main.findViewById<View>(R.id.bottom_navigation_main).isShown)

        // Lina's settings → absent → the trips with no action yet → choose the morning one
        screen.inRow("Lina Parent", R.id.student_setting).tap()
        main.click(R.id.absent_layout)
        val trips = dialog()
        assertTrue(trips.shows("Olaya North morning") && trips.shows("Olaya North afternoon"))
        assertFalse(trips.findViewById<View>(R.id.makeAbsentBtn).isEnabled)
        trips.inRow("Olaya North morning", R.id.checkbox_trip).tap()
        assertTrue(idleUntil { trips.findViewById<View>(R.id.makeAbsentBtn).isEnabled })
        trips.findViewById<View>(R.id.makeAbsentBtn).tap()
        val logs = { id: Int -> transit.row("daily_trip_passengers", id)!!.getAsJsonArray("logs") }
        assertTrue(idleUntil { logs(103).size() == 1 })
        assertEquals("absent", logs(103)[0].asJsonObject.str("action"))
        assertEquals(0, logs(104).size())
    }

    @Test
    fun theOptionsSheetOrTheTripsShownWhenThePhoneTurnsClose() {
        var main = routes("500000001")
        main.window.decorView.inRow("Lina Parent", R.id.option_btn_buses_main).performClick()
        main = turnPhoneWith(R.id.absent_btn_option_bottom_sheet)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.newBusMainFragment
        assertTrue(main.reaches(R.id.newBusMainFragment, R.id.main_nav_host_mfragment))
        main.window.decorView.inRow("Lina Parent", R.id.student_setting).tap()
        main.click(R.id.absent_layout)
        main = turnPhoneWith(R.id.makeAbsentBtn)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.newBusMainFragment
        assertTrue(idleUntil { main.window.decorView.shows("Lina Parent") })
    }

    @Test
    fun transitErrorsShowTheirMessage() {
        transit.rows("clients").single().addProperty("client_secret", "rotated")
        val main = busTab("500000001")
        assertTrue(toast("Invalid client credentials"))
        assertNull(UserPreference.getBusToken(main))
        main.finish()

        // a token the transit service no longer knows is refused
        logIn("500000001")
        UserPreference.storeBusToken(app(), "expired-token")
        startMain().findViewById<BottomNavigationView>(R.id.bottom_navigation_main).selectedItemId = R.id.newBusMainFragment
        assertTrue(toast("Unauthenticated"))
    }
}
