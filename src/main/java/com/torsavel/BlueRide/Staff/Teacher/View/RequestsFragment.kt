/*
 * Shows staff the current queue of pickup requests, lets them hand requests over to delivery and
 * manages delegation of their duty to other staff. Setup runs in onViewCreated, and the first page
 * of the queue is fetched in onResume. Both are activity-scoped view models; StaffViewModel posts
 * the list on dataLive, and subscribeData stores it in requestsList and renders it through
 * setFilterInfo using the chip filter held in selectedFilter. The flag requestMadeInRequest is
 * shared by onResume, pull-to-refresh and the scroll listener so that only one page request is in
 * flight; the CallNextPage and error signals arriving in signalsHandler clear it.
 * DelegationViewModel feeds the staff bottom sheet and the alert banners (pending, accepted,
 * rejected) shown above the list.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Staff.Teacher.Adapter.AllStaffToDelegateAdapter
import com.torsavel.BlueRide.Staff.Teacher.Adapter.RequestsAdapter
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.DelegationViewModel
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.StaffViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import kotlinx.coroutines.delay

/**
 * Fragment that holds no data of its own beyond cached preferences, the last received list and UI
 * flags; everything fetched comes through the two view models and the signals handler.
 */
class RequestsFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the queue, its page pointer and error text outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val vm: StaffViewModel by activityViewModels()
    private val vmDelegation: DelegationViewModel by activityViewModels()
    /**
     * Created in initRecyclerView with deliverCallBack; setFilterInfo pushes the full or filtered
     * list into it.
     */
    private lateinit var inRequestsAdapter: RequestsAdapter
    /**
     * Read from preferences in onViewCreated; compared to "supervisor" to pick userRoleId and to
     * "teacher" (ignoring case) to pick the deliver call.
     */
    private var userRole = ""
    /**
     * True while the floating action menu is open; flipped by the main button and by taps on the
     * shadow view, and reset to false in onResume.
     */
    private var isClicked = false
    var animation: Animation? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Lateinit, assigned in initDelegateStaffBottomSheet, which onViewCreated calls before any
     * listener that reads it can fire.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var layoutManagerBottomSheet: LinearLayoutManager
    private lateinit var allStaffToDelegateAdapter: AllStaffToDelegateAdapter
    /**
     * Guard against overlapping page requests: set to true right before each
     * getCurrentQueuePaginated call and set back to false only by the CallNextPage, ErrorMessage
     * or ConnectionFailure signals.
     */
    private var requestMadeInRequest: Boolean = false
    /**
     * Stays -1 until onViewCreated reads the first school from preferences; passed with every
     * queue, alert and delegation call.
     */
    private var schoolId = -1
    /**
     * -1 when no profile is saved; compared with delegationRequestFromId to tell whether an alert
     * is about the user's own request.
     */
    private var userId = -1
    /**
     * Role id matched against the alert's delegationRoleId; set to 6 or 7 in onViewCreated.
     */
    private var userRoleId = 0

    /**
     * Only inflates the layout; all lookups and wiring wait for onViewCreated, since requireView
     * is not usable before the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_requests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands signalsHandler and both view models to the base fragment's signalsReceiver, so
        // signals from either model are routed into signalsHandler.
        this.signalsReceiver.initializeSignalsReceiver(signalsHandler, vm, vmDelegation)

        // Tied to viewLifecycleOwner so the callback goes away with the view. A half-expanded
        // staff sheet is hidden on back; any other state, including a fully expanded sheet, sends
        // the whole task to the background instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            else
                requireActivity().moveTaskToBack(false)
        }

        // Falls back to -1 when no profile is stored, so the userId equality checks in the alerts
        // observer fail for real ids.
        userId = UserPreference.getSavedUserProfile(requireContext())?.id ?: -1
        userRole = UserPreference.getUserRole(requireContext())
        schoolId = UserPreference.getFirstUserSchool(requireContext())
        // A role of "supervisor" gives 6; any other string, including an empty one, gives 7.
        userRoleId = if (userRole == "supervisor") 6 else 7
        // The view model gets the same role id that the alerts observer later compares against.
        vmDelegation.initUserRole(userRoleId)

        (requireActivity() as UpdateNavigationComponents).enableBottomNav()
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fab_animate)
        // Order matters: initView and the two init functions for the list and the sheet must run
        // before recyclerViewScrollListener and btnListener, because those read the lateinit
        // layoutManager and bottomSheetBehavior.
        initView()
        initDelegateStaffBottomSheet()
        initRecyclerView()
        initBottomSheetRecyclerView()

        recyclerViewScrollListener()

        vm.initializePusher()
        vmDelegation.initializePusherDelegation()
        btnListener()
        // Observers are registered last, after the adapters they write into exist.
        subscribeData()
        // Analytics events are only sent when UserManager has a cached user model; with none, the
        // event is silently skipped (same pattern for every addLogEvent below).
        UserManager.userModel?.let {
            addLogEvent("android_view_staff_requests",it.national_id,"view_request_page") }
        (activity as MainActivity).onUserChangeSchool(vm)
    }

    /**
     * The sheet's list starts empty; it is filled only when delegateStaffDataLive delivers, which
     * the delegate button triggers through getUserByRole.
     */
    private fun initBottomSheetRecyclerView() {
        allStaffToDelegateAdapter = AllStaffToDelegateAdapter(delegateStaffSelectionCallBack)
        allStaffToDelegateAdapter.setItems(emptyList())
        layoutManagerBottomSheet = LinearLayoutManager(requireContext()
            , LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rcVwDialogDelegateStaff).layoutManager = layoutManagerBottomSheet
        requireView().findViewById<RecyclerView>(R.id.rcVwDialogDelegateStaff).adapter = allStaffToDelegateAdapter
    }

    /**
     * Sets the app bar and resets the three chip labels to a count of zero. The dataLive observer
     * calls it again when an empty list arrives, so stale counts are wiped.
     */
    private fun initView(){
        requireView().findViewById<AppBarView>(R.id.requestsAppBar).setTitle(R.string.requests_title)

        // The QR action logs its own event and then navigates to the QR screen.
        requireView().findViewById<AppBarView>(R.id.requestsAppBar)
            .useActionButton(true,R.drawable.ic_qr_header) {
                UserManager.userModel?.let {
                    addLogEvent("android_view_staff_requests",it.national_id,"use_in_app_QR_reader") }
                findNavController().navigate(R.id.qrFragment)
            }
        // Counts go in as a format argument with two leading spaces, the same spacing
        // setFilterInfo uses, so labels keep one shape whether zero or real.
        requireView().findViewById<Chip>(R.id.all_type).text = getString(R.string.all,"  0")
        requireView().findViewById<Chip>(R.id.hurry_up_type).text = getString(R.string.hurry_up,"  0")
        requireView().findViewById<Chip>(R.id.lets_go_type).text = getString(R.string.lets_go,"  0")
    }
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // The menu flag goes back to false here.
        isClicked = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshNewRequests).isEnabled =false
        (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_main).removeBadge(R.id.newRequestsFragment)
        // Only starts a load when nothing is in flight; if a page request is still pending from
        // before, this resume skips the fetch and just refreshes alerts.
        if(!requestMadeInRequest){
            showLoadingIndicator()
            requestMadeInRequest = true
            // Passes the view model's current page pointer, so what is fetched depends on how far
            // earlier loads advanced it.
            vm.getCurrentQueuePaginated(requireContext(),
                null,userRole,
                schoolId,
                vm.nextPageInRequests
            )
            // The loader is hidden after a fixed 1500 ms whatever the response time;
            // launchWhenResumed suspends the delay while the fragment is not resumed.
            lifecycleScope.launchWhenResumed {
                delay(1500)
                hideLoadingIndicator()
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshNewRequests).isEnabled =true
        // Delegation alerts are refetched on every resume so the banners reflect changes made
        // elsewhere.
        vmDelegation.getUserAlerts(requireContext(),schoolId,userRole)
    }

    private fun btnListener() {
        // Pull-to-refresh: when no request is in flight, it sets the guard, calls clearForRefresh
        // on the view model, and only then reads nextPageInRequests for the new fetch.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshNewRequests)
            .setOnRefreshListener {
                if (!requestMadeInRequest){
                    requestMadeInRequest = true
                    vm.clearForRefresh()
                    vm.getCurrentQueuePaginated(requireContext(),
                        null,userRole,
                        schoolId,
                        vm.nextPageInRequests
                    )
                }
                else{
                    // A request is already running, so the spinner is stopped at once instead of
                    // waiting.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshNewRequests).isRefreshing = false
                }
                // Alerts are refetched on every pull, whether or not the queue fetch was started.
                vmDelegation.getUserAlerts(requireContext(),schoolId,userRole)


        }
        // Main floating button toggles the menu. Opening shows the shadow overlay, swaps the icon
        // to close and shows the action buttons; closing reverses all three.
        requireView().findViewById<View>(R.id.layout_floating_btn)
            .findViewById<FloatingActionButton>(R.id.floating_action_new_requests)
            .setOnClickListener {
                UserManager.userModel?.let {
                    addLogEvent("android_view_staff_requests",it.national_id,"use_floating_menu") }
                // Flipped before the branch, so the branch sees the new state: false to true
                // opens, true to false closes.
                isClicked = !isClicked
                if(isClicked){
                    requireView().findViewById<View>(R.id.shadowView).visibility =View.VISIBLE
                    requireView().findViewById<View>(R.id.layout_floating_btn)
                        .findViewById<FloatingActionButton>(R.id.floating_action_new_requests)
                            .setImageResource(R.drawable.ic_close)

                    requireView().findViewById<View>(R.id.layout_floating_btn)
                        .findViewById<ConstraintLayout>(R.id.layout_btns)
                        .visibility = View.VISIBLE
                }else{
                    UserManager.userModel?.let {
                        addLogEvent("android_view_staff_requests",it.national_id,"close_floating_menu_by_click_“X”") }
                    requireView().findViewById<View>(R.id.shadowView).visibility =View.GONE
                    requireView().findViewById<View>(R.id.layout_floating_btn)
                        .findViewById<FloatingActionButton>(R.id.floating_action_new_requests)
                            .setImageResource(R.drawable.ic_menu)
                    requireView().findViewById<View>(R.id.layout_floating_btn)
                    .findViewById<ConstraintLayout>(R.id.layout_btns)
                        .visibility = View.GONE
                }
            }
        // A tap on the shadow closes the menu the same way the close branch does, and flips
        // isClicked back.
        requireView().findViewById<View>(R.id.shadowView).setOnClickListener {
            UserManager.userModel?.let {
                addLogEvent("android_view_staff_requests",it.national_id, "close_floating_menu_by_click_empty_space") }
            isClicked = !isClicked
            requireView().findViewById<View>(R.id.shadowView).visibility =View.GONE
            requireView().findViewById<View>(R.id.layout_floating_btn)
                .findViewById<FloatingActionButton>(R.id.floating_action_new_requests)
                .setImageResource(R.drawable.ic_menu)
            requireView().findViewById<View>(R.id.layout_floating_btn)
                .findViewById<ConstraintLayout>(R.id.layout_btns)
                .visibility = View.GONE
        }

        // Delegate button: asks for the staff list by role, then closes the menu by clicking the
        // main button, which hides the shadow.
        requireView().findViewById<View>(R.id.layout_floating_btn)
            .findViewById<FloatingActionButton>(R.id.floating_action_delegate_new_requests)
            .setOnClickListener {
                UserManager.userModel?.let {
                    addLogEvent("android_view_staff_requests",it.national_id,"click_on_“Delegate staff”") }
                vmDelegation.getUserByRole(requireContext(),schoolId,userRole)
                requireView().findViewById<View>(R.id.layout_floating_btn)
                    .findViewById<FloatingActionButton>(R.id.floating_action_new_requests).performClick()
                // Set after performClick because that click's close branch has just hidden the
                // shadow; the overlay is needed again behind the sheet.
                requireView().findViewById<View>(R.id.shadowView).visibility = View.VISIBLE
                // Half-expanded is the state the back callback checks for, so back closes the
                // sheet instead of leaving.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        requireView().findViewById<View>(R.id.layout_floating_btn)
            .findViewById<FloatingActionButton>(R.id.floating_delegation_requests)
            .setOnClickListener {
                UserManager.userModel?.let {
                    addLogEvent("android_view_staff_requests",it.national_id,"click_on_“Delegation Requests”") }
                findNavController().navigate(R.id.delegationRequestsFragment)
            }
        // The search field does not search in place; it only opens the search screen.
        requireView().findViewById<TextView>(R.id.searchViewNewRequests).setOnClickListener {
            UserManager.userModel?.let {
                addLogEvent("android_view_staff_requests",it.national_id,"use_requests_search") }
            navigateToSearch()
        }

        // Chip selection only changes selectedFilter and redraws from the cached requestsList; no
        // network request is made. An id outside the three branches changes nothing.
        requireView().findViewById<ChipGroup>(R.id.new_requests_type_cg).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.all_type -> {
                    UserManager.userModel?.let {
                        addLogEvent("android_view_staff_requests",it.national_id,"click_on_“All”_requests_filter") }
                    selectedFilter = "all"
                    setFilterInfo(requestsList)
                }
                R.id.lets_go_type -> {
                    UserManager.userModel?.let {
                        addLogEvent("android_view_staff_requests",it.national_id,"click_on_“Let’s Go”_requests_filter" ) }
                    selectedFilter = "go"
                    setFilterInfo(requestsList)
                }
                R.id.hurry_up_type -> {
                    UserManager.userModel?.let {
                        addLogEvent("android_view_staff_requests",it.national_id, "click_on_“Hurry up”_requests_filter") }
                    selectedFilter = "hurry"
                    setFilterInfo(requestsList)
                }
            }
        }
    }

    /**
     * The search screen receives "state" = "current" as its only argument.
     */
    private fun navigateToSearch() {
        val bundle = Bundle()
        bundle.putString("state", "current")
        findNavController().navigate(R.id.searchRequestsFragment,bundle)
    }

    /**
     * Loads the next page when the user stops scrolling at the bottom of a list that overflows the
     * screen. Example: with 20 items, the last visible position is 19, so if the state is idle,
     * the list can scroll, no request is running and nextPageInRequests is not null, a fetch
     * starts.
     */
    private fun recyclerViewScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the first item is fully visible, the list is at its top, or short enough to
                // fit on screen, and no page is requested.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    // itemCount is the adapter's current count, so on an empty list lastItem is
                    // -1.
                    val lastItem = layoutManager.itemCount - 1
                    if (lastItem == layoutManager.findLastVisibleItemPosition() && newState
                        == RecyclerView.SCROLL_STATE_IDLE
                        && (requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests)
                            .canScrollVertically(1) ||
                                requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests)
                                    .canScrollVertically(-1)) && !requestMadeInRequest && vm.nextPageInRequests != null
                    ) {
                        // The guard is set before anything else so further idle events during the
                        // request are ignored.
                        requestMadeInRequest = true
                        UserManager.userModel?.let {
                            addLogEvent("android_view_staff_requests",it.national_id,"scroll_requests_page") }
                        // The bottom progress bar stays up until signalsHandler hides it on
                        // CallNextPage or an error.
                        requireView().findViewById<ProgressBar>(R.id.progressBarNewRequests)
                            .visibility = View.VISIBLE
                        vm.getCurrentQueuePaginated(
                            requireContext(),
                            null,userRole,schoolId,vm.nextPageInRequests
                        )
                    }
                }
            }
        })
    }

    /**
     * Sets up the staff sheet hidden. Its callback keeps the shadow overlay in step with the
     * sheet: shown when half or fully expanded, hidden with the keyboard when the sheet is hidden.
     */
    private fun initDelegateStaffBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(
            requireView().findViewById<ConstraintLayout>(R.id.all_staff_bottom_sheet)
        )
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Hiding the sheet also closes the soft keyboard, using the fragment
                        // view's window token.
                        val inputMethodManager =
                            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            requireView()
                                .windowToken, 0
                        )
                        requireView().findViewById<View>(R.id.shadowView).visibility = View.GONE
                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        requireView().findViewById<View>(R.id.shadowView).visibility = View.VISIBLE
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        requireView().findViewById<View>(R.id.shadowView).visibility = View.VISIBLE
                    }
                }
            }

            // Left empty; slide progress is not used.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Given to RequestsAdapter. It receives a list of ints and a state value and forwards them to
     * the deliver call for the role. "teacher" in any letter case goes to teacherDeliverRequest;
     * every other role goes to supervisorDeliverRequest.
     */
    private val deliverCallBack: (ArrayList<Int>, Int)->Unit ={r,state ->
        UserManager.userModel?.let {
            addLogEvent("android_view_staff_requests",it.national_id,"click_on_“Go”_button") }
        if(userRole.equals("teacher", true)){
            vm.teacherDeliverRequest(requireContext(),r,state)
        }else{
            vm.supervisorDeliverRequest(requireContext(),r,state)
        }
    }

    /**
     * Given to the sheet's adapter. The chosen staff id becomes the toUser of a new delegation
     * request; the school comes from preferences again, not from the schoolId field. The sheet is
     * hidden later, when the DelegationRequestCreated signal arrives.
     */
    private val delegateStaffSelectionCallBack: (Int)-> Unit ={id->
        vmDelegation.createDelegationRequest(requireContext(),
            UserPreference.getFirstUserSchool(requireContext()), toUser = id,userRole)
    }

    /**
     * Registers all observers on viewLifecycleOwner, so they stop with the view and are registered
     * again on the next onViewCreated.
     */
    private fun subscribeData() {
        // A non-empty list is cached and rendered through the active filter, and the
        // accepted-delegation panel is hidden.
        vm.dataLive.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()){
                requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = VISIBLE
                requestsList = it
                setFilterInfo(requestsList)
                requireView().findViewById<LinearLayout>(R.id.layout_delegation_accepted).visibility = GONE
            }else {
                // An empty list resets the chip counts. The empty-state layout is shown unless the
                // accepted-delegation panel is visible, so the two never appear together.
                initView()
                if(requireView().findViewById<LinearLayout>(R.id.layout_delegation_accepted).isVisible){
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                }else{
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = VISIBLE
                }
                requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = GONE
            }
        }

        // A null or empty staff list shows the emptyStaff text instead of the sheet's list.
        vmDelegation.delegateStaffDataLive.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()){
                allStaffToDelegateAdapter.setItems(it)
                requireView().findViewById<TextView>(R.id.emptyStaff).visibility = GONE
                requireView().findViewById<RecyclerView>(R.id.rcVwDialogDelegateStaff).visibility = VISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.emptyStaff).visibility = VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rcVwDialogDelegateStaff).visibility = GONE
            }
        }

        // Only the first alert is read. Banners change only when its delegationRoleId matches
        // userRoleId; a missing id becomes 0, which never equals 6 or 7, so a mismatch leaves the
        // banners as they are.
        vmDelegation.alertsLive.observe(viewLifecycleOwner) { alerts ->
            if (alerts.isNotEmpty()) {
                // Any IndexOutOfBoundsException from the [0] lookups on the alert's inner lists is
                // caught here and ends handling with no further change.
                try{
                    val delegationForId = alerts[0].delegationData?.delegationRoleId?.get(0)?:0
                    if(delegationForId ==  userRoleId){
                        // All three banners are hidden first so exactly one, or none, is left
                        // showing after the status branch.
                        requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =GONE
                        requireView().findViewById<LinearLayout>(R.id.acceptLayout).visibility =GONE
                        requireView().findViewById<LinearLayout>(R.id.rejectLayout).visibility =GONE

                        when (alerts[0].delegationData?.delegationRequestStatus) {
                            "pending" -> {
                                // A count of exactly 1 means a single request. It is the user's
                                // own if the first sender id equals userId; then only the cancel
                                // button shows. A missing sender id counts as 0.
                                if(alerts[0].delegationData?.requestsCount == 1){
                                    // this for one delegation request
                                    if(alerts[0].delegationData?.delegationRequestFromId?.get(0)?:0 == userId){
                                        // if my delegation request cancel button
                                        requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =VISIBLE
                                        requireView().findViewById<AppCompatButton>(R.id.btnCancelRequest).visibility = VISIBLE
                                        requireView().findViewById<AppCompatButton>(R.id.btnApproveRequest).visibility = GONE
                                        requireView().findViewById<AppCompatButton>(R.id.btnDeclineRequest).visibility = GONE
                                        requireView().findViewById<AppCompatButton>(R.id.btnVwAllRequests).visibility = GONE
                                        requireView().findViewById<TextView>(R.id.txtDescDelegate).text = alerts[0].body
                                        requireView().findViewById<AppCompatButton>(R.id.btnCancelRequest).setOnClickListener {
                                            // Cancels by the first request id; the !! checks throw
                                            // if the id list or its first entry is null when the
                                            // button is tapped.
                                            vmDelegation.cancelDelegation(requireContext(),schoolId,alerts[0].delegationData?.delegationRequestId!![0]!!)
                                        }
                                    }
                                    else{// this for one delegation request not me
                                        // Single request from someone else: the body text gets the
                                        // sender's name appended, and approve or decline act on
                                        // the first request id.
                                        requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =VISIBLE
                                        requireView().findViewById<TextView>(R.id.txtDescDelegate)
                                            .text = alerts[0].body + " ${alerts[0].delegationData?.fromUsers?.get(0)?.name}"
                                        requireView().findViewById<AppCompatButton>(R.id.btnCancelRequest).visibility = GONE
                                        requireView().findViewById<AppCompatButton>(R.id.btnVwAllRequests).visibility = GONE
                                        requireView().findViewById<AppCompatButton>(R.id.btnApproveRequest).visibility = VISIBLE
                                        requireView().findViewById<AppCompatButton>(R.id.btnDeclineRequest).visibility = VISIBLE
                                        requireView().findViewById<AppCompatButton>(R.id.btnApproveRequest).setOnClickListener {
                                            vmDelegation.acceptDelegation(requireContext(),schoolId, alerts[0].delegationData?.delegationRequestId!![0]!!)
                                        }
                                        requireView().findViewById<AppCompatButton>(R.id.btnDeclineRequest).setOnClickListener {
                                            vmDelegation.rejectDelegation(requireContext(),schoolId, alerts[0].delegationData?.delegationRequestId!![0]!!)
                                        }
                                    }
                                }
                                else{
                                    // this for many request any request not me
                                    requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =VISIBLE
                                    // Any count other than 1 shows the first sender's name plus
                                    // the "and others" string, and only a button leading to the
                                    // full delegations list.
                                    requireView().findViewById<TextView>(R.id.txtDescDelegate)
                                        .text = alerts[0].body + " ${alerts[0].delegationData?.fromUsers?.get(0)?.name}" + "" +
                                        requireActivity().getString(R.string.and_others)
                                    requireView().findViewById<AppCompatButton>(R.id.btnCancelRequest).visibility = GONE
                                    requireView().findViewById<AppCompatButton>(R.id.btnApproveRequest).visibility = GONE
                                    requireView().findViewById<AppCompatButton>(R.id.btnDeclineRequest).visibility = GONE
                                    requireView().findViewById<AppCompatButton>(R.id.btnVwAllRequests).visibility = VISIBLE
                                    requireView().findViewById<AppCompatButton>(R.id.btnVwAllRequests).setOnClickListener {
                                        findNavController().navigate(R.id.action_to_all_delegations_fragment)
                                    }
                                }
                            }
                            "accepted" -> {
                                Log.d("here","times")
                                // Accepted and sent by this user: the view model's request and
                                // pending data are cleared, and the accepted panels replace the
                                // empty state.
                                if(alerts[0].delegationData?.delegationRequestFromId!![0] == userId)
                                { // if i delegated others
                                    vm.clearRequestsDataOnInit()
                                    vm.clearPendingDataOnInit()
                                    requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =GONE
                                    requireView().findViewById<LinearLayout>(R.id.acceptLayout).visibility =VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility =GONE
                                    // setFilterInfo and the dataLive observer check this panel's
                                    // visibility to keep the empty-state layout hidden.
                                    requireView().findViewById<LinearLayout>(R.id.layout_delegation_accepted).visibility =VISIBLE
                                    requireView().findViewById<TextView>(R.id.txt_desc_delegate_accept)
                                        .text = alerts[0].body
                                    // Done hides only the accept banner;
                                    // layout_delegation_accepted stays visible.
                                    requireView().findViewById<AppCompatButton>(R.id.btn_done_accept).setOnClickListener {
                                        requireView().findViewById<LinearLayout>(R.id.acceptLayout).visibility = GONE
                                    }
                                }
                                else{
                                    // Accepted or rejected requests from others show no banner.
                                    requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =GONE
                                    requireView().findViewById<LinearLayout>(R.id.acceptLayout).visibility =GONE
                                    requireView().findViewById<LinearLayout>(R.id.rejectLayout).visibility =GONE
                                }
                            }
                            "rejected" -> {
                                // Rejected and sent by this user: shows the reject banner with the
                                // alert body.
                                if(alerts[0].delegationData?.delegationRequestFromId!![0] == userId)
                                { // if i delegated others
                                    requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =GONE
                                    requireView().findViewById<LinearLayout>(R.id.acceptLayout).visibility =GONE
                                    requireView().findViewById<LinearLayout>(R.id.rejectLayout).visibility =VISIBLE
                                    requireView().findViewById<TextView>(R.id.txtDescDelegateReject)
                                        .text = alerts[0].body
                                    // Done hides the banner, clears the view model's alerts and
                                    // marks this alert read on the server when it has an id.
                                    requireView().findViewById<AppCompatButton>(R.id.btnDoneReject).setOnClickListener {
                                        requireView().findViewById<LinearLayout>(R.id.rejectLayout).visibility =GONE
                                        // The id is read from the shown alert before clearAlerts
                                        // runs.
                                        val notificationId = alerts[0].id
                                        vmDelegation.clearAlerts()
                                        notificationId?.let { id -> vmDelegation.markAlertAsRead(requireContext(),id) }
                                    }
                                }
                                else{
                                    requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =GONE
                                    requireView().findViewById<LinearLayout>(R.id.acceptLayout).visibility =GONE
                                    requireView().findViewById<LinearLayout>(R.id.rejectLayout).visibility =GONE
                                }
                            }
                        }
                    }
                }catch (e:IndexOutOfBoundsException){}
            }
            else{
                // No alerts at all hides every banner.
                requireView().findViewById<LinearLayout>(R.id.pendingLayout).visibility =GONE
                requireView().findViewById<LinearLayout>(R.id.acceptLayout).visibility =GONE
                requireView().findViewById<LinearLayout>(R.id.rejectLayout).visibility =GONE
            }
        }

        // A cancelled delegation triggers an alert refetch so the pending banner is replaced, and
        // then the view model's cancelled flag is reset through removeDelegationCancelledLive.
        vmDelegation.delegationCanceledLive.observe(viewLifecycleOwner) {
            if(it){
                vmDelegation.getUserAlerts(requireContext(),schoolId,userRole)
                vmDelegation.removeDelegationCancelledLive()
            }
        }
    }

    /**
     * Last list received from dataLive; the chip filters are always applied to this copy, never to
     * the adapter's contents.
     */
    private var requestsList = listOf<RequestModel>()
    /**
     * One of "all", "go" or "hurry"; set by the chip group and read by setFilterInfo.
     */
    private var selectedFilter = "all"

    /**
     * The adapter starts with an empty list, and layoutManager is stored because the scroll
     * listener queries it for visible positions.
     */
    private fun initRecyclerView() {
        inRequestsAdapter = RequestsAdapter(requireContext(),deliverCallBack)
        val arrayList = ArrayList<RequestModel>()
        inRequestsAdapter.updateList(arrayList)
        layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,
            false)
        requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).adapter = inRequestsAdapter
    }
    @SuppressLint("SetTextI18n")
    private fun setFilterInfo(requestsList:List<RequestModel>) {
        requireView().findViewById<Chip>(R.id.all_type).text = getString(R.string.all,"  ${requestsList.size}")
        requireView().findViewById<Chip>(R.id.hurry_up_type).text =
            getString(R.string.hurry_up,"  ${requestsList.count { it.is_late == 1 }}")
        requireView().findViewById<Chip>(R.id.lets_go_type).text =
            getString(R.string.lets_go,"  ${requestsList.count { it.is_late != 1 }}")

        // Each branch shows the list when the filter has matches; otherwise it hides the list and
        // shows the empty state unless the accepted-delegation panel is visible.
        when(selectedFilter){
            "all"->{
                if(requestsList.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                    requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = VISIBLE
                    // The full cached list is handed to the adapter cast to ArrayList.
                    inRequestsAdapter.updateList(requestsList as ArrayList<RequestModel>)
                }
                else{
                    requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = GONE

                    if(requireView().findViewById<LinearLayout>(R.id.layout_delegation_accepted).isVisible){
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = VISIBLE
                    }
                }
            }
            "go"->{
                if(requestsList.any { it.is_late != 1 }){
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                    requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = VISIBLE
                    // A new filtered ArrayList is built, so requestsList itself is never narrowed.
                    inRequestsAdapter.updateList(ArrayList(requestsList.filter { it.is_late != 1 }))
                }
                else{
                    if(requireView().findViewById<LinearLayout>(R.id.layout_delegation_accepted).isVisible){
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = VISIBLE
                    }
                    requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = GONE
                }
            }
            "hurry"->{
                if(requestsList.any { it.is_late == 1 }){
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                    requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = VISIBLE
                    // Same as the go branch with the opposite test on is_late.
                    inRequestsAdapter.updateList(ArrayList(requestsList.filter { it.is_late == 1 }))
                }
                else{
                    if(requireView().findViewById<LinearLayout>(R.id.layout_delegation_accepted).isVisible){
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = GONE
                    }else{
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_requests).visibility = VISIBLE
                    }
                    requireView().findViewById<RecyclerView>(R.id.rcVwNewRequests).visibility = GONE
                }
            }
        }

    }

    /**
     * Receives signals from both view models through signalsReceiver and turns them into UI
     * changes and resets of the page guard.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is Navigate.RemoveBottomNavBadgeInRequest -> {
                (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_main).removeBadge(R.id.newRequestsFragment)
            }
            is Navigate.OnSuccessStaffDeliver -> {
                // Successful delivery only shows a toast; the list is not refetched here.
                makeToast(getString(R.string.delivered_title))
            }

            is Navigate.CallNextPage -> {
                // A finished page load reopens the guard and stops both the pull spinner and the
                // bottom progress bar.
                requestMadeInRequest = false
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshNewRequests).isRefreshing = false
                requireView().findViewById<ProgressBar>(R.id.progressBarNewRequests).visibility = View.GONE
            }
            is SomethingWentWrong.ErrorMessage -> {
                // Either failure undoes the same in-flight state as CallNextPage, so the next
                // scroll, pull or resume can retry, and toasts the view model's error text.
                requireView().findViewById<ProgressBar>(R.id.progressBarNewRequests).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshNewRequests).isRefreshing = false
                requestMadeInRequest = false
                makeToast(vm.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                requireView().findViewById<ProgressBar>(R.id.progressBarNewRequests).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshNewRequests).isRefreshing = false
                requestMadeInRequest = false
                makeToast(vm.errorMessage)
            }
            is SomethingWentWrong.DelegationError ->{
                // Delegation errors only toast; the page guard is left alone.
                makeToast(vmDelegation.errorMessage)
            }
            is Navigate.DelegationRequestCreated ->{
                // A created delegation request closes the staff sheet, and the sheet callback then
                // hides the shadow and keyboard.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
