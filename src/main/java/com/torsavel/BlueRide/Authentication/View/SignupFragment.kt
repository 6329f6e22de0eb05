/*
 * Runs the sign-up screen: it reads the national ID, country code, phone number and password
 * fields, checks them locally, and hands them to the shared AuthenticationVM. Results come back as
 * Signal objects, which signalsHandler sends to loading, error or navigation code. That code reads
 * errorCode, errorMessage and verificationCode from BaseVerifyVM, so those values must be set
 * before each signal arrives. A successful signup leads to a SendVerificationCode signal, then
 * sendFirebaseCode. A code-sent signal opens the verify-code screen, and a CodeVerificationError
 * opens it too, with errorFireBase set to true. Password rule labels update on every keystroke,
 * independently of submission.
 */
package com.torsavel.BlueRide.Authentication.View

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.torsavel.BlueRide.Authentication.ViewModel.AuthenticationVM
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import org.json.JSONException
import org.json.JSONObject

class SignupFragment : BaseFragment() {
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of the same
     * activity that ask for AuthenticationVM the same way get this same object.
     */
    private val vm : AuthenticationVM by activityViewModels()
    /**
     * Holds the country code plus trimmed phone digits last composed by sendFirebaseCode, for
     * example "+1" and "5550100" give "+15550100"; it stays empty until that runs.
     */
    var phoneNumber: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // signalsHandler is a property initialised during construction, so it already exists here
        // even though it is declared at the bottom of the class.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        setBtnListeners()
    }

    /**
     * Wires every interactive view once per created view; each lookup goes through requireView, so
     * this must run after onCreateView has returned a view.
     */
    private fun setBtnListeners() {
        requireView().findViewById<AppCompatEditText>(R.id.password_signup).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // All four rule checks run on each change, so every label always reflects the
                    // whole current text, not just the edited character.
                    val password = charSequence.toString()
                    checkUpperCaseLetter(password)
                    checkLowerCaseLetter(password)
                    checkOneDigit(password)
                    checkLength(password)
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        requireView().findViewById<TextView>(R.id.login_signup).setOnClickListener {
            // Pops back to the previous destination instead of navigating forward, so the back
            // stack does not grow.
            Navigation.findNavController(requireView()).navigateUp()
        }
        requireView().findViewById<AppCompatButton>(R.id.signup_btn_signup)
            .setOnClickListener {
                if (validateFields())
                    signUp()
            }

        requireView().findViewById<TextView>(R.id.terms_and_condition_btn).setOnClickListener{
            val bundle = Bundle()
            // The web view destination reads its address from the "web_url" key; both text links
            // below use the same action and differ only in this value.
            bundle.putString("web_url","https://www.rides-portal.example/terms-and-privacy-policy?utm_source=app&utm_medium=eng-app")
            Navigation.findNavController(requireView()).navigate(R.id.action_signup_to_web_view_terms,bundle)
        }

        requireView().findViewById<TextView>(R.id.txtLookingForHelp).setOnClickListener{
            val bundle = Bundle()
            bundle.putString("web_url","https://help.rides-portal.example/support/tickets/new")
            Navigation.findNavController(requireView()).navigate(R.id.action_signup_to_web_view_terms,bundle)
        }



    }

    /**
     * Shows the length rule as met or unmet by swapping the start drawable and text colour of
     * char_role. Any exception is dropped and the label keeps its previous look, for example when
     * requireView or requireContext throws because the view or context is gone.
     */
    private fun checkLength(password: String) {
        val isEight: Boolean = isEightChar(password)
        try {
            if (isEight) {
                requireView().findViewById<TextView>(R.id.char_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ), null, null, null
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
                        ), null, null, null
                    )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same pattern as checkLength, applied to num_role and driven by containOneDigit.
     */
    private fun checkOneDigit(password: String) {
        val containOneDigit: Boolean = containOneDigit(password)
        try {
            if (containOneDigit) {
                requireView().findViewById<TextView>(R.id.num_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ), null, null, null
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
                        ), null, null, null
                    )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same pattern as checkLength, applied to lowercase_role and driven by containLowerCase.
     */
    private fun checkLowerCaseLetter(password: String) {
        val containLowerCase: Boolean = containLowerCase(password)
        try {
            if (containLowerCase) {
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ), null, null, null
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
                        ), null, null, null
                    )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same pattern as checkLength, applied to uppercase_role and driven by containUpperCase.
     */
    private fun checkUpperCaseLetter(password: String) {
        val containUpperCase: Boolean = containUpperCase(password)
        try {
            if (containUpperCase) {
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.regex_matche_correct
                        ), null, null, null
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
                        ), null, null, null
                    )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Checks all three inputs on every call rather than stopping at the first failure, so each bad
     * field gets its error background at once. valid is set only by the national ID check, and
     * later checks can only clear it. Each step shows or hides the shared wrong_credentials_signup
     * banner, so the last field checked decides its final state.
     */
    private fun validateFields(): Boolean {
        var valid: Boolean
        if (requireView().findViewById<TextInputEditText>(R.id.id_number_signup).text.toString().isEmpty()) {
            valid = false
            setError(requireView().findViewById<TextInputEditText>(R.id.id_number_signup), 1)
            requireView().findViewById<TextInputEditText>(R.id.id_number_signup).error = this.getString(R.string.empty_field)
        } else {
            // This is the only place valid becomes true; the phone and password branches below
            // never restore it.
            valid = true
            removeError(requireView().findViewById<TextInputEditText>(R.id.id_number_signup))
        }
        if (requireView().findViewById<EditText>(R.id.phone_number_signup).text.toString()
                .isEmpty()
        ) {
            setError(requireView().findViewById<EditText>(R.id.phone_number_signup), 1)
            valid = false
            requireView().findViewById<EditText>(R.id.phone_number_signup)
                .error = this.getString(R.string.empty_field)
        } else {
            removeError(requireView().findViewById<EditText>(R.id.phone_number_signup))
        }

        // An empty password gets the generic fill-all message (code 1) on the layout; only
        // non-empty text reaches isValidPassword.
        if (requireView().findViewById<AppCompatEditText>(R.id.password_signup).text.toString().isEmpty()) {
            setError(
                requireView().findViewById<TextInputLayout>(R.id.password_layout_signup),
                1
            )
            valid = false
        } else {
            // The text is trimmed before validation, so surrounding spaces do not count toward the
            // rules.
            if (!isValidPassword(
                    requireView().findViewById<AppCompatEditText>(R.id.password_signup).text.toString().trim()
                )
            ) {
                valid = false
                // Code 2 swaps the banner text to the password rules message instead of the
                // empty-field one.
                setError(
                    requireView().findViewById<TextInputLayout>(R.id.password_layout_signup),
                    2
                )
            } else {
                removeError(requireView().findViewById<TextInputLayout>(R.id.password_layout_signup))
            }
        }
        return valid
    }


    /**
     * The banner is hidden before the request so a stale message does not stay on screen while the
     * view model works; the password is sent as typed, without the trim used in validation.
     */
    private fun signUp() {
        requireView().findViewById<TextView>(R.id.wrong_credentials_signup).visibility = View.GONE
        vm.signup(
            requireContext(),
            requireView().findViewById<TextInputEditText>(R.id.id_number_signup).text.toString(),
            requireView().findViewById<CountryCodePicker>(R.id.country_code_signup).selectedCountryCodeWithPlus,
            requireView().findViewById<EditText>(R.id.phone_number_signup).text.toString(),
            requireView().findViewById<AppCompatEditText>(R.id.password_signup).text.toString()
        )
    }

    // 0: message shown as a toast, 2: phone number length, otherwise a JSON object of field errors
    private fun errorHandle(errorCode: Int, errorMessage: String) {
        // The else branch covers every code other than 0 and 2, including values from
        // ConnectionFailure, and treats the message as JSON.
        when (errorCode) {
            0 -> Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            2 -> {
                requireView().findViewById<EditText>(R.id.phone_number_signup).error =
                    getString(R.string.phone_length)
                // Code 0 for setError only marks the background and leaves the banner as it was.
                setError(requireView().findViewById<EditText>(R.id.phone_number_signup), 0)
            }
            else -> try {
                // For a message like {"phone":["taken"]}, the phone field shows "taken" as its
                // error and gets the error background. Keys are handled in order, so if a later
                // key holds a non-array value, the JSONException stops processing after the
                // earlier fields are already marked.
                val errorsArray = JSONObject(errorMessage)
                if (errorsArray.has("national_id")) {
                    requireView().findViewById<TextInputEditText>(R.id.id_number_signup).error = errorsArray
                        .getJSONArray("national_id")[0].toString()
                    setError(requireView().findViewById<TextInputEditText>(R.id.id_number_signup), 0)
                }
                if (errorsArray.has("phone")) {
                    requireView().findViewById<EditText>(R.id.phone_number_signup).error =
                        errorsArray.getJSONArray("phone")[0].toString()
                    setError(requireView().findViewById<EditText>(R.id.phone_number_signup), 0)
                }
                if (errorsArray.has("password")) {
                    requireView().findViewById<AppCompatEditText>(R.id.password_signup).error = errorsArray
                        .getJSONArray("password")[0].toString()
                    setError(
                        requireView().findViewById<TextInputLayout>(R.id.password_layout_signup),
                        0
                    )
                }
                if (errorsArray.has("country_code")) {
                    // The country picker has no error text slot here, so its message goes to a
                    // toast while the picker itself gets the error background.
                    makeToast(errorsArray.getJSONArray("country_code")[0].toString())
                    setError(requireView().findViewById<CountryCodePicker>(R.id.country_code_signup), 0)
                }
            } catch (e: JSONException) {
                // A message that is not a JSON object lands here and shows nothing to the user
                // beyond the stack trace in the log.
                e.printStackTrace()
            }
        }
    }


    /**
     * Even when sending the code fails, the user is still taken to the verify screen, with
     * errorFireBase set to true and whatever verificationCode BaseVerifyVM currently holds.
     */
    private fun errorSendCodeHandle(errorMessage: String) {
        makeToast(errorMessage)
        navigateToVerifyCode(BaseVerifyVM.verificationCode, true)
    }

    // 1: empty fields message, 2: password rules message, any other code only marks the view
    private fun setError(v: View?, code: Int) {
        // Only codes 1 and 2 touch the shared banner; any other code, such as 0 from server
        // errors, leaves the banner as it was.
        when (code) {
            1 -> {
                requireView().findViewById<TextView>(R.id.wrong_credentials_signup).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.wrong_credentials_signup).text =
                    this.getString(R.string.fill_all_error)
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.wrong_credentials_signup).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.wrong_credentials_signup).text =
                    this.getString(R.string.password_error)
            }
        }
        // A null view still gets the banner update; only the background change is skipped.
        if (v != null) {
            v.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
        }
    }


    private fun removeError(v: View?) {
        // Hides the banner unconditionally, even if another field set it earlier in the same
        // validation pass.
        requireView().findViewById<TextView>(R.id.wrong_credentials_signup).visibility = View.GONE
        if (v != null) {
            v.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_input_toggle)
        }
    }


    private fun sendFirebaseCode() {

        // The number is rebuilt from the current widgets at send time, so edits made after signup
        // started are included; the digits are trimmed but the country code is used as returned.
        phoneNumber = requireView().findViewById<CountryCodePicker>(R.id.country_code_signup).selectedCountryCodeWithPlus
        phoneNumber = phoneNumber + requireView().findViewById<EditText>(R.id.phone_number_signup).text.toString().trim()
        vm.sendFirebaseCode(requireActivity(),phoneNumber)


    }


    /**
     * The country code, phone and national ID are read from the fields at navigation time and
     * passed separately, and the phone is not trimmed here, unlike in sendFirebaseCode.
     */
    private fun navigateToVerifyCode(verificationId: String, errorFireBase: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("errorFireBase", errorFireBase)

        bundle.putString("country_code",requireView().findViewById<CountryCodePicker>(R.id.country_code_signup).selectedCountryCodeWithPlus)
        bundle.putString("phone_number",requireView().findViewById<EditText>(R.id.phone_number_signup).text.toString())
        bundle.putString("national_id",requireView().findViewById<TextInputEditText>(R.id.id_number_signup).text.toString())

        bundle.putString("verificationId", verificationId)
        // Navigates by destination id rather than an action, using the bundle keys the verify
        // screen reads.
        Navigation.findNavController(requireView()).navigate(R.id.verifyCodeFragment, bundle)
    }
    /**
     * All data beyond the signal type comes from BaseVerifyVM at the moment of handling, so a
     * signal delivered after those values change acts on the newer values. Signal types not listed
     * here are ignored.
     */
    private val signalsHandler: (Signal) -> Unit = { signal: Signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }

            is SomethingWentWrong.ErrorMessage -> {
                errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
            }
            is SomethingWentWrong.CodeVerificationError -> {
                errorSendCodeHandle(BaseVerifyVM.errorMessage)
            }
            is SomethingWentWrong.PhoneNotValid -> {
                // Calls errorHandle with code 2 no matter what BaseVerifyVM.errorCode holds, so
                // the phone field shows the fixed phone_length string rather than the server
                // message.
                errorHandle(2,BaseVerifyVM.errorMessage)
            }


            is Navigate.SendVerificationCode->{
                // Reaching this step means signup succeeded; this call starts the code-sending
                // step.
                sendFirebaseCode()
            }

            is Navigate.FireBaseOnCodeSentSuccess->{
                // Passes errorFireBase as false, so the verify screen gets the verificationCode
                // stored after a successful send.
                navigateToVerifyCode(BaseVerifyVM.verificationCode, false)
            }


        }
    }

}
