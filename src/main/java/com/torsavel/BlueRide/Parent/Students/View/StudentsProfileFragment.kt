/*
 * Shows one student's profile, loaded by the id in the fragment arguments through
 * StudentsProfileVM, and lets the parent change the student's picture or open the attendance
 * report and edit screens. onCreate reads the arguments and starts the profile request, and
 * onViewCreated connects the view model's signals to loading and error feedback. It also
 * subscribes to the profile, permission-result and activity-result streams that BaseFragment
 * exposes. Changing the picture is a chain: permission check, gallery pick, lookup of the file
 * path, then navigation to R.id.imageCrop with the path stored in Utils.SHared_image_path.
 * onResume treats a non-null shared path as the picture to show and upload, then clears it.
 */
package com.torsavel.BlueRide.Parent.Students.View

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.Parent.Students.ViewModel.StudentsProfileVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.Utils

import java.io.File

class StudentsProfileFragment : BaseFragment() {

    private val vm: StudentsProfileVM by viewModels()
    /**
     * Stays 0 when there are no arguments, and getInt also returns 0 when the "student_id" key is
     * missing.
     */
    var studentId: Int = 0
    var schoolNameFromArgs: String? = null
    /**
     * Read from "pending_type"; initView only reveals the helpers, attendance and picture-editing
     * parts when this is null.
     */
    var type: String? = null
    /**
     * File path from the MediaStore DATA column of the last picked image; an empty string means no
     * path has been found yet.
     */
    private var imagePath: String = ""
    private val storagePermissions = arrayOf(READ_EXTERNAL_STORAGE)
    /**
     * Copied from the loaded model in initView; the on-screen day counts are formatted straight
     * from the model instead.
     */
    var totalPresent: Int = 0
    var totalAbsent: Int = 0
    var totalLate: Int = 0
    /**
     * Last profile received, passed as a Serializable to the edit screen; null until the profile
     * arrives.
     */
    var studentObject: StudentModel? = null
    var imageUri: Uri? = null
    var navController: NavController? = null

    /**
     * Used by the app bar back button. If a StudentsFragment is registered under
     * R.id.studentsFragment, it pops back to that destination and keeps it (inclusive false);
     * otherwise it just navigates up.
     */
    private val backButtonCallBackFunction: () -> Unit = {

        // return to the students list when it is behind this screen
        val studentSelectionFragment = parentFragmentManager.findFragmentById(R.id.studentsFragment)
        if (studentSelectionFragment is StudentsFragment)
            Navigation.findNavController(requireView()).popBackStack(R.id.studentsFragment, false)
        else
            Navigation.findNavController(requireView()).navigateUp()
    }

    /**
     * Load and StopLoading toggle the indicator, and both failure kinds show vm.errorMessage; the
     * when is a statement, so any other signal type is ignored.
     */
    private val signalsHandler = { signal: Signal ->

        when (signal) {

            is Load -> showLoadingIndicator()

            is StopLoading -> hideLoadingIndicator()

            is SomethingWentWrong.ErrorMessage -> {

                errorHandle(
                    vm.errorCode,
                    vm.errorMessage
                )
            }

            is SomethingWentWrong.ConnectionFailure -> {

                errorHandle(
                    vm.errorCode,
                    vm.errorMessage
                )
            }
        }
    }

    /**
     * Only the message is used, and it is shown as a toast.
     */
    private fun errorHandle(errorcode: Int, errorMessage: String?) {
        makeToast(errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed; the logic matches backButtonCallBackFunction but uses view!!, so it needs
        // the view to exist when back is pressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val studentSelectionFragment =
                        parentFragmentManager.findFragmentById(R.id.studentsFragment)
                    if (studentSelectionFragment is StudentsFragment)
                        Navigation.findNavController(view!!)
                            .popBackStack(R.id.studentsFragment, false)
                    else
                        Navigation.findNavController(view!!).navigateUp()
                }
            }
        )

        // The request starts before any view exists; its result is picked up by the observer in
        // subscribeData once the view is created. Without arguments no request is made, so
        // root_layout is never made visible by this class.
        if (arguments != null) {
            studentId = requireArguments().getInt("student_id")
            schoolNameFromArgs = requireArguments().getString("school_name")

            type = requireArguments().getString("pending_type")
            vm.getStudentProfile(requireContext(), studentId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_students_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hooks signalsHandler to this view model's signals.
        signalsReceiver.initializeSignalsReceiver(
            signalsHandler = signalsHandler,
            vm
        )

        // Taken from the activity's nav host and used only for the crop navigation; the other
        // navigations resolve the controller from this fragment's view.
        navController =
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_mfragment)

        // All of these observe with viewLifecycleOwner, so they are removed with the view and
        // registered again if the view is recreated.
        subscribeData()
        subscribePermissions()
        subscribeActivityResult()
        setBtnListeners()
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

        // track event
        val userId = UserManager.getUserModel()?.national_id
        // Logged only when a user model with a national_id is available.
        userId?.let { addLogEvent("android_view_parent_view_student", it, "view_a_student_page") }
    }

    private fun subscribeData() {
        vm.studentModelLive.observe(viewLifecycleOwner, Observer {
            // root_layout is revealed on the first profile delivery, before the fields are filled.
            requireView().findViewById<ConstraintLayout>(R.id.root_layout).visibility = View.VISIBLE
            initView(it)
        })
    }

    /**
     * Results map each permission to a granted flag, and only READ_EXTERNAL_STORAGE is handled.
     * Granted opens the gallery; denied shows an explanation dialog that is given
     * storagePermissions so it can ask again.
     */
    private fun subscribePermissions() {
        permissionsResultsLive.observe(viewLifecycleOwner, Observer {
            when {
                // A null result map is skipped.
                it?.keys != null -> {

                    for (i in it.keys) {
                        when (i) {
                            READ_EXTERNAL_STORAGE -> {

                                if (it[READ_EXTERNAL_STORAGE] == true) {
                                    performCameraAndGalleyAction()
                                } else {
                                    // Any exception from building or showing the explanation is
                                    // ignored.
                                    try {
                                        val title = getString(R.string.permission_needed)
                                        val body =
                                            getString(R.string.picture_permission_explanation)

                                        showExplanation(
                                            title,
                                            body,
                                            storagePermissions
                                        )
                                    } catch (e: Exception) {}
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun subscribeActivityResult()
    {
        // Receives the gallery pick result, whose data is a content URI; the DATA column of that
        // URI gives the file path the crop step needs.
        activityResultsDataLive.observe(
            viewLifecycleOwner,
            Observer {

                it?.let {
                    try {
                        if (it.data != null) {

                            val proj = arrayOf(MediaStore.Images.Media.DATA)
                            val cursor: Cursor? = requireActivity().contentResolver.query(
                                it.data!!,
                                proj,
                                null,
                                null,
                                null
                            )
                            if (cursor != null) {
                                try {
                                    val column_index =
                                        cursor.getColumnIndexOrThrow(proj[0])
                                    // The result of moveToFirst is not checked; with an empty
                                    // cursor getString throws and the catch below shows the
                                    // storage toast.
                                    cursor.moveToFirst()
                                    imagePath = cursor.getString(column_index)
                                } catch (e: java.lang.Exception) {
                                    makeToast(getString(R.string.storage_exc))
                                }
                                // Reached whether or not the lookup threw, so the cursor is closed
                                // in both cases.
                                cursor.close()
                            }
                        } else {
                            makeToast(getString(R.string.storage_exc))
                        }
                    } catch (e: Exception) {

                        makeToast(getString(R.string.storage_exc))
                    }

                    // go to the cropping screen with the image path
                    if (imagePath.isNotEmpty()) {
                        // The shared static field carries the path to the crop destination and to
                        // onResume.
                        Utils.SHared_image_path = imagePath
                        try {
                            // An IllegalStateException from navigate is ignored, which leaves the
                            // user on this screen.
                            navController?.navigate(R.id.imageCrop)
                        } catch (e: java.lang.IllegalStateException) {
                        }
                    }
                }
            }
        )
    }

    private fun setBtnListeners() {

        requireView().findViewById<AppBarView>(R.id.app_bar_student_profile)
            .setTitle(R.string.general_info)

        requireView().findViewById<AppBarView>(R.id.app_bar_student_profile)
            .useBackButton(
                true, backButtonCallBackFunction
            )

        // The card and the report icon open the same report with the same student_id; only the
        // icon logs an event.
        requireView().findViewById<CardView>(R.id.attendance_report_card).setOnClickListener {

            val bundle = Bundle()
            bundle.putInt("student_id", studentId)
            Navigation.findNavController(requireView())
                .navigate(R.id.action_to_attendance_report, bundle)
        }

        requireView().findViewById<ImageButton>(R.id.report_icon).setOnClickListener {
            // track event
            val userId = UserManager.getUserModel()?.national_id
            userId?.let { addLogEvent("android_view_parent_view_student", it, "view_attendance_report") }

            val bundle = Bundle()
            bundle.putInt("student_id", studentId)
            Navigation.findNavController(requireView())
                .navigate(R.id.action_to_attendance_report, bundle)
        }

        requireView().findViewById<ImageButton>(R.id.edit_image_student_profile).setOnClickListener {
            // track event
            val userId = UserManager.getUserModel()?.national_id
            userId?.let { addLogEvent("android_view_parent_view_student", it, "edit_student_picture") }

            handleProfilePictureChange()
        }

        // Passes both the id and the whole model; studentObject is still null if the profile has
        // not loaded yet.
        requireView().findViewById<ImageButton>(R.id.edit_icon_student_profile).setOnClickListener {

            val bundle = Bundle()
            bundle.putInt("student_id", studentId)
            bundle.putSerializable("student", studentObject)
            Navigation.findNavController(requireView())
                .navigate(R.id.action_to_addEdit_student, bundle)
        }
    }

    /**
     * With the permission already granted the picker opens at once; otherwise the request result
     * continues the flow in subscribePermissions.
     */
    private fun handleProfilePictureChange() {
        if (isPermissionGranted(READ_EXTERNAL_STORAGE)) {
            performCameraAndGalleyAction()
        } else {
            launchPermission(arrayOf(READ_EXTERNAL_STORAGE))
        }
    }

    private fun performCameraAndGalleyAction() {
        // ACTION_PICK on the external images collection; the chosen item comes back through
        // activityResultsDataLive.
        launchActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    /**
     * Each nullable part of the model is skipped when null, so the matching view keeps its layout
     * value. For gates, only the first gate's name is shown, and its title and field become
     * visible only when the list is non-empty.
     */
    private fun initView(student: StudentModel)
    {
        studentObject = student
        totalPresent = student.total_present
        totalAbsent = student.total_absent
        totalLate = student.total_late

        // The model's image_path is appended to a fixed base before loading; Glide crops it to a
        // circle and shows the placeholder while loading or on error.
        student.image_path?.let {

            Glide.with(requireContext())
                .load("https://media.example:555" + student.image_path)
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_student)
                .error(R.drawable.ic_placeholder_student)
                .into(requireView().findViewById<ImageView>(R.id.student_image_student_profile))
        }

        student.name?.let {

            requireView().findViewById<TextView>(R.id.student_name_student_profile).text =
                student.name
        }

        student.national_id?.let {

            requireView().findViewById<TextView>(R.id.id_field_student_profile).text =
                student.national_id
        }

        // The school name comes from the arguments, not from the model.
        schoolNameFromArgs?.let {
            requireView().findViewById<TextView>(R.id.school_field_student_profile).text =
                schoolNameFromArgs
        }

        student.classes?.let {

            requireView().findViewById<TextView>(R.id.class_field_student_profile).text =
                student.classes.name

            student.classes.grade?.let {

                requireView().findViewById<TextView>(R.id.grade_field_student_profile).text =
                    student.classes.grade.name

                student.classes.grade.gates?.let {

                    if (student.classes.grade.gates!!.isNotEmpty()) {

                        requireView().findViewById<TextView>(R.id.gate_title_student_profile).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.gate_field_student_profile).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.gate_field_student_profile).text =
                            student.classes.grade.gates?.get(0)?.name
                    }
                }
            }
        }

        // Only for a null type is the edit icon hidden and picture editing shown. Example:
        // total_present 12 becomes "12" in the present_days_report string; for non-null types
        // these views keep their layout defaults.
        if (type == null) {

            requireView().findViewById<CardView>(R.id.helpers_card).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.attendance_report_card).visibility =
                View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.edit_icon_student_profile).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.edit_icon_student_profile_word).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.edit_image_student_profile).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.edit_image_student_profile_word).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.present_days).text =
                resources.getString(R.string.present_days_report, student.total_present.toString())
            requireView().findViewById<TextView>(R.id.absent_days).text =
                getString(R.string.absent_days_report, student.total_absent.toString())
            requireView().findViewById<TextView>(R.id.late_days).text =
                getString(R.string.late_days_report, student.total_late.toString())

            // The helpers card was made visible above, so it is hidden again here when the helper
            // list is null or empty.
            if (!student.helpers.isNullOrEmpty()) {

                requireView().findViewById<CardView>(R.id.helpers_card).visibility = View.VISIBLE
                initHelpersLayout(student.helpers)

            } else {

                requireView().findViewById<CardView>(R.id.helpers_card).visibility = View.GONE
            }
        }
    }

    /**
     * Inflates one item_permitted_user row per helper and appends it to helpers_layout. Rows are
     * inflated with a null parent, so they get default layout params when added.
     */
    private fun initHelpersLayout(helpers: ArrayList<UserModel>?) {

        val inflater = LayoutInflater.from(activity)

        helpers?.forEach {
            @SuppressLint("InflateParams")
            val itemLayout = inflater.inflate(R.layout.item_permitted_user, null)

            val image = itemLayout.findViewById<ImageView>(R.id.helper_image)
            val name = itemLayout.findViewById<TextView>(R.id.helper_name)
            val pickType = itemLayout.findViewById<TextView>(R.id.pick_type)

            it.image_path?.let {

                Glide.with(requireContext())
                    .load("https://media.example:555" + it)
                    .placeholder(R.drawable.ic_placeholder_profile)
                    .error(R.drawable.ic_placeholder_profile)
                    .circleCrop()
                    .into(image)
            }

            it.name?.let {
                name.text = it
            }

            // Matching ignores case, so "Always" gives always_text and "ONE_TIME" gives
            // today_text; any other value leaves the row's layout text.
            it.helperParent.pick_type?.let {

                if (it.equals("always", true))
                    pickType.text = getString(R.string.always_text)

                if (it.equals("one_time", true))
                    pickType.text = getString(R.string.today_text)
            }

            requireView().findViewById<LinearLayout>(R.id.helpers_layout).addView(itemLayout)
        }
    }

    override fun onResume() {
        super.onResume()

        // A non-null shared path means a new picture is waiting. It is shown locally, sent to the
        // view model for upload, then set to null so later resumes do not send it again.
        if (Utils.SHared_image_path != null) {

            imageUri = Uri.fromFile(File(Utils.SHared_image_path!!))

            Glide.with(requireContext())
                .load(imageUri)
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_student)
                .error(R.drawable.ic_placeholder_student)
                .into(requireView().findViewById<ImageView>(R.id.student_image_student_profile))

            vm.updateStudentImage(
                requireContext(),
                studentId,
                Utils.SHared_image_path
            )
            Utils.SHared_image_path = null
        }
    }
}
