/*
 * Shows the parent's list of bus subscriptions (passengers) and a bottom sheet of actions for one
 * passenger. onViewCreated wires up signal handling, the back key, the app bar, the list, the
 * sheet and the buttons, then loads data. If no bus token is stored it calls getApiToken;
 * otherwise it calls getPassengers directly. The activity-scoped NewBusViewModel carries the
 * selected passenger and the absent flag from the list's options button, through the sheet, to
 * TripsDialogFragment; dismissing that dialog resets the flag and reloads passengers. While the
 * fragment is resumed, each string from RxBus launches a coroutine, and onPause disposes that
 * subscription.
 */
package com.torsavel.BlueRide.Parent.NewBus.View

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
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
import com.torsavel.BlueRide.Common.view.decorator.RecyclerViewItemDecoration
import com.torsavel.BlueRide.MainActivity
import com.torsavel.BlueRide.Parent.NewBus.Adapter.NewBusMainAdapter
import com.torsavel.BlueRide.Parent.NewBus.Model.Subscriptions
import com.torsavel.BlueRide.Parent.NewBus.ViewModel.NewBusViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

class NewBusMainFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its state, such as absentRequestBody, outlives this fragment's
     * view and is shared with other fragments in the activity.
     */
    internal val vm: NewBusViewModel by activityViewModels()
    /**
     * Set in initRv and used by subscribeData, so initRv must run before subscribeData in
     * onViewCreated.
     */
    private lateinit var busPassengerAdapter: NewBusMainAdapter
    /**
     * Set in initSettingBottomSheet. The back callback and optionsBtnCallBack read it only on user
     * input, which comes after onViewCreated has finished.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Filled by the observer's onSubscribe and disposed and nulled in onPause, so each resume
     * holds exactly one live RxBus subscription.
     */
    private var busDisposable: Disposable? = null


    /**
     * Maps view-model signals to UI actions. Both failure kinds end in errorHandle, which shows
     * only vm.errorMessage as a toast.
     */
    private val signalsHandler: (Signal) -> Unit = { signal ->
        when (signal) {
            is Load -> {
                showLoadingIndicator()
            }
            is StopLoading -> {
                hideLoadingIndicator()
            }
            is Navigate.ToCallBusSubscription -> {
                vm.getPassengers(requireContext())
            }

            is SomethingWentWrong.ErrorMessage -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }

            is SomethingWentWrong.ConnectionFailure -> {
                errorHandle(vm.errorCode, vm.errorMessage)
            }

        }
    }

    /**
     * Runs when TripsDialogFragment is dismissed. It clears the absent flag so the next dialog
     * opens for viewing trips, unless absent_layout sets the flag again, then reloads the
     * passengers.
     */
    private val dialogDismissCallback: (DialogInterface) -> Unit = {
        it.dismiss()
        vm.ifForMakeAbsent = false
        vm.getPassengers(requireContext())
    }
    /**
     * Called by the adapter with the tapped row. The row is stored before showSettingBottomSheet
     * runs, because that method reads the row's picture and name from vm.selectedPassenger.
     */
    private val optionsBtnCallBack: (Subscriptions) -> Unit = {
        vm.selectedPassenger = it
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        showSettingBottomSheet()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_bus_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered first so that signals emitted by getData below are already handled.
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        // Drops any absent selection left over from an earlier visit, since the view model lives
        // as long as the activity.
        clearVmSelection()
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        handleBackAction()
        initAppBar()
        initRv()
        initSettingBottomSheet()
        getData()
        btnListeners()
        subscribeData()

    }

    private fun clearVmSelection() {
        vm.absentRequestBody.clear()
        vm.ifForMakeAbsent = false
    }

    private fun initAppBar() {
        requireView().findViewById<AppBarView>(R.id.header_bus_main_f)
            .setTitle(R.string.bus_fragment_title)
        // the school routes (main API) open from the bus tab's action button
        requireView().findViewById<AppBarView>(R.id.header_bus_main_f)
            .useActionButton(true, R.drawable.ic_bus_info_white) { findNavController().navigate(R.id.busesMainFragment) }
    }

    private fun handleBackAction() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // HALF_EXPANDED is the state showSettingBottomSheet opens the sheet to. Back then
            // closes the sheet instead of leaving the screen.
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                (activity as MainActivity).enableBottomNav()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    private fun initSettingBottomSheet() {
        bottomSheetBehavior =
            BottomSheetBehavior.from(requireView().findViewById<ConstraintLayout>(R.id.root_layout_setting_bottom_sheet))
        // Starts hidden and not draggable, so only code opens and closes it. maxHeight is given in
        // pixels.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isFitToContents = true
        requireView().findViewById<ConstraintLayout>(R.id.root_layout_setting_bottom_sheet).maxHeight = 600

        // Keeps the shadow and the bottom navigation in step with the sheet. SETTLING shows the
        // shadow and disables the navigation; HIDDEN hides the shadow and enables it again.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    requireView().findViewById<View>(R.id.shadow_view).visibility =
                        View.GONE

                    (activity as MainActivity).enableBottomNav()
                }
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    requireView().findViewById<View>(R.id.shadow_view).visibility =
                        View.VISIBLE

                    (activity as MainActivity).disableBottomNav()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun initRv() {
        val itemDecoration = RecyclerViewItemDecoration(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider
            )
        )

        // The adapter starts empty; rows arrive through postItem in subscribeData.
        busPassengerAdapter =
            NewBusMainAdapter(requireContext(), arrayListOf(), optionsBtnCallBack)
        requireView().findViewById<RecyclerView>(R.id.bus_rv)
            .apply {
                addItemDecoration(itemDecoration)
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = busPassengerAdapter
            }
    }

    private fun subscribeData() {
        // An empty list shows the no_bus placeholder and hides the RecyclerView without posting
        // anything to the adapter. A non-empty list swaps the views back and posts its rows.
        vm.subscriptionsListLive.observe(viewLifecycleOwner) { list ->

            if (list.isEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.no_bus).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.bus_rv).visibility = View.GONE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.no_bus).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.bus_rv).visibility = View.VISIBLE
                busPassengerAdapter.postItem(list)
            }
        }
    }

    private fun btnListeners() {
        requireView().findViewById<View>(R.id.shadow_view).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Sets ifForMakeAbsent to true before opening the dialog. The trips option leaves the flag
        // false, as dialogDismissCallback and clearVmSelection reset it.
        requireView().findViewById<LinearLayout>(R.id.absent_layout).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            vm.ifForMakeAbsent = true
            showTripsDialog()
        }

        requireView().findViewById<LinearLayout>(R.id.show_trips_layout).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            showTripsDialog()
        }
    }

    private fun showTripsDialog() {
        // show() is what attaches the dialog to the activity's fragment manager. The dismiss
        // callback is passed in through the constructor.
        TripsDialogFragment(dialogDismissCallback).also {
            val supportFragmentManager = requireActivity().supportFragmentManager
            supportFragmentManager.beginTransaction()
                .add(it, "tripsDialogFragment")
            it.show(supportFragmentManager, it.tag)
        }
    }

    private fun getData() {
        // Without a stored bus token, the token is requested first; with one, passengers are
        // fetched directly.
        if (UserPreference.getBusToken(requireContext()) == null) {
            vm.getApiToken(requireContext())
        } else {
            vm.getPassengers(requireContext())
        }
    }


    private fun errorHandle(errorCode: Int, errorMessage: String) {
        makeToast(errorMessage)

    }

    private fun showSettingBottomSheet() {
        (activity as MainActivity).disableBottomNav()
        // Loads profilePic cropped to a circle. The student placeholder is shown while loading and
        // also when the load fails.
        Glide.with(requireContext())
            .load(Uri.parse(vm.selectedPassenger?.profilePic))
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .into(requireView().findViewById(R.id.student_img))
        requireView().findViewById<TextView>(R.id.student_name_bs_setting).text =
            vm.selectedPassenger?.name
        // Opening to HALF_EXPANDED is what lets handleBackAction close the sheet on back.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

    }

    override fun onResume() {
        super.onResume()

        // A new subscription is made on every resume; the observer's onSubscribe stores its
        // Disposable so onPause can end it.
        RxBus.getInstance().listen()
            .subscribe(getInputObserver())
    }

    override fun onPause() {
        busDisposable?.dispose()
        busDisposable = null
        super.onPause()
    }

    private fun getInputObserver(): Observer<String> {
        return object : Observer<String> {

            override fun onSubscribe(d: Disposable) {
                busDisposable = d
            }

            /**
             * The post to the UI thread can run after the fragment has paused, so isResumed is
             * checked inside it. Any exception thrown here, for example by requireActivity when
             * the fragment is detached, is swallowed.
             */
            override fun onNext(s: String) {
                try {

                    requireActivity().runOnUiThread(Runnable {
                        if (isResumed) {

                            // Runs the closure in lifecycleScope, which is cancelled when the
                            // fragment is destroyed.
                            lifecycleScope.launch(
                                block = NewBusMainFragmentGetInputObserverOnNextClosure1x1x1(this@NewBusMainFragment)
                            )

                        }
                    })
                } catch (ignored: Exception) {

                }
            }

            /**
             * Errors and completion from the bus are ignored; the subscription simply stays in
             * place until onPause disposes it.
             */
            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }
    }
}
