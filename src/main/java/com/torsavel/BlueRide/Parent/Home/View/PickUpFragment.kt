/*
 * Runs the guardian pickup screen: a map showing the school zone, the selected gates and the
 * user's position, plus bottom sheets for the student list, gate choice, cancel confirmation and a
 * QR code. Location updates from the fused provider are passed to PickViewModel.calculateLocation,
 * and its zone LiveData recolour the info card and, on entering a zone, send one pickup request
 * through makeRequest. Student buttons store one id in vmPickUp.selectedStudentId before calling a
 * view-model action, and the resulting Signals reach signalsHandler, which may remove that student
 * locally and redraw the map. onViewCreated wires sheets, adapters and observers; onResume creates
 * the location client and the map, and location updates start only after the map is ready and the
 * settings and permission checks pass. HomeViewModel is shared at activity scope with the previous
 * screen, while PickViewModel is scoped to this fragment.
 */
package com.torsavel.BlueRide.Parent.Home.View

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.PermissionRequest
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.decorator.RecyclerViewItemDecoration
import com.torsavel.BlueRide.Parent.Home.Adapter.GatesBottomSheetAdapter
import com.torsavel.BlueRide.Parent.Home.Adapter.PickUpStudentsAdapter
import com.torsavel.BlueRide.Parent.Home.Model.GateModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Home.ViewModel.HomeViewModel
import com.torsavel.BlueRide.Parent.Home.ViewModel.PickViewModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

/**
 * All lateinit sheet behaviours and adapters are assigned in initView, so initView must run before
 * any listener, observer or signal reads them.
 */
class PickUpFragment : BaseFragment() {
    // Declare the map fragment
    private var mapFragment: SupportMapFragment? = null
    /**
     * Replaced on every getLocation call; the old instance is removed from the client first so
     * only one callback receives updates.
     */
    var locationCallback: LocationCallback? = null
    private lateinit var locationRequest: LocationRequest
    /**
     * Both the preferred and the fastest update interval are 3000 ms, so fixes arrive about every
     * 3 seconds at most.
     */
    private val updateInterval = 3000L
    private val fastestIntervalPeriod = 3000L
    private lateinit var newPickUpStudentsAdapter: PickUpStudentsAdapter
    private lateinit var gatesBottomSheetAdapter: GatesBottomSheetAdapter

    //all bottom sheets
    private lateinit var pickupStudentBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var confirmQrUseBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var qrCodeBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var cancelPickUpBottomSheet: BottomSheetBehavior<ConstraintLayout>
    private lateinit var gateSelectionBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Guards makeRequest so the yellow-zone and green-zone events together send one request; only
     * the ErrorInternetMakeRequest signal sets it back to false, which lets the next zone event
     * retry.
     */
    private var isRequestMade: Boolean = false


    /**
     * Null until the first fix from lastLocation or from the update callback; recursiveHandler
     * keeps showing a wait toast while it stays null.
     */
    private var currentLocation: LatLng? = null
    /**
     * Reset to null whenever the map is cleared or updates stop, so setUserMarker adds a fresh
     * marker instead of moving one that is no longer on the map.
     */
    private var currentLocationMarker: Marker? = null
    /**
     * Limits the green-zone notification to one per fragment instance.
     */
    private var isNotificationShowed = false

    /**
     * True from showProgressBar in getLocation until the first location update hides the bar.
     */
    private var locationLoadingIndicator = false

    /**
     * Null until getMapAsync delivers the map; every drawing call uses ?. so calls made before
     * then do nothing.
     */
    private var map: GoogleMap? = null

    //current and destinations locations
    private lateinit var myLocation: Location
    /**
     * Recreated on each getLocation call by initSchoolAndGateLocation; the location callback reads
     * them, so they exist before any update arrives.
     */
    private lateinit var schoolLocation: Location
    private lateinit var gateLocation: Location
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Holds the flag the adapter passes with a cancel tap; when true, the confirm button removes
     * the student locally and skips cancelRequest.
     */
    private var onlyDleteStudentHasNoRequest: Boolean = false

    /**
     * Activity-scoped, so it carries the selected students, gates and school chosen on the
     * previous screen.
     */
    private val vm: HomeViewModel by activityViewModels()
    private val vmPickUp: PickViewModel by viewModels()


    private val studentsIds = arrayListOf<Int>()


    /**
     * Starts a pickup for one student. With UserManager.showUpdate set, the gate comes from the
     * student's grade: two or more gates open the gate sheet and the request waits for
     * start_btn_after_gate_selection; exactly one gate is stored and guardianArrived is called at
     * once; a null or empty list does nothing. Without showUpdate, guardianArrived is called with
     * no gate choice.
     */
    private val pickUpBtnListeners: (id: Int, studentModel: StudentModel) -> Unit =
        { id: Int, student: StudentModel ->

            /*** ---- Log analytics ---- ***/
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_pickup_map",
                    it.national_id,
                    "click_on_pickup"
                )
            }
            /*** ---- Log analytics ---- ***/

            vmPickUp.selectedStudentId.clear()
            vmPickUp.selectedStudentId.add(id)
            if (UserManager.showUpdate) {

                // selectedStudentId was just reset to hold only this student, which
                // guardianArrived and deleteStudent read at index 0. Example: gates [A, B] open
                // the sheet, while [A] stores A's id and sends straight away.
                val listOfGates = student.classes?.grade?.gates
                if (!listOfGates.isNullOrEmpty()) {
                    if (listOfGates.size > 1) {
                        gatesBottomSheetAdapter.updateData(gates = listOfGates)
                        showGateSelectionBottomSheet()
                    } else {
                        vmPickUp.userSelectAnotherGate = listOfGates[0]?.id
                        vmPickUp.guardianArrived(requireContext())
                    }
                }
            } else {
                vmPickUp.guardianArrived(requireContext())
            }
        }


    /**
     * Only prepares the cancel: drops the student sheet's peek height to 300 px, records the
     * student and the flag, and opens the confirmation sheet; nothing is sent until
     * button_cancel_bs is tapped.
     */
    private val cancelBtnListeners: (id: Int, needToCallApi: Boolean) -> Unit =
        { id: Int, needToCallApi: Boolean ->

            /*** ---- Log analytics ---- ***/
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_pickup_map",
                    it.national_id,
                    "click_on_cancel_pickup"
                )
            }
            /*** ---- Log analytics ---- ***/

            pickupStudentBottomSheetBehavior.peekHeight = 300
            vmPickUp.selectedStudentId.clear()
            vmPickUp.selectedStudentId.add(id)
            onlyDleteStudentHasNoRequest = needToCallApi
            showCancelConfirmationModel()
        }

    /**
     * A true value confirms receipt through the view model; false removes the student from this
     * screen only, without any view-model call.
     */
    private val confirmReceiveBtnListeners: (id: Int, recieve: Boolean) -> Unit =
        { id: Int, recieve: Boolean ->
            vmPickUp.selectedStudentId.clear()
            vmPickUp.selectedStudentId.add(id)
            if (recieve) {
                vmPickUp.guardianRecieve(requireContext())
            } else {
                deleteStudent() // locally
            }
        }
    /**
     * Only records the tapped gate id; the request that uses it is sent when the start button
     * under the gate list is tapped.
     */
    private val gateSelectionBottomSheet: (id: Int) -> Unit =
        { id: Int ->

            /*** ---- Log analytics ---- ***/
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_pickup_map",
                    it.national_id,
                    "user_select_gate"
                )
            }
            /*** ---- Log analytics ---- ***/

            vmPickUp.userSelectAnotherGate = id
        }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_pick_up, container, false)
    }

    /**
     * Order matters: signalsHandler is registered before the push channel starts, the student list
     * is seeded from HomeViewModel before it is posted, and initView builds the sheets and
     * adapters before the observers and click listeners that use them are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // signalsHandler is declared further down as a property, but property initializers run at
        // construction, so it is already set when this line runs.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vmPickUp)
        // Seeds this screen's list from the selection made on the previous screen, then posts it
        // so the adapter shows it once the view is started.
        vmPickUp.selectedStudentsWithStatus = vm.selectedStudents
        vmPickUp.realTimeStudents.postValue(vmPickUp.selectedStudentsWithStatus)
        vmPickUp.initializePusher()
        // Tied to viewLifecycleOwner, so the back handler is removed together with the view.
        handleBackWhenQrOpened()
        initView()
        subscribePermissions()
        subscribeRealTimeStudent()
        subscribeToLocationEvents()
        setBtnListeners()
        (activity as UpdateNavigationComponents?)!!.disableBottomNav()

        /*** ---- Log analytics ---- ***/
        UserManager.getUserModel()?.let {
            addLogEvent(
                "android_view_pickup_map",
                it.national_id,
                "view_pickup_map_page"
            )
        }
        /*** ---- Log analytics ---- ***/
    }

    /**
     * Turns view-model signals into UI changes. Successful cancel and finish both remove the
     * selected student locally, and a cancel also returns the sheets to the student list. A
     * failure to load the waiting screen recreates the whole activity, and an internet error while
     * making the request re-arms makeRequest.
     */
    private val signalsHandler: (signal: Signal) -> Unit = { signal: Signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }

            is StopLoading -> {
                hideLoadingIndicator()
            }

            is Navigate.OnSuccessCreateRequest -> {
                makeToast(getString(R.string.successfully_created_request))
            }

            is Navigate.OnSuccessCancelPickUpRequest -> {
                pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                cancelPickUpBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
                makeToast(getString(R.string.successfully_canceled_request))
                deleteStudent()
            }

            is Navigate.OnSuccessPickStudent -> {

            }

            is Navigate.OnSuccessFinishRequest -> {
                deleteStudent()
            }

            is Navigate.OnErrorInGetRequestWaitingScreen -> {
                // Recreating the activity rebuilds this screen and its view models from scratch.
                requireActivity().recreate()
            }

            is SomethingWentWrong.ErrorMessage -> {
                makeToast(vmPickUp.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                makeToast(vmPickUp.errorMessage)
            }

            is Navigate.ErrorInternetMakeRequest -> {
                // Lets the next yellow-zone or green-zone event call makeRequestV2 again.
                isRequestMade = false
            }

        }
    }

    /**
     * Removes the student whose id is at selectedStudentId[0], so that list must hold at least one
     * id when this runs. It also drops that student's first gate from the shared gate list,
     * redraws the map, and either posts the remaining students or leaves the screen when none
     * remain.
     */
    private fun deleteStudent() {

        // If no student matches, this empty model stays and its null gate path removes nothing
        // from selectedGates.
        var deletedStudent = StudentModel()

        vmPickUp.selectedStudentsWithStatus.forEach { student ->
            if (student.id == vmPickUp.selectedStudentId[0]) {
                deletedStudent = student
            }
        }

        // Removes every entry with that id from the list shared with the adapter.
        vmPickUp.selectedStudentsWithStatus.removeIf { student ->
            student.id == vmPickUp.selectedStudentId[0]
        }
        // Removes one matching entry, so a gate shared by other students still gets drawn.
        // Example: selectedGates [g1, g1, g2], and deleting a g1 student leaves [g1, g2], so both
        // gates stay on the map.
        vm.selectedGates.remove(deletedStudent.classes?.grade?.gates?.get(0))
        // drawSchool clears the whole map, including the user marker, so the marker reference must
        // be reset and the marker added again.
        drawSchool(vm.schoolGroupedStudents)
        currentLocationMarker = null
        setUserMarker()


        // With no students left there is nothing to pick up, so the list is emptied and the screen
        // closes.
        if (vmPickUp.selectedStudentsWithStatus.isEmpty()) {
            vmPickUp.realTimeStudents.postValue(arrayListOf())
            Navigation.findNavController(requireView()).navigateUp()
        } else {
            vmPickUp.realTimeStudents.postValue(vmPickUp.selectedStudentsWithStatus)
        }

    }

    private fun setBtnListeners() {

        // The QR button asks for confirmation first; the QR itself appears only after ok_button.
        requireView().findViewById<AppCompatImageButton>(R.id.qr_btn_pick_f).setOnClickListener {

            /*** ---- Log analytics ---- ***/
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_pickup_map",
                    it.national_id,
                    "click_on_map_qr"
                )
            }
            /*** ---- Log analytics ---- ***/

            showUseQrConfirmationBottomSheet()
        }

        // Same effect as the system back handler: clears the gate choice and the students, then
        // goes up.
        requireView().findViewById<ImageButton>(R.id.back_pick_f).setOnClickListener {

            /*** ---- Log analytics ---- ***/
            UserManager.getUserModel()?.let {
                addLogEvent(
                    "android_view_pickup_map",
                    it.national_id,
                    "click_on_back_from_pickup"
                )
            }
            /*** ---- Log analytics ---- ***/

            clearSelectedData()
            // This will navigate back to the previous fragment in the back stack
            Navigation.findNavController(requireView()).navigateUp()
        }

        // Zooms to level 15 on the last fix; does nothing before the first fix arrives.
        requireView().findViewById<AppCompatImageView>(R.id.my_location_pickup).setOnClickListener {
            val location = currentLocation
            if (location != null) {
                map?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
            }

        }

        requireView().findViewById<TextView>(R.id.cancel_button_qr_confirm).setOnClickListener {
            confirmQrUseBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // Sets cancelForQr in the view model before the QR sheet opens.
        requireView().findViewById<AppCompatButton>(R.id.ok_button).setOnClickListener {
            confirmQrUseBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            vmPickUp.cancelForQr = true
            showQrCodeBottomSheet()
        }

        // Confirms the cancel either locally or through cancelRequest, depending on the flag
        // stored by cancelBtnListeners; the flag is reset before the local delete so the next
        // cancel starts clean. The server path removes the student later, on
        // OnSuccessCancelPickUpRequest.
        requireView().findViewById<AppCompatButton>(R.id.button_cancel_bs).setOnClickListener {
            cancelPickUpBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            if (onlyDleteStudentHasNoRequest) {
                onlyDleteStudentHasNoRequest = false
                deleteStudent()
            } else {
                vmPickUp.cancelRequest(requireContext())
            }
        }

        // Dismisses the confirmation without changing the student or sending anything.
        requireView().findViewById<TextView>(R.id.ignore_cancel_request).setOnClickListener {
            cancelPickUpBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // Sends guardianArrived with whatever gate was tapped; if none was tapped,
        // userSelectAnotherGate is still null because showGateSelectionBottomSheet cleared it.
        requireView().findViewById<AppCompatButton>(R.id.start_btn_after_gate_selection)
            .setOnClickListener {
                gateSelectionBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                vmPickUp.guardianArrived(requireContext())
            }


    }

    /**
     * Shared by the back button and the system back handler; posting an empty list also empties
     * the adapter.
     */
    private fun clearSelectedData() {
        vmPickUp.userSelectAnotherGate = null
        vmPickUp.selectedStudentsWithStatus.clear()
        vmPickUp.realTimeStudents.postValue(arrayListOf())
    }

    /**
     * Collapses the student list so the confirmation sheet sits on top.
     */
    private fun showUseQrConfirmationBottomSheet() {
        pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        confirmQrUseBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Opens the QR sheet fully and loads the saved profile's QR path appended to the service's
     * base address; nothing is loaded when that path is null. The close listener is set again on
     * each open and both hides the sheet and leaves the screen.
     */
    private fun showQrCodeBottomSheet() {
        pickupStudentBottomSheetBehavior.peekHeight = 300
        qrCodeBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        val context = requireContext()
        val userModel = UserPreference.getSavedUserProfile(context)
        if (userModel.qr_code != null) {
            Glide.with(context).load("https://pickup-service.example:555${userModel.qr_code}")
                .into(requireView().findViewById<ImageView>(R.id.qr_code))
        }
        requireView().findViewById<TextView>(R.id.close_tv).setOnClickListener {
            qrCodeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            Navigation.findNavController(requireView()).navigateUp()
        }
    }

    /**
     * Collapses the student list and shows the cancel confirmation at half height.
     */
    private fun showCancelConfirmationModel() {
        pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        cancelPickUpBottomSheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Opens the gate list fully expanded, above the collapsed student sheet.
     */
    private fun showGateSelectionBottomSheet() {
        vmPickUp.userSelectAnotherGate = null // nothing is ticked yet: no gate of an earlier student
        pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        gateSelectionBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Each observer reacts only to true values, so a false leaves the card as it was. Entering the
     * yellow zone and entering the green zone both call makeRequest, and isRequestMade makes only
     * the first of them send. The green zone also notifies once and switches the adapter's rows to
     * their in-zone look.
     */
    private fun subscribeToLocationEvents() {

        vmPickUp.outSideYellowZoneLive.observe(viewLifecycleOwner) { isOutsideYellowZone ->
            if (isOutsideYellowZone) {
                requireView().findViewById<TextView>(R.id.info_text_card_pick_f)
                    .text = getString(R.string.got_to_yellow_zone)
                requireView().findViewById<CardView>(R.id.info_card_pick_f)
                    .setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources, R.color.map_yellow, null
                        )
                    )

            }
        }
        vmPickUp.insideYellowZoneLive.observe(viewLifecycleOwner) { isInSideYellowZone ->
            if (isInSideYellowZone) {

                requireView().findViewById<TextView>(R.id.info_text_card_pick_f)
                    .text = getString(R.string.got_to_green_zone)
                requireView().findViewById<CardView>(R.id.info_card_pick_f)
                    .setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources, R.color.map_green, null
                        )
                    )
                makeRequest()
            }
        }
        vmPickUp.insideGreenZoneLive.observe(viewLifecycleOwner) { insideGreenZone: Boolean ->
            if (insideGreenZone) {
                showLocalNotification()
                newPickUpStudentsAdapter.changeViewOnceInsideGreenZone(insideGreenZone)
                requireView().findViewById<TextView>(R.id.info_text_card_pick_f)
                    .text = getString(R.string.students_ready_for_pickup)

                requireView().findViewById<CardView>(R.id.info_card_pick_f)
                    .setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            resources, R.color.map_blue, null
                        )
                    )

                makeRequest()
            }
        }

    }

    /**
     * Posts at most once per fragment instance, and only when UserManager.showUpdate is set.
     */
    private fun showLocalNotification() {
        if (!isNotificationShowed && UserManager.showUpdate) {
            isNotificationShowed = true
            showNotification(
                requireContext().getString(R.string.app_name),
                requireContext().getString(R.string.notification_pickup_body)
            )
        }
    }

    /**
     * Builds and posts a local notification with the app icon; the drawable must be a bitmap, as
     * the cast to BitmapDrawable would throw otherwise.
     */
    private fun showNotification(title: String, body: String) {

        val builder: NotificationCompat.Builder
        val bitmap = (ResourcesCompat.getDrawable(
            requireActivity().resources, R.drawable.new_icon, null
        ) as BitmapDrawable).bitmap
        val mNotificationManager =
            requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26 (O); creating a channel again with the same id and
        // settings changes nothing, so calling this each time is harmless.
        val NOTIFICATION_CHANNEL_ID = "BlueRide"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "BlueRide",
                NotificationManager.IMPORTANCE_DEFAULT
            )

            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // Sets the default notification sound on the builder.
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        builder = NotificationCompat.Builder(requireActivity(), NOTIFICATION_CHANNEL_ID)
            .setSound(notificationSound)
            .setSmallIcon(R.drawable.new_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setLargeIcon(bitmap).setAutoCancel(true)
            .setColor(Color.parseColor("#1A5FEA"))
            .setShowWhen(true)


        // The id comes from the current time cut to Int, so each notification gets its own id and
        // does not replace an earlier one.
        mNotificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }


    private fun subscribeRealTimeStudent() {
        // Every posted list replaces the adapter's rows; an empty list clears them.
        vmPickUp.realTimeStudentsLive.observe(viewLifecycleOwner) { studentsData ->
            newPickUpStudentsAdapter.updateData(studentsData)
        }
    }

    /**
     * The enabled callback intercepts every back press while the view exists, not only while the
     * QR sheet is open, and clears the selection before going up.
     */
    private fun handleBackWhenQrOpened() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    clearSelectedData()
                    // navigate back to the previous screen
                    Navigation.findNavController(requireView()).navigateUp()
                }
            })
    }

    /**
     * The student sheet is set up first because the gate sheet's callback changes its state; the
     * adapters come last because they need the RecyclerViews and the listener lambdas.
     */
    private fun initView() {
        initPickupStudentBottomSheet()
        initConfirmUseQrBottomSheet()
        initQrCodeBottomSheet()
        initCancelPickUpBottomSheet()
        initGateSelectionBottomSheet()
        initGateSelectionBottomSheetAdapter()
        initPickUpStudentsBottomSheetAdapter()
    }

    /**
     * Starts with no gates; pickUpBtnListeners fills the list with the tapped student's gates
     * before the sheet opens.
     */
    private fun initGateSelectionBottomSheetAdapter() {
        gatesBottomSheetAdapter =
            GatesBottomSheetAdapter(
                gates = arrayListOf(),
                gateClickCallback = gateSelectionBottomSheet
            )
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.gates_rv).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.gates_rv).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.gates_rv).adapter = gatesBottomSheetAdapter

        gatesBottomSheetAdapter.updateData(arrayListOf())

    }


    /**
     * Hidden at start; any move to hidden, including a swipe, brings the student sheet back to
     * half height.
     */
    private fun initGateSelectionBottomSheet() {
        gateSelectionBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById(R.id.choose_gate_bottom_sheet))
        gateSelectionBottomSheetBehavior.isHideable = true
        // set startup bottom sheet state to hidden
        gateSelectionBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        gateSelectionBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    pickupStudentBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * School coordinates are copied only when schoolGroupedStudents is present; otherwise the
     * Location keeps its default coordinates.
     */
    private fun initSchoolAndGateLocation() {
        myLocation = Location("gps")
        schoolLocation = Location("gps")
        gateLocation = Location("gps")
        if (vm.schoolGroupedStudents != null) {
            schoolLocation.latitude = vm.schoolGroupedStudents!!.lat
            schoolLocation.longitude = vm.schoolGroupedStudents!!.lng
        }
    }

    /**
     * Starts with a 1000 px peek, and any state change drops it to 300 px. The sheet cannot be
     * hidden, and isFitToContents false enables the half-expanded state. Expanded and
     * half-expanded run the header MotionLayout to its end or start and restyle the name; the
     * catch drops the IllegalStateException requireView throws if the view is already gone.
     */
    private fun initPickupStudentBottomSheet() {
        pickupStudentBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById(R.id.pickup_student_bottomSheet))
        pickupStudentBottomSheetBehavior.peekHeight = 1000
        pickupStudentBottomSheetBehavior.isHideable = false
        pickupStudentBottomSheetBehavior.isFitToContents = false

        pickupStudentBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                pickupStudentBottomSheetBehavior.peekHeight = 300
                when (newState) {

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        try {
                            requireView().findViewById<MotionLayout>(R.id.layout_info_user)
                                .transitionToStart()
                            requireView().findViewById<TextView>(R.id.name_user)
                                .setTextColor(Color.parseColor("#4E4E4E"))
                            requireView().findViewById<TextView>(R.id.name_user)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                        } catch (_: Exception) {

                        }

                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        try {
                            requireView().findViewById<MotionLayout>(R.id.layout_info_user)
                                .transitionToEnd()
                            requireView().findViewById<TextView>(R.id.name_user)
                                .setTextColor(Color.parseColor("#1D70D2"))
                            requireView().findViewById<TextView>(R.id.name_user)
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                        } catch (_: Exception) {
                        }

                    }

                    else -> {}
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })

        // Shows the saved profile's photo, name and phone in the sheet header; the image path is
        // appended to the service's base address, and the placeholder covers loading and failure.
        val context = requireContext()
        val userModel = UserPreference.getSavedUserProfile(context)
        Glide.with(context).load("https://pickup-service.example:555${userModel?.image_path}").circleCrop()
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .into(requireView().findViewById<ImageView>(R.id.img_user))
        requireView().findViewById<TextView>(R.id.name_user).text = userModel.name
        requireView().findViewById<TextView>(R.id.phone_user).text = userModel.phone


    }

    /**
     * Hidden at start; shown by the QR button and hidden again by either of its two buttons.
     */
    private fun initConfirmUseQrBottomSheet() {
        confirmQrUseBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById(R.id.confirm_bs))
        confirmQrUseBottomSheetBehavior.isHideable = true
        // set startup bottom sheet state to hidden
        confirmQrUseBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        confirmQrUseBottomSheetBehavior.addBottomSheetCallback(
            PickUpFragmentInitConfirmUseQrBottomSheetClosure()
        )
    }

    /**
     * Starts hidden; the state callback turns any drag back into expanded, so the sheet closes
     * only through close_tv or the back press.
     */
    private fun initQrCodeBottomSheet() {
        qrCodeBottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById(R.id.qr_code_bs))
        qrCodeBottomSheetBehavior.isHideable = true
        // set startup bottom sheet state to hidden
        qrCodeBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        qrCodeBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {


            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Keep the QR sheet expanded when the user tries to drag it
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    qrCodeBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Not draggable, so it closes only through its two buttons or a success signal.
     */
    private fun initCancelPickUpBottomSheet() {
        cancelPickUpBottomSheet =
            BottomSheetBehavior.from(requireView().findViewById(R.id.cancel_pick_bs_layout))
        cancelPickUpBottomSheet.isHideable = true
        cancelPickUpBottomSheet.isDraggable = false
        // set startup bottom sheet state to hidden
        cancelPickUpBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
        cancelPickUpBottomSheet.addBottomSheetCallback(PickUpFragmentInitCancelPickUpBottomSheetClosure())
    }


    /**
     * Gives the adapter the school, the selected students and the three button lambdas; rows start
     * empty and are filled from realTimeStudentsLive.
     */
    private fun initPickUpStudentsBottomSheetAdapter() {
        val myDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        val itemDecoration = RecyclerViewItemDecoration(myDivider)
        newPickUpStudentsAdapter = PickUpStudentsAdapter(
            requireContext(),
            vm.schoolGroupedStudents,
            vm.selectedStudents,
            pickUpBtnListeners,
            cancelBtnListeners,
            confirmReceiveBtnListeners
        )
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.pickup_students).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.pickup_students).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.pickup_students)
            .addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(R.id.pickup_students).adapter =
            newPickUpStudentsAdapter

        newPickUpStudentsAdapter.updateData(arrayListOf())

    }


    /**
     * Clears everything on the map, the user marker included, then draws the school pin, the
     * yellow zone and the gate zones; callers must reset currentLocationMarker before re-adding
     * the user marker.
     */
    private fun drawSchool(
        schoolModel: SchoolModel
    ) {
        map?.clear()
        map?.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(R.drawable.school_location_pin)
            ).position(LatLng(schoolModel.lat, schoolModel.lng))
        )
        drawYellowZone(schoolModel)
        drawGreenZones()
    }

    /**
     * The circle radius is in metres, taken from big_zone_radius and centred on the school.
     */
    private fun drawYellowZone(schoolModel: SchoolModel) {
        map?.addCircle(
            CircleOptions().center(LatLng(schoolModel.lat, schoolModel.lng))
                .fillColor(resources.getColor(R.color.map_big_zone))
                .radius(schoolModel.big_zone_radius).strokeWidth(1F)
                .strokeColor(resources.getColor(R.color.black))
        )
    }

    /**
     * Draws one pin and one circle per distinct gate id, keeping the first entry for each id.
     * Example: gates with ids [3, 3, 5] give two pins and two circles, each circle with its gate's
     * area as radius in metres.
     */
    private fun drawGreenZones() {

        val duplicateArrayList = ArrayList<GateModel>().apply { addAll(vm.selectedGates) }

        val uniques = HashSet<Int>()
        val uniqueArrayList = ArrayList<GateModel>()

        duplicateArrayList.forEach { element ->
            if (uniques.add(element.id)) {
                uniqueArrayList.add(element)
            }
        }

        uniqueArrayList.forEach { gateItem ->
            map?.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(R.drawable.gate_selected)
                ).title(gateItem.name).position(LatLng(gateItem.lat, gateItem.lng))
            )
            map?.addCircle(
                CircleOptions().center(LatLng(gateItem.lat, gateItem.lng))
                    .fillColor(resources.getColor(R.color.map_small_zone)).radius(gateItem.area)
                    .strokeWidth(1F).strokeColor(resources.getColor(R.color.black))
            )
        }
    }

    /**
     * Animates to zoom level 15 on the given point; a null point leaves the camera alone.
     */
    private fun moveMapCamera(lng: LatLng?) {
        if (lng != null) {
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    lng, 15f
                )
            )
        }
    }

    /**
     * Every 5 seconds, while there is still no fix and the fragment is attached, shows a wait
     * toast and schedules itself again; the chain ends at the first fix or once the fragment is
     * detached. Each getLocation call starts its own chain.
     */
    private fun recursiveHandler(handler: Handler) {
        handler.postDelayed({
            // Check condition and execute
            if (currentLocation == null && isAdded) {
                makeToast(getString(R.string.location_retrieval_wait))
                recursiveHandler(handler)
            }

        }, 5_000)
    }

    /**
    Checks the location settings, then starts the location updates
    or asks for the location permission.
     */
    private fun getLastLocation() {
        // The outer catch silently drops an IllegalStateException raised while the fragment is not
        // attached.
        try {
            val task = checkLocationState()
            // A resolvable failure opens the system dialog with request code 0, falling back to
            // the permission request if that dialog cannot be started; any other failure only
            // shows the no-GPS toast.
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the resolution dialog.
                        startIntentSenderForResult(
                            exception.resolution.intentSender, 0, null, 0, 0, 0, null
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        launchPermission(PermissionRequest.locationPermissions)
                    } catch (e: IllegalStateException) {
                        launchPermission(PermissionRequest.locationPermissions)
                    }
                } else {
                    makeToast(getString(R.string.no_gps))
                }
            }
            // Settings are satisfied here, so updates start only if fine location is already
            // granted; otherwise the permission request is launched, and subscribePermissions
            // resumes the flow once it is answered.
            task.addOnSuccessListener { locationSettingsResponse: LocationSettingsResponse? ->
                val permissionGranted = isPermissionGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                if (permissionGranted) {
                    getLocation()
                } else if (!permissionGranted) {
                    launchPermission(PermissionRequest.locationPermissions)
                }
            }

        } catch (e: IllegalStateException) {

        }

    }


    /**
     * Shows the progress bar, builds a high-accuracy request, resets the Location holders, seeds
     * the map from the last known position, then swaps in a new callback and starts updates on
     * this thread's looper. It needs fusedLocationClient, which onResume creates, and is reached
     * only after the map is ready.
     */
    private fun getLocation() {
        if (isAdded) {
            locationLoadingIndicator = true
            (requireActivity() as UpdateNavigationComponents).showProgressBar()
        }

        locationRequest = LocationRequest.create().apply {
            fastestInterval = fastestIntervalPeriod
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = updateInterval
        }

        initSchoolAndGateLocation()
        // lastLocation gives a quick first fix; when the provider has none, the task yields null
        // and the marker waits for the first update.
        fusedLocationClient?.let { fusedClient ->
            val lastLocation = fusedClient.lastLocation
            lastLocation?.addOnSuccessListener(requireActivity()) { location ->
                location?.let {
                    currentLocation = LatLng(
                        location.latitude, location.longitude
                    )
                    moveMapCamera(currentLocation)
                    setUserMarker()
                }
            }
        }

        // Removing the previous callback keeps repeated calls from stacking several update
        // streams.
        locationCallback?.let { callback ->
            fusedLocationClient?.removeLocationUpdates(callback)
        }
        // Each update sets the current position, hands the school, gate, zone radius and selected
        // gates to PickViewModel, then runs calculateLocation, whose zone LiveData drive
        // subscribeToLocationEvents.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                val userLocation = locationResult.lastLocation
                if (userLocation != null) {
                    currentLocation = LatLng(
                        userLocation.latitude, userLocation.longitude
                    )

                    // Written into the Location object that calculateLocation receives.
                    myLocation.latitude = currentLocation!!.latitude
                    myLocation.longitude = currentLocation!!.longitude

                    vmPickUp.schoolLocation = schoolLocation
                    vmPickUp.gateLocation = gateLocation

                    // The zone radius comes from selectedSchool, while the yellow circle on the
                    // map uses schoolGroupedStudents.
                    vmPickUp.bigZoneRadius = vm.selectedSchool.big_zone_radius
                    vmPickUp.selectedGatesForGreenRadius = vm.selectedGates
                    // Skipped while detached, since setUserMarker and requireActivity need a live
                    // fragment.
                    if (isAdded) {
                        setUserMarker()
                        vmPickUp.calculateLocation(myLocation)
                        if (locationLoadingIndicator) {
                            (requireActivity() as UpdateNavigationComponents).hideProgressBar()
                            locationLoadingIndicator = false
                        }
                    }
                }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                // When the provider loses location, the settings check starts over and this stream
                // is removed; a later getLocation call starts a new one.
                if (!locationAvailability.isLocationAvailable) {
                    getLastLocation()
                    fusedLocationClient?.let {
                        locationCallback?.let { callback ->
                            it.removeLocationUpdates(callback)
                        }
                        currentLocationMarker = null
                    }
                }
            }
        }

        fusedLocationClient!!.requestLocationUpdates(
            locationRequest, locationCallback!!, Looper.myLooper()!!
        )
        // Handler() binds to the calling thread's looper, which is the main thread here.
        recursiveHandler(Handler())
    }

    // Subscribe to permissions results to receive them in a lifecycle-aware manner
    private fun subscribePermissions() {
        // Only the fine-location result is used. Granted with GPS on restarts getLastLocation;
        // granted with GPS off does nothing here; denied shows an explanation, and the catch drops
        // errors from getString when the fragment is detached.
        permissionsResultsLive.observe(viewLifecycleOwner) { currentResult ->
            currentResult?.keys?.forEach {
                if (it == Manifest.permission.ACCESS_FINE_LOCATION) {
                    if (currentResult[Manifest.permission.ACCESS_FINE_LOCATION] == true) {
                        if (checkGpsEnabled()) {
                            getLastLocation()
                        }

                    } else {
                        try {
                            val permissionDenied = getString(R.string.permission_denied)
                            val noGpsMessageExplanation = getString(R.string.no_gps)
                            showExplanation(
                                permissionDenied,
                                noGpsMessageExplanation,
                                PermissionRequest.locationPermissions
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends HomeViewModel's selected students at most once until isRequestMade is cleared.
     */
    private fun makeRequest() {
        if (!isRequestMade) {
            isRequestMade = true
            vmPickUp.makeRequestV2(requireContext(), vm.selectedStudents)
        }

    }

    /**
     * Moves and retitles the existing marker, or adds a new one and centres the camera on it; the
     * camera therefore follows only on first placement. With the map not ready, addMarker yields
     * null and the next call tries again.
     */
    private fun setUserMarker() {
        if (currentLocation == null) return
        if (currentLocationMarker != null) {
            currentLocationMarker!!.position = currentLocation!!
            currentLocationMarker!!.title =
                "Lat ${currentLocation?.latitude}\n                                Long ${currentLocation?.longitude}"
        } else {
            currentLocationMarker = map?.addMarker(
                MarkerOptions().icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.user_location_map_icon
                    )
                ).position(currentLocation!!)
                    .title("Lat ${currentLocation?.latitude}, Long ${currentLocation?.longitude}")
            )
            moveMapCamera(currentLocation)
        }
    }

    /**
     * Stops updates and forgets the marker; onResume starts the flow again through getMapAsync.
     */
    override fun onStop() {
        super.onStop()
        fusedLocationClient?.let {
            locationCallback?.let { callback ->
                it.removeLocationUpdates(callback)
            }
            currentLocationMarker = null

        }
    }

    /**
     * Same cleanup as onStop, for the case where the fragment is destroyed with updates still
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        fusedLocationClient?.let {
            locationCallback?.let { callback ->
                it.removeLocationUpdates(callback)
            }
            currentLocationMarker = null

        }
    }

    /**
     * Creates a new location client on each resume, then starts the location flow and draws the
     * school once the map is ready; getInRequestStudents runs right away, without waiting for the
     * map.
     */
    override fun onResume() {
        super.onResume()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_pick_f) as SupportMapFragment?
        mapFragment?.getMapAsync(OnMapReadyCallback { googleMap ->
            // Map is now ready

            map = googleMap
            getLastLocation()
            drawSchool(vm.schoolGroupedStudents)
        })


        vmPickUp.getInRequestStudents(requireContext())

    }

}
