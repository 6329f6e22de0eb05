/*
 * Lets the current user edit their profile: the fragment fills its fields from the saved profile,
 * gathers edited values into an UpdateUser and submits them, with an optional picture path,
 * through ProfileViewModel. onViewCreated wires the signal receiver and three LiveData observers,
 * and the user observer then fills the fields and attaches the button listeners. A picture goes
 * through a storage permission check, the gallery picker and the crop screen, and onResume shows
 * the file that Utils.SHared_image_path names. Outcomes come back as signals to signalsHandler,
 * which shows field errors or returns to the previous screen.
 */
package com.torsavel.BlueRide.Parent.Profile.View

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.hbb20.CountryCodePicker
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Profile.Model.UpdateUser
import com.torsavel.BlueRide.Parent.Profile.ViewModel.ProfileViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.Utils.Utils

import java.io.File
import java.util.Locale

import org.json.JSONObject

class EditProfileFragment : BaseFragment() {
    /**
     * Scoped to this fragment by viewModels(). It supplies currentUserLive, editUser, the error
     * code and message, and the shouldNavigateToMap flag.
     */
    private val vm: ProfileViewModel by viewModels()

    /**
     * Holds the profile read from UserPreference, not the LiveData value. validateFields uses it
     * as the baseline for spotting changed fields.
     */
    private var user: UserModel? = null

    /**
     * lat and lng are copied from the user each time the profile loads, fed to the Geocoder, and
     * sent as they are on save.
     */
    private var lat: Double? = null
    private var lng: Double? = null
    /**
     * Set by viewLocation to the first geocoded address line, to "" when lat is null, or to
     * "unknown" when the lookup returns no address.
     */
    private var location: String? = null
    private var imageUri: Uri? = null
    /**
     * An empty string means no picture has been picked yet. Otherwise it is the file path read
     * from the MediaStore DATA column.
     */
    private var imagePath: String = ""
    /**
     * Holds at most one result, because viewLocation asks the Geocoder for a maximum of 1.
     */
    private var addresses: MutableList<Address>? = null

    /**
     * Rebuilt on every currentUserLive emission, so any values gathered into the old object are
     * dropped.
     */
    private var updateUserModel: UpdateUser? = null
    /**
     * The save button only submits when updateUser is true. It is set by validateFields when a
     * field differs, or by choosing a picture.
     */
    private var updateUser: Boolean = false
    private var updateImage: Boolean = false

    var navController: NavController? = null


    /**
     * These arrays are passed to launchPermission and to showExplanation, so the same permission
     * can be asked for again.
     */
    private val locationPermissions: Array<out String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    private val storagePermissions: Array<out String> =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the observers start, so that signals raised by vm reach
        // signalsHandler.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        // Looked up on the activity's nav host. subscribeActivityResult uses it to open the crop
        // screen.
        navController =
            Navigation.findNavController(requireActivity(), R.id.main_nav_host_mfragment)
        subscribeData()
        subscribePermissions()
        subscribeActivityResult()
        (requireActivity() as UpdateNavigationComponents).disableBottomNav()
        UserManager.getUserModel()?.let { addLogEvent("android_view_edit_profile", it.national_id, "view_edit_profile_page") }

    }

    private fun subscribeActivityResult() {
        // Receives the gallery picker result. it.data is the content Uri of the chosen image.
        activityResultsDataLive.observe(viewLifecycleOwner){
            if (it == null) return@observe
            try {
                if (it.data != null) {
                    val selectedImage = it.data!!
                    // Queries the DATA column to turn the content Uri into a file path. On failure
                    // a toast is shown and imagePath keeps its previous value.
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor =
                        requireActivity().contentResolver.query(
                            selectedImage,
                            filePathColumn,
                            null,
                            null,
                            null
                        )
                    if (cursor != null) {
                        try {
                            val columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0])
                            // The return value is not checked. With no rows, getString throws and
                            // the inner catch shows the toast.
                            cursor.moveToFirst()
                            val picturePath = cursor.getString(columnIndex)
                            imagePath = picturePath
                        } catch (e: Exception) {
                            makeToast(getString(R.string.storage_exc))
                        }
                        // Runs after the inner try whether or not reading the path failed.
                        cursor.close()
                    } else {
                        makeToast(getString(R.string.storage_exc))
                    }
                }
            } catch (e: Exception) {
                makeToast(getString(R.string.storage_exc))
            }

            // imagePath is never cleared, so a failed query after an earlier successful pick
            // reuses the earlier path.
            if (imagePath.isNotEmpty()) {
                // The path is shared through Utils with the crop screen, with onResume and with
                // editUser on save.
                Utils.SHared_image_path = imagePath
                updateImage = true
                updateUser = true
                try {
                    // Any navigation exception is ignored, for example when the current
                    // destination has no route to imageCrop.
                    navController?.navigate(R.id.imageCrop)
                } catch (e: Exception) {
                }
            }
        }

    }

    private fun subscribeData() {
        // Each emission reloads the fields and resets updateUserModel. setOnClickListener replaces
        // the earlier listeners, so listeners do not stack.
        vm.currentUserLive.observe(viewLifecycleOwner) {
            this.user = it
            // The emitted value is overwritten at once, so the emission only triggers a reload
            // from saved preferences.
            this.user = UserPreference.getSavedUserProfile(requireContext())
            updateUserModel = UpdateUser()
            lat = user?.lat
            lng = user?.lng



            //Initialize some views here
            val id = requireView().findViewById<EditText>(R.id.id_number_edit_profile)
            // Disabled, so the national_id sent on save always comes from the saved profile.
            id.isEnabled = false

            setBtnListeners()
            initializeView()
        }
    }

    private fun setBtnListeners() {
        requireView().findViewById<AppCompatButton>(R.id.save_btn_edit_profile).setOnClickListener {
            // validateFields must run before updateUser is read, because it both checks the
            // required fields and sets updateUser when a field differs from the saved profile.
            if (validateFields()) {
                if (updateUser) {
                    // Once any change is found, every field is copied again, so the request
                    // carries the whole profile and not only the changed values.
                    updateUserModel?.name =
                        requireView().findViewById<EditText>(R.id.name_edit_profile).text.toString()
                    updateUserModel?.email =
                        requireView().findViewById<EditText>(R.id.email_edit_profile).text.toString()
                    updateUserModel?.phone =
                        requireView().findViewById<EditText>(R.id.phone_number_edit_profile).text.toString()
                    updateUserModel?.country_code =
                        requireView().findViewById<CountryCodePicker>(R.id.country_code_edit_profile).selectedCountryCodeWithPlus
                    updateUserModel?.national_id = user?.national_id
                    updateUserModel?.login_as = UserPreference.getUserRole(requireContext())
                    updateUserModel?.platform = "mobile"
                    updateUserModel?.lat = lat
                    updateUserModel?.lng = lng
                    updateUserModel?.address = location

                    // Sends the shared picture path, which is null when no picture was picked or
                    // after a successful save.
                    vm.editUser(requireContext(), updateUserModel, Utils.SHared_image_path)
                } else {
                    makeToast(getString(R.string.no_updates))
                }
            }
        }
        requireView().findViewById<ImageButton>(R.id.add_img_btn_edit_profile).setOnClickListener {
            UserManager.getUserModel()?.let { it1 -> addLogEvent("android_view_edit_profile", it1.national_id, "add_picture_button") }
            handleProfilePictureChange()
        }
        requireView().findViewById<ImageView>(R.id.add_location).setOnClickListener {
            UserManager.getUserModel()?.let { it1 -> addLogEvent("android_view_edit_profile", it1.national_id, "click_on_add_location_button") }
            // With the permission granted, the map is only requested if GPS is on. Otherwise the
            // result arrives later in subscribePermissions.
            if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (checkGpsEnabled()) {
                    // Marks that the user went to the map. validateFields then treats the location
                    // as possibly changed.
                    visted = true
                    vm.shouldNavigateToMap = true
                }

            } else {
                launchPermission(locationPermissions)
            }

        }
    }

    private fun subscribePermissions() {
        permissionsResultsLive.observe(viewLifecycleOwner) {
            // A null map yields no iterations, and keys other than the two permissions below are
            // ignored.
            for (permission in it?.keys.orEmpty()) {

                if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                    if (it?.get(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                        if (checkGpsEnabled()) {
                            visted = true
                            vm.shouldNavigateToMap = true
                        }
                    } else {
                        try {
                            // Offers to ask for the location permission again. Any exception
                            // thrown while showing this is ignored.
                            showExplanation(
                                getString(R.string.permission_denied),
                                getString(R.string.no_gps),
                                locationPermissions
                            )
                        } catch (_: Exception) {
                        }
                    }
                } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    if (it?.get(Manifest.permission.READ_EXTERNAL_STORAGE) == true) {
                        // Same action as when the permission is already granted in
                        // handleProfilePictureChange.
                        performCameraAndGalleyAction()
                    } else {
                        showExplanation(
                            getString(R.string.permission_needed),
                            getString(R.string.picture_permission_explanation),
                            storagePermissions
                        )
                    }
                }
            }

        }
    }

    /**
     * A property initialized at construction, so it is ready before onViewCreated passes it to the
     * receiver.
     */
    private val signalsHandler: (Signal) -> Unit = {
        when (it) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()

            is Navigate.ToMapFragment -> {
                // Runs when the view model emits Navigate.ToMapFragment.
                Navigation.findNavController(requireView()).navigate(R.id.action_to_map_from_edit)
            }

            is SomethingWentWrong.ErrorMessage -> errorHandle(vm.errorCode)
            is SomethingWentWrong.ConnectionFailure -> makeToast(vm.errorMessage)
            is Navigate.ToProfile -> {
                UserManager.getUserModel()?.let { it1 -> addLogEvent("android_view_edit_profile", it1.national_id, "click_on_save_profile_correctly") }
                // Navigate.ToProfile is the success signal after editUser.
                navigate()
            }
        }
    }
    /**
     * Given to the app bar back button in initializeView.
     */
    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    private fun errorHandle(code: Int) {
        // Code 1 means errorMessage is a JSON object of field arrays. For example,
        // {"phone":["taken"]} puts "taken" on the phone field. Only the first message per field is
        // shown, and malformed JSON only prints a stack trace.
        if (code == 1) {
            try {
                val obj = JSONObject(vm.errorMessage)
                //email
                if (obj.has("email")) {
                    requireView().findViewById<EditText>(R.id.email_edit_profile).error =
                        obj.getJSONArray("email").get(0).toString()
                }
                //phone
                if (obj.has("phone")) {
                    requireView().findViewById<EditText>(R.id.phone_number_edit_profile).error =
                        obj.getJSONArray("phone").get(0).toString()

                }
                //id
                if (obj.has("national_id")) {
                    requireView().findViewById<EditText>(R.id.id_number_edit_profile).error =
                        obj.getJSONArray("national_id").get(0).toString()
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            UserManager.getUserModel()?.let { it1 -> addLogEvent("android_view_edit_profile", it1.national_id, "error_in_saving_edit_profile") }
            // Any code other than 1 shows the raw message as a toast.
            makeToast(vm.errorMessage)
        }
    }

    private fun navigate() {
        // Clearing the path stops onResume from showing the old picture later and stops the next
        // save from sending it.
        Utils.SHared_image_path = null
        makeToast(getString(R.string.success_update))
        Navigation.findNavController(requireView()).navigateUp()
    }


    companion object {
        /**
         * Shared by all instances and never reset in this file, so once set it stays true for
         * later openings of this screen while the process lives.
         */
        var visted: Boolean = false
    }

    private fun initializeView() {
        if (user != null) {
            Glide.with(requireContext()).load("https://transit-portal.example:555" + user?.image_path).circleCrop()
                .placeholder(R.drawable.ic_placeholder_profile)
                .error(R.drawable.ic_placeholder_profile)
                .into(requireView().findViewById(R.id.profile_image_edit_profile))
            requireView().findViewById<EditText>(R.id.name_edit_profile).setText(user?.name)
            requireView().findViewById<EditText>(R.id.email_edit_profile).setText(user?.email)
            // Drops the first character and parses the rest: "+20" gives 20 and "+966" gives 966.
            // A null code falls back to 20, and a non-numeric remainder throws
            // NumberFormatException.
            val countryCode = user?.country_code?.substring(1)?.toInt() ?: 20
            requireView().findViewById<CountryCodePicker>(R.id.country_code_edit_profile)
                .setCountryForPhoneCode(countryCode)
            requireView().findViewById<EditText>(R.id.phone_number_edit_profile)
                .setText(user?.phone)
            requireView().findViewById<EditText>(R.id.id_number_edit_profile)
                .setText(user?.national_id)


            // Must run before the address check below, because it overwrites user.address with the
            // geocoded text, "" or "unknown".
            viewLocation()
            //address
            if (!user?.address.isNullOrEmpty() && user?.address != "unknown") {
                // Only a real address is shown. "" and "unknown" leave the field's existing text
                // in place.
                requireView().findViewById<TextView>(R.id.home_location_edit_profile)
                    .text = user?.address
            }
        }
        requireView().findViewById<AppBarView>(R.id.app_bar_edit_profile).setTitleString(getString(R.string.edit_profile))
        requireView().findViewById<AppBarView>(R.id.app_bar_edit_profile)
            .useBackButton(true, backButtonCallBackFunction)
    }

    private fun viewLocation() {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // A null lat skips geocoding. The address becomes "", which validateFields later treats as
        // no location.
        if (lat == null) {
            location = ""
            user?.address = location
        } else {
            try {
                // If lng is null, lng!! throws, and the catch leaves location and address
                // unchanged.
                addresses = geocoder.getFromLocation(lat!!, lng!!, 1)
                location =
                    if (addresses!!.isNotEmpty()) addresses?.get(0)!!.getAddressLine(0) else "unknown"
                user?.address = location
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun validateFields(): Boolean {
        // Empty name or phone sets validate to false but lets the other checks run. A missing
        // required location returns false immediately.
        var validate = true

        // Emptiness is tested on the trimmed name, but the comparison with the saved name uses the
        // untrimmed text.
        if (requireView().findViewById<EditText>(R.id.name_edit_profile).text.toString().trim().isNotEmpty()) {
            removeError(requireView().findViewById(R.id.name_edit_profile))
            if(requireView().findViewById<EditText>(R.id.name_edit_profile).text.toString() != user?.name) {
                updateUserModel?.name =
                    requireView().findViewById<EditText>(R.id.name_edit_profile).text.toString()
                updateUser = true
            }
        } else {
            setError(requireView().findViewById(R.id.name_edit_profile), 0)
            requireView().findViewById<EditText>(R.id.name_edit_profile).error = getString(R.string.empty_field)
            validate = false
        }
        // Email is optional. Any non-empty email marks an update, even when it equals the saved
        // one.
        if (requireView().findViewById<EditText>(R.id.email_edit_profile).text.toString().isNotEmpty()) {
                updateUserModel?.email =
                    requireView().findViewById<EditText>(R.id.email_edit_profile).text.toString()
                updateUser = true
        } else {
            updateUserModel?.email = ""
        }
        // A new phone also records the country code. A changed country code with the same phone
        // does not count as an update.
        if (requireView().findViewById<EditText>(R.id.phone_number_edit_profile).text.toString().trim().isNotEmpty()) {
            removeError(requireView().findViewById(R.id.phone_number_edit_profile))
            if(requireView().findViewById<EditText>(R.id.phone_number_edit_profile).text.toString() != user?.phone) {
                updateUserModel?.phone =
                    requireView().findViewById<EditText>(R.id.phone_number_edit_profile).text.toString()
                updateUser = true
                updateUserModel?.country_code =
                    requireView().findViewById<CountryCodePicker>(R.id.country_code_edit_profile).selectedCountryCodeWithPlus
                updateUser = true
            }

        } else {
            setError(requireView().findViewById(R.id.phone_number_edit_profile), 0)
            requireView().findViewById<EditText>(R.id.phone_number_edit_profile).error = getString(R.string.empty_field)
            validate = false
        }

        //Check location
        if(requireView().findViewById<TextView>(R.id.home_location_edit_profile).text.toString().isNotEmpty()) {
            removeError(requireView().findViewById(R.id.home_location_edit_profile))
            // The location only counts as changed after the map was opened via the add-location
            // button.
            if (visted) {
                if (user?.address != requireView().findViewById<TextView>(R.id.home_location_edit_profile).text.toString()) {
                    // lat is copied only when the shown address differs from the saved one, while
                    // lng is always copied.
                    updateUserModel?.lat = lat
                }
                updateUserModel?.lng = lng
                updateUser = true
            }
        } else {
            // An empty location fails only when the profile marks location as required.
            if(user?.is_location_required == true) {
                requireView().findViewById<TextView>(R.id.home_location_edit_profile).error =
                    getString(R.string.location_required_field)
                setError(requireView().findViewById(R.id.home_location_edit_profile), 1)
                return false
            }
        }

        return validate
    }

    /**
     * Code 1 also shows the fill-all banner. Every code gives the view the error background.
     */
    private fun setError(view: View?, code: Int) {
        if (code == 1) {
            requireView().findViewById<TextView>(R.id.wrong_credentials_edit_profile).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.wrong_credentials_edit_profile).setText(R.string.fill_all_error)
        }
        view?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_error_input)
    }

    /**
     * Hides the shared banner as well, so any field that passes validation clears it.
     */
    private fun removeError(view: View?) {
        requireView().findViewById<TextView>(R.id.wrong_credentials_edit_profile).visibility =
            View.GONE
        view?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_input_toggle)
    }

    // Profile Picture selection
    private fun handleProfilePictureChange() {
        // Without the permission, the request result is handled in subscribePermissions, which
        // calls the same picker action.
        if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            performCameraAndGalleyAction()
        } else {
            launchPermission(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }


    private fun performCameraAndGalleyAction() {
        // Opens the picker on external images. The result comes back through
        // activityResultsDataLive.
        val photoPickerIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        launchActivityForResult(photoPickerIntent)
    }

    override fun onResume() {
        super.onResume()
        // Runs when returning from the crop screen as well as on any other resume. It shows
        // whatever file the shared path names.
        if (Utils.SHared_image_path != null) {
            Log.d("shared_img", Utils.SHared_image_path!!)
            // Treats the shared path as a local file path.
            imageUri = Uri.fromFile(File(Utils.SHared_image_path))
            Glide.with(requireContext()).load(this.imageUri).circleCrop()
                .into(requireView().findViewById(R.id.profile_image_edit_profile))
        }
    }
}
