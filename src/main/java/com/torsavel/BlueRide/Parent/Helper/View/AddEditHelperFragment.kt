/*
 * Runs a form screen that either creates a helper or edits the one passed under the "helper"
 * argument; the presence of that argument alone selects edit mode. Saving first validates the
 * inputs into two UpdateUser objects and then calls the add or edit view model. The success
 * signals from those view models reach signalsHandler, which chains into a student-assignment
 * request on the activity-scoped BaseHelperVM and ends in a success dialog or a pop back to the
 * helper list. A gallery pick is resolved to a file path and stored in the static
 * Utils.SHared_image_path. onResume shows that image after the imageCrop screen, and the path is
 * cleared on destroy and after a successful edit.
 */
package com.torsavel.BlueRide.Parent.Helper.View

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hbb20.CountryCodePicker
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Helper.Adapter.StudentsGridRecyclerViewAdapter
import com.torsavel.BlueRide.Parent.Helper.Model.AssignStudentModel
import com.torsavel.BlueRide.Parent.Helper.ViewModel.AddHelperVM
import com.torsavel.BlueRide.Parent.Helper.ViewModel.BaseHelperVM
import com.torsavel.BlueRide.Parent.Helper.ViewModel.EditHelperVM
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.Utils

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class AddEditHelperFragment : BaseFragment(), StudentsGridRecyclerViewAdapter.EventListener {

    /**
     * Fragment-scoped view models for the two modes; onViewCreated wires only the one matching the
     * current mode to the signals receiver.
     */
    private val addHelperVM: AddHelperVM by viewModels()
    private val editHelperVM: EditHelperVM by viewModels()
    /**
     * Activity-scoped, so the student list and assignment calls are shared with other fragments of
     * the same activity; its companion errorCode and errorMessage feed errorHandle.
     */
    private val baseHelperVM: BaseHelperVM by activityViewModels()

    private var studentsAdapter: StudentsGridRecyclerViewAdapter? = null
    /**
     * user is sent by the add request and updateUserModel by the edit request; onViewCreated
     * creates both empty, and only validateFields fills them.
     */
    private var user: UpdateUser? = null
    private var updateUserModel: UpdateUser? = null
    /**
     * Last file path resolved from a gallery pick; it is never reset between picks.
     */
    private var imagePath: String = ""
    private var students: ArrayList<StudentModel>? = null
    private var imageUri: Uri? = null
    private var helperFromArgument: UserModel? = null
    private var updateImage: Boolean = false
    private var updateUser: Boolean = false
    /**
     * Ids merged in by onEvent from the adapter's selection; handleAssigning and
     * checkIfThereChangedStudentsIds compare the current selection against it.
     */
    private var oldSelectedStudentsIds: ArrayList<Int>? = ArrayList()

    private val storagePermissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Resolved from the activity's nav host and used only to open the imageCrop destination; all
     * other navigation goes through the fragment's own view.
     */
    var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null helper here makes checkAddOrEditCase report edit mode for the whole life of
        // the fragment.
        helperFromArgument = arguments?.getSerializable("helper") as UserModel?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_helper, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the student list early; the result arrives through studentModelLive, which
        // subscribeData observes below to build the grid.
        baseHelperVM.getStudents(requireContext())

        navController = Navigation.findNavController(requireActivity(), R.id.main_nav_host_mfragment)
        user = UpdateUser()
        updateUserModel = UpdateUser()

        // Listeners and observers are set up before the mode branch, and the branch then decides
        // which view model's signals reach signalsHandler.
        setBtnListeners()
        subscribeData()
        subscribePermissions()
        subscribeActivityResult()


        // In edit mode the add view model's signals are not connected, and the reverse holds in
        // add mode. The delete controls are hidden in add mode, where showCancelDialog could not
        // dereference helperFromArgument.
        if (checkAddOrEditCase()) {
            initAppBar(R.string.header_text_edit_helper)
            signalsReceiver.initializeSignalsReceiver(
                signalsHandler, editHelperVM, baseHelperVM
            )
            requireView().findViewById<AppCompatButton>(R.id.save_btn_add_helper)
                .text = getString(R.string.save_btn)
            initializeView()

        } else {
            requireView().findViewById<AppCompatImageButton>(R.id.delete_btn_add_helper)
                .visibility = View.GONE
            requireView().findViewById<View>(R.id.delete_btn_add_helper_word).visibility = View.GONE
            initAppBar(R.string.add_helper_title)
            signalsReceiver.initializeSignalsReceiver(
                signalsHandler, addHelperVM, baseHelperVM
            )
        }
    }


    private fun initializeView() {
        requireView().findViewById<AppCompatImageButton>(R.id.delete_btn_add_helper)
            .visibility = View.VISIBLE

        // A completed profile locks the identity fields and hides the image picker; updateHelper
        // matches this by skipping the profile edit request unless profile_completed is 0.
        if (helperFromArgument?.profile_completed == 1) {
            requireView().findViewById<AppCompatEditText>(R.id.name_add_helper).isEnabled = false
            requireView().findViewById<AppCompatEditText>(R.id.id_number_add_helper).isEnabled =
                false
            requireView().findViewById<CountryCodePicker>(R.id.country_code_add_helper).isEnabled =
                false
            requireView().findViewById<AppCompatEditText>(R.id.phone_number_add_helper).isEnabled =
                false
            requireView().findViewById<AppCompatEditText>(R.id.email_add_helper).isEnabled = false
            requireView().findViewById<ImageButton>(R.id.add_image_add_helper).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.add_image_add_helper_word).visibility = View.GONE
        }
        requireView().findViewById<AppCompatEditText>(R.id.name_add_helper)
            .setText(helperFromArgument?.name)
        requireView().findViewById<AppCompatEditText>(R.id.id_number_add_helper)
            .setText(helperFromArgument?.national_id)
        // Drops the first character of the stored code and parses the rest, e.g. "+20" gives 20;
        // the text after that character must be digits or toInt throws.
        val countryCode: Int? =
            helperFromArgument?.country_code?.substring(1)?.toInt()
        if (countryCode != null) {
            requireView().findViewById<CountryCodePicker>(R.id.country_code_add_helper)
                .setCountryForPhoneCode(countryCode)
        }

        requireView().findViewById<AppCompatEditText>(R.id.phone_number_add_helper)
            .setText(helperFromArgument?.phone)
        if (helperFromArgument?.email != null) {
            requireView().findViewById<AppCompatEditText>(R.id.email_add_helper).setText(
                helperFromArgument?.email
            )
        }
        // The server address is prefixed to the relative image_path; the placeholder shows while
        // loading and on failure.
        Glide.with(requireContext())
            .load(Uri.parse("https://app-host.example:555" + helperFromArgument?.image_path))
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .into(requireView().findViewById(R.id.profile_image_add_helper))
    }

    /**
     * The back button pops one destination. The cast requires the hosting activity to implement
     * UpdateNavigationComponents so the bottom navigation can be disabled.
     */
    private fun initAppBar(title: Int) {
        requireView().findViewById<AppBarView>(R.id.app_bar_add_helper).setTitle(title)
        requireView().findViewById<AppBarView>(R.id.app_bar_add_helper)
            .useBackButton(true) {
                backButtonCallBackFunction()
            }
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()

    }

    /**
     * Builds a new adapter on every call, so each emission of the student list replaces the
     * adapter and the selectedStudents that handleAssigning later reads; the grid has three
     * columns and scrolls vertically.
     */
    private fun initializeRecyclerView() {
        studentsAdapter =
            StudentsGridRecyclerViewAdapter(requireContext(), students, helperFromArgument, this)

        val studentsRecyclerView: RecyclerView =
            requireView().findViewById(R.id.assign_to_children_rv_add_helper)
        studentsRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        studentsRecyclerView.itemAnimator = DefaultItemAnimator()
        studentsRecyclerView.adapter = studentsAdapter
    }

    //SignalsHandler
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                // Both error kinds read the shared companion fields on BaseHelperVM, whichever
                // view model raised the signal.
                errorHandle(BaseHelperVM.errorCode, BaseHelperVM.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(BaseHelperVM.errorCode, BaseHelperVM.errorMessage)
            }
            is Navigate.SuccessAssignHelper -> {
                // Assignment success is the last step of both flows: add ends in a success dialog,
                // edit ends in a pop back to chooseHelperFragment.
                onSuccessAssignHelper()
            }
            is Navigate.OnSuccessEditHelper -> {
                successEditHelper()
            }
            is Navigate.OnSuccessAddHelper -> {
                onSuccessAddHelper()
            }
            is Navigate.HandleHelperAssign -> {
                checkIfThereChangedStudentsIds()
            }
            is Navigate.OnSuccessDeleteHelper -> {
                showToastSuccessDeleteHelper()
            }
        }
    }



    /**
     * After the helper is created, the chosen students are sent in a separate assignment request.
     */
    private fun onSuccessAddHelper() {
        handleAssigning()
    }

    //region onClick
    private fun setBtnListeners() {
        requireView().findViewById<AppCompatImageButton>(R.id.delete_btn_add_helper)
            .setOnClickListener {
                showCancelDialog()
            }
        // Nothing is sent unless validateFields returns true; validation also copies the inputs
        // into user and updateUserModel, so it must run before the request.
        requireView().findViewById<AppCompatButton>(R.id.save_btn_add_helper).setOnClickListener {
            if (validateFields()) {
                addOrUpdateHelper()
            }
        }
        requireView().findViewById<ImageButton>(R.id.add_image_add_helper).setOnClickListener {
            handleProfilePictureChange()
        }
    }

    /**
     * Kept as a property so initAppBar can hand it to the app bar's back button.
     */
    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    private fun addOrUpdateHelper() {
        if (checkAddOrEditCase()) {
            updateHelper()
        } else {
            addNewHelper()
        }
    }

    /**
     * Sends the add request with the shared image path, which stays null unless an image was
     * picked during this screen's life.
     */
    private fun addNewHelper() {
        addHelperVM.addHelper(
            requireContext(), Utils.SHared_image_path, this.user
        )
    }

    /**
     * Reuses the error modal layout as a delete confirmation: the title shows the helper's name,
     * the main button turns red, and the cancel text is hidden. Reachable only in edit mode, where
     * helperFromArgument is non-null.
     */
    private fun showCancelDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.error_modal)
        val doneBtn: TextView = dialog.findViewById(R.id.main_title_error_modal)
        val cancelBtn: TextView = dialog.findViewById(R.id.cancel_tv)
        val closeBtn: ImageView = dialog.findViewById(R.id.close_btn_error_modal)
        val mainBtn: Button = dialog.findViewById(R.id.main_btn_error_modal)
        val window = dialog.window
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        doneBtn.text = getString(
            R.string.delete_helper_title,
            helperFromArgument!!.name
        )
        mainBtn.text = getString(R.string.delete_title)
        mainBtn.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_red)
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        cancelBtn.visibility = View.GONE

        mainBtn.setOnClickListener {
            // Success comes back as OnSuccessDeleteHelper and is handled by
            // showToastSuccessDeleteHelper.
            editHelperVM.deleteHelper(requireContext(), helperFromArgument!!.id)
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun successEditHelper() {
        // Clears the static path so onResume no longer reloads the uploaded image; the student
        // assignment follows.
        Utils.SHared_image_path = null
        checkIfThereChangedStudentsIds()

    }

    private fun showToastSuccessDeleteHelper() {
        Toast.makeText(requireContext(), R.string.delete_helper, Toast.LENGTH_SHORT).show()
        // Pops back to chooseHelperFragment and keeps that destination on the stack, because
        // inclusive is false.
        Navigation.findNavController(requireView()).popBackStack(R.id.chooseHelperFragment, false)
    }

    private fun onSuccessAssignHelper() {
        if (checkAddOrEditCase()) {
            navigateToChooseHelper()
        } else {
            successAddHelperDialog()
        }

    }

    private fun navigateToChooseHelper() {
        makeToast(getString(R.string.success_update))
        Navigation.findNavController(requireView()).popBackStack(R.id.chooseHelperFragment, false)
    }

    //Success Add new Helper
    private fun handleAssigning() {
        // Sends only the ids whose selection differs from oldSelectedStudentsIds (symmetric
        // difference): newly selected ids get "always" and ids no longer selected get "none".
        // Example: old [1, 2] and selected [2, 3] send 3 as "always" and 1 as "none", and leave 2
        // out. An identical selection sends an empty list.
        val students = ArrayList<AssignStudentModel>()
        val selected = studentsAdapter?.selectedStudents.orEmpty()
        (selected - oldSelectedStudentsIds.orEmpty() + (oldSelectedStudentsIds.orEmpty() - selected)).forEach {
            val student = AssignStudentModel()
            student.id = it
            student.pick_type = if (selected.contains(it)) "always" else "none"
            students.add(student)
        }
        // The request body pairs the student entries with the fixed action "assign".
        val requestData: HashMap<String, Any> = HashMap()
        requestData["students"] = students
        requestData["action"] = "assign"
        baseHelperVM.assignHelper(requireContext(), requestData)
    }

    private fun checkIfThereChangedStudentsIds() {
        // Compares as sets, so order and duplicates do not matter. Every branch ends in
        // handleAssigning, the edit-mode equal case through onSuccessAddHelper, so an assignment
        // request is sent either way.
        if (oldSelectedStudentsIds.orEmpty().toSet() != studentsAdapter?.selectedStudents.orEmpty().toSet()) {
            handleAssigning()
        } else {
            if (checkAddOrEditCase()) {
                onSuccessAddHelper()
            } else {
                handleAssigning()
            }
        }
    }

    private fun updateHelper() {
        // Only a helper with profile_completed 0 gets the profile edit request, whose success runs
        // successEditHelper; any other value goes straight to assignment, since initializeView
        // locks those fields when it is 1.
        if (helperFromArgument?.profile_completed == 0) {
            val helperId = helperFromArgument!!.id
            editHelperVM.editHelper(requireContext(), updateUserModel, helperId, Utils.SHared_image_path)
        } else {
            checkIfThereChangedStudentsIds()
        }
    }

    /**
     * Shown after a helper is added and assigned; both buttons close the dialog and navigate up
     * out of this screen.
     */
    private fun successAddHelperDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.fragment_succes_model_add_helper)
        val manageBtn: Button = dialog.findViewById(R.id.manage_helper_success_modal_add_helper)
        val closeBtn: ImageButton =
            dialog.findViewById(R.id.close_btn_success_modal_add_helper)
        val window = dialog.window
        window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        closeBtn.setOnClickListener {
            dialog.dismiss()
            Navigation.findNavController(requireView()).navigateUp()
        }
        manageBtn.setOnClickListener {
            dialog.dismiss()
            Navigation.findNavController(requireView()).navigateUp()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun subscribeData() {
        // Each emission keeps only students whose pivot type is not "helper" and recreates the
        // grid with them.
        baseHelperVM.studentModelLive.observe(viewLifecycleOwner) {
            val generalStudents = ArrayList<StudentModel>()
            it.forEach { item ->
                if (item.pivot.type != "helper") {
                    Log.d("SSSSS", item.pivot.type)
                    generalStudents.add(item)
                }
            }
            students = generalStudents
            initializeRecyclerView()
        }
    }

    //Permissions
    private fun subscribePermissions() {
        // Results come from BaseFragment's permission request. A grant opens the gallery; a denial
        // shows the explanation, and any exception it throws is ignored.
        permissionsResultsLive.observe(viewLifecycleOwner) { resultsMap ->
            resultsMap?.keys?.forEach {
                when (it) {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        if (resultsMap[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                            performCameraAndGalleyAction()
                        } else {
                            try {
                                showExplanation(
                                    getString(R.string.permission_needed),
                                    getString(R.string.picture_permission_explanation),
                                    storagePermissions
                                )
                            } catch (error: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    private fun subscribeActivityResult() {
        // Handles the gallery pick: the returned content Uri is queried for its MediaStore DATA
        // column to get a file path.
        activityResultsDataLive.observe(viewLifecycleOwner) {
            if (it != null) {
                try {
                    if (it.data != null) {
                        val tempUri: Uri? = it.data
                        val filePath = arrayOf(MediaStore.MediaColumns.DATA)
                        val c = requireActivity().contentResolver.query(
                            tempUri!!, filePath, null, null, null
                        )
                        if (c != null) {
                            try {
                                val columnIndex = c.getColumnIndexOrThrow(filePath[0])
                                // An empty cursor makes getString throw, which lands in the catch
                                // and shows the storage toast.
                                c.moveToFirst()
                                imagePath = c.getString(columnIndex)
                            } catch (e: Exception) {
                                makeToast(getString(R.string.storage_exc))
                            }
                            c.close()
                        }
                    } else {
                        makeToast(getString(R.string.storage_exc))
                    }
                } catch (e: Exception) {
                    makeToast(getString(R.string.storage_exc))
                }

                // Because imagePath is not reset above, a failed pick still passes this check with
                // the previous path. The path is shared through Utils.SHared_image_path before
                // imageCrop opens, and onResume shows it on return; a navigation
                // IllegalStateException is ignored.
                if (imagePath.isNotEmpty()) {
                    Log.i("addhelper", imagePath)
                    Utils.SHared_image_path = imagePath
                    updateImage = true
                    updateUser = true
                    try {
                        navController?.navigate(R.id.imageCrop)
                    } catch (error: IllegalStateException) {
                    }

                }
            }
        }
    }

    /**
     * allFieldsReady starts false and only a non-blank name sets it true; a blank ID or phone
     * resets it to false, so the result is true only when all three are non-blank. Email is copied
     * without checks and may be empty.
     */
    private fun validateFields(): Boolean {
        var allFieldsReady = false

        // The country code goes into user every time, but into updateUserModel only when the phone
        // is non-blank.
        this.user?.country_code = requireView().findViewById<CountryCodePicker>(
            R.id.country_code_add_helper
        ).selectedCountryCodeWithPlus

        //region name
        val nameTxtFiled =
            requireView().findViewById<AppCompatEditText>(R.id.name_add_helper)
        if (nameTxtFiled.text.toString().trim().isEmpty()) {
            setError(nameTxtFiled, 1)
            nameTxtFiled.error = getString(R.string.empty_field)
        } else {
            allFieldsReady = true
            removeError(nameTxtFiled)
            this.user?.name = nameTxtFiled.text.toString()
            // The !! relies on onViewCreated having created updateUserModel.
            this.updateUserModel!!.name = nameTxtFiled.text.toString()
        }
        //endregion

        //region ID-number
        val idNumberTxtFiled =
            requireView().findViewById<AppCompatEditText>(R.id.id_number_add_helper)
        if (idNumberTxtFiled.text.toString().trim().isEmpty()) {
            setError(idNumberTxtFiled, 1)
            idNumberTxtFiled.error = getString(R.string.empty_field)
            allFieldsReady = false
        } else {
            removeError(idNumberTxtFiled)
            this.user?.national_id = idNumberTxtFiled.text.toString()
            this.updateUserModel?.national_id = idNumberTxtFiled.text.toString()
        }
        //endregion

        //region phone-number
        val phoneNumberTxtFiled =
            requireView().findViewById<AppCompatEditText>(R.id.phone_number_add_helper)
        if (phoneNumberTxtFiled.text.toString().trim().isEmpty()) {
            setError(phoneNumberTxtFiled, 1)
            phoneNumberTxtFiled.error = getString(R.string.empty_field)
            allFieldsReady = false
        } else {
            removeError(phoneNumberTxtFiled)
            this.user?.phone = phoneNumberTxtFiled.text.toString()
            this.updateUserModel?.phone = phoneNumberTxtFiled.text.toString()
            this.updateUserModel?.country_code =
                requireView().findViewById<CountryCodePicker>(R.id.country_code_add_helper).selectedCountryCodeWithPlus
        }
        //endregion
        this.user?.email = requireView().findViewById<AppCompatEditText>(
            R.id.email_add_helper,
        ).text.toString()
        this.updateUserModel?.email = requireView().findViewById<AppCompatEditText>(
            R.id.email_add_helper,
        ).text.toString()
        return allFieldsReady
    }

    /**
     * Matches the email field against Android's built-in email address pattern.
     */
    private fun validateEmail(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(
            requireView().findViewById<AppCompatEditText>(R.id.email_add_helper).text.toString()
        ).matches()
    }

    /**
     * Joins the phone text with the code and its plus sign and accepts only a total of 13
     * characters, e.g. a 10-digit number with "+12".
     */
    private fun validatePhoneNumber(): Boolean {
        val phoneNumber =
            requireView().findViewById<AppCompatEditText>(R.id.phone_number_add_helper).text.toString() + requireView().findViewById<CountryCodePicker>(
                R.id.country_code_add_helper
            ).selectedCountryCodeWithPlus
        return phoneNumber.length == 13
    }

    /**
     * Marks a field by swapping its background to the error drawable; removeError restores the
     * normal input drawable.
     */
    private fun setError(param: View?, viewNumber: Int) {
        param?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)

    }

    private fun removeError(param: View?) {
        param?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_input_toggle)
    }

    /**
     * Type 0 shows the message as a toast. Type 1 parses the message as a JSON object of field
     * names mapped to arrays and puts the first entry of each known field on that field.
     * country_code goes to a toast, and a "message" key shows a generic toast. Other types do
     * nothing, and unparsable JSON is only printed.
     */
    private fun errorHandle(type: Int, message: String) {
        when (type) {
            0 -> {
                makeToast(message)
            }
            1 -> {
                try {
                    val obj = JSONObject(message)
                    if (obj.has("name")) {
                        setError(requireView().findViewById<AppCompatEditText>(R.id.name_add_helper), 0)
                        requireView().findViewById<AppCompatEditText>(R.id.name_add_helper).error =
                            obj.getJSONArray("name")[0] as String
                    }
                    if (obj.has("country_code")) {
                        setError(requireView().findViewById<CountryCodePicker>(R.id.country_code_add_helper), 0)
                        makeToast(obj.getJSONArray("country_code")[0] as String)
                    }
                    if (obj.has("phone")) {
                        setError(requireView().findViewById<AppCompatEditText>(R.id.phone_number_add_helper), 0)
                        requireView().findViewById<AppCompatEditText>(R.id.phone_number_add_helper).error =
                            obj.getJSONArray("phone")[0] as String
                    }
                    if (obj.has("national_id")) {
                        setError(requireView().findViewById<AppCompatEditText>(R.id.id_number_add_helper), 0)
                        requireView().findViewById<AppCompatEditText>(R.id.id_number_add_helper).error =
                            obj.getJSONArray("national_id")[0] as String
                    }
                    if (obj.has("email")) {
                        setError(requireView().findViewById<AppCompatEditText>(R.id.email_add_helper), 0)
                        requireView().findViewById<AppCompatEditText>(R.id.email_add_helper).error =
                            obj.getJSONArray("email")[0] as String
                    }
                    if (obj.has("message")) {
                        makeToast(getString(R.string.not_valid_update_helper_data))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Opens the gallery at once if read permission is held; otherwise it requests the permission,
     * and a grant reaches performCameraAndGalleyAction through subscribePermissions.
     */
    private fun handleProfilePictureChange() {
        if (isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            performCameraAndGalleyAction()
        } else {
            launchPermission(
                storagePermissions
            )
        }
    }

    private fun performCameraAndGalleyAction() {
        // The picked image's Uri comes back through activityResultsDataLive.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launchActivityForResult(intent)
    }

    //endregion
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from imageCrop, and reloads the image from
        // the shared file path when one is set.
        if (Utils.SHared_image_path != null) {
            imageUri = Uri.fromFile(File(Utils.SHared_image_path))
            Glide.with(requireContext())
                .load(imageUri)
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
                .into(requireView().findViewById(R.id.profile_image_add_helper))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static path so the next instance of this screen starts without the image.
        Utils.SHared_image_path = null
    }

    /**
     * Ignores studentIds and copies each id in the adapter's current selection that
     * oldSelectedStudentsIds lacks; ids are only ever added here, never removed.
     */
    override fun onEvent(studentIds: ArrayList<Int>) {
        studentsAdapter?.selectedStudents!!.forEach {
            if (oldSelectedStudentsIds?.contains(it) == false) oldSelectedStudentsIds?.add(it)
        }
    }

    private fun checkAddOrEditCase(): Boolean {
        // Edit mode means exactly that a helper argument was passed.
        return helperFromArgument != null
    }
}
