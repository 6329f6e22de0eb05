package com.torsavel.BlueRide.Parent.Students.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogValidationBinding

/**
 * Dialog for showing that the request to the student's parent was sent (as an assistant or as a second parent)
 */
class SentRequestSuccessfullyDialog(
    private val asParent: Boolean = false,
    private val onCloseClicked: () -> Unit = {}
) : BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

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
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        initView()
        btnListener()
    }

    private fun initView() {
        binding.apply {
            if (asParent) {
                txtTitleDialog.text = getString(R.string.parent_request_sent_successfully)
                txtDescDialog.text = getString(R.string.desc_parent_request_sent_successfully)
            } else {
                txtTitleDialog.text = getString(R.string.assistant_request_sent_successfully)
                txtDescDialog.text = getString(R.string.desc_assistant_request_sent_successfully)
            }
            imgValidation.setImageResource(R.drawable.ic_circle_scucess_green)
        }
    }

    private fun btnListener() {
        binding.btnClose.setOnClickListener {
            onCloseClicked()
            dialog?.dismiss()
        }
        binding.imgClose.setOnClickListener {
            binding.btnClose.performClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
