/*
 * Drives the login screen: its buttons lead to sign-up, password recovery, a web login screen and
 * two web pages, while the login button checks the phone and password fields and asks the
 * activity-scoped AuthenticationVM to log in. Results come back as Signal objects that
 * signalsHandler turns into a loading indicator, error handling or successLogin. On success the
 * saved user profile decides between the complete-profile screen and a fresh MainActivity task.
 * Field errors show up as swapped input backgrounds and the shared wrong_credentials_login label.
 */
package com.torsavel.BlueRide.Authentication.View

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation


import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Authentication.ViewModel.AuthenticationVM
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.Utils.UserPreference

import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : BaseFragment() {

    // Scoped to the host activity, so other fragments of that activity get the same
    // AuthenticationVM instance and its state.
    private val vm: AuthenticationVM by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While this fragment is alive, Back sends the whole task to the background instead of
        // popping the back stack, so the user cannot go back past the login screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().moveTaskToBack(true)
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after the view exists, because the handler touches view widgets as soon as
        // a signal arrives.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        setBtnListeners()
    }

    // The error branches take the code and message from BaseVerifyVM's companion fields, not from
    // the signal, so those fields must be set before the signal is sent.
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage -> BaseVerifyVM.errorCode.let {
                errorHandle(it, BaseVerifyVM.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
            is Navigate.SuccessLoginNavigate -> successLogin()

        }
    }

    private fun setBtnListeners() {

        classera_login_button.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_login_to_classera_web_view)
        }

        signup_login.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_login_to_signup)
        }

        forget_password_login.setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_login_to_matchId)

        }

        // The login request is only sent when both fields are filled in. Otherwise validateFields
        // marks the empty ones.
        login_btn_login.setOnClickListener {
            if (validateFields()) {
                login()
            }
        }

        terms_and_condition_btn.setOnClickListener {

            val bundle = Bundle()
            // Both web buttons open the same destination and differ only in the "web_url" argument
            // they pass.
            bundle.putString("web_url", "https://www.rideapp.example/terms-and-privacy-policy?utm_source=app&utm_medium=eng-app")
            Navigation.findNavController(requireView()).navigate(R.id.action_login_to_web_view_terms, bundle)
        }
        txt_looking_for_help.setOnClickListener {

            val bundle = Bundle()
            bundle.putString("web_url", "https://support.rideapp.example/support/tickets/new")
            Navigation.findNavController(requireView()).navigate(R.id.action_login_to_web_view_terms, bundle)
        }


    }

    private fun login() {
        try {
            // The device's ANDROID_ID is sent with the credentials as the device identifier.
            val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

            // Hides any error label left over from the last attempt before the new request starts.
            wrong_credentials_login.visibility = View.GONE
            vm.login(requireContext(),
                    country_code_login.selectedCountryCodeWithPlus,
                    phone_number_login.text.toString(),
                    password_login.text.toString(),
                    androidId
            )
        } catch (e: Exception) {
        }
    }

    private fun successLogin() {
        removeError(phone_number_login)
        removeError(password_layout_login)

        val user: UserModel? = UserPreference.getSavedUserProfile(requireContext())
        if (user != null) {
            // A user is sent to finish setup if either flag is 0. For example, profile_completed =
            // 1 with isVerified = 0 still goes to completeProfile, with the entered phone details
            // and the stored national_id.
            if (user.profile_completed == 0 || user.isVerified == 0) {
                val bundle = Bundle()

                bundle.putString("country_code", country_code_login.selectedCountryCodeWithPlus)
                bundle.putString("phone_number", phone_number_login.text.toString())
                bundle.putString("national_id", UserPreference.getSavedUserProfile(requireContext())!!.national_id)
                Navigation.findNavController(requireView()).navigate(R.id.action_login_to_completeProfile, bundle)

            } else {
                val intent = Intent(requireActivity(), MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK starts MainActivity as the only activity in a new task,
                // so Back from it cannot return to login. finish() also closes the current
                // activity.
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
                requireActivity().finish()
            }
        }
    }

    // -1: plain message, 0: blocked user, 2: back to sign-up, 3: wrong credentials
    private fun errorHandle(errorCode: Int, errorMessage: String) {
        // Codes not listed here, such as 1, are ignored and show nothing.
        when (errorCode) {
            -1 -> makeToast(errorMessage)
            0 -> makeToast(getString(R.string.user_blocked))
            2 -> {
                makeToast(errorMessage)
                Navigation.findNavController(requireView()).navigate(R.id.action_login_to_signup)

            }
            3 -> {
                setError(phone_number_login)
                setError(password_layout_login)
                setError(country_code_login)

                // This runs after the setError calls because each of them resets the label to the
                // generic fill_all_error text. Setting the server message last makes it the text
                // that stays on screen.
                wrong_credentials_login.text = errorMessage
            }
        }
    }

    private fun validateFields(): Boolean {
        var isValid = true

        if (phone_number_login.text.toString().isEmpty()) {
            setError(phone_number_login)
            // Only the phone field gets an inline error text. The password field is marked by its
            // background alone.
            phone_number_login.error = getString(R.string.empty_field)
            isValid = false
        } else {
            removeError(phone_number_login)
        }
        if (password_login.text.toString().isEmpty()) {
            setError(password_layout_login)
            isValid = false
        } else {
            removeError(password_layout_login)
        }
        return isValid
    }

    // A null view still makes the shared label visible. Only the background swap is skipped.
    private fun setError(view: View?) {
        wrong_credentials_login.visibility = View.VISIBLE
        wrong_credentials_login.setText(R.string.fill_all_error)
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
    }

    private fun removeError(view: View?) {

        wrong_credentials_login.visibility = View.GONE
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_input_toggle)

    }


}
