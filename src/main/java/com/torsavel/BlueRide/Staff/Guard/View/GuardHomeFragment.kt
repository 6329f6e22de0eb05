/*
 * Shows a guard's paginated list of requests for the user's first stored school, loaded through an
 * activity-scoped StaffViewModel. A page is fetched on the first resume, when the list is scrolled
 * to its end, from a load-more button, or by swipe-to-refresh, which clears the data first. Each
 * of these paths sets requestMade before calling the view model, so requests do not overlap, and
 * the signal handler clears it again when the view model reports a next page or an error. LiveData
 * observers switch between the empty-state text and the list and decide when to reveal the
 * load-more button.
 */
package com.torsavel.BlueRide.Staff.Guard.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Guard.Adapter.GuardRequestsRecyclerView
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.StaffViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import kotlinx.coroutines.delay

class GuardHomeFragment : BaseFragment() {
    /**
     * Created in initializeView; nullable so the observer's safe call tolerates it being unset.
     */
    private var guardRequestsAdapter: GuardRequestsRecyclerView? = null
    var animation: Animation? = null
    private val vm:StaffViewModel by activityViewModels()
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Guard against overlapping page requests: set true before every getCurrentQueuePaginated call
     * here and reset to false only in signalsHandler.
     */
    private var requestMade: Boolean = false
    /**
     * Both values are read from UserPreference in onViewCreated, before any request uses them.
     */
    private var userRole : String =""
    private var schoolId: Int = 0

    /**
     * Handed to the adapter; opens the manual check screen with the tapped request's id under the
     * key "request_id".
     */
    private val deliverCallBack: (id:Int)->Unit = {id->
        val bundle = Bundle()
        bundle.putInt("request_id",id)
        Navigation.findNavController(requireView())
            .navigate(R.id.guardManualCheckFragment, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guard_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the override is dropped with the view; while it is
        // active, back sends the whole task to the background instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ){
            requireActivity().moveTaskToBack(false)
        }
        userRole = UserPreference.getUserRole(requireContext())
        schoolId = UserPreference.getFirstUserSchool(requireContext())
        // Registered before any request is started, so Load, StopLoading and error signals from
        // the view model reach signalsHandler.
        signalsReceiver.initializeSignalsReceiver(signalsHandler,vm)
        (requireActivity() as UpdateNavigationComponents).enableBottomNav()
        initializeView()
        // Loaded before subscribeData, whose load-more observer starts this animation on the
        // button.
        animation =  AnimationUtils.loadAnimation(requireContext() , R.anim.fab_animate)
        vm.initializePusher()
        recyclerViewScrollListener()
        btnListeners()
        subscribeData()
        (activity as MainActivity).onUserChangeSchool(vm)

    }
    override fun onResume() {
        super.onResume()
        // Refresh is disabled while this method resets the button and possibly starts the first
        // load, then enabled again at the end.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_guard).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.load_more_btn_guard).visibility = View.GONE
        // requestMade outlives the view, so returning to this screen does not refetch unless a
        // signal has reset the flag.
        if (!requestMade){
            showLoadingIndicator()
            requestMade = true
            vm.getCurrentQueuePaginated(requireContext(),null,userRole,schoolId,vm.nextPageInRequests)
            // Hides the indicator after 1.5 seconds whether or not data has arrived;
            // launchWhenResumed suspends the wait while the fragment is not resumed.
            lifecycleScope.launchWhenResumed {
                delay(1500)
                hideLoadingIndicator()
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_guard).isEnabled = true
    }

    /**
     * Load and StopLoading only toggle the indicator; the other three cases all reset requestMade
     * and stop the bottom progress bar and the refresh spinner, and the two error cases also toast
     * vm.errorMessage.
     */
    private val signalsHandler: (Signal)->Unit = {signal ->
        when(signal){
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is Navigate.CallNextPage -> {
                requestMade = false
                requireView().findViewById<ProgressBar>(R.id.progress_bar_guard).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_guard).isRefreshing = false
            }
            is SomethingWentWrong.ConnectionFailure -> {
                requestMade = false
                requireView().findViewById<ProgressBar>(R.id.progress_bar_guard).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_guard).isRefreshing = false
                makeToast(vm.errorMessage)
            }
            is SomethingWentWrong.ErrorMessage -> {
                requestMade = false
                requireView().findViewById<ProgressBar>(R.id.progress_bar_guard).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_guard).isRefreshing = false
                makeToast(vm.errorMessage)            }
        }
    }

    /**
     * The adapter starts with an empty list, and the layout manager is kept in a field for the
     * scroll listener's position checks.
     */
    private fun initializeView() {
        guardRequestsAdapter = GuardRequestsRecyclerView(requireContext(), deliverCallBack)
        guardRequestsAdapter!!.updateList(arrayListOf())
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).adapter = guardRequestsAdapter

    }
    private fun recyclerViewScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With 10 items, the last visible position must be 9 for this to be true.
                val isLastItem = layoutManager.itemCount - 1 == layoutManager.findLastVisibleItemPosition()

                if (isLastItem && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When every item fits on screen the list cannot scroll either way, so paging
                    // is left to the load-more button instead.
                    if (!requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).canScrollVertically(1) && !requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).canScrollVertically(-1)) {
                        return
                    }
                    // Despite its name, this holds the position of the first completely visible
                    // item; 0 means the list is still at its top, so no page is requested.
                    val visibleItemCount = layoutManager.findFirstCompletelyVisibleItemPosition()

                    if (visibleItemCount != 0) {
                        if (!requestMade) {
                            // A null next page means there is nothing more to fetch.
                            if (vm.nextPageInRequests != null) {
                                requestMade = true
                                requireView().findViewById<ProgressBar>(R.id.progress_bar_guard).visibility = View.VISIBLE
                                vm.getCurrentQueuePaginated(requireContext(),null,userRole,schoolId,vm.nextPageInRequests)

                            }
                        }
                    }
                }
            }
        })
    }

    private fun subscribeData() {
        // A non-empty list replaces the adapter contents; an empty one only hides the list and
        // shows the empty-state text, so the adapter keeps its old items.
        vm.dataLive.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.empty_list_guard_home).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).visibility = View.VISIBLE
                guardRequestsAdapter?.updateList(it)
            } else {
                requireView().findViewById<TextView>(R.id.empty_list_guard_home)?.visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home)?.visibility = View.GONE
            }
        }

        vm.showMoreFlagNewRequestsLive.observe(viewLifecycleOwner) {
            if (it) {
                // The button appears only when there is no data or the list cannot scroll, the
                // cases in which the scroll listener can never trigger paging.
                if (vm.dataLive.value.isNullOrEmpty() || (!requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).canScrollVertically(1) && !requireView().findViewById<RecyclerView>(R.id.requests_recycler_view_guard_home).canScrollVertically(-1))) {
                    requireView().findViewById<AppCompatButton>(R.id.load_more_btn_guard)?.visibility = View.VISIBLE
                    requireView().findViewById<AppCompatButton>(R.id.load_more_btn_guard)?.startAnimation(animation)

                }
            }
        }
    }

    private fun btnListeners() {
        requireView().findViewById<FloatingActionButton>(R.id.fab_qr_scan).setOnClickListener {
            Navigation.findNavController(requireView())
                .navigate(R.id.qrFragment)
        }
        requireView().findViewById<AppCompatButton>(R.id.load_more_btn_guard).setOnClickListener {
            // Hidden on every tap, even when a request is already in flight and no new one is
            // started.
            requireView().findViewById<AppCompatButton>(R.id.load_more_btn_guard).visibility = View.GONE
            if (!requestMade){
                requestMade = true
                requireView().findViewById<ProgressBar>(R.id.progress_bar_guard).visibility = View.VISIBLE
                vm.getCurrentQueuePaginated(requireContext(),null,userRole,schoolId,vm.nextPageInRequests)
            }
        }

        // Clears the view model's request data before fetching, passing vm.nextPageInRequests as
        // it stands after the clear.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_guard).setOnRefreshListener {
            if (!requestMade){
                requestMade = true
                vm.clearRequestsDataOnInit()
                vm.getCurrentQueuePaginated(requireContext(),null,userRole,schoolId,vm.nextPageInRequests)
            }
        }

        // The search screen receives "state" set to "current".
        requireView().findViewById<TextView>(R.id.search_view).setOnClickListener {
            val gson = Bundle()
            gson.putString("state", "current")
            findNavController().navigate(R.id.action_to_search_from_guard, gson)
        }
    }

}
