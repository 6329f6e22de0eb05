/*
 * Shows a passenger's daily trips as RecyclerView rows with the trip name, direction, driver,
 * supervisor, start time and bus plate, plus a call button and a selection checkbox. The checkbox
 * is visible only after isForMakeAbsent(true). Tapping it flips its image and its tag between
 * "Active" and "inActive" and passes the row's passenger id to the check callback. The call button
 * forwards the trip's phone number or shows a toast when none is set. postItem and isForMakeAbsent
 * both redraw every row.
 */
package com.torsavel.BlueRide.Parent.NewBus.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.Parent.NewBus.Model.DailyTripPassanger
import com.torsavel.BlueRide.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * checkBtnCallBack receives a passenger id on every checkbox tap, whether checking or unchecking.
 * makeCallCallback receives the trip's phone number.
 */
class TripsAdapter(
    private val context: Context,
    var dailyTripPassengers: ArrayList<DailyTripPassanger>,
    private val checkBtnCallBack: (dailyTripPassengersID: Int) -> Unit,
    private val makeCallCallback: (phoneNo: String) -> Unit,
) : RecyclerView.Adapter<TripsAdapter.ViewHolder>() {


    /**
     * While false, every row hides its checkbox. It changes only through isForMakeAbsent.
     */
    private var flagIsForMakeAbsent = false

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_dialog_trip, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // 'checkbox for make absent'
        if (flagIsForMakeAbsent) {
            // Visibility is set on every bind, so recycled rows follow the current mode.
            holder.itemView.findViewById<ImageView>(R.id.checkbox_trip).visibility =
                View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.checkbox_trip).visibility =
                View.GONE
        }

        val dailyTrip = dailyTripPassengers[position].dailyTrip

        holder.itemView.apply {

            // checkbox starts unchecked
            findViewById<ImageView>(R.id.checkbox_trip).tag = "inActive"

            findViewById<TextView>(R.id.txt_trip_name).text = dailyTrip?.name
            // Only way "to_school" counts as a go trip. Any other value, including a null trip,
            // shows the back-trip label.
            findViewById<TextView>(R.id.txt_trip_type).text =
                if (dailyTripPassengers[position].dailyTrip?.way == "to_school")
                    context.getString(R.string.go_trip)
                else
                    context.getString(R.string.back_trip)

            findViewById<TextView>(R.id.txt_driver_name).text = dailyTrip?.driverName

            findViewById<TextView>(R.id.txt_supervisor_name).text = dailyTrip?.supervisorName

            // A null trip or start time leaves the field empty. Otherwise convertTime reformats
            // the time.
            findViewById<TextView>(R.id.txt_time_trip).text =
                dailyTrip?.startTime?.let { convertTime(it) }

            findViewById<TextView>(R.id.txt_car_plate_no).text = dailyTrip?.busPlateNo

            findViewById<AppCompatButton>(R.id.btn_call).setOnClickListener {
                // With no phone number, a toast is shown and the callback is not called.
                if (dailyTrip?.phoneNo == null) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_vaild_phone),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    makeCallCallback(dailyTrip.phoneNo!!)
                }
            }

            findViewById<ImageView>(R.id.checkbox_trip)
                .setOnClickListener {
                    // The checked state lives only in the view's tag, because the holder keeps no
                    // fields.
                    if (findViewById<ImageView>(R.id.checkbox_trip).tag == "inActive") {
                        findViewById<ImageView>(R.id.checkbox_trip).setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_checkbox_active_trip_absent, null
                            )
                        )
                        findViewById<ImageView>(R.id.checkbox_trip).tag = "Active"
                    } else {
                        findViewById<ImageView>(R.id.checkbox_trip).setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.ic_checkbox_inactive_trip_absent, null
                            )
                        )
                        findViewById<ImageView>(R.id.checkbox_trip).tag = "inActive"
                    }


                    // The callback runs after the image flip, with the id converted by toInt. It
                    // is skipped when the passenger has no id.
                    dailyTripPassengers[position].id?.let { checkBtnCallBack(it.toInt()) }

                }


        }

    }

    /**
     * Converts a 24-hour "HH:mm" string to a 12-hour time with a day marker, for example "14:05"
     * to "02:05 PM" in an English locale. Both formats use the same default zone, so no time-zone
     * shift happens.
     */
    fun convertTime(timeString: String): String {
        val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        var date: Date? = null
        try {
            date = inputFormat.parse(timeString)
        } catch (e: ParseException) {
        }
        return if (date != null) {
            outputFormat.format(date)
        } else {
            // Input that does not parse is returned unchanged instead of being blanked.
            timeString
        }
    }


    override fun getItemCount(): Int {
        return dailyTripPassengers.size
    }

    /**
     * Replaces the list reference and redraws all rows. Each bind then sets every checkbox tag
     * back to "inActive".
     */
    fun postItem(data: ArrayList<DailyTripPassanger>) {
        dailyTripPassengers = data
        notifyDataSetChanged()
    }

    /**
     * Sets whether rows show the absence checkbox and rebinds every row so the change applies at
     * once.
     */
    fun isForMakeAbsent(flag: Boolean) {
        flagIsForMakeAbsent = flag
        notifyDataSetChanged()

    }
}
