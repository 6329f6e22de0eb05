/*
 * Binds ClassModel entries to rows showing the class name, grade name and an attendance count, and
 * passes the tapped row's position to the selection callback supplied by the caller.
 */
package com.torsavel.BlueRide.Staff.Attendance.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.ClassModel

class ClassesAdapter(
    private val classes: ArrayList<ClassModel>,
    private val selectionCallBack: (position : Int) -> Unit
) :
    RecyclerView.Adapter<ClassesAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.class_item_all_classes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Name and grade are written only when non-null; otherwise the TextView keeps whatever
        // text it already had.
        if (classes[position].name != null) {
            holder.itemView.findViewById<TextView>(R.id.class_name_all_classes).text = classes[position].name
        }
        if (classes[position].grade != null) {
            holder.itemView.findViewById<TextView>(R.id.grade_name_all_classes).text = classes[position].grade?.name
        }
        // When no student is marked present, absent or late, the count shows "-" over the total;
        // otherwise late students count as attending. For example, 20 present, 3 late and 2 absent
        // of 25 shows "23/25".
        holder.itemView.findViewById<TextView>(R.id.attendance_count_all_classes).text =
            if (classes[position].present_students == 0 && classes[position].absent_students == 0
                && classes[position].late_students == 0
            ) {
                "-/${classes[position].total_students}"
            } else {
                "${classes[position].present_students + classes[position].late_students}/${classes[position].total_students}"
            }

        // The callback receives the position captured when this row was bound.
        holder.itemView.findViewById<ConstraintLayout>(R.id.root_all_classes).setOnClickListener {
            selectionCallBack(position)
        }
    }

    override fun getItemCount(): Int {
        return classes.size
    }

}
