package com.torsavel.BlueRide.Common.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import artifact.signals_bus.SignalsReceiver
import com.google.firebase.analytics.FirebaseAnalytics
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime.ShareQrDialog
import com.torsavel.BlueRide.R

abstract class BaseDialogFragment : DialogFragment() {

    lateinit var signalsReceiver: SignalsReceiver<Signal>

    val storagePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val permissionsResults = MutableLiveData<Map<String, Boolean>?>()
    val permissionsResultsLive: LiveData<Map<String, Boolean>?> = permissionsResults

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsResults.value = it
            permissionsResults.value = null // handled once, not again when the view comes back
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver = SignalsReceiver(viewLifecycleOwner)
    }

    fun makeToast(text: String?) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    fun addLogEvent(event: String, nationalId: String?, action: String) {
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent(event, bundleOf("national_id" to nationalId, "action" to action))
    }

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    fun launchPermission(permissions: Array<String>) {
        permissionsLauncher.launch(permissions)
    }

    // Says why a permission is needed and asks for it again
    fun showExplanation(title: String, reason: String, permission: Array<String>) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(reason)
            .setPositiveButton(android.R.string.ok) { _, _ -> launchPermission(permission) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    // Offers the image (a QR code) to WhatsApp, Messenger or Gmail; this dialog is hidden meanwhile
    fun shareData(imageView: ImageView) {
        view?.visibility = View.GONE
        ShareQrDialog(imageView.drawable?.toBitmap()) {
            view?.visibility = View.VISIBLE
        }.apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "share_qr")
    }
}
