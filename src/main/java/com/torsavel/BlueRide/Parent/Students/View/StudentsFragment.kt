/*
 * Shows a parent's schools with their students, plus a section of outgoing requests, and moves on
 * to the add, verify and profile screens. On view creation it wires view-model signals to the
 * loading and error UI, asks the view model to start its calls, and observes three LiveData
 * streams. These streams fill the two RecyclerViews and toggle the empty-state text and the
 * requests section. The school list received is kept so the add button can forward it. The adapter
 * calls back through onEvent and onEventVerify, and both view models are cleared when the view is
 * destroyed.
 */
package com.torsavel.BlueRide.Parent.Students.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Students.Adapter.OutgoingRequestAdapter
import com.torsavel.BlueRide.Parent.Students.Adapter.SchoolsAndStudentsAdapter
import com.torsavel.BlueRide.Parent.Students.ViewModel.AddEditStudentVM
import com.torsavel.BlueRide.Parent.Students.ViewModel.StudentsVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference

class StudentsFragment : BaseFragment(), SchoolsAndStudentsAdapter.EventListener {

    /**
     * Scoped to this fragment, while vmAddEditStudent below is shared with the host activity, so
     * other screens of that activity see its school selection.
     */
    private val vm: StudentsVM by viewModels()
    private val vmAddEditStudent: AddEditStudentVM by activityViewModels()
    private var adapter: SchoolsAndStudentsAdapter? = null
    /**
     * Null until the first non-empty school list arrives; an empty list later leaves the previous
     * value in place. It is passed as "schools" to the add screen.
     */
    var schoolModels: ArrayList<SchoolModel>? = null
    private lateinit var outgoingRequestAdapter: OutgoingRequestAdapter

    /**
     * Both error kinds show vm.errorMessage as a toast; any other signal type is ignored.
     */
    private val signalsHandler: (signal: Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage -> errorHandle(vm.errorCode, vm.errorMessage)
            is SomethingWentWrong.ConnectionFailure -> errorHandle(vm.errorCode, vm.errorMessage)
            else -> Unit
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_students, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        setupBottomNavigation()
        setupHeader()
        // postValue applies the null later on the main thread, unlike the direct value assignment
        // in initializeView.
        vmClearSelection()
        vm.createMultipleApiCall(requireContext())
        setBtnListeners()
        // Observers tied to viewLifecycleOwner only receive values once the view reaches STARTED,
        // after onViewCreated returns, so results that arrive earlier are still delivered.
        subscribeData()
        // Running this after subscribeData is safe for the same reason: the outgoing-request
        // observer cannot fire before this lateinit adapter is set.
        initRecyclerViewOutgoingRequests()
        UserManager.userModel?.let {
            addLogEvent(
                "android_view_parent_students",
                it.national_id,
                "view_student_page"
            )
        }
    }

    private fun vmClearSelection() {
        vmAddEditStudent.schoolModel.postValue(null)

    }

    private fun setupHeader() {
        requireView().findViewById<AppBarView>(R.id.app_bar_students)
                .setTitleString(getString(R.string.students_hint))
    }

    private fun initRecyclerViewOutgoingRequests() {
        outgoingRequestAdapter = OutgoingRequestAdapter()
        requireView().findViewById<RecyclerView>(R.id.rcVw_outgoing_requests).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
            itemAnimator = DefaultItemAnimator()
            adapter = this@StudentsFragment.outgoingRequestAdapter
        }
    }

    /**
     * The host activity must implement UpdateNavigationComponents, or the cast throws.
     */
    private fun setupBottomNavigation() {
        (requireActivity() as UpdateNavigationComponents)
                .enableBottomNav()
        (requireActivity() as UpdateNavigationComponents)
                .setBottomNavigationSelectedItem(id)
    }

    /**
     * errorCode is accepted but only the message is shown.
     */
    private fun errorHandle(errorCode: Int, errorMessage: String
    ) {
        makeToast(errorMessage)
    }

    private fun subscribeData() {
        // Null emissions are skipped; each non-null list builds a new adapter.
        vm.schoolModelsLive.observe(viewLifecycleOwner) { list ->
            list?.let {
                initializeView(it)
            }
        }
        vm.outgoingRequestsLive.observe(viewLifecycleOwner) {
            outgoingRequestAdapter.submitList(it)
            // A null or empty list hides the whole requests layout; otherwise it is shown, after
            // the adapter receives the list.
            if(it.isNullOrEmpty()){
                requireView().findViewById<ConstraintLayout>(R.id.layout_requests).visibility =
                View.GONE
            }
            else{
                requireView().findViewById<ConstraintLayout>(R.id.layout_requests).visibility =
                    View.VISIBLE
            }
        }
        vm.isEmptyStateLive.observe(viewLifecycleOwner) {
            if (it)
                requireView().findViewById<TextView>(R.id.no_students_tv).visibility =
                    View.VISIBLE
            else
                requireView().findViewById<TextView>(R.id.no_students_tv).visibility =
                    View.GONE
        }
    }

    /**
     * For example, two schools: the list is stored, the first school's id is saved as the first
     * user school, and the RecyclerView is shown with a new adapter. Zero schools hide the
     * RecyclerView and clear the shared selection at once.
     */
    private fun initializeView(schoolModels: ArrayList<SchoolModel>) {
        if (schoolModels.isNotEmpty()) {
            this.schoolModels = schoolModels
            UserPreference.saveFirstUserSchool(requireContext(), schoolModels[0].id)
            requireView().findViewById<RecyclerView>(R.id.schools_and_students_rv).visibility =
                    View.VISIBLE
            adapter = SchoolsAndStudentsAdapter(
                    requireContext(), requireView(),
                    schoolModels, this)
            val layoutManager = LinearLayoutManager(requireContext(),
                    LinearLayoutManager.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.schools_and_students_rv)
                    .layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.schools_and_students_rv).itemAnimator =
                    DefaultItemAnimator()
            requireView().findViewById<RecyclerView>(R.id.schools_and_students_rv).adapter = adapter
        } else {
            requireView().findViewById<RecyclerView>(R.id.schools_and_students_rv).visibility =
                    View.GONE
            vmAddEditStudent.schoolModel.value = null
        }
    }

    private fun setBtnListeners() {
        requireView().findViewById<AppCompatButton>(R.id.add_new_student_floating_btn)
                .setOnClickListener {
                    UserManager.userModel?.let {
                        addLogEvent(
                            "android_view_parent_students",
                            it.national_id,
                            "add_student_button"
                        )
                    }
                    // A student_id of -1 marks a new student; "schools" is null if no non-empty
                    // list has arrived yet.
                    val bundle = bundleOf(
                            "schools" to schoolModels,
                            "student_id" to -1
                    )
                    // Any exception from navigate is caught and dropped, so the tap then does
                    // nothing.
                    try {
                        Navigation.findNavController(requireView()).navigate(
                                R.id.action_to_add_edit_student, bundle)
                    } catch (e: Exception) {
                    }
                }
    }

    override fun onEvent(student_id: Int, school_name: String?, pending_type: String?) {
        UserManager.userModel?.let {
            addLogEvent(
                "android_view_parent_students",
                it.national_id,
                "click_on_student"
            )
        }
        val bundle = bundleOf(
                "student_id" to student_id,
                "school_name" to school_name,
                "pending_type" to pending_type
        )
        // For example, a null pending_type opens the profile, "waiting_parent_verification" does
        // nothing, and any other value opens the profile. Unlike the add and verify paths, these
        // navigations are not wrapped in try.
        if (pending_type != null) {
            // Students still waiting for parent verification have no profile to open
            if (pending_type != "waiting_parent_verification") {
                Navigation.findNavController(requireView()).navigate(
                        R.id.action_to_student_profile, bundle)
            }
        }
        else {
            Navigation.findNavController(requireView()).navigate(
                    R.id.action_to_student_profile, bundle)
        }
    }

    override fun onEventVerify(school_id: Int) {
        UserManager.userModel?.let {
            addLogEvent(
                "android_view_parent_students",
                it.national_id,
                "verify_student"
            )
        }
        // Only the school id is forwarded to the verify screen.
        val bundle = bundleOf(
                "school_id" to school_id
        )
        try {
            Navigation.findNavController(requireView()).navigate(
                    R.id.action_to_verify_student, bundle)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vm.clear()
        // Called on the activity-scoped model too, whose state other fragments of the same
        // activity also see.
        vmAddEditStudent.clear()
    }
}
