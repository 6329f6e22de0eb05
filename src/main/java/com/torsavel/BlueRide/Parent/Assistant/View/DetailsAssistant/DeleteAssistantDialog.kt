/*
 * Shows a confirmation dialog that names an assistant and runs the supplied callback when the user
 * confirms the deletion. The assistant and the callback come in through the constructor.
 * onViewCreated fills the title from the assistant's name and wires three controls, each of which
 * closes the dialog; only the delete button runs the callback first. The view binding is set in
 * onCreateView and cleared in onDestroy.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.DetailsAssistant

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.DialogDeleteAssistantBinding

class DeleteAssistantDialog(
    private val assistant: AssistantModel? = null,
    private val onDeleteClicked: () -> Unit = {}
) : BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }
    // ============ Binding =================//
    private var _binding: DialogDeleteAssistantBinding? = null
    // Throws if read before onCreateView sets the binding or after onDestroy clears it.
    private val binding get() = _binding!!

    //========= Lifecycle ===============//
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.run {
            window?.run {
                this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this.requestFeature(Window.FEATURE_NO_TITLE)
                this.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeleteAssistantBinding.inflate(inflater, container, false)
        return binding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside the dialog do not cancel it, so it is left through the controls wired in
        // btnListener.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        // The assistant must be non-null here, so the default constructor value of null throws at
        // this line; its name fills the placeholder in the delete_assistant string.
        binding.txtTitleDialog.text =
            getString(R.string.delete_assistant, assistant!!.name)
        btnListener()
    }
    //=========== Main Functions ==================//

    private fun btnListener() {
        binding.btnDelete.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onDeleteClicked.invoke()
            dialog?.dismiss()
        }
        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    //========== Destroy ================//
    override fun onDestroy() {
        super.onDestroy()
        // After this, reading binding throws.
        _binding = null
    }
}
