package com.torsavel.BlueRide

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.torsavel.BlueRide.Starter.view.StarterActivity
import com.torsavel.BlueRide.Utils.UserPreference
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** Runs the main looper, with the time passing, until the condition holds (network answers arrive on it). */
fun idleUntil(seconds: Long = 10, condition: () -> Boolean): Boolean {
    // Each pass moves the looper's clock 100 ms and runs what is due, so delayed posts fire
    // without waiting that long in real time.
    val looper = shadowOf(Looper.getMainLooper())
    // The deadline is wall-clock time, not looper time: with the default 10 s, answers from worker
    // threads get up to 10 real seconds.
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        looper.idleFor(Duration.ofMillis(100))
        // Checked only after idling, so a condition that is already true still costs one 100 ms
        // step.
        if (condition()) return true
        // Gives worker threads real time to post their answers before the next pass.
        Thread.sleep(10)
    }
    // Never throws on timeout; callers have to assert the result.
    return false
}

/** The name of the view's id, or "" when it has none of the app's. */
val View.idName: String
    get() = if (id != View.NO_ID) try {
        // Ids missing from the resources, such as generated ones, throw here, and they get "".
        resources.getResourceEntryName(id)
    } catch (e: Exception) { "" } else ""

/** The texts a user sees in a view tree, with the id of each view. */
fun visibleTexts(view: View): List<String> {
    // isShown is false when this view or any ancestor is hidden or detached, so the whole subtree
    // is skipped.
    if (!view.isShown) return emptyList()
    // Entries look like "txt_name_assistant: Ali Assistant", or ": Ali Assistant" when there is no
    // id name; blank texts are dropped.
    val own = if (view is TextView && view.text.isNotBlank()) listOf("${view.idName}: ${view.text}") else emptyList()
    // Depth first: a parent's text comes before its children's texts.
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
}

fun app(): App = ApplicationProvider.getApplicationContext()

/** The app started as a user who already chose the language (the language screen comes once). */
fun startApp(language: String = "en"): StarterActivity {
    // the device's id, as every phone has one
    Settings.Secure.putString(app().contentResolver, Settings.Secure.ANDROID_ID, "3f2a9c1b7d4e5a60")
    // The flag and a stored language together let the start skip the language screen.
    UserPreference.setUserFirstTimeLoginFLag(app(), true)
    UserPreference.setUserLanguage(app(), language)
    // setup() takes the activity through create, start, resume and visible before returning.
    return Robolectric.buildActivity(StarterActivity::class.java).setup().get()
}

/** The destination the activity's navigation host shows. */
fun FragmentActivity.destination(host: Int = R.id.nav_host_fragment): Int? =
    (supportFragmentManager.findFragmentById(host) as NavHostFragment).navController.currentDestination?.id

/**
 * Waits up to 10 s and returns false if the destination is never shown.
 */
fun FragmentActivity.reaches(destination: Int, host: Int = R.id.nav_host_fragment) =
    idleUntil { this.destination(host) == destination }

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).tap()

/** Taps a view as a finger would: it has to be on screen with a size. */
fun View.tap() {
    // Before the first layout, width and height are 0, so a pending layout gets up to 2 s to
    // finish.
    if (isLayoutRequested) idleUntil(2) { !isLayoutRequested }
    // An example message is "btn_approve has no size on screen (shown: true, 0×0)".
    assertTrue("${idName.ifEmpty { javaClass.simpleName }} has no size on screen (shown: $isShown, ${width}×$height)", isShown && width > 0 && height > 0)
    // The click goes to this view directly, whatever lies on top of it.
    performClick()
}

/** A finger's touch at this point of the window: it goes to whatever view lies there. */
fun Activity.touchAt(x: Float, y: Float) {
    // DOWN then UP at the same point and time; x and y are window coordinates, because the decor
    // view gets them.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
}

fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

/** The activity this one started last, if it is of that class. */
fun Activity.started(activity: Class<out Activity>) =
    idleUntil { shadowOf(this).peekNextStartedActivity()?.component?.className == activity.name }

/**
 * What the device's gallery hands back for a picked photo: a content Uri that the media store resolves to
 * a real image file (200×100 px).
 */
fun pickedPhoto(): Intent {
    // The same cache file is written again on each call.
    val file = File(app().cacheDir, "gallery-photo.png")
    // PNG is lossless, so the quality value of 100 has no effect.
    file.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Every content Uri under the "media" authority now reaches this provider, whatever its path.
    ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
        override fun onCreate() = true
        // Projection, selection and Uri are ignored: every query gives one row whose DATA is the
        // file's path.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(file.absolutePath)) }
        override fun getType(uri: Uri): String = "image/png"
        // Writes are not supported: nothing is inserted, deleted or updated.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    })
    val uri = Uri.parse("content://media/external/images/media/41")
    return Intent().setData(uri)
}

/** Delivers the result of the activity the screen started last (the gallery, the scanner), as the host would. */
fun Activity.deliverResult(data: Intent) {
    val shadow = shadowOf(this)
    // The request that started the activity is taken from the shadow, so the result goes back
    // under its request code.
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
}

/** A map whose camera rests on the given place, as the Maps SDK hands it to onMapReady. */
fun mapAt(lat: Double, lng: Double): GoogleMap {
    // Every call on the map delegate is answered by this proxy; nothing reaches the Maps SDK.
    val delegate = Proxy.newProxyInstance(IGoogleMapDelegate::class.java.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, method, _ ->
        when {
            // A fixed camera at zoom 15 on the given place.
            method.name == "getCameraPosition" -> CameraPosition.fromLatLngZoom(LatLng(lat, lng), 15f)
            // A null return for a primitive type would throw when unboxed, so these answer a
            // default.
            method.returnType == Boolean::class.javaPrimitiveType -> false
            method.returnType == Int::class.javaPrimitiveType -> 0
            method.returnType == Float::class.javaPrimitiveType -> 0f
            else -> null
        }
    } as IGoogleMapDelegate
    // Calls on this map reach the proxy above.
    return GoogleMap(delegate)
}
