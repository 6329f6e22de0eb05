package com.torsavel.BlueRide

import androidx.lifecycle.ViewModelProvider
import com.torsavel.BlueRide.stubs.BlueRideApi
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A test of the app as a fresh process, against fresh replacements. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val api = BlueRideApi()

    @Before
    fun startProcess() {
        // the process-wide view model factory holds the Application of the process that made it
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        api.start()
    }

    @After
    fun stopServers() {
        api.stop()
    }
}
