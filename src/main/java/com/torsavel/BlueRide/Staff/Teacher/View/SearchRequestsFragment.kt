/*
 * Shows a searchable list of either the current or the pending request queue, chosen by the
 * "state" argument, and fetches matching pages from the fragment-scoped StaffViewModel as the user
 * types or scrolls. onViewCreated reads role and school from UserPreference, sets up the one
 * adapter that fits the queue and role, clears old view model data, then wires the search view,
 * the scroll listener and the LiveData observers in that order. Typing cancels and relaunches a
 * coroutine in lifecycleScope, and paging is gated by requestMade until the view model sends a
 * CallNextPage signal. Delivery actions from the adapters go to the view model, and on success the
 * request is removed through the activity-scoped containerVm.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Guard.Adapter.GuardRequestsRecyclerView
import com.torsavel.BlueRide.Staff.Teacher.Adapter.PendingRequestsAdapter
import com.torsavel.BlueRide.Staff.Teacher.Adapter.RequestsAdapter
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.StaffViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

import kotlinx.android.synthetic.main.fragment_search_requests.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchRequestsFragment : BaseFragment() {
    /**
     * Holds the coroutine launched by the latest non-blank text change; each new change cancels it
     * first, so only one such coroutine is alive at a time.
     */
    private var textChangedJob: Job? = null
    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with other fragments
     * of the same activity; here it is used only to drop a delivered request.
     */
    private val containerVm: StaffViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so search results and page cursors are discarded when the fragment
     * is destroyed.
     */
    internal val vm: StaffViewModel by viewModels()
    /**
     * Empty until onViewCreated; compared against "teacher", "supervisor" and "security" to pick
     * adapters and delivery calls.
     */
    private var userRole = ""

    // requests recycler view adapters
    private lateinit var inRequestsAdapter: RequestsAdapter
    /**
     * Only one of the three adapters is initialised for a given screen: pending uses
     * pendingRequestsAdapter, current uses guardRequestsAdapter for security and inRequestsAdapter
     * otherwise; touching another throws UninitializedPropertyAccessException.
     */
    private lateinit var pendingRequestsAdapter: PendingRequestsAdapter

    // guard recycler view adapter
    private lateinit var guardRequestsAdapter: GuardRequestsRecyclerView

    // recycler view layout manager
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Blocks a second page load while one is in flight; set when the scroll listener loads a page
     * and cleared only by the CallNextPage signal.
     */
    private var requestMade = false
    /**
     * Null until the first non-blank text change; the same value is passed to the first page and
     * to every later page, so paging keeps the filter.
     */
    private var searchQuery: String? = null
    /**
     * Zero until onViewCreated reads the first school of the user.
     */
    private var schoolId: Int = 0
    /**
     * -1 means no delivery has been started from this screen; the success handler skips the
     * removal in that case.
     */
    private var requestId = -1
    /**
     * "current" or "pending" in normal use; any other value still shows the pending adapter, but
     * performSearch and the scroll listener then load nothing.
     */
    internal var mediator = ""


    // (1) this call back is only for guards
    private val deliverCallBackGuard: (Int) -> Unit = { startRequestId: Int ->
        // navigate to the guard manual check
        val bundle = Bundle()
        bundle.putInt("request_id", startRequestId)
        Navigation.findNavController(requireView())
            .navigate(R.id.guardManualCheckFragment, bundle)
    }

    // (2)this call back is only for Teachers and supervisors
    private val deliverCallBack: (ArrayList<Int>, Int) -> Unit =
        { selectedStudentSet: ArrayList<Int>, id: Int ->
            requestId = id
            if (userRole == "teacher") {
                // The result arrives later as a signal: OnSuccessStaffDeliver on success. For
                // roles other than teacher or supervisor no call is made, though requestId has
                // already been recorded.
                vm.teacherDeliverRequest(
                    requireContext(),
                    selectedStudentSet,
                    id
                )
            } else if (userRole == "supervisor") {
                vm.supervisorDeliverRequest(
                    requireContext(),
                    selectedStudentSet,
                    id
                )
            }
        }


    /**
     * The cast requires the host activity to implement UpdateNavigationComponents, otherwise it
     * throws ClassCastException before the layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
        return inflater.inflate(R.layout.fragment_search_requests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // signalsHandler is a property initialised with the instance, so it already exists here
        // even though it is declared at the end of the class.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        // Role and school must be read before the adapters are chosen and before any search call
        // uses them.
        userRole = UserPreference.getUserRole(requireContext())
        schoolId = UserPreference.getFirstUserSchool(requireContext())


        // Without arguments no adapter is created at all. A missing "state" string becomes the
        // text "null" through the template, so it falls into the pending branch.
        arguments?.let {
            mediator = "${requireArguments().getString("state")}"

            // check which queue to show
            if (mediator == "current") {
                initCurrentRecyclerView()
            } else {
                initPendingRecyclerView()
            }
        }


        // Clears leftover results so the list starts empty; the pending clear is skipped for the
        // security role.
        vm.clearRequestsDataOnInit()
        if (userRole != "security") vm.clearPendingDataOnInit()

        initLineProgressIndicator()
        initSoftkeyboard()
        setBtnListeners()
        recyclerViewScrollListener()
        subscribeData()
    }


    /**
     * Setting isIconified to true and then, after 100 ms, to false expands the SearchView so it
     * takes focus; the delay runs in lifecycleScope and is cancelled with the fragment.
     */
    private fun initSoftkeyboard() {
        lifecycleScope.launch {
            // open the keyboard for the user
            requireView().searchView.isIconified = true
            delay(100)
            requireView().searchView.isIconified = false
        }
    }

    /**
     * mutate() gives this progress bar its own drawable state, so the SRC_ATOP tint does not
     * spread to other users of the same drawable.
     */
    private fun initLineProgressIndicator() {
        val wrappedDrawable =
            requireView().search_progress.indeterminateDrawable.mutate()

        wrappedDrawable.colorFilter =
            BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.field_title
                    ),
                    BlendModeCompat.SRC_ATOP
                )
        requireView().search_progress.progressDrawable = wrappedDrawable
    }


    private fun setBtnListeners() {

        // The magnifier icon inside the SearchView is reused as a back button.
        requireView().searchView.findViewById<View>(R.id.search_mag_icon)
            .setOnClickListener { findNavController().navigateUp() }



        requireView().searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                when {
                    query.isNullOrBlank() -> {
                    }
                    else -> {
                    }
                }
                // Submit does nothing itself; returning false leaves default handling to the
                // SearchView, since searching already happens on text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                when {
                    newText.isNullOrBlank() -> {
                        // clear and retrigger the search
                        textChangedJob?.cancel()
                        // This launch is not stored in textChangedJob, so a later text change
                        // cannot cancel it.
                        requireView().search_progress.visibility = View.GONE
                        lifecycleScope.launch(
                            Dispatchers.Main,
                            block = SearchRequestsFragmentSetBtnListenersOnQueryTextChangeClosure2x1(
                                this@SearchRequestsFragment
                            )
                        )
                    }
                    else -> {
                        // show loading indicator
                        requireView().search_progress.visibility = View.VISIBLE
                        requireView().empty_list_text.visibility = View.GONE
                        // The query is stored before the new job starts so performSearch and later
                        // page loads read the latest text.
                        searchQuery = newText
                        textChangedJob?.cancel()
                        textChangedJob =
                            lifecycleScope.launch(
                                Dispatchers.Main,
                                block = SearchRequestsFragmentSetBtnListenersOnQueryTextChangeClosure2x2(
                                    this@SearchRequestsFragment
                                )
                            )
                    }
                }

                return false
            }

        })
    }

    /**
     * Clears the data of the shown queue and then asks for a page with the view model's current
     * page cursor; results come back through the LiveData observers in subscribeData.
     */
    internal fun performSearch() {
        // check which queue to search
        if (mediator == "current") {
            vm.clearRequestsDataOnInit()
            vm.getCurrentQueuePaginated(
                requireContext(),
                searchQuery,
                userRole, schoolId, vm.nextPageInRequests
            )
        } else if (mediator == "pending") {
            vm.clearPendingDataOnInit()
            vm.getPendingQueuePaginated(
                requireContext(),
                searchQuery, userRole, schoolId, vm.nextPagePendingRequests
            )
        }
    }

    /**
     * Starts with an empty list so the view has an adapter before the first results arrive.
     */
    private fun initPendingRecyclerView() {
        pendingRequestsAdapter = PendingRequestsAdapter(requireContext())
        pendingRequestsAdapter.updateList(ArrayList())
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().searchRequestsRecyclerView.layoutManager = layoutManager
        requireView().searchRequestsRecyclerView.adapter = pendingRequestsAdapter
    }


    /**
     * Guards get an adapter whose callback opens the manual check screen with the request id;
     * teachers and supervisors get one whose callback delivers selected students.
     */
    private fun initCurrentRecyclerView() {
        // check if the user is the security guard
        if (userRole == "security") {
            guardRequestsAdapter =
                GuardRequestsRecyclerView(requireContext(), deliverCallBackGuard)
            guardRequestsAdapter.updateList(ArrayList())
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            requireView().searchRequestsRecyclerView.layoutManager = layoutManager
            requireView().searchRequestsRecyclerView.adapter = guardRequestsAdapter
        } else {
            inRequestsAdapter = RequestsAdapter(requireContext(), deliverCallBack)
            inRequestsAdapter.updateList(ArrayList())
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            requireView().searchRequestsRecyclerView.layoutManager = layoutManager
            requireView().searchRequestsRecyclerView.adapter = inRequestsAdapter
        }
    }

    private fun subscribeData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. An
        // empty list shows the hint and hides the list; otherwise the adapter for the role gets
        // the data.
        vm.dataLive.observe(viewLifecycleOwner, { data ->
            if (data.isNotEmpty()) {
                // hide empty list hint
                requireView().empty_list_text.visibility = View.GONE

                // show recycler view
                requireView().searchRequestsRecyclerView.visibility = View.VISIBLE

                if (userRole == "security") {
                    guardRequestsAdapter.updateList(data)
                } else
                    inRequestsAdapter.updateList(data)
            } else {
                // show empty list hint
                requireView().empty_list_text.visibility = View.VISIBLE

                // hide recycler view
                requireView().searchRequestsRecyclerView.visibility = View.GONE
            }
        })

        // Same empty or filled handling as above, fed to the pending adapter.
        vm.pendingDataLive.observe(viewLifecycleOwner, { data ->
            if (data.isNotEmpty()) {
                // hide empty list hint
                requireView().empty_list_text.visibility = View.GONE

                // show recycler view
                requireView().searchRequestsRecyclerView.visibility = View.VISIBLE

                pendingRequestsAdapter.updateList(data)
            } else {
                // show empty list hint
                requireView().empty_list_text.visibility = View.VISIBLE

                // hide recycler view
                requireView().searchRequestsRecyclerView.visibility = View.GONE
            }
        })
    }


    // (2) setup the scroll listener to allow request for pagination
    private fun recyclerViewScrollListener() = requireView().searchRequestsRecyclerView
        .addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Checks only when scrolling comes to rest, so one fling triggers at most one
                // check.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // With 20 items lastDisplayedPosition is 19; if the last visible position
                        // is also 19, no load is in flight and the cursor is non-null, the next
                        // page is requested. With no items both values are -1, so an idle scroll
                        // also requests a page when a cursor exists.
                        val lastDisplayedPosition = layoutManager.itemCount - 1
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // A null cursor means there is no next page for that queue.
                        val next = if (mediator == "current") vm.nextPageInRequests else vm.nextPagePendingRequests
                        if (lastDisplayedPosition == lastVisibleItemPosition && !requestMade && next != null) {
                            // Set before the call so further idle events do nothing until
                            // CallNextPage resets it.
                            requestMade = true
                            requireView().progressBarSearchRequests.visibility = View.VISIBLE

                            // check which queue to load the next page of
                            if (mediator == "current") {
                                // Unlike performSearch, nothing is cleared here, so the new page
                                // is loaded on top of the data already held.
                                vm.getCurrentQueuePaginated(
                                    requireContext(),
                                    searchQuery,
                                    userRole, schoolId, vm.nextPageInRequests
                                )
                            } else if (mediator == "pending") {
                                vm.getPendingQueuePaginated(
                                    requireContext(),
                                    searchQuery, userRole, schoolId, vm.nextPagePendingRequests
                                )
                            }
                        }
                    }
                }
            }
        )

    // (3 ) signal handler
    // listen to signals when heavy background job is done
    // and update the UI accordingly
    private val signalsHandler: (Signal) -> Unit = {
        when (it) {
            is Load -> {
                // Loading state changes come from the view model through the signals receiver.
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is Navigate.CallNextPage -> {
                // Marks the page load as finished so the scroll listener may load again, and hides
                // both progress bars.
                requestMade = false

                // hide progress bar
                requireView().search_progress.visibility = View.GONE

                // hide progress bar bottom
                requireView().progressBarSearchRequests.visibility = View.GONE
            }

            is Navigate.OnSuccessStaffDeliver -> {
                // update toast
                val msg = getString(R.string.delivered_title)
                makeToast(msg)

                // Removal goes to the activity-scoped containerVm, so the shared data outside this
                // fragment loses the delivered request too.
                if (requestId != -1) {
                    // remove a delivered request
                    containerVm.deleteDeliveredRequest(requestId)
                }
            }

            is SomethingWentWrong.ErrorMessage -> {
                // hide progress bars
                requireView().search_progress.visibility = View.GONE
                requireView().progressBarSearchRequests.visibility = View.GONE

                // Errors hide both progress bars and show the view model's message, but leave
                // requestMade as it was.
                makeToast(vm.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                // hide progress bars
                requireView().search_progress.visibility = View.GONE
                requireView().progressBarSearchRequests.visibility = View.GONE

                // Connection failures are handled the same way, again showing vm.errorMessage.
                makeToast(vm.errorMessage)
            }
        }
    }
}
