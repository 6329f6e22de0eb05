/*
 * Shows one row per attendance entry, with its date plus a status icon, a label and an optional
 * note chosen by the entry's status. The list passed to the constructor is assigned in init, and
 * both binding and getItemCount read that same report field. If report is replaced or changed,
 * RecyclerView needs a notify call before rows reflect it. Entries with a null status stay in the
 * list but their rows are hidden.
 */
package com.torsavel.BlueRide.Parent.Students.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Parent.Students.Model.AttendanceReport
import com.torsavel.BlueRide.R

class AttendanceReportAdapter(
    var context: Context,
    view: View?,
    report: ArrayList<AttendanceReport>
) : RecyclerView.Adapter<AttendanceReportAdapter.ViewHolder?>() {
    /**
     * Starts empty but init replaces it with the constructor's list, so it refers to the caller's
     * list rather than a copy.
     */
    var report = ArrayList<AttendanceReport>()
    interface EventListener {
        fun onEvent()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.attendance_report_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.date).setText(report[position].getDate())
        // Holders are reused, so a row hidden earlier for a null status must be made visible again
        // before another entry is bound into it.
        holder.itemView.setVisibility(View.VISIBLE)
        if (report[position].getStatus() != null) {
            // Unknown statuses leave the row as inflated
            when (report[position].getStatus().name) {
                "absent" -> {
                    holder.itemView.findViewById<ImageButton>(R.id.status_icon)
                        .setImageResource(R.drawable.ic_red_wrong)
                    holder.itemView.findViewById<TextView>(R.id.note_text_attendance_report)
                        .setVisibility(View.VISIBLE)
                    if (report[position].note != null) {
                        holder.itemView.findViewById<TextView>(R.id.note_text_attendance_report)
                            .setText(report[position].note)
                    } else {
                        // The note is cleared explicitly so that text from an earlier binding of
                        // this holder doesn't stay on screen.
                        holder.itemView.findViewById<TextView>(R.id.note_text_attendance_report)
                            .setText("")
                    }
                    holder.itemView.findViewById<TextView>(R.id.status)
                        .setText(context.getString(R.string.absent_type))
                }
                "present" -> {
                    holder.itemView.findViewById<ImageButton>(R.id.status_icon)
                        .setImageResource(R.drawable.ic_green_right)
                    // Present rows carry no note, so the note view is taken out of the layout
                    // instead of just being emptied.
                    holder.itemView.findViewById<TextView>(R.id.note_text_attendance_report)
                        .setVisibility(View.GONE)
                    holder.itemView.findViewById<TextView>(R.id.status)
                        .setText(context.getString(R.string.present_type))
                }
                "late" -> {
                    holder.itemView.findViewById<ImageButton>(R.id.status_icon)
                        .setImageResource(R.drawable.ic_yellow_late)
                    holder.itemView.findViewById<TextView>(R.id.note_text_attendance_report)
                        .setVisibility(View.VISIBLE)
                    if (report[position].note != null) {
                        holder.itemView.findViewById<TextView>(R.id.note_text_attendance_report)
                            .setText(report[position].note)
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.note_text_attendance_report)
                            .setText("")
                    }
                    holder.itemView.findViewById<TextView>(R.id.status)
                        .setText(context.getString(R.string.late_type))
                }
            }
        } else {
            // Entries with no status are hidden rather than removed, so they still count toward
            // getItemCount.
            holder.itemView.setVisibility(View.GONE)
        }
    }

    /**
     * Counts every entry, including those hidden for a null status; for example, 5 entries with
     * one null status report 5 with 4 rows visible.
     */
    override fun getItemCount(): Int {
        return report.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    init {
        this.report = report
    }
}
