/*
 * A form screen for adding a new student or editing an existing one: name, national id, school,
 * grade and class, plus an optional photo, with the request sent through a view model shared with
 * the activity. onViewCreated reads the arguments, wires the buttons and observers, and subscribes
 * last to the view model's school LiveData, whose each emission runs initView to fill the form and
 * spinners. Saving goes through validateFields, which builds a fresh AddStudentModel, then
 * add_Edit_Student, which adds the spinner ids and picks the add, create or edit call. A photo
 * goes from permission check to gallery pick to a resolved file path in Utils.SHared_image_path
 * and then to the crop screen, and initView shows it on return. Signals from the view model drive
 * loading, errors and leaving the screen.
 */
package com.torsavel.BlueRide.Parent.Students.View

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.Parent.Home.Model.AddStudentModel
import com.torsavel.BlueRide.Parent.Home.Model.GradeModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.Parent.Students.Model.LinkedStudentModel
import com.torsavel.BlueRide.Parent.Students.ViewModel.AddEditStudentVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.ClassModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.Utils
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class AddEditStudentFragment : BaseFragment() {
    /**
     * Set from the selected school's grades in fillSpinner; spinner positions index into it, and
     * add_Edit_Student sends nothing while it is empty.
     */
    var grades: List<GradeModel> = ArrayList()
    /**
     * Id of the grade last reported by the grade spinner listener; -1 until that listener fires.
     */
    private var selected_grade = -1
    private var selected_class = -1
    /**
     * The class adapter is built on this list, so the adapter's clear and addAll in the grade
     * listener change its contents; class spinner positions index into it.
     */
    var classes: List<ClassModel> = ArrayList()
    private var modal_add_student_btn: Button? = null
    private var modal_student_added_text: TextView? = null
    private var modal_close_btn: ImageButton? = null
    /**
     * Assigned a new object by validateFields on every save tap, which always runs before
     * add_Edit_Student, so it is initialised whenever it is read there.
     */
    lateinit var student: AddStudentModel
    /**
     * Holds the edited student's server image path after initView, or the file path resolved from
     * a gallery pick; only a non-empty picked path leads to the crop screen.
     */
    private var imagePath = ""
    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    var navController: NavController? = null
    var imageUri: Uri? = null
    var schoolModel: SchoolModel? = null
    var schools: ArrayList<SchoolModel>? =null

    /**
     * -1 until initView takes the id from a school model; passed with add and create requests.
     */
    var school_id = -1
    /**
     * -1 keeps the form in add mode; any other value, read from the "student_id" argument,
     * switches initView and add_Edit_Student to edit mode.
     */
    var student_id_for_edit = -1
    var school_name = ""
    var student_object_for_edit: StudentModel? = null
    private var student_added_dialog: Dialog? = null
    /**
     * Set true once a picked image is handed to the crop screen.
     */
    var update_image = false

    /**
     * Activity-scoped, so the same instance serves this fragment, the choose-school sheet flow and
     * returns from the crop screen; its school and school list outlive this view.
     */
    private val vm by activityViewModels<AddEditStudentVM>()

    /**
     * Error signals carry no data here; the code and message are read from the view model at the
     * time the signal is handled.
     */
    private val signalsHandler: (Signal) -> Unit = {
        when {
            it is SomethingWentWrong.ErrorMessage -> errorHandle(vm.errorCode, vm.errorMessage)
            it is Load -> this.showLoadingIndicator()
            it is StopLoading -> this.hideLoadingIndicator()
            it is SomethingWentWrong.ErrorLinked -> this.makeToast(vm.errorMessage)
            it is SomethingWentWrong.ConnectionFailure -> errorHandle(vm.errorCode, vm.errorMessage)
            // Only the add flow emits this; both targets clear the shared image path before
            // leaving.
            it is Navigate.ToStudentProfile -> navigateToStudent()
            it is Navigate.ToAddEditStudent -> navigateAfterEditStudent()
        }
    }

    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }
//    school picked in the bottom sheet; -1 opens the add new school screen
    private val clickFunction : (Int, String,SchoolModel?) -> Unit = { schoolId, schoolName ,schoolItem->
        if (schoolId == -1){
            Navigation.findNavController(
                requireView())
                .navigate(R.id.action_to_add_new_school)
        }else{
            vm.schoolModel.value = schoolItem // the observer shows it, also when the form comes back
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_add_edit_student,
            container,
            false
        )
    }

    /**
     * Order matters: signals are hooked before firstSchoolForAdd may start a request, and
     * subscribeData runs last so the first school emission reaches initView with the edit id and
     * student already read from the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        setupBottomNavigation()
        firstSchoolForAdd()
        setBtnListeners()
        subscribePermissions()
        subscribeActivityResult()
        // The add title is set here, and initView replaces it in edit mode because the observer
        // runs after this line.
        requireView().findViewById<AppBarView>(R.id.app_bar_add_edit_student).titleString = getString(R.string.add_student_title)
        requireView().findViewById<AppBarView>(R.id.app_bar_add_edit_student)
            .useBackButton(true, backButtonCallBackFunction)
        subscribeData()
    }

    private fun navigateToStudent() {
        // Cleared so a later open of this form does not show this student's photo.
        Utils.SHared_image_path = null
        makeToast(getString(R.string.student_added_title))
            Navigation.findNavController(requireView())
                .navigateUp()
    }

    private fun navigateAfterEditStudent() {
        Utils.SHared_image_path = null
        makeToast(getString(R.string.success_update))
        // Pops every screen above the students list, keeping the list itself as the visible
        // screen.
        Navigation.findNavController(requireView()).popBackStack(R.id.studentsFragment,false)
    }

    /**
     * Runs on every school emission, including when the view is rebuilt after the crop or
     * add-school screens, so each step must be safe to repeat.
     */
    private fun initView() {
        if (student_id_for_edit != -1){
           requireView().findViewById<AppCompatButton>(R.id.add_student_btn_add_edit_student).setText(R.string.save_btn)
            // In edit mode the school cannot be changed; the chooser is disabled and greyed.
            requireView().findViewById<TextView>(R.id.choose_school_edit_text_add_edit_student).setEnabled(false)
            requireView().findViewById<AppBarView>(R.id.app_bar_add_edit_student).titleString = getString(R.string.edit_student_title)
            requireView().findViewById<TextView>(R.id.choose_school_edit_text_add_edit_student).setBackgroundResource(R.drawable.grey_rect)
            requireView().findViewById<TextView>(R.id.choose_school_title_add_edit_student).text =  getString(R.string.school_title_student_profile)
            student_object_for_edit?.let {
                // filled once: what was typed before picking a photo stays
                if (requireView().findViewById<TextInputEditText>(R.id.name_add_edit_student).text.isNullOrEmpty()) {
                    requireView().findViewById<TextInputEditText>(R.id.name_add_edit_student).setText(it.name)
                    requireView().findViewById<TextInputEditText>(R.id.id_number_add_edit_student).setText(it.national_id)
                }
                    // Reset to the server path on every run, so a later gallery pick must set it
                    // again.
                    imagePath = it.image_path ?: ""

                    Glide.with(requireContext())
                        .load("https://images.example:555" + it.image_path)
                        .circleCrop()
                        .placeholder(R.drawable.ic_placeholder_student)
                        .error(R.drawable.ic_placeholder_student)
                        .into(requireView().findViewById<ImageView>(R.id.student_image_add_edit_student))


            }
        }
        // A cropped photo from the shared path is loaded after the server image, and Glide cancels
        // the earlier request on the same ImageView, so the new photo wins.
        if (Utils.SHared_image_path!=null)
        {
            imageUri = Uri.fromFile(File(Utils.SHared_image_path))
            Glide.with(requireContext())
                .load(imageUri)
                .circleCrop()
                .into(requireView().findViewById<ImageView>(R.id.student_image_add_edit_student))
        }
        schoolModel?.let {
            if (it.name != null)
            {
                requireView().findViewById<TextView>(R.id.choose_school_edit_text_add_edit_student).text=it.name
            }
            // school_id and UserManager.schoolId are set before the activity is told of the
            // change; fillSpinner rebuilds both spinners for this school.
            school_id = it.id
            fillSpinner()
            UserManager.schoolId = school_id
            (activity as MainActivity).onUserChangeSchoolWhenAddStudent(vm)
        }

    }

    /**
     * A zero code means the message is plain text and is shown as a toast. Otherwise the message
     * is parsed as a JSON object of field names mapped to arrays of messages. For example,
     * {"name":["required"]} puts "required" on the name field and paints it red, while class_id or
     * grade_id only paint their spinner. Text that is not JSON is logged and nothing is shown.
     */
    private fun errorHandle(code: Int, message: String) {
        when {
            code == 0 -> {
                makeToast(message)
            }
            else -> {
                try {
                    val jsono = JSONObject(message)
                    if (jsono.has("national_id")) {
                        requireView().findViewById<TextInputEditText>(R.id.id_number_add_edit_student).error = jsono.getJSONArray("national_id")[0].toString()
                        setError(requireView().findViewById(R.id.id_number_add_edit_student))
                    }
                    if (jsono.has("name")) {
                        requireView().findViewById<TextInputEditText>(R.id.name_add_edit_student).error = jsono.getJSONArray("name")[0].toString()
                        setError(requireView().findViewById(R.id.name_add_edit_student))
                    }
                    if (jsono.has("class_id")) {
                        setError(requireView().findViewById(R.id.class_spinner_add_edit_student))
                    }
                    if (jsono.has("grade_id")) {
                        setError(requireView().findViewById(R.id.grade_spinner_add_edit_student))
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupBottomNavigation() {
        (requireActivity() as UpdateNavigationComponents)
            .disableBottomNav()
    }

    private fun firstSchoolForAdd() {
        // The fragment instance can outlive its view, so a school kept from an earlier view
        // restores school_id before arguments are read.
        schoolModel?.let { school_id = it.id }

        if (arguments != null)
        {

            // Unchecked cast; the list is stored in the view model for the choose-school sheet.
            if (requireArguments().getSerializable("schools") != null){
                 schools = requireArguments().getSerializable("schools") as ArrayList<SchoolModel>?
                if (schools !=null && schools!!.isNotEmpty()){
                    vm.allSchools = schools!!
                   // The first school is used only when the view model holds none, so a school
                   // picked earlier survives coming back to this screen.
                   if (vm.schoolModel.value == null){
                       vm.schoolModel.value = schools?.get(0)
                   }

                }
            }
            student_id_for_edit = requireArguments().getInt("student_id")
            student_object_for_edit = requireArguments().getSerializable("student") as StudentModel?


        }
        // Edit mode asks the view model for the student's own school by its id.
        student_object_for_edit?.let { vm.getSchool(requireContext(),student_object_for_edit!!.school_id) }

    }

    private fun subscribeData() {
        vm.schoolModelLive.observe(viewLifecycleOwner){
            this.schoolModel = it
            initView()
        }


        // A non-null linked-student response opens a dialog, and a true sent-request flag returns
        // to the students list.
        vm.linkedResponseLive.observe(viewLifecycleOwner) {
            if (it!=null){
                openLinkedStudentDialog(it)
            }
        }

        vm.isSentRequestLive.observe(viewLifecycleOwner){
            if (it){
                Navigation.findNavController(requireView()).popBackStack(R.id.studentsFragment,false)
            }
        }


    }

    private fun openLinkedStudentDialog(it: LinkedStudentModel) {
        val linkedStudentDialog = LinkedStudentDialog(it)
        // Not cancellable, so the user has to leave it through its own controls.
        linkedStudentDialog.isCancelable = false;
        if (!linkedStudentDialog.isVisible) {
            linkedStudentDialog.show(
                requireActivity().supportFragmentManager,
                "linked_student_dialog"
            ) //here tag is the tag string of your choice. it is required by FragmentManager
        }

    }

    private fun subscribePermissions() {
        // Only the storage permission is handled: when granted, the gallery opens; when denied, an
        // explanation is offered with the same permission array, and any exception from that is
        // ignored.
        permissionsResultsLive.observe(viewLifecycleOwner) {
            it?.let {
                for (permission in it.keys) {
                    when (permission) {
                        Manifest.permission.READ_EXTERNAL_STORAGE -> {
                            if (it[Manifest.permission.READ_EXTERNAL_STORAGE] == true) performCameraAndGalleyAction() else
                            {
                                try {
                                    showExplanation(
                                        getString(R.string.permission_needed),
                                        getString(R.string.picture_permission_explanation),
                                        storagePermissions
                                    )
                                } catch (ex: Exception) {
                                }
                            }
                              }

                    }
                }
            }
        }
    }
    private fun subscribeActivityResult() {
        // Turns a gallery result into a file path by querying the MediaStore DATA column of the
        // returned content URI; any failure shows the storage toast and leaves imagePath empty.
        activityResultsDataLive.observe(viewLifecycleOwner) {
            it?.let {
                imagePath = ""
                try {
                    if (it.data != null){
                        // Local value that shadows the field; the field is only set in initView
                        // from the cropped file.
                        val imageUri = it.data
                        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                        val cursor: Cursor? = requireActivity().contentResolver.query(
                            imageUri!!,
                            filePathColumn,
                            null,
                            null,
                            null
                        )
                        if (cursor != null) {
                            try {
                                val columnIndex: Int = cursor.getColumnIndexOrThrow(filePathColumn[0])
                                cursor!!.moveToFirst()
                                imagePath = cursor!!.getString(columnIndex)
                            }catch (ex:java.lang.Exception){
                                makeToast(getString(R.string.storage_exc))
                            }

                            // Closed after reading whether or not reading the column failed.
                            cursor!!.close()

                        }
                    }else  makeToast(getString(R.string.storage_exc))



                }catch (e:Exception){
                    makeToast(getString(R.string.storage_exc))
                }
                // Only a resolved path goes to the crop screen through the shared Utils path; an
                // IllegalStateException from navigation is ignored and the flag is still set.
                if (imagePath.length > 0) {
                    Utils.SHared_image_path = imagePath
                    try {
                        Navigation.findNavController(requireView()).navigate(R.id.imageCrop)
                    } catch (e: IllegalStateException) {

                    }
                    update_image = true
                }

            }
        }
    }
    private fun setBtnListeners() {
        // Both save controls go through the same validation and submit path.
        requireView().findViewById<AppCompatButton>(R.id.add_student_btn_add_edit_student).setOnClickListener {
            if (validateFields()) {
                add_Edit_Student()
            }
        }
        requireView().findViewById<TextView>(R.id.save_add_new_add_student).setOnClickListener {
            if (validateFields()) {
                add_Edit_Student()
            }
        }

        requireView().findViewById<ImageButton>(R.id.add_image_add_edit_student).setOnClickListener {
            handleProfilePictureChange()
        }
        requireView().findViewById<TextView>(R.id.choose_school_edit_text_add_edit_student).setOnClickListener {
            // The sheet gets the view model's school list and reports back through clickFunction.
            val chooseSchool_bsheet = ChooseSchoolBottomSheet(clickFunction)
            val bundle = bundleOf("schools" to vm.allSchools)
            chooseSchool_bsheet.arguments = bundle
            val fragmentManager = this@AddEditStudentFragment.parentFragmentManager
            fragmentManager
                .beginTransaction()
                .add(chooseSchool_bsheet, "ChooseSchoolBSheet")
            chooseSchool_bsheet.show(fragmentManager, chooseSchool_bsheet.tag)
        }

    }

    /**
     * Gender is always sent as "male". With no grades or no classes the user only gets a toast.
     * Otherwise the spinner positions pick ids from grades and classes, for example position 1 of
     * grade ids [4,7,9] sends 7. A -1 edit id means a new student, sent by addStudent unless
     * UserManager.showUpdate selects createStudent. Any other id goes to editStudent, with the
     * shared image path in each case.
     */
    private fun add_Edit_Student() {
        student?.gender = "male"
        if (grades.isEmpty()) {
            makeToast(getString(R.string.no_grades))
        } else if (classes.isEmpty()) {
        makeToast(getString(R.string.no_classes))
        } else {
            if (!(requireView().findViewById<Spinner>(R.id.class_spinner_add_edit_student)?.selectedItemPosition == AdapterView.INVALID_POSITION)) {
                student!!.class_id =
                    classes[requireView().findViewById<Spinner>(R.id.class_spinner_add_edit_student)?.selectedItemPosition!!].id
            }
            if (!(requireView().findViewById<Spinner>(R.id.grade_spinner_add_edit_student)?.selectedItemPosition == AdapterView.INVALID_POSITION)) {
                student!!.grade_id =
                    grades[requireView().findViewById<Spinner>(R.id.grade_spinner_add_edit_student)?.selectedItemPosition!!].id
            }
            if (student_id_for_edit == -1) {
                if (!UserManager.showUpdate) vm.addStudent(
                    requireContext(),
                     school_id, Utils.SHared_image_path, student
                )
                else{
                    vm.createStudent(requireContext(),school_id, Utils.SHared_image_path, student)
                }
            }else{
                vm.editStudent(requireContext(),  student_id_for_edit, Utils.SHared_image_path, student)
            }


        }
    }

    /**
     * Returns true only when both fields are non-blank after trimming; a name of "  " fails.
     * Values are stored untrimmed, and a new model is created each call, so nothing from a failed
     * attempt is kept.
     */
    private fun validateFields(): Boolean {
        var error = true
        student = AddStudentModel()
        if (requireView().findViewById<TextInputEditText>(R.id.name_add_edit_student).text?.trim().toString().isEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.name_add_edit_student).error = getString(R.string.empty_field)
            setError(requireView().findViewById(R.id.name_add_edit_student))
            error = false
        } else {
            removeError(requireView().findViewById(R.id.name_add_edit_student))
            student.name = requireView().findViewById<TextInputEditText>(R.id.name_add_edit_student).text.toString()
        }
        if (requireView().findViewById<TextInputEditText>(R.id.id_number_add_edit_student).text?.trim().toString().isEmpty()) {
            requireView().findViewById<TextInputEditText>(R.id.id_number_add_edit_student).error = getString(R.string.empty_field)
            setError(requireView().findViewById(R.id.id_number_add_edit_student))
            error = false
        } else {
            removeError(requireView().findViewById(R.id.id_number_add_edit_student))
            student.national_id =
                requireView().findViewById<TextInputEditText>(R.id.id_number_add_edit_student).text.toString()
        }
        return error
    }

    /**
     * setError and removeError only swap the background drawable; the text error is set
     * separately.
     */
    private fun setError(view: View?) {
        if (view != null) view.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.edit_text_error_input
            )
    }

    private fun removeError(view: View?) {
        if (view != null) view.background =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.edit_text_input_toggle
            )
    }

    /**
     * A school with null grades leaves the previous grades list in place. The grade listener
     * refills the class list with the chosen grade's classes; a spinner also reports its initial
     * selection, so the first grade's classes are filled without a tap.
     */
    private fun fillSpinner() {
        schoolModel?.grades?.let { grades = it }
        val gradesAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, grades)
        val classesAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, classes)
        gradesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        classesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.grade_spinner_add_edit_student).adapter =
            gradesAdapter

        requireView().findViewById<Spinner>(R.id.class_spinner_add_edit_student).adapter =
            classesAdapter
        // Captured so the listener keeps indexing the list the adapter was built with, even if
        // grades is later reassigned.
        val finalGrades = grades
        requireView().findViewById<Spinner>(R.id.grade_spinner_add_edit_student).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    selected_grade = finalGrades[position].id
                    classesAdapter.clear()
                    classesAdapter.addAll(finalGrades[position].classes)
                    classesAdapter.notifyDataSetChanged()
                    // In edit mode the student's class is looked up in the refilled list; if it is
                    // missing, indexOfFirst gives -1 and coerceAtLeast turns it into 0.
                    student_object_for_edit?.classes?.let { studentClass -> // the student's class, not the grade's first
                        requireView().findViewById<Spinner>(R.id.class_spinner_add_edit_student).setSelection(classes.indexOfFirst { it.id == studentClass.id }.coerceAtLeast(0))
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }
        requireView().findViewById<Spinner>(R.id.class_spinner_add_edit_student).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reads the shared classes list, which the grade listener refilled through the
                    // adapter.
                    selected_class = classes[position].id
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }

        // Selects the student's grade by id, for example id 7 in [4,7,9] gives index 1; selecting
        // it fires the grade listener, which refills the classes. If no grade matches, the
        // selection is left unchanged.
        student_object_for_edit?.classes?.grade?.let {
            var grade_index = -1
            finalGrades.forEachIndexed { index, grade ->
                if (grade.id == it.id)
                {

                    grade_index = index
                }
            }
            if (grade_index != -1)
            { requireView().findViewById<Spinner>(R.id.grade_spinner_add_edit_student).setSelection(grade_index)
            }
        }
    }

    private fun clearFields() {
        requireView().findViewById<TextInputEditText>(R.id.name_add_edit_student).text = null
        requireView().findViewById<TextInputEditText>(R.id.id_number_add_edit_student).text = null
    }

    /**
     * If access is missing, the request result comes back through permissionsResultsLive, which
     * opens the gallery when it is granted.
     */
    private fun handleProfilePictureChange() {
        when {
            isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) -> performCameraAndGalleyAction()
            else->launchPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * The picked image comes back through activityResultsDataLive, handled in
     * subscribeActivityResult.
     */
    private fun performCameraAndGalleyAction() {
        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launchActivityForResult(i)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the view is destroyed, including when moving to the crop or add-school
        // screens, so anything vm.clear resets is reset before the view is rebuilt on return.
        vm.clear()
    }
}
