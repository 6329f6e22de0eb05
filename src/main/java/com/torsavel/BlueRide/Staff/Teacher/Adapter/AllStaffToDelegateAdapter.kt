package com.torsavel.BlueRide.Staff.Teacher.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.databinding.ItemDelegateStaffLayoutBinding

// The staff a teacher or supervisor can delegate the duty to; a tap picks one
class AllStaffToDelegateAdapter(
    private val selection: (Int) -> Unit
) : RecyclerView.Adapter<AllStaffToDelegateAdapter.StaffViewHolder>() {

    private val staff = ArrayList<UserModel>()

    fun setItems(newStaff: List<UserModel>) {
        staff.clear()
        staff.addAll(newStaff)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val binding = ItemDelegateStaffLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return StaffViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        val user = staff[position]
        holder.binding.txtItemDelegate.text = user.name
        holder.binding.root.setOnClickListener { selection(user.id) }
    }

    override fun getItemCount(): Int {
        return staff.size
    }

    inner class StaffViewHolder(
        val binding: ItemDelegateStaffLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
