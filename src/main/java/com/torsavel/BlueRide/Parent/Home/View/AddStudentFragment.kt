/*
 * Shows a form where a parent enters a student's name and national ID, picks a grade and class
 * from the first saved school's data, can attach a photo, and submits it through the
 * activity-scoped HomeViewModel. onViewCreated sets things up in a fixed order: back handling, the
 * confirm dialog, the app bar, the signal receiver, school data, the spinners, the button
 * listeners, and then observers for permissions, picker results and view-model data. The view
 * model reports outcomes as Signals handled by signalsHandler, which navigates on success or marks
 * fields on failure. A picked photo's path travels through Utils.SHared_image_path to the crop
 * screen, and onResume reads it back to show the photo.
 */
package com.torsavel.BlueRide.Parent.Home.View

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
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
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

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
import com.torsavel.BlueRide.Parent.Home.ViewModel.HomeViewModel
import com.torsavel.BlueRide.Parent.Students.Model.LinkedStudentModel
import com.torsavel.BlueRide.Parent.Students.View.LinkedStudentDialog
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.ClassModel
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class AddStudentFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the same instance is shared with
     * MainActivity.onUserChangeSchoolWhenAddStudent and outlives this fragment's view.
     */
    private val vm: HomeViewModel by activityViewModels()
    /**
     * Stays -1 when no first school is saved. It is passed to createStudent or addStudent and
     * saved as the user's school on success.
     */
    var schoolId = -1
    private var selected_grade = -1
    private var selected_class = -1
    /**
     * Replaced by the saved school's grades in fillSpinner. The grade spinner's positions index
     * this list.
     */
    var grades: List<GradeModel> = ArrayList()
    /**
     * The class spinner's adapter is built on this list, so validateFields and the class listener
     * can index it by spinner position.
     */
    var classes: List<ClassModel> = ArrayList()
    /**
     * Filled from the MediaStore DATA column of the picked image. Only a non-empty value is
     * forwarded to the crop screen.
     */
    private var imagePath = ""
    var imageUri : Uri? = null
    var updateImage = false
    private val storagePermissions = arrayOf(
        READ_EXTERNAL_STORAGE
    )
    /**
     * Created in onViewCreated. showChangesConfirmDialog uses it with !!, so it must not run
     * before then.
     */
    private var cancelAddDialog : Dialog? = null
    /**
     * Gives the app bar back button the same confirm path as the system back callback.
     */
    private val backButtonCallBack: () -> Unit = {
        showChangesConfirmDialog()
    }
    var schoolModel : SchoolModel? = null

    /**
     * Called for each Signal the view model emits through signalsReceiver. Every error branch
     * reads its text from vm.errorMessage.
     */
    private val signalsHandler: (Signal) -> Unit = {
        when (it) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is Navigate.ToStudentsTab -> {
                // Cleared so that onResume on a later visit does not show this student's photo.
                Utils.SHared_image_path = null
                vm.shouldViewNoSchoolMLive.value = false
                makeToast(requireContext().getString(R.string.student_added_title))
                UserPreference.saveFirstUserSchool(activity , schoolId)
                Navigation.findNavController(requireView()).navigate(R.id.action_addStudent_to_students_tab)
            }
            is SomethingWentWrong.ErrorMessage -> {
                makeToast(vm.errorMessage)
            }
            is SomethingWentWrong.ErrorLinked -> {
                makeToast(vm.errorMessage)
            }
            is SomethingWentWrong.Validation -> {
                // The message must be a JSON object that maps field names to arrays of messages.
                // For example, {"name":["required"]} sets the name field error to "required" and
                // gives it the error background. class_id and grade_id only recolour their
                // spinners. Text that is not JSON is printed as a JSONException, and no field is
                // marked.
                try {
                    val json = JSONObject(vm.errorMessage)
                    if (json.has("national_id")) {
                        requireView().findViewById<TextInputEditText>(R.id.id_number_add_student).error =
                            json.getJSONArray("national_id").get(0).toString()
                        setError(requireView().findViewById<TextInputEditText>(R.id.id_number_add_student))
                    }
                    if (json.has("name")) {
                        requireView().findViewById<TextInputEditText>(R.id.name_add_student).error =
                            json.getJSONArray("name").get(0).toString()
                        setError(requireView().findViewById<TextInputEditText>(R.id.name_add_student))
                    }
                    if (json.has("class_id")) {
                        setError(requireView().findViewById<Spinner>(R.id.class_spinner_add_student))
                    }
                    if (json.has("grade_id")) {
                        setError(requireView().findViewById<Spinner>(R.id.grade_spinner_add_student))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            is SomethingWentWrong.ConnectionFailure -> {
                makeToast(vm.errorMessage)

            }
        }
    }

    var navController : NavController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_student, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so it is removed with the view. It is created enabled, so
        // every system back press goes to the confirm dialog instead of popping.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner , object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showChangesConfirmDialog()
            }
        })

        cancelAddDialog = Dialog(requireContext())
        // Uses the activity's host controller, which the picker-result observer later uses to open
        // the crop screen.
        navController = Navigation.findNavController(requireActivity(),R.id.main_nav_host_mfragment)

        initAppBar()
        // Registered before the school data is loaded, so signals from the view model are handled
        // from the start.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        schoolModel = UserPreference.getFirstSchoolData(activity)
        // With no saved school, the name field is left unchanged and grades stays empty, so
        // validateFields stops with the no_grades toast.
        if (schoolModel !=null)
        {
            schoolId = schoolModel?.id!!
            UserManager.setSchoolId(schoolId)
            (activity as MainActivity).onUserChangeSchoolWhenAddStudent(vm)
        }
        (activity as UpdateNavigationComponents)?.disableBottomNav()
        // Must run after schoolModel is assigned, because fillSpinner reads its grades.
        initializeView()
        setBtnListeners(view)
        subscribePermissions()
        subscribeActivityResult()
        subscribeData()
    }

    private fun subscribeData() {
        with(vm){
            // A non-null linked-student response opens the linked-student dialog.
            linkedResponseLive.observe(viewLifecycleOwner){
                if (it != null)
                openLinkedStudentDialog(it)
            }

            // Once the view model reports a sent request, the screen moves to studentsFragment.
            isSentRequestLive.observe(viewLifecycleOwner){
                if (it)
                {
                    findNavController().navigate(R.id.studentsFragment)
                }
            }
        }
    }

    private fun openLinkedStudentDialog(linkedStudentModel: LinkedStudentModel) {
        val cancelStudentDialog =
            LinkedStudentDialog(
                linkedStudentModel,true
            )
        // Not cancelable, so the user has to act inside the dialog. It is shown on the activity's
        // fragment manager rather than this fragment's child manager.
        cancelStudentDialog.isCancelable = false
        if (!cancelStudentDialog.isVisible)
            cancelStudentDialog.show(requireActivity().supportFragmentManager , "linked_student_dialog")
    }

    private fun initAppBar() {

        requireView().findViewById<AppBarView>(R.id.app_bar_home_add_student).setTitle(R.string.add_student_title)
        requireView().findViewById<AppBarView>(R.id.app_bar_home_add_student).useBackButton(true, backButtonCallBack)
    }

    private fun initializeView() {
        if (schoolModel != null)
        {
            requireView().findViewById<TextView>(R.id.choose_school_edit_text_add_edit_student).text = schoolModel!!.name
        }

        fillSpinner(requireView())
    }

    private fun setBtnListeners(view: View) {
        requireView().findViewById<AppCompatButton>(R.id.add_student_btn_add_student).setOnClickListener {
            validateFields()
        }
        requireView().findViewById<ImageButton>(R.id.add_image_add_student).setOnClickListener {
            handleProfilePictureChange()
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty name, empty national ID, no
     * grades, no classes. For example, a name of "Sara" with an empty ID marks only the ID field
     * and sends nothing. Only an empty value counts as empty, so whitespace passes. Gender is
     * always set to "male".
     */
    private fun validateFields() {
        val addStudentModel = AddStudentModel()
        if (requireView().findViewById<TextInputEditText>(R.id.name_add_student).text.toString().length == 0)
        {
            requireView().findViewById<TextInputEditText>(R.id.name_add_student).error = getString(R.string.empty_field)
            setError(requireView().findViewById<TextInputEditText>(R.id.name_add_student))
            return
        } else {
            removeError(requireView().findViewById<TextInputEditText>(R.id.name_add_student))
            addStudentModel.name = requireView().findViewById<TextInputEditText>(R.id.name_add_student).text.toString()
        }
        if (requireView().findViewById<TextInputEditText>(R.id.id_number_add_student).text.toString().length == 0)
        {
            requireView().findViewById<TextInputEditText>(R.id.id_number_add_student).error = getString(R.string.empty_field)
            setError(requireView().findViewById<TextInputEditText>(R.id.id_number_add_student))
            return
        } else {
            removeError(requireView().findViewById<TextInputEditText>(R.id.id_number_add_student))
            addStudentModel.national_id = requireView().findViewById<TextInputEditText>(R.id.id_number_add_student).text.toString()
        }

        addStudentModel.gender = "male"

        if (grades.isEmpty())
        {
            Toast.makeText(activity, R.string.no_grades , Toast.LENGTH_SHORT).show()
            return
        }

        if (classes.isEmpty())
        {
            Toast.makeText(activity, R.string.no_classes , Toast.LENGTH_SHORT).show()
            return
        }
        // Uses the spinner positions as indexes into the lists. The emptiness checks above
        // guarantee that each list has at least one entry.
        addStudentModel.class_id = classes[requireView().findViewById<Spinner>(R.id.class_spinner_add_student).selectedItemPosition].id
        addStudentModel.grade_id = grades[requireView().findViewById<Spinner>(R.id.grade_spinner_add_student).selectedItemPosition].id

        // UserManager.getShowUpdate() decides between createStudent and addStudent. The image path
        // is null when no photo was picked.
        if(UserManager.getShowUpdate())
        vm.createStudent(requireContext(),schoolId , Utils.SHared_image_path ,addStudentModel )
        else
            vm.addStudent(requireContext(),schoolId , Utils.SHared_image_path ,addStudentModel )
    }

    /**
     * Swaps in the error background and ignores a null view. removeError below restores the normal
     * background.
     */
    private fun setError(view2: View?) {
        if (view2 != null) {
            view2.background = ContextCompat.getDrawable(requireContext(),R.drawable.edit_text_error_input)
        }
    }


    private fun removeError(view2: View?) {
        if (view2 != null) {
            view2.background = ContextCompat.getDrawable(requireContext(),R.drawable.edit_text_input_toggle)
        }
    }


    /**
     * Sets up both spinners. Selecting a grade refills the class adapter with that grade's
     * classes, so the class spinner always lists the classes of the chosen grade. For example,
     * picking a grade whose classes are [A, B] leaves the class spinner showing A and B.
     */
    private fun fillSpinner(view: View) {
        if (schoolModel?.grades != null)
            grades = schoolModel!!.grades!!


        val adapter = ArrayAdapter<GradeModel>(requireContext(),android.R.layout.simple_spinner_dropdown_item, grades)
        // the classes adapter is backed by the classes list, so refilling it also updates classes
        val classes_adapter = ArrayAdapter<ClassModel>(requireContext(),android.R.layout.simple_spinner_dropdown_item, classes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        classes_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.grade_spinner_add_student).setAdapter(adapter)
        requireView().findViewById<Spinner>(R.id.class_spinner_add_student).setAdapter(classes_adapter)
        // The listener uses this snapshot of the list that was given to the grade adapter.
        val finalGrades = grades
        requireView().findViewById<Spinner>(R.id.grade_spinner_add_student)
            .onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view2: View?,
                position: Int,
                id: Long
            ) {
                // Requires every grade id to be non-null, because !! throws otherwise.
                selected_grade = finalGrades[position].id!!
                // Clearing before addAll replaces the old grade's classes instead of appending to
                // them.
                classes_adapter.clear()
                classes_adapter.addAll(finalGrades[position].classes)
                classes_adapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        requireView().findViewById<Spinner>(R.id.class_spinner_add_student).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view2: View?,
                position: Int,
                id: Long
            ) {
                // The position refers to the class adapter, whose contents are the classes list.
                selected_class = classes[position].id!!
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Reuses the single dialog and rebuilds its content on each call. Cancel only dismisses it.
     * Confirm clears the saved first school, sets the free plan key to -1, and pops back to
     * newHomePickupFragment, keeping that destination on the stack.
     */
    private fun showChangesConfirmDialog() {
        cancelAddDialog!!.setContentView(R.layout.save_dailog)
        cancelAddDialog!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        cancelAddDialog!!.window!!.setGravity(Gravity.CENTER)
        val saveBtn1 = cancelAddDialog!!.findViewById<View>(R.id.save_btn_save_dialog) as Button
        val cancelBtn1 = cancelAddDialog!!.findViewById<View>(R.id.cancel_btn_save_dialog) as TextView
        val saveHeader = cancelAddDialog!!.findViewById<View>(R.id.save_changes_header) as TextView
        val saveDesc = cancelAddDialog!!.findViewById<View>(R.id.save_changes_desc) as TextView

        saveBtn1.setText(R.string.confirm_title)
        saveBtn1.background = resources.getDrawable(R.drawable.button_blue)
        cancelBtn1.setTextColor(resources.getColor(R.color.red))
        saveHeader.setText(R.string.cancel_add_student)
        saveDesc.setText(R.string.cancel_add_student_desc)
        cancelBtn1.setOnClickListener {
            cancelAddDialog!!.dismiss()
        }
        saveBtn1.setOnClickListener {
            UserPreference.saveFirstSchoolData(activity , null)
            UserPreference.saveIsFreePlanKey(activity , -1)
            cancelAddDialog!!.dismiss()
            Navigation.findNavController(requireView()).popBackStack(R.id.newHomePickupFragment,false)
        }
        // A transparent window background lets the dialog layout's own shape show.
        cancelAddDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancelAddDialog!!.show()
    }

    /**
     * Opens the picker directly when the storage read permission is already granted. Otherwise it
     * requests the permission, and subscribePermissions continues once the result arrives.
     */
    private fun handleProfilePictureChange() {
        if (isPermissionGranted(
                READ_EXTERNAL_STORAGE
            )) {
            performCameraAndGalleyAction()

        } else {

            launchPermission(arrayOf(READ_EXTERNAL_STORAGE))

        }
    }

    private fun performCameraAndGalleyAction() {

        // Picks from the external images collection. The result arrives through
        // activityResultsDataLive, which subscribeActivityResult observes.
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launchActivityForResult(pickPhoto)
    }



    /**
     * Walks each permission in the result map. A grant opens the picker, while a denial shows an
     * explanation that offers storagePermissions again. Exceptions from showExplanation are
     * discarded.
     */
    private fun subscribePermissions() {

        permissionsResultsLive.observe(viewLifecycleOwner) { permissionsResults ->

            for (key in permissionsResults?.keys.orEmpty()) {
                when (key) {
                    READ_EXTERNAL_STORAGE -> {
                        if (permissionsResults?.get(READ_EXTERNAL_STORAGE) == true) {
                            performCameraAndGalleyAction()
                        } else {
                            try {
                                showExplanation(
                                    getString(R.string.permission_needed),
                                    getString(R.string.picture_permission_explanation),
                                    storagePermissions
                                )
                            } catch (ignored: java.lang.Exception) {
                            }

                        }
                    }


                }
            }
        }
    }

    /**
     * Resolves the returned content URI to a file path by querying the DATA column and reading the
     * first row. A missing URI, a failed query or a missing column shows the storage_exc toast. A
     * non-empty path is stored in Utils.SHared_image_path, and the crop screen is opened. An
     * IllegalStateException from that navigation is ignored.
     */
    private fun subscribeActivityResult() {

        activityResultsDataLive.observe(viewLifecycleOwner) { data: Intent? ->
            if (data != null) {
                try {
                    if (data.data != null) {
                        val selectedImage: Uri = data.data!!
                        val filePathColumn =
                            arrayOf<String?>(MediaStore.Images.Media.DATA)
                        val cursor: Cursor? = requireActivity().getContentResolver().query(
                            selectedImage,
                            filePathColumn,
                            null,
                            null,
                            null
                        )
                        if (cursor != null) {
                            try {
                                val columnIndex = cursor.getColumnIndexOrThrow(
                                    filePathColumn[0]!!
                                )
                                // Moves the cursor onto the first row so getString can read from
                                // it.
                                cursor.moveToFirst()
                                imagePath = cursor.getString(columnIndex)
                            } catch (e: Exception) {
                                makeToast(getString(R.string.storage_exc))
                            }
                            cursor.close()
                        }
                    } else {
                        makeToast(getString(R.string.storage_exc))
                    }
                } catch (e: Exception) {
                    makeToast(getString(R.string.storage_exc))
                }
                if (imagePath.length > 0) {
                    Utils.SHared_image_path = imagePath
                    try {
                        if (navController != null)
                        navController?.navigate(R.id.imageCrop)
                    }catch (e: IllegalStateException) {
                    }
                    updateImage = true
                }
            }

        }

    }

    /**
     * Also runs when returning from the crop screen, so the shared path is shown as a circular
     * photo. The placeholder is used while loading and on error.
     */
    override fun onResume() {
        super.onResume()
        if (Utils.SHared_image_path != null)
        {
            imageUri = Uri.fromFile(File(Utils.SHared_image_path))
            Glide.with(requireContext())
                .load(imageUri)
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_student)
                .error(R.drawable.ic_placeholder_student)
                .into(requireView().findViewById<ImageView>(R.id.student_image_add_student))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called when the view is destroyed, because the activity-scoped view model outlives this
        // fragment.
        vm.clear()
    }

}
