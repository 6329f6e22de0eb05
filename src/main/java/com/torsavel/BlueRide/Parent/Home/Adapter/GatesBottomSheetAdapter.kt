/*
 * Shows gates as single-choice rows, each with a name and a check icon. Tapping a row reports the
 * gate id through the optional callback and stores that id in selectedGateId, then a full rebind
 * repaints every row as active or inactive. updateData swaps in a new list and clears the
 * selection.
 */
package com.torsavel.BlueRide.Parent.Home.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Parent.Home.Model.GateModel
import com.torsavel.BlueRide.R
import java.util.ArrayList
import android.view.View

class GatesBottomSheetAdapter(
    var gates: ArrayList<GateModel> = arrayListOf(),
    private val gateClickCallback: ((id: Int) -> Unit)?
) : RecyclerView.Adapter<GatesBottomSheetAdapter.ViewHolder>() {

    /**
     * Rows are read from this field; updateData replaces only this field, so gates keeps the list
     * given at construction.
     */
    private var studentGates = gates
    /**
     * -1 means no gate is selected.
     */
    private var selectedGateId: Int = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gate, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.gate_name).text = studentGates[position].name

        // The callback runs before the selection is stored. The full rebind then turns the old row
        // inactive: tapping gate 7 after gate 3 leaves only row 7 active.
        holder.itemView.setOnClickListener {
            gateClickCallback?.invoke(studentGates[position].id)
            selectedGateId = studentGates[position].id

            notifyDataSetChanged()
        }


        // Both branches set icon, tag and color because a recycled row may still show the other
        // state.
        if (studentGates[position].id == selectedGateId) {
            holder.itemView.findViewById<ImageView>(R.id.check_icon_gate)
                .setImageDrawable(ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.ic_check_active, null))
            holder.itemView.findViewById<ImageView>(R.id.check_icon_gate).tag = "Active"
            holder.itemView.findViewById<TextView>(R.id.gate_name).setTextColor(ResourcesCompat.getColor(holder.itemView.resources, R.color.field_title, null))
        } else {
            holder.itemView.findViewById<ImageView>(R.id.check_icon_gate)
                .setImageDrawable(ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.ic_check_inactive, null))
            holder.itemView.findViewById<ImageView>(R.id.check_icon_gate).tag = "inActive"
            holder.itemView.findViewById<TextView>(R.id.gate_name).setTextColor(ResourcesCompat.getColor(holder.itemView.resources, R.color.grayish, null))
        }
    }

    override fun getItemCount(): Int {
        return studentGates.size
    }

    fun updateData(gates: ArrayList<GateModel>) {
        this.studentGates = gates
        selectedGateId = -1
        notifyDataSetChanged()
    }

}
