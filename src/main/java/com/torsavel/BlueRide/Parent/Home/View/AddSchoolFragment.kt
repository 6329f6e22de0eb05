/*
 * Lets a parent join a school by entering its code, and follows the join through signals from the
 * activity-scoped HomeViewModel. onViewCreated sets the app bar title, registers the signal
 * handler with the view model, hides the bottom navigation and then wires the buttons. The add
 * button checks the code field locally and calls joinSchool only when the field is not empty. The
 * view model then answers with loading, navigation or error signals, which this screen turns into
 * a spinner, a move to the add-student screen or a toast.
 */
package com.torsavel.BlueRide.Parent.Home.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Home.ViewModel.HomeViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

class AddSchoolFragment : BaseFragment() {
    /**
     * Obtained from the activity, so this HomeViewModel instance is shared with other fragments of
     * the same activity.
     */
    private val vm: HomeViewModel by activityViewModels()

    /**
     * Given to the app bar's back button; it pops this screen off the navigation stack.
     */
    private val backButtonCallBack: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_add_school, container, false
        )
    }

    /**
     * Declared as a property so that it already exists when onViewCreated hands it to
     * signalsReceiver. Both error signals show the same vm.errorMessage, so the view model must
     * set it before sending them; any other signal is ignored.
     */
    private val signalsHandler = { signal: Signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }

            is StopLoading -> {
                hideLoadingIndicator()
            }

            is Navigate.ToAddStudent -> Navigation.findNavController(requireView()).navigate(R.id.action_addSchool_to_addStudent)

            is SomethingWentWrong.ErrorMessage -> {
                makeToast(vm.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                makeToast(vm.errorMessage)
            }
            else -> {

            }
        }
    }

    /**
     * Initialize screen
     * set up layout button clicks and behaviour
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppBarView>(R.id.app_bar_home_add_school)!!.setTitle(R.string.add_school_title)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
        setBtnListeners(view)
    }


    /**
     * Looks up views through requireView(), which works only while this fragment's view exists.
     */
    private fun setBtnListeners(view: View) {
        requireView().findViewById<AppBarView>(R.id.app_bar_home_add_school)
            .useBackButton(true, backButtonCallBack)

        requireView().findViewById<AppCompatButton>(R.id.add_school_btn_add_school)
            .setOnClickListener {
                // Only an empty string fails this check: a code made of spaces passes and is sent
                // as typed, because the text is not trimmed.
                if (requireView().findViewById<AppCompatEditText>(R.id.school_code_add_school).text.toString().isEmpty()) {
                    requireView().findViewById<AppCompatEditText>(R.id.school_code_add_school).error =
                        getString(R.string.empty_field)
                    requireView().findViewById<AppCompatEditText>(R.id.school_code_add_school)
                        .background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.edit_text_error_input
                    )
                } else {
                    // Setting the normal background first clears the error style left by an
                    // earlier empty submit.
                    requireView().findViewById<AppCompatEditText>(R.id.school_code_add_school).background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.edit_text_input_toggle
                    )
                    // Nothing is returned here; the result arrives later as a signal handled by
                    // signalsHandler.
                    vm.joinSchool(
                        requireContext(),
                        requireView().findViewById<AppCompatEditText>(R.id.school_code_add_school).text.toString()
                    )
                }
            }
    }
}
