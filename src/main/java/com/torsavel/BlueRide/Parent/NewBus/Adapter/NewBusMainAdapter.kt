/*
 * Binds a list of student subscriptions to RecyclerView rows. Each row shows a circular profile
 * picture loaded through Glide, the student and school names, and a coloured status with a local
 * time. The status and time come from the last log of the subscription's first daily trip
 * passenger. postItem swaps the whole list and redraws every row. Tapping a row's settings button
 * passes that row's subscription to the caller's callback.
 */
package com.torsavel.BlueRide.Parent.NewBus.Adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.NewBus.Model.Subscriptions
import com.torsavel.BlueRide.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The caller supplies the initial list, which postItem can later replace, and optionBtnCallBack,
 * which receives the subscription whose settings button was tapped.
 */
class NewBusMainAdapter(
    private val context: Context,
    private var subscriptions: List<Subscriptions>,
    private val optionBtnCallBack: (subscriptions: Subscriptions) -> Unit,
) : RecyclerView.Adapter<NewBusMainAdapter.ViewHolder>() {


    /**
     * The holder keeps no view references, so every bind looks its views up again with
     * findViewById on the item view.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bus_student, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            // The image address is the subscription's profilePic string appended to a fixed server
            // base.
            val url = "https://transit-app.example:555" + subscriptions[position].profilePic

            // The placeholder drawable shows while the picture loads and also replaces it when
            // loading fails.
            Glide.with(holder.itemView.context)
                .load(Uri.parse(url))
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_student)
                .error(R.drawable.ic_placeholder_student)
                .into(findViewById<ImageView>(R.id.img_student))


            findViewById<TextView>(R.id.txt_name_student).text = subscriptions[position].name

            findViewById<TextView>(R.id.txt_name_school).text = subscriptions[position].schoolName

            // Both texts are cleared first because row views are recycled. Without this, a row
            // with no passenger or no last log would keep the status and time of the row that last
            // used the view.
            findViewById<TextView>(R.id.txt_status_student).text = ""
            findViewById<TextView>(R.id.txt_status_date).text = ""
            // Only the first entry of dailyTripPassengers is read. The status is filled only when
            // that entry exists and has a last log.
            if (subscriptions[position].dailyTripPassengers.isNotEmpty()
                && subscriptions[position].dailyTripPassengers[0].lastDTPLog != null
            ) {

                // status text and color from the last log action
                when (subscriptions[position].dailyTripPassengers[0].lastDTPLog?.action) {

                    "picked" -> {
                        // An action that matches none of these cases fills no text, so the status
                        // stays empty as cleared above. Picked uses the field title colour, not a
                        // status colour.
                        findViewById<TextView>(R.id.txt_status_student).text =
                            context.getString(R.string.trip_status_at_picked)
                        findViewById<TextView>(R.id.txt_status_student).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.field_title,
                                null
                            )
                        )
                    }

                    "drop_off_failed" -> {

                        // Drop-off failed, missed and absent all show red. Arrived shows green and
                        // approaching shows yellow.
                        findViewById<TextView>(R.id.txt_status_student).text =
                            context.getString(R.string.trip_status_drop_off_failed)
                        findViewById<TextView>(R.id.txt_status_student).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.red,
                                null
                            )
                        )
                    }

                    "arrived" -> {
                        findViewById<TextView>(R.id.txt_status_student).text =
                            context.getString(R.string.trip_status_arrived)
                        findViewById<TextView>(R.id.txt_status_student).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.green,
                                null
                            )
                        )
                    }

                    "approaching" -> {
                        findViewById<TextView>(R.id.txt_status_student).text =
                            context.getString(R.string.trip_status_approaching)
                        findViewById<TextView>(R.id.txt_status_student).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.yellow,
                                null
                            )
                        )
                    }

                    "missed" -> {
                        findViewById<TextView>(R.id.txt_status_student).text =
                            context.getString(R.string.status_Missed)
                        findViewById<TextView>(R.id.txt_status_student).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.red,
                                null
                            )
                        )
                    }

                    "absent" -> {
                        findViewById<TextView>(R.id.txt_status_student).text =
                            context.getString(R.string.status_absent)
                        findViewById<TextView>(R.id.txt_status_student).setTextColor(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.red,
                                null
                            )
                        )
                    }

                    "drop_off" -> {
                        // The drop-off text depends on the trip direction. "to_school" shows the
                        // at-school text, and any other way, including a null trip or way, shows
                        // the at-home text. Both are green.
                        if (subscriptions[position].dailyTripPassengers[0].dailyTrip?.way == "to_school") {
                            findViewById<TextView>(R.id.txt_status_student).text =
                                context.getString(R.string.trip_status_at_school)
                            findViewById<TextView>(R.id.txt_status_student).setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.green,
                                    null
                                )
                            )
                        } else {
                            findViewById<TextView>(R.id.txt_status_student).text =
                                context.getString(R.string.trip_status_at_home)
                            findViewById<TextView>(R.id.txt_status_student).setTextColor(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.green,
                                    null
                                )
                            )
                        }
                    }

                }

                // A null actionDate makes the let return null, which leaves the date view empty.
                // Otherwise formatTime gives the local time, or an empty string when the date does
                // not parse.
                findViewById<TextView>(R.id.txt_status_date).text =
                    subscriptions[position].dailyTripPassengers[0].lastDTPLog?.actionDate?.let { formatTime(it) }
            }



            // The listener is set again on every bind and captures the position of that bind.
            findViewById<ImageButton>(R.id.student_setting).setOnClickListener {
                optionBtnCallBack(subscriptions[position])
            }

        }

    }

    /**
     * Reads a timestamp as GMT and renders it as a 12-hour time in the device's time zone. For
     * example, a time part of 14:30:00 on a device at GMT+2 gives 04:30 PM in an English locale.
     * The date part is parsed but not shown. In the input pattern, kk is the 1–24 hour field.
     */
    private fun formatTime(time: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("GMT")
        val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        // Looking up the default zone's id gives the device's current time zone for the output.
        outputFormat.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
        var date: Date? = null
        try {
            date = inputFormat.parse(time)
        } catch (e: ParseException) {
        }
        // Unparseable input gives an empty string instead of throwing, because the ParseException
        // is swallowed above.
        return if (date != null) outputFormat.format(date) else ""
    }

    override fun getItemCount(): Int {
        return subscriptions.size
    }

    /**
     * Replaces the list reference and redraws every row. No per-item diff is done.
     */
    fun postItem(data: List<Subscriptions>) {
        subscriptions = data
        notifyDataSetChanged()
    }
}
