/*
 * Shows pickup groups. Each bound row fills a vertical layout with one inflated child view per
 * student in that group. The group's name picks a branch that sets each child's status text,
 * colors, warning icon and time labels. convertTime turns a grade's pick start time into the
 * displayed pickup and get-ready times. submitList swaps in a new list of groups and rebinds
 * everything.
 */
package com.torsavel.BlueRide.Parent.Home.Adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Home.Model.PickupModel
import com.torsavel.BlueRide.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class NotReadyStudentPickupAdapter : RecyclerView.Adapter<NotReadyStudentPickupAdapter.NotReadyPickUpStudentViewHolder>() {

    /**
     * Each element is one group, and all of its students are laid out inside a single row.
     */
    private var notReadyPickup = ArrayList<PickupModel>()

    class NotReadyPickUpStudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotReadyPickUpStudentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_not_ready_pickup, parent, false)
        return NotReadyPickUpStudentViewHolder(view)
    }

    /**
     * The id equals the position, so it follows the row's place in the list, not the group it
     * holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position becomes its own view type, so a holder is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: NotReadyPickUpStudentViewHolder, position: Int) {
        with(holder){
            // Clearing first stops a rebind from appending a second copy of the students.
            itemView.findViewById<LinearLayout>(R.id.students_layout).removeAllViews()
            notReadyPickup[position].students.forEach { besStudentModel ->
                val childView = LayoutInflater.from(itemView.context).inflate(R.layout.item_home_all_student, null)
                val studentImage = childView.findViewById<ImageView>(R.id.student_image_home_all_student)
                val studentImgShadow = childView.findViewById<ImageView>(R.id.student_img_shadow)
                val studentName = childView.findViewById<TextView>(R.id.student_name_home_all_student)
                val studentStatus = childView.findViewById<TextView>(R.id.student_Status_home_all_student)
                val studentPickupTime = childView.findViewById<TextView>(R.id.student_pick_up_time)
                val studentGetReadyTime = childView.findViewById<TextView>(R.id.student_get_ready_time)
                val noGateIcon = childView.findViewById<ImageView>(R.id.no_gate_icon)
                val noGateText = childView.findViewById<TextView>(R.id.no_gate_note)
                // setting student image
                Glide.with(holder.itemView.context)
                    .load("https://school-media.example:555" + Uri.parse(besStudentModel.image_path))
                    .circleCrop()
                    .placeholder(R.drawable.ic_placeholder_student)
                    .error(R.drawable.ic_placeholder_student)
                    .into(studentImage)

                // The shadow drawable goes into its own view, which is made visible for every
                // student.
                Glide.with(holder.itemView.context)
                    .load(R.drawable.circle_shadow_img)
                    .circleCrop()
                    .into(studentImgShadow)

                studentName.text = besStudentModel.name

                studentImgShadow.visibility = View.VISIBLE

                // setting student status
                when (notReadyPickup[position].name) {
                    "Ready for pickup" -> {
                        // The !! throws if a ready group has a null gate_name. When a real gate is
                        // named, no view is changed and the child keeps its inflated look.
                        val mGateName = notReadyPickup[position].gate_name!!
                        if (mGateName == "No gate assigned") {
                            studentStatus.text = itemView.context.getString(R.string.no_gate_assigend)
                            studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.grayish, null))
                            noGateIcon.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_warning, null))
                            noGateText.visibility = View.VISIBLE
                            noGateIcon.visibility = View.VISIBLE
                            studentPickupTime.visibility = View.GONE
                        }
                    }

                    "afterPickTime" -> {
                        noGateIcon.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentPickupTime.visibility = View.GONE
                        studentGetReadyTime.visibility = View.GONE
                        studentStatus.text = itemView.context.getString(R.string.school_closed)
                        studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.grayish, null))
                    }

                    "beforePickTime" -> {
                        noGateIcon.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentPickupTime.visibility = View.VISIBLE
                        studentGetReadyTime.visibility = View.VISIBLE
                        studentStatus.visibility = View.GONE
                        val schoolClass = besStudentModel.classes
                        val grade = schoolClass?.grade
                        if (grade?.pickStartTime != null) {
                            studentPickupTime.text = itemView.context.getString(R.string.pick_time, convertTime(grade.pickStartTime!!, false, 0))
                            // The get-ready time is pick start minus startTimeBuffer minutes. With
                            // "03:00:00" and a buffer of 20, pickup shows "03:00 AM" and get ready
                            // shows "02:40 AM", with AM/PM markers from the default locale.
                            studentGetReadyTime.text = itemView.context.getString(R.string.getready_time, convertTime(grade.pickStartTime!!, true, grade.startTimeBuffer))
                        }
                    }

                    "noFlow" -> {
                        noGateIcon.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentPickupTime.visibility = View.GONE
                        studentStatus.text = itemView.context.getString(R.string.no_flow)
                        noGateIcon.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_warning, null))
                        noGateIcon.visibility = View.VISIBLE
                        studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.grayish, null))
                    }

                    "In request" -> {
                        noGateIcon.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentPickupTime.visibility = View.GONE
                        studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.field_title, null))
                        // Only the first request's picker is named. With no request, or no picker
                        // on it, the status keeps its inflated text.
                        if (besStudentModel.requests.isNotEmpty() && besStudentModel.requests[0].picker != null) {
                            studentStatus.text = itemView.context.getString(R.string.with_picker, besStudentModel.requests[0]?.picker?.name)
                        }
                    }

                    "Picked up" -> {
                        noGateIcon.visibility = View.GONE
                        studentPickupTime.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentStatus.text = itemView.context.getString(R.string.picked_up_title)
                        studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.field_title, null))
                    }

                    "Absent" -> {
                        noGateIcon.visibility = View.GONE
                        studentPickupTime.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentStatus.text = itemView.context.getString(R.string.absent_title)
                        studentName.setTextColor(itemView.resources.getColor(R.color.grayish))
                        studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.red, null))
                    }

                    "selfCheckout" -> {
                        noGateIcon.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentPickupTime.visibility = View.GONE
                        studentStatus.text = itemView.context.getString(R.string.self_checkout)
                        studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.grayish, null))
                    }

                    "daysClosed" -> {
                        noGateIcon.visibility = View.GONE
                        noGateText.visibility = View.GONE
                        studentPickupTime.visibility = View.GONE
                        studentGetReadyTime.visibility = View.GONE
                        studentStatus.text = itemView.context.getString(R.string.day_off)
                        studentStatus.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.grayish, null))
                    }
                }

                // add child view
                itemView.findViewById<LinearLayout>(R.id.students_layout).addView(childView)
            }
        }
    }

    /**
     * Parses an "hours:minutes:seconds" string with hour-of-am/pm 0–11, optionally subtracts a
     * buffer in minutes, and formats it as 12-hour "hh:mm a". If parsing fails, the input string
     * is returned unchanged. With no am/pm in the input, the parsed time counts as AM, so
     * "09:15:00" becomes "09:15 AM".
     */
    fun convertTime(timeString: String, getReadyTime: Boolean, buffer: Int): String {
        val sdf = SimpleDateFormat("KK:mm:ss", Locale.getDefault())
        val sdfAfter = SimpleDateFormat("hh:mm a", Locale.getDefault())
        var dateFormatted: Date? = null
        var timeStringFormatted = timeString
        try {
            dateFormatted = sdf.parse(timeString)
            if (getReadyTime) {
                // Minutes become milliseconds: a buffer of 20 subtracts 20 × 60 × 1000 = 1,200,000
                // ms, moving 03:00 back to 02:40.
                dateFormatted!!.time = dateFormatted.time - (buffer * 60 * 1000)
            }
        } catch (ignored: ParseException) {
        }
        // dateFormatted stays null only when parsing threw, and then the original text is kept.
        if (dateFormatted != null)
            timeStringFormatted = sdfAfter.format(dateFormatted)

        return timeStringFormatted
    }

    /**
     * The adapter keeps the caller's list object itself, so later changes to that list show only
     * after another notify.
     */
    fun submitList(list: ArrayList<PickupModel>) {
        this.notReadyPickup = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notReadyPickup.size
    }

}
