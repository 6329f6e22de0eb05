/*
 * Runs a QR scan for staff or security users and hands the scanned text to the activity-scoped
 * ReadQrViewModel. Once camera permission is granted, the ZXing scanner starts, and its result
 * comes back through onActivityResult to readQrScanner, which calls the view model with the user's
 * stored role. The view model answers through signals that signalsHandler turns into a loading
 * indicator, navigation to a matching screen, or errorHandle. Both modals restart the scanner when
 * closed, so a failed or empty lookup leads back to scanning. qrReaderResult and role are filled
 * in before any modal button reads them with !!.
 */
package com.torsavel.BlueRide.Staff.Teacher.View

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.CaptureActivity
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Teacher.ViewModel.ReadQrViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

class ReadQrFragment : BaseFragment() {
    /**
     * Holds the text of the last scan. It is set in readQrScanner and sent again by the
     * new-request button of the no-request modal.
     */
    private var qrReaderResult : String? = null
    /**
     * Read from UserPreference each time the view is created; it picks which view model call a
     * scan triggers.
     */
    private var role :String? = null
    /**
     * Scoped to the hosting activity, so its models and error fields are shared with any other
     * fragment of that activity that also uses activityViewModels.
     */
    private val vm : ReadQrViewModel by activityViewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qr, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to viewLifecycleOwner, so it is removed with the view; back always
        // navigates up rather than falling through to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()

                }
            })

        //set app language
        val context : Context = requireContext()
        val lanCode : String = UserPreference.getUserLanguage(requireContext())
        Utils.appLanguageAndScreenZoom(context,lanCode)

        role = UserPreference.getUserRole(requireContext())

        //disable bottom navigation
        val nav : UpdateNavigationComponents = requireActivity() as UpdateNavigationComponents
        // The cast throws ClassCastException if the hosting activity does not implement
        // UpdateNavigationComponents.
        nav.disableBottomNav()

        // Connects the view model's signals to signalsHandler, which is the only place loading,
        // navigation and error UI are driven from.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        // The results observer is set up before any request is launched, so a grant starts the
        // scanner and a denial shows the explanation.
        subscribePermissions()

        // check for camera permission
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            // With permission already held, the scanner opens immediately and no request is made.
            initQrScanner()
        } else {
            launchPermission(
                arrayOf(Manifest.permission.CAMERA)
            )
        }

    }


    //initialize Qr scanner
    private fun initQrScanner(){
        try {
            // forSupportFragment routes the scan result back to this fragment's onActivityResult
            // rather than to the activity.
            IntentIntegrator.forSupportFragment(this).apply {
                setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                setPrompt("Scan a barcode")
                setCameraId(0)
                setBeepEnabled(false)
                setBarcodeImageEnabled(true)
                setOrientationLocked(false)
                captureActivity = CaptureActivity::class.java
                // Launches CaptureActivity; the outcome arrives later in onActivityResult.
                initiateScan()

            }

        }catch (e :java.lang.Exception){}


    }

    /***************************************************Permissions methods**********************************************************************/
    private fun subscribePermissions() {
        // The map goes from permission name to whether it was granted; only the CAMERA key is
        // acted on, and any other key is ignored.
        permissionsResultsLive.observe(viewLifecycleOwner) { map ->
            map?.keys?.forEach {
                when {
                    it == Manifest.permission.CAMERA -> {
                        if (map?.get(Manifest.permission.CAMERA) == true) {
                            initQrScanner()
                        } else {
                            try {
                                showExplanation(
                                    title = getString(R.string.permission_needed),
                                    reason = getString(R.string.picture_permission_explanation),
                                    permission = arrayOf(Manifest.permission.CAMERA)
                                )
                            } catch (e: java.lang.Exception) {

                            }

                        }
                    }

                }
            }

        }
    }


    //show error modal
    private fun showCancelModal(errMessage: String?) {

        //set custom modal
        val builder = android.app.Dialog(requireContext())
        // The lookups below are assigned to non-null types, so an id missing from error_modal
        // throws at that point.
        builder.setContentView(R.layout.error_modal)

        //set texts and views

        val title: TextView = builder.findViewById(R.id.main_title_error_modal)
        val cancel: TextView = builder.findViewById(R.id.cancel_tv)
        val closeBtn: ImageView = builder.findViewById(R.id.close_btn_error_modal)
        val tryAgain: Button = builder.findViewById(R.id.main_btn_error_modal)

        //set modal size
        builder.window?.setLayout(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )


        //set title
        val errorMessage : String? = errMessage
        title.setText(errorMessage)

        //implement close button
        closeBtn.setOnClickListener {
            builder.dismiss()
            // Closing the error reopens the scanner so the user can try another code.
            initQrScanner()
        }

        //hide
        cancel.visibility = View.GONE
        // With both buttons hidden, the close icon is the only control the modal offers.
        tryAgain.visibility = View.GONE


        //set modal method
        builder.window?.setGravity(Gravity.CENTER)

        //set modal background color
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //show modal
        builder.show()

    }

    /**
     * Shown for error code 4. It offers to resubmit the code that was just scanned as a new
     * request.
     */
    private fun showQrNewRequestModal(){
        //set custom modal
        val builder = android.app.Dialog(requireContext())
        builder.setContentView(R.layout.success_modal)

        //set texts and views
        val title: TextView = builder.findViewById(R.id.main_title_success_modal)
        val btn: Button = builder.findViewById(R.id.main_btn_success_modal)
        val closeBtn: ImageView = builder.findViewById(R.id.close_btn_success_modal)
        val successImg: ImageView = builder.findViewById(R.id.modal_status_img_success_modal)

        //set modal size
        builder.window?.setLayout(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        //set modal method
        builder.window?.setGravity(Gravity.CENTER)

        //set modal img and title
        successImg.setImageResource(R.drawable.ic_group_gr)
        title.setText(getString(R.string.no_requests))

        //dismiss modal and initialize QR scanner
        closeBtn.setOnClickListener {
            builder.dismiss()
            initQrScanner()
        }

        //show button
        btn.visibility = View.VISIBLE
        btn.setText(getString(R.string.new_request))
        btn.setOnClickListener {
            builder.dismiss()
            // Resends the stored code with "new_request" through readQrStaff whatever the role.
            // The !! calls rely on a scan having set qrReaderResult and on onViewCreated having
            // set role.
            vm.readQrStaff(requireContext(),qrReaderResult!!,"new_request",role!!)
        }

        //set modal background color
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //show modal
        builder.show()
    }



    /**
     * Passes the view model's requestsModel with viewType "Guard". popUpTo with inclusive true
     * also removes qrFragment, so back from the matching screen does not return to the scanner.
     */
    private fun navigateToMatchingGuard(){
        val bundle = Bundle()
        bundle.putString("viewType", "Guard")
        bundle.putSerializable("request", vm.requestsModel)
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.qrFragment, true)
            .build()

        findNavController().navigate(
            R.id.matchingFragment,
            bundle,
            navOptions
        )

    }

    /**
     * Staff variant: shows a success toast, then passes vm.userModel with viewType "staff" to
     * staffMatchingFragment, again popping qrFragment off the back stack.
     */
    private fun navigateToMatchingStaff(){
        val message = getString(R.string.success_create)
        makeToast(message)
        val bundle = Bundle()
        bundle.putString("viewType", "staff")
        bundle.putSerializable("user" , vm.userModel)
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.qrFragment, true)
            .build()

        findNavController().navigate(
            R.id.staffMatchingFragment,
            bundle,
            navOptions
        )

    }


    /***********************************************ViewModel handlers******************************************************************************/

    private val signalsHandler : (signal:Signal) -> Unit = { signal ->
        when(signal){
            is Load->showLoadingIndicator()
            is StopLoading->hideLoadingIndicator()
            is SomethingWentWrong->errorHandle(vm.errorMessage,vm.errorCode)
            is Navigate.NavigateToMatchingFromStaff -> navigateToMatchingStaff()
            is Navigate.NavigateToMatchingFromGuard -> navigateToMatchingGuard()


        }
    }

    private fun errorHandle(errorMessage : String?, errorCode : Int){

        // Codes 0 to 3 show the message in the error modal, and 4 offers a new request. For
        // example, code 2 calls showCancelModal(errorMessage), while a code such as 7 shows
        // nothing.
        when(errorCode){
            0,1,2,3->showCancelModal(errorMessage)

            //No request today
            4-> showQrNewRequestModal()
        }

    }
    /***************************************************qr scanner********************************************************************/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null when requestCode is not the scanner's, so results meant
        // for other requests are ignored.
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanResult != null) {
            // Null contents means the scan ended without a code, for example by backing out of the
            // camera, so the screen is left.
            if (scanResult.contents == null){
                try {
                    findNavController().navigateUp()
                }catch (e : java.lang.Exception){}

            }else{
                readQrScanner(data)
            }

        }

    }
    /*******************************************Qr scanner*************************************************************************/
    private fun readQrScanner(data: Intent?){
        // Contents are known to be non-null here because onActivityResult checked them; the code
        // is also stored on the view model as codeQrReader.
        qrReaderResult = IntentIntegrator.parseActivityResult(Activity.RESULT_OK, data).contents
        vm.codeQrReader = qrReaderResult

        // The comparison ignores case, so "Security" or "SECURITY" ends the request; a null role
        // fails the check and takes the staff branch.
        if (role.equals("security", ignoreCase = true)){
            vm.readQrSecurity(requireContext(),qrReaderResult!!,"end_request",role!!)

        }else{
            vm.readQrStaff(requireContext(),qrReaderResult!!,"new_request",role!!)
        }



    }
}
