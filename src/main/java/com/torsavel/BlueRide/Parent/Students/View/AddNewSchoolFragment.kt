/*
 * Lets a parent join a school by entering a school code, using the add/edit student view model
 * shared with the hosting activity. The add button checks the field and calls joinSchool. The view
 * model then sends signals, which the handler turns into a loading indicator, a toast or a return
 * to the previous screen. When a school has been joined, it is added to the shared school list if
 * it is missing and selected before navigating up.
 */
package com.torsavel.BlueRide.Parent.Students.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Students.ViewModel.AddEditStudentVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

class AddNewSchoolFragment : BaseFragment() {

    /**
     * Activity-scoped, so the add/edit student screen reads the same instance and sees the school
     * selected here after navigateUp.
     */
    private val vmAddStudent: AddEditStudentVM by activityViewModels()

    /**
     * Signal types not matched here fall through the when and are ignored.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                // Both error kinds show the message stored on the view model; the error code is
                // passed but not used.
                errorHandle(vmAddStudent.errorCode, vmAddStudent.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(vmAddStudent.errorCode, vmAddStudent.errorMessage)
            }
            is Navigate.ToAddEditStudent -> {
                navigateToAddEditStudent()
            }
        }
    }

    private fun errorHandle(errorCode: Int, errorMessage: String) {
        makeToast(errorMessage)
    }

    private fun navigateToAddEditStudent() {
        // If joinedSchool is null, nothing is selected but the screen still navigates up.
        vmAddStudent.joinedSchool?.let { group ->
            if (!vmAddStudent.allSchools.contains(group)) {
                vmAddStudent.allSchools.add(group)
            }

            vmAddStudent.schoolModel.value = group
        }
        Navigation.findNavController(requireView()).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_new_school, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Connects this fragment's handler to the view model's signal stream.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vmAddStudent)
        (requireActivity() as UpdateNavigationComponents?)!!.disableBottomNav()
        setBtnListeners()
    }

    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    private fun setBtnListeners() {
        // view!! is non-null here only because this runs from onViewCreated.
        view!!.findViewById<AppBarView>(R.id.app_bar_add_new_school).setTitleString(getString(R.string.add_school_title))
        view!!.findViewById<AppBarView>(R.id.app_bar_add_new_school).useBackButton(true, backButtonCallBackFunction)
        view!!.findViewById<AppCompatButton>(R.id.add_school_btn_add_new_school)!!.setOnClickListener {
            val field = view!!.findViewById<TextInputEditText>(R.id.school_code_add_new_school)
            val text = field.text.toString()
            // Only an empty field is rejected; whitespace-only text is passed to joinSchool.
            if (text.isEmpty()) {
                field.error = getString(R.string.empty_field)
                field.background = ContextCompat.getDrawable(
                    (requireContext()), R.drawable.edit_text_error_input
                )
            } else {
                // Restores the normal background after an earlier error.
                field.background = ContextCompat.getDrawable(
                    (requireContext()), R.drawable.edit_text_input_toggle
                )
                vmAddStudent.joinSchool(requireContext(), text)
            }
        }
    }
}
