/*
 * Takes an ID number, checks that it is not empty and asks AuthenticationVM to look up the user.
 * Results come back only as Signal objects, which signalsHandler routes to the UI. A
 * Navigate.ToChooseResetOptions signal clears any error and opens the choose-option destination.
 * Failure signals re-enable the button and show either an inline error or a toast.
 */
package com.torsavel.BlueRide.Authentication.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.torsavel.BlueRide.Authentication.ViewModel.AuthenticationVM
import com.torsavel.BlueRide.Authentication.ViewModel.BaseVerifyVM
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import kotlinx.android.synthetic.main.fragment_matching_id.view.*

class MatchingIdFragment : BaseFragment() {

    private val vm by viewModels<AuthenticationVM>()
    // Both failure kinds read the code and message from BaseVerifyVM's class-level fields, not
    // from the signal, so they show whatever was last stored there.
    private val signalsHandler = { signal: Signal ->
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
            is Navigate.ToChooseResetOptions -> navigateToChooseResetOptions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_matching_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        // Enabled on every view creation, so a button left disabled by an earlier lookup is usable
        // again.
        this.view!!.continue_btn_matching_id.isEnabled = true

        setBtnListeners()

    }

    private fun setBtnListeners() {
        view!!.continue_btn_matching_id.setOnClickListener {
            // When validation fails no lookup starts, and the button stays enabled.
            if (validateField())
                matchId()
        }
        view!!.cancel_btn.setOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }
    }

    private fun navigateToChooseResetOptions() {
        removeError(view!!.id_number_matching_id)
        view!!.wrong_credentials_matching_id.visibility = View.GONE
        Navigation.findNavController(requireView())
            .navigate(R.id.action_to_choose_option)
        // The button is re-enabled after navigating, so it works again if the user returns to this
        // screen.
        view!!.continue_btn_matching_id.isEnabled = true
    }

    private fun errorHandle(errorCode: Int, errorMessage: String?) {


        view!!.continue_btn_matching_id.isEnabled = true


        // Code 3 marks the field itself as wrong. setError adds the error background and the
        // empty-field text, and the server message then replaces that text. Any other code shows
        // only a toast.
        if (errorCode == 3) {
            setError(view!!.id_number_matching_id)
            view!!.wrong_credentials_matching_id.text = errorMessage
        } else {
            makeToast(errorMessage)
        }


    }

    private fun matchId() {
        view!!.wrong_credentials_matching_id.visibility = View.GONE
        // Stays disabled until a signal handler re-enables it, so repeated taps cannot start
        // overlapping lookups.
        view!!.continue_btn_matching_id.isEnabled =false
        vm.getUserInfo(requireContext(),view!!.id_number_matching_id.text.toString())
    }

    private fun validateField(): Boolean {
        var isValid = true
        // Only an empty string fails. Input such as " " passes and is sent as typed.
        if (view!!.id_number_matching_id.text.toString().isEmpty()) {
            isValid = false
            setError(view!!.id_number_matching_id)
            view!!.id_number_matching_id.error = getString(R.string.empty_field)
        } else {
            removeError(view!!.id_number_matching_id)
        }
        return isValid
    }

    // The parameter shadows the fragment's view property. The label is therefore reached through
    // this.view, and the parameter is the field whose background changes.
    private fun setError(view: View?) {
        this.view!!.wrong_credentials_matching_id.visibility = View.VISIBLE
        this.view!!.wrong_credentials_matching_id.setText(R.string.empty_field)
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
    }

    private fun removeError(view: View?) {
        this.view!!.wrong_credentials_matching_id.visibility = View.GONE
        view?.background = ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_input_toggle)
    }

}
