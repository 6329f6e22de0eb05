/*
 * Lists schools in a RecyclerView, each row showing a name and a circular image. postItems
 * replaces the whole list and rebinds every row. A tap on a row sends the school's id first to the
 * optional listener and then to the optional callback, and a null one is simply skipped.
 */
package com.torsavel.BlueRide.Parent.Bus.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.R

import kotlinx.android.synthetic.main.school_item_all_schools.view.*

class HomeSchoolsRecyclerViewAdapter(
    private var schools: ArrayList<SchoolModel> = ArrayList(),
    private val schoolSelectionCallBack: ((Int) -> Unit)?,
    var listener: EventListener?

) : RecyclerView.Adapter<HomeSchoolsRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.school_item_all_schools,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.school_name_all_schools.text = schools[position].name

        // The image path is appended to a fixed host prefix. The school placeholder shows while
        // loading and on failure, and the image is cropped to a circle.
        Glide.with(holder.itemView.context)
            .load("https://school-transit.example:555" + schools[position].image_path)
            .error(R.drawable.ic_placeholder_school)
            .placeholder(R.drawable.ic_placeholder_school)
            .circleCrop().into(holder.itemView.school_img_all_schools)

        // The lambda captures the bind-time position, so both receivers get the id of the school
        // that was at that index.
        holder.itemView.setOnClickListener {
            listener?.onEvent(schools[position].id)
            schoolSelectionCallBack?.invoke(schools[position].id)
        }
        // Only the row bound at the last position has its divider hidden.
        if (position == schools.size - 1) {
            holder.itemView.horizontal_divider.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return schools.size
    }

    // Swaps in the given list and redraws all rows.
    fun postItems(schools: ArrayList<SchoolModel>) {
        this.schools = schools
        notifyDataSetChanged()
    }

    // Lets a screen receive the id of the tapped school, alongside the optional callback.
    interface EventListener {
        fun onEvent(id: Int)
    }

}
