/*
 * Shows the pending requests held in the activity-scoped StaffViewModel as a paged list, with
 * chips that split them into late requests (is_late == 1) and all others. Pages are fetched
 * through vm.getPendingQueuePaginated from onResume, from pull-to-refresh and from scrolling to
 * the end of the list. The requestMade flag blocks a second fetch while one is outstanding, and
 * only the CallNextPage and error signals in signalsHandler clear it. Results arrive through
 * pendingDataLive, whose observer keeps the whole list and passes it to setFilterInfo, which
 * recounts the chips and shows the slice that matches selectedFilter.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Staff.Teacher.Adapter.PendingRequestsAdapter
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.StaffViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import kotlinx.coroutines.delay

class PendingRequestsFragment : BaseFragment() {

    private lateinit var pendingRequestsAdapter: PendingRequestsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Set to true when a page request starts and back to false only by the CallNextPage,
     * ErrorMessage and ConnectionFailure signals. While it is true, onResume, refresh and scroll
     * all skip fetching. It is a fragment field, not view state, so it keeps its value when the
     * view is recreated.
     */
    private var requestMade = false
    /**
     * Scoped to the activity, so the loaded list and the next-page cursor outlive this fragment's
     * view and are shared with other fragments of the same activity.
     */
    private val vm: StaffViewModel by activityViewModels()
    var animation: Animation? = null
    /**
     * Filled from UserPreference in onViewCreated and passed with every page request. The value
     * "teacher" also hides the filter chips.
     */
    private var userRole: String = ""
    /**
     * Stays 0 until onViewCreated reads the user's first school.
     */
    private var schoolId: Int = 0
    /**
     * Holds one of "all", "hurry" or "getReady", as set by the chip listener. setFilterInfo only
     * changes the list for these three values.
     */
    private var selectedFilter: String = "all"
    /**
     * The unfiltered list last sent by pendingDataLive. Chip clicks filter this copy again without
     * a new request.
     */
    private var pendingRequestsList: List<RequestModel> = listOf()

    /**
     * Receives signals from the view model through signalsReceiver, which is registered in
     * onViewCreated.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }

            is StopLoading -> hideLoadingIndicator()

            is Navigate.RemoveBottomNavBadgePendingRequest -> {
                (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                    .removeBadge(R.id.newPendingRequestsFragment)
            }

            is Navigate.OnSuccessStaffDeliver -> {
                // Tells the user of a successful delivery; the list is not reloaded here.
                makeToast(getString(R.string.delivered_title))
            }

            is Navigate.CallNextPage -> {
                (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
                    .removeBadge(R.id.newPendingRequestsFragment)
                // Clearing the flag allows the next scroll or refresh to request another page.
                requestMade = false
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_new_pending_requests).isRefreshing =
                    false
                requireView().findViewById<ProgressBar>(R.id.progress_bar_new_pending_requests).visibility =
                    View.GONE
            }

            is SomethingWentWrong.ErrorMessage -> {
                // Both error cases undo everything a request may have shown: the paging spinner
                // and the refresh spinner. They also clear requestMade so the user can try again,
                // then show vm.errorMessage.
                requireView().findViewById<ProgressBar>(R.id.progress_bar_new_pending_requests).visibility =
                    View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_new_pending_requests).isRefreshing =
                    false
                requestMade = false
                makeToast(vm.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                requireView().findViewById<ProgressBar>(R.id.progress_bar_new_pending_requests).visibility =
                    View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_new_pending_requests).isRefreshing =
                    false
                requestMade = false
                makeToast(vm.errorMessage)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the layout; all views are wired up in onViewCreated once requireView() is
        // usable.
        return inflater.inflate(R.layout.fragment_pending_requests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered first, so signals sent while the later setup calls run are already handled.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        userRole = UserPreference.getUserRole(requireContext())
        schoolId = UserPreference.getFirstUserSchool(requireContext())

        view.findViewById<AppBarView>(R.id.get_ready_app_bar).setTitle(R.string.get_ready_title)


        // Teachers see only the full list. For any other role the chips let them switch between
        // late and other requests.
        if (userRole == "teacher"){
            view.findViewById<ChipGroup>(R.id.new_pending_requests_type_cg).visibility = View.GONE
        }
        else{
            view.findViewById<ChipGroup>(R.id.new_pending_requests_type_cg).visibility = View.VISIBLE
        }

        (requireActivity() as UpdateNavigationComponents?)?.enableBottomNav()

        // Loads the fab_animate animation into the public animation field.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fab_animate)

        // Order matters: initRecyclerView sets the lateinit adapter and layoutManager, and the
        // scroll listener and the LiveData observer both use them.
        initView()
        initRecyclerView()
        recyclerViewScrollListener()
        btnListener()
        subscribeData()

        // Each addLogEvent call in this class runs only when UserManager has a user model, and it
        // sends that user's national_id.
        UserManager.getUserModel()?.let { addLogEvent("android_view_get_ready", it.national_id, "view_get_ready_page") }
    }

    /**
     * Resets all three chip labels to a count of 0, formatted as two spaces then the number. It
     * runs at start-up and again whenever the observed list is empty.
     */
    private fun initView() {
        requireView().findViewById<Chip>(R.id.all_pending_type).text =
            getString(R.string.all, "  0")

        requireView().findViewById<Chip>(R.id.hurry_up_pending_type).text =
            getString(R.string.hurry_up, "  0")

        requireView().findViewById<Chip>(R.id.get_ready_pending_type).text =
            getString(R.string.get_ready_chip, "  0")
    }

    override fun onResume() {
        super.onResume()
        // Pull-to-refresh is turned off while the resume fetch is started and turned on again at
        // the end of this method.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_new_pending_requests).isEnabled = false
        (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_main)
            .removeBadge(R.id.newPendingRequestsFragment)

        // Fetches on each resume unless a request is still outstanding. The page asked for is
        // vm.nextPagePendingRequests, not a reset to the first page.
        if (!requestMade) {
            showLoadingIndicator()
            requestMade = true
            vm.getPendingQueuePaginated(
                requireContext(),
                null,
                userRole,
                schoolId,
                vm.nextPagePendingRequests
            )
            // The loader is hidden after a fixed 1.5 s, whether or not the response has come back.
            // launchWhenResumed pauses this wait while the fragment is not resumed.
            lifecycleScope.launchWhenResumed {
                delay(1500)
                hideLoadingIndicator()
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_new_pending_requests).isEnabled = true
    }

    private fun btnListener() {
        // A refresh calls vm.clearPendingForRefresh before requesting vm.nextPagePendingRequests.
        // If a request is already running, it just stops the refresh spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_new_pending_requests).setOnRefreshListener {
            if (!requestMade) {
                requestMade = true
                vm.clearPendingForRefresh()
                vm.getPendingQueuePaginated(
                    requireContext(),
                    null,
                    userRole,
                    schoolId,
                    vm.nextPagePendingRequests
                )
            } else {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_new_pending_requests).isRefreshing =
                    false
            }
        }

        // The search field is only a button here: a click logs the event and opens a separate
        // search screen.
        requireView().findViewById<TextView>(R.id.search_view_new_pending_requests).setOnClickListener {
            UserManager.getUserModel()?.let { addLogEvent("android_view_get_ready", it.national_id, "use_get_ready_search") }
            navigateToSearch()
        }

        // Each chip logs its own event, sets selectedFilter and filters the cached list again
        // locally, without any network call.
        requireView().findViewById<ChipGroup>(R.id.new_pending_requests_type_cg).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.hurry_up_pending_type -> {
                    UserManager.getUserModel()
                        ?.let {
                            addLogEvent(
                                "android_view_get_ready",
                                it.national_id,
                                "click_on_\u201cHurry up\u201d_get_ready_filter"
                            )
                        }
                    selectedFilter = "hurry"
                    setFilterInfo(pendingRequestsList)
                }
                R.id.get_ready_pending_type -> {
                    UserManager.getUserModel()
                        ?.let {
                            addLogEvent(
                                "android_view_get_ready",
                                it.national_id,
                                "click_on_\u201cLet\u2019s Go\u201d_get_ready_filter"
                            )
                        }
                    selectedFilter = "getReady"
                    setFilterInfo(pendingRequestsList)
                }
                R.id.all_pending_type -> {
                    UserManager.getUserModel()
                        ?.let {
                            addLogEvent(
                                "android_view_get_ready",
                                it.national_id,
                                "click_on_\u201cAll\u201d_get_ready_filter"
                            )
                        }
                    selectedFilter = "all"
                    setFilterInfo(pendingRequestsList)
                }
            }
        }
    }

    private fun navigateToSearch(){
        val bundle = Bundle()
        // The "state" argument tells the search screen which request state to search, here
        // "pending".
        bundle.putString("state", "pending")

        findNavController().navigate(R.id.searchRequestsFragment, bundle)
    }

    private fun recyclerViewScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // A new page is requested only when every check passes: the last item is visible,
            // scrolling has stopped, and the content is taller than the screen. The first item
            // must also not be fully visible, no request may be running, and the view model must
            // still report a next page.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load the next page once the last item is visible and scrolling has stopped
                if (layoutManager.itemCount - 1 == layoutManager.findLastVisibleItemPosition()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // canScrollVertically in either direction is true only when the items
                        // overflow the RecyclerView, so a short list that fits on screen never
                        // starts paging.
                        if (requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests)
                                .canScrollVertically(1) || requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests)
                                .canScrollVertically(-1)
                        ) {
                            // Skips the fetch when the list is also at its top. Together with the
                            // check above, this means the user has scrolled down to the end.
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                                // A null nextPagePendingRequests means there are no more pages, so
                                // scrolling stops requesting.
                                if (!requestMade && vm.nextPagePendingRequests != null) {
                                    UserManager.getUserModel()?.let {
                                        addLogEvent(
                                            "android_view_get_ready", it.national_id,"scroll_get_ready_page"
                                        )
                                    }
                                    requestMade = true
                                    // Shows the bottom paging spinner; CallNextPage or an error
                                    // signal hides it again.
                                    requireView().findViewById<ProgressBar>(R.id.progress_bar_new_pending_requests).visibility =
                                        View.VISIBLE
                                    vm.getPendingQueuePaginated(
                                        requireContext(),
                                        null,
                                        userRole,
                                        schoolId,
                                        vm.nextPagePendingRequests
                                    )
                                }
                            }
                        }
                    }

                }
            }
        })
    }

    private fun subscribeData() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated.
        vm.pendingDataLive.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility =
                    View.VISIBLE

                pendingRequestsList = list
                setFilterInfo(pendingRequestsList)
            } else {
                pendingRequestsList = list
                // With an empty list the adapter is left unchanged and only hidden. initView sets
                // every chip count back to 0.
                initView()
                requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility =
                    View.GONE
            }
        }
    }

    private fun initRecyclerView() {
        // Starts with an empty list; the real items come only from setFilterInfo.
        pendingRequestsAdapter = PendingRequestsAdapter(requireContext())
        pendingRequestsAdapter.updateList(arrayListOf())
        layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).adapter = pendingRequestsAdapter
    }

    /**
     * Counts always come from the full list, whatever filter is chosen. For example, is_late
     * values 1, 0, 1, null and 0 give All 5, Hurry up 2 and Get ready 3, because any value other
     * than 1 counts as not late.
     */
    private fun setFilterInfo(list: List<RequestModel>) {
        requireView().findViewById<Chip>(R.id.all_pending_type).text =
            getString(R.string.all, "  ${list.size}")

        requireView().findViewById<Chip>(R.id.hurry_up_pending_type).text =
            getString(R.string.hurry_up, "  ${list.filter { it.is_late == 1 }.size}")

        requireView().findViewById<Chip>(R.id.get_ready_pending_type).text =
            getString(R.string.get_ready_chip, "  ${list.filter { it.is_late != 1 }.size}")

        // When the chosen slice is empty, only the empty layout is shown. The adapter keeps its
        // previous items while it is hidden.
        when(selectedFilter){
            "hurry" -> {
                if (list.any { it.is_late == 1 }) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility = View.VISIBLE
                    // The Hurry up chip shows only requests with is_late equal to 1.
                    pendingRequestsAdapter.updateList(list.filter { it.is_late == 1 } as ArrayList<RequestModel>)
                }
                else{
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility = View.GONE

                }
            }
            "getReady" -> {
                if (list.any { it.is_late != 1 }) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility = View.VISIBLE
                    // The Get ready chip shows every request whose is_late is not 1, null
                    // included.
                    pendingRequestsAdapter.updateList(list.filter { it.is_late != 1 } as ArrayList<RequestModel>)
                }
                else{
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility = View.GONE
                }
            }
            "all" -> {
                if (list.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility = View.VISIBLE
                    // The "all" case passes the whole cached list to the adapter unfiltered.
                    pendingRequestsAdapter.updateList(list as ArrayList<RequestModel>)
                }
                else{
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_pending_requests).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rc_vw_new_pending_requests).visibility = View.GONE
                }
            }
        }


    }
}
