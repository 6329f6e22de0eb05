/*
 * Shows a dialog for a QR code from a UserQRCodeModel, next to the photo, name, phone and national
 * ID of the user's saved profile rather than data from the model. onViewCreated fills the views,
 * then wires the buttons, then starts observing permission results. Download needs storage
 * permission: it saves at once when the permission is granted, and otherwise requests it and lets
 * the observer finish the save on approval. The binding lives from onCreateView to onDestroy.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.ChooseAssistant

import android.Manifest
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.Model.UserQRCodeModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.saveImage
import com.torsavel.BlueRide.databinding.DialogViewQrUserQrCodeBinding

/**
 * The model is unwrapped with !! in onViewCreated and downloadQr, so the dialog must be created
 * with one.
 */
class ViewQrUserQrCodeDialog(
    private val userQRCodeModel: UserQRCodeModel? = null
) : BaseDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private var _binding: DialogViewQrUserQrCodeBinding? = null
    /**
     * Throws whenever _binding is null, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DialogViewQrUserQrCodeBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)

        setData(userQRCodeModel!!)

        btnListener()

        subscribePermissions()

    }


    private fun setData(userQRCodeModel: UserQRCodeModel) {
        // Photo, name, phone and national ID come from the locally saved user profile, not from
        // the QR model.
        val savedUserProfile = UserPreference.getSavedUserProfile(requireContext())
        Glide.with(requireContext())
            .load("https://media.example:555" + savedUserProfile.image_path)
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .centerCrop()
            .circleCrop()
            .into(binding.imgAssistant)
        binding.txtNameAssistant.text = savedUserProfile.name
        binding.txtPhoneAssistant.text = savedUserProfile.country_code + savedUserProfile.phone
        binding.txtNationalIdAssistant.text = savedUserProfile.national_id
        // The model's mediaUrl is loaded as given, with no host prefix added.
        Glide.with(requireContext()).load(userQRCodeModel.mediaUrl)
            .into(binding.imgQrAssistant)

        // students is only checked for emptiness here, so an empty list shows 0 and two students
        // show 2.
        if (userQRCodeModel.students.isNotEmpty()) {
            binding.txtNoStudent.text = getString(
                R.string.students_added_no, userQRCodeModel.students.size.toString()
            )
        } else {
            binding.txtNoStudent.text = getString(
                R.string.students_added_no, "0"
            )
        }

        binding.txtVersion.text =
            getString(R.string.code_version, userQRCodeModel.version.toString())

        // The label joins the qr_name string with the metadata name in parentheses.
        binding.txtNameQr.text =
            getString(R.string.qr_name) + " (" + userQRCodeModel.metaData?.name + ")"

        // This dialog never shows a generation date.
        binding.txtGenerated.visibility = View.GONE

    }


    private fun btnListener() {
        binding.btnDownload.setOnClickListener {

            // If the permission is missing, launchPermission starts a request and the save waits
            // for the observer below.
            if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadQr()
            } else {
                launchPermission(storagePermissions)
            }

        }
        binding.btnShare.setOnClickListener {
            shareData(binding.imgQrAssistant)
        }
        binding.imgClose.setOnClickListener {
            dialog?.dismiss()
        }

    }

    private fun subscribePermissions() {
        // Tied to viewLifecycleOwner: a storage grant calls downloadQr, a denial shows the
        // explanation, and exceptions from showing it are discarded.
        permissionsResultsLive.observe(viewLifecycleOwner) { map ->
            for (permission in map?.keys.orEmpty()) {
                when (permission) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        if (map?.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true) {
                            downloadQr()
                        } else {
                            try {
                                showExplanation(
                                    getString(R.string.permission_needed),
                                    getString(R.string.picture_permission_explanation_qr),
                                    storagePermissions
                                )
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    private fun downloadQr() {

        // INVISIBLE keeps these views' space, so the root snapshot keeps the layout but leaves out
        // the ID and the buttons.
        binding.txtNationalIdAssistant.visibility = View.INVISIBLE
        binding.btnDownload.visibility = View.INVISIBLE
        binding.btnShare.visibility = View.INVISIBLE
        binding.root.isDrawingCacheEnabled = true
        binding.root.buildDrawingCache(true)
        val bitmap = Bitmap.createBitmap(binding.root.drawingCache)
        binding.root.isDrawingCacheEnabled = false
        // The file name given to saveImage is the metadata name converted to a string.
        val isSaved =
            saveImage(requireContext(), bitmap, userQRCodeModel!!.metaData?.name.toString())

        if (isSaved) {
            Toast.makeText(
                requireActivity(),
                R.string.image_saved,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                requireContext(),
                R.string.image_not_saved,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Restored after either toast, so the dialog looks as it did before the snapshot.
        binding.txtNationalIdAssistant.visibility = View.VISIBLE
        binding.btnDownload.visibility = View.VISIBLE
        binding.btnShare.visibility = View.VISIBLE

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
