package com.torsavel.BlueRide.Common.base

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.torsavel.BlueRide.R

/** What BaseFragment and BaseDialogFragment offer their screens alike: toasts, analytics and permissions. */
interface ScreenActions {

    val screenContext: Context

    fun launchPermission(permissions: Array<out String>)

    fun makeToast(text: String?) {
        Toast.makeText(screenContext, text, Toast.LENGTH_LONG).show()
    }

    fun addLogEvent(event: String, nationalId: String?, action: String) {
        FirebaseAnalytics.getInstance(screenContext)
            .logEvent(event, bundleOf("national_id" to nationalId, "action" to action))
    }

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(screenContext, permission) == PackageManager.PERMISSION_GRANTED

    // Says why a permission is needed and asks for it again
    fun showExplanation(title: String, reason: String, permission: Array<out String>) {
        AlertDialog.Builder(screenContext)
            .setTitle(title)
            .setMessage(reason)
            .setPositiveButton(android.R.string.ok) { _, _ -> launchPermission(permission) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
