/*
 * Shows a guard one pickup request: the person collecting, the students ready to leave and those
 * still being prepared, and lets the guard deliver the ready students. onViewCreated registers
 * signalsHandler with the activity-shared StaffViewModel, hides the bottom navigation, builds the
 * views and both lists, then asks the view model for the request named by the "request_id"
 * argument. The observer in subscribeData passes each loaded RequestModel to fillViewData, which
 * fills the lists and records the ready students' ids. The deliver button sends those ids with
 * requestId, and signals from the view model drive the loading indicator, error display and return
 * to guardHome.
 */
package com.torsavel.BlueRide.Staff.Guard.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Guard.Adapter.NotReadyGuardCheckRV
import com.torsavel.BlueRide.Staff.Guard.Adapter.ReadyGuardCheckRV
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.StaffViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

class GuardManualCheckFragment : BaseFragment() {
    private var rAdapter: ReadyGuardCheckRV? = null
    /**
     * Ids of the ready students in the latest loaded request. They are rebuilt whenever data
     * arrives, and the deliver button does nothing while the list is empty.
     */
    private val ids = ArrayList<Int>()
    private var nrAdapter: NotReadyGuardCheckRV? = null
    /**
     * Stays 0 when the fragment has no arguments, because no request is loaded in that case.
     */
    private var requestId: Int = 0
    private var pickerId: Int = 0
    /**
     * Scoped to the activity, so this fragment shares its data and signal queue with other
     * fragments of the same activity.
     */
    private val vm: StaffViewModel by activityViewModels()
    /**
     * Maps each view-model signal to a UI reaction. Signals not listed in the when are ignored.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong -> handleError(vm.errorMessage)
            is Navigate.OnSuccessStaffDeliver -> {
                // A successful delivery shows this toast, then navigateBack shows its own message
                // and leaves the screen.
                val msg = getString(R.string.delivered_title)
                makeToast(msg)
                navigateBack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_matching, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the load request below, so signals raised by that request reach
        // signalsHandler.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
        // Must run before subscribeData, because fillViewData uses the adapters created here
        // through !!.
        initializeView()
        // Without arguments nothing is requested, and the lists stay empty.
        if (arguments != null) {
            // Bundle.getInt returns 0 if the key is absent.
            requestId = requireArguments().getInt("request_id")

            vm.getSingleGuardRequest(
                requireContext(),
                UserPreference.getUserRole(requireContext()),
                requestId
            )
        }
        setBtnListeners()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. LiveData
        // redelivers its latest value when the view is recreated, which refills the lists.
        subscribeData()
    }

    private fun subscribeData() {
        vm.singleGuardRequestLive.observe(viewLifecycleOwner) {
            fillViewData(it)
        }
    }

    private fun setBtnListeners() {
        requireView().findViewById<AppCompatButton>(R.id.cancel_btn_matching).setOnClickListener {
            // Pops every destination above guardHome. Because inclusive is false, guardHome itself
            // stays on the stack.
            Navigation.findNavController(requireView()).popBackStack(R.id.guardHome, false)
        }
        requireView().findViewById<AppCompatButton>(R.id.deliver_btn_matching).setOnClickListener {
            if (ids.isNotEmpty()) {
                // Enqueued before the request starts, so the handler shows the loading indicator
                // while delivery runs.
                vm.enqueueSignal(Load)
                vm.guardDeliver(
                    requireContext(),
                    ids,
                    requestId
                )
            }
        }
    }

    private fun initializeView() {
        // The shared matching layout is adapted for the guard: back controls are hidden, the texts
        // are replaced, and the status icon and progress bar are removed.
        requireView().findViewById<ImageButton>(R.id.back_btn_matching).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.back_btn_matching_word).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.matching_title)
            .setText(R.string.guard_manual_check_header)
        requireView().findViewById<TextView>(R.id.not_ready_pickup_type_pickup_item_matching)
            .setText(R.string.preparinng_for_pickup)

        requireView().findViewById<ImageView>(R.id.pickup_status_pickup_item_matching).visibility =
            View.GONE
        requireView().findViewById<ProgressBar>(R.id.matching_progress_bar).visibility = View.GONE

        // Both adapters start empty and receive items only through addItems in fillViewData.
        rAdapter = ReadyGuardCheckRV(
            requireContext(),
            arrayListOf()
        )
        requireView().findViewById<RecyclerView>(R.id.ready_student_rv_matching).layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.ready_student_rv_matching).adapter = rAdapter

        nrAdapter = NotReadyGuardCheckRV(
            requireContext(),
            arrayListOf()
        )
        requireView().findViewById<RecyclerView>(R.id.not_ready_student_rv_matching).layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.not_ready_student_rv_matching).adapter =
            nrAdapter
    }


    private fun fillViewData(model: RequestModel) {
        // With no picker, the picker image and text fields keep their layout defaults.
        if (model.picker != null) {
            pickerId = model.picker_id
            // The picker's image_path is appended to the fixed host, or an empty string is used
            // when it is missing. The placeholder shows while loading and on failure, and the
            // image is cropped to a circle.
            Glide.with(requireContext())
                .load(
                    "https://app.example:555${model.picker?.image_path ?: ""}"
                )
                .error(R.drawable.ic_placeholder_profile)
                .placeholder(R.drawable.ic_placeholder_profile)
                .circleCrop()
                .into(
                    requireView().findViewById(R.id.parent_img_matching)
                )

            requireView().findViewById<TextView>(R.id.parent_name_matching).text =
                model.picker?.name ?: ""
            requireView().findViewById<TextView>(R.id.parent_phone_matching).text =
                model.picker?.phone ?: ""
            requireView().findViewById<TextView>(R.id.parent_id_matching).text =
                model.picker?.national_id ?: ""
        }
        // If ready holds students with ids 4 and 7, ids becomes [4, 7]. A null list hides the
        // ready section and the button frame, so no delivery can be started.
        if (model.students_groups.ready != null) {
            rAdapter!!.addItems(model.students_groups.ready)
            // Cleared first so ids from an earlier emission are not sent again.
            ids.clear()
            model.students_groups.ready.forEach {
                ids.add(it.id)
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.ready_layout).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.btnsFrame).visibility = View.GONE
        }
        // A null not-ready list hides only its own section. Delivery stays available.
        if (model.students_groups.notReady != null) {
            nrAdapter!!.addItems(model.students_groups.notReady)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.not_ready_layout).visibility =
                View.GONE
        }
    }

    /**
     * Hides the scrolling content and the buttons, leaving only the toast with the view model's
     * error text.
     */
    private fun handleError(msg: String) {
        requireView().findViewById<NestedScrollView>(R.id.nestedScroll).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.btnsFrame).visibility =
            View.GONE
        makeToast(msg)
    }

    /**
     * Shows the delivery message and returns to guardHome, keeping guardHome on the back stack.
     */
    private fun navigateBack() {
        val msg = getString(R.string.message_deliver)
        makeToast(msg)
        Navigation.findNavController(requireView())
            .popBackStack(R.id.guardHome, false)
    }
}
