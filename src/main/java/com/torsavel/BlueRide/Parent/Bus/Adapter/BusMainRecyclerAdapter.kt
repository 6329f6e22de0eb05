/*
 * Shows one card per route of a school in a RecyclerView, each card holding a header styled by the
 * route's first parent notification and a stack of student rows built by hand. postItem swaps in
 * the school's routes and asks for a full rebind. For each card, onBindViewHolder first restores
 * the header look saved when the holder was created, then applies the notification status and
 * rebuilds every student row from scratch. A student's status comes from its first route
 * attendance and, for picked students, its first trip timeline entry, with times converted by
 * formatTime. Taps are passed to the two constructor callbacks: the option button sends the
 * student and its route, and the info text or icon sends the route alone.
 */
package com.torsavel.BlueRide.Parent.Bus.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Bus.Model.RouteModel
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

import kotlinx.android.synthetic.main.item_buses_main.view.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * context inflates the student rows and drives the Glide loads. optionBtnCallBack fires from a
 * student row's option button, and busInfoBtnCallBack fires from the header's info text or icon.
 */
class BusMainRecyclerAdapter(private val context: Context, private val optionBtnCallBack: (StudentModel, RouteModel) ->Unit,
private val busInfoBtnCallBack:(RouteModel) -> Unit) : RecyclerView.Adapter<BusMainRecyclerAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until postItem assigns the selected school's route
     * list.
     */
    private var routes = ArrayList<RouteModel> ()
    /**
     * Written only by postItem. Its routes become the list shown.
     */
    private var school: SchoolModel? = null
    /**
     * Reassigned for every student during binding, so it only ever holds the row inflated last.
     */
    private lateinit var studentChild: View
    /**
     * The defaults are read right after inflation, before any bind changes them. onBindViewHolder
     * restores them so that styling set for one route does not carry over when the view is
     * recycled for another route.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val defaultHeaderBackground = itemView.card_header_buses.background
        val defaultInfoImg = itemView.bus_info_img.drawable
        val defaultInfoTextColors = itemView.show_bus_info.textColors
        val defaultTripStatusVisibility = itemView.trip_status.visibility
        val defaultTripStatusText = itemView.trip_status.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_buses_main, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The holder may be recycled, and rows are appended below, so rows left from the
        // previously bound route must be cleared first.
        holder.itemView.student_layout_buses_item.removeAllViews()

        // A route with no students hides the whole header. Only the student loop below sets it
        // back to VISIBLE, so a recycled card hidden here shows again once it is bound to a route
        // that has students.
        if (routes[position].students.isEmpty()){
            holder.itemView.card_header_buses.visibility = View.GONE
        }
        else{
            // Restores the saved defaults before applying a status, so a card that was "arrived"
            // and now has no matching status falls back to the layout's original look.
            holder.itemView.card_header_buses.background = holder.defaultHeaderBackground
            holder.itemView.bus_info_img.setImageDrawable(holder.defaultInfoImg)
            holder.itemView.show_bus_info.setTextColor(holder.defaultInfoTextColors)
            holder.itemView.trip_status.visibility = holder.defaultTripStatusVisibility
            holder.itemView.trip_status.text = holder.defaultTripStatusText
            // Only the first notification is checked, and a status name not listed below leaves
            // the restored defaults. Each listed branch swaps in a header drawable, a status
            // string, the white info icon and a white info text color. The "bus_missed" branch
            // leaves trip_status visibility at its default.
            if (routes[position].parentNotifications.isNotEmpty()){
                when (routes[position].parentNotifications[0].status.name) {
                    "bus_driving_to_home" -> {
                        holder.itemView.trip_status.setText(R.string.trip_status_driving_to_home)
                        holder.itemView.trip_status.visibility = View.VISIBLE
                        holder.itemView.card_header_buses.setBackgroundResource(R.drawable.card_header_driving)
                        holder.itemView.bus_info_img.setImageResource(R.drawable.ic_bus_info_white)
                        holder.itemView.show_bus_info.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    "bus_arrived" -> {
                        holder.itemView.trip_status.visibility = View.VISIBLE
                        holder.itemView.card_header_buses.setBackgroundResource(R.drawable.card_header_arrived)
                        holder.itemView.trip_status.setText(R.string.trip_status_arrived)
                        holder.itemView.bus_info_img.setImageResource(R.drawable.ic_bus_info_white)
                        holder.itemView.show_bus_info.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    "bus_approaching" -> {
                        holder.itemView.card_header_buses.setBackgroundResource(R.drawable.card_header_approaching)
                        holder.itemView.trip_status.setText(R.string.trip_status_approaching)
                        holder.itemView.trip_status.visibility = View.VISIBLE
                        holder.itemView.bus_info_img.setImageResource(R.drawable.ic_bus_info_white)
                        holder.itemView.show_bus_info.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    "bus_drop_off_failed" -> {
                        holder.itemView.card_header_buses.setBackgroundResource(R.drawable.card_header_missed)
                        holder.itemView.trip_status.setText(R.string.trip_status_drop_off_failed)
                        holder.itemView.trip_status.visibility = View.VISIBLE
                        holder.itemView.bus_info_img.setImageResource(R.drawable.ic_bus_info_white)
                        holder.itemView.show_bus_info.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    "bus_driving_to_school" -> {
                        holder.itemView.card_header_buses.setBackgroundResource(R.drawable.card_header_driving)
                        holder.itemView.trip_status.visibility = View.VISIBLE
                        holder.itemView.trip_status.setText(R.string.trip_status_driving_to_school)
                        holder.itemView.bus_info_img.setImageResource(R.drawable.ic_bus_info_white)
                        holder.itemView.show_bus_info.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    "bus_missed" -> {
                        holder.itemView.card_header_buses.setBackgroundResource(R.drawable.card_header_missed)
                        holder.itemView.bus_info_img.setImageResource(R.drawable.ic_bus_info_white)
                        holder.itemView.trip_status.setText(R.string.status_Missed)
                        holder.itemView.show_bus_info.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }

            routes[position].students.forEachIndexed { index, studentModel ->

                holder.itemView.card_header_buses.visibility = View.VISIBLE

                // The row is inflated without a parent and is only attached when it is appended to
                // student_layout_buses_item further down.
                studentChild = LayoutInflater.from(context).inflate(R.layout.student_item_buses_main, null)

                val img = studentChild.findViewById<ImageView>(R.id.student_img_buses_main)
                val imgShadow = studentChild.findViewById<ImageView>(R.id.student_img_buses_main_shadow)

                val name = studentChild.findViewById<TextView>(R.id.student_name_buses_main)
                val statusText =
                    studentChild.findViewById<TextView>(R.id.student_status_buses_main)
                val statusTime =
                    studentChild.findViewById<TextView>(R.id.status_time_buses_main)
                val optionBtn = studentChild.findViewById<ImageButton>(R.id.option_btn_buses_main)
                val horizontalDivider = studentChild.findViewById<View>(R.id.horizontal_divider)

                // The student's image_path is appended to a fixed host prefix. Both loading and
                // failure show the student placeholder, and the result is cropped to a circle.
                Glide.with(context).load("https://school-transit.example:555" + studentModel.image_path)
                    .placeholder(R.drawable.ic_placeholder_student)
                    .error(R.drawable.ic_placeholder_student)
                    .circleCrop().into(img)
                // The shadow overlay is always loaded, but it keeps the row layout's default
                // visibility unless the student is absent.
                Glide.with(context).load(R.drawable.circle_shadow_img)
                    .circleCrop().into(imgShadow)
                name.text = studentModel.name

                // The lambda captures the bind-time position, so it reports the route that was at
                // that index when the card was bound.
                optionBtn.setOnClickListener {
                    optionBtnCallBack(studentModel, routes[position])
                }

                // Only the first attendance entry decides the row's status. With no attendance, or
                // a status not listed, the status text, time and option button stay exactly as
                // inflated.
                if (studentModel.routeAttendance.isNotEmpty()) {
                    when (studentModel.routeAttendance[0].status.name) {
                        "bus_picked" -> {
                            // For picked students, the first trip timeline entry chooses one of
                            // four labels, all in the same color, and shows that entry's createdAt
                            // as a time. A timeline status not listed leaves the row unchanged.
                            when (studentModel.tripTimeLine[0].status.name) {
                                "dropped_at_school" -> {
                                    statusText.setText(R.string.status_dropped_off_school)
                                    statusText.setTextColor(Color.parseColor("#2160C2"))
                                    statusText.visibility = View.VISIBLE
                                    // A ParseException is only printed. The time keeps its
                                    // inflated text, yet statusTime is still made visible on the
                                    // next line.
                                    try {
                                        statusTime.text =
                                            formatTime(studentModel.tripTimeLine[0].createdAt)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                    statusTime.visibility = View.VISIBLE
                                }
                                "picked_from_school" -> {
                                    statusText.setText(R.string.status_picked_up_school)
                                    statusText.setTextColor(Color.parseColor("#2160C2"))
                                    statusText.visibility = View.VISIBLE
                                    try {
                                        statusTime.text =
                                            formatTime(studentModel.tripTimeLine[0].createdAt)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                    statusTime.visibility = View.VISIBLE
                                }
                                "dropped_at_home" -> {
                                    statusText.setText(R.string.status_dropped_off_home)
                                    statusText.setTextColor(Color.parseColor("#2160C2"))
                                    statusText.visibility = View.VISIBLE
                                    try {
                                        statusTime.text =
                                            formatTime(studentModel.tripTimeLine[0].createdAt)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                    statusTime.visibility = View.VISIBLE
                                }
                                "picked_from_home" -> {
                                    statusText.setText(R.string.status_picked_up_home)
                                    statusText.setTextColor(Color.parseColor("#2160C2"))
                                    statusText.visibility = View.VISIBLE
                                    try {
                                        statusTime.text =
                                            formatTime(studentModel.tripTimeLine[0].createdAt)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                    statusTime.visibility = View.VISIBLE
                                }
                            }
                        }
                        "bus_missed" -> {
                            // Missed and absent students get a disabled option button with the
                            // shaded icon, so optionBtnCallBack cannot fire for them.
                            statusText.setText(R.string.status_Missed)
                            statusText.setTextColor(Color.parseColor("#FF4E70"))
                            statusText.visibility = View.VISIBLE
                            optionBtn.isEnabled = false
                            optionBtn.setImageResource(R.drawable.ic_dots_icon_shaded)
                        }
                        "bus_absent" -> {
                            // Absent students also get dimmed name and status colors, since
                            // Color.parseColor reads eight-digit values with a leading alpha byte.
                            // Their shadow overlay is shown as well.
                            statusText.setText(R.string.status_absent)
                            statusText.visibility = View.VISIBLE
                            statusText.setTextColor(Color.parseColor("#80FF4E70"))
                            name.setTextColor(Color.parseColor("#802F302F"))
                            imgShadow.visibility = View.VISIBLE
                            optionBtn.isEnabled = false
                            optionBtn.setImageResource(R.drawable.ic_dots_icon_shaded)
                        }
                    }
                }

                holder.itemView.student_layout_buses_item.addView(studentChild)

                // Hides the divider under the last student only. For example, with 3 students the
                // row at index 2 has no divider.
                if (index == routes[position].students.size-1){
                    horizontalDivider.visibility = View.GONE
                }
            }

            // The info text and the info icon both report the same route through
            // busInfoBtnCallBack.
            holder.itemView.show_bus_info.setOnClickListener {
                busInfoBtnCallBack(routes[position])
            }
            holder.itemView.bus_info_img.setOnClickListener {
                busInfoBtnCallBack(routes[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return routes.size
    }

    /**
     * The model must be non-null, otherwise the !! assertion throws. notifyDataSetChanged then
     * rebinds every card against the new routes.
     */
    fun postItem(model: SchoolModel?) {
        school = model
        routes = school!!.routes
        notifyDataSetChanged()

    }

    /**
     * Parses with the default locale and re-formats as 12-hour time with an AM/PM marker. For
     * example, an input whose time part is 14:30:05 comes out as "2:30 PM" in an English locale.
     * An unparsable string throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    private fun formatTime(time: String): String {
        val inputFormat = SimpleDateFormat("yyyy-mm-dd kk:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(time)
        val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        return outputFormat.format(date)
    }
}
