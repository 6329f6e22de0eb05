/*
 * A dialog that loads students through an activity-scoped view model, shows them in a list and
 * sends the chosen ones as an assignment request for the given assistant id. onViewCreated
 * registers the signal handler, starts the load, builds the list and only then observes
 * studentsLive, which fills the adapter. On confirm, the view model's signals drive the loading
 * state, an error toast, or which follow-up dialog replaces this one. Because the view model is
 * shared with the activity, the userType set earlier in the flow decides which success dialog
 * opens.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Adapter.SelectEditStudentsAdapter
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudentsRequest
import com.torsavel.BlueRide.Parent.Assistant.Model.PickType
import com.torsavel.BlueRide.Parent.Assistant.Model.UserType
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.SelectStudentsDialogBinding

/**
 * assistantId is passed unchanged to assignStudentsToAssistant; it is 0 when the dialog is built
 * without an argument.
 */
class SelectStudentsDialog(private val assistantId: Int = 0) : BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }
    private var _binding: SelectStudentsDialogBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private val vm by activityViewModels<AddingAssistantAppUserViewModel>()
    /**
     * Load and StopLoading toggle the progress bar and touch blocking, a connection failure shows
     * the shared error message, and any other signal is ignored.
     */
    private val signalsHandler: (s: Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ConnectionFailure -> makeToast(BaseAssistantViewModel.errorMessage)
            is Navigate.SuccessAssignStudentsToHelper -> {
                // A userType equal to UserType.HELPER.key opens the assistant-added dialog; any
                // other value, including the empty string set on cancel, opens the second-parent
                // request dialog.
                if (vm.userType == UserType.HELPER.key) {
                    openAssistantAddedSuccessfullyDialog()
                    dialog?.dismiss()
                } else {
                    openRequestSecondParentSuccessfullyDialog()
                    dialog?.dismiss()
                }
            }
            is Navigate.ThisStudentHasAlreadyTwoParent -> {
                // This dialog is closed before the already-two-parents dialog is shown, while the
                // success branches show first and then close.
                dialog?.dismiss()
                openStudentHasAlreadyTwoParent()
            }
            else -> {}
        }
    }
    private lateinit var selectEditStudentsAdapter: SelectEditStudentsAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SelectStudentsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        // With touches outside ignored, the dialog closes only through its buttons or a signal.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        vm.getAllStudents(requireContext())
        // initView must run before subscribeObservers, because the observer uses the lateinit
        // adapter.
        initView()
        subscribeObservers()
        btnListener()
    }

    private fun initView() {

    initListStudents()

    }

    private fun btnListener() {

      binding.btnConfirm.setOnClickListener {

        // Only students whose pick_type equals PickType.ALWAYS.key are sent: if the adapter
        // returns three students and two match, the request carries those two; if none match, a
        // toast is shown and nothing is sent.
        if (selectEditStudentsAdapter.getAssignedStudents().filter { it.pick_type == PickType.ALWAYS.key }.isNotEmpty())
           vm.assignStudentsToAssistant(
               requireContext(),
               assistantId,
               AssignStudentsRequest(
                   vm.userType,
                   selectEditStudentsAdapter.getAssignedStudents()
                       .filter { it.pick_type == PickType.ALWAYS.key }
               )
           )
          else makeToast(getString(R.string.select_at_least_one_student))
      }

        binding.btnCancel.setOnClickListener {
            clearViewModel()
            dialog?.dismiss()

        }
    }

    private fun subscribeObservers() {
       vm.studentsLive.observe(viewLifecycleOwner){
           // A null value leaves the list as it was.
           if (it != null) selectEditStudentsAdapter.submitList(it)

       }

    }

    private fun openAssistantAddedSuccessfullyDialog() {
        // Shown on the activity's fragment manager, so it can stay open after this dialog is
        // dismissed.
        AssistantAddedSuccessfullyDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "ss")

    }

    private fun openRequestSecondParentSuccessfullyDialog() {
        RequestSecondParentSuccessfullyDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "aa")

    }


    private fun initListStudents() {
        selectEditStudentsAdapter = SelectEditStudentsAdapter()
      binding.rcVwStudents.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
          itemAnimator = DefaultItemAnimator()
            adapter = selectEditStudentsAdapter
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Signals or observer callbacks that arrive after this point would read a null binding.
        _binding = null
    }

    // Blocks touches on the dialog while loading
    private fun showLoadingIndicator() {
        binding.progressBar.visibility = View.VISIBLE
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

    }

    private fun hideLoadingIndicator() {
        binding.progressBar.visibility = View.GONE
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun openStudentHasAlreadyTwoParent() {
        StudentHasAlreadyTwoParentDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "student_has_already_two_parent")
    }

    // the flow is left: no user type chosen any more
    private fun clearViewModel() {
        // The empty string matches no user type, so a later success signal falls to the non-helper
        // branch.
        vm.userType = ""
    }
}
