/*
 * Shows the signed-in parent's helpers in five lists: active assistants, inactive assistants,
 * incoming requests, second parents and QR code users. When the view is created it registers
 * signalsHandler with the fragment-scoped view model, starts one combined load with
 * createMultipleApiCall, builds each adapter with its callbacks, and then observes the view
 * model's LiveData. Most adapter callbacks first log an analytics event when a user model exists,
 * then either call a view model action, open a dialog or navigate. Signals from the view model
 * drive the loading indicator, trigger reloads and open follow-up dialogs.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.ChooseAssistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Adapter.ActiveAssistantAdapter
import com.torsavel.BlueRide.Parent.Assistant.Adapter.IncomingAssistantRequestAdapter
import com.torsavel.BlueRide.Parent.Assistant.Adapter.NotActiveAssistantAdapter
import com.torsavel.BlueRide.Parent.Assistant.Adapter.QRCodeAssistantAdapter
import com.torsavel.BlueRide.Parent.Assistant.Adapter.SecondParentAdapter
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudentsRequest
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.Parent.Assistant.Model.UserQRCodeModel
import com.torsavel.BlueRide.Parent.Assistant.Model.UserType
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.ChooseAssistantViewModel
import com.torsavel.BlueRide.databinding.FragmentChooseAssistantBinding

class ChooseAssistantFragment : BaseFragment() {

    private var _binding: FragmentChooseAssistantBinding? = null

    private val assistantVM: ChooseAssistantViewModel by viewModels()
    /**
     * Activity-scoped, so this instance outlives this fragment's view and is shared with other
     * fragments of the same activity that request it. Only its assistantAddedSuccessfullyLive flag
     * is used here, to trigger a reload.
     */
    private val appUserVM: AddingAssistantAppUserViewModel by activityViewModels()

    /**
     * These are assigned only in initView, and the LiveData observers call submitList on them, so
     * initView must run before subscribeObservers or an UninitializedPropertyAccessException is
     * thrown.
     */
    private lateinit var activeAssistantAdapter: ActiveAssistantAdapter
    private lateinit var notActiveAssistantAdapter: NotActiveAssistantAdapter
    private lateinit var incomingRequestAdapter: IncomingAssistantRequestAdapter
    private lateinit var secondParentAdapter: SecondParentAdapter
    private lateinit var qrCodeAssistantAdapter: QRCodeAssistantAdapter


    // This property is only valid between onCreateView and
// onDestroyView.
    private val binding get() = _binding!!

    /**
     * The when is used as a statement, so any signal type not listed here is ignored without an
     * error. A successful student assignment reloads every list rather than patching one entry.
     */
    private val signalsHandler = fun(signal: Signal) {
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }

            is StopLoading -> {
                hideLoadingIndicator()
            }

            is Navigate.SuccessAssignStudentsToHelper -> {
                assistantVM.createMultipleApiCall(requireContext())
            }

            is Navigate.OnSuccessActivatedAssistant -> {
                openCheckStudentsAssignsDialog()
            }

            is SomethingWentWrong.ConnectionFailure -> {
                makeToast(BaseAssistantViewModel.errorMessage)
            }
        }
    }

    /**
     * Only entries whose isActive equals 1 react to the click; for any other value, nothing is
     * logged and no dialog opens.
     */
    private val viewQrUserQrCodeCallback: (UserQRCodeModel) -> Unit = { item: UserQRCodeModel ->
        if (item.isActive == 1) {
            //1- log event
            UserManager.userModel?.let {
                addLogEvent(
                    "android_view_assistants_tab",
                    it.national_id,
                    "click_qr_user_code"
                )
            }
            viewQrUserQrCodeDialog(item)
        }
    }

    /**
     * The adapter passes the entry id together with the new switch state: true activates that QR
     * code and false deactivates it, and each branch logs its own event name.
     */
    private val onStatusSwitchedCallback: (Int, Boolean) -> Unit = { id, checked ->
        if (checked) {
            //1- log event
            UserManager.userModel?.let {
                addLogEvent(
                    "android_view_assistants_tab",
                    it.national_id,
                    "activate_qr_user"
                )
            }
            assistantVM.activateQrCodeById(requireContext(), id)
        } else {
            //1- log event
            UserManager.userModel?.let {
                addLogEvent(
                    "android_view_assistants_tab",
                    it.national_id,
                    "deactivate_qr_user"
                )
            }
            assistantVM.deactivateQrCodeById(requireContext(), id)
        }
    }

    /**
     * Opens the assistant's detail screen, passing the id under the "ASSISTANT_ID" key, which the
     * destination must read with that exact key.
     */
    private val viewDetailsAssistantCallback: (Int) -> Unit = { assistantId ->
        //1- log event
        UserManager.userModel?.let {
            addLogEvent(
                "android_view_assistants_tab",
                it.national_id,
                "expand_assistant"
            )
        }
        val bundle = Bundle().apply {
            putInt("ASSISTANT_ID", assistantId)
        }
        findNavController().navigate(R.id.viewAssistantFragment, bundle)
    }

    private val viewQrAssistantCallback: (AssistantModel) -> Unit = {
        //1- log event
        UserManager.userModel?.let { signedInUserData ->
            addLogEvent(
                "android_view_assistants_tab",
                signedInUserData.national_id,
                "view_assistant_qr",
            )
        }
        viewQrAssistantDialog(it)
    }

    /**
     * Unlike the other callbacks, this one logs no analytics event before acting.
     */
    private val openChooseStudentsDialogCallback: (Int) -> Unit = { assistantId ->
        openChooseStudentsDialog(assistantId)
    }

    private val activateAssistantCallback: (Int) -> Unit = {
        //1- log event
        UserManager.userModel?.let { signedInUserData ->
            addLogEvent(
                "android_view_assistants_tab",
                signedInUserData.national_id,
                "activate_assistant",
            )
        }
        assistantVM.activateAssistantById(requireContext(), it)
    }

    private val deactivateAssistantCallback: (Int) -> Unit = {
        //1- log event
        UserManager.userModel?.let { signedInUserData ->
            addLogEvent(
                "android_view_assistants_tab",
                signedInUserData.national_id,
                "deactivate_assistant",
            )
        }
        assistantVM.deactivateAssistantById(requireContext(), it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent container, and keeps the
        // result in _binding so onDestroyView can release it.
        _binding = FragmentChooseAssistantBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler is passed together with assistantVM, so the signals handled above are the
        // ones raised by this fragment's view model.
        signalsReceiver.initializeSignalsReceiver(
            signalsHandler = signalsHandler,
            assistantVM
        )


        assistantVM.createMultipleApiCall(requireContext())

        // Order matters: initView creates the adapters that the observers registered in
        // subscribeObservers write into.
        initView()
        btnListener()
        subscribeObservers()
    }

    private fun initView() {
        binding.appBarChooseAssistant.setTitle(R.string.choose_helper)

        initRecyclerViewActiveAssistant()
        initRecyclerViewNotActiveAssistant()
        initRecyclerViewRequestAssistant()
        initRecyclerViewSecondParent()
        initRecyclerViewQrCodeAssistant()
    }

    /**
     * The dialog hands back the chosen student ids, which are sent for helper id as an
     * AssignStudentsRequest with the HELPER user-type key and fromViewAssistant set to true. If
     * that assignment signals success, signalsHandler reloads all lists.
     */
    private fun openChooseStudentsDialog(id: Int) {
        ChooseStudentsDialog { studentsIds ->
            assistantVM.assignStudentsToAssistant(
                context = requireContext(),
                helper_id = id,
                assignStudents = AssignStudentsRequest(
                    userType = UserType.HELPER.key, passengers = studentsIds
                ),
                fromViewAssistant = true
            )
        }.apply {
            // Not cancelable, so a back press or an outside tap does not dismiss it; only the
            // dialog itself can close it.
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "choose_students_dialog")
    }

    /**
     * Each list observer follows the same pattern: it submits the new list, then shows or hides
     * the section title and its RecyclerView together. A null or empty list hides both, so an
     * empty section takes no space.
     */
    private fun subscribeObservers() {
        assistantVM.activeAssistantsLive.observe(viewLifecycleOwner) {
            activeAssistantAdapter.submitList(it)

            if (!it.isNullOrEmpty()) {
                binding.txtActiveAssistant.visibility = View.VISIBLE
                binding.rcVwActiveAssistant.visibility = View.VISIBLE
            } else {
                binding.rcVwActiveAssistant.visibility = View.GONE
                binding.txtActiveAssistant.visibility = View.GONE
            }
        }

        assistantVM.notActiveAssistantsLive.observe(viewLifecycleOwner) {
            notActiveAssistantAdapter.submitList(it)

            if (!it.isNullOrEmpty()) {
                binding.txtNotActiveAssistant.visibility = View.VISIBLE
                binding.rcVwNotActiveAssistant.visibility = View.VISIBLE
            } else {
                binding.rcVwNotActiveAssistant.visibility = View.GONE
                binding.txtNotActiveAssistant.visibility = View.GONE
            }
        }

        assistantVM.secondParentsLive.observe(viewLifecycleOwner) {
            secondParentAdapter.submitList(it)

            if (!it.isNullOrEmpty()) {
                binding.txtSecondParent.visibility = View.VISIBLE
                binding.rcVwSecondParent.visibility = View.VISIBLE
            } else {
                binding.rcVwSecondParent.visibility = View.GONE
                binding.txtSecondParent.visibility = View.GONE
            }
        }

        assistantVM.incomingRequestsLive.observe(viewLifecycleOwner) { helperRequestModelList ->
            incomingRequestAdapter.submitList(helperRequestModelList)

            if (!helperRequestModelList.isNullOrEmpty()) {
                binding.txtRequestsAssistant.visibility = View.VISIBLE
                binding.rcVwRequestsAssistant.visibility = View.VISIBLE
            } else {
                binding.rcVwRequestsAssistant.visibility = View.GONE
                binding.txtRequestsAssistant.visibility = View.GONE
            }
        }

        assistantVM.userQrCodeLive.observe(viewLifecycleOwner) {
            qrCodeAssistantAdapter.submitList(it)
            if (!it.isNullOrEmpty()) {
                binding.rcVwQrCodeAssistant.visibility = View.VISIBLE
                binding.txtQrCodeAssistant.visibility = View.VISIBLE
            } else {
                binding.rcVwQrCodeAssistant.visibility = View.GONE
                binding.txtQrCodeAssistant.visibility = View.GONE
            }
        }

        // The overall empty-state view is driven by a separate boolean from the view model, not
        // worked out from the five lists here.
        assistantVM.emptyStateAssistant.observe(viewLifecycleOwner) {
            if (it) {
                binding.emptyStateAssistant.visibility = View.VISIBLE
            } else {
                binding.emptyStateAssistant.visibility = View.GONE
            }
        }

        // Comparing with true also covers a null value. The flag is reset to false after reloading
        // because LiveData redelivers its latest value to each new observer; without the reset,
        // the next time this view is created it would reload again for the same addition.
        appUserVM.assistantAddedSuccessfullyLive.observe(viewLifecycleOwner) { isAdded ->
            if (isAdded == true) {
                assistantVM.createMultipleApiCall(requireContext())
                appUserVM.setAssistantAddedSuccessfully(false)
            }
        }
    }

    private fun btnListener() {
        binding.addHelperBtnChooseHelper.setOnClickListener {
            //1- log event
            UserManager.userModel?.let {
                addLogEvent(
                    "android_view_assistants_tab",
                    it.national_id,
                    "start_add_assistant_flow"
                )
            }
            openAddAssistantDialog()
        }
    }

    private fun openAddAssistantDialog() {
        // Every dialog in this fragment is shown on the activity's supportFragmentManager under
        // its own tag.
        AddAssistantDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "add_assistant")
    }

    private fun openCheckStudentsAssignsDialog() {
        CheckStudentsAssignsDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "check_students_assigns")
    }

    private fun initRecyclerViewActiveAssistant() {
        // The callbacks are passed by position, so their order must match the adapter's
        // constructor: details, QR view, choose students, deactivate.
        activeAssistantAdapter = ActiveAssistantAdapter(
            viewDetailsAssistantCallback,
            viewQrAssistantCallback,
            openChooseStudentsDialogCallback,
            deactivateAssistantCallback,
        )

        binding.rcVwActiveAssistant.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = activeAssistantAdapter
        }
    }

    private fun initRecyclerViewSecondParent() {
        secondParentAdapter = SecondParentAdapter()

        binding.rcVwSecondParent.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = secondParentAdapter
        }
    }

    private fun initRecyclerViewQrCodeAssistant() {
        // The first callback handles taps on a QR entry and the second handles its active switch.
        qrCodeAssistantAdapter = QRCodeAssistantAdapter(viewQrUserQrCodeCallback, onStatusSwitchedCallback)

        binding.rcVwQrCodeAssistant.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = qrCodeAssistantAdapter
        }
    }

    private fun initRecyclerViewNotActiveAssistant() {
        // The only action offered on inactive assistants is activation. On success, the
        // OnSuccessActivatedAssistant signal opens the check-students dialog.
        notActiveAssistantAdapter = NotActiveAssistantAdapter(activateAssistantCallback)

        binding.rcVwNotActiveAssistant.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = notActiveAssistantAdapter

        }
    }

    private fun initRecyclerViewRequestAssistant() {
        // The click passes a request id, which goes to the request details screen under the
        // "REQUEST_ID" key.
        incomingRequestAdapter = IncomingAssistantRequestAdapter {
            val bundle = Bundle().apply {
                putInt("REQUEST_ID", it)
            }
            findNavController().navigate(R.id.assistantRequestDetailsFragment, bundle)
        }

        binding.rcVwRequestsAssistant.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = incomingRequestAdapter
        }
    }

    private fun viewQrAssistantDialog(assistantModel: AssistantModel) {
        ViewQrAssistantDialog(assistantModel).apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "view_qr_assistant")
    }

    private fun viewQrUserQrCodeDialog(userQrCode: UserQRCodeModel) {
        ViewQrUserQrCodeDialog(userQrCode).apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "view_qr_user_qr_code_assistant")
    }

    /**
     * After _binding is set to null, the binding getter throws on any access. Touching the view is
     * therefore limited to the window between onCreateView and this point, which is also the
     * lifetime of observers bound to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        assistantVM.clear()
        _binding = null
    }
}
