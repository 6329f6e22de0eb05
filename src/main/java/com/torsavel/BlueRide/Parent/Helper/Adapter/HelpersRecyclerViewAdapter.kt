/*
 * Shows helper users as list rows, each with a name and a circular profile image loaded with
 * Glide, and passes row taps to EventListener. onBindViewHolder fills each row and hides the
 * divider under the last one. On a tap it calls onEvent with the helper's id and then getitem with
 * the row position.
 */
package com.torsavel.BlueRide.Parent.Helper.Adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.R
import java.util.ArrayList

class HelpersRecyclerViewAdapter(
    private val helpers: ArrayList<UserModel>,
    var listener: HelpersRecyclerViewAdapter.EventListener
) : RecyclerView.Adapter<HelpersRecyclerViewAdapter.ViewHolder>() {

    interface EventListener {
        fun getitem(position: Int)
        fun onEvent(id: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.helper_item_choose_helper, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.helper_name_helper_item_choose_helper).text = helpers[position].name
        // The model's image_path is appended to a fixed media host prefix. The profile placeholder
        // shows while the image loads and also if the load fails.
        Glide.with(holder.itemView.context)
            .load(Uri.parse("https://media.example:555" + helpers[position].image_path))
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .into(holder.itemView.findViewById<ImageView>(R.id.helper_img_helper_item_choose_helper))
        // The divider is hidden only for the final row. The else branch is needed because recycled
        // rows may still be GONE from an earlier bind. For example, with 3 helpers only position 2
        // hides it, and positions 0 and 1 show it.
        if (position == helpers.size - 1) {
            holder.itemView.findViewById<View>(R.id.horizontal_divider).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.horizontal_divider).visibility = View.VISIBLE
        }
        // For Click Event
        holder.itemView.findViewById<ConstraintLayout>(R.id.root_cl_choose_helper).setOnClickListener {
            listener.onEvent(helpers[position].id)
            listener.getitem(position)
        }
    }

    override fun getItemCount(): Int {
        return helpers.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
