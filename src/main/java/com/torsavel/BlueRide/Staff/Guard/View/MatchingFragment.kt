/*
 * Displays one pickup request for a guard: the picker's photo and details, plus two lists of
 * students marked ready and not ready. onViewCreated reads the request from the fragment
 * arguments, then builds the views and adapters, then wires the buttons; that order matters
 * because the button handlers read the ready adapter. The deliver button sends the ids collected
 * by the ready adapter to the view model. Signals coming back from the view model drive the
 * loading indicator, error toasts and the return to the guard home screen.
 */
package com.torsavel.BlueRide.Staff.Guard.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Staff.Guard.Adapter.NotReadyMatchingRecyclerView
import com.torsavel.BlueRide.Staff.Guard.Adapter.ReadyMatchingRecyclerViewAdapter
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.MatchingViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents

class MatchingFragment : BaseFragment(), ReadyMatchingRecyclerViewAdapter.EventListener {

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment and is shared
     * with the signals receiver set up in onViewCreated.
     */
    private val vm: MatchingViewModel by viewModels()
    private lateinit var rAdapter: ReadyMatchingRecyclerViewAdapter
    private lateinit var nrAdapter: NotReadyMatchingRecyclerView
    private var userModel: UserModel? = UserModel()
    private var ids: ArrayList<Int>? = arrayListOf()
    /**
     * Replaced from the arguments in onViewCreated; every view filled in initViewSecurity is read
     * through this value.
     */
    private var request: RequestModel? = RequestModel()
    private var viewType: String = ""

    /**
     * Both navigation signals end the same way, returning to the guard home screen.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->

        when (signal) {

            is Load -> showLoadingIndicator()

            is StopLoading -> hideLoadingIndicator()

            is SomethingWentWrong -> {
                // The text shown comes from the view model's errorMessage.
                makeToast(vm.errorMessage)
            }

            is Navigate.OnSuccessStaffDeliver -> navigateToHome()
            is Navigate.OnSuccessMakeNewRequestQr -> navigateToHome()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_matching, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        // A missing "viewType" argument gives null, and toString() turns that into the text "null"
        // rather than failing.
        viewType = requireArguments().getString("viewType").toString()
        // Missing arguments become null through the nullable casts; an argument of another type
        // throws ClassCastException.
        userModel = requireArguments().getSerializable("user") as UserModel?
        request = requireArguments().getSerializable("request") as RequestModel?

        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        // Must run before setBtnListeners, because initViewSecurity assigns rAdapter, which the
        // deliver handler reads.
        initViewSecurity()
        setBtnListeners()

    }

    private fun setBtnListeners() {

        requireView().findViewById<AppCompatButton>(R.id.cancel_btn_matching).setOnClickListener {
            navigateToHome()
        }

        requireView().findViewById<AppCompatButton>(com.torsavel.BlueRide.R.id.deliver_btn_matching)
            .setOnClickListener {
                // Loading starts before the check, so the empty branch has to stop it again.
                vm.enqueueSignal(Load)
                // Re-reads the adapter's ids at click time rather than relying only on onEvent
                // having updated them.
                ids = rAdapter.ids
                if (!ids.isNullOrEmpty()) {
                    // The !! cannot fail here, since the list was just checked to be non-null and
                    // non-empty.
                    vm.securityDeliver(requireContext(), ids!!)
                } else {
                    makeToast(getString(R.string.toast_no_students))
                    vm.enqueueSignal(StopLoading)
                }
            }

        requireView().findViewById<ImageButton>(com.torsavel.BlueRide.R.id.back_btn_matching)
            .setOnClickListener { navigateToHome() }

    }

    private fun initViewSecurity() {
        Glide.with(requireContext()).load("https://api.example:555" + request?.picker?.image_path)
            .error(R.drawable.ic_placeholder_profile)
            .placeholder(R.drawable.ic_placeholder_profile).circleCrop()
            .into(requireView().findViewById(R.id.parent_img_matching))
        // Each picker field falls back to null text when the request or its picker is missing.
        requireView().findViewById<TextView>(R.id.parent_id_matching).text =
            request?.picker?.national_id
        requireView().findViewById<TextView>(R.id.parent_name_matching).text =
            request?.picker?.name
        requireView().findViewById<TextView>(R.id.parent_phone_matching).text =
            request?.picker?.phone

        requireView().findViewById<AppCompatButton>(R.id.deliver_btn_matching).text = getString(R.string.confirm_title)

        // With neither student group present, an empty-state message and image appear and the
        // button row is hidden.
        if (request?.students_groups?.ready == null && request?.students_groups?.notReady == null) {
            requireView().findViewById<TextView>(R.id.no_students_text_matching_id).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.image_with_no_student).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.btns_frame).visibility = View.GONE
        }

        if (request?.students_groups?.ready != null) {
            rAdapter = ReadyMatchingRecyclerViewAdapter(
                requireContext(),
                request?.students_groups?.ready!!,
                this
            )
        } else {
            // An empty adapter is still created so the lateinit rAdapter is always set; otherwise
            // the deliver handler and onEvent would throw UninitializedPropertyAccessException.
            rAdapter = ReadyMatchingRecyclerViewAdapter(requireContext(), arrayListOf(), this)
            requireView().findViewById<ConstraintLayout>(R.id.ready_layout).visibility = View.GONE
        }

        requireView().findViewById<RecyclerView>(R.id.ready_student_rv_matching).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.ready_student_rv_matching).adapter = rAdapter


        if (request?.students_groups?.notReady != null) {
            // The third argument is always false in this fragment.
            nrAdapter = NotReadyMatchingRecyclerView(requireContext(), request?.students_groups?.notReady!!, false)
        } else {
            // An empty adapter is used when there is no not-ready group, and its section is
            // hidden.
            nrAdapter = NotReadyMatchingRecyclerView(requireContext(), arrayListOf(), false)
            requireView().findViewById<ConstraintLayout>(R.id.not_ready_layout).visibility = View.GONE
        }

        requireView().findViewById<RecyclerView>(R.id.not_ready_student_rv_matching).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.not_ready_student_rv_matching).adapter = nrAdapter

    }


    private fun navigateToHome() {
        // The second argument is false, so guardHome itself stays on the back stack and becomes
        // the visible screen.
        findNavController().popBackStack(R.id.guardHome, false)
    }

    /**
     * Called back by the ready adapter, so ids tracks the adapter's current selection.
     */
    override fun onEvent() {
        ids = rAdapter.ids
    }
}
