/*
 * Presents options for the student and route already selected in the activity-scoped BusViewModel:
 * mark the student absent, or open a tracking dialog. When the view is created, it copies both
 * selections, subscribes to the view model's signals, and wires the buttons. Signals drive the
 * activity's progress bar, show error toasts, and on successful attendance show a toast and close
 * the sheet. Before showing it, the host must set selectedStudent and selectedRoute and must
 * implement UpdateNavigationComponents.
 */
package com.torsavel.BlueRide.Parent.Bus.View

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import artifact.signals_bus.SignalsReceiver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Parent.Bus.Model.RouteModel
import com.torsavel.BlueRide.Parent.Bus.ViewModels.BusViewModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

/**
 * The callback receives the dialog on every dismissal and defaults to doing nothing.
 */
class OptionBottomSheetFragment(
        private val dismissCallback: (DialogInterface) -> Unit = {}
) : BottomSheetDialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }
    private val vm by activityViewModels<BusViewModel>()
    private var studentModel = StudentModel()
    private var routeModel = RouteModel()
    // The id list passed to setStudentAttendance; each tap on either absent control appends the
    // current student's id.
    private val singleId = arrayListOf<Int>()
    // The action sent with every attendance request from this sheet.
    private val action = "bus_absent"
    lateinit var signalsReceiver: SignalsReceiver<Signal>

    // Both error signals read the code and message from the view model, so those fields must be
    // filled before the signal arrives; signal types not listed are ignored.
    private val signalsHandler = { signal: Signal ->
        when (signal) {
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
            is Navigate.OnSuccessSetStudentAttendance -> {
                onSuccessSetStudentAttendance()
            }
            else -> {
                //ignore
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.option_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle ties signal handling to the current view rather than to
        // the fragment, and each new view gets a fresh receiver.
        signalsReceiver = SignalsReceiver(viewLifecycleOwner)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        // The non-null assertions throw if the host did not set a student and route before showing
        // the sheet.
        studentModel = vm.selectedStudent!!
        routeModel = vm.selectedRoute!!
        this.view!!.findViewById<TextView>(R.id.student_name_option_bottom_sheet).text =
                studentModel.name
        initView()
        btnListeners()
    }

    // disable the absent option once the trip has timeline entries
    private fun initView() {
        val studentTimeLine = studentModel.tripTimeLine
        // A non-empty timeline fades the label and disables both the label and the button, so
        // neither can send an absence.
        if (studentTimeLine.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.absent_text_btn_option_bottom_sheet)
                    .setTextColor(Color.parseColor("#32000000"))
            view!!.findViewById<TextView>(R.id.absent_text_btn_option_bottom_sheet).isEnabled = false
            view!!.findViewById<ImageButton>(R.id.absent_btn_option_bottom_sheet).isEnabled = false
        }
    }

    private fun btnListeners() {
        // The button and its label send the same request, using the route id, the id list and the
        // action.
        view!!.findViewById<ImageButton>(R.id.absent_btn_option_bottom_sheet).setOnClickListener {
            singleId.add(studentModel.id)
            vm.setStudentAttendance(requireContext(), routeModel.id, singleId, action)
        }

        view!!.findViewById<TextView>(R.id.absent_text_btn_option_bottom_sheet).setOnClickListener {
            singleId.add(studentModel.id)
            vm.setStudentAttendance(requireContext(), routeModel.id, singleId, action)
        }

        // Tapping either the track button or its label opens the same dialog.
        view!!.findViewById<ImageButton>(R.id.track_btn_option_bottom_sheet).setOnClickListener {
            showDialog()
        }

        view!!.findViewById<TextView>(R.id.track_text_btn_option_bottom_sheet).setOnClickListener {
            showDialog()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Super's dismissal handling runs first, then the callback.
        dismissCallback.invoke(dialog)
    }

    private fun onSuccessSetStudentAttendance() {
        makeToast(getString(R.string.bottom_sheet_absent_option))
        // The toast is shown before dismissing; the absent controls are then disabled and
        // recoloured.
        dismiss()
        view!!.findViewById<ImageButton>(R.id.absent_btn_option_bottom_sheet).isEnabled = false
        view!!.findViewById<TextView>(R.id.absent_text_btn_option_bottom_sheet).isEnabled = false
        view!!.findViewById<TextView>(R.id.absent_text_btn_option_bottom_sheet)
                .setTextColor(Color.parseColor("#80000000"))

    }

    // Only the message reaches the user; errorCode is not used here.
    private fun errorHandle(errorCode: Int, errorMessage: String) {
        makeToast(errorMessage)
    }

    private fun makeToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    // The cast throws a ClassCastException if the hosting activity does not implement
    // UpdateNavigationComponents.
    private fun showLoadingIndicator() {
        (requireActivity() as UpdateNavigationComponents).showProgressBar()
    }

    private fun hideLoadingIndicator() {
        (requireActivity() as UpdateNavigationComponents).hideProgressBar()
    }

    // show track student dialog
    private fun showDialog() {
        val newFragment: DialogFragment = TrackStudentDialogFragment()
        // Writes this sheet's student back into the shared view model before the tracking dialog
        // is created on screen.
        vm.selectedStudent = studentModel
        // The activity's fragment manager is used, not this fragment's child manager, so the
        // tracking dialog is not owned by this sheet.
        val fragmentManager = requireActivity().supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.add(newFragment, newFragment.tag)
        newFragment.show(fragmentManager, newFragment.tag)
    }
}
