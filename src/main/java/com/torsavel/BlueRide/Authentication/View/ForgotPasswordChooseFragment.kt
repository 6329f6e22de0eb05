/*
 * Lets a user who forgot their password choose SMS or e-mail for receiving a reset code, showing
 * masked forms of the saved profile's e-mail and phone. On view creation it routes
 * verificationVm's signals to handleLiveData, loads the saved profile, fills the masked texts and
 * attaches click listeners. The channel field carries the radio-button choice to the confirm
 * handler and into the navigation bundles. Confirm disables itself and asks the view model to send
 * a code. The resulting signals show or hide loading, toast an error and re-enable confirm, or
 * navigate onward.
 */
package com.torsavel.BlueRide.Authentication.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Authentication.ViewModel.ResetPasswordVerificationVM
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Utils.UserPreference

class ForgotPasswordChooseFragment : BaseFragment() {


    private var currentSavedUser : UserModel?= null
    /**
     * Starts as "sms", so confirm sends an SMS code even if no radio button is tapped.
     */
    private var channel = "sms"
    private val verificationVm : ResetPasswordVerificationVM by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.fragment_forgot_password_choose,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers handleLiveData for verificationVm's signals before any listener exists that
        // could trigger a request.
        signalsReceiver.initializeSignalsReceiver(
            handleLiveData,
            verificationVm
        )

        // May yield null, in which case both descriptions get null text.
        currentSavedUser = UserPreference.getSavedUserProfile(requireContext())

        initView()
        setBtnListeners()
    }

    private fun initView(){

        requireView().findViewById<TextView>(R.id.email_option_description_choose).text =
            currentSavedUser?.email?.replaceString()
        requireView().findViewById<TextView>(R.id.sms_option_description_choose).text =
            currentSavedUser?.phone?.replacePhone()
    }

    private fun setBtnListeners(){

        requireView().findViewById<ImageButton>(R.id.back_btn_choose).setOnClickListener {
            // The false flag pops back to loginFragment but keeps it on the stack, so the user
            // lands on the login screen.
            Navigation.findNavController(it).popBackStack(R.id.loginFragment, false)
        }

        requireView().findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            Navigation.findNavController(it).popBackStack(R.id.loginFragment, false)
        }

        requireView().findViewById<AppCompatRadioButton>(R.id.email_option_rb_choose).setOnClickListener{
            channel = "email"
        }

        requireView().findViewById<AppCompatRadioButton>(R.id.sms_option_rb_choose).setOnClickListener{
            channel = "sms"
        }

        requireView().findViewById<AppCompatButton>(R.id.confirm_choose).setOnClickListener {
            // Blocks repeat taps while a request is pending. errorHandle, every navigate method
            // and onResume set it back to enabled.
            requireView().findViewById<AppCompatButton>(R.id.confirm_choose).isEnabled = false
            // Only "sms" and "email" are ever assigned to channel, so exactly one branch runs per
            // tap.
            if(channel == "sms")
                // The number sent is the country code and the phone joined as strings.
                verificationVm.sendFirebaseCode(requireActivity(),currentSavedUser?.country_code+currentSavedUser?.phone)
            else if(channel == "email")
                verificationVm.sendCodeByEmailOrByCall(requireContext(), null, null, currentSavedUser?.email, currentSavedUser?.national_id, channel)
        }

    }


    /**
     * Error signals read their message from BaseVerifyVM's shared fields. CodeVerificationError
     * navigates to the verify screen just like a sent code.
     */
    private val handleLiveData : (Signal) -> Unit = { signal ->
        when(signal){
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                errorHandle(BaseVerifyVM.errorCode,BaseVerifyVM.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(BaseVerifyVM.errorCode,BaseVerifyVM.errorMessage)
            }
            is SomethingWentWrong.PhoneNotValid -> {
                errorHandle(BaseVerifyVM.errorCode,BaseVerifyVM.errorMessage)
            }
            is SomethingWentWrong.CodeVerificationError -> {
                navigateToVerifyCodeByFirebase(BaseVerifyVM.verificationCode)
            }
            is Navigate.FireBaseOnCodeSentSuccess -> {
                navigateToVerifyCodeByFirebase(BaseVerifyVM.verificationCode)
            }
            is Navigate.PhoneAlreadyVerifiedByFireBaseNavigateToNewPassword -> {
                navigateToNewPassword()
            }
            is Navigate.OnSuccessSendCodeByEmaiOrCall -> {
                navigateToVerifyCodeByEmail()
            }
        }
    }

    // Masks the local part of an e-mail, keeping its first character
    private fun String.replaceString(): String{
        val pattern = """(\w)(\w+)(@.*)""".toRegex()
        return pattern.replace(this, "$1****$3")
    }
    // Masks every digit of a phone number except the last two
    private fun String.replacePhone(): String{
        // Replaces only digits followed directly by two more digits, e.g. "0512345678" becomes
        // "********78", while "12-3456" becomes "12-**56".
        val pattern = """\d(?=\d{2})""".toRegex()
        return pattern.replace(this, "*")
    }


    private fun errorHandle(errorCode: Int, errorMessage: String){
        // Re-enabling lets the user retry after the message is shown.
        requireView().findViewById<AppCompatButton>(R.id.confirm_choose).isEnabled = true
        makeToast(errorMessage)
    }

    private fun navigateToVerifyCodeByFirebase(verificationId: String){
        val bundle = Bundle()
        // The chosen channel and the verification id go to verifyCodeFragment under these keys.
        bundle.putString("channel", channel)
        bundle.putString("verificationId", verificationId)
        requireView().findViewById<AppCompatButton>(R.id.confirm_choose).isEnabled = true
        Navigation.findNavController(requireView()).navigate(R.id.verifyCodeFragment, bundle )
    }

    private fun navigateToVerifyCodeByEmail(){

        val bundle = Bundle()
        // No verification id is passed on the e-mail path, only the channel.
        bundle.putString("channel", channel)
        requireView().findViewById<AppCompatButton>(R.id.confirm_choose).isEnabled = true
        Navigation.findNavController(requireView()).navigate(R.id.action_to_verfiy, bundle )
    }


    private fun navigateToNewPassword(){
        requireView().findViewById<AppCompatButton>(R.id.confirm_choose).isEnabled = true
        Navigation.findNavController(requireView()).navigate(R.id.newPasswordFragment)
    }

    override fun onResume() {
        super.onResume()
        // Makes confirm usable again when returning to this screen from a later one, since the
        // navigate methods run before leaving.
        requireView().findViewById<AppCompatButton>(R.id.confirm_choose).isEnabled = true
    }

}
