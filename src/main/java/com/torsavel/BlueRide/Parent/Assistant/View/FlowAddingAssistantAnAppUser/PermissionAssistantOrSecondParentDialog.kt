/*
 * Shows the user held in the shared view model (name, photo, and number picked out in color) and
 * asks whether to add them as an assistant or as a second parent. When assistantLive emits, the
 * view is filled and assistantId is stored. The two add buttons then write a user type to the
 * activity-scoped view model, dismiss, and open SelectStudentsDialog with that id. Cancel clears
 * the user type and reopens LinkUserByPhoneDialog. Signals from the view model show or hide a
 * touch-blocking progress bar or toast a connection error, and each click logs an event when a
 * user model exists.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.Parent.Assistant.Model.UserType
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.BaseAssistantViewModel
import com.torsavel.BlueRide.databinding.DialogPermissionAssistantOrSecondParentBinding

class PermissionAssistantOrSecondParentDialog : BaseDialogFragment() {
    private var _binding: DialogPermissionAssistantOrSecondParentBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays null until assistantLive delivers a non-null model, and both add buttons do nothing
     * but log while it is null.
     */
    private var assistantId: Int? = null


    /**
     * Scoped to the activity, so the userType written here outlives this dialog and is shared with
     * other fragments of the same activity that request this view model.
     */
    private val appUserVM: AddingAssistantAppUserViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = DialogPermissionAssistantOrSecondParentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside does not close the dialog, so leaving goes through Cancel, which also
        // resets userType and reopens the phone lookup dialog.
        dialog!!.setCanceledOnTouchOutside(false)

        // signalsHandler is a property set at construction, so it is ready before it is handed
        // over here.
        signalsReceiver.initializeSignalsReceiver(
            signalsHandler, appUserVM
        )

        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        subscribeObservers()
        btnListener()


    }


    private fun btnListener() {
        binding.btnAddAssistantApp.setOnClickListener {
            UserManager.getUserModel()?.let { user ->
                addLogEvent(
                    "android_view_add_as_assistant/parent",
                    user.national_id, "add_as_an_assistant"
                )
            }
            // If no assistant has been observed yet, the click is only logged and the dialog stays
            // open.
            assistantId?.let {
                appUserVM.userType = UserType.HELPER.key
                // Dismissed before the next dialog is shown on the activity's fragment manager, so
                // the two never stack.
                dialog?.dismiss()
                openViewSelectStudentsDialog(it)
            }
        }
        binding.btnCancel.setOnClickListener {
            UserManager.getUserModel()?.let { user ->
                addLogEvent(
                    "android_view_add_as_assistant/parent",
                    user.national_id, "click_on_back"
                )
            }
            dialog?.dismiss()
            clearViewModel()
            openLinkUserByPhoneDialog()
        }

        binding.btnSecondParent.setOnClickListener {
            UserManager.getUserModel()?.let { user ->
                addLogEvent(
                    "android_view_add_as_assistant/parent",
                    user.national_id, "add_as_a_parent"
                )
            }
            assistantId?.let {
                appUserVM.userType = UserType.FATHER.key
                dialog?.dismiss()
                openViewSelectStudentsDialog(it)

            }
        }

    }

    private fun subscribeObservers() {

        // Bound to viewLifecycleOwner so updates stop with the view, and a null value is skipped,
        // which keeps the earlier text and id.
        appUserVM.assistantLive.observe(viewLifecycleOwner) { assistant ->
            assistant?.let {
                setData(it)
                assistantId = it.id
            }
        }

    }

    private fun setData(assistant: AssistantModel) {
        // Country code and phone are joined with no separator.
        val highlightText = "${assistant.countryCode}${assistant.phone}"
        val highlightColor = Color.parseColor("#0074EC")
        val fullText = SpannableStringBuilder().append(getString(R.string.please_check_the_information_of_the_new_user_that_his_number))
            .append("  ").apply {
                // start is read after the two spaces are appended, so only the number is colored.
                // For example, a 40-character prefix plus a 12-character number gives a span of 40
                // to 52.
                val start = length
                append(highlightText)
                setSpan(
                    ForegroundColorSpan(highlightColor),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

            }


        binding.txtDesc.text = fullText
        // imagePath is appended straight after a fixed host and port. The placeholder shows while
        // loading and again on failure, and the image is cropped to a circle.
        Glide.with(requireContext()).load("https://media-host.example:555" + assistant.imagePath)
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile).circleCrop().into(binding.imgAssistant)
        binding.txtNameAssistant.text = assistant.name
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    // Blocks touches on the dialog while a request is running
    private fun showLoadingIndicator() {
        binding.progressBar.visibility = View.VISIBLE
        // Passing the flag as both value and mask sets only that flag. Touches stay blocked until
        // a StopLoading signal clears it.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

    }

    private fun hideLoadingIndicator() {
        binding.progressBar.visibility = View.GONE
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {

            is Load -> showLoadingIndicator()

            is StopLoading -> hideLoadingIndicator()

            is SomethingWentWrong.ConnectionFailure -> {
                // The text comes from a static field on BaseAssistantViewModel, not from the
                // signal.
                makeToast(BaseAssistantViewModel.errorMessage)
            }


            else -> {}
        }
    }

    private fun openViewSelectStudentsDialog(assistantId: Int) {
        // Not cancelable, so back and outside taps cannot close it.
        SelectStudentsDialog(assistantId).apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "select_students")
    }

    private fun openLinkUserByPhoneDialog() {
        LinkUserByPhoneDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "link_user_by_phone")
    }

    // the flow starts again: no user type chosen yet
    private fun clearViewModel() {
        appUserVM.userType = ""
    }
}
