/*
 * Starts the app once off-device to look at its first screen. Both API replacements start on local
 * ports, and StarterActivity is built and set up under Robolectric. The main looper then runs past
 * the splash, and the window's visible texts and a PNG of its decor view are written out.
 */
package com.torsavel.BlueRide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.stubs.BlueRideApi
import com.torsavel.BlueRide.stubs.TransitApi
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app (README: `mvn -q test -Dtest=Launcher`): the replacements on 127.0.0.1, then
 * StarterActivity in Robolectric past the splash; prints what the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val api = BlueRideApi()
        println("BlueRide API replacement on " + api.start())
        println("Transit API replacement on " + TransitApi().start())
        val activity = Robolectric.buildActivity(StarterActivity::class.java).setup().get()
        // Fifty rounds of 100 ms of looper time, each with a 20 ms real pause, give the app 5 s of
        // time. The pauses let background threads, such as network answers, reach the main thread.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName} shows:")
        visibleTexts(root).forEach { println("  $it") }
        // coerceAtLeast(1) keeps the bitmap size valid if the decor view was never measured.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        api.stop()
    }
}
