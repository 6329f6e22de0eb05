/*
 * Shows one student's attendance report. The student ID from the fragment arguments goes to
 * AttendanceReportVM, and the report comes back through attendanceReportLive. initView then fills
 * the present, absent and late counts and the detail list. Signals from the view model show or
 * hide the loading indicator, and both error kinds show a toast with the view model's message. The
 * bottom navigation is disabled while this screen is open, and the app bar's back button navigates
 * up.
 */
package com.torsavel.BlueRide.Parent.Students.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Students.Adapter.AttendanceReportAdapter
import com.torsavel.BlueRide.Parent.Students.Model.AttendanceReport
import com.torsavel.BlueRide.Parent.Students.ViewModel.AttendanceReportVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

/**
 * studentID keeps its default of 0 when the fragment has no arguments, and in that case no report
 * is requested. adapter is replaced on every report the live data delivers.
 */
class AttendanceReportFragment: BaseFragment() {

    /** ------------------------------------------------------------------------------------------------
     * Section: Properties.
     * **/

    // View Model.
    private val vm: AttendanceReportVM by viewModels()

    // Student ID.
    var studentID: Int = 0

    // Attendance Report Adapter.
    var adapter: AttendanceReportAdapter? = null

    /** ------------------------------------------------------------------------------------------------
     * Section: Base Fragment Functions Implementation.
     * **/

    // Signals Handler.
    private val signalsHandler: (Signal) -> Unit = {
        when (it) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage -> errorHandle(vm.errorCode, vm.errorMessage)
            is SomethingWentWrong.ConnectionFailure -> errorHandle(vm.errorCode, vm.errorMessage)
            else -> {}
        }
    }

    // Back Button Call Back Function.
    private val backButtonCallBackFunction: () -> Unit = {
        // Go To Previous Screen.
        Navigation.findNavController(requireView()).navigateUp()
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: On Create View.
     * **/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_attendance_report, container, false)
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: On View Created.
     * **/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The signals receiver is set up before getAttendanceReport is called, so the handler is
        // in place before the request starts. Each loading and error signal it sends reaches
        // signalsHandler.
        super.onViewCreated(view, savedInstanceState)

        // Initialize Signals Receiver.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        // Get Fragment Arguments.
        if (arguments != null) {
            // Get Student ID.
            studentID = requireArguments().getInt("student_id")

            // Bundle.getInt returns 0 when the "student_id" key is absent, so a bundle without the
            // key still triggers a request with ID 0. subscribeData registers its observer after
            // this call. That order still works, because LiveData gives a new observer the latest
            // value it holds.
            vm.getAttendanceReport(requireContext(), studentID)
        }

        // Set Listeners Attachments.
        btnListeners()

        // Subscribe Data.
        subscribeData()

        // Disable The Bottom Navigation.
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: LiveData Subscription Function.
     * **/

    // Live Data Subscriber.
    private fun subscribeData() {
        // Attendance Report Live Data Subscriber.
        vm.attendanceReportLive.observe(viewLifecycleOwner) {
            // Set Data To View.
            initView(it)
        }
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: Handle Functions.
     * **/

    // Error Handler Function.
    private fun errorHandle(errorCode: Int, errorMessage: String) {
        // Toast Error Message.
        makeToast(errorMessage)
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: Set Listeners Attachments Function.
     * **/

    private fun btnListeners() {
        // Set Title To Label.
        requireView().findViewById<AppBarView>(R.id.app_bar_attendance_report).setTitleString(getString(R.string.attendance_report))

        // Trigger On Back Button Clicked.
        requireView().findViewById<AppBarView>(R.id.app_bar_attendance_report).useBackButton(true, backButtonCallBackFunction)
    }

    /** ------------------------------------------------------------------------------------------------
     * Section: Data Initializing.
     * **/

    private fun initView(attendanceReport: AttendanceReport) {
        // Set Present Days.
        requireView().findViewById<TextView>(R.id.present_days_report).text = resources.getString(R.string.present_days_report, attendanceReport.total_present.toString())

        // Set Absent Days.
        requireView().findViewById<TextView>(R.id.absent_days_report).text = getString(R.string.absent_days_report, attendanceReport.total_absent.toString())

        // Set Late Days.
        requireView().findViewById<TextView>(R.id.late_days_report).text = getString(R.string.late_days_report, attendanceReport.total_late.toString())

        // Create Adapter.
        adapter = if (attendanceReport.attendanceReport.isNullOrEmpty()) AttendanceReportAdapter(requireContext(), requireView(), ArrayList())
        else AttendanceReportAdapter(requireContext(), requireView(), attendanceReport.attendanceReport!!)

        // Set Adapter To The RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.attendance_details_rv).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A null or empty detail list was already swapped for an empty ArrayList above. In that
        // case the RecyclerView renders no rows, while the three summary counts still show the
        // report's totals. The layout manager and animator are set again on each emission, since
        // initView runs for every report.
        requireView().findViewById<RecyclerView>(R.id.attendance_details_rv).itemAnimator = DefaultItemAnimator()
        // Assigning the new adapter replaces the one from any earlier emission, so the list always
        // matches the latest report.
        requireView().findViewById<RecyclerView>(R.id.attendance_details_rv).adapter = adapter
    }
}
