package com.torsavel.BlueRide.Utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    // path of the picked image, cropped in place by the crop screen and read by the screen that asked for it
    @JvmField
    var SHared_image_path: String? = null

    /**
     * Applies the app language and keeps the text scale fixed whatever the system setting
     */
    @JvmStatic
    fun appLanguageAndScreenZoom(context: Context, lang: String?) {
        // A null language falls back to English.
        val locale = Locale(lang ?: "en")
        Locale.setDefault(locale)
        // A copy of the current configuration is changed, then applied to this context's
        // resources.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // A scale of 1.0 ignores the user's system font size, so text keeps its designed size.
        configuration.fontScale = 1.0f
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}

/**
 * Saves a bitmap into the gallery (Pictures/blueRide)
 */
fun saveImage(context: Context, bitmap: Bitmap, name: String?): Boolean {
    val contentValues = ContentValues()
    // The current time in milliseconds is appended so repeated saves under one name don't collide.
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$name${Date().time}.jpg")
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/blueRide")
    // This returns false when the gallery entry can't be created, the stream is null, compression
    // fails or anything throws. The stream is closed in every case.
    return try {
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: return false
        context.contentResolver.openOutputStream(uri).use { stream ->
            stream != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * Reformats a date from one pattern to another and hands the result on
 */
fun customFormatDate(context: Context, date: String, inPattern: String, outPattern: String, onResult: (String) -> Unit) {
    try {
        // Input is read in English so numeric patterns parse whatever the app language; output
        // follows the current UI locale. On a parse failure onResult is never called.
        val parsed = SimpleDateFormat(inPattern, Locale.ENGLISH).parse(date) ?: return
        onResult(SimpleDateFormat(outPattern, context.resources.configuration.locales[0]).format(parsed))
    } catch (e: ParseException) {
    }
}

/**
 * Shares an image with one app (WhatsApp, Messenger, Gmail)
 */
fun shareDataToOtherApp(context: Context, packageName: String, bitmap: Bitmap) {
    val folder = File(context.cacheDir, "images")
    folder.mkdirs()
    // Every share overwrites the same cache file.
    val file = File(folder, "qr_code.png")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // The authority must match the FileProvider declared for the app.
    val uri = FileProvider.getUriForFile(context, "com.torsavel.BlueRide.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "image/png"
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // NEW_TASK lets this start from a non-activity context, and the read grant lets the receiving
    // app open the file.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.setPackage(packageName)
    // If the target app isn't installed, this falls back to a chooser over every app that accepts
    // a PNG.
    try {
        context.startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
        intent.setPackage(null)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
