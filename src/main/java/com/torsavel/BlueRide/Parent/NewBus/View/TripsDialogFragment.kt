/*
 * Shows the selected passenger's daily trips from the activity-scoped NewBusViewModel as a dialog.
 * It works in two modes: a read-only list with call buttons, or, when vm.ifForMakeAbsent is set, a
 * checkable list that builds an absence request. onViewCreated binds a SignalsReceiver to the view
 * model, then sets up listeners, header, recycler view and data in that order, because
 * subscribeData posts into the tripsAdapter that initRecyclerView creates. Check taps toggle
 * entries in vm.absentRequestBody, and shouldEnableAbsentbuttonLive drives the submit button.
 * Dismissal clears that selection and then runs dismissCallback.
 */
package com.torsavel.BlueRide.Parent.NewBus.View

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import artifact.signals_bus.SignalsReceiver
import com.torsavel.BlueRide.Common.utility.Load
import com.torsavel.BlueRide.Common.utility.Navigate
import com.torsavel.BlueRide.Common.utility.Signal
import com.torsavel.BlueRide.Common.utility.SomethingWentWrong
import com.torsavel.BlueRide.Common.utility.StopLoading
import com.torsavel.BlueRide.Common.view.decorator.RecyclerViewItemDecoration
import com.torsavel.BlueRide.Parent.NewBus.Adapter.TripsAdapter
import com.torsavel.BlueRide.Parent.NewBus.Model.AbsentModel
import com.torsavel.BlueRide.Parent.NewBus.Model.DailyTripPassanger
import com.torsavel.BlueRide.Parent.NewBus.ViewModel.NewBusViewModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.UpdateNavigationComponents

/**
 * dismissCallback defaults to a no-op and is a constructor argument, so it is not kept when the
 * system recreates the fragment.
 */
class TripsDialogFragment(private val dismissCallback: (DialogInterface) -> Unit = {}) :
    DialogFragment() {

    // a dialog the system shows again after a restart has lost what it was shown with: close it
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private val vm: NewBusViewModel by activityViewModels()

    lateinit var signalsReceiver: SignalsReceiver<Signal>
    private lateinit var tripsAdapter: TripsAdapter


    // Toggles one trip in the shared request list: it adds the ID only when absent, so the list
    // never holds duplicates. For example, tapping trip 7 once adds it (size 1, flag true), and
    // tapping it again removes it (size 0, flag false).
    private val checkBtnCallBack: (id: Int) -> Unit = { tripID ->
        val absentModel = AbsentModel()
        absentModel.d_t_p_id = tripID
        if (vm.absentRequestBody.any { it.d_t_p_id == tripID }) {
            vm.absentRequestBody.removeIf { it.d_t_p_id == tripID }

        } else {
            vm.absentRequestBody.add(absentModel)
        }
        if (vm.absentRequestBody.isNotEmpty()) {
            vm.shouldEnableAbsentbutton = true
        } else {
            vm.shouldEnableAbsentbutton = false
        }
    }

    // ACTION_DIAL only opens the dialer with the number filled in, so it places no call itself.
    // Any exception, such as no app handling the intent, is swallowed without feedback.
    private val makeCallCallback: (phone: String) -> Unit = { ph ->
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$ph"))
            requireActivity().startActivity(intent)
        } catch (exception: Exception) {
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_trips_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The receiver is scoped to the view lifecycle, so signals stop reaching signalsHandler
        // once the dialog's view is destroyed.
        signalsReceiver = SignalsReceiver(viewLifecycleOwner)
        signalsReceiver.initializeSignalsReceiver(signalsHandler, vm)
        btnListeners()
        initView()
        initRecyclerView()
        subscribeData()

        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

    }

    private fun btnListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.close_dialog).setOnClickListener {
            dismiss()
        }

        // makeAbsent receives the context and is expected to report back through signals, which
        // signalsHandler turns into a progress bar, a toast or a dismissal.
        requireView().findViewById<AppCompatButton>(R.id.makeAbsentBtn).setOnClickListener {
            vm.makeAbsent(requireContext())
        }
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.studentName).text =
            String.format(getString(R.string.trips, vm.selectedPassenger?.name))

        // In absence mode the button is shown but starts disabled, and it only becomes enabled
        // through the live flag once a trip is checked.
        if (vm.ifForMakeAbsent) {
            requireView().findViewById<AppCompatButton>(R.id.makeAbsentBtn).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatButton>(R.id.makeAbsentBtn).isEnabled = false
        } else {
            requireView().findViewById<AppCompatButton>(R.id.makeAbsentBtn).visibility =
                View.GONE
        }

    }

    // This must run before subscribeData, which calls postItem and isForMakeAbsent on
    // tripsAdapter. The adapter starts with an empty list and receives both callbacks.
    private fun initRecyclerView() {
        val dividerItemDecoration =
            RecyclerViewItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider
                )
            )
        tripsAdapter = TripsAdapter(
            requireContext(),
            arrayListOf(),
            checkBtnCallBack,
            makeCallCallback
        )
        requireView().findViewById<RecyclerView>(R.id.trips_rv).apply {
            addItemDecoration(dividerItemDecoration)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = tripsAdapter
        }
    }

    private fun subscribeData() {
        // A null passenger, null trip list or empty trip list all lead to the "no data" view.
        if (vm.selectedPassenger?.dailyTripPassengers.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.trips_rv).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.noData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.trips_rv).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.noData).visibility = View.GONE

            if (vm.ifForMakeAbsent) {
                // Only trips without a log entry can still be marked absent
                val absentNotFilled =
                    vm.selectedPassenger?.dailyTripPassengers!!.filter { it.lastDTPLog == null } as ArrayList<DailyTripPassanger>
                // When every trip already has a log entry, the filtered list is empty, so the "no
                // data" view replaces the list.
                if (absentNotFilled.isNotEmpty()) {
                    tripsAdapter.postItem(ArrayList(absentNotFilled))
                    // The mode is passed to the adapter after the items are posted.
                    tripsAdapter.isForMakeAbsent(vm.ifForMakeAbsent)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.trips_rv).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.noData).visibility =
                        View.VISIBLE
                }

            } else {
                // Read-only mode posts the full list, and isForMakeAbsent is not called on this
                // path.
                tripsAdapter.postItem(vm.selectedPassenger?.dailyTripPassengers!!)
            }
        }

        // The observer is tied to viewLifecycleOwner, so it is removed with the view and not
        // leaked across reopenings.
        vm.shouldEnableAbsentbuttonLive.observe(viewLifecycleOwner) {
            requireView().findViewById<AppCompatButton>(R.id.makeAbsentBtn).isEnabled = it
        }
    }



    // Runs on every start, so the size is reapplied after the dialog has been shown. The window is
    // set to 90% of the display in each direction, for example 1080×2340 becomes 972×2106, and
    // centred.
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val size = Point()

        val display = window!!.windowManager.defaultDisplay
        display.getSize(size)

        window.setLayout((display.width * 0.9).toInt(), (display.height * 0.9).toInt())
        window.setGravity(Gravity.CENTER)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared list means the next opening of the dialog starts with no trips
        // selected, because the view model outlives this fragment.
        vm.absentRequestBody.clear()
        requireView().findViewById<AppCompatButton>(R.id.makeAbsentBtn).isEnabled = false
        dismissCallback(dialog)
    }


    // Navigate.OnSuccessSetAbsent is matched by equality rather than type. Any signal not listed
    // here is ignored.
    private val signalsHandler: (signal: Signal) -> Unit =
        { signal ->
            when (signal) {
                is Load -> showLoadingIndicator()
                is StopLoading -> hideLoadingIndicator()
                // A successful absence request closes the dialog, which triggers onDismiss and so
                // clears the selection.
                Navigate.OnSuccessSetAbsent -> dismiss()
                is SomethingWentWrong.ErrorMessage, is SomethingWentWrong.ConnectionFailure -> errorHandle(
                    vm.errorCode, vm.errorMessage
                )
            }
        }

    // Only the message is shown, and errorCode is not read here.
    private fun errorHandle(errorCode: Int, errorMsg: String?) {
        makeToast(errorMsg)
    }

    private fun makeToast(text: String?) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    // The host activity must implement UpdateNavigationComponents, otherwise the cast throws when
    // a Load or StopLoading signal arrives.
    private fun showLoadingIndicator() {
        (requireActivity() as UpdateNavigationComponents).showProgressBar()
    }

    private fun hideLoadingIndicator() {
        (requireActivity() as UpdateNavigationComponents).hideProgressBar()
    }
}
