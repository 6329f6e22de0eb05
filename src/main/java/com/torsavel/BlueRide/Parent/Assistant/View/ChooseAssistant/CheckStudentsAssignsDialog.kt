package com.torsavel.BlueRide.Parent.Assistant.View.ChooseAssistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.CheckStudentsAssignsDialogBinding

/**
 * Dialog shown after an assistant is activated: asks to check the students assigned to him
 */
class CheckStudentsAssignsDialog : BaseDialogFragment() {

    private var _binding: CheckStudentsAssignsDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckStudentsAssignsDialogBinding.inflate(inflater, container, false)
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
            txtTitleDialog.text = getString(R.string.check_students_assigns)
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
