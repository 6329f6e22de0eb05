/*
 * Shows a dialog telling the user that a student is already linked to another parent, with both
 * people's photos and names, and lets the user ask to join as assistant or as parent, or cancel.
 * Both request buttons pass the student id, the linked parent id and a user type key to
 * AddEditStudentVM.createRequest, and the view model's answers come back as signals to
 * signalsHandler. That handler toggles a touch-blocking loader, shows errors as toasts, and on a
 * result closes this dialog and opens a follow-up dialog. When a success dialog is closed, its
 * callback marks the request as sent on HomeViewModel if opened from home, otherwise on
 * AddEditStudentVM.
 */
package com.torsavel.BlueRide.Parent.Students.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.UserType
import com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser.StudentHasAlreadyTwoParentDialog
import com.torsavel.BlueRide.Parent.Home.ViewModel.HomeViewModel
import com.torsavel.BlueRide.Parent.Students.Model.LinkedStudentModel
import com.torsavel.BlueRide.Parent.Students.ViewModel.AddEditStudentVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogAlreadyLinkedStudentBinding

/**
 * linkedStudent must be non-null once the view is created, because setData and both request
 * buttons read it with !!; isFromHome decides which view model is told that a request was sent.
 */
class LinkedStudentDialog(
    private val linkedStudent: LinkedStudentModel? = null,
    val isFromHome: Boolean = false
) : BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: DialogAlreadyLinkedStudentBinding? = null
    /**
     * Valid only while _binding is set, between onCreateView and onDestroy; reading it at any
     * other time throws.
     */
    private val binding get() = _binding!!

    lateinit var addEditStudentVM: AddEditStudentVM
    lateinit var homeVm: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogAlreadyLinkedStudentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models are scoped to the activity, so this dialog shares state with the screen
        // that opened it rather than getting its own copies.
        addEditStudentVM = ViewModelProvider(requireActivity()).get(AddEditStudentVM::class.java)
        homeVm = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)

        // Registers signalsHandler for the signals AddEditStudentVM emits, so loading, errors and
        // results of createRequest reach this dialog.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, addEditStudentVM)

        // Tapping outside does not close the dialog; only cancel, the close icon or a result does.
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        btnListener()

        setData()
    }

    private fun btnListener() {
        binding.btnRequestAssistant.setOnClickListener {
            UserManager.getUserModel()?.let {
                addLogEvent("android_view_existing_linked_student" , it.national_id ,
                    "send_assistant_request")
            }
            // This is the same call as the parent button below except for the type key: HELPER
            // here, FATHER there.
            addEditStudentVM.createRequest(
                requireContext(),
                linkedStudent!!.student.id,
                linkedStudent!!.parent.id,
                UserType.HELPER.key
            )
        }

        binding.btnParent.setOnClickListener {
            UserManager.getUserModel()?.let {
                addLogEvent("android_view_existing_linked_student" , it.national_id ,
                    "send_parent_request")
            }
            addEditStudentVM.createRequest(
                requireContext(),
                linkedStudent!!.student.id,
                linkedStudent!!.parent.id,
                UserType.FATHER.key
            )
        }

        binding.btnCancel.setOnClickListener {
            UserManager.getUserModel()?.let {
                addLogEvent("android_view_existing_linked_student" , it.national_id ,
                    "cancel_add_student")
            }
            // Cancel logs an event before dismissing; the close icon below dismisses without
            // logging.
            dialog?.dismiss()
        }

        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun setData() {
        // The model's image path is appended to a fixed server base; if the load fails, the
        // placeholder is shown instead, and the image is cropped to a circle.
        Glide.with(requireContext())
            .load("https://app.example:555" + linkedStudent!!.parent.imagePath)
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .circleCrop()
            .into(binding.imgParent)
        binding.txtCurrentAssistant.text = linkedStudent!!.parent.name

        Glide.with(requireContext())
            .load("https://app.example:555" + linkedStudent!!.student.imagePath)
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(binding.imgStudent)
        binding.txtAnotherAssistant.text = linkedStudent!!.student.name
    }

    /**
     * Declared as a property, so it already exists when onViewCreated passes it on. ErrorMessage
     * and ConnectionFailure both show the same text, read from the view model's errorMessage.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage -> {
                makeToast(addEditStudentVM.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                makeToast(addEditStudentVM.errorMessage)
            }

            is Navigate.OnSuccessSentRequestASAssistant -> {
                // This dialog closes first, and the success dialog is shown on the activity's
                // fragment manager rather than a child manager of this one. The request is marked
                // as sent only when the user closes that success dialog, not when the signal
                // arrives.
                dialog?.dismiss()
                openSuccessSentRequestAsAssistant {
                    if (isFromHome) {
                        homeVm.isSentRequest(true)
                    } else {
                        addEditStudentVM.isSentRequest(true)
                    }
                    UserManager.getUserModel()?.let {
                        addLogEvent("android_view_assistant_closure_allscreens" , it.national_id ,
                            "assistant_request_sent_successfully")
                    }
                }
            }

            is Navigate.OnSuccessSentRequestASParent -> {
                dialog?.dismiss()
                openSuccessSentRequestAsParent {
                    if (isFromHome) {
                        homeVm.isSentRequest(true)
                    } else {
                        addEditStudentVM.isSentRequest(true)
                    }
                    UserManager.getUserModel()?.let {
                        addLogEvent("android_view_assistant_closure_allscreens" , it.national_id ,
                            "parent_request_sent_successfully")
                    }
                }

            }

            is Navigate.ThisStudentHasAlreadyTwoParent -> {
                // No sent flag is set here; the user only sees why the request could not be made.
                dialog?.dismiss()
                openStudentHasAlreadyTwoParent()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun showLoadingIndicator() {
        binding.progressBar.visibility = View.VISIBLE
        // Blocks every touch on the dialog window while a request runs, so no button can start a
        // second request; hideLoadingIndicator clears the same flag on StopLoading.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideLoadingIndicator() {
        binding.progressBar.visibility = View.GONE
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun openSuccessSentRequestAsAssistant(onClose: () -> Unit) {
        // The first argument is false for the assistant variant and true for the parent variant
        // below.
        SentRequestSuccessfullyDialog(false, onClose).apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "sent_request_as_assistant")
    }

    private fun openSuccessSentRequestAsParent(onClose: () -> Unit) {
        SentRequestSuccessfullyDialog(true, onClose).apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "sent_request_as_parent")
    }

    private fun openStudentHasAlreadyTwoParent() {
        StudentHasAlreadyTwoParentDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "student_has_already_two_parent")
    }
}
