/*
 * Binds a list of StudentModel entries to rows that show each student's photo, name and first
 * attendance record, and lets a row expand or collapse that record's note. onBindViewHolder reads
 * only attendance[0]: its status string picks the coloured dot and label, and for "absent" or
 * "late" a non-empty note is shown, with a "read more" marker when isTooLarge judges the note
 * wider than textViewWidth. Two click listeners, one on the whole row and one on the marker, run
 * the same toggle. That toggle switches between a single-line ellipsized note with the marker
 * visible and a full multiline note with the marker hidden. The marker's visibility acts as the
 * toggle's state, and bind sets its starting value.
 */
package com.torsavel.BlueRide.Staff.Attendance.Adapters

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

/**
 * Rows index students by position both when bound and later inside click listeners, so the list
 * must match what the adapter was last notified of.
 */
class ClassAttendanceAdapter(private val context: Context, private var students: ArrayList<StudentModel>) :
    RecyclerView.Adapter<ClassAttendanceAdapter.ViewHolder>() {

    /**
     * Pixel threshold that isTooLarge compares a note's measured width against; it is fixed and
     * does not follow the note TextView's laid-out width.
     */
    private val textViewWidth = 400
    /**
     * The holder keeps no child references, so every bind and click looks each child up again with
     * findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.student_item_class_attendance, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return students.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The stored image path is appended to a fixed host; the placeholder shows while loading
        // and on failure, and the loaded image is cropped to a circle.
        Glide.with(context)
            .load("https://images.example:555" + students[position].image_path)
            .error(R.drawable.ic_placeholder_student)
            .placeholder(R.drawable.ic_placeholder_student).circleCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.student_image_class_attendance))
        holder.itemView.findViewById<TextView>(R.id.student_name_class_attendance).text =
            students[position].name

        // Only the first attendance record is used; with no records the else branch hides the
        // icon, note and marker and blanks the label, so a recycled row shows no earlier status.
        if (students[position].attendance.isNotEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.student_status_icon_attendance).visibility = View.VISIBLE
            // Matching is exact and case-sensitive, unlike the click listeners, which compare
            // "present" ignoring case; any other status only makes the icon visible.
            when (students[position].attendance[0].statusModel.attendance_Status) {
                "present" -> {
                    holder.itemView.findViewById<ImageView>(R.id.student_status_icon_attendance)
                        .setImageResource(R.drawable.ic_green_dot_icon)
                    holder.itemView.findViewById<TextView>(R.id.status_title_class_attendance)
                        .setText(R.string.present_type)
                    // A present student never shows a note. The marker is made INVISIBLE rather
                    // than GONE, so it keeps its space in the layout.
                    holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.note_text).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility = View.INVISIBLE
                }

                "absent" -> {
                    holder.itemView.findViewById<ImageView>(R.id.student_status_icon_attendance)
                        .setImageResource(R.drawable.ic_red_dot_icon)
                    holder.itemView.findViewById<TextView>(R.id.status_title_class_attendance)
                        .setText(R.string.absent_type)
                    // A null or empty note hides the note icon, note text and marker. A non-empty
                    // note is shown, and the marker's visibility comes from isTooLarge.
                    if (students.isNotEmpty() && students[position].attendance.isNotEmpty()) {
                        if (students[position].attendance[0].note != null) {
                            if (students[position].attendance[0].note!!.isNotEmpty()) {
                                holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.note_text).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.note_text).text =
                                    students[position].attendance[0].note
                                // For example, a note measuring 250 px gives false and keeps the
                                // marker invisible, while one measuring 430 px gives true and
                                // shows it.
                                if (isTooLarge(
                                        holder.itemView.findViewById<TextView>(R.id.note_text),
                                        students[position].attendance[0].note!!
                                    )
                                ) {
                                    holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                        View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                        View.INVISIBLE
                                }
                            } else {
                                holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                    View.INVISIBLE
                                holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility =
                                    View.GONE
                                holder.itemView.findViewById<TextView>(R.id.note_text).visibility =
                                    View.GONE
                            }
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                View.INVISIBLE
                            holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility =
                                View.GONE
                            holder.itemView.findViewById<TextView>(R.id.note_text).visibility =
                                View.GONE
                        }
                    }
                }

                "late" -> {
                    // Same note handling as "absent"; only the yellow dot and the late label
                    // differ.
                    holder.itemView.findViewById<ImageView>(R.id.student_status_icon_attendance)
                        .setImageResource(R.drawable.ic_yellow_dot_icon)
                    holder.itemView.findViewById<TextView>(R.id.status_title_class_attendance)
                        .setText(R.string.late_type)
                    if (students.isNotEmpty() && students[position].attendance.isNotEmpty()) {
                        if (students[position].attendance[0].note != null) {
                            if (students[position].attendance[0].note!!.isNotEmpty()) {
                                holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.note_text).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<TextView>(R.id.note_text).text =
                                    students[position].attendance[0].note
                                if (isTooLarge(
                                        holder.itemView.findViewById<TextView>(R.id.note_text),
                                        students[position].attendance[0].note!!
                                    )
                                ) {
                                    holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                        View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                        View.INVISIBLE
                                }
                            } else {
                                holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                    View.INVISIBLE
                                holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility =
                                    View.GONE
                                holder.itemView.findViewById<TextView>(R.id.note_text).visibility =
                                    View.GONE
                            }
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                View.INVISIBLE
                            holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility =
                                View.GONE
                            holder.itemView.findViewById<TextView>(R.id.note_text).visibility =
                                View.GONE
                        }
                    }
                }
            }
        } else {
            // With no attendance record the note is hidden and the label set to empty text.
            holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.note_text).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.student_status_icon_attendance).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.status_title_class_attendance).text = ""
            holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility = View.INVISIBLE
        }

        // Tapping a row with a record toggles the note. If the marker is invisible, the note is
        // re-measured and, when too large, collapsed to one ellipsized line with the marker shown.
        // If the marker is visible, it is hidden and the note is expanded. So a long absent note
        // starts expanded with the marker shown, the first tap takes the second path, and the next
        // tap collapses it again.
        holder.itemView.setOnClickListener {
            if (students[position].attendance.isNotEmpty()) {
                // An invisible marker means the note is currently expanded or fits. Present
                // records and null notes skip measuring and fall through to the expanded state.
                if (holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility == View.INVISIBLE && students[position].attendance[0].note != null && !students[position].attendance[0].statusModel.attendance_Status.equals(
                        "present",
                        ignoreCase = true
                    )
                ) {
                    Log.d("here",""+holder.itemView.findViewById<TextView>(R.id.note_text).measuredWidth)
                    if (isTooLarge(
                            holder.itemView.findViewById<TextView>(R.id.note_text),
                            students[position].attendance[0].note!!
                        )
                    ) {
                        holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                            View.VISIBLE
                        // Collapsing sets single-line mode with an end ellipsis, so only the start
                        // of the note stays visible.
                        holder.itemView.findViewById<TextView>(R.id.note_text).ellipsize =
                            TextUtils.TruncateAt.END
                        holder.itemView.findViewById<TextView>(R.id.note_text).isSingleLine = true
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                            View.INVISIBLE
                        holder.itemView.findViewById<TextView>(R.id.note_text).ellipsize = null
                        holder.itemView.findViewById<TextView>(R.id.note_text).isSingleLine =
                            false
                    }
                } else {
                    // Reached when the marker was visible or the record is present or has no note;
                    // the note is shown in full across as many lines as it needs.
                    holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                        View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.note_text).ellipsize = null
                    holder.itemView.findViewById<TextView>(R.id.note_text).isSingleLine = false
                }
            }
        }

        // The marker runs the same toggle as the row, so tapping either one expands or collapses
        // the note.
        holder.itemView.findViewById<TextView>(R.id.read_more_title)
            .setOnClickListener {
                if (students[position].attendance.isNotEmpty()) {
                    if (holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility == View.INVISIBLE && students[position].attendance[0].note != null && !students[position].attendance[0].statusModel.attendance_Status.equals(
                            "present",
                            ignoreCase = true
                        )
                    ) {
                        if (isTooLarge(
                                holder.itemView.findViewById<TextView>(R.id.note_text),
                                students[position].attendance[0].note!!
                            )
                        ) {
                            holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.note_text).ellipsize =
                                TextUtils.TruncateAt.END
                            holder.itemView.findViewById<TextView>(R.id.note_text).isSingleLine =
                                true
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                                View.INVISIBLE
                            holder.itemView.findViewById<TextView>(R.id.note_text).ellipsize = null
                            holder.itemView.findViewById<TextView>(R.id.note_text).isSingleLine =
                                false
                        }
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.read_more_title).visibility =
                            View.INVISIBLE
                        holder.itemView.findViewById<TextView>(R.id.note_text).ellipsize = null
                        holder.itemView.findViewById<TextView>(R.id.note_text).isSingleLine = false
                    }
                }
            }
    }

    // A note spanning several lines always counts as too large for the single-line view.
    private fun isTooLarge(text: TextView, newText: String): Boolean {
        // A note containing the platform line separator is given exactly the threshold width, so
        // it always counts as too large. Otherwise the width is measured in pixels with the
        // TextView's current paint, so font size matters but the view's width does not.
        val widthFloat: Float = if (newText.contains(System.getProperty("line.separator")!!)) {
            textViewWidth.toFloat()
        } else {
            text.paint.measureText(newText)
        }
        // Reaching the threshold exactly counts as too large: a width of 400 returns true and
        // 399.9 returns false.
        return widthFloat >= textViewWidth
    }

}
