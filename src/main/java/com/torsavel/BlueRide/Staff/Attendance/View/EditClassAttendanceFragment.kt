/*
 * Lets staff edit one class's attendance. It reads the selected class from the activity-scoped
 * AttendanceViewModel and rebuilds the student list whenever studentsClassLive emits, using items
 * from vm.studentsEditObjects(). The adapter's list is the working copy: note edits and the
 * all-present or all-absent actions change it in place. Submitting copies that list into
 * vm.editedStudents under "attendance" and calls vm.setClassAttendance. The result comes back as
 * Signals through signalsHandler, and only the Navigate.NavigateToClassAttendance signal leads to
 * the success toast and leaving the screen.
 */
package com.torsavel.BlueRide.Staff.Attendance.View

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.decorator.RecyclerViewItemDecoration
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Attendance.Adapters.EditClassAttendanceAdapter
import com.torsavel.BlueRide.Staff.Attendance.ViewModel.AttendanceViewModel
import com.torsavel.BlueRide.Staff.Model.EditAttendanceObject
import com.torsavel.BlueRide.UpdateNavigationComponents

class EditClassAttendanceFragment : BaseFragment() {
    private var classId = -1
    /**
     * Set from vm.selectedClass in getClassData; shown in the header and inserted into the
     * all-absent confirmation text.
     */
    private var className = ""
    private val vm: AttendanceViewModel by activityViewModels()

    /**
     * Passed to signalsReceiver in onViewCreated, so the view model's Signals drive loading state,
     * error toasts and success navigation here.
     */
    private val signalsHandler: (Signal) -> Unit = {
        when (it) {
            is Load -> {
                showLoadingIndicator()
            }

            is StopLoading -> {
                hideLoadingIndicator()
            }

            is SomethingWentWrong -> {
                makeToast(vm.errorMessage)
            }

            is Navigate.NavigateToClassAttendance -> {
                onSuccessEditAttendance()
            }
        }
    }

    /**
     * Stays null until studentsClassLive first emits, so every use goes through ?. and acts on
     * nothing before the list is built.
     */
    private var editClassAttendanceAdapter: EditClassAttendanceAdapter? = null

    /**
     * Replaced on each emission; the adapter is built from vm.studentsEditObjects(), not from this
     * list.
     */
    private var students: ArrayList<StudentModel> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed with the view; created enabled,
        // so it takes every system back press while shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (vm.findDifference(editClassAttendanceAdapter?.studentsAttendance)) {
                        showChangesConfirmDialog()
                    } else {
                        // Example: 5 students all "present" gives 5 == 5, so the dialog still
                        // shows with no other difference. If the adapter is null, count falls back
                        // to 0 and size is null, so 0 == null is false and the screen just
                        // navigates up.
                        val allPresent =
                            (editClassAttendanceAdapter?.studentsAttendance?.count { student ->
                                student.status == "present"
                            } ?: 0) == editClassAttendanceAdapter?.studentsAttendance?.size
                        if (allPresent) {
                            showChangesConfirmDialog()
                        } else {
                            this@EditClassAttendanceFragment.findNavController().navigateUp()
                        }
                    }
                }
            })
        // Registered before subscribeData so signals raised while the list loads are already
        // handled.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        val activity = requireActivity()
        // Throws ClassCastException if the host activity does not implement
        // UpdateNavigationComponents.
        activity as UpdateNavigationComponents
        activity.disableBottomNav()
        // Runs from onViewCreated because it writes the header through requireView(), which needs
        // the view inflated in onCreateView.
        getClassData()
        setBtnListeners()
        subscribeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_class_attendance, container, false)
    }

    private fun subscribeData() {
        // Each emission builds a new adapter from the view model, so unsubmitted edits held by the
        // previous adapter are dropped.
        vm.studentsClassLive.observe(viewLifecycleOwner) {
            students = it
            initView()
        }
    }


    private fun getClassData() {
        //Get the selected class from the view model
        classId = vm.selectedClass.id
        className = vm.selectedClass.name
        requireView().findViewById<TextView>(R.id.header_text_edit_class_attendance).text =
            className
    }

    private fun initView() {
        //initializes the recycler view and assigns it to the defined adapter
        val dividerItemDecoration = RecyclerViewItemDecoration(
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        )
        // ArrayList(...) gives the adapter its own list object, but the EditAttendanceObject items
        // in it are the same references, so status and note edits change those objects.
        editClassAttendanceAdapter =
            EditClassAttendanceAdapter(
                requireContext(),
                ArrayList(vm.studentsEditObjects()),
                addNoteCallback = addNoteCallback
            )
        with(requireView().findViewById<RecyclerView>(R.id.students_recyclerView_edit_class_attendance)) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            adapter = editClassAttendanceAdapter
            addItemDecoration(dividerItemDecoration)
        }
    }


    private fun setBtnListeners() {
        // a function that handles the all present, all absent, back and submit buttons

        requireView().findViewById<AppCompatButton>(R.id.all_present_btn).setOnClickListener {
            showDialogChangeAllStatus("present")
        }

        requireView().findViewById<AppCompatButton>(R.id.all_absent_btn).setOnClickListener {
            showDialogChangeAllStatus("absent")
        }


        requireView().findViewById<ImageButton>(R.id.back_btn_edit_class_attendance)
            .setOnClickListener {

                // Same decision as the system back callback: confirm when findDifference reports
                // true or every student is marked present, otherwise leave at once.
                if (vm.findDifference(editClassAttendanceAdapter?.studentsAttendance)) {
                    showChangesConfirmDialog()
                } else {
                    val allPresent =
                        (editClassAttendanceAdapter?.studentsAttendance?.count { student ->
                            student.status == "present"
                        } ?: 0) == editClassAttendanceAdapter?.studentsAttendance?.size
                    if (allPresent) {
                        showChangesConfirmDialog()
                    } else {
                        this.findNavController().navigateUp()
                    }
                }


            }
        requireView().findViewById<AppCompatButton>(R.id.submit_button_edit_class_attendance)
            .setOnClickListener {
                submitAction()
            }
    }


    /**
     * A property, so it is already set when initView passes it to the adapter; the adapter calls
     * it with an item and its position.
     */
    private val addNoteCallback = { model: EditAttendanceObject, pos: Int ->
        showAddNoteDialog(model, pos)
    }


    /**
     * Edits the note on the given model in place and redraws only that row; cancel closes the
     * dialog and leaves the existing note unchanged.
     */
    private fun showAddNoteDialog(model: EditAttendanceObject, pos: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.add_note_dialog)
        // The !! throws if the dialog has no window.
        val window = dialog.window!!
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)

        val editText = dialog.findViewById<EditText>(R.id.edit_text_note)
        val saveBtn = dialog.findViewById<Button>(R.id.save_btn)
        val cancelBtn = dialog.findViewById<TextView>(R.id.cancel_btn)

        // Prefills any existing note so saving without typing keeps it.
        model.note?.let {
            editText.setText(it)
        }

        saveBtn.setOnClickListener {
            model.note = editText.text.toString()
            editClassAttendanceAdapter?.notifyItemChanged(pos)
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Cancel leaves the screen without submitting. Save submits, and the screen is only left later
     * if the success signal arrives.
     */
    private fun showChangesConfirmDialog() {
        // shows a pop up window to warn the user that any change made to the data won't be saved if she hits the back button
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.save_dailog)
        val saveChangesBtn = dialog.findViewById<Button>(R.id.save_btn_save_dialog)
        val cancelBtn = dialog.findViewById<TextView>(R.id.cancel_btn_save_dialog)
        val window = dialog.window
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)

        cancelBtn.setOnClickListener {
            dialog.dismiss()
            Navigation.findNavController(requireView()).navigateUp()
        }
        cancelBtn.setOnClickListener {
            dialog.dismiss()
            Navigation.findNavController(requireView()).navigateUp()
        }

        // Dismisses first; navigation is left to onSuccessEditAttendance through the signal.
        saveChangesBtn.setOnClickListener {
            dialog.dismiss()
            submitAction()
        }

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


    /**
     * Stores the adapter's current list, or null before it exists. The cast assumes
     * vm.editedStudents is really mutable at runtime; otherwise it throws here, outside the try.
     */
    private fun submitAction() {
        //Handles the submit action, to send the edits into the back end

        (vm.editedStudents as MutableMap<String, ArrayList<EditAttendanceObject>?>).set("attendance", editClassAttendanceAdapter?.studentsAttendance)
        try {
            // Any exception from setClassAttendance is caught and dropped, so no toast or
            // navigation follows it; feedback comes only through signals.
            vm.setClassAttendance(requireContext())
        } catch (_: Exception) {

        }
    }

    /**
     * Runs on Navigate.NavigateToClassAttendance: shows the success string and pops back.
     */
    private fun onSuccessEditAttendance() {
        val text = getString(R.string.success_update)
        makeToast(text)
        Navigation.findNavController(requireView()).navigateUp()
    }

    /**
     * Reuses the success_modal layout as a yes/cancel confirmation. The status string is written
     * to every row only after "yes".
     */
    private fun showDialogChangeAllStatus(status: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.success_modal)
        val image = dialog.findViewById<ImageView>(R.id.modal_status_img_success_modal)
        val text = dialog.findViewById<TextView>(R.id.main_title_success_modal)
        val topCancelBtn = dialog.findViewById<ImageButton>(R.id.close_btn_success_modal)
        val yesBtn = dialog.findViewById<Button>(R.id.main_btn_success_modal)
        val noBtn = dialog.findViewById<TextView>(R.id.optional_title_success_modal)
        val window = dialog.window
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)

        image.setImageResource(R.drawable.attendance_modal_icon)

        if (status == "present") {
            text.text =
                resources.getString(R.string.attendance_confirmation_title_all_present)
        } else {
            // Example: with 24 loaded students in class "5B", the count "24" and the class name
            // fill the string's placeholders; before the adapter exists the count is "0".
            text.text =
                resources.getString(R.string.attendance_confirmation_title, "${editClassAttendanceAdapter?.studentsAttendance?.size ?: 0}",className)
        }

        yesBtn.setText(R.string.yes_title)
        yesBtn.visibility = View.VISIBLE

        noBtn.setText(R.string.cancel)
        noBtn.visibility = View.VISIBLE

        val paddingPixel = 75
        val density = resources.displayMetrics.density
        // Converts 75 dp to pixels with rounding. At density 2.0 this gives 75 * 2.0 + 0.5 =
        // 150.5, so 150 px.
        val padding = (paddingPixel * density + 0.5f).toInt()
        yesBtn.setPadding(padding, 0, padding, 0)

        topCancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        yesBtn.setOnClickListener {
            dialog.dismiss()
            // Size is read once; each row is updated and redrawn by position, so an empty or
            // absent list changes nothing.
            val size = editClassAttendanceAdapter?.studentsAttendance?.size ?: 0
            for (i in 0 until size) {
                editClassAttendanceAdapter?.studentsAttendance?.get(i)?.status = status
                editClassAttendanceAdapter?.notifyItemChanged(i)
            }
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
