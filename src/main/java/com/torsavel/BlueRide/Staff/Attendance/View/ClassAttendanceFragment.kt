/*
 * Shows one class's students and their attendance status in a list, backed by an activity-scoped
 * AttendanceViewModel. When the view is created, the fragment routes the view model's signals to a
 * loading indicator or a toast. It then sets the header from the selected class, starts the
 * attendance fetch, installs the button and filter listeners, and finally observes the student
 * list. Each list the view model emits replaces the local copy, switches between the list and the
 * empty-state views, and builds a fresh adapter. The filter chips only pass a status word to the
 * view model, and onResume re-checks the "all" chip.
 */
package com.torsavel.BlueRide.Staff.Attendance.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.decorator.RecyclerViewItemDecoration
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Attendance.Adapters.ClassAttendanceAdapter
import com.torsavel.BlueRide.Staff.Attendance.ViewModel.AttendanceViewModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import java.util.ArrayList

class ClassAttendanceFragment : BaseFragment() {
    /**
     * activityViewModels shares one instance across the activity's fragments, so the selectedClass
     * read here and the data the edit screen uses come from the same object.
     */
    private val vm: AttendanceViewModel by activityViewModels()
    private var className: String? = null
    /**
     * Each observed emission replaces this reference rather than changing it in place, and the
     * adapter built in initRecycler receives it.
     */
    private var students: ArrayList<StudentModel> = arrayListOf()

    private lateinit var classAttendanceAdapter: ClassAttendanceAdapter

    /**
     * Any other Signal subtype falls through the when and is ignored.
     */
    private val signalsHandler: (sig: Signal) -> Unit = { sig ->

        when (sig) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong -> {
                // errorMessage is read when the signal arrives, so it must already be set when
                // SomethingWentWrong is emitted.
                makeToast(vm.errorMessage)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_class__attendance_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        // Registered before getClassData starts the fetch, so the handler is in place for the
        // signals that follow.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        getClassData()

        setBtnListeners()

        subscribeData()
    }

    private fun subscribeData() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and starts
        // again with a new view, such as after navigating back.
        vm.studentsClassLive.observe(viewLifecycleOwner, { newStudents ->
            this.students = newStudents

            initView()
            initRecycler()
        })
    }

    private fun initView() {

        // The count text is set even for an empty list, although the branch below then hides it.
        view?.findViewById<TextView>(R.id.students_count)
            ?.text =
            resources.getString(
                R.string.total_students,
                students.size.toString()
            )

        // For example, a list of 0 students hides the list and the count and shows no_student; any
        // non-empty list reverses all three views.
        if (students.isEmpty()) {

            view?.findViewById<TextView>(R.id.no_student)
                ?.visibility = View.VISIBLE

            view?.findViewById<RecyclerView>(R.id.students_recycler_view_class_attendance)
                ?.visibility = View.GONE


            view?.findViewById<TextView>(R.id.students_count)
                ?.visibility = View.GONE

        } else {

            view?.findViewById<TextView>(R.id.no_student)
                ?.visibility = View.GONE

            view?.findViewById<RecyclerView>(R.id.students_recycler_view_class_attendance)
                ?.visibility = View.VISIBLE


            view?.findViewById<TextView>(R.id.students_count)
                ?.visibility = View.VISIBLE

        }

    }

    private fun initRecycler() {
        val dividerItemDecoration = RecyclerViewItemDecoration(
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        )

        // A new adapter is built for every emission instead of updating the old one, so each
        // filter change redraws the whole list.
        classAttendanceAdapter = ClassAttendanceAdapter(
            requireContext(),
            students
        )

        view?.findViewById<RecyclerView>(R.id.students_recycler_view_class_attendance)
            ?.apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                itemAnimator = DefaultItemAnimator()
                // initRecycler runs again on the same RecyclerView for each emission, and this
                // guard keeps dividers from stacking up.
                if (itemDecorationCount == 0) addItemDecoration(dividerItemDecoration)
                adapter = classAttendanceAdapter
            }
    }

    private fun getClassData() {
        // selectedClass must be set before this screen opens, since its name is read without a
        // check.
        className = vm.selectedClass.name

        view?.findViewById<TextView>(R.id.header_text_class_attendance)
            ?.text = className

        // No result is returned here; the rows come from studentsClassLive, which subscribeData
        // observes.
        vm.getClassAttendance(requireContext())
    }

    private fun setBtnListeners() {
        view?.findViewById<ImageButton>(R.id.edit_btn_class_attendance)
            ?.setOnClickListener {
                Navigation.findNavController(requireView())
                    .navigate(R.id.action_class_attendance_to_edit_attendance)
            }

        view?.findViewById<ImageButton>(R.id.back_btn_class_attendance)
            ?.setOnClickListener {
                Navigation.findNavController(requireView()).navigateUp()
            }

        view?.findViewById<ChipGroup>(R.id.class_attendance_type_cg)
            ?.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.absent_type -> {
                        vm.filterStudentsData("absent")
                    }
                    R.id.present_type -> {
                        vm.filterStudentsData("present")
                    }
                    R.id.late_type -> {
                        vm.filterStudentsData("late")
                    }
                    R.id.all_class_type -> {
                        vm.filterStudentsData("all")
                    }
                    else -> {

                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()

        // This fires the chip listener only if "all" was not already checked, so returning from
        // the edit screen resets the filter to every student.
        view?.findViewById<Chip>(R.id.all_class_type)
            ?.isChecked = true
    }
}
