/*
 * Shows a notification's images in a full-screen dialog with a swipeable pager, and lets the user
 * save the current screen to the gallery or share it. onViewCreated reads the "path", "position"
 * and "images" arguments, builds the pager and wires the exit, download and share buttons.
 * Download first goes through checkStoragePermission; if write access is missing, it makes a
 * request with code 200, sometimes after a rationale dialog, and onRequestPermissionsResult starts
 * the download once access is granted. Both downloadImage and shareImage hide the buttons and
 * their labels, snapshot the root view into a bitmap, write it to a file, then show the controls
 * again, so the picture holds only the pager content.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.View

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.torsavel.BlueRide.Parent.Profile.Notification.Adapter.CustomViewPager
import com.torsavel.BlueRide.Parent.Profile.Notification.Adapter.ViewPagerAdapter
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.NotificationModel
import com.torsavel.BlueRide.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class ImagePreviewFragment : DialogFragment() {
    /**
     * Set from the "path" argument in onViewCreated.
     */
    private var path: String? = null
    /**
     * Index of the first page shown, e.g. 2 opens on the third image.
     */
    private var pos = 0
    /**
     * Supplies the pager's image list and the title used as the saved file name prefix; both uses
     * dereference it with !!, so the "images" argument must be present.
     */
    private var notification: NotificationModel? = null
    private var adapter: ViewPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.image_preview_dialoug, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was opened without a bundle.
        path = requireArguments().getString("path")
        pos = requireArguments().getInt("position")
        // A missing "images" entry yields null here, and initViewPagerAdapter then throws on the
        // !!.
        notification = requireArguments().getSerializable("images") as NotificationModel?
        initViewPagerAdapter()
        requireView().findViewById<ImageButton>(R.id.exitButtonIb).setOnClickListener {
            findNavController().navigateUp()
        }
        requireView().findViewById<ImageButton>(R.id.downloadButtonIb).setOnClickListener {
            // When permission is missing, this click only starts the request; the download runs
            // later from onRequestPermissionsResult.
            if (checkStoragePermission()) downloadImage()
        }
        requireView().findViewById<ImageButton>(R.id.shareButtonIb).setOnClickListener { shareImage() }
    }

    private fun initViewPagerAdapter() {
        adapter = ViewPagerAdapter(notification!!.imageModel, requireContext())
        requireView().findViewById<CustomViewPager>(R.id.customViewPager).adapter = adapter
        // The position is applied after the adapter is attached, so it selects among that
        // adapter's pages.
        requireView().findViewById<CustomViewPager>(R.id.customViewPager).currentItem = pos
    }

    private fun checkStoragePermission(): Boolean {
        // Returns true only when access is already granted; otherwise it starts the request flow
        // and returns false.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) { //the permission has not been granted.
            // True when the user denied the permission before without choosing not to be asked
            // again, so the reason is explained first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showExplanation(getString(R.string.permission_needed),
                        resources.getString(R.string.picture_permission_explanation_image),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        200)
            } else {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        200)
            }
            return false
        }
        return true
    }


    private fun showExplanation(title: String?,
                                message: String?,
                                permission: String,
                                permissionRequestCode: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, id -> requestPermission(permission, permissionRequestCode) }
        builder.create().show()
    }

    private fun requestPermission(permissionName: String, permissionRequestCode: Int) {
        // The fragment's own requestPermissions routes the result back to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(permissionName), permissionRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        // Only code 200 is handled; the arrays are empty when the request is interrupted, so both
        // are checked before indexing.
        if (requestCode == 200 && permissions.isNotEmpty()) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// Checking whether user granted the permission or not.
                downloadImage()
            } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                Toast.makeText(requireContext(),
                        resources.getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT).show()
            } else {
              // Denied but still askable: the same message is shown, only when the first
              // permission is the storage one.
              if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[0]) {
                   Toast.makeText(requireContext(),
                          resources.getString(R.string.permission_denied),
                          Toast.LENGTH_SHORT).show()
               }
            }
        }
    }

    private fun downloadImage() {
        // Controls and their labels are hidden so they are not part of the captured bitmap.
        requireView().findViewById<ImageButton>(R.id.exitButtonIb).visibility = View.GONE
        requireView().findViewById<View>(R.id.exitButtonIb_word).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.shareButtonIb).visibility = View.GONE
        requireView().findViewById<View>(R.id.shareButtonIb_word).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.downloadButtonIb).visibility = View.GONE
        requireView().findViewById<View>(R.id.downloadButtonIb_word).visibility = View.GONE
        requireView().findViewById<View>(R.id.root_image_preview).isDrawingCacheEnabled = true
        requireView().findViewById<View>(R.id.root_image_preview).buildDrawingCache(true)
        // Disabling the drawing cache releases its bitmap, so a copy is made before the cache is
        // turned off.
        val b = Bitmap.createBitmap(requireView().findViewById<View>(R.id.root_image_preview).drawingCache)
        requireView().findViewById<View>(R.id.root_image_preview).isDrawingCacheEnabled = false
        if (saveImage(b))Toast.makeText(requireContext(), R.string.image_saved_to, Toast.LENGTH_SHORT).show()
        else Toast.makeText(requireContext(), R.string.image_not_saved, Toast.LENGTH_SHORT).show()
        // Controls come back whether or not saving succeeded.
        requireView().findViewById<ImageButton>(R.id.shareButtonIb).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.shareButtonIb_word).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.downloadButtonIb).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.downloadButtonIb_word).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.exitButtonIb).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.exitButtonIb_word).visibility = View.VISIBLE
    }

    private fun saveImage(finalBitmap: Bitmap): Boolean {
        val date = Date()
        // "hh" is a 12-hour field with no AM/PM marker, so a time of 15:04:05 becomes "03-04-05".
        val formattedDate = DateFormat.format("yyyy-MM-dd_hh-mm-ss", date)
        // With a null title, the name starts directly with the formatted time.
        val fileName = (notification!!.title ?: "") + formattedDate + ".jpg"
        var outputStream: FileOutputStream?
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/blueRide/")
        // mkdir creates only the last folder level; if that fails, saveImage returns false and the
        // "not saved" message is shown.
        if (!file.exists() && !file.mkdir()) {
            return false
        }
        val fileImage = File(file, fileName)
        try {
            outputStream = FileOutputStream(fileImage)
            // PNG is lossless, so the quality value 100 has no effect.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        // Registers the new file with the media store so gallery apps list it; no completion
        // callback is used.
        MediaScannerConnection.scanFile(requireContext(),
                arrayOf(fileImage.absolutePath),
                arrayOf("image/png"),
                null)
        return true
    }

    private fun shareImage() {
        try {
            // Each share overwrites the same cache file, "images/notification.png".
            val file = File(requireActivity().applicationContext.cacheDir, "images")
            var fOut: FileOutputStream? = null
            file.mkdirs()
            val fileName = "notification.png"
            val imageFile = File(file.toString() + "/" + fileName) // the File to save to
            fOut = FileOutputStream(imageFile)
            // The exit controls become INVISIBLE rather than GONE, so they keep their layout space
            // but are not drawn in the capture.
            requireView().findViewById<ImageButton>(R.id.exitButtonIb).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.exitButtonIb_word).visibility = View.INVISIBLE
            requireView().findViewById<ImageButton>(R.id.shareButtonIb).visibility = View.GONE
            requireView().findViewById<View>(R.id.shareButtonIb_word).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.downloadButtonIb).visibility = View.GONE
            requireView().findViewById<View>(R.id.downloadButtonIb_word).visibility = View.GONE
            requireView().findViewById<View>(R.id.root_image_preview).isDrawingCacheEnabled = true
            requireView().findViewById<View>(R.id.root_image_preview).buildDrawingCache(true)
            val b = Bitmap.createBitmap(requireView().findViewById<View>(R.id.root_image_preview).drawingCache)
            b.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            requireView().findViewById<View>(R.id.root_image_preview).isDrawingCacheEnabled = false
            requireView().findViewById<ImageButton>(R.id.shareButtonIb).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.shareButtonIb_word).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.downloadButtonIb).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.downloadButtonIb_word).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.exitButtonIb).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.exitButtonIb_word).visibility = View.VISIBLE
            fOut.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // This path must match the file written above and fall under a path declared for this
        // FileProvider authority.
        val imagePath = File(requireActivity().applicationContext.cacheDir, "images")
        val newFile = File(imagePath, "notification.png")
        // getUriForFile throws IllegalArgumentException if the file lies outside the provider's
        // configured paths.
        val contentUri: Uri? = FileProvider.getUriForFile(
                requireActivity().applicationContext,
                "com.torsavel.BlueRide.fileprovider",
                newFile)
        if (contentUri != null) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setDataAndType(contentUri, requireActivity().contentResolver.getType(contentUri))
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // The chooser lists apps that accept ACTION_SEND for this MIME type.
            startActivity(Intent.createChooser(shareIntent, "Choose an app"))
        }
    }
}
