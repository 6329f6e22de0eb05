/*
 * Displays ready students for the guard check screen as a read-only list. Each row shows photo,
 * name, class and grade, with the selection check icon hidden. The list is taken from the
 * constructor and can be swapped through addItems, while setIds separately copies the current
 * students' ids into ids.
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

class ReadyGuardCheckRV(private val context: Context, students:ArrayList<StudentModel>): RecyclerView.Adapter<ReadyGuardCheckRV.ViewHolder>(){

    var listener: EventListener? = null

    /**
     * ready starts as an empty list and is replaced by the constructor's list in init.
     */
    private var ready= arrayListOf<StudentModel>()
    val ids = arrayListOf<Int>()

    init {
        ready = students
    }

    /**
     * This appends the id of every student currently in ready. Nothing clears ids, so calling it
     * twice stores each id twice, and addItems does not refresh it.
     */
    fun setIds(){
        for (i in ready)
        {
            ids.add(i.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.student_item_matching_fragment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null image_path becomes an empty string, so the fixed server prefix alone is requested
        // and the placeholder covers the failure.
        Glide.with(context)
            .load("https://pickup.example:555" + (ready[position].image_path ?: ""))
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.src_student_image_matching_fragment))
        // Null name, class name and grade name are shown as empty text rather than left unset.
        holder.itemView.findViewById<TextView>(R.id.student_name_matching_fragment).text = ready[position].name ?: ""
        if(ready[position].classes != null){
            holder.itemView.findViewById<TextView>(R.id.class_name_matching_fragment).text = ready[position].classes.name ?: ""
            if(ready[position].classes.grade != null){
                holder.itemView.findViewById<TextView>(R.id.grade_name_matching_fragment).text = ready[position].classes.grade.name ?: ""
            }
        }
        // The check icon is always hidden here because this list offers no selection.
        holder.itemView.findViewById<ImageView>(R.id.check_icon_matching).visibility = View.GONE

        if(position == ready.size-1){
            holder.itemView.findViewById<View>(R.id.horizontal_divider_matching).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return ready.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    }

    /**
     * This swaps the list reference and rebinds all rows; ids keeps whatever it held before.
     */
    fun addItems(students: ArrayList<StudentModel>){
        ready = students
        notifyDataSetChanged()
    }

    interface EventListener {
        fun onEvent()
    }
}
