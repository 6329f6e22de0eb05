/*
 * Shows a centred dialog with the details of the route held in the activity-scoped BusViewModel:
 * route name, driver name, four trip times, a button that opens the dialer for the driver, and a
 * horizontal list of the route's students. The view is inflated in onCreateView, filled in
 * onViewCreated from vm.selectedRoute, and resized to 90% of the display width in onStart. When
 * the dialog closes, onDismiss passes it to the callback supplied at construction.
 */
package com.torsavel.BlueRide.Parent.Bus.View

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.Parent.Bus.Adapter.BusInfoRecyclerAdapter
import com.torsavel.BlueRide.Parent.Bus.Model.RouteModel
import com.torsavel.BlueRide.Parent.Bus.ViewModels.BusViewModel
import com.torsavel.BlueRide.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * dismissCallback defaults to a no-op, so callers that don't need to react to closing can omit it.
 */
class BusInfoDialogFragment(
    private val dismissCallback: (DialogInterface) -> Unit = {}
) : DialogFragment() {
    // activityViewModels gives this dialog the host activity's instance, so the route that screen
    // selected is the one read here.
    private val vm: BusViewModel by activityViewModels()

    private lateinit var busInfoRecyclerAdapter: BusInfoRecyclerAdapter
    // Nullable because onViewCreated overwrites it with vm.selectedRoute, which may be null.
    private var routeModel: RouteModel? = RouteModel()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.let {
            if (it.window != null) {
                it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                it.setCanceledOnTouchOutside(true)
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bus_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the fragment container background to be transparent
        val window = dialog!!.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Load a different style for the dialog fragment
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)

        routeModel = vm.selectedRoute
        // With no selected route, initView is skipped, so the text fields keep their layout
        // defaults and neither the contact button nor the student list is set up.
        if (routeModel != null) {
            initView()
        }
    }

    private fun initView() {
        // Each field is checked on its own, so a missing value leaves only that TextView unchanged
        // rather than skipping the rest.
        if (routeModel?.routeName != null) {
            requireView().findViewById<TextView>(R.id.bus_info_details).text =
                routeModel!!.routeName
        }

        if (routeModel?.driver != null) {
            requireView().findViewById<TextView>(R.id.driver_name_detail).text =
                routeModel!!.driver.name
        }
        if (routeModel?.userRoute!!.morningArrival != null) {
            requireView().findViewById<TextView>(R.id.est_pick_up_from_home_time).text = formatTime(
                routeModel!!.userRoute.morningArrival
            )
        }
        if (routeModel?.afternoonTrip != null) {
            requireView().findViewById<TextView>(R.id.est_pick_up_from_school_time).text =
                formatTime(
                    routeModel!!.afternoonTrip
                )
        }
        if (routeModel?.endMorningTrip != null) {
            requireView().findViewById<TextView>(R.id.est_drop_off_at_school_time).text = formatTime(
                routeModel!!.endMorningTrip
            )
        }
        if (routeModel?.userRoute!!.afternoonArrival != null) {
            requireView().findViewById<TextView>(R.id.est_drop_off_at_home_time).text = formatTime(
                routeModel!!.userRoute.afternoonArrival
            )
        }

        // The tel URI joins countryCode and phone with no separator. ACTION_DIAL only opens the
        // dialer with the number filled in, so no call is placed from here.
        requireView().findViewById<AppCompatButton>(R.id.contact_driver).setOnClickListener {
            Log.d("parentPhone", routeModel?.driver!!.phone)
            val phoneNumber =
                Uri.parse("tel:" + routeModel?.driver!!.countryCode + routeModel?.driver!!.phone)
            val dialPhoneIntent = Intent(Intent.ACTION_DIAL, phoneNumber)
            startActivity(dialPhoneIntent)
        }

        // The adapter receives the route's students list and reads it when it binds rows.
        busInfoRecyclerAdapter = BusInfoRecyclerAdapter(
            requireContext(), routeModel!!.students
        )
        requireView().findViewById<RecyclerView>(R.id.students_img_bus_info_bottom_sheet)
            .apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = busInfoRecyclerAdapter

            }
    }

    // Converts a 24-hour "HH:mm:ss" string to a 12-hour "h:mm a" one, e.g. "14:05:00" becomes
    // "2:05 PM" in an English locale. Text not matching the input pattern makes parse throw
    // ParseException.
    private fun formatTime(time: String): String {

        val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

        val date: Date = inputFormat.parse(time)

        return outputFormat.format(date)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The superclass handling runs before the callback, so the fragment's own dismiss handling
        // is done by the time the caller is notified.
        super.onDismiss(dialog)
        dismissCallback(dialog)
    }

    override fun onStart() {
        super.onStart()

        val width: Int
        val height: Int
        val window = dialog!!.window
        val size = Point()

        val display = window!!.windowManager.defaultDisplay
        display.getSize(size)


        // On a 1080-pixel-wide display, size.x * 0.9 gives a width of 972 pixels, while the height
        // follows the content.
        width = (size.x * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.setGravity(Gravity.CENTER)
    }
}
