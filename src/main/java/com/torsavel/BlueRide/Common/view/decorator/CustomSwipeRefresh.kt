package com.torsavel.BlueRide.Common.view.decorator

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/** Pull to refresh that leaves horizontal swipes (the school chips) to its children. */
class CustomSwipeRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE ->
                if (abs(event.x - startX) > touchSlop && abs(event.x - startX) > abs(event.y - startY)) return false
        }
        return super.onInterceptTouchEvent(event)
    }
}
