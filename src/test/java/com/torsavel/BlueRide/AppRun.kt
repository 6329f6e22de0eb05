package com.torsavel.BlueRide

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, with the time passing, until the condition holds (network answers arrive on it). */
fun idleUntil(seconds: Long = 10, condition: () -> Boolean): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        looper.idleFor(Duration.ofMillis(100))
        if (condition()) return true
        Thread.sleep(10)
    }
    return false
}

/** The texts a user sees in a view tree, with the id of each view. */
fun visibleTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    val id = if (view.id != View.NO_ID) try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: Exception) { "" } else ""
    val own = if (view is TextView && view.text.isNotBlank()) listOf("$id: ${view.text}") else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
}
