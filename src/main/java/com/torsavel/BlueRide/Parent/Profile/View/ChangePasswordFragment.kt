/*
 * Lets a signed-in user change their password. The save button validates three fields locally,
 * then passes the trimmed current and new passwords to the ProfileViewModel shared with the
 * activity. Results come back as Signal objects through signalsHandler, which shows or hides the
 * loader, routes server errors to a field by error code, or toasts success and pops back. While
 * the new password is typed, four rule rows are restyled to show which requirements currently
 * hold. setError and removeError share one banner, so the order of calls in validateFields decides
 * which message stays visible.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Profile.ViewModel.ProfileViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents

class ChangePasswordFragment : BaseFragment() {
    /**
     * activityViewModels scopes the ViewModel to the host activity, so it outlives this fragment
     * and errorCode and errorMessage keep whatever values they last held until overwritten.
     */
    private val vm: ProfileViewModel by activityViewModels()
    /**
     * Runs for each Signal the ViewModel emits; when is used as a statement, so Signal kinds not
     * listed here are silently ignored.
     */
    private val signalsHandler = { signal: Signal ->

        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                // The numeric errorCode decides which field the server message is attached to; see
                // errorHandle.
                errorHandle(vm.errorCode)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                // Connection failures skip field highlighting and only show the message as a
                // toast.
                makeToast(vm.errorMessage)
            }
            is Navigate.ToAppSettings -> {
                // Success path: the analytics event is logged only when a user model is present,
                // and navigation happens either way.
                UserManager.userModel?.let {
                    addLogEvent(
                        "android_view_change_password",
                        it.national_id,
                        "correct_save_password"
                    )
                }
                navigate()
            }
        }
    }

    /**
     * The app bar back arrow pops one destination without saving anything.
     */
    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This belongs here rather than in onCreateView because the handler and setBtnListeners
        // look up views with requireView(), which throws until onCreateView has returned a view.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        setBtnListeners()
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
        UserManager.userModel?.let {
            addLogEvent(
                "android_view_change_password",
                it.national_id,
                "view_change_password"
            )
        }
    }


    /**
     * Shows the success toast first, then pops back to the previous destination.
     */
    private fun navigate() {
        makeToast(getString(R.string.success_update))
        Navigation.findNavController(requireView()).navigateUp()
    }


    private fun setBtnListeners() {
        requireView().findViewById<AppBarView>(R.id.app_bar_change_password)
            .setTitleString(getString(R.string.change_password_title))
        requireView().findViewById<AppBarView>(R.id.app_bar_change_password)
            .useBackButton(true, backButtonCallBackFunction)
        requireView().findViewById<AppCompatButton>(R.id.save_btn_change_password)
            .setOnClickListener {
                // The ViewModel is called only when every local check passes; both values are
                // trimmed, so leading or trailing spaces are never sent.
                if (validateFields())
                    vm.changePassword(
                        requireContext(),
                        requireView().findViewById<AppCompatEditText>(
                            R.id.current_password_change_password
                        ).text.toString().trim(),
                        requireView().findViewById<AppCompatEditText>(
                            R.id.new_password_change_password
                        ).text.toString().trim()
                    )
            }



        // Every change to the new-password text re-evaluates all four rules against the whole
        // current text, so deleting characters can turn a met rule back to unmet.
        requireView().findViewById<AppCompatEditText>(
            R.id.new_password_change_password
        ).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                checkUpperCaseLetter(s.toString())
                checkLowerCaseLetter(s.toString())
                checkOneDigit(s.toString())
                checkLength(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    //////////////////////////////////////// Regex Checking ///////////////////////////////

    private fun checkLength(s: String) {
        // A met rule gets the regex_matche_correct icon and field_title color; an unmet one gets
        // the regex_match icon and grayish color. The other three check methods follow the same
        // pattern.
        if (isEightChar(s)) {
            requireView().findViewById<TextView>(R.id.char_role).setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct)
                ,
                null, null, null
            )
            requireView().findViewById<TextView>(R.id.char_role)
                .setTextColor(requireContext().getColor(R.color.field_title))
        } else {
            requireView().findViewById<TextView>(R.id.char_role)
                .setTextColor(requireContext().getColor(R.color.grayish))
            requireView().findViewById<TextView>(R.id.char_role).setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match)
                ,
                null, null, null
            )
        }
    }


    private fun checkOneDigit(s: String) {
        if (containOneDigit(s)) {
            // Unlike checkLength, this uses setCompoundDrawablesRelative, which draws the icon
            // only within bounds already set on the drawable.
            requireView().findViewById<TextView>(R.id.num_role).setCompoundDrawablesRelative(
                AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct)
                ,
                null, null, null
            )
            requireView().findViewById<TextView>(R.id.num_role)
                .setTextColor(requireContext().getColor(R.color.field_title))
        } else {
            requireView().findViewById<TextView>(R.id.num_role)
                .setTextColor(requireContext().getColor(R.color.grayish))
            requireView().findViewById<TextView>(R.id.num_role).setCompoundDrawablesRelative(
                AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match)
                ,
                null, null, null
            )
        }
    }


    private fun checkLowerCaseLetter(s: String) {
        if (containLowerCase(s)) {
            requireView().findViewById<TextView>(R.id.lowercase_role).setCompoundDrawablesRelative(
                AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct)
                ,
                null, null, null
            )
            requireView().findViewById<TextView>(R.id.lowercase_role)
                .setTextColor(requireContext().getColor(R.color.field_title))
        } else {
            requireView().findViewById<TextView>(R.id.lowercase_role)
                .setTextColor(requireContext().getColor(R.color.grayish))
            requireView().findViewById<TextView>(R.id.lowercase_role)
                .setCompoundDrawablesRelative(
                    AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match)
                    ,
                    null, null, null
                )
        }
    }

    private fun checkUpperCaseLetter(s: String) {
        if (containUpperCase(s)) {
            requireView().findViewById<TextView>(R.id.uppercase_role).setCompoundDrawablesRelative(
                AppCompatResources.getDrawable(requireContext(), R.drawable.regex_matche_correct)
                ,
                null, null, null
            )

            requireView().findViewById<TextView>(R.id.uppercase_role)
                .setTextColor(requireContext().getColor(R.color.field_title))
        } else {
            requireView().findViewById<TextView>(R.id.uppercase_role)
                .setTextColor(requireContext().getColor(R.color.grayish))
            requireView().findViewById<TextView>(R.id.uppercase_role)
                .setCompoundDrawablesRelative(
                    AppCompatResources.getDrawable(requireContext(), R.drawable.regex_match)
                    ,
                    null, null, null
                )
        }
    }


    //////////////////////////////////////// Validation ///////////////////////////////

    private fun validateFields(): Boolean {
        // isPass turns false on any failed check. isRegex and isMatch record errors so they can be
        // shown again after later removeError calls hide the shared banner.
        var isPass = true
        var isRegex = false
        var isMatch = false
        // Emptiness is tested on the untrimmed text, so a field holding only "  " passes this
        // check even though its trimmed value is empty.
        if (requireView().findViewById<AppCompatEditText>(R.id.current_password_change_password).text.toString().isEmpty()) {
            setError(
                requireView().findViewById(R.id.current_password_change_password),
                getString(R.string.fill_all_error)

            )
            isPass = false
        } else
            removeError(requireView().findViewById(R.id.current_password_change_password))

        if (requireView().findViewById<AppCompatEditText>(R.id.new_password_change_password).text.toString().isEmpty()) {
            setError(
                requireView().findViewById(R.id.new_password_change_password),
                getString(R.string.fill_all_error)

            )
            isPass = false
        } else if (!isValidPassword(requireView().findViewById<AppCompatEditText>(R.id.new_password_change_password).text.toString().trim())) {
            setError(
                requireView().findViewById(R.id.new_password_change_password),
                getString(R.string.password_error)

            )
            isRegex = true
            isPass = false
        } else {
            removeError(requireView().findViewById<AppCompatEditText>(R.id.new_password_change_password))

        }
        if (requireView().findViewById<AppCompatEditText>(R.id.confirm_new_password_change_password).text.toString().isEmpty()) {
            setError(
                requireView().findViewById(R.id.confirm_new_password_change_password),
                getString(R.string.fill_all_error)

            )
            isPass = false
        } else {
            removeError(requireView().findViewById<AppCompatEditText>(R.id.confirm_new_password_change_password))

        }
        // Passwords are compared only when both fields are filled. For example, new "Abc12345"
        // against confirm "Abc1234" sets isMatch, while an empty confirm field reports only the
        // fill-all error.
        if (requireView().findViewById<AppCompatEditText>(R.id.new_password_change_password).text.toString().isNotEmpty() &&
            requireView().findViewById<AppCompatEditText>(R.id.confirm_new_password_change_password).text.toString().isNotEmpty()){
            if (requireView().findViewById<AppCompatEditText>(R.id.new_password_change_password).text.toString().trim() !=
                requireView().findViewById<AppCompatEditText>(R.id.confirm_new_password_change_password).text.toString().trim()
            ){
                isMatch = true
                isPass = false

            }else{
                // Matching passwords reset both fields' backgrounds and hide the shared banner,
                // even if an earlier check had shown it.
                removeError(requireView().findViewById<AppCompatEditText>(R.id.new_password_change_password)
                )
                removeError(requireView().findViewById<AppCompatEditText>(R.id.confirm_new_password_change_password)
                )
            }
        }

        // Re-apply the format error, which the match check above may have cleared
        if (isRegex) setError(
            requireView().findViewById(R.id.new_password_change_password),
            getString(R.string.password_error)

        )
        // This runs after the format error is set, so when both apply, the banner ends up showing
        // the mismatch message and both new and confirm fields get the error background.
        if (isMatch){
            setError(
                requireView().findViewById(R.id.new_password_change_password),
                getString(R.string.password_not_mantching)

            )

            setError(
                requireView().findViewById(R.id.confirm_new_password_change_password),
                getString(R.string.password_not_mantching)

            )
        }


        // Reports only pass or fail; the messages have already been shown through setError.
        return isPass
    }


    /**
     * Code 1 marks the current-password layout, code 2 the new-password layout, and any other code
     * falls back to a toast. Here the error background goes on the TextInputLayout container
     * rather than on the edit text.
     */
    private fun errorHandle(code: Int) {
        if (code == 1) {
            setError(
                requireView().findViewById<TextInputLayout>(R.id.current_password_layout_change_password),
                vm.errorMessage
            )
        }
        else if(code == 2)
        {
            setError(
                requireView().findViewById<TextInputLayout>(R.id.new_password_layout_change_password),
                vm.errorMessage
            )
        }
        else makeToast(vm.errorMessage)
    }


    /**
     * There is one banner for all fields, so each call replaces the previous message. An error
     * event is logged on every call, so a single failed validation can log several events.
     */
    private fun setError(view: View?, msg: String) {
        requireView().findViewById<LinearLayout>(R.id.wrong_password_layout_change_password)
            .visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.wrong_credentials_change_password)
            .text = msg
        view?.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.edit_text_error_input
        )
        UserManager.userModel?.let {
            addLogEvent(
                "android_view_change_password",
                it.national_id,
                "error_in_saving_password"
            )
        }
    }

    /**
     * Hides the shared banner for every field, not just for view, and restores view's normal
     * background when view is non-null.
     */
    private fun removeError(view: View?) {
        requireView().findViewById<LinearLayout>(R.id.wrong_password_layout_change_password)
            .visibility = View.GONE
        view?.background = ContextCompat.getDrawable(
            requireContext(), R.drawable.edit_text_input_toggle
        )
    }
}
