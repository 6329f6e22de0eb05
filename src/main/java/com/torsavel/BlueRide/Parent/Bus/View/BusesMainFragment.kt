/*
 * Shows a parent's bus routes for one school and lets the parent switch school from a bottom
 * sheet. The fragment asks the activity-scoped BusViewModel for routes, then fills the header and
 * route list from the first school in schoolsListLive, and fills the school picker from
 * allSchoolsListLive. Route-row callbacks write the chosen route and student into the view model
 * before opening a dialog, and the dialog reads them from there. While resumed, it also listens on
 * RxBus for space-separated text commands that reload routes or set a route to scroll to.
 */
package com.torsavel.BlueRide.Parent.Bus.View

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torsavel.BlueRide.Common.base.BaseFragment
import com.torsavel.BlueRide.Common.service.RxBus
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.Parent.Bus.Adapter.BusMainRecyclerAdapter
import com.torsavel.BlueRide.Parent.Bus.Adapter.HomeSchoolsRecyclerViewAdapter
import com.torsavel.BlueRide.Parent.Bus.Model.RouteModel
import com.torsavel.BlueRide.Parent.Bus.ViewModels.BusViewModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BusesMainFragment : BaseFragment() {
    /**
     * Replaced whole by each schoolsListLive emission; initView checks only its first entry.
     */
    private var schoolModels = ArrayList<SchoolModel>()
    /**
     * Header school, set to the first list entry; an empty emission leaves the previous value in
     * place.
     */
    private var schoolModel: SchoolModel? = SchoolModel()
    /**
     * Scoped to the activity, so the option and bus-info dialogs share selectedRoute and
     * selectedStudent with this fragment.
     */
    private val vm: BusViewModel by activityViewModels()
    private lateinit var busMainRecyclerAdapter: BusMainRecyclerAdapter
    /**
     * School used for route reloads; null asks the view model for routes with no school given.
     */
    private var schoolId: Int? = null
    private lateinit var allSchoolsAdapter: HomeSchoolsRecyclerViewAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Kept as text from the arguments or from an RxBus command, and parsed to Int only when
     * scrolling to the route.
     */
    private var routeId: String? = null
    /**
     * Set in onSubscribe and disposed in onPause, so only the subscription made in the current
     * resume stays live.
     */
    private var busDisposable: Disposable? = null
    /**
     * Given to both dialog fragments as their dismiss callback.
     */
    private val dialogDismissCallback: (DialogInterface) -> Unit = BusesMainFragmentDialogDismissCallbackClosure
    /**
     * Maps view model signals to the UI: it shows or hides the loading indicator, toasts
     * vm.errorMessage for both failure kinds, and reloads routes for the stored schoolId after an
     * attendance update succeeds.
     */
    private val signalsHandler: (Signal) -> Unit = { t ->
        when (t) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is SomethingWentWrong.ErrorMessage -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }
            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }
            is Navigate.OnSuccessSetStudentAttendance -> {
                vm.getUserRoutes(requireContext(), schoolId)
            }
        }
    }
    /**
     * Called by the school picker adapter; hides the sheet and stores the id so later attendance
     * reloads use the same school.
     */
    private val schoolSelectionCallBack: (Int) -> Unit = { schoolId ->
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        this.schoolId = schoolId
        vm.getUserRoutes(requireContext(), schoolId)
    }
    /**
     * The route and student go into the view model before show, because the dialog reads them from
     * there rather than taking them as arguments.
     */
    private val optionsBtnCallBack: (StudentModel, RouteModel) -> Unit = { student, selectedOpenedRoute ->
        val optionsDialog = OptionBottomSheetFragment(dialogDismissCallback)
        vm.selectedRoute = selectedOpenedRoute
        vm.selectedStudent = student
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().add(optionsDialog, "OptionBottomSheetFragment")
        optionsDialog.show(fragmentManager, optionsDialog.tag)
    }
    /**
     * Only the route is stored here; the bus-info dialog needs no student.
     */
    private val busInfoBtnCallBack: (RouteModel) -> Unit = { selectedOpenedRoute ->
        val dialog = BusInfoDialogFragment(dialogDismissCallback)
        vm.selectedRoute = selectedOpenedRoute
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().apply {
            add(dialog, "DialogFragment")
        }
        dialog.show(fragmentManager, "DialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            routeId = arguments?.getString("route_id")
            // Bundle.getInt returns 0 when the key is absent, so arguments without school_id leave
            // schoolId at 0.
            schoolId = requireArguments().getInt("school_id")
        }
        // Any id other than 0 is passed as is, and 0 becomes null. Arguments with school_id 7
        // request routes for 7, and arguments missing school_id request with null.
        if (schoolId == null || schoolId !=  0) {
            vm.getUserRoutes(requireContext(), schoolId)
        } else {
            vm.getUserRoutes(requireContext(), null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_buses_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as UpdateNavigationComponents).also {
            it.setBottomNavigationSelectedItem(id)
            it.enableBottomNav()
        }
        // The signal receiver is set up before the observers so that loading and error signals
        // from the first requests reach signalsHandler.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        // Must run before setBtnListener and before any school is picked, because both use the
        // lateinit bottomSheetBehavior.
        initSchoolsBottomSheet()
        subscribeData()
        subscribeNotificationsData()
        setBtnListener()
    }

    /**
     * Runs on every schoolsListLive emission and builds a new adapter each time. The route list is
     * shown only when the first school has at least one route; otherwise the no_bus view is shown.
     */
    private fun initView() {
        if (schoolModels.isNotEmpty() && schoolModels[0].routes.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.no_bus).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.school_name_buses_main_f).text =
                schoolModel?.name
            requireView().findViewById<TextView>(R.id.school_address_buses_main_f).text =
                schoolModel?.address
            // The image URL is a fixed host joined with the school's image_path; the school
            // placeholder shows while loading and on error.
            Glide.with(requireContext())
                .load("https://app-host.example:555" + schoolModel?.image_path)
                .error(R.drawable.ic_placeholder_school)
                .placeholder(R.drawable.ic_placeholder_school)
                .circleCrop()
                .into(requireView().findViewById<ImageView>(R.id.school_img_buses_main_f))
            busMainRecyclerAdapter =
                BusMainRecyclerAdapter(requireContext(), optionsBtnCallBack, busInfoBtnCallBack)
            requireView().findViewById<RecyclerView>(R.id.buses_recycler_buses_main_f)
                .apply {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    adapter = busMainRecyclerAdapter
                }
            busMainRecyclerAdapter.postItem(schoolModel)
        } else {
            requireView().findViewById<LinearLayout>(R.id.no_bus).visibility = View.VISIBLE
        }
    }

    private fun initSchoolsBottomSheet() {
        // The sheet starts hidden, with its description and add-school views hidden, because on
        // this screen it is used only to pick a school.
        requireView().findViewById<AppBarView>(R.id.header_buses_main_f).setTitle(R.string.bus_fragment_title)
        bottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.choose_school_bootom_sheet))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        requireView().findViewById<TextView>(R.id.choose_school_title_desc).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.add_new_school).visibility = View.GONE

        // Hiding the sheet also hides the keyboard and the shadow. Each half-expand requests the
        // full school list again and shows the shadow.
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    val imm = requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                    requireView().findViewById<View>(R.id.shadow_view).visibility = View.GONE
                }
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    vm.getAllSchools(requireContext())
                    requireView().findViewById<View>(R.id.shadow_view).visibility = View.VISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // add back button click listener
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                findNavController().navigateUp()
            }
        }
    }

    private fun subscribeData() {
        // The first school is the one displayed.
        vm.schoolsListLive.observe(viewLifecycleOwner, {
            schoolModels = it
            if (it.isNotEmpty()) {
                schoolModel = schoolModels[0]
            }
            initView()
            // Scrolls to the route whose id was passed in
            if (routeId != null) {
                // If no route matches, index stays 0 and the list scrolls to the top. With route
                // ids [4, 9, 12] and routeId "9", index becomes 1. If an id appears twice, the
                // last match wins.
                var index = 0
                schoolModel?.routes!!.forEachIndexed { position, route ->
                    if (route.id == routeId!!.toInt()) {
                        index = position
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.buses_recycler_buses_main_f).scrollToPosition(
                    index
                )
            }
        })
        // The picker is rebuilt with a new adapter on each non-empty emission; an empty list
        // leaves the previous picker in place.
        vm.allSchoolsListLive.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.schools_rv).apply {
                    allSchoolsAdapter = HomeSchoolsRecyclerViewAdapter(it, schoolSelectionCallBack, null)
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    adapter = allSchoolsAdapter
                }
            }
        })
    }

    private fun setBtnListener() {
        requireView().findViewById<ImageButton>(R.id.drop_down_icon_buses_main_f).setOnClickListener {
            // Half-expanding triggers the sheet callback, which loads all schools.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    private fun errorHandle(errorCode: Int, errorMessage: String?) {
        makeToast(errorMessage)
    }

    /**
     * The observer runs each message on the UI thread. It splits the message on spaces and uses
     * the first token as the command and the second as its value. "schoolId 5" reloads routes for
     * school 5. "routeId 12" only stores the id, which is used at the next schoolsListLive
     * emission. Messages that arrive while the fragment is not resumed are ignored.
     */
    private fun getInputObserver(): Observer<String> {
        return object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
                busDisposable = d
            }

            override fun onNext(string: String) {
                try {
                    requireActivity().runOnUiThread {
                        val command = string.split(" ").toTypedArray()
                        if (isResumed) {
                            when (command[0]) {
                                "schoolId" -> vm.getUserRoutes(requireContext(), command[1].toInt())
                                "routeId" -> routeId = command[1]
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
    }

    override fun onResume() {
        super.onResume()
        // A new observer subscribes on each resume; the disposal in onPause keeps the
        // subscriptions from piling up.
        RxBus.getInstance().listen().subscribe(getInputObserver())
    }

    override fun onPause() {
        // Disposed before super.onPause, so no command is handled once pausing begins, and cleared
        // so a later pause does not dispose the same subscription again.
        busDisposable?.dispose()
        busDisposable = null
        super.onPause()
    }

    private fun subscribeNotificationsData() {
    }
}
