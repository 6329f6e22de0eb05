package com.torsavel.BlueRide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Every layout inflates through its binding class: its root type, ids, view types and includes agree
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // an activity's inflater: some layouts hold fragments (the nav hosts, the maps)
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        // Inner classes compile to names with '$' and are skipped. A missing directory makes
        // list() return null and fails here.
        val names = File("target/classes/com/torsavel/BlueRide/databinding").list()!!
            .filter { !it.contains('$') }.map { it.removeSuffix(".class") }
        // Guards against a wrong or empty directory, which would otherwise pass with no failures.
        assertTrue(names.size > 150)
        val failures = names.sorted().mapNotNull { name ->
            try {
                // The generated static inflate(inflater, parent, attachToParent), called with no
                // parent.
                Class.forName("com.torsavel.BlueRide.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, null, false)
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        // Comparing against an empty list reports every failing binding at once, not just the
        // first.
        assertEquals(emptyList<String>(), failures)
    }
}
