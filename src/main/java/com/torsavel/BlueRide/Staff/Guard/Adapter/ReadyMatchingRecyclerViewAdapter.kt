/*
 * Displays ready students as a selectable list, where ids holds the ids of the chosen students.
 * setIds can preselect everyone. Tapping a row toggles its id in ids, switches the check icon and
 * calls listener.onEvent so the owner can react to the new selection. Every bind redraws the icon
 * from ids, so the shown state follows the list.
 */
package com.torsavel.BlueRide.Staff.Guard.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

class ReadyMatchingRecyclerViewAdapter(
    private val context: Context, private val ready: ArrayList<StudentModel>,
    var listener: EventListener
    ):
    RecyclerView.Adapter<ReadyMatchingRecyclerViewAdapter.ViewHolder>() {

    /**
     * These are the currently selected student ids; the owner reads them after onEvent.
     */
    val ids = arrayListOf<Int>()

    /**
     * This marks every student as selected. Calling it twice stores duplicates, and one tap then
     * removes only one copy: with id 7 stored twice, ids still contains 7 after the tap.
     */
    fun setIds(){
        for (i in ready){
            ids.add(i.id)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.student_item_matching_fragment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context)
            .load("https://pickup.example:555" + ready[position].image_path)
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.src_student_image_matching_fragment))
        holder.itemView.findViewById<TextView>(R.id.student_name_matching_fragment).text = ready[position].name
        if(ready[position].classes != null){
            holder.itemView.findViewById<TextView>(R.id.class_name_matching_fragment).text = ready[position].classes.name
            if(ready[position].classes.grade != null){
                holder.itemView.findViewById<TextView>(R.id.grade_name_matching_fragment).text = ready[position].classes.grade.name
            }
        }
        // The icon is chosen from ids on each bind, so a row scrolled back into view shows its
        // current selection.
        holder.itemView.findViewById<ImageView>(R.id.check_icon_matching).setImageResource(if (ids.contains(ready[position].id)) R.drawable.ic_active_check_icon else R.drawable.ic_not_active_check_icon)
        // عملية الانضغاط على العنصر
        holder.itemView.setOnClickListener {
            if(!ids.contains(ready[position].id)){
                ids.add(ready[position].id)
                holder.itemView.findViewById<ImageView>(R.id.check_icon_matching).setImageResource(R.drawable.ic_active_check_icon)
                listener.onEvent()
            }
            else if(ids.contains(ready[position].id)){
                ids.remove(ready[position].id)
                holder.itemView.findViewById<ImageView>(R.id.check_icon_matching).setImageResource(R.drawable.ic_not_active_check_icon)
                listener.onEvent()

            }
        }
        // The divider is hidden under the last row only.
        if(position == ready.size-1){
            holder.itemView.findViewById<View>(R.id.horizontal_divider_matching).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return ready.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface EventListener {
        fun onEvent()
    }
}
