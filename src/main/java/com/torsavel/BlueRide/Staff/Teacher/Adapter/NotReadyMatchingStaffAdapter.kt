/*
 * Shows pickup groups that are not yet ready as rows, each holding one inflated sub-row per
 * student in the group. ListAdapter diffs submitted PickupModel lists, onCreateViewHolder inflates
 * the outer row, and onBindViewHolder rebuilds that row's students_layout from scratch on every
 * bind. The group's name string decides how each student's status text, colours, warning icon and
 * times appear. convertTime turns the grade's pick start time into the shown pick time and
 * get-ready time. View types equal positions, so holders are pooled per position.
 */
package com.torsavel.BlueRide.Staff.Teacher.Adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Home.Model.PickupModel
import com.torsavel.BlueRide.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotReadyMatchingStaffAdapter :
    ListAdapter<PickupModel, NotReadyMatchingStaffAdapter.NotReadyPickUpStudentViewHolder>(
        NotReadyMatchingStaffDiffUtil
    ) {

    class NotReadyPickUpStudentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    object NotReadyMatchingStaffDiffUtil : DiffUtil.ItemCallback<PickupModel>() {

        /**
         * Rows are matched by request_id alone, so a group whose other fields change keeps its row
         * and is only rebound when areContentsTheSame reports a difference through equals.
         */
        override fun areItemsTheSame(oldItem: PickupModel, newItem: PickupModel): Boolean {
            return oldItem.request_id == newItem.request_id
        }

        override fun areContentsTheSame(oldItem: PickupModel, newItem: PickupModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotReadyPickUpStudentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_not_ready_pickup, parent, false)
        return NotReadyPickUpStudentViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotReadyPickUpStudentViewHolder, position: Int) {

        val item = getItem(position)
        val view = holder.itemView
        // Clearing first is needed because a rebound holder still holds the student sub-rows from
        // its last bind, and without it students from earlier binds would pile up in the row.
        view.findViewById<LinearLayout>(R.id.students_layout).removeAllViews()
        // students must be non-null here or the !! throws; an empty list leaves the row with no
        // student sub-rows.
        for (student in item.students!!) {
            val subView =
                LayoutInflater.from(view.context).inflate(R.layout.item_home_all_student, null)
            val studentImage = subView.findViewById<ImageView>(R.id.student_image_home_all_student)
            val studentShadowImg = subView.findViewById<ImageView>(R.id.student_img_shadow)
            val studentName = subView.findViewById<TextView>(R.id.student_name_home_all_student)
            val studentPickUpStatus = subView.findViewById<TextView>(R.id.student_Status_home_all_student)
            val studentPickUpTime = subView.findViewById<TextView>(R.id.student_pick_up_time)
            val studentGetReadyTime = subView.findViewById<TextView>(
                R.id.student_get_ready_time
            )
            val warningIcon = subView.findViewById<ImageView>(
                R.id.no_gate_icon
            )

            // The student's image_path is appended to the fixed server address; a missing or
            // failed load shows the student placeholder instead.
            Glide.with(holder.itemView.context)
                .load("https://school-pickup.example:555" + Uri.parse(student.image_path))
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_student)
                .error(R.drawable.ic_placeholder_student)
                .into(studentImage)

            Glide.with(holder.itemView.context)
                .load(R.drawable.circle_shadow_img)
                .circleCrop()
                .into(studentShadowImg)

            studentName.text = student.name
            studentShadowImg.visibility = View.VISIBLE

            // The group's name, not the student's own data, decides the status shown; a name
            // matching no branch leaves the sub-row as the layout defines it apart from name,
            // photo and shadow.
            when (item.name) {

                "In request" -> {
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.GONE
                    studentPickUpStatus.setTextColor(
                        ResourcesCompat.getColor(
                            view.resources, R.color.field_title, null
                        )
                    )
                    // The picker text is set only when the first request has a picker; otherwise
                    // the status keeps its layout text.
                    if (student.requests.isNotEmpty() && student.requests[0].picker != null)
                        studentPickUpStatus.text =
                            view.context.getString(
                                R.string.with_picker,
                                student.requests[0]?.picker?.name
                            )
                }


                "Picked up" -> {
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.GONE
                    studentPickUpStatus.text = view.context.getString(R.string.picked_up_title)
                    studentPickUpStatus.setTextColor(
                        ResourcesCompat.getColor(view.resources, R.color.field_title, null)
                    )
                }

                "Absent" -> {
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.GONE
                    studentPickUpStatus.text = view.context.getString(R.string.absent_title)
                    // Only the absent case greys the student's name.
                    studentName.setTextColor(
                        view.resources.getColor(
                            R.color.grayish
                        )
                    )
                    studentPickUpStatus.setTextColor(
                        ResourcesCompat.getColor(view.resources, R.color.red, null)
                    )
                }

                "Ready for pickup" -> {

                    // gate_name must be non-null or the !! throws; ready groups that do have a
                    // gate change nothing here, so the layout's default status, icon and time
                    // show.
                    if (item.gate_name!! == "No gate assigned") {

                        studentPickUpStatus.text=view.context.getString(R.string.no_gate_assigend)
                        studentPickUpStatus.setTextColor(
                            ResourcesCompat.getColor(view.resources, R.color.grayish, null)
                        )
                        warningIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                view.resources, R.drawable.ic_warning, null
                            )
                        )

                        warningIcon.visibility = View.VISIBLE
                        studentPickUpTime.visibility = View.GONE
                    }
                }

                "selfCheckout" -> {
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.GONE
                    studentPickUpStatus.text=view.context.getString(R.string.self_checkout)
                    studentPickUpStatus.setTextColor(
                        ResourcesCompat.getColor(view.resources, R.color.grayish, null)
                    )
                }

                "noFlow" -> {
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.GONE
                    studentPickUpStatus.text=view.context.getString(R.string.no_flow)
                    studentPickUpStatus.setTextColor(
                        ResourcesCompat.getColor(view.resources, R.color.grayish, null)
                    )
                }

                "daysClosed" -> {
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.GONE
                    studentPickUpStatus.text=view.context.getString(R.string.day_off)
                    studentPickUpStatus.setTextColor(
                        ResourcesCompat.getColor(view.resources, R.color.grayish, null)
                    )
                }

                "beforePickTime" -> {
                    // The status text is hidden and both time lines are shown; the afterPickTime
                    // branch below does exactly the same.
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.VISIBLE
                    studentGetReadyTime.visibility = View.VISIBLE
                    studentPickUpStatus.visibility = View.GONE
                    // Times are filled only when class, grade and pickStartTime all exist;
                    // otherwise both time views stay visible with their layout text. The get-ready
                    // time is the pick start moved back by startTimeBuffer minutes.
                    if (student.classes != null && student.classes.grade != null && student.classes.grade.pickStartTime != null) {
                        studentPickUpTime.text =
                            view.context.getString(R.string.pick_time, convertTime(student.classes.grade.pickStartTime!!, false, 0))
                        studentGetReadyTime.text =
                            view.context.getString(
                                R.string.getready_time, convertTime(
                                    student.classes.grade.pickStartTime!!,
                                    true, student.classes.grade.startTimeBuffer
                                )
                            )
                    }
                }


                "afterPickTime" -> {
                    warningIcon.visibility = View.GONE
                    studentPickUpTime.visibility = View.VISIBLE
                    studentGetReadyTime.visibility = View.VISIBLE
                    studentPickUpStatus.visibility = View.GONE
                    if (student.classes != null && student.classes.grade != null && student.classes.grade.pickStartTime != null) {
                        studentPickUpTime.text =
                            view.context.getString(R.string.pick_time, convertTime(student.classes.grade.pickStartTime!!, false, 0))
                        studentGetReadyTime.text =
                            view.context.getString(
                                R.string.getready_time, convertTime(
                                    student.classes.grade.pickStartTime!!,
                                    true, student.classes.grade.startTimeBuffer
                                )
                            )
                    }
                }
            }


            view.findViewById<LinearLayout>(R.id.students_layout).addView(subView)

        }

    }

    // Reformats a "KK:mm:ss" time as "hh:mm a", optionally moved back by buffer minutes;
    // returns the input unchanged if it cannot be parsed.
    private fun convertTime(timeString: String, getReadyTime: Boolean, buffer: Int): String {
        // K is the 0–11 hour field, and the parsed Date only carries a time of day. Example:
        // "02:30:00" with getReadyTime true and buffer 15 loses 15 × 60 × 1000 = 900000 ms and
        // formats as 02:15 with the locale's AM marker; "00:10:00" with buffer 15 wraps back to
        // 11:55 PM.
        val sdf = SimpleDateFormat("KK:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        var date: Date? = null
        try {
            date = sdf.parse(timeString)
            if (date != null && getReadyTime) {
                date.time -= ((buffer * 60) * 1000)
            }
        } catch (e: ParseException) {
        }

        var convertedTime = timeString
        if (date != null)
            convertedTime = outputFormat.format(date)

        return convertedTime
    }

    override fun getItemId(position: Int): Long {
        // Reports the position as the item's ID, so the ID follows the slot rather than the
        // request.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView pools holders per position and
        // only reuses a holder for the same position.
        return position
    }

}
