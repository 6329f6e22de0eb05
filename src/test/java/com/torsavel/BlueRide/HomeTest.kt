/*
 * Robolectric tests of a parent's home and pickup screens, run against the local API fixture with
 * Google Play location services and the Maps SDK replaced. PlayLocationSettings makes every
 * settings check pass, and PlayFusedLocation keeps the location callbacks the app registers. at()
 * feeds positions to the newest of those callbacks, so pickUp must have brought up the pickup
 * screen first. ready() stands in for the map coming up: it calls the screen's waiting map
 * callbacks with a GoogleMap whose remote calls answer defaults. Assertions cover both the screens
 * and the fixture's requests, students and memberships.
 */
package com.torsavel.BlueRide

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Parent.Home.View.FreePlanDialogFragment
import com.torsavel.BlueRide.stubs.DELIVERED
import com.torsavel.BlueRide.stubs.LEFT_SCHOOL
import com.torsavel.BlueRide.stubs.activeRequestOf
import com.torsavel.BlueRide.stubs.ids
import com.torsavel.BlueRide.stubs.int
import com.torsavel.BlueRide.stubs.now
import com.torsavel.BlueRide.stubs.requests
import com.torsavel.BlueRide.stubs.setStatus
import com.torsavel.BlueRide.stubs.statusOf
import com.torsavel.BlueRide.stubs.students
import com.torsavel.BlueRide.stubs.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

// HOME, PICKUP, ARRIVE, CANCEL, RECEIVE, PICKQR, LIVE, JOIN: a parent's home and pickup against the API replacement
@Config(instrumentedPackages = ["com.google.android.gms.location"], shadows = [PlayLocationSettings::class, PlayFusedLocation::class])
class HomeTest : AppTest() {

    /**
     * Waits until the list shows an entry ending in ": " plus the text. Entries come in the "name:
     * text" form the pickup assertions test with in, so the text must be the whole tail of an
     * entry.
     */
    private fun MainActivity.shows(list: Int, text: String) = idleUntil { visibleTexts(findViewById(list)).any { it.endsWith(": $text") } }

    /**
     * A row's view exists only once the RecyclerView has bound and laid out that position;
     * otherwise the !! throws.
     */
    private fun MainActivity.row(list: Int, position: Int) =
        findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Sara's home with the location permission given and the GPS on, Adam chosen (a student in a request already is)
     * for pickup, and the pickup screen's map up.
     */
    private fun pickUp(choose: Boolean = true): MainActivity {
        // Permission and the GPS provider are both set before mainAs starts the activity.
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(app().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = mainAs("500000001")
        assertTrue(main.shows(R.id.rc_vw_new_ready_pickup, "Adam Parent"))
        // When choose is true, the first row of the ready list is the one tapped.
        if (choose) main.row(R.id.rc_vw_new_ready_pickup, 0).performClick()
        main.click(R.id.pickup_btn)
        assertTrue(main.reaches(R.id.pickUpFragment, R.id.main_nav_host_mfragment))
        // The shown screen is the nav host's primary navigation fragment; its child map fragment
        // is then readied by hand.
        val screen = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_mfragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        (screen.childFragmentManager.findFragmentById(R.id.map_pick_f) as SupportMapFragment).ready()
        // Waits until the screen has asked for location updates, since at() feeds only a
        // registered callback.
        assertTrue(idleUntil { PlayFusedLocation.callbacks.isNotEmpty() })
        return main
    }

    /** Adam's request, as the staff have moved it along. */
    private fun adamsRequest(status: Int) = api.list("requests").add(JsonParser.parseString(
        """{"id":2,"type":"flow","picker_id":1,"school_id":1,"gate_id":1,"students":[{"id":1,"status_id":$status}],"requested_at":"${now()}"}"""))

    /** The address of the image Glide loads into the view. */
    private fun View.loads(): String = getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        .let { request -> request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request).toString() }

    /**
     * The pickup list's visible texts, in the form the assertions check with in.
     */
    private fun MainActivity.pickupRow() = visibleTexts(findViewById(R.id.pickup_students))

    /** The device's position, handed by the fused provider to the callback the app registered. */
    private fun at(lat: Double, lng: Double) {
        // Only latitude and longitude are set, under the provider name fused.
        val location = Location("fused").apply { latitude = lat; longitude = lng }
        // last() throws if no callback has been registered; the newest registration is the one
        // fed.
        PlayFusedLocation.callbacks.last().onLocationResult(LocationResult.create(listOf(location)))
        // Idling the main looper runs whatever the app posted in answer before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeShowsTheChosenSchoolsStudentsReadyOrNot() {
        val main = mainAs("500000001")
        assertTrue(main.shows(R.id.rc_vw_new_ready_pickup, "Adam Parent"))
        // The other list holds a student who is not ready, shown with the Picked up status.
        assertTrue(main.shows(R.id.rc_vw_new_not_ready_pickup, "Picked up"))
        // Tapping the second school switches the lists to that school's students, so Adam's name
        // no longer appears anywhere in the window.
        main.row(R.id.rc_wv_schools, 1).performClick()
        assertTrue(main.shows(R.id.rc_vw_new_ready_pickup, "Yusuf Parent"))
        assertTrue(visibleTexts(main.window.decorView).none { it.endsWith("Adam Parent") })
        // The activity is finished before logging in as a different user.
        main.finish()

        // a helper's home holds the students a parent gave them
        val helper = mainAs("500000002")
        assertTrue(helper.shows(R.id.rc_vw_new_ready_pickup, "Adam Parent"))
    }

    @Test
    fun enteringTheSchoolZoneRequestsThePickupOnceAndAFreePlanSchoolHasNoPickup() {
        val main = pickUp()
        // At this first position the card shows the yellow zone text, and the fixture still holds
        // only its one starting request.
        at(24.7300, 46.6900)
        assertEquals(main.getString(R.string.got_to_yellow_zone), main.textOf(R.id.info_text_card_pick_f))
        assertEquals(1, api.requests().size)
        // Two positions inside the zone still create only one request, the second in the list.
        at(24.7137, 46.6754)
        at(24.7138, 46.6754)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.successfully_created_request) })
        assertEquals(2, api.requests().size)
        // The new request becomes the active request of picker 1, at gate 1.
        assertEquals(api.requests()[1], api.activeRequestOf(1))
        assertEquals(1, api.requests()[1].int("gate_id"))

        main.click(R.id.back_pick_f)
        assertTrue(main.reaches(R.id.newHomePickupFragment, R.id.main_nav_host_mfragment))
        assertTrue(main.shows(R.id.rc_wv_schools, "Blue Hills Academy"))
        main.row(R.id.rc_wv_schools, 1).performClick()
        assertTrue(main.shows(R.id.rc_vw_new_ready_pickup, "Yusuf Parent"))
        main.row(R.id.rc_vw_new_ready_pickup, 0).performClick()
        main.click(R.id.pickup_btn)
        // The second school's pickup button opens the free plan dialog instead of leaving home.
        assertTrue(idleUntil { main.supportFragmentManager.fragments.any { it is FreePlanDialogFragment && it.isVisible } })
        val dialog = main.supportFragmentManager.fragments.first { it is FreePlanDialogFragment }.requireView()
        // loads() reads the model of the Glide request tagged on the image view; here that is the
        // parent's QR image.
        assertTrue(dialog.findViewById<View>(R.id.qr_image).loads().endsWith("/storage/qr/user-1-v1.png"))
        assertEquals(R.id.newHomePickupFragment, main.destination(R.id.main_nav_host_mfragment))
    }

    @Test
    fun arrivedAtAChosenGateTheStudentIsOnTheWay() {
        // Lina waits in a request of her own at the Main Gate (the list's first row; Adam's comes second)
        api.list("requests").add(JsonParser.parseString(
            """{"id":3,"type":"flow","picker_id":1,"school_id":1,"gate_id":1,"students":[{"id":2,"status_id":1}],"requested_at":"${now()}"}"""))
        val main = pickUp()
        val pickup = main.findViewById<RecyclerView>(R.id.pickup_students)
        // Scrolls so the row gets bound, waits for its pickup button to be enabled, then taps it.
        fun arrivedFor(position: Int) {
            pickup.scrollToPosition(position)
            assertTrue(idleUntil { pickup.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.btnPickup)?.isEnabled == true })
            main.row(R.id.pickup_students, position).findViewById<View>(R.id.btnPickup).tap()
        }
        at(24.7137, 46.6754)
        // Once at the zone, both requests appear as rows.
        assertTrue(idleUntil { pickup.adapter?.itemCount == 2 })
        arrivedFor(1)
        assertTrue(main.shows(R.id.gates_rv, "North Gate"))
        // Picking the second gate row, North Gate, and pressing start moves Adam's request to gate
        // 2.
        main.row(R.id.gates_rv, 1).tap()
        main.click(R.id.start_btn_after_gate_selection)
        assertTrue(idleUntil { "txt_with_stuff: " + main.getString(R.string.student_with_teacher) in main.pickupRow() })
        assertTrue("txt_gate_student: North Gate" in main.pickupRow())
        val request = api.requests().last()
        assertEquals(2, request.int("gate_id"))
        // Student 1's status on the request becomes 2, which the row shows as with the teacher.
        assertEquals(2, request.statusOf(1))

        // Lina's sheet opens with no gate ticked: Start keeps her request's gate
        arrivedFor(0)
        main.click(R.id.start_btn_after_gate_selection)
        // The fixture's request with id 3 is Lina's own.
        val lina = api.find("requests", 3)!!
        // Lina moves to the same status Adam's did.
        assertTrue(idleUntil { lina.statusOf(2) == 2 })
        assertEquals(1, lina.int("gate_id"))
    }

    @Test
    fun cancellingTheRequestRemovesIt() {
        val main = pickUp()
        at(24.7137, 46.6754)
        // Waits until the request is created and shown before cancelling.
        assertTrue(idleUntil { api.requests().size == 2 && main.pickupRow().isNotEmpty() })
        main.click(R.id.cancel_pick_request)
        // The cancel button opens a sheet, and that sheet's own button confirms.
        main.click(R.id.button_cancel_bs)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.successfully_canceled_request) })
        assertTrue(main.reaches(R.id.newHomePickupFragment, R.id.main_nav_host_mfragment))
        assertNull(api.activeRequestOf(1))
        // The request stays in the fixture with deleted_at set, yet it no longer counts as active.
        assertTrue(api.requests()[1].str("deleted_at") != null)
    }

    @Test
    fun receivingAStudentWhoLeftTheSchoolClosesTheRequest() {
        adamsRequest(LEFT_SCHOOL)
        // Adam is already in a request at LEFT_SCHOOL, so nothing is tapped on home and the row
        // shows the student-left text.
        val main = pickUp(choose = false)
        assertTrue(idleUntil { "txt_with_stuff: " + main.getString(R.string.student_left) in main.pickupRow() })
        // The position at the zone is fed before the row's confirm is tapped.
        at(24.7137, 46.6754)
        main.click(R.id.confirm)
        assertTrue(main.reaches(R.id.newHomePickupFragment, R.id.main_nav_host_mfragment))
        // Receiving sets DELIVERED and the delivered timestamp, and home then lists Adam among the
        // students who are not ready.
        assertEquals(DELIVERED, api.requests().last().statusOf(1))
        assertTrue(api.requests().last().str("delivered_to_parent_at") != null)
        assertTrue(main.shows(R.id.rc_vw_new_not_ready_pickup, "Adam Parent"))
    }

    @Test
    fun pickingUpByQrShowsTheParentsOwnQr() {
        adamsRequest(LEFT_SCHOOL)
        val main = pickUp(choose = false)
        assertTrue(idleUntil { "txt_with_stuff: " + main.getString(R.string.student_left) in main.pickupRow() })
        // The QR button first asks in a confirm sheet; accepting hides it and leaves the QR sheet
        // expanded with the parent's own QR.
        main.click(R.id.qr_btn_pick_f)
        val question = BottomSheetBehavior.from(main.findViewById<View>(R.id.confirm_bs))
        assertTrue(idleUntil { question.state == BottomSheetBehavior.STATE_EXPANDED })
        main.click(R.id.ok_button)
        assertTrue(idleUntil { question.state == BottomSheetBehavior.STATE_HIDDEN })
        val sheet = main.findViewById<View>(R.id.qr_code_bs)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        assertTrue(main.findViewById<View>(R.id.qr_code).loads().endsWith("/storage/qr/user-1-v1.png"))
        // a finger on the sheet where Adam's "Confirm" lies under it stays with the sheet
        val confirm = main.row(R.id.pickup_students, 0).findViewById<View>(R.id.confirm)
        // Centre of the row's Confirm button in window coordinates; the next line checks it lies
        // below the sheet's top edge, so the sheet covers it.
        val (x, y) = IntArray(2).also { confirm.getLocationInWindow(it) }.let { (x, y) -> x + confirm.width / 2f to y + confirm.height / 2f }
        assertTrue(y > IntArray(2).also { sheet.getLocationInWindow(it) }[1])
        main.touchAt(x, y)
        // For the whole wait the request must not become DELIVERED, meaning the touch never
        // reached the button.
        assertFalse(idleUntil(2) { api.requests().last().statusOf(1) == DELIVERED })
        // close_tv leaves the sheet and goes back home.
        main.click(R.id.close_tv)
        assertTrue(main.reaches(R.id.newHomePickupFragment, R.id.main_nav_host_mfragment))
    }

    @Test
    fun aStatusChangedByTheStaffShowsLive() {
        val main = pickUp()
        at(24.7137, 46.6754)
        // Waits until the app has subscribed to the request's channel before the fixture sets
        // student 1 to status 4. The row then shows the guard text with no further action from the
        // test.
        assertTrue(idleUntil { api.requests().size == 2 && api.pusher.subscribed("request_event_1") })
        api.setStatus(api.requests().last(), 1, 4)
        assertTrue(idleUntil { "txt_with_stuff: " + main.getString(R.string.student_with_Guard) in main.pickupRow() })
    }

    @Test
    fun aParentWithNoSchoolJoinsOneByCodeAndAddsAStudent() {
        val main = mainAs("500000010")
        main.click(R.id.add_school_btn_parent_home)
        assertTrue(main.reaches(R.id.addSchoolFragment, R.id.main_nav_host_mfragment))
        main.type(R.id.school_code_add_school, "NOPE")
        main.click(R.id.add_school_btn_add_school)
        // A wrong code brings back the server's message as a toast, and the screen stays as it is.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "The selected code is invalid." })
        main.type(R.id.school_code_add_school, "GV2024")
        main.click(R.id.add_school_btn_add_school)
        assertTrue(main.reaches(R.id.addStudentFragment, R.id.main_nav_host_mfragment))
        main.type(R.id.name_add_student, "Rami Parent")
        main.type(R.id.id_number_add_student, "2000000010")
        main.click(R.id.add_student_btn_add_student)
        assertTrue(main.reaches(R.id.studentsFragment, R.id.main_nav_host_mfragment))
        val rami = api.students().last()
        assertEquals("Rami Parent", rami.str("name"))
        // The new student has user 10 as their only parent and class 1, and a membership of user
        // 10 in school 1 is stored.
        assertEquals(listOf(10), rami.ids("parents"))
        assertEquals(1, rami.int("class_id"))
        assertTrue(api.list("memberships").any { it.asJsonObject.int("user_id") == 10 && it.asJsonObject.int("school_id") == 1 })
    }

    @Test
    fun anotherSchoolsStudentIsRefusedWithTheServersReason() {
        // Here the beta config covers every school.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("betaSchools" to """{"Android":{"isForAll":true,"schoolIds":[]}}"""))
        val main = mainAs("500000010")
        main.click(R.id.add_school_btn_parent_home)
        assertTrue(main.reaches(R.id.addSchoolFragment, R.id.main_nav_host_mfragment))
        main.type(R.id.school_code_add_school, "GV2024")
        main.click(R.id.add_school_btn_add_school)
        assertTrue(main.reaches(R.id.addStudentFragment, R.id.main_nav_host_mfragment))
        // Waits for UserManager.showUpdate to be set before filling in the form.
        assertTrue(idleUntil { UserManager.showUpdate })
        main.type(R.id.name_add_student, "Yusuf Parent")
        // This id number already belongs to a student elsewhere. The server refuses it, and the
        // app shows the server's reason and stays on the add-student screen.
        main.type(R.id.id_number_add_student, "2000000003")
        main.click(R.id.add_student_btn_add_student)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "This student is registered in another school." })
        assertEquals(R.id.addStudentFragment, main.destination(R.id.main_nav_host_mfragment))
    }
}

/** Google Play services as a phone has them: the location settings are satisfied. */
@Implements(SettingsClient::class, isInAndroidSdk = false)
class PlayLocationSettings {
    /**
     * Every settings check completes at once with an empty response.
     */
    @Implementation
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> = Tasks.forResult(LocationSettingsResponse())
}

/** The fused location provider of Google Play services: keeps the callbacks apps register, has no last location yet. */
@Implements(FusedLocationProviderClient::class, isInAndroidSdk = false)
class PlayFusedLocation {
    /**
     * The task completes with a null location, so the app gets positions only through its update
     * callbacks.
     */
    @Implementation
    fun getLastLocation(): Task<Location> = Tasks.forResult(null)

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        // Registrations pile up in the shared list, and at() feeds the newest one.
        callbacks.add(callback)
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        // Removing takes the callback off the shared list, so at() no longer reaches it.
        callbacks.remove(callback)
        return Tasks.forResult(null)
    }

    companion object {
        val callbacks = ArrayList<LocationCallback>()

        @Resetter
        @JvmStatic
        fun reset() = callbacks.clear()
    }
}

/** An object behind one of the Maps SDK's remote interfaces: every call answers zero, false or another such object. */
private fun remote(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
    when (method.returnType) {
        // Primitive results need real values, since a proxy returning null for them throws.
        // Interface results get a fresh proxy on each call, and any other result, void included,
        // is null.
        Boolean::class.javaPrimitiveType -> false
        Int::class.javaPrimitiveType -> 0
        Float::class.javaPrimitiveType -> 0f
        Double::class.javaPrimitiveType -> 0.0
        Long::class.javaPrimitiveType -> 0L
        else -> if (method.returnType.isInterface) remote(method.returnType) else null
    }
}

/** What the Maps SDK does once the map is up: hands it to the callbacks the screen gave getMapAsync. */
fun SupportMapFragment.ready() {
    // what MapsInitializer sets up with the SDK
    for (factory in listOf(BitmapDescriptorFactory::class.java, CameraUpdateFactory::class.java))
        // Each factory's first interface-typed static field is set to a proxy, so the factories'
        // static methods work without the SDK's own setup.
        factory.declaredFields.first { it.type.isInterface }.apply { isAccessible = true }.let { it.set(null, remote(it.type)) }
    // The map fragment's lifecycle helper, taken as its first field of that type.
    val helper = SupportMapFragment::class.java.declaredFields.first { DeferredLifecycleHelper::class.java.isAssignableFrom(it.type) }
        .apply { isAccessible = true }.get(this)
    // The helper's first List field, taken as the queue of callbacks handed to getMapAsync before
    // the map existed.
    val waiting = helper.javaClass.declaredFields.first { it.type == List::class.java }.apply { isAccessible = true }.get(helper) as List<*>
    val map = GoogleMap(remote(IGoogleMapDelegate::class.java) as IGoogleMapDelegate)
    // The queue is copied with toList before the calls, so a callback that changes it does not
    // disturb the loop. Every callback gets the same proxy-backed GoogleMap.
    waiting.toList().forEach { (it as OnMapReadyCallback).onMapReady(map) }
}
