/*
 * Drives the parent's pickup home screen: a horizontal list of the parent's schools, students not
 * yet ready, and ready students the parent can select before starting a pickup. onViewCreated
 * wires things in a fixed order: it registers the signal handler, clears selections, builds the
 * three lists, restores the selected school, requests students, observes live data, attaches
 * listeners and observes permission results. Selection state (selectedStudents, selectedGates,
 * shouldEnablePickUpButton) lives in the activity-scoped HomeViewModel. The ready list's callback
 * edits that state and the pickup button observes it. Signals the view model enqueues return
 * through signalsHandler to drive loading, errors and navigation. Starting a pickup checks the
 * free-plan flag, then location settings, then the fine-location permission, and only then
 * navigates.
 */
package com.torsavel.BlueRide.Parent.Home.View

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView

import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatUser
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.PermissionRequest
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Common.view.decorator.CustomSwipeRefresh
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.MainActivityViewModel
import com.torsavel.BlueRide.Parent.Home.Adapter.HomeSchoolAdapter
import com.torsavel.BlueRide.Parent.Home.Adapter.NotReadyStudentPickupAdapter
import com.torsavel.BlueRide.Parent.Home.Adapter.ReadyStudentPickupAdapter
import com.torsavel.BlueRide.Parent.Home.Model.GateModel
import com.torsavel.BlueRide.Parent.Home.Model.PickupModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Home.ViewModel.HomeViewModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.Utils.UserPreference.getFirstUserSchool
import com.torsavel.BlueRide.Utils.UserPreference.getIsFreePlanKey
import com.torsavel.BlueRide.Utils.UserPreference.getSavedUserProfile
import com.torsavel.BlueRide.Utils.UserPreference.getUserLanguage
import com.torsavel.BlueRide.Utils.UserPreference.getUserSharedPreferences
import com.torsavel.BlueRide.Utils.UserPreference.saveFirstUserSchool

import kotlinx.coroutines.delay

class HomeFragment : BaseFragment() {
    /**
     * Both view models are activity-scoped, so their state outlives this fragment's view and is
     * shared with other fragments hosted by the same activity.
     */
    private val vmHome: HomeViewModel by activityViewModels()
    private val vmMain: MainActivityViewModel by activityViewModels()

    private lateinit var allSchoolsAdapter: HomeSchoolAdapter
    private lateinit var notReadyPickupAdapter: NotReadyStudentPickupAdapter
    private lateinit var readyPickupAdapter: ReadyStudentPickupAdapter

    /**
     * Flat list of the students in every ready pickup group; the same instance is cleared and
     * refilled on each readyPickupsLive emission.
     */
    private var readyStudents = ArrayList<StudentModel>()

    /**
     * Handles signals enqueued on vmHome. Every branch except Load turns off the pull-to-refresh
     * spinner. Each branch dereferences view with !!, so signals must only arrive while the
     * fragment has a view.
     */
    private val signalsHandler: (Signal) -> Unit = {

        when (it) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).isRefreshing = false
                hideLoadingIndicator()
            }
            is Navigate.ToInRequestHandle -> {
                view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).isRefreshing = false
                handleInRequest(vmHome.inRequestPickupModel)
            }
            is SomethingWentWrong.ErrorMessage -> {
                view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).isRefreshing = false
                makeToast(vmHome.errorMessage)
            }
            is SomethingWentWrong.Validation -> {
                view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).isRefreshing = false
                // A validation failure wipes all stored user preferences before sending the user
                // to StarterActivity.
                getUserSharedPreferences(this.context).edit().clear().apply()
                requireContext().startActivity(Intent(context, StarterActivity::class.java))
            }
            is SomethingWentWrong.ConnectionFailure -> {
                view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).isRefreshing = false
                makeToast(vmHome.errorMessage)
            }
            is Navigate.OnUserSchoolDeactivated -> {
                view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).isRefreshing = false
                val cn = this.activity?.intent?.component
                // makeRestartActivityTask clears the current task and relaunches this activity's
                // component as its root, so the whole UI is rebuilt.
                val mainIntent = Intent.makeRestartActivityTask(cn)
                startActivity(mainIntent)

            }


        }
    }

    /**
     * Invoked by ReadyStudentPickupAdapter. A null student only refreshes the button state and
     * label. Otherwise it toggles the student in selectedStudents and keeps selectedGates in step.
     * Example with showUpdate true: selecting student A whose grade has gates G1 and G2 adds A, G1
     * and G2. Deselecting A removes A, G1 and G2, and clears selectedGates if no students are
     * left.
     */
    private val pickUpEventListenerCallback = { gate: GateModel, student: StudentModel? ->

        if (student == null) {

            // no student given: only refresh the pickup button state

            vmHome.shouldEnablePickUpButton = vmHome.selectedStudents.isNotEmpty()

            // The label shows "continue" while a pickup request is already in progress and "start"
            // otherwise.
            if (vmHome.inRequestFlag)
                view!!.findViewById<AppCompatButton>(R.id.pickup_btn).text = getString(R.string.continue_pick_up)
            else view!!.findViewById<AppCompatButton>(R.id.pickup_btn).text = getString(R.string.start_pick_up)

        } else {

            // Membership is decided by StudentModel equality, so tapping the same student twice
            // deselects it.
            if (vmHome.selectedStudents.contains(student)) {
                /**
                 * remove the student's gates from the selected gates
                 */
                if (UserManager.showUpdate) {
                    student.classes?.grade?.gates?.let { gates ->
                        for (x in gates) {
                            vmHome.selectedGates.remove(x)
                        }
                    }
                    vmHome.selectedStudents.remove(student)
                    // When the last student is removed, any gates still left in selectedGates are
                    // dropped as well.
                    if (vmHome.selectedStudents.isEmpty()) {
                        vmHome.selectedGates.clear()
                    }
                } else {
                    // Without showUpdate, only the first gate of the student's grade is removed.
                    // This mirrors the add branch, which adds the single gate the adapter passed
                    // in. It requires a non-empty gates list whenever the chain is non-null.
                    val gateToRemove = student.classes?.grade?.gates?.get(0)
                    vmHome.selectedGates.remove(gateToRemove)
                    vmHome.selectedStudents.remove(student)
                    if (vmHome.selectedStudents.isEmpty()) {
                        vmHome.selectedGates.clear()
                    }
                }

            } else {
                /**
                 * else add it to the students selected list in both form of students and gates
                 */
                // add students to full list
                vmHome.selectedStudents.add(student)
                // add their gates if they have any
                if (UserManager.showUpdate) {
                    student.classes?.grade?.gates?.let { gates ->
                        for (x in gates) {
                            vmHome.selectedGates.add(x)
                        }
                    }
                } else {
                    // In this mode the gate comes from the adapter's callback argument, not from
                    // the student's grade.
                    vmHome.selectedGates.add(gate)
                }
            }
            // Recomputed after every toggle; shouldEnablePickUpButtonLive's observer then enables
            // or disables the pickup button.
            vmHome.shouldEnablePickUpButton = vmHome.selectedStudents.isNotEmpty()

        }
    }

    /**
     * Called by HomeSchoolAdapter when a school is tapped. It shows loading, resets the button
     * label and hides the no-school layout. It saves the id as the first user school, so
     * getSchoolStudents reloads this school on refresh. It then fetches that school's students and
     * stores the position so updateSchoolViewSelection can restore the highlight. Finally it
     * updates UserManager, resets showUpdate to single-gate mode and notifies MainActivity.
     */
    private val schoolSelectionCallBack = { schoolId: Int, selectedPosition: Int ->
        vmHome.enqueueSignal(Load)
        view!!.findViewById<AppCompatButton>(R.id.pickup_btn).text = getString(R.string.start_pick_up)
        vmHome.shouldViewNoSchoolMLive.postValue(false)
        saveFirstUserSchool(requireContext() , schoolId)
        vmHome.getGroupedStudents(requireContext() , schoolId)
        vmHome.selectedSchoolPosition = selectedPosition
        UserManager.userModel?.let { addLogEvent("android_view_parent_pickup", it.national_id , "switch_School") }
        UserManager.setSchoolId(schoolId)
        UserManager.showUpdate = false
        (activity as MainActivity).onUserChangeSchool(vmHome)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_home_pickup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered first so signals enqueued by the calls below are already handled.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vmHome)


        // Back press sends the whole task to the background instead of leaving this screen. The
        // callback is bound to the view lifecycle, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().moveTaskToBack(false)
        }

        (activity as MainActivity).enableBottomNav()
        // Clears selections carried over in the activity-scoped view model, so a recreated view
        // starts with nothing selected.
        initViewModelsSelectionOnRefresh()
        initView()
        // Must run after initView, which creates allSchoolsAdapter.
        updateSchoolViewSelection()

        getSchoolStudents()

        subscribeData()

        btnListener()

        subscribePermissions()

        // Once resumed, it waits one second and then sets the pickup button label from
        // inRequestFlag. The block suspends while the fragment is not resumed.
        lifecycleScope.launchWhenResumed {

            delay(1000)
            handleInRequest(vmHome.inRequestPickupModel)

        }

        UserManager.userModel?.let {
            addLogEvent("android_view_parent_pickup",
                it.national_id, "view_home")
        }
        (activity as MainActivity).onUserChangeSchool(vmHome)
    }



    /**
     * Restores the highlighted school from the position saved by schoolSelectionCallBack.
     */
    private fun updateSchoolViewSelection() {
        (allSchoolsAdapter as HomeSchoolAdapter).updateSchoolPosition(vmHome.selectedSchoolPosition)
    }

    /**
     * The label depends only on vmHome.inRequestFlag.
     */
    private fun handleInRequest(pickup: PickupModel) {
        if (this.vmHome.inRequestFlag)
            view!!.findViewById<AppCompatButton>(R.id.pickup_btn).text = getString(R.string.continue_pick_up)
        else view!!.findViewById<AppCompatButton>(R.id.pickup_btn).text = getString(R.string.start_pick_up)
    }


    override fun onResume() {

        super.onResume()

    }

    /**
     * Used when the view is created and on pull-to-refresh, so each reload starts with nothing
     * selected.
     */
    private fun initViewModelsSelectionOnRefresh() {
        this.vmHome.selectedStudents.clear()
        this.vmHome.selectedGates.clear()
    }

    private fun btnListener() {
        // Pull-to-refresh clears selections, reloads students and stops the spinner at once; later
        // signals also reset the spinner.
        view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).setOnRefreshListener {
            UserManager.userModel?.let {
                addLogEvent("android_view_parent_pickup",
                    it.national_id, "swipe_refresh_home")
            }
            initViewModelsSelectionOnRefresh()
            getSchoolStudents()
            view!!.findViewById<CustomSwipeRefresh>(R.id.refresh_home).isRefreshing = false
        }
        view!!.findViewById<AppCompatButton>(R.id.pickup_btn).setOnClickListener {
            UserManager.userModel?.let {
                addLogEvent("android_view_parent_pickup",
                    it.national_id, "start_pickup")
            }
            // Loading starts here, and each branch below enqueues StopLoading before it shows a
            // dialog, requests a permission or navigates.
            vmHome.enqueueSignal(Load)

            // A free-plan flag of 1 shows the free-plan dialog instead of starting a pickup.
            if (getIsFreePlanKey(context) == 1){
                vmHome.enqueueSignal(StopLoading)
                val freePlanFragment = FreePlanDialogFragment()
                freePlanFragment.userModel = getSavedUserProfile(context)
                freePlanFragment.show(requireActivity().supportFragmentManager, null)

            } else {

            // The location settings check runs before the runtime permission check.
            val locationRequestTask: Task<LocationSettingsResponse> = checkLocationState()
            locationRequestTask.addOnFailureListener { exc ->
                if (exc is ResolvableApiException) {
                    try {
                        vmHome.enqueueSignal(StopLoading)
                        startIntentSenderForResult(exc.resolution.intentSender, 0, null, 0, 0, 0, null)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        vmHome.enqueueSignal(StopLoading)
                        launchPermission(PermissionRequest.locationPermissions)


                    } catch (sendEx: IllegalStateException) {
                        vmHome.enqueueSignal(StopLoading)
                        makeToast(sendEx.localizedMessage!!)


                    }
                } else {
                    vmHome.enqueueSignal(StopLoading)
                    launchPermission(PermissionRequest.locationPermissions)
                }
            }

            locationRequestTask.addOnSuccessListener {
                // Settings are satisfied but the runtime permission may still be missing. Granted
                // goes straight to the pickup screen; otherwise the permission is requested and
                // subscribePermissions handles the result.
                val permissionGranted = isPermissionGranted(ACCESS_FINE_LOCATION)
                if (permissionGranted) {
                    vmHome.enqueueSignal(StopLoading)
                    actOnPermissionGranted()
                }
                else if (!permissionGranted) {
                    vmHome.enqueueSignal(StopLoading)
                    launchPermission(PermissionRequest.locationPermissions)
                }
            }


            }
        }


        view!!.findViewById<AppCompatButton>(R.id.add_school_btn_parent_home).setOnClickListener {

            Navigation.findNavController(requireView())
                .navigate(R.id.action_homeNoStudent_to_addSchool)


        }


        // While the content can scroll in either direction, every scroll change logs an event, so
        // one gesture can log many events.
        view!!.findViewById<NestedScrollView>(R.id.scroll_pickup_home).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {

                UserManager.userModel?.let {
                    addLogEvent("android_view_parent_pickup",
                        it.national_id, "scroll_home")
                }
            }
        })
    }

    private fun initView() {
        if (getUserLanguage(requireContext()).equals("en")) {
            view!!.findViewById<AppBarView>(R.id.header_new_pick_up).setTitleImage(R.drawable.ic_logo_home)
        } else {
            view!!.findViewById<AppBarView>(R.id.header_new_pick_up).setTitleImage(R.drawable.ic_logo_home)
        }

        // The header's QR action logs the event and opens the parent QR screen.
        view!!.findViewById<AppBarView>(R.id.header_new_pick_up).useActionButton(true, R.drawable.ic_qr_header) {
            UserManager.userModel?.let {
                addLogEvent("android_view_parent_pickup",
                    it.national_id, "view_main_qr")
            }
            findNavController().navigate(R.id.parentQrFragment)
        }

        // Syncs the saved profile into Freshchat, then opens conversations filtered by tag.
        // Exceptions from showConversations are swallowed, so failures show nothing to the user.
        view!!.findViewById<AppBarView>(R.id.header_new_pick_up).useThirdActionButton(true, R.drawable.ic_chat_us) {
            this.addOrUpdateUserToFreshChat()
            val tags: MutableList<String> = ArrayList<String>()
            // add tags to filter
            tags.add("test")
            val conversationOptions = ConversationOptions().filterByTags(tags, "")
            try {
                Freshchat.showConversations(requireContext(), conversationOptions)
            } catch (ex: Exception) {
            }
        }
        // All three adapters must exist before subscribeData's observers call them.
        initSchoolRecyclerView()

        initRecyclerViewNotReadyPickup()
        initRecyclerViewReadyToPickup()


    }

    private fun initSchoolRecyclerView() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rc_wv_schools)
        // The adapter starts at position 0. vmMain.allSchools must be an ArrayList at runtime, or
        // the cast throws.
        allSchoolsAdapter = HomeSchoolAdapter(0, vmMain.allSchools as ArrayList<SchoolModel?>, schoolSelectionCallBack)

        val linearLayoutManager = LinearLayoutManager(activity, HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = allSchoolsAdapter
    }

    private fun initRecyclerViewNotReadyPickup() {
        notReadyPickupAdapter = NotReadyStudentPickupAdapter()
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rc_vw_new_not_ready_pickup)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = notReadyPickupAdapter
        // Starts empty; the readyPickupsLive observer fills the list.
        notReadyPickupAdapter.submitList(ArrayList())

    }

    private fun initRecyclerViewReadyToPickup() {
        readyPickupAdapter = ReadyStudentPickupAdapter(pickUpEventListenerCallback)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rc_vw_new_ready_pickup)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = readyPickupAdapter
        // Starts empty; readyPickupsLive fills it, and its items report taps through
        // pickUpEventListenerCallback.
        readyPickupAdapter.submitList(ArrayList())

    }

    private fun subscribeData() {
        vmHome.schoolModelLive.observe(viewLifecycleOwner) { school ->
            school?.let {
                view!!.findViewById<ConstraintLayout>(R.id.home_no_school_layout).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.home_pickup_content_layout).visibility = View.VISIBLE

                if (UserManager.allSchools.isEmpty()) {
                    val schoolsToList = ArrayList<SchoolModel>().also {
                        it.clear()
                        it.add(school)
                    }

                    allSchoolsAdapter.postItems(schoolsToList as ArrayList<SchoolModel?>)

                } else {
                    allSchoolsAdapter.postItems(UserManager.allSchools)
                }
            }
        }

        vmHome.notReadyPickupsLive.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                view!!.findViewById<TextView>(R.id.header_not_ready_layout).visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.rc_vw_new_not_ready_pickup).visibility = View.GONE
                view!!.findViewById<View>(R.id.horizontal_divider).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.header_not_ready_layout).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.horizontal_divider).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rc_vw_new_not_ready_pickup).visibility = View.VISIBLE
                notReadyPickupAdapter.submitList(list)
            }
        }

        vmHome.readyPickupsLive.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                view!!.findViewById<TextView>(R.id.header_ready_layout).visibility = View.GONE
                view!!.findViewById<RecyclerView>(R.id.rc_vw_new_ready_pickup).visibility = View.GONE
                view!!.findViewById<AppCompatButton>(R.id.pickup_btn).visibility = View.GONE

            } else {
                view!!.findViewById<TextView>(R.id.header_ready_layout).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rc_vw_new_ready_pickup).visibility = View.VISIBLE
                view!!.findViewById<AppCompatButton>(R.id.pickup_btn).visibility = View.VISIBLE
                readyStudents.clear()
                // Flattens the groups: for example, groups [A, B] and [C] yield [A, B, C].
                for (item in list) {
                    readyStudents.addAll(item.students)
                }

                readyPickupAdapter.submitList(readyStudents)
            }
        }

        vmHome.shouldViewNoSchoolLive.observe(viewLifecycleOwner) {
            // Only true is handled here. The content layout comes back when schoolModelLive emits
            // a school.
            if (it) {
                view!!.findViewById<ConstraintLayout>(R.id.home_pickup_content_layout).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.home_no_school_layout).visibility = View.VISIBLE

                if (getUserLanguage(requireContext()).equals("en")) {
                    view!!.findViewById<AppBarView>(R.id.app_bar_no_school).setTitleImage(R.drawable.ic_logo_home)
                }

                // The no-school header gets its own QR and chat actions, because the main header
                // is inside the hidden content layout.
                view!!.findViewById<AppBarView>(R.id.app_bar_no_school).useActionButton(true, R.drawable.ic_qr_header, HomeFragmentSubscribeDataClosure4x1(this))

                view!!.findViewById<AppBarView>(R.id.app_bar_no_school).useThirdActionButton(true, R.drawable.ic_chat_us, HomeFragmentSubscribeDataClosure4x2(this))
            }
        }

        vmHome.shouldViewNoStudentLayoutLive.observe(viewLifecycleOwner) {
            if (it) {
                view!!.findViewById<TextView>(R.id.no_student_layout).visibility = View.VISIBLE
            } else view!!.findViewById<TextView>(R.id.no_student_layout).visibility = View.GONE
        }

        vmHome.shouldEnablePickUpButtonLive.observe(viewLifecycleOwner) {
            view!!.findViewById<AppCompatButton>(R.id.pickup_btn).let { btn ->
                btn.isEnabled = it

            }
        }
    }


    private fun subscribePermissions() {
        // Only the ACCESS_FINE_LOCATION result is acted on. If it is granted, the fragment
        // navigates only when GPS is enabled; granted with GPS off does nothing. If it is denied,
        // an explanation is shown, and exceptions from showing it are ignored.
        permissionsResultsLive.observe(viewLifecycleOwner) { results ->

            val keys = results?.keys
            if (keys != null) {
                for (key in keys) {

                    when (key) {
                        ACCESS_FINE_LOCATION -> {
                            if (results?.get(ACCESS_FINE_LOCATION) == true) {
                                if (checkGpsEnabled()) {
                                    actOnPermissionGranted()
                                }

                            } else {
                                try {
                                    showExplanation(getString(R.string.permission_denied),
                                        getString(R.string.no_gps), PermissionRequest.locationPermissions)
                                } catch (ignored: Exception) {

                                }
                            }


                        }
                    }
                }
            }
        }
    }

    /**
     * Exceptions from navigate are swallowed, for example when the current destination has no
     * action_to_pick_up, so the tap does nothing.
     */
    private fun actOnPermissionGranted() {
        try {
            Navigation.findNavController(requireView())
                .navigate(R.id.action_to_pick_up)
        } catch (ignored: Exception) {

        }
    }


    private fun getSchoolStudents() {


        // -1 from getFirstUserSchool means no school is saved, which shows the no-school layout.
        // This uses .value, so it must run on the main thread.
        if (getFirstUserSchool(context) != -1) {

            vmHome.shouldViewNoSchoolMLive.value = false

            vmHome.getGroupedStudents(requireContext(), getFirstUserSchool(context))
        } else {

            vmHome.shouldViewNoSchoolMLive.value = true

        }
    }

    /**
     * Copies the saved profile into the Freshchat user: name as first name, national_id as last
     * name, plus email and phone with country code. It then identifies the user by national_id
     * with a null restore id. Any exception is swallowed.
     */
    internal fun addOrUpdateUserToFreshChat() {
        try {
            // create an object of the FreshChat user
            val freshUser: FreshchatUser = Freshchat.getInstance(requireContext()).user
            freshUser.setFirstName(getSavedUserProfile(requireContext())?.name)
            freshUser.setLastName(getSavedUserProfile(requireContext())?.national_id)
            freshUser.setEmail(getSavedUserProfile(requireContext())?.email)
            freshUser.setPhone(getSavedUserProfile(requireContext())?.country_code, getSavedUserProfile(requireContext())?.phone)

            try {
                // save the user information back to FreshChat
                Freshchat.getInstance(requireContext()).setUser(freshUser)
                Freshchat.getInstance(requireContext()).identifyUser(getSavedUserProfile(requireContext()).national_id, null)
            } catch (ex: MethodNotAllowedException) {
            }
        } catch (ex: Exception) {

        }
    }
}
