/*
 * Shows students in a grid, each with a round photo, a name and a tick icon, and keeps the ids of
 * ticked students in selectedStudents. On bind, a student the helper already holds with pick type
 * "always" or "one_time" is ticked and its id added, and the listener is handed the list. A click
 * on a row toggles that id and swaps the icon. The students list must be non-null, since count and
 * bind use it with !!.
 */
package com.torsavel.BlueRide.Parent.Helper.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import java.util.ArrayList

class StudentsGridRecyclerViewAdapter(
    private val context: Context,
    private val students: ArrayList<StudentModel>?,
    private val helper: UserModel?,
    var listener: StudentsGridRecyclerViewAdapter.EventListener?
) : RecyclerView.Adapter<StudentsGridRecyclerViewAdapter.ViewHolder>(){
    /**
     * onEvent receives this same list object, so a holder of it also sees later click toggles,
     * which do not call the listener.
     */
    var selectedStudents: ArrayList<Int> = arrayListOf()
    // the helper's students are ticked once, when first shown; a row bound again keeps what the user chose
    private val preselected = hashSetOf<Int>()
    interface EventListener {
        fun onEvent(studentIds:ArrayList<Int>)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.student_item_tick_mark, parent, false)
        )
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = students!![position]
        Glide.with(holder.itemView.context)
            .load("https://media.example:555" + students!![position].image_path)
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .into(holder.itemView.findViewById<ImageView>(R.id.student_image_student_item_add_helper))
        holder.itemView.findViewById<TextView>(R.id.student_name_add_helper).text = model.name
        if (helper != null && helper.schools.isNotEmpty())
            for (x in 0 until helper.schools.size)
                if (helper.schools[x].students.isNotEmpty()) {
                    for (y in helper.schools[x].students)
                        // preselected.add is the last test, so it runs only for a matching id and
                        // pick type, and it returns true only the first time: student 7 is ticked
                        // on its first bind, but if the user unticks it and the row is bound
                        // again, the add returns false and the tick stays off.
                        if (model.id == y.id && (y.pivot.pick_type == "always" || y.pivot.pick_type == "one_time") && preselected.add(model.id)) {
                            holder.itemView.findViewById<ImageButton>(R.id.check_icon_item_add_helper).setImageResource(R.drawable.ic_active_check_icon)
                            // The contains check keeps ids unique in the list.
                            if (!selectedStudents.contains(model.id)) selectedStudents.add(model.id)
                        }
                    // This runs once for each school that has students, even when nothing matched.
                    listener?.onEvent(selectedStudents)
                }
        //On Student list item click
        holder.itemView.findViewById<LinearLayout>(R.id.student_item_add_helper_root).setOnClickListener {
            // The icon follows list membership: a tick clears it and an untick sets it.
            if (selectedStudents.contains(model.id)){
                selectedStudents.remove(model.id)
                holder.itemView.findViewById<ImageButton>(R.id.check_icon_item_add_helper).setImageResource(R.drawable.ic_not_active_check_icon)
            }
            else{
                selectedStudents.add(model.id)
                holder.itemView.findViewById<ImageButton>(R.id.check_icon_item_add_helper).setImageResource(R.drawable.ic_active_check_icon)
            }
        }
    }

    override fun getItemCount(): Int {
        return students!!.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
