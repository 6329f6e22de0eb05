/*
 * Shows schools as chips with a name and a circular image, one of them highlighted as checked.
 * checkedPosition holds the highlighted adapter position and starts from the constructor value,
 * which is the first chip by default. A tap reports the school id and position through the
 * callback, highlights the tapped chip at once, and asks only the old chip to rebind. postItems
 * replaces the list and updateSchoolPosition moves the highlight from outside, each with a full
 * rebind.
 */
package com.torsavel.BlueRide.Parent.Home.Adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.R
import java.util.ArrayList

class HomeSchoolAdapter(
    private var checkedPositionSchool: Int = 0,
    private var schools: ArrayList<SchoolModel?> = arrayListOf(),
    private val schoolSelectionCallBack: (id: Int, position: Int) -> Unit
) : RecyclerView.Adapter<HomeSchoolAdapter.ViewHolder>() {

    private var checkedPosition = checkedPositionSchool

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chip_school, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first chip gets single-line and selected state at bind time; the others get it
        // when tapped. A selected single-line TextView is what a marquee ellipsize, if the layout
        // sets one, needs in order to scroll.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).setSingleLine()
            holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).isSelected = true
        }

        holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).text = schools[position]?.name

        // The image path is appended to a fixed media host. The placeholder shows while loading
        // and on failure, cropped to a circle.
        Glide.with(holder.itemView.context)
            .load(Uri.parse("https://school-media.example:555" + schools[position]?.image_path))
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_school)
            .error(R.drawable.ic_placeholder_school)
            .into(holder.itemView.findViewById(R.id.school_img_all_schools))

        holder.itemView.setOnClickListener {
            if (position != 0) {
                holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).setSingleLine()
                holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).isSelected = true
            }
            // A chip whose school or id is null is still highlighted but fires no callback.
            if (schools[position]?.id != null) {
                schoolSelectionCallBack(schools[position]?.id!!, position)
            }

            holder.itemView.setBackgroundResource(R.drawable.bg_selected_school)
            holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).setTextColor(Color.WHITE)

            // With chip 0 checked, tapping chip 3 calls notifyItemChanged(0), so chip 0 rebinds as
            // unselected, then stores 3. Tapping the chip that is already checked skips both
            // steps.
            if (checkedPosition != holder.absoluteAdapterPosition) {
                notifyItemChanged(checkedPosition)
                checkedPosition = holder.absoluteAdapterPosition
            }
        }

        // Both branches set background and text color, since a reused view may carry the other
        // look.
        if (checkedPosition == holder.absoluteAdapterPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_selected_school)
            holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).setTextColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_unselected_school)
            holder.itemView.findViewById<TextView>(R.id.school_name_all_schools).setTextColor(Color.BLACK)
        }
    }

    /**
     * Because the position is returned as the view type, each row has its own type, so a holder is
     * only reused at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return schools.size
    }

    /**
     * checkedPosition is kept; if it lies past the end of the new list, no chip is highlighted.
     */
    fun postItems(schools: ArrayList<SchoolModel?>) {
        this.schools = schools
        notifyDataSetChanged()
    }

    /**
     * Moves the highlight without calling the selection callback.
     */
    fun updateSchoolPosition(position : Int) {
        this.checkedPosition = position
        notifyDataSetChanged()
    }

    interface EventListener {
        fun onEvent(id: Int, position: Int)
    }
}
