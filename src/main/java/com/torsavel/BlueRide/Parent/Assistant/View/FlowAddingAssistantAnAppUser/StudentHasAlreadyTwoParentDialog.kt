package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantAnAppUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogValidationBinding

/**
 * Dialog for showing that the student is already linked to two parents
 */
class StudentHasAlreadyTwoParentDialog : BaseDialogFragment() {

    private var _binding: DialogValidationBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        initView()
        btnListener()
    }

    private fun initView() {
        binding.apply {
            txtTitleDialog.text = getString(R.string.student_has_already_two_parent)
            txtDescDialog.text = getString(R.string.desc_student_has_already_two_parent)
            imgValidation.setImageResource(R.drawable.ic_circle_warning)
        }
    }

    private fun btnListener() {
        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
