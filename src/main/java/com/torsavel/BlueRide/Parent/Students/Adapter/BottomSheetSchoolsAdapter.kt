/*
 * Lists schools by name in a bottom sheet and passes the tapped school's id, name and model to
 * adapterClickAction. The schools list is the caller's own list. When the callback is null, taps
 * do nothing.
 */
package com.torsavel.BlueRide.Parent.Students.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.R

class BottomSheetSchoolsAdapter(
    var context: Context,
    view: View?,
    var schools: ArrayList<SchoolModel>,
    private val adapterClickAction: ((id: Int, school_name:String, school: SchoolModel) -> Unit)?
) : RecyclerView.Adapter<BottomSheetSchoolsAdapter.ViewHolder?>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.school_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.school_name)
            .setText(schools!![position].name)
        // position is captured when the row is bound, so a tap reports whichever school is at that
        // index in schools when the tap happens.
        holder.itemView.setOnClickListener { view: View? ->
            if (adapterClickAction != null)
                adapterClickAction.invoke(schools!![position].id, schools!![position].getName(), schools!![position])
        }

    }

    override fun getItemCount(): Int {
        return schools!!.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    init {
        this.schools = schools
    }
}
