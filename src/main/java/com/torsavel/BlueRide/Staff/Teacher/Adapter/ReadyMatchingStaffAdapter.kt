/*
 * Lists students whose pickup is ready and lets staff tick them, keeping the ticked student ids in
 * listSelectedIds. onBindViewHolder fills each row, pre-selects students that already carry a
 * requestStatus, and installs a click toggle that flips the check icon and adds or removes the id.
 * getSelectedIds hands that same list to callers. The check icon's tag string, "Active" or
 * "inActive", is the per-row state the toggle reads.
 */
package com.torsavel.BlueRide.Staff.Teacher.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

class ReadyMatchingStaffAdapter :
    ListAdapter<StudentModel, ReadyMatchingStaffAdapter.ReadyPickUpStudentViewHolder>(
        ReadyMatchingStaffDiffUtil
    ) {

    /**
     * Holds ids in tick order; binding adds an id only if absent, while a click on an inactive row
     * adds it without that check.
     */
    private val listSelectedIds: ArrayList<Int> = ArrayList()

    class ReadyPickUpStudentViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    object ReadyMatchingStaffDiffUtil : DiffUtil.ItemCallback<StudentModel>() {

        override fun areItemsTheSame(oldItem: StudentModel, newItem: StudentModel): Boolean {
            return oldItem.id == newItem.id
        }

        // Compares only the fields the row shows, so changes elsewhere in StudentModel do not
        // trigger a rebind.
        override fun areContentsTheSame(oldItem: StudentModel, newItem: StudentModel): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.requestStatus == newItem.requestStatus &&
                    oldItem.image_path == newItem.image_path &&
                    oldItem.classes == newItem.classes
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadyPickUpStudentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_item_student_ready_pickup, parent, false)
        return ReadyPickUpStudentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReadyPickUpStudentViewHolder, position: Int) {

        val item = getItem(position)
        // A row needs a class, a grade and at least one gate; otherwise bind returns before
        // touching the view, leaving the inflated layout as is.
        if (item.classes != null && item.classes.grade != null) {

            if (item.classes.grade.gates == null || item.classes.grade.gates!!.isEmpty()) {
                return
            }
        } else {
            return
        }

        val view = holder.itemView
        Glide.with(holder.itemView.context)
            .load("https://school-pickup.example:555" + item.image_path)
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .into(view.findViewById<ImageView>(R.id.student_image_ready))

        view.findViewById<TextView>(R.id.student_name_ready).text = item.name
        // Only the first gate is shown, e.g. gate "A", class "3B", grade "Grade 3" gives "A  |  3B
        // |  Grade 3".
        view.findViewById<TextView>(R.id.student_class_grade_gate)
            .text = item.classes.grade.gates!![0].name + "  |  " + item.classes.name +
                "  |  " + item.classes.grade.name

        // A null or empty requestStatus shows the row unticked; any other value shows it ticked
        // with status and shadow and records its id.
        if (item.requestStatus.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.txt_status).visibility = View.GONE
            view.findViewById<View>(R.id.shadow_view).visibility = View.GONE
            view.findViewById<ImageView>(R.id.check_icon)
                .setImageResource(R.drawable.ic_check_inactive)
            view.findViewById<ImageView>(R.id.check_icon).tag = "inActive"

        } else {

            holder.itemView.findViewById<TextView>(R.id.txt_status).visibility =
                View.VISIBLE
            view.findViewById<ImageView>(R.id.check_icon)
                .setImageResource(R.drawable.ic_check_active)
            view.findViewById<ImageView>(R.id.check_icon).tag = "Active"
            view.findViewById<TextView>(R.id.txt_status).visibility = View.VISIBLE
            view.findViewById<View>(R.id.shadow_view).visibility = View.VISIBLE
            if (!listSelectedIds.contains(item.id))
                listSelectedIds.add(item.id)
        }

        // The toggle reads the icon's tag rather than the list, so the tag set during bind must
        // match the icon's state.
        view.setOnClickListener {
            if (view.findViewById<ImageView>(R.id.check_icon).tag == "inActive") {
                view.findViewById<ImageView>(R.id.check_icon)
                    .setImageResource(R.drawable.ic_check_active)
                view.findViewById<ImageView>(R.id.check_icon).tag = "Active"
                listSelectedIds.add(item.id)
            } else {
                view.findViewById<ImageView>(R.id.check_icon)
                    .setImageResource(R.drawable.ic_check_inactive)
                view.findViewById<ImageView>(R.id.check_icon).tag = "inActive"
                listSelectedIds.remove(item.id)
            }
        }
    }

    /**
     * Returns the adapter's own list, so later ticks and unticks show up in what callers hold, and
     * changes callers make alter the selection.
     */
    fun getSelectedIds(): ArrayList<Int> {
        return listSelectedIds
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
