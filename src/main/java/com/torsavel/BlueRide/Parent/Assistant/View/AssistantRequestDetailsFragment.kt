/*
 * Shows one incoming assistant request and lets the user approve or deny it. The request id from
 * the arguments drives a fetch on the fragment-scoped view model. Its LiveData fills the header
 * and the student list, and its signals drive the loading indicator, the error toasts and leaving
 * the screen. Approving sends the students the adapter marks as accepted. Either success sets a
 * flag on the activity-scoped view model and pops back. The adapter must exist before the observer
 * or the buttons use it.
 */
package com.torsavel.BlueRide.Parent.Assistant.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Adapter.StudentsAssistantRequestAdapter
import com.torsavel.BlueRide.Parent.Assistant.Model.ConfirmStudentRequestModel
import com.torsavel.BlueRide.Parent.Assistant.Model.IncomingRequestModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AssistantRequestDetailsViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.FragmentAssistantRequestDetailsBinding

class AssistantRequestDetailsFragment : BaseFragment() {
    private var _binding: FragmentAssistantRequestDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears the backing field.
     */
    private val binding get() = _binding!!
    private lateinit var adapterStudents: StudentsAssistantRequestAdapter
    private var requestId : Int? = null
    private val requestVM : AssistantRequestDetailsViewModel by viewModels()
    /**
     * Scoped to the activity, so the screen shown after popping back can read the flag set here.
     */
    private val appUserVM : AddingAssistantAppUserViewModel by activityViewModels()

    /**
     * Only handles signals from requestVM, which is registered in onViewCreated; any other signal
     * is ignored.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when(signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is Navigate.OnSuccessConfirmRequest -> {
                // Both confirm and delete success set the same flag before going back.
                appUserVM.setAssistantAddedSuccessfully(true)
                findNavController().popBackStack()
            }
            is Navigate.OnSuccessDeleteRequest -> {
                appUserVM.setAssistantAddedSuccessfully(true)
                findNavController().popBackStack()
            }
            is SomethingWentWrong.ConnectionFailure -> {
                makeToast(BaseAssistantViewModel.errorMessage)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so requestId stays null only when there is
            // no arguments bundle at all.
            requestId = it.getInt("REQUEST_ID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssistantRequestDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the fetch so that the fetch's Load and StopLoading signals are not
        // missed.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, requestVM)
        requestId?.let { requestId ->
            requestVM.getAssistantRequestDetails(requireContext(), requestId)
        }
        // Must run before subscribeObservers, because setData calls the lateinit adapter that
        // initView creates.
        initView()
        btnListener()
        subscribeObservers()
    }

    private fun initView(){
        binding.appBarAssistantRequest.useBackButton(true){
            findNavController().popBackStack()
        }
        initRecyclerViewActiveStudents()
    }

    // button to approve and deny request
    private fun btnListener(){
        binding.btnDeny.setOnClickListener {
            UserManager.userModel?.let {
                // Logging is skipped without a user model, but the request is still sent.
                addLogEvent("android_view_received_assistant_requests", it.national_id, "deny_parent_request")
            }
            requestId?.let { requestId ->
                requestVM.deleteAssistantRequest(requireContext(), requestId)
            }
        }
        binding.btnApprove.setOnClickListener {
            UserManager.userModel?.let {
                addLogEvent("android_view_received_assistant_requests", it.national_id, "approve_assistant_request")
            }
            // Wraps the students the adapter reports as accepted into the confirm body.
            requestId?.let { requestId ->
                requestVM.confirmAssistantRequest(requireContext(), requestId, ConfirmStudentRequestModel(adapterStudents.getStudentsAccepted()))
            }
        }
    }

    // to observe updates on the request details
    private fun subscribeObservers(){
        requestVM.assistantRequestDetailsLive.observe(viewLifecycleOwner){
            // A null value hides the whole layout, including the approve and deny buttons.
            if (it == null) { binding.root.visibility = View.GONE }
            else {
                setData(it)
                binding.root.visibility = View.VISIBLE
            }
        }
    }

    // set sender data and students to recyclerview
    private fun setData(request: IncomingRequestModel){
        binding.also {
            adapterStudents.submitList(request.students)
            it.appBarAssistantRequest.setTitleString(request.requester.name)
            // The requester's image path is added to a fixed base URL; the placeholder shows while
            // loading and on failure.
            Glide.with(requireContext())
                .load("https://images.example:555" + request.requester.imagePath)
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
                .circleCrop()
                .into(it.imgAssistant)
            it.txtNameAssistant.text =
                "${request.requester.name} | (${request.requester.nationalId})"
            // Country code and phone are joined with no separator; if students is null, the count
            // renders as the text "null".
            it.txPhonStudents.text = "${request.requester.countryCode}${request.requester.phone} | ${request.students?.size} ${getString(R.string.students)}"

        }
    }

    private fun initRecyclerViewActiveStudents(){
        adapterStudents = StudentsAssistantRequestAdapter()
        binding.rcVwStudents.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = adapterStudents
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared here, not in onDestroyView.
        _binding = null
    }
}
