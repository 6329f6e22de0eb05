/*
 * Shows one user's QR card (name, phone, ID number, photo, QR image and version) and lets the user
 * regenerate, download or share it. The user arrives either as a serialized UserModel under
 * "helper_object" in the arguments or from ProfileViewModel.currentUserLive, and both paths end in
 * initView, which fills the views. Download and share both hide several controls, snapshot
 * parent_qr_root through its drawing cache into a Bitmap, write that bitmap out, then show the
 * controls again. View-model signals drive the loading indicator, error toasts and closing of the
 * regenerate dialog. The storage-permission result from permissionsResultsLive either starts the
 * download or shows an explanation.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Profile.ViewModel.ProfileViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

import kotlinx.android.synthetic.main.fragment_parent_qr.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class ParentQrFragment : BaseFragment() {
    private val vm: ProfileViewModel by viewModels()
    /**
     * The user on screen. It is replaced by the argument object or by each non-null
     * currentUserLive value, and its id is what regenerateQr receives.
     */
    private var userModel = UserModel()
    /**
     * Created once in onViewCreated and reused by every showModel call; the
     * Navigate.ToDismissQrDialog signal closes it.
     */
    private var parentDialog:Dialog?=null
    /**
     * Becomes true whenever any arguments bundle exists, even one without helper_object. It adds
     * the share button in initView and is passed on to regenerateQr.
     */
    private var isForHelper=false

    /**
     * Both error kinds show the same vm.errorMessage; signal types not matched here have no
     * effect.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                makeToast(vm.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                makeToast(vm.errorMessage)
            }
            is Navigate.ToDismissQrDialog->{
                parentDialog?.dismiss()
            }
        }
    }
    private val qrShareCallBack: () -> Unit = {
        shareQR()
    }
    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }
    /**
     * Kept in one array so the download button and the explanation dialog request exactly the same
     * permission.
     */
    private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * With the permission already held the download runs at once; otherwise the answer comes back
     * through permissionsResultsLive, and subscribePermissions calls downloadQr on a grant.
     */
    private val qrDownloadButtonCLickFunction: () -> Unit = {
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadQr()
        } else {
            launchPermission(storagePermissions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    Navigation.findNavController(requireView()).navigateUp()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    @Nullable
    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_parent_qr, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentDialog= Dialog(requireContext())
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        if(arguments!=null){
            isForHelper=true
            if(requireArguments().getSerializable("helper_object")!=null){
                userModel=requireArguments().getSerializable("helper_object") as UserModel
                // The currentUserLive observer in subscribeData skips null values, so a null
                // leaves the helper model shown here in place.
                vm.currentUserModel.value=null
                // A helper's card shows its helperParent's QR code and version, copied onto the
                // helper model before initView reads qr_code and qr_version.
                userModel.qr_code=userModel.helperParent.qr_code
                userModel.qr_version=userModel.helperParent.qr_version
                initView(userModel)
            }

        }

        setBtnListeners()
        subscribePermissions()
        subscribeData()
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
    }

    private fun subscribeData() {
        // Registered after the argument path has run, so a later non-null value replaces whatever
        // model was shown and redraws the card.
        vm.currentUserLive.observe(viewLifecycleOwner)
        {
            if(it!=null) {
                userModel = it
                initView(userModel)
            }
        }
    }

    private fun subscribePermissions() {
        permissionsResultsLive.observe(viewLifecycleOwner)
        {
            // The map goes from permission name to granted flag; keys other than
            // WRITE_EXTERNAL_STORAGE are ignored.
            it?.keys?.forEach { key ->
                if (key == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    if (it[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                        downloadQr()
                    } else {
                        try {
                            // On denial the explanation offers to request storagePermissions
                            // again; any exception thrown while showing it is swallowed.
                            showExplanation(
                                getString(R.string.permission_needed),
                                getString(R.string.picture_permission_explanation_qr),
                                storagePermissions
                            )
                        } catch (_: Exception) {
                        }
                    }
                }

            }
        }
    }

    private fun setBtnListeners(){
        // Title, back button and a download action are set here, while the share action is added
        // only in initView for helper mode.
        qr_app_bar.setTitleString(getString(R.string.Qr_Code))
        qr_app_bar.useBackButton(true, backButtonCallBackFunction)
        qr_app_bar.useSecondActionButton(
            true,
            R.drawable.ic_download_header,
            qrDownloadButtonCLickFunction
        )
        regenerate_qr_code_parent_qr.setOnClickListener {
            showModel()
        }
    }
    private fun initView(userModel: UserModel) {
        // The share button appears only when arguments were passed, so the share path is reachable
        // only for that mode.
        if(isForHelper)qr_app_bar.useActionButton(true, R.drawable.ic_share, qrShareCallBack)
        name_parent_qr.text = userModel.name
        phone_number_parent_qr.text = userModel.phone
        id_number_parent_qr.text = userModel.national_id
        // image_path is appended to the server base; the placeholder shows while loading and on a
        // failed load.
        if (userModel.image_path != null)
            Glide.with(requireContext())
                .load("https://app-server.example:555" + userModel.image_path)
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
                .into(image_of_parent)
        // With a null qr_code no load is started and the image view keeps whatever it showed
        // before.
        if (userModel.qr_code != null)
            Glide.with(requireContext())
                .load("https://app-server.example:555" + userModel.qr_code)
                .into(qr_code_img_parent_qr)
        // qr_version is turned into text and inserted into the qr_version string resource.
        qr_version_parent_qr.text=getString(R.string.qr_version,userModel.qr_version.toString())
        qr_info_btn_parent_qr.setOnClickListener { showQrInfoDialog() }
    }



    /**
     * Hides the card's controls and app bar, copies parent_qr_root's drawing cache into a Bitmap,
     * saves it through saveImage, toasts the result, then makes the hidden views visible again.
     */
    private fun downloadQr(){
        // Hide the controls so they are left out of the captured image
        regenerate_qr_code_parent_qr.visibility=View.GONE
        desc_text.visibility=View.GONE
        qr_info_btn_parent_qr.visibility=View.GONE
        requireView().findViewById<View>(R.id.qr_info_btn_parent_qr_word).visibility=View.GONE
        qr_version_parent_qr.visibility=View.GONE
        id_number_parent_qr.visibility=View.GONE
        regenerate_qr_code_parent_qr.visibility=View.GONE
        qr_app_bar.visibility=View.GONE
        parent_qr_root.isDrawingCacheEnabled = true
        parent_qr_root.buildDrawingCache(true)
        val bm = Bitmap.createBitmap(parent_qr_root.drawingCache)
        parent_qr_root.isDrawingCacheEnabled = false
        if (saveImage(bm))
            Toast.makeText(requireActivity(), R.string.image_saved, Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(requireContext(), R.string.image_not_saved, Toast.LENGTH_SHORT).show()
        qr_app_bar.visibility=View.VISIBLE
        regenerate_qr_code_parent_qr.visibility=View.VISIBLE
        qr_version_parent_qr.visibility=View.VISIBLE
        id_number_parent_qr.visibility=View.VISIBLE
        regenerate_qr_code_parent_qr.visibility=View.VISIBLE
        desc_text.visibility=View.VISIBLE
        qr_info_btn_parent_qr.visibility=View.VISIBLE
        requireView().findViewById<View>(R.id.qr_info_btn_parent_qr_word).visibility=View.VISIBLE

    }

    /**
     * The file name is userModel.name followed by the Date's toString text and ".jpg". On Android
     * Q and later a MediaStore row under DCIM/blueRide receives a quality-100 JPEG, and success is
     * set only if compressing and closing do not throw. Below Q the bitmap goes to
     * Pictures/blueRide on external storage, and success depends only on that directory existing
     * or being created.
     */
    private fun saveImage(b: Bitmap): Boolean {
        var success = false
        val date = Date()
        val now: CharSequence = DateFormat.format("yyyy-MM-dd_hh:mm:ss", date)
        val name="${userModel.name}$date"+".jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = requireActivity().contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/blueRide")
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // use closes the stream when the block ends, including when compress throws.
            resolver.openOutputStream(imageUri!!).use { fos ->
                try {
                    b.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)
                    fos.flush()
                    fos.close()
                    success = true

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            val file: File = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}/blueRide/"
            )
            // mkdir creates only the last directory level, so the public Pictures directory has to
            // exist already.
            if (file.exists() || file.mkdir()) {
                val f: File = File(file, name)
                try {
                    val fo = FileOutputStream(f)
                    b.compress(Bitmap.CompressFormat.PNG, 100, fo)
                    fo.flush()
                    fo.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Tells the media scanner about the new file so gallery apps can list it without
                // waiting for a rescan.
                MediaScannerConnection.scanFile(
                    requireActivity(),
                    arrayOf(f.absolutePath),
                    arrayOf("image/jpeg"), null
                )
                success = true
            }
        }
        return success
    }
    /**
     * Resets the shared dialog's content on every call, so old listeners never carry over. The
     * regenerate button only calls vm.regenerateQr with the user's id and isForHelper. The dialog
     * stays open until the ToDismissQrDialog signal arrives or the user taps cancel or close.
     */
    private fun showModel() {
        parentDialog?.setContentView(R.layout.success_modal)
        parentDialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)
        parentDialog?.window?.setGravity(Gravity.CENTER)
        var modalTopPhoto = parentDialog?.findViewById<ImageView>(R.id.modal_status_img_success_modal)
        var bigBtn = parentDialog?.findViewById<Button>(R.id.main_btn_success_modal)
        var secondaryBtn = parentDialog?.findViewById<TextView>(R.id.optional_title_success_modal)
        var titleText = parentDialog?.findViewById<TextView>(R.id.main_title_success_modal)
        var closeBtn = parentDialog?.findViewById<ImageButton>(R.id.close_btn_success_modal)
        modalTopPhoto?.setImageResource(R.drawable.qr_modal)
        bigBtn?.setText(R.string.regenerate)
        bigBtn?.visibility = View.VISIBLE
        secondaryBtn?.setText(R.string.cancel)
        secondaryBtn?.visibility = View.VISIBLE
        secondaryBtn?.setTextColor(Color.parseColor("#F46363"))
        titleText?.setText(R.string.succes_text)
        bigBtn?.setOnClickListener {
            // userModel is read when the button is tapped, so a user that arrived after the dialog
            // opened is the one regenerated.
            vm.regenerateQr(requireContext(), userModel.id,isForHelper)
        }
        secondaryBtn?.setOnClickListener {
            parentDialog!!.dismiss()
        }
        closeBtn?.setOnClickListener {
            parentDialog!!.dismiss()
        }

        // A transparent window background lets only the layout's own drawing show around its
        // content.
        parentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        parentDialog?.show()
    }
    /**
     * Builds a new dialog on every tap instead of reusing parentDialog, so it never clashes with
     * the regenerate dialog.
     */
    private fun showQrInfoDialog() {
        val tempDialog=Dialog(requireContext())
        tempDialog.setContentView(R.layout.qr_info_parent_qr)
        tempDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        tempDialog.window?.setGravity(Gravity.CENTER)
        var okBtn = tempDialog.findViewById<Button>(R.id.ok_btn_parent_qr)
        tempDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tempDialog.show()
        okBtn.setOnClickListener { tempDialog.dismiss() }
    }

    /**
     * Writes the snapshot to cacheDir/images/parent_qr.png, replacing the previous one on each
     * share. It then exposes the file through FileProvider, whose authority string must match the
     * provider declared in the manifest, and offers it in a chooser. An IOException while writing
     * is only logged, and the share still goes ahead with whatever file is at that path.
     */
    private fun shareQR(){
        try {
            val file: File = File(requireActivity().applicationContext.cacheDir, "images")
            file.mkdirs()
            var fos: FileOutputStream? = null
            fos = FileOutputStream(file.toString() + "/" + "parent_qr" + ".png")
            // Hide the controls so they are left out of the shared image
            regenerate_qr_code_parent_qr.visibility=View.GONE
            qr_version_parent_qr.visibility=View.GONE
            id_number_parent_qr.visibility=View.GONE
            regenerate_qr_code_parent_qr.visibility=View.GONE
            desc_text.visibility=View.GONE
            qr_info_btn_parent_qr.visibility=View.GONE
            requireView().findViewById<View>(R.id.qr_info_btn_parent_qr_word).visibility=View.GONE
            qr_app_bar.visibility=View.GONE
            parent_qr_root.isDrawingCacheEnabled = true
            parent_qr_root.buildDrawingCache(true)
            val bm = Bitmap.createBitmap(parent_qr_root.drawingCache)
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos)
            parent_qr_root.isDrawingCacheEnabled = false
            // Runs after the bitmap has been compressed, so the new background colour does not
            // appear in the shared image.
            parent_qr_root.setBackgroundColor(Color.TRANSPARENT)
            qr_app_bar.visibility=View.VISIBLE
            desc_text.visibility=View.VISIBLE
            qr_info_btn_parent_qr.visibility=View.VISIBLE
            requireView().findViewById<View>(R.id.qr_info_btn_parent_qr_word).visibility=View.VISIBLE
            regenerate_qr_code_parent_qr.visibility=View.VISIBLE
            qr_version_parent_qr.visibility=View.VISIBLE
            id_number_parent_qr.visibility=View.VISIBLE
            regenerate_qr_code_parent_qr.visibility=View.VISIBLE
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The path is built again here because the earlier file and stream variables only exist
        // inside the try block.
        val file: File = File(requireActivity().applicationContext.cacheDir, "images")
        val fileNameViewer: File = File(file, "parent_qr" + ".png")
        val uri: Uri? = FileProvider.getUriForFile(
            requireActivity().applicationContext,
            "com.torsavel.BlueRide.fileprovider",
            fileNameViewer
        )
        if (uri != null) {
            val intent: Intent = Intent()
            intent.action = Intent.ACTION_SEND
            // The read grant lets the chosen app open the content URI without any storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The MIME type is asked from the content resolver for the FileProvider URI instead of
            // being written by hand.
            intent.setDataAndType(uri, requireActivity().contentResolver.getType(uri))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, "Choose an app"))
        }
    }

}
