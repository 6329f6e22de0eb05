/*
 * Asks for an assistant's name as one step of a chain of dialogs. The name is kept in the
 * activity-scoped one-time view model. When that model already holds a name, the field is
 * prefilled and Continue is enabled. Continue is usable only while the text has a non-whitespace
 * character. Continue saves the trimmed text and opens the permission dialog. Cancel opens the
 * add-assistant dialog instead. Each button dismisses this dialog before showing the next one on
 * the activity's fragment manager.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.View.ChooseAssistant.AddAssistantDialog
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantOneTimeViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogLinkUserByNameBinding

class LinkUserByNameDialog : BaseDialogFragment() {

    private var _binding: DialogLinkUserByNameBinding? = null
    /**
     * Non-null only between onCreateView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val oneTimeVM: AddingAssistantOneTimeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogLinkUserByNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        // The text watcher is only added later in btnListener, so this setText does not trigger
        // it. That is why Continue is enabled by hand here.
        oneTimeVM.assistantName?.let {
            binding.edTxtNameAssistant.setText(it)
            binding.btnContinue.isEnabled = true
            binding.btnContinue.alpha = 1.0F
        }
        btnListener()
    }

    private fun btnListener() {
        binding.btnContinue.setOnClickListener {
            dialog?.dismiss()
            // The stored name is trimmed, e.g. "  x  " is saved as "x".
            oneTimeVM.assistantName = binding.edTxtNameAssistant.text?.trim().toString()
            openPermissionAssistantDialog()
        }

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
            openAddAssistantDialog()
        }

        binding.edTxtNameAssistant.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This is true only when at least one non-whitespace character exists. For
                // example, "   " disables Continue at 0.6 alpha, and " a" enables it at full
                // alpha.
                if (s.isNotEmpty() && s.trim().isNotEmpty()) {
                    binding.btnContinue.isEnabled = true
                    binding.btnContinue.alpha = 1.0F
                } else {
                    binding.btnContinue.isEnabled = false
                    binding.btnContinue.alpha = 0.6f
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
    }

    private fun openPermissionAssistantDialog() {
        AddPermissionAssistantDialog().apply {
            isCancelable = false
            // Shown through the activity's fragment manager because this dialog has just been
            // dismissed. It cannot be closed by back or outside touch.
            show(this@LinkUserByNameDialog.requireActivity().supportFragmentManager, "add_permission_assistant")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view reference so binding cannot reach views after destruction.
        _binding = null
    }

    private fun openAddAssistantDialog() {
        AddAssistantDialog().apply {
            // Made non-cancelable before show, so back press and outside touch do not close it.
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "add_assistant")
    }
}
