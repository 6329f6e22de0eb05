/*
 * Lets a parent verify a student by entering an ID number, sending it with the school ID from the
 * arguments to VerifyStudentVM. The view model answers only through signals: loading signals
 * toggle the indicator, and error signals are routed to errorHandle. A success signal opens a
 * full-screen modal whose close button leaves the screen. Bottom navigation is disabled for as
 * long as this view is set up.
 */
package com.torsavel.BlueRide.Parent.Students.View

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Students.ViewModel.VerifyStudentVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import android.widget.ImageView
import android.widget.TextView

class VerifyStudentFragment : BaseFragment() {

    /**
     * Scoped to this fragment; errorHandle reads its errorCode and errorMessage fields when an
     * error signal arrives.
     */
    private val vm: VerifyStudentVM by viewModels()

    private var modalCloseBtn: ImageView? = null
    private var modalStudentVerifiedText: TextView? = null

    private var studentVerifiedDialog: Dialog? = null
    /**
     * Stays -1 when the fragment has no arguments, and is passed to verifyStudent as is.
     */
    private var schoolID = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verify_student, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Wires the view model's signals to signalsHandler, the only route by which verify results
        // reach the UI.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        // Built once per view, so repeated success signals reuse the same dialog.
        studentVerifiedDialog = Dialog(requireContext())
        if (arguments != null) {
            // If the bundle exists but has no "school_id" key, Bundle.getInt returns 0 rather than
            // keeping -1.
            schoolID = requireArguments().getInt("school_id")

        }
        setBtnListeners()
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

    }

    /**
     * Both failure kinds take the code and message stored on the view model, not anything carried
     * by the signal.
     */
    private val signalsHandler : (Signal) -> Unit = {

        when (it) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }
            is Navigate.ToVerifyStudentDialog -> {
                showModal()
            }
        }
    }

    private val  backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    /**
     * Code 1 shows the message inline on the ID field with the error background; any other code,
     * such as 0 or 500, becomes a toast.
     */
    private fun errorHandle(errorCode: Int, errorMessage: String) {
        when (errorCode) {
            1 -> {
                requireView().apply {
                    findViewById<TextInputEditText>(R.id.student_id_number_home_verify_student)?.error =
                        errorMessage
                    findViewById<TextInputEditText>(R.id.student_id_number_home_verify_student)?.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
                }

            }
            else -> {
                makeToast(errorMessage)
            }
        }
    }

    /**
     * Called from onViewCreated, where view is already the layout returned by onCreateView.
     */
    private fun setBtnListeners() {
        view?.apply {
            this.findViewById<AppBarView>(R.id.appBar_verify_student)
                .setTitleString(getString(R.string.verify_students))
            findViewById<AppBarView>(R.id.appBar_verify_student).useBackButton(true, backButtonCallBackFunction)
            findViewById<AppCompatButton>(R.id.verify_student_btn_verify_student_fragment).setOnClickListener {
                val studentIdText = findViewById<TextInputEditText>(R.id.student_id_number_home_verify_student)

                // Only a truly empty field is rejected, so whitespace such as " " is still sent.
                if (studentIdText.text.toString().isEmpty()) {
                    studentIdText.error = getString(R.string.empty_field)
                    studentIdText.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
                } else {
                    // Restores the normal background before sending, so a field marked by an
                    // earlier error looks normal again.
                    studentIdText.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_input_toggle)
                    vm.verifyStudent(requireContext(), studentIdText.text.toString(), schoolID)
                }
            }
        }
    }

    private fun showModal() {
        // Content is set again on each call, so the title and close button are looked up again
        // afterwards.
        studentVerifiedDialog?.setContentView(R.layout.success_modal)
        val window = studentVerifiedDialog?.window
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        window?.setGravity(Gravity.CENTER)
        // With cancel off, back press and outside touches are ignored, so the close button is the
        // only way out.
        studentVerifiedDialog!!.setCancelable(false)

        modalStudentVerifiedText = studentVerifiedDialog?.findViewById(R.id.main_title_success_modal)
        modalCloseBtn = studentVerifiedDialog?.findViewById(R.id.close_btn_success_modal)

        modalStudentVerifiedText?.text = getString(R.string.student_verified_title)

        modalCloseBtn?.setOnClickListener {
            studentVerifiedDialog?.dismiss()
            // Closing leaves this screen the same way the app bar back button does.
            Navigation.findNavController(requireView()).navigateUp()
        }
        // A transparent window background lets only the layout's own drawing show across the
        // full-screen window.
        studentVerifiedDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        studentVerifiedDialog?.show()
    }
}
