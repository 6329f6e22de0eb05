/*
 * Lists students with a switch per row showing whether each one is picked ALWAYS, and reports
 * switch taps through the onStudentSwitched callback. The adapter keeps no selection state of its
 * own. The switch and the shadow are both set from the model's pivot.pick_type during binding. For
 * the shadow to change after a tap, the caller therefore has to submit an updated list.
 */
package com.torsavel.BlueRide.Parent.Assistant.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Assistant.Model.PickType
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.AdapterItemRequestAssistantStudentBinding

/**
 * onStudentSwitched receives the student's id and true when the switch ends up checked, false when
 * it ends up unchecked.
 */
class StudentsAssistantAdapter(private val onStudentSwitched: (id: Int, pickType: Boolean) -> Unit) :
    ListAdapter<StudentModel, StudentsAssistantAdapter.RequestAssistantStudentViewHolder>(
        RequestAssistantStudentDiffUtil
    ) {

    inner class RequestAssistantStudentViewHolder(val binding: AdapterItemRequestAssistantStudentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestAssistantStudentViewHolder {
        val binding: AdapterItemRequestAssistantStudentBinding =
            AdapterItemRequestAssistantStudentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RequestAssistantStudentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestAssistantStudentViewHolder, position: Int) {
        val currentItem: StudentModel = getItem(position)
        val context: Context = holder.itemView.context
        val binding: AdapterItemRequestAssistantStudentBinding = holder.binding


        Glide.with(holder.itemView.context)
            .load("https://images.example:555" + currentItem.image_path)
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(binding.imgStudent)

        binding.txtNameStudent.text = currentItem.name
        binding.txtIdStudent.text =
            context.getString(R.string.id_number) + " : ${currentItem.national_id}"
        binding.switchStudent.isChecked = currentItem.pivot.pick_type == PickType.ALWAYS.key

        // The divider is hidden on the last row. Because view types are per position, that holder
        // is only rebound for the same position.
        if (position == itemCount - 1) {
            binding.viewLine.visibility = View.GONE
        }
        // The shadow covers rows that are not picked ALWAYS.
        if (currentItem.pivot.pick_type == PickType.ALWAYS.key)
            binding.viewShadow.visibility = View.GONE
        else
            binding.viewShadow.visibility = View.VISIBLE

        // A click listener on a switch runs after the toggle, so isChecked already holds the new
        // state.
        binding.switchStudent.setOnClickListener {
            if (binding.switchStudent.isChecked)
                onStudentSwitched(currentItem.id, true)
            else
                onStudentSwitched(currentItem.id, false)
        }
    }

    /**
     * One view type per position, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
