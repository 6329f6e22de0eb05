/*
 * Shows a dialog with share buttons for a QR bitmap. Each share button passes that bitmap and a
 * fixed package name to shareDataToOtherApp. The cancel and close buttons both dismiss the dialog
 * and then run the caller's callback. The view binding is created in onCreateView and cleared in
 * onDestroy.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.shareDataToOtherApp
import com.torsavel.BlueRide.databinding.ShareQrDialogBinding

/**
 * Both constructor arguments have defaults; with no bitmap the share buttons do nothing, while
 * closing still works.
 */
class ShareQrDialog(private val data: Bitmap? = null, private val onCloseDialogCallback: () -> Unit = {}) : BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: ShareQrDialogBinding? = null
    // Throws if read before onCreateView or after onDestroy has cleared _binding.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ShareQrDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Touches outside the dialog don't close it.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)
        btnListener()
    }

    private fun btnListener() {
        binding.apply {
            btnCancel.setOnClickListener {
                // Both close buttons dismiss first and then notify the caller.
                dialog?.dismiss()

                onCloseDialogCallback()
            }

            imgClose.setOnClickListener {
                dialog?.dismiss()

                onCloseDialogCallback()
            }

            imgWhatsApp.setOnClickListener {
                // A click is ignored when no bitmap was given.
                if (data != null)
                    shareDataToOtherApp(requireContext(), "com.whatsapp", data)
            }

            imgFacebook.setOnClickListener {
                if (data != null)
                    shareDataToOtherApp(requireContext(), "com.facebook.orca", data)
            }

            imgEmail.setOnClickListener {
                if (data != null)
                    shareDataToOtherApp(requireContext(), "com.google.android.gm", data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view isn't kept reachable.
        _binding = null
    }
}
