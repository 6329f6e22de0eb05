/*
 * Counts down in one-second ticks for CompleteProfileFragment and writes the time left as mm:ss
 * into its timer view. At the end, if the verify dialog is showing, it hides the timer and shows
 * the resend layout.
 */
package com.torsavel.BlueRide.Authentication.View

import android.os.CountDownTimer
import android.view.View
import java.util.Locale

class CompleteProfileTimer(millisInFuture: Long, private val fragment: CompleteProfileFragment) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.timeLeft = millisUntilFinished
        // Example: 125000 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as 02:05.
        val minutes = (fragment.timeLeft / 1000).toInt() / 60
        val seconds = (fragment.timeLeft / 1000).toInt() % 60
        val timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        // timeLeft is updated even while the fragment is detached; only the view write is guarded.
        if (fragment.isAdded)
            fragment.timer!!.text = timeLeftFormatted    }

    override fun onFinish() {
        if (fragment.isAdded) {
            if (fragment.verifyDialog!!.isShowing) {
                fragment.timer?.visibility = View.GONE
                fragment.resendLayout?.visibility = View.VISIBLE
            }
        }
    }

}
