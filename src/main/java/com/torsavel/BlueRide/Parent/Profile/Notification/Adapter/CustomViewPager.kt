/*
 * A ViewPager that catches any IllegalArgumentException thrown by the base class's touch
 * interception and answers false, so the pager does not take that touch.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.Adapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
