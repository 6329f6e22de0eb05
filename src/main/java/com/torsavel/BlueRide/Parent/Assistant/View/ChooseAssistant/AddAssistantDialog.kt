package com.torsavel.BlueRide.Parent.Assistant.View.ChooseAssistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser.LinkUserByPhoneDialog
import com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime.LinkUserByNameDialog
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogAddAssistantBinding

/**
 * Dialog for choosing how to add an assistant: a BlueRide user (by phone or national id) or a one-time QR code (by name)
 */
class AddAssistantDialog : BaseDialogFragment() {

    private var _binding: DialogAddAssistantBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAddAssistantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        btnListener()
    }

    private fun btnListener() {
        binding.btnAppUser.setOnClickListener {
            dialog?.dismiss()
            openLinkUserByPhoneDialog()
        }
        binding.btnOneTime.setOnClickListener {
            dialog?.dismiss()
            openLinkUserByNameDialog()
        }
        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun openLinkUserByPhoneDialog() {
        LinkUserByPhoneDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "link_user_by_phone")
    }

    private fun openLinkUserByNameDialog() {
        LinkUserByNameDialog().apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "link_user_by_name")
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
