/*
 * Displays a list of students who are not ready yet, for the guard check screen. Each row is
 * filled with a Glide-loaded photo, the student's name, class and grade, plus a status label
 * driven by the first request status. The list reference is given at construction and can later be
 * swapped wholesale through addItems, which redraws every row.
 */
package com.torsavel.BlueRide.Staff.Guard.Adapter

import android.content.Context
import android.graphics.Color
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
 * notReady holds the caller's list reference, not a copy, and addItems replaces that reference
 * later.
 */
class NotReadyGuardCheckRV(    private val context: Context, private var notReady: ArrayList<StudentModel>): RecyclerView.Adapter<NotReadyGuardCheckRV.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.not_ready_student_item_matching_fragment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The image URL is a fixed server prefix followed by image_path. The placeholder shows
        // while loading and also when loading fails, and the result is cropped to a circle.
        Glide.with(context)
            .load("https://pickup.example:555" + notReady[position].image_path)
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.not_ready_student_image_matching_fragment))
        holder.itemView.findViewById<TextView>(R.id.not_ready_student_name_matching_fragment).text = notReady[position].name
        // The class and grade labels are written only when those objects exist; otherwise the
        // labels are left as they are.
        if(notReady[position].classes != null){
            holder.itemView.findViewById<TextView>(R.id.not_ready_class_name_matching_fragment).text = notReady[position].classes.name
            if(notReady[position].classes.grade != null){
                holder.itemView.findViewById<TextView>(R.id.not_ready_grade_name_matching_fragment).text = notReady[position].classes.grade.name
            }
        }
        // Only the first requestStatus entry decides the label, and a null name becomes an empty
        // string, so neither branch matches and the label is left untouched. Matching ignores
        // case, so "WITH_TEACHER" shows the in_class text in the fixed colour.
        if (notReady[position].requestStatus.isNotEmpty()) {
            val status = notReady[position].requestStatus[0].name ?: ""
            if(status.equals("with_teacher", ignoreCase = true)) {
                holder.itemView.findViewById<TextView>(R.id.not_ready_picked_up_by_matching_f).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.not_ready_picked_up_by_matching_f).setText(R.string.in_class)
                holder.itemView.findViewById<TextView>(R.id.not_ready_picked_up_by_matching_f).setTextColor(Color.parseColor("#707070"))
            }
            else if(status.equals("with_supervisor", ignoreCase = true)) {
                holder.itemView.findViewById<TextView>(R.id.not_ready_picked_up_by_matching_f).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.not_ready_picked_up_by_matching_f).setText(R.string.with_supervisor)
                holder.itemView.findViewById<TextView>(R.id.not_ready_picked_up_by_matching_f).setTextColor(Color.parseColor("#707070"))
            }
        }
        // This hides the divider under the last row only; with 3 students that is position 2.
        if(position == notReady.size-1){
            holder.itemView.findViewById<View>(R.id.not_ready_horizontal_divider_matching).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return notReady.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    }

    /**
     * The whole list is replaced and notifyDataSetChanged rebinds every visible row, because no
     * per-item change is worked out.
     */
    fun addItems(model:ArrayList<StudentModel>){
        notReady = model
        notifyDataSetChanged()
    }
}
