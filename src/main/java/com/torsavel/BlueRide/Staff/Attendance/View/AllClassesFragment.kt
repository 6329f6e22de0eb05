/*
 * Lists the teacher's classes using an AttendanceViewModel shared across the activity. The
 * fragment requests the classes when its view is created, then rebuilds the list whenever
 * allClassesLive emits a new value. Selecting a class stores it in vm.selectedClass and starts
 * loading its attendance. The fragment then goes to the edit screen when no attendance is recorded
 * yet, and to the attendance screen otherwise. Load and error signals from the view model control
 * the loading indicator and toasts.
 */
package com.torsavel.BlueRide.Staff.Attendance.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Attendance.Adapters.ClassesAdapter
import com.torsavel.BlueRide.Staff.Attendance.ViewModel.AttendanceViewModel
import com.torsavel.BlueRide.Staff.Model.ClassModel
import com.torsavel.BlueRide.UpdateNavigationComponents

class AllClassesFragment : BaseFragment() {

    /**
     * Because the view model is scoped to the activity, selectedClass and the attendance loaded
     * here stay available to the screens this fragment navigates to.
     */
    private val vm: AttendanceViewModel by activityViewModels()
    /**
     * Each emission replaces this list, and selectionCallBack indexes into it, so it must stay the
     * same list the adapter was built from.
     */
    var classes = arrayListOf<ClassModel>()
    private var classesRecyclerViewAdapter: ClassesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_classes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Signals from vm are routed to signalsHandler, and this is set up before
        // getTeacherClasses is called.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)

        vm.getTeacherClasses(requireContext())

        (requireActivity() as UpdateNavigationComponents).enableBottomNav()
        setBtnListeners()
        subscribeData()
    }

    private fun subscribeData(){
        // The observer is tied to the view's lifecycle, and each new list redraws the whole
        // screen.
        vm.allClassesLive.observe(viewLifecycleOwner){
            classes = it
            initView()
        }
    }

    private fun initView() {
        // An empty list hides the recycler and shows the no-classes text. No adapter is built in
        // that case.
        if (classes.isEmpty()){
            requireView().findViewById<RecyclerView>(R.id.classes_recycler_all_classes).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.no_classes_tv).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RecyclerView>(R.id.classes_recycler_all_classes).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.no_classes_tv).visibility = View.GONE

            // A new adapter is built on every emission instead of updating the old one.
            classesRecyclerViewAdapter = ClassesAdapter(classes, selectionCallBack)

            requireView().findViewById<RecyclerView>(R.id.classes_recycler_all_classes).also {
                it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                it.itemAnimator = DefaultItemAnimator()
                it.adapter = classesRecyclerViewAdapter
            }

        }

    }

    /**
     * The callback gets the row index. If a class has 0 present, 0 absent and 0 late but 25 total
     * students, no attendance has been taken, so it opens the edit screen. If the total is 0, only
     * a toast is shown. Any nonzero count, such as 20 present, opens the attendance screen.
     */
    private val selectionCallBack : (Int)-> Unit = {
        if (classes[it].present_students == 0 && classes[it].absent_students == 0 && classes[it].late_students == 0){
            if (classes[it].total_students == 0){
                makeToast(getString(R.string.no_student_in_class))
            }else{
                vm.selectedClass = classes[it]
                // selectedClass has to be set before getClassAttendance, because the request reads
                // that class from the view model.
                vm.getClassAttendance(requireContext())
                Navigation.findNavController(requireView()).navigate(R.id.action_all_classes_to_edit_attendance)
            }
        }else{
            vm.selectedClass = classes[it]
            vm.getClassAttendance(requireContext())
            Navigation.findNavController(requireView()).navigate(R.id.action_all_classes_to_attendance)
        }

    }

    /**
     * SomethingWentWrong shows vm.errorMessage, and any other signal type is ignored.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when(signal){
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong -> makeToast(vm.errorMessage)
        }
    }

    private fun setBtnListeners() {
        requireView().findViewById<ImageButton>(R.id.back_btn_all_classes).setOnClickListener {
            Navigation.findNavController(requireView()).navigateUp()
        }
    }
}
