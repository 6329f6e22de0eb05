/*
 * Runs a countdown in one-second ticks for the verify-code screen. Each tick stores the remaining
 * time on the fragment and shows it as mm:ss in timer_verify. The finish hides the timer and shows
 * resend_layout.
 */
package com.torsavel.BlueRide.Authentication.View

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torsavel.BlueRide.R
import java.util.Locale

class VerifyCodeFragmentSetTimerClosure internal constructor(
    millisInFuture: Long,
    private val fragment: VerifyCodeFragment
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.timeLeft = millisUntilFinished
        // The remaining time is cut to whole seconds and then split, so 125000 ms becomes 125 s,
        // which gives 2 and 5 and displays as 02:05.
        val minutes = (fragment.timeLeft / 1000).toInt() / 60
        val seconds = (fragment.timeLeft / 1000).toInt() % 60
        val timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        if (fragment.view!!.findViewById<TextView>(R.id.timer_verify) != null) {
            fragment.view!!.findViewById<TextView>(R.id.timer_verify).text = timeFormatted
        }
    }

    /**
     * Runs once, when the countdown reaches zero.
     */
    override fun onFinish() {
        if (fragment.view!!.findViewById<TextView>(R.id.timer_verify) != null) {
            fragment.view!!.findViewById<TextView>(R.id.timer_verify).visibility = View.GONE
            fragment.view!!.findViewById<LinearLayout>(R.id.resend_layout).visibility = View.VISIBLE
        }
    }
}
