/*
 * Lets a user choose a new password with two text fields, a live checklist of password rules and a
 * save button that checks the input locally before calling AuthenticationVM.newPassword with the
 * saved profile's token. onViewCreated connects signalsHandler to the view model, loads the saved
 * user profile and attaches the click and text listeners. Saving runs validateField and then
 * setNewPassword. The view model answers with Signal values that show or hide the loading
 * indicator, toast an error read from BaseVerifyVM, or toast success and pop back to the login
 * screen. All field errors share one banner and one message TextView, so whichever setError or
 * removeError call runs last decides what is shown.
 */
package com.torsavel.BlueRide.Authentication.View

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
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
import com.torsavel.BlueRide.Utils.UserPreference

class NewPasswordFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance serves both the signal wiring
     * and setNewPassword.
     */
    private val vm:AuthenticationVM by viewModels()
    /**
     * Stays null until onViewCreated loads it, and stays null if no profile was saved.
     */
    private var userModel:UserModel?=null
    /**
     * Both failure signals show the same text: the message comes from BaseVerifyVM's errorCode and
     * errorMessage rather than from the signal object itself.
     */
    private val signalsHandler: (signal:Signal) -> Unit = {

        when (it) {

            is Load  -> showLoadingIndicator()
            is StopLoading-> hideLoadingIndicator()

            is SomethingWentWrong.ErrorMessage -> errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)
            is SomethingWentWrong.ConnectionFailure -> errorHandle(BaseVerifyVM.errorCode, BaseVerifyVM.errorMessage)

            is Navigate.ToLogin->{
                // Reached only after the view model reports a successful update.
                navigateToLogin()
            }
        }
    }

    /**
     * Passing false to popBackStack removes every destination above loginFragment but keeps the
     * login screen itself on the stack.
     */
    private fun navigateToLogin() {
        makeToast(getString(R.string.success_update))
        findNavController(requireView()).popBackStack(R.id.loginFragment,false)
    }

    /**
     * Only msg reaches the user, as a toast; code is accepted but not used here.
     */
    private fun errorHandle(code: Int, msg:String) {
        makeToast(msg)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Hands signalsHandler and vm to the base class's signalsReceiver; the handler is this
        // fragment's only reaction to Signal values.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        // Read here rather than at save time, so the token used by setNewPassword is the one
        // stored when the view was created.
        userModel=UserPreference.getSavedUserProfile(requireContext())
        setBtnListeners()
    }

    private fun setBtnListeners() {


        // Back and cancel both return to the login screen without a toast, the same way a
        // successful save does.
        requireView().findViewById<ImageButton>(R.id.back_btn_new_password)
            .setOnClickListener {
                findNavController(it).popBackStack(R.id.loginFragment,false)
            }
        requireView().findViewById<TextView>(R.id.cancel_btn)
            .setOnClickListener {
                findNavController(it).popBackStack(R.id.loginFragment,false)
            }


        // setNewPassword runs only when validateField returns true, so no request is sent with
        // empty or mismatched fields.
        requireView().findViewById<AppCompatButton>(R.id.save_btn_new_password)
            .setOnClickListener {
                if (validateField())
                    setNewPassword()
            }


        // Each keystroke re-evaluates all four rule hints against the whole current text, so
        // deleting characters can turn a hint back to grey.
        requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // If s were null, Kotlin's toString would give the literal text "null", which is
                // then checked like any other string.
                checkUpperCaseLetter(s.toString())
                checkLowerCaseLetter(s.toString())
                checkOneDigit(s.toString())
                checkLength(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * The same pattern is used by all four check methods: a met rule gets the regex_matche_correct
     * icon and field_title colour, and an unmet rule gets regex_match and grayish.
     */
    private fun checkLength(s: String) {

        val check = isEightChar(s)

        // Any exception thrown while updating the hint, for example from requireView when no view
        // is attached, is dropped and the hint keeps its previous look.
        try {
            if (check) {

                requireView().findViewById<TextView>(R.id.char_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct), null, null, null)
                requireView().findViewById<TextView>(R.id.char_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))

            } else {
                requireView().findViewById<TextView>(R.id.char_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.char_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match), null, null, null)

            }

        } catch (e: Exception) {

        }
    }

    /**
     * Same pattern as checkLength, driven by containOneDigit and the num_role hint.
     */
    private fun checkOneDigit(s: String) {
        val check = containOneDigit(s)
        try {
            if (check) {

                requireView().findViewById<TextView>(R.id.num_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct), null, null, null)
                requireView().findViewById<TextView>(R.id.num_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))

            } else {
                requireView().findViewById<TextView>(R.id.num_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.num_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match), null, null, null)

            }

        } catch (e: Exception) {

        }
    }

    /**
     * Same pattern as checkLength, driven by containLowerCase and the lowercase_role hint.
     */
    private fun checkLowerCaseLetter(s: String) {

        val check = containLowerCase(s)
        try {
            if (check) {

                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct), null, null, null)
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))

            } else {
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.lowercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match), null, null, null)

            }

        } catch (e: Exception) {

        }
    }

    /**
     * Same pattern as checkLength, driven by containUpperCase and the uppercase_role hint.
     */
    private fun checkUpperCaseLetter(s: String) {
        val check = containUpperCase(s)
        try {
            if (check) {

                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct), null, null, null)
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setTextColor(requireContext().getColor(R.color.field_title))

            } else {
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setTextColor(requireContext().getColor(R.color.grayish))
                requireView().findViewById<TextView>(R.id.uppercase_role)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match), null, null, null)

            }

        } catch (e: Exception) {

        }
    }


    /**
     * Both fields are sent trimmed; when there is no saved profile or no token, an empty string is
     * sent as the token.
     */
    private fun setNewPassword() {
        vm.newPassword(requireContext(),userModel?.token ?: "",
            requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password).text.toString().trim(),
            requireView().findViewById<TextInputEditText>(R.id.confirm_new_password_et_new_password).text.toString().trim()
        )
    }



    /**
     * Collects failures into flags and applies the resulting setError calls at the end, after any
     * removeError calls. Example: both fields are filled with different text and isValidPassword
     * passes. The layout's removeError hides the banner, the mismatch sets isNotMatched, and the
     * final setError calls show the banner again with password_not_mantching.
     */
    private fun validateField(): Boolean {


        var isValidated = true
        var isNotMatched =false
        var isNotValidEmail =false

        if (requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password).text.toString().isEmpty()) {
            isValidated = false
            setError(
                requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password),
                R.string.fill_all_error
            )
        } else {
            removeError(requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password))
        }

        // isValidPassword is checked only when the confirm field is non-empty, and it always
        // checks the first field's trimmed text.
        if (requireView().findViewById<TextInputEditText>(R.id.confirm_new_password_et_new_password).text.toString().isEmpty()) {
            isValidated = false
            isNotValidEmail=false
            setError(
                requireView().findViewById<TextInputEditText>(R.id.confirm_new_password_et_new_password),
                R.string.fill_all_error
            )
        }else{


            if (!isValidPassword(requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password).text.toString().trim())) {
                isValidated = false
                isNotValidEmail = true

            } else {
                removeError(requireView().findViewById<TextInputLayout>(R.id.confirm_new_password_layout_new_password))
            }

        }

        // The match check runs only when both fields have text, so an empty field reports
        // fill_all_error rather than a mismatch.
        if (requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password).text.toString().isNotEmpty() &&
            requireView().findViewById<TextInputEditText>(R.id.confirm_new_password_et_new_password).text.toString().isNotEmpty()){

            // The texts are compared untrimmed here, while setNewPassword sends trimmed values.
            if (requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password).text.toString() != requireView().findViewById<TextInputEditText>(R.id.confirm_new_password_et_new_password).text.toString()) {
                isValidated = false
                isNotMatched = true

            } else {
                removeError(requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password))
                removeError(requireView().findViewById<TextInputEditText>(R.id.confirm_new_password_et_new_password))
            }

        }


        if (isNotValidEmail) {
            setError(requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password), R.string.password_error)
        }

        if (isNotMatched) {
            setError(requireView().findViewById<TextInputEditText>(R.id.new_password_et_new_password), R.string.password_not_mantching)
            setError(requireView().findViewById<TextInputEditText>(R.id.confirm_new_password_et_new_password), R.string.password_not_mantching)
        }

        return isValidated
    }


    /**
     * The banner holds one message, so each call overwrites the text from the previous one; only
     * the passed view's background is marked.
     */
    private  fun setError(view: View?, msg:Int) {
        requireView().findViewById<LinearLayout>(R.id.wrong_password_layout_new_password).visibility=View.VISIBLE
        requireView().findViewById<TextView>(R.id.wrong_credentials_new_password).setText(msg)
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
    }

    /**
     * This hides the shared banner for every field, not just view, so a later setError is needed
     * to show any remaining error.
     */
    private  fun removeError(view: View?) {
        requireView().findViewById<LinearLayout>(R.id.wrong_password_layout_new_password).visibility=View.GONE
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_input_toggle)
    }
}
