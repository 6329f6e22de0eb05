/*
 * Shows the current user's delegation requests in a vertical list and lets them accept, reject or
 * cancel each one through the view model. When the view is created, the fragment registers its
 * signal handler, turns off bottom navigation, sets up the app bar and list, requests the data and
 * then observes it. Action results come back as signals that trigger a reload. New lists arrive
 * through the observed live data, which also switches the empty-state layout.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Teacher.Adapter.DelegationRequestsAdapter
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.DelegationViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

class DelegationRequestsFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the loaded list lives only as long as the fragment does.
     */
    private val vm: DelegationViewModel by viewModels()
    /**
     * Created in initRecyclerView. subscribeData must run after it, because the observer writes
     * into this adapter.
     */
    private lateinit var requestDelegationAdapter: DelegationRequestsAdapter

    // Any accept/reject/cancel result reloads the list
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.DelegationError -> makeToast(vm.errorMessage)
            is Navigate.AcceptDelegationRequest, Navigate.RejectDelegationRequest, Navigate.CancelDelegationRequest -> getData()
        }
    }

    /**
     * This is the adapter's accept callback. Its argument is the delegation id, and the school id
     * is read again from saved preferences on every call.
     */
    private val acceptRequest: (delegationId: Int) -> Unit = {
        vm.acceptDelegation(
            requireContext(),
            UserPreference.getFirstSchoolData(requireContext()).id,
            it
        )
    }
    /**
     * This has the same shape as acceptRequest but rejects the request, and cancelRequest below
     * does the same for cancelling.
     */
    private val declineRequest: (delegationId: Int) -> Unit = {
        vm.rejectDelegation(
            requireContext(),
            UserPreference.getFirstSchoolData(requireContext()).id,
            it
        )
    }
    private val cancelRequest: (delegationId: Int) -> Unit = {
        vm.cancelDelegation(
            requireContext(),
            UserPreference.getFirstSchoolData(requireContext()).id,
            it
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delegation_requests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the first load is requested, so the loading and error signals from
        // that request already have a handler.
        signalsReceiver.initializeSignalsReceiver(
            signalsHandler = signalsHandler,
            vm
        )

        (requireActivity() as UpdateNavigationComponents?)?.disableBottomNav()

        // The order matters because the adapter must exist before data is requested and observed.
        initView()
        initRecyclerView()
        getData()
        subscribeData()
    }

    /**
     * Asks for the list for the first saved school and the user's role. The result reaches the
     * adapter through delegationRequestsLive, not as a return value.
     */
    private fun getData() {
        vm.getUserDelegations(
            requireContext(),
            UserPreference.getFirstSchoolData(requireContext()).id,
            UserPreference.getUserRole(requireContext())
        )
    }

    private fun initView() {
        requireView().findViewById<AppBarView>(R.id.app_bar_new_delegation_requests)
            .setTitle(R.string.delegation_requests)
        // Back pops this fragment off the navigation stack.
        requireView().findViewById<AppBarView>(R.id.app_bar_new_delegation_requests).useBackButton(true) {
            findNavController().popBackStack()
        }
    }

    private fun initRecyclerView() {
        // The saved profile's id is passed in together with the three callbacks, and each callback
        // receives a delegation id.
        requestDelegationAdapter = DelegationRequestsAdapter(
            UserPreference.getSavedUserProfile(context).id,
            acceptRequest,
            declineRequest,
            cancelRequest
        )
        // Starts empty so the list has data to bind before the first load arrives.
        requestDelegationAdapter.setItems(arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.rcVw_new_delegation_requests).layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.rcVw_new_delegation_requests).adapter =
            requestDelegationAdapter
    }

    private fun subscribeData() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with a
        // new view.
        vm.delegationRequestsLive.observe(viewLifecycleOwner) {
            requestDelegationAdapter.setItems(
                it
            )
            // An empty list shows the empty-state layout, and a list with any item hides it.
            if (it.isNotEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.layout_empty_delegation_requests).visibility =
                    View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layout_empty_delegation_requests).visibility =
                    View.VISIBLE
            }
        }
    }
}
