/*
 * Shows one helper's profile (photo, name and a student list) built from the UserModel passed in
 * the fragment arguments. A row selection in the adapter calls selectionCallBack, which starts
 * vm.assignHelper on the activity-scoped BaseHelperVM and remembers the row position and request
 * data. The view model then reports back through signals. On success, updateHelpers writes the new
 * pick types into helperModel and rebinds that row; on error, a toast is shown and the row is
 * rebound. The app bar's back, edit and QR actions navigate, with the edit and QR actions passing
 * helperModel in a bundle.
 */
package com.torsavel.BlueRide.Parent.Helper.View

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Helper.Adapter.HelperProfileRecyclerViewAdapter
import com.torsavel.BlueRide.Parent.Helper.Model.AssignStudentModel
import com.torsavel.BlueRide.Parent.Helper.ViewModel.BaseHelperVM
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

class HelperProfileFragment : BaseFragment() {

    //Helpers
    private var helperModel: UserModel? = UserModel()
    private var helperAdapter: HelperProfileRecyclerViewAdapter? = null
    /**
     * Index of the last selected row, used both as an index into helperModel.schools and as the
     * adapter item to rebind, so the adapter's rows line up with schools. Null until the first
     * selection.
     */
    var position: Int? = null
    /**
     * Request data sent with the last assignHelper call; its "students" entry is read back in
     * updateHelpers once the call succeeds.
     */
    private var assigned: HashMap<String, Any>? = null

    private val vm: BaseHelperVM by activityViewModels()

    /**
     * The first argument is ignored. position and assigned are stored so the later success signal
     * knows which school and which students to update.
     */
    private val selectionCallBack: (Int, HashMap<String, Any>, Int) -> Unit =
        { _, data: HashMap<String, Any>, i: Int ->
            vm.assignHelper(requireContext(), data)
            position = i
            assigned = data
        }

    /**
     * Both error kinds read the shared static errorCode and errorMessage on BaseHelperVM rather
     * than data carried by the signal.
     */
    private val signalsHandler: (Signal) -> Unit = { signals ->
        when (signals) {
            is Load -> showLoadingIndicator()
            is StopLoading -> hideLoadingIndicator()
            is SomethingWentWrong.ErrorMessage -> errorHandle(
                BaseHelperVM.errorCode,
                BaseHelperVM.errorMessage
            )
            is SomethingWentWrong.ConnectionFailure -> errorHandle(
                BaseHelperVM.errorCode,
                BaseHelperVM.errorMessage
            )
            is Navigate.SuccessAssignHelper -> updateHelpers()
        }
    }

    private val qrButtonCallBackFunction: () -> Unit = {
        val bundle = Bundle()
        bundle.putSerializable("helper_object", helperModel)
        Navigation.findNavController(requireView()).navigate(R.id.action_to_qr, bundle)
    }

    private val editButtonCallBackFunction: () -> Unit = {
        val bundle = Bundle()
        bundle.putSerializable("helper", helperModel)
        Navigation.findNavController(requireView())
            .navigate(R.id.action_to_helper_add_helper, bundle)
    }

    private val backButtonCallBackFunction: () -> Unit = {
        Navigation.findNavController(requireView()).navigateUp()
    }

    private val noStudentsCallBackFunction: () -> Unit = {
        requireView().findViewById<TextView>(R.id.no_student_for_helper).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default empty model; requireArguments throws if the fragment has no
        // arguments, and a missing key leaves helperModel null.
        helperModel = requireArguments().getSerializable("helper_object") as UserModel?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_helper_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on the static field before signals are wired, so view model code reading
        // selectedHelper sees this helper.
        BaseHelperVM.selectedHelper = helperModel
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        initAppBar()
        setupBottomNavigation()
        initializeView()
    }

    private fun initAppBar() {
        requireView().findViewById<AppBarView>(R.id.app_bar_helper_profile)
            .setTitle(R.string.helper_profile_title)
        requireView().findViewById<AppBarView>(R.id.app_bar_helper_profile)
            .useBackButton(true, backButtonCallBackFunction)
        requireView().findViewById<AppBarView>(R.id.app_bar_helper_profile)
            .useActionButton(true, R.drawable.ic_edit_helper, editButtonCallBackFunction)
    }

    private fun setupBottomNavigation() {
        // The cast throws if the host activity does not implement UpdateNavigationComponents.
        val safeActivity = requireActivity() as UpdateNavigationComponents
        safeActivity.disableBottomNav()
    }

    private fun initializeView() {
        // A null image_path is interpolated as the text null, so the load fails and Glide shows
        // the error drawable.
        val imgPath: String = "https://app-host.example:555${helperModel?.image_path}"
        Glide.with(requireContext())
            .load(Uri.parse(imgPath))
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .into(requireView().findViewById(R.id.helper_image_helper_profile) as ImageView)
        requireView().findViewById<TextView>(R.id.helper_name_helper_profile).text =
            helperModel?.name
        requireView().findViewById<AppBarView>(R.id.app_bar_helper_profile)
            .useSecondActionButton(true, R.drawable.ic_qr_header, qrButtonCallBackFunction)
        val schoolArray = helperModel?.schools
        if (schoolArray != null) {
            if (schoolArray.isNotEmpty()) {
                val students = schoolArray
                    .indices.map { schoolArray[it].students }
                // The student list is set up again for every school that has students
                for (i in students.indices) {
                    // Each adapter is built from the whole helperModel, so the list keeps the one
                    // made for the last school with students; if every school's list is empty no
                    // adapter is attached and the empty label stays as the layout sets it.
                    if (students[i].isNotEmpty()) {
                        helperAdapter =
                            HelperProfileRecyclerViewAdapter(
                                requireContext(),
                                helperModel!!,
                                selectionCallBack,
                                noStudentsCallBackFunction
                            )
                        requireView().findViewById<RecyclerView>(R.id.student_recycler_helper_profile)
                            .apply {
                                layoutManager =
                                    LinearLayoutManager(
                                        requireContext(),
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                itemAnimator = DefaultItemAnimator()
                                adapter = helperAdapter
                            }
                    }
                }
            } else {
                requireView().findViewById<TextView>(R.id.no_student_for_helper).visibility =
                    View.VISIBLE
            }
        } else {
            requireView().findViewById<TextView>(R.id.no_student_for_helper).visibility =
                View.VISIBLE
        }
    }

    private fun errorHandle(errorCode: Int, errorMessage: String) {
        makeToast(errorMessage)
        // Rebinds the selected row so it redraws from helperModel, which the failed call did not
        // change; nothing is rebound before any selection.
        position?.let { helperAdapter?.notifyItemChanged(it) }
    }

    //Triggers
    private fun updateHelpers() {
        (assigned!!["students"] as ArrayList<AssignStudentModel>).forEach { picked ->
            helperModel!!.schools[position!!].students.first { it.id == picked.id }.pivot.pick_type = picked.pick_type
        }
        // Before this, each assigned student's pick_type is copied to the student with the same id
        // in school position, and first throws NoSuchElementException if no id matches; the row is
        // then rebound to show the new values.
        helperAdapter!!.notifyItemChanged(position!!)
    }

}
