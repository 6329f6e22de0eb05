/*
 * Displays an assistant's one-time QR card (photo, name, phone, national id, QR image, student
 * count, version, QR name and generation date) in a dialog fed by activity-scoped view models.
 * Data comes in through the observer, which fills the views and keeps the model so the download
 * action can use its name. Each button logs an event for the current user where relevant, then
 * saves a capture of the card, shares the QR image, switches to the permission dialog, or closes
 * while flagging success. The binding is valid only from onCreateView until onDestroy.
 */
package com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseDialogFragment
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantAppUserViewModel
import com.torsavel.BlueRide.Parent.Assistant.ViewModel.AddingAssistantOneTimeViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.customFormatDate
import com.torsavel.BlueRide.Utils.saveImage
import com.torsavel.BlueRide.databinding.QrAssistantDialogBinding

class QrAssistantDialog : BaseDialogFragment() {

    /**
     * Set only by the observer, so downloadQr assumes data has already arrived.
     */
    private lateinit var assistant: AssistantModel
    private var _binding: QrAssistantDialogBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroy.
     */
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so this dialog and its sibling dialogs share the same instances and their
     * data and flags.
     */
    private val oneTimeVM: AddingAssistantOneTimeViewModel by activityViewModels()
    private val appUserVM: AddingAssistantAppUserViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = QrAssistantDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside touches no longer dismiss the dialog, leaving the close icon as the path that
        // sets the success flag.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog_logout)

        subscribeObservers()
        btnListener()
    }

    private fun subscribeObservers() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        oneTimeVM.assistantOneTimeLive.observe(viewLifecycleOwner) {
            setData(it)
            assistant = it
        }
    }

    private fun btnListener() {
        binding.btnDownload.setOnClickListener {
            val userModel = UserManager.userModel
            userModel?.let { it1 -> addLogEvent("android_view_qr_code_user", it1.national_id, "download_qr_user_code") }
            // Without the permission the code only requests it and does not save anything in this
            // click.
            if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadQr()
            } else {
                launchPermission(storagePermissions)
            }
        }

        binding.btnShare.setOnClickListener {
            val userModel = UserManager.userModel
            userModel?.let { it1 -> addLogEvent("android_view_qr_code_user", it1.national_id, "share_qr_user_code") }

            shareData(binding.imgQrAssistant)
        }

        binding.btnEdit.setOnClickListener {
            openPermissionAssistantDialog()
            // Opens the permission dialog before dismissing this one, and leaves the success flag
            // unset.
            dialog?.dismiss()
        }

        binding.imgClose.setOnClickListener {
            appUserVM.setAssistantAddedSuccessfully(true)
            dialog?.dismiss()
        }
    }


    // Save the QR card as an image, hiding the national id and buttons while capturing
    private fun downloadQr() {
        // INVISIBLE keeps these views' space, so the layout and capture size stay the same while
        // the views are left out of the image.
        binding.txtNationalIdAssistant.visibility = View.INVISIBLE
        binding.btnDownload.visibility = View.INVISIBLE
        binding.btnShare.visibility = View.INVISIBLE
        // The drawing cache is enabled just for this copy, and createBitmap copies it before the
        // cache is turned off again.
        binding.root.isDrawingCacheEnabled = true
        binding.root.buildDrawingCache(true)
        val imgBitmap = Bitmap.createBitmap(binding.root.drawingCache)
        binding.root.isDrawingCacheEnabled = false
        // saveImage returns whether the write worked, which picks the toast, and it receives the
        // assistant's name.
        if (saveImage(requireContext(), imgBitmap, assistant.name))
            Toast.makeText(requireActivity(), R.string.image_saved, Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(requireContext(), R.string.image_not_saved, Toast.LENGTH_SHORT).show()
        // Restores what was hidden for the capture, whether or not saving succeeded.
        binding.txtNationalIdAssistant.visibility = View.VISIBLE
        binding.btnDownload.visibility = View.VISIBLE
        binding.btnShare.visibility = View.VISIBLE
    }

    private fun setData(it: AssistantModel) {
        with(binding) {
            Glide.with(requireContext()).load("https://images.example:555" + it.imagePath)
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
                .centerCrop().circleCrop().into(imgAssistant)
            txtNameAssistant.text = it.name
            // Joined without a separator, for example "+33" and "612345678" give "+33612345678".
            txtPhoneAssistant.text = it.countryCode + it.phone
            txtNationalIdAssistant.text = it.nationalId
            Glide.with(requireContext()).load(it.oneTimeQrCode?.url).into(imgQrAssistant)

            // Nombre d'étudiants
            it.oneTimeQrCode?.properties?.studentIds?.let { namesStudents ->
                txtNoStudent.text = getString(
                    R.string.students_added_no, namesStudents.size.toString()
                )
            } ?: let {
                // A missing student list is shown as zero students.
                txtNoStudent.text = getString(
                    R.string.students_added_no, "0"
                )
            }

            // Version
            binding.txtVersion.text = getString(
                R.string.code_version, it.oneTimeQrCode?.properties?.version.toString()
            )

            // Nom Qr
            binding.txtNameQr.text =
                getString(R.string.qr_name) + " (" + it.oneTimeQrCode?.properties?.name + ")"

            // Date
            if (!it.pivot?.updatedAt.isNullOrEmpty()) {
                // Keeps only the part before "T", which is the date portion of the timestamp,
                // parsed as yyyy-MM-dd.
                val updatedAt = it.pivot?.updatedAt?.split("T")
                // English shows dd/MM/yyyy and any other language shows yyyy/MM/dd, and inside the
                // callback "it" is the formatted string, not the model.
                if (UserPreference.getUserLanguage(requireContext()) == "en") {
                    customFormatDate(requireContext(), updatedAt!![0], "yyyy-MM-dd", "dd/MM/yyyy") {
                        binding.txtGenerated.text =
                            getString(R.string.generated, it)
                    }
                } else {
                    customFormatDate(requireContext(), updatedAt!![0], "yyyy-MM-dd", "yyyy/MM/dd") {
                        binding.txtGenerated.text =
                            getString(R.string.generated, it)
                    }
                }
            } else{
                // Hidden when there is no update timestamp, or when it is empty.
                txtGenerated.visibility = View.GONE
            }
        }
    }

    private fun openPermissionAssistantDialog() {
        AddPermissionAssistantDialog().apply {
            // The edit dialog can't be dismissed by back or by outside touches.
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "add_permission_assistant")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so no views are held after destruction.
        _binding = null
    }
}
