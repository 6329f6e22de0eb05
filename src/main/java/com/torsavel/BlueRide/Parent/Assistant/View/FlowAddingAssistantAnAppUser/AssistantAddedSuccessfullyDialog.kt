/*
 * Informs the user that an assistant was added, reusing the shared validation layout with a
 * success title, description and green check icon. Closing through the close button logs an
 * analytics event, but only when a user model exists. It then sets the success flag on the
 * activity-scoped AddingAssistantAppUserViewModel and dismisses. The X icon forwards to the same
 * button, so both paths run identical steps. A tap outside also dismisses the dialog, and that
 * path neither logs nor sets the flag.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogValidationBinding

/**
 * Dialog for showing successfully add assistant
 */
class AssistantAddedSuccessfullyDialog() : BaseDialogFragment() {

    private var _binding: DialogValidationBinding? = null
    private val binding get() = _binding!!
    /**
     * Obtained with activityViewModels, so it is the same instance the host activity and its other
     * fragments read the success flag from.
     */
    private val appUserVM: AddingAssistantAppUserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DialogValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An outside tap dismisses directly, bypassing the close listener below.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        initView()
        btnListener()
    }

    private fun initView() {
        binding.apply {
            txtTitleDialog.text = getString(R.string.assistant_added_successfully)
            txtDescDialog.text = getString(R.string.desc_assistant_added_successfully)
            imgValidation.setImageResource(R.drawable.ic_circle_scucess_green)
        }
    }

    private fun btnListener() {
        binding.btnClose.setOnClickListener {
            // The event carries the user's national_id, so nothing is logged when no user model is
            // available.
            UserManager.getUserModel()?.let {
                addLogEvent("android_view_assistant_closure_allscreens", it.national_id, "assistant_added")
            }
            appUserVM.setAssistantAddedSuccessfully(true)
            dialog?.dismiss()
        }
        binding.imgClose.setOnClickListener {
            // performClick reuses the button's listener, keeping logging, the flag and dismissal
            // in one place.
            binding.btnClose.performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
