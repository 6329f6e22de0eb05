package com.torsavel.BlueRide.Common.base

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import artifact.signals_bus.SignalsReceiver
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Parent.Assistant.View.FlowAddingAssistantForOneTime.ShareQrDialog

abstract class BaseDialogFragment : DialogFragment(), ScreenActions {

    // kept past dismissal: a closed dialog's callbacks still log their events
    override lateinit var screenContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        screenContext = context
    }

    lateinit var signalsReceiver: SignalsReceiver<Signal>

    val storagePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private val permissionsResults = MutableLiveData<Map<String, Boolean>?>()
    val permissionsResultsLive: LiveData<Map<String, Boolean>?> = permissionsResults

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsResults.value = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver = SignalsReceiver(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionsResults.value = null // handled once, not again when the view comes back
    }

    override fun launchPermission(permissions: Array<out String>) {
        permissionsLauncher.launch(arrayOf(*permissions))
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
