/*
 * Drives the screen where a user enters a one-time verification code, either after signing up
 * (normal flow) or while resetting a password. The presence of a "channel" argument picks the
 * flow: with it, the reset ViewModel is wired up and the user comes from saved preferences;
 * without it, the normal ViewModel is used and the user is built from the phone, country code and
 * national id arguments. Button clicks call into the chosen ViewModel, which reports back through
 * Signal objects that signalsHandler turns into loading, errors, toasts or navigation. A countdown
 * timer is restarted on resume and on each resend, and cancelled on pause or on leaving.
 */
package com.torsavel.BlueRide.Authentication.View

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Authentication.ViewModel.NormalVerificationVM
import com.torsavel.BlueRide.Authentication.ViewModel.ResetPasswordVerificationVM
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import org.json.JSONException
import org.json.JSONObject

class VerifyCodeFragment : BaseFragment() {
    private var userModel: UserModel? = null

    private var phoneNumber: String? = ""
    private var nationalId: String? = ""
    private var countryCode: String? = ""
    private var resend: Boolean = false
    /**
     * Remaining countdown in milliseconds, passed to setTimer on every onResume; it is internal
     * rather than private so code outside this class in the module can reach it.
     */
    internal var timeLeft: Long = 30000
    /**
     * True when the last resend asked for a phone call, so the success toast says to wait for a
     * call instead of saying the code was resent.
     */
    private var requestCall: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    private var channel: String? = null
    /**
     * Ensures the automatic SMS fallback after a failed call request is sent at most once for this
     * fragment instance.
     */
    private var onceFallBack: Boolean = false
    private var verificationId: String? = ""
    private val verifyNormalVm: NormalVerificationVM by viewModels()
    private val resetPasswordVerificationVm: ResetPasswordVerificationVM by viewModels()

    /**
     * Maps each signal from the active ViewModel to a UI reaction; both error variants read the
     * code and message from BaseVerifyVM rather than from the signal itself.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage -> errorHandle(
                BaseVerifyVM.errorCode,
                BaseVerifyVM.errorMessage
            )
            is SomethingWentWrong.ConnectionFailure -> errorHandle(
                BaseVerifyVM.errorCode,
                BaseVerifyVM.errorMessage
            )
            is Navigate.OnErrorGetNormalCall -> fallBackToSendSms()
            is Navigate.OnSuccessVerifyCodeNormal -> navigateToCompleteProfile()
            is Navigate.OnSuccessVerifyCodeReset -> navigateToNewPassword()
            is Navigate.SuccessResendCode -> successfullyCodeSentToastaMessage()
            is Navigate.PhoneAlreadyVerifiedByFireBaseNavigateToNewPassword -> navigateToNewPassword()
        }
    }

    /**
     * Handles a failed call request in the normal flow by requesting an SMS instead, the first
     * time only; requestCall is cleared so the resulting success toast uses the SMS wording.
     */
    private fun fallBackToSendSms() {
        if (!onceFallBack) {
            verifyNormalVm.resendVerificationCodeNormal(
                requireContext(),
                userModel!!.country_code, userModel!!.phone, "sms"
            )
        }
        onceFallBack = true
        requestCall = false
    }

    private fun navigateToNewPassword() {
        val navController = Navigation.findNavController(requireView())
        navController.navigate(
            R.id.action_to_new_password
        )
    }


    companion object {
        private const val TIMER_TICK = 1000L
        private const val TIMER_COUNtDOWN_INITIAL = 30000L
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_verify_code, container, false)
    }

    /**
     * A non-null channel sends the screen into the reset-password flow, a null one into the normal
     * flow; with no arguments at all, neither initializer runs and only the button listeners are
     * set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            channel = arguments?.getString("channel")

            controlResendLayoutView(channel)

            if (checkViewModelToCall(channel)) initResetPasswordVerificationVM() else
                initNormalVerificationVM()
        }
        setBtnListeners()
    }

    /**
     * The email channel has no phone-call alternative, so the "or" label and the call button are
     * hidden.
     */
    private fun controlResendLayoutView(channel: String?) {
        if (channel == "email") { // this for email case
            requireView().findViewById<TextView>(R.id.or_verify).visibility = (View.GONE)
            requireView().findViewById<TextView>(R.id.phone_call_btn_verify).visibility =
                (View.GONE)
        }
    }

    /**
     * Registers the signal handler before any request can be made, then loads the user from saved
     * preferences; the masked phone or email shown matches the channel, and any other channel
     * leaves the label unchanged.
     */
    private fun initResetPasswordVerificationVM() {
        signalsReceiver
            .initializeSignalsReceiver(signalsHandler, resetPasswordVerificationVm)

        userModel = UserPreference.getSavedUserProfile(requireContext())
        verificationId = arguments?.getString("verificationId")
        if (channel == "sms")
            requireView().findViewById<TextView>(R.id.verify_credential_verify).text =
                replacePhone(userModel!!.phone)
        else if (channel == "email") {
            var email = userModel!!.email
            requireView().findViewById<TextView>(R.id.verify_credential_verify).text =
                replaceString(email!!)
        }
    }

    /**
     * The normal flow builds a fresh UserModel from the navigation arguments so later verify and
     * resend calls have the country code, phone and national id.
     */
    private fun initNormalVerificationVM() {
        signalsReceiver.initializeSignalsReceiver(signalsHandler, verifyNormalVm)

        phoneNumber = arguments?.getString("phone_number")
        countryCode = arguments?.getString("country_code")
        nationalId = arguments?.getString("national_id")
        verificationId = arguments?.getString("verificationId")

        userModel = UserModel()
        userModel!!.phone = phoneNumber
        userModel!!.country_code = countryCode
        userModel!!.national_id = nationalId
        requireView().findViewById<TextView>(R.id.verify_credential_verify).text =
            replacePhone(userModel!!.phone)
    }

    private fun replaceString(email: String): String {
        return """(\w)(\w+)(@.*)""".toRegex().replace(email, "$1****$3")
    }

    private fun setBtnListeners() {

        requireView().findViewById<AppCompatButton>(R.id.verify_btn_verify).setOnClickListener {
            // An empty code only marks the field with an error and error background; a non-empty
            // one restores the normal background and is sent to the flow chosen by channel.
            if (requireView().findViewById<EditText>(R.id.verify_code_verify).text.toString().length == 0) {
                requireView().findViewById<EditText>(R.id.verify_code_verify).error =
                    (getString(R.string.empty_field))
                requireView().findViewById<EditText>(R.id.verify_code_verify).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
            } else {
                requireView().findViewById<EditText>(R.id.verify_code_verify).background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.edit_text_input_toggle
                    )
                if (checkViewModelToCall(channel))
                    verifyCodeForgetPasswordFlow()
                else
                    verifyCodeNormalFlow()
            }
            Log.d("COOODE",countryCode +" "+phoneNumber)
        }

        requireView().findViewById<TextView>(R.id.re_send_btn_verify).setOnClickListener {
            // requestCall is set before the resend so the success toast can tell an SMS resend
            // from a call request.
            requestCall = (false)
            resendVerificationCode("sms")
        }

        requireView().findViewById<TextView>(R.id.phone_call_btn_verify).setOnClickListener {
            requestCall = (true)
            resendVerificationCode("call")
        }

        // Cancel and back both stop the timer first, then pop back to the login screen, keeping
        // the login screen itself on the stack.
        requireView().findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            countDownTimer?.cancel()
            Navigation.findNavController(it)
                .popBackStack(R.id.loginFragment, false)
        }

        requireView().findViewById<ImageButton>(R.id.back_btn_verify_reset).setOnClickListener {
            countDownTimer?.cancel()
            Navigation.findNavController(it)
                .popBackStack(R.id.loginFragment, false)
        }
    }

    private fun verifyCodeNormalFlow() {
        verifyNormalVm.verifyCodeNormalCase(
            requireContext(),
            userModel!!.country_code,
            userModel!!.phone,
            requireView().findViewById<EditText>(R.id.verify_code_verify).text.toString(),
            userModel!!.national_id,
            verificationId
        )
    }

    private fun verifyCodeForgetPasswordFlow() {
        resetPasswordVerificationVm.verifyCodeReset(
            requireContext(), userModel!!.country_code, userModel!!.phone,
            userModel!!.email, userModel!!.national_id, channel,
            requireView().findViewById<EditText>(R.id.verify_code_verify).text.toString(),
            verificationId
        )
    }


    /**
     * Replaces countDownTimer with a newly started timer, handing it this fragment; the returned
     * instance is kept so onPause and the exit buttons can cancel it.
     */
    private fun setTimer(timeToStart: Long) {
        countDownTimer = VerifyCodeFragmentSetTimerClosure(timeToStart, this).start()
    }


    /**
     * The national id sent onward is taken from the saved profile when one exists, overriding the
     * value from the arguments; otherwise the argument value is kept.
     */
    private fun navigateToCompleteProfile() {
        val bundle = Bundle().apply {
            putString("country_code", userModel!!.country_code)
            putString("phone_number", userModel!!.phone)

            var loginUserModel = UserPreference.getSavedUserProfile(requireContext())
            if (loginUserModel != null) {
                nationalId = loginUserModel.national_id
            }

            putString("national_id", nationalId)
        }

        Navigation.findNavController(requireView())
            .navigate(R.id.action_verifyCode_to_completeProfile, bundle)
    }

    private fun successfullyCodeSentToastaMessage() {
        if (requestCall) {
            val phoneCallMssageSentText = getString(R.string.waiting_call)
            makeToast(phoneCallMssageSentText)
        } else {
            val messageSentText = getString(R.string.code_resent)
            makeToast(messageSentText)
        }
    }

    /**
     * Error code 1 means the message is a JSON body: the first entry of its "code" array is shown
     * as the field error, and a body without that key shows nothing. Any other code is shown as a
     * toast with the raw message.
     */
    private fun errorHandle(errorCode: Int, errorMessage: String) {
        if (errorCode == 1) {
            try {
                val JSONObject = JSONObject(errorMessage)
                if (JSONObject.has("code")) {
                    requireView().findViewById<EditText>(R.id.verify_code_verify).error =
                        JSONObject.getJSONArray("code").get(0).toString()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            makeToast(errorMessage)
        }
    }

    /**
     * Shows the timer, hides the resend options and restarts a 30 second countdown before asking
     * for a new code.
     */
    private fun resendVerificationCode(channelVerify: String) {
        resend = true
        requireView().findViewById<TextView>(R.id.timer_verify).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.resend_layout).visibility = View.GONE

        setTimer(TIMER_COUNtDOWN_INITIAL)
        // In the reset flow a call request goes out as "call", and an SMS request goes out on the
        // screen's original channel, which may be "email". The normal flow sends exactly the
        // requested channel.
        if (checkViewModelToCall(channel))
            if (channelVerify == "call")
                resendLayoutBtnListners("call")
            else
                resendLayoutBtnListners(channel!!)
        else
            if (channelVerify == "sms") {
                verifyNormalVm.resendVerificationCodeNormal(
                    requireContext(),
                    userModel!!.country_code, userModel!!.phone, "sms"
                )
            } else {
                verifyNormalVm.resendVerificationCodeNormal(
                    requireContext(),
                    userModel!!.country_code, userModel!!.phone, "call"
                )
            }
    }

    /**
     * Email resends pass null for country code and phone; SMS and call resends pass null for
     * email. A channel other than these three sends nothing.
     */
    private fun resendLayoutBtnListners(channel: String) {
        when (channel) {
            "sms" -> {
                resetPasswordVerificationVm.sendCodeByEmailOrByCall(
                    requireContext(), userModel!!.country_code,
                    userModel!!.phone, null, userModel!!.national_id, "sms"
                )
            }
            "call" -> {
                resetPasswordVerificationVm.sendCodeByEmailOrByCall(
                    requireContext(), userModel!!.country_code,
                    userModel!!.phone, null, userModel!!.national_id, "call"
                )
            }
            "email" -> {
                var email = userModel!!.email
                resetPasswordVerificationVm.sendCodeByEmailOrByCall(
                    requireContext(), null,
                    null, email, userModel!!.national_id, "email"
                )
            }
        }
    }

    /**
     * Replaces each digit that has at least two more digits right after it, so only the last two
     * digits stay visible; e.g. "0501234567" becomes "********67".
     */
    private fun replacePhone(phoneNumber: String?): String {
        return """\d(?=\d{2})""".toRegex().replace(phoneNumber!!, "*")
    }

    /**
     * Stopping the timer here and restarting it from timeLeft in onResume keeps it from running
     * while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        setTimer(timeLeft)

    }

    /**
     * The whole flow choice rests on this null check: any channel value, even one this screen does
     * not recognise, selects the reset-password flow.
     */
    private fun checkViewModelToCall(channel: String?): Boolean {
        return channel != null
    }
}
