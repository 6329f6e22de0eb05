/*
 * Runs the profile-completion form: it pre-fills the inputs from the saved user profile, checks
 * them, copies their values into `user` and asks the view model to submit them together with any
 * picked image path. Replies from the view model arrive as `Signal` objects in `signalsHandler`,
 * which shows loading, maps server errors onto fields, or moves on. After a successful submit a
 * partner account gets a phone code and a verification dialog with a 30-second countdown and
 * resend options, and every other account goes straight to `MainActivity`. Picture picking and
 * location both run through permission results delivered as LiveData; the chosen image path is
 * kept in `Utils.SHared_image_path`, which `onResume` and `completeProfile` read and which is
 * cleared before leaving.
 */
package com.torsavel.BlueRide.Authentication.View

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Authentication.ViewModel.CompleteProfileVM
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

import java.io.File
import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class CompleteProfileFragment : BaseFragment() {
    /**
     * File URI built in `onResume` from the shared image path; it is only handed to Glide for the
     * preview.
     */
    private var imageUri: Uri? = null
    /**
     * Created once in `onViewCreated`; `showVerificationDialog` resets its content view on every
     * call, so one instance serves every code request.
     */
    var verifyDialog: Dialog? = null
    /**
     * Both this flag and `updateImage` are set to true once a picked image path has been stored.
     */
    private var updateUser = false
    private var updateImage = false
    /**
     * Request object for the view model: `validateFields` fills name, national id, country code,
     * phone, password, email and address, and `completeProfile` adds `login_as`. The verify and
     * resend calls later read `country_code` and `phone` from it, so they use the values from the
     * last validation.
     */
    var user = UpdateUser()
    /**
     * Loaded in `onViewCreated` and used for pre-filling, for the saved coordinates and for
     * `is_location_required`; when it is null the form starts empty and the address shows
     * "unknown".
     */
    var currentSavedUser: UserModel? = null
    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    var navController: NavController? = null
    private val vm: CompleteProfileVM by viewModels()
    /**
     * Last file path resolved from a gallery pick; it is not cleared between picks.
     */
    private var imagePath: String? = null
    /**
     * This field and the dialog view fields below are bound only inside `showVerificationDialog`,
     * so they stay null until the dialog is first shown, which is why they are reached through
     * `?.`.
     */
    private var verifyEditText: EditText? = null
    private var verify: Button? = null
    private var cancel: TextView? = null
    /**
     * Copied from the saved user in `fillViewFields`; `viewLocation` decides between geocoding and
     * "unknown" by checking `lat` alone.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    private var location: String? = null
    var resendLayout: LinearLayout? = null
    private var resend: TextView? = null
    private var call: TextView? = null
    /**
     * Chooses the toast in `successResendCode`: true after the call button, false after the SMS
     * button.
     */
    private var requestCall = false
    var timer: TextView? = null
    private var phoneCodeSentTo: TextView? = null
    /**
     * Set in `completeProfile` and `errorHandle` whenever a partner user id is stored;
     * `successCompleteProfile` reads it to choose between sending a phone code and opening
     * `MainActivity`. Nothing in this class sets it back to false.
     */
    private var requireVerification = false
    /**
     * Result of the last reverse-geocode lookup, limited to one entry.
     */
    private var addresses: List<Address>? = null

    companion object {
        /**
         * 30,000 ms countdown before the resend options appear. Together with the 1,000 ms tick
         * below, the timer text counts down in whole seconds.
         */
        private const val TIMER_COUNtDOWN_INITIAL = 30000L
        private const val TIMER_TICK = 1000L
    }

    /**
     * Milliseconds left on the countdown: updated on each tick and set to 0 when it finishes.
     * `onResume` restarts the timer from this value, so a countdown paused at 12,400 ms picks up
     * from there.
     */
    var timeLeft: Long = 0
    /**
     * Only the most recently started timer is held here; it is cancelled on pause, on dialog
     * cancel and before navigating to `MainActivity`.
     */
    private var countDownTimer: CountDownTimer? = null


    /**
     * Wires the form's controls. Save submits only when `validateFields` returns true, so nothing
     * reaches the view model while a field is invalid. The image and location buttons start their
     * permission flows. The password watcher refreshes the four rule indicators on every change.
     */
    private fun setBtnListeners() {
        requireView().findViewById<AppCompatButton>(R.id.save_btn_complete_profile).setOnClickListener {
            if (validateFields()) {
                completeProfile()
            }
        }
        requireView().findViewById<ImageButton>(R.id.add_image_complete_profile).setOnClickListener {
            handleProfilePictureChange()
        }
        requireView().findViewById<ImageView>(R.id.add_location).setOnClickListener {
            requestLocationPermission()
        }
        requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // Each change re-checks all four rules against the whole current text, so deleting
                // a character can turn a rule back to unmet.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    checkUpperCaseLetter(p0.toString())
                    checkLowerCaseLetter(p0.toString())
                    checkOneDigit(p0.toString())
                    checkLength(p0.toString())
                }

                override fun afterTextChanged(p0: Editable?) {
                }

            }
        )
    }

    /**
     * Shows whether the password passes `isEightChar`: a met rule gets the check drawable and the
     * `field_title` colour, an unmet one gets the plain drawable and `grayish`. Any exception,
     * such as `requireView` throwing after the view is gone, is swallowed so that typing never
     * crashes the screen.
     */
    private fun checkLength(text: String) {
        val checkLength = isEightChar(text)
        try {

            if (checkLength) {
                requireView().findViewById<TextView>(R.id.char_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ),
                        null,
                        null,
                        null
                    )
                requireView().findViewById<TextView>(R.id.char_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))
            } else {
                requireView().findViewById<TextView>(R.id.char_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.char_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_match
                        ),
                        null,
                        null,
                        null
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same pattern as `checkLength`, applied to the digit rule row using `containOneDigit`.
     */
    private fun checkOneDigit(text: String) {
        val checkOneDigit = containOneDigit(text)
        try {
            if (checkOneDigit) {
                requireView().findViewById<TextView>(R.id.num_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ),
                        null,
                        null,
                        null
                    )
                requireView().findViewById<TextView>(R.id.num_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))
            } else {
                requireView().findViewById<TextView>(R.id.num_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.num_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_match
                        ),
                        null,
                        null,
                        null
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same pattern as `checkLength`, applied to the lowercase rule row using `containLowerCase`.
     */
    private fun checkLowerCaseLetter(text: String) {
        val checkLowerCase = containLowerCase(text)
        try {
            if (checkLowerCase) {
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ),
                        null,
                        null,
                        null
                    )
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))
            } else {
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_match
                        ),
                        null,
                        null,
                        null
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same pattern as `checkLength`, applied to the uppercase rule row using `containUpperCase`.
     */
    private fun checkUpperCaseLetter(text: String) {
        val checkUpperCase = containUpperCase(text)
        try {
            if (checkUpperCase) {
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ),
                        null,
                        null,
                        null
                    )
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))
            } else {
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_match
                        ),
                        null,
                        null,
                        null
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called only after `validateFields` has passed and filled `user`. It hides the general error
     * banner, marks that a phone code will be needed for partner accounts, and carries the saved
     * `login_as` over. The shared image path is null when no picture was picked. The outcome comes
     * back as a signal, not as a return value.
     */
    private fun completeProfile() {
        requireView().findViewById<TextView>(R.id.wrong_credentials_complete_profile)
            .setVisibility(View.GONE)
        if (UserPreference.getPartnerUserId(requireContext()) != null) {
            requireVerification = true
        }
        if (currentSavedUser?.login_as != null) {
            user.login_as = currentSavedUser?.login_as
        }
        vm.completeProfile(requireContext(), Utils.SHared_image_path, user)
    }

    /**
     * Maps view-model signals to screen actions. Error details and the verification id are read
     * from `BaseVerifyVM`'s shared fields, not from the signal itself. Connection failures and
     * error messages both go through `errorHandle`. A code-verification error re-opens the dialog,
     * which resets its input and restarts the timer.
     */
    private val signalsHandler = { signal: Signal ->

        when (signal) {
            is Load -> showLoadingIndicator()

            is StopLoading -> hideLoadingIndicator()

            is SomethingWentWrong.ErrorMessage -> {
                errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
            }

            is SomethingWentWrong.CodeVerificationError -> {
                showVerificationDialog(BaseVerifyVM.verificationCode)
            }

            is SomethingWentWrong.PhoneNotValid -> handleFirebaseCodeError(BaseVerifyVM.errorMessage)

            is Navigate.FireBaseOnCodeSentSuccess -> showVerificationDialog(BaseVerifyVM.verificationCode)

            is Navigate.OnSuccessVerifyCodeNormal -> {
                navigateToMainActivity()
            }
            is Navigate.SuccessResendCode -> successResendCode()

            is Navigate.SuccessCompeleteProfile -> successCompleteProfile()

        }
    }

    /**
     * The callback is registered with the fragment as its lifecycle owner, so it stays active only
     * while this fragment is alive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press is swallowed on this screen
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_complete_profile, container, false)
    }

    /**
     * Order matters here. The dialog must exist and the signal receiver must be set up before any
     * view-model call can signal. `currentSavedUser` must be loaded before `fillViewFields` reads
     * it. The result observers are registered before the listeners that can trigger permission
     * requests or the picker.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyDialog = Dialog(requireContext())
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        navController =
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)

        currentSavedUser = UserPreference.getSavedUserProfile(requireContext())
        controlView()

        subscribePermissions()
        subscribeActivityResult()
        fillViewFields()
        setBtnListeners()
    }

    /**
     * Partner accounts get the password section and a different title. All other accounts keep
     * their saved phone, country code and national id, because those inputs are disabled, so
     * `validateFields` reads back the pre-filled values.
     */
    private fun controlView() {
        if (UserPreference.getPartnerUserId(requireContext()) != null) {
            requireView().findViewById<TextView>(R.id.create_password_for_partner_title_complete_profile)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextInputLayout>(R.id.password_layout_complete_profile)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<ConstraintLayout>(R.id.password_validation_layout)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(R.id.complete_profile_title_complete_profile)
                .setText(getString(R.string.setup_your_account))
        } else {
            requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile)
                .setEnabled(false)
            requireView().findViewById<CountryCodePicker>(R.id.country_code_complete_profile)
                .setCcpClickable(false)
            requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile)
                .setEnabled(false)
        }
    }

    /**
     * Turns the saved coordinates into one address line. If the lookup returns no result, the
     * address becomes "unknown". If the lookup throws an `IOException`, `location` keeps its
     * previous value, which is null on first use, so the address field ends up empty. Only the
     * in-memory `currentSavedUser.address` is updated; nothing is persisted here.
     */
    private fun viewLocation() {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        if (lat != null) {
            try {
                addresses = geocoder.getFromLocation(lat!!, lng!!, 1)
                location = if (addresses!!.isNotEmpty()) {
                    addresses!![0].getAddressLine(0)
                } else {
                    "unknown"
                }
                currentSavedUser?.address = location
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            location = "unknown"
            currentSavedUser?.address = ""
        }
    }

    /**
     * Stops the dialog and timer before leaving, so no tick touches views of a finished activity.
     * It clears the shared image path so a later screen does not pick it up. `CLEAR_TASK` with
     * `NEW_TASK` starts `MainActivity` as the only activity in a fresh task.
     */
    private fun navigateToMainActivity() {
        verifyDialog?.dismiss()
        countDownTimer?.cancel()
        Utils.SHared_image_path = null
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        requireActivity().startActivity(intent)
        (requireActivity()).finish()
    }

    /**
     * Builds the code dialog from scratch on each call and rebinds all its view fields. It shows
     * the masked phone number and starts a full 30-second countdown. An empty code only marks the
     * input; a non-empty one is sent together with `verification_id` and the phone data from
     * `user`. The transparent window background leaves the layout's own shape visible.
     */
    private fun showVerificationDialog(verification_id: String) {

        verifyDialog?.setContentView(R.layout.dialog_verify_code)
        verifyDialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        verifyDialog?.window?.setGravity(Gravity.CENTER)
        verifyEditText = verifyDialog?.findViewById<EditText>(R.id.verify_code_verify)
        timer = verifyDialog?.findViewById<TextView>(R.id.timer_verify)
        verify = verifyDialog?.findViewById<Button>(R.id.verify_btn_verify)
        cancel = verifyDialog?.findViewById<TextView>(R.id.cancel_btn)
        resendLayout = verifyDialog?.findViewById<LinearLayout>(R.id.resend_layout)
        resend = verifyDialog?.findViewById<TextView>(R.id.re_send_btn_verify)
        call = verifyDialog?.findViewById<TextView>(R.id.phone_call_btn_verify)
        phoneCodeSentTo = verifyDialog?.findViewById<TextView>(R.id.verify_credential_verify)
        phoneCodeSentTo?.setText(replacePhone(requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile).text.toString()))
        setTimer(TIMER_COUNtDOWN_INITIAL)
        cancel?.setOnClickListener {
            verifyDialog?.dismiss()
            countDownTimer?.cancel()
        }
        verify?.setOnClickListener {
            if (verifyEditText?.text.toString().isEmpty()) {
                verifyEditText?.error = getString(R.string.empty_field)
                verifyEditText?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.edit_text_error_input
                )
            } else {
                verifyEditText?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.edit_text_input_toggle
                )
                // Verification uses the country code, phone and national id stored in `user` by
                // the last validation, not the current text of the inputs.
                vm.verifyCodeNormalCase(
                    requireContext(),
                    user.country_code, user.phone,
                    verifyEditText!!.text.toString(), user.national_id, verification_id
                )
            }
        }
        // Both resend buttons record the channel first, so `successResendCode` can pick the
        // matching toast when the result signal arrives.
        resend?.setOnClickListener {
            requestCall = false
            resendVerificationCode("sms")
        }
        call?.setOnClickListener {
            requestCall = true
            resendVerificationCode("call")
        }
        verifyDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        verifyDialog?.show()
    }

    /**
     * Replaces each digit that is directly followed by at least two more digits with '*', which
     * keeps the last two digits of every run of digits. For example, "501234567" becomes
     * "*******67". In "50 1234" the space stops the lookahead, so the result is "50 **34".
     */
    private fun replacePhone(stringToReplace: String): String {
        return stringToReplace.replace(("\\d(?=\\d{2})").toRegex(), "*")
    }

    /**
     * Starts a new countdown of `timeForStart` ms. Each tick stores the remaining time and shows
     * whole seconds through integer division, so 12,400 ms shows "12". On finish the timer text is
     * hidden and the resend options appear. When `timeLeft` is 0, as in `onResume` before any
     * dialog was shown, the timer finishes at once; the dialog views are still null then, so
     * nothing visible changes.
     */
    private fun setTimer(timeForStart: Long) {
        countDownTimer = object : CountDownTimer(timeForStart, TIMER_TICK) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                timer?.text = (millisUntilFinished / TIMER_TICK).toString()
            }

            override fun onFinish() {
                timeLeft = 0
                timer?.setVisibility(View.GONE)
                resendLayout?.setVisibility(View.VISIBLE)
            }
        }.start()
    }

    /**
     * Handles the granted/denied map from a permission request and acts only on the location and
     * storage permissions. A granted location permission opens the map screen, but only when GPS
     * is on. A granted storage permission opens the gallery. A denied one shows an explanation
     * that can request it again, and any failure while showing that explanation is ignored.
     */
    private fun subscribePermissions() {
        permissionsResultsLive.observe(viewLifecycleOwner) { permissionsStatus: Map<String, Boolean>? ->
            if (permissionsStatus?.keys != null) {
                for (permission in permissionsStatus.keys) {
                    if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                        if ((permissionsStatus?.get(Manifest.permission.ACCESS_FINE_LOCATION) == true)) {
                            if (checkGpsEnabled()) {
                                Navigation.findNavController(requireView())
                                    .navigate(R.id.action_to_map_from_complete)
                            }
                        } else {
                            try {
                                showExplanation(
                                    getString(R.string.permission_needed),
                                    getString(R.string.no_gps_profile),
                                    locationPermissions
                                )
                            } catch (e: Exception) {

                            }
                        }
                    } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        if (permissionsStatus?.get(Manifest.permission.READ_EXTERNAL_STORAGE) == true) {
                            performCameraAndGalleyAction()
                        } else {
                            try {
                                showExplanation(
                                    getString(R.string.permission_needed),
                                    getString(R.string.picture_permission_explanation),
                                    storagePermissions
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the gallery result. The returned content URI is queried for the MediaStore DATA
     * column to get a file path, and the cursor is closed afterwards. Each failure path shows the
     * `storage_exc` toast. When `imagePath` is not empty, it is published in
     * `Utils.SHared_image_path` and the crop destination is opened; an `IllegalStateException`
     * from navigation is ignored. `onResume` then previews whatever that shared path holds.
     */
    private fun subscribeActivityResult() {
        activityResultsDataLive.observe(
            viewLifecycleOwner
        ) { result: Intent? ->
            if (result != null) {
                try {
                    if (result.data != null) {
                        val contentUri = result.data
                        val filePathColumn = arrayOf<String>(MediaStore.Images.Media.DATA)
                        // Get the cursor
                        val cursor = requireActivity().contentResolver
                            .query(contentUri!!, filePathColumn, null, null, null)
                        if (cursor != null) {
                            try {
                                val columnIndex: Int = cursor.getColumnIndexOrThrow(filePathColumn[0])
                                // Only the first row is read; a single picked image yields a
                                // single row.
                                cursor.moveToFirst()
                                imagePath = cursor.getString(columnIndex)
                            } catch (e: Exception) {
                                makeToast(getString(R.string.storage_exc))
                            }
                            cursor.close()
                        }
                    } else {
                        makeToast(getString(R.string.storage_exc))
                    }
                } catch (e: Exception) {
                    makeToast(getString(R.string.storage_exc))
                }
                if (!imagePath.isNullOrEmpty()) {
                    Utils.SHared_image_path = imagePath
                    updateImage = true
                    updateUser = true
                    try {
                        Navigation.findNavController(
                            requireActivity(),
                            R.id.nav_host_fragment
                        ).navigate(R.id.imageCropStarter)
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }
    }

    /**
     * If the permission is already granted, this goes straight to the map, provided GPS is on.
     * Otherwise the permission is requested and the answer is handled in `subscribePermissions`.
     */
    private fun requestLocationPermission() {
        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (checkGpsEnabled()) {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_to_map_from_complete)
            }
        } else {
            launchPermission(locationPermissions)
        }
    }

    /**
     * Both branches clear the shared image path, since the submit that used it has succeeded. With
     * verification required, a phone code is sent and the dialog opens once the code-sent signal
     * arrives. Without it, this starts `MainActivity` the same way `navigateToMainActivity` does,
     * without the dialog and timer cleanup.
     */
    private fun successCompleteProfile() {
        if (requireVerification) {
            Utils.SHared_image_path = null
            sendFirebaseCode()
        } else {
            Utils.SHared_image_path = null
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            requireActivity().startActivity(intent)
            (requireActivity()).finish()
        }
    }

    private fun successResendCode() {
        if (requestCall) {
            makeToast(getString(R.string.waiting_call))
        } else {
            makeToast(getString(R.string.code_resent))
        }
    }

    /**
     * The number is built from the live inputs, not from `user`: the picker's code with its plus
     * sign followed by the raw phone text, so "+44" and "7700900123" give "+447700900123".
     */
    private fun sendFirebaseCode() {
        vm.sendFirebaseCode(
            requireActivity(),
            requireView().findViewById<CountryCodePicker>(R.id.country_code_complete_profile).selectedCountryCodeWithPlus
                    + requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile).text
        )
    }

    /**
     * Uses code 0 so that the phone field is marked without showing the general fill-all banner.
     */
    private fun handleFirebaseCodeError(errorMessage: String) {
        setError(requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile), 0)
        requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile)
            .error = errorMessage
    }

    /**
     * Every check runs even after an earlier one fails, so all invalid fields are marked in one
     * pass. Each valid value is copied into `user` as soon as it passes, so `user` can hold values
     * from an attempt that failed overall.
     */
    private fun validateFields(): Boolean {
        var valid = true
        if (requireView().findViewById<TextInputEditText>(R.id.name_complete_profile).text.toString().length == 0) {
            setError(requireView().findViewById<TextInputEditText>(R.id.name_complete_profile), 1)
            requireView().findViewById<TextInputEditText>(R.id.name_complete_profile).error =
                getString(R.string.empty_field)
            valid = false
        } else {
            removeError(requireView().findViewById<TextInputEditText>(R.id.name_complete_profile))
            user.name = requireView().findViewById<TextInputEditText>(R.id.name_complete_profile).text.toString()
        }
        if (requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile).text.toString().isEmpty()) {
            setError(requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile), 1)
            requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile).error =
                getString(R.string.empty_field)
            valid = false
        } else {
            removeError(requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile))
            user.national_id =
                requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile).text.toString()
        }
        if (requireView().findViewById<CountryCodePicker>(R.id.country_code_complete_profile).selectedCountryCodeWithPlus.isEmpty()) {
            setError(requireView().findViewById<CountryCodePicker>(R.id.country_code_complete_profile), 1)
            valid = false
        } else {
            removeError(requireView().findViewById<CountryCodePicker>(R.id.country_code_complete_profile))
            user.country_code =
                requireView().findViewById<CountryCodePicker>(R.id.country_code_complete_profile).selectedCountryCodeWithPlus
        }
        if (requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile).text.toString().isEmpty()) {
            setError(requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile), 1)
            requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile).error =
                getString(R.string.empty_field)
            valid = false
        } else {
            removeError(requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile))
            user.phone =
                requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile).text.toString()
        }
        // The password is required only for partner accounts. It is trimmed before
        // `isValidPassword` runs and stored trimmed. An empty entry and an entry that breaks a
        // rule get different messages.
        if (UserPreference.getPartnerUserId(requireContext()) != null) {
            if (requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile).text.toString()
                    .isEmpty()
            ) {
                setError(
                    requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile),
                    1
                )
                requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile).error =
                    getString(R.string.empty_field)
                valid = false

            } else {
                if (isValidPassword(
                        requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile).text.toString()
                            .trim()
                    )
                ) {
                    removeError(requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile))
                    user.password =
                        requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile).text.toString()
                            .trim()
                } else {
                    setError(
                        requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile),
                        1
                    )
                    requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile).error =
                        getString(R.string.password_error)
                    valid = false
                }

            }


        }
        // Email is optional; a blank field is sent as an empty string.
        if (requireView().findViewById<TextInputEditText>(R.id.email_complete_profile).text.toString()
                .isNotEmpty()
        ) {
            user.email =
                requireView().findViewById<TextInputEditText>(R.id.email_complete_profile).text.toString()
        } else {
            user.email = ""
        }
        // An empty address is always an error. Any other text except "unknown" is sent together
        // with the saved coordinates. "unknown" is an error only when the saved user requires a
        // location; otherwise it passes and `user.address` keeps whatever it held before.
        val address = requireView().findViewById<TextView>(R.id.home_address_complete_profile).text.toString()
        if (address.isEmpty()) {
            setError(requireView().findViewById<TextView>(R.id.home_address_complete_profile), 0)
            requireView().findViewById<TextView>(R.id.home_address_complete_profile).error =
                getString(R.string.empty_field)
            valid = false
        } else if (address != "unknown" && address.isNotEmpty()) {
            user.address = address
            user.lat = currentSavedUser?.lat
            user.lng = currentSavedUser?.lng
        } else if (currentSavedUser?.is_location_required == true) {
            setError(
                requireView().findViewById<TextView>(R.id.home_address_complete_profile),
                0
            )
            requireView().findViewById<TextView>(R.id.home_address_complete_profile).error =
                getString(R.string.location_required_field)
            valid = false
        }
        return valid
    }

    /**
     * Codes -1 and 0 show the message as a toast. Any other code treats the message as a JSON
     * object that maps field names to arrays of messages, and shows the first message of each
     * known key on its input. For example, {"phone":["taken"]} puts "taken" on the phone field. A
     * message that is not valid JSON is only logged.
     */
    private fun errorHandle(
        errorCode: Int,
        errorMessage: String
    ) {
        // Recomputed here because `successCompleteProfile` relies on this flag after a
        // resubmission.
        if (UserPreference.getPartnerUserId(requireContext()) != null) {
            requireVerification = true
        }
        when (errorCode) {
            -1 -> Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            0 -> Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            else ->
                try {
                    val jError = JSONObject(errorMessage)
                    if (jError.has("name")) {
                        requireView().findViewById<TextInputEditText>(R.id.name_complete_profile).error =
                            jError.getJSONArray("name").get(0).toString()
                        setError(requireView().findViewById<TextInputEditText>(R.id.name_complete_profile), 0)
                    }
                    if (jError.has("national_id")) {
                        requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile).error =
                            jError.getJSONArray("national_id").get(0).toString()
                        setError(requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile), 0)
                    }
                    if (jError.has("phone")) {
                        requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile).error =
                            jError.getJSONArray("phone").get(0).toString()
                        setError(requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile), 0)
                    }
                    if (jError.has("password")) {
                        requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile).error =
                            jError.getJSONArray("password").get(0).toString()
                        setError(requireView().findViewById<TextInputEditText>(R.id.password_for_partner_complete_profile), 0)
                    }
                    if (jError.has("email")) {
                        requireView().findViewById<TextInputEditText>(R.id.email_complete_profile).error =
                            jError.getJSONArray("email").get(0).toString()
                        setError(requireView().findViewById<TextInputEditText>(R.id.email_complete_profile), 0)
                    }
                    if (jError.has("address")) {
                        requireView().findViewById<TextView>(R.id.home_address_complete_profile).error =
                            jError.getJSONArray("address").get(0).toString()
                        setError(requireView().findViewById<TextView>(R.id.home_address_complete_profile), 0)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
        }
    }

    /**
     * Pre-fills each input only when the saved value is not null. The stored country code is
     * expected to start with '+': `substring(1)` drops that first character before parsing, so
     * "+966" becomes 966. The coordinates are copied and the address is resolved even when no user
     * is saved, in which case it shows "unknown".
     */
    private fun fillViewFields() {
        if (currentSavedUser != null) {
            if (currentSavedUser!!.image_path !== null) {
                // The saved image path is appended to a fixed base URL. The placeholder is shown
                // while loading and also when loading fails.
                Glide.with(requireContext())
                    .load(
                        "https://images.example:555" + currentSavedUser!!.image_path
                    ).error(R.drawable.ic_placeholder_profile)
                    .placeholder(R.drawable.ic_placeholder_profile)
                    .circleCrop().into(requireView().findViewById(R.id.profile_image_complete_profile))
            }
            if (currentSavedUser!!.name !== null) {
                requireView().findViewById<TextInputEditText>(R.id.name_complete_profile)
                    .setText(currentSavedUser!!.name)
            }
            if (currentSavedUser!!.phone !== null) {
                requireView().findViewById<TextInputEditText>(R.id.phone_number_complete_profile)
                    .setText(currentSavedUser!!.phone)
            }
            if (currentSavedUser!!.country_code !== null) {
                requireView().findViewById<CountryCodePicker>(R.id.country_code_complete_profile)
                    .setCountryForPhoneCode(
                        currentSavedUser!!.country_code.toString().substring(1).toInt()
                    )
            }
            if (currentSavedUser!!.national_id !== null) {
                requireView().findViewById<TextInputEditText>(R.id.id_number_complete_profile)
                    .setText(currentSavedUser!!.national_id)
            }
            if (currentSavedUser!!.email !== null) {
                requireView().findViewById<TextInputEditText>(R.id.email_complete_profile)
                    .setText(currentSavedUser!!.email.toString())
            }
            lat = currentSavedUser!!.lat
            lng = currentSavedUser!!.lng
        }
        viewLocation()
        requireView().findViewById<TextView>(R.id.home_address_complete_profile)
            .setText(location)
    }

    /**
     * Hides the resend options, shows the timer again and restarts a full countdown before asking
     * the view model to resend over `channel` ("sms" or "call") to the number stored in `user`.
     */
    private fun resendVerificationCode(channel: String) {
        timer?.setVisibility(View.VISIBLE)
        resendLayout?.setVisibility(View.GONE)
        setTimer(TIMER_COUNtDOWN_INITIAL)
        vm.resendVerificationCodeNormal(
            requireContext(),
            user.country_code, user.phone, channel
        )
    }

    /**
     * Code 1, used by local validation, also shows the general fill-all banner. Any code paints
     * the error background on `view`, which may be null.
     */
    private fun setError(view: View?, code: Int) {
        if (code == 1) {
            requireView().findViewById<TextView>(R.id.wrong_credentials_complete_profile)
                .setVisibility(
                    View.VISIBLE
                )
            requireView().findViewById<TextView>(R.id.wrong_credentials_complete_profile)
                .setText(R.string.fill_all_error)
        }
        view?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.edit_text_error_input
        )
    }

    /**
     * Hides the general banner on every call and restores the normal input background.
     */
    private fun removeError(view: View?) {
        requireView().findViewById<TextView>(R.id.wrong_credentials_complete_profile)
            .setVisibility(
                View.GONE
            )
        view?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.edit_text_input_toggle
        )
    }

    /**
     * With storage access already granted, this opens the gallery directly. Otherwise it requests
     * access, and a grant reaches `performCameraAndGalleyAction` through `subscribePermissions`.
     */
    private fun handleProfilePictureChange() {
        if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            performCameraAndGalleyAction()
        } else {
            launchPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Opens the picker on external images; the result comes back through
     * `activityResultsDataLive`.
     */
    private fun performCameraAndGalleyAction() {
        launchActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        )
    }

    /**
     * Resumes the countdown from `timeLeft`, which `onPause` kept. It reloads the preview whenever
     * a shared image path exists, for example after returning from the crop screen.
     */
    override fun onResume() {
        super.onResume()
        setTimer(timeLeft)
        if (Utils.SHared_image_path != null) {
            imageUri = Uri.fromFile(File(Utils.SHared_image_path))
            Glide.with(requireContext())
                .load(imageUri)
                .error(R.drawable.ic_placeholder_profile)
                .placeholder(R.drawable.ic_placeholder_profile)
                .circleCrop()
                .into(requireView().findViewById<ImageView>(R.id.profile_image_complete_profile))
        }
    }

    /**
     * Cancelling only stops the ticks; `timeLeft` keeps the value from the last tick so `onResume`
     * can continue from it.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }
}
