/*
 * Shows students in rows that each toggle whether the student is assigned with PickType ALWAYS,
 * and exposes the choices to the caller. Two lists hold the state. assignedStudentsList has one
 * AssignStudent per row, in currentList order. assignedStudentsModelList holds only the students
 * currently marked ALWAYS. Both are rebuilt from each student's pivot.pick_type on the first bind
 * and whenever their size stops matching currentList. Row clicks then edit both in place, and the
 * two getters hand them to the caller.
 */
package com.torsavel.BlueRide.Parent.Assistant.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Assistant.Model.AssignStudent
import com.torsavel.BlueRide.Parent.Assistant.Model.PickType
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.AdapterSelectStudentAssistantBinding

class SelectEditStudentsAdapter :
    ListAdapter<StudentModel, SelectEditStudentsAdapter.SelectEditStudentsViewHolder>(
        SelectEditStudentsDiffUtil
    ) {

    inner class SelectEditStudentsViewHolder(val binding: AdapterSelectStudentAssistantBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectEditStudentsViewHolder {
        val binding: AdapterSelectStudentAssistantBinding =
            AdapterSelectStudentAssistantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SelectEditStudentsViewHolder(binding)
    }

    /**
     * Entry i mirrors currentList[i] and is read and written by adapter position.
     */
    private val assignedStudentsList: ArrayList<AssignStudent> = ArrayList()
    private val assignedStudentsModelList: ArrayList<StudentModel> = ArrayList()

    /**
     * Returns the live list rather than a copy, so clicks made later show up in a result fetched
     * earlier.
     */
    fun getAssignedStudents(): List<AssignStudent> = assignedStudentsList

    fun getAssignedStudentsModel(): List<StudentModel> = assignedStudentsModelList

    override fun onBindViewHolder(holder: SelectEditStudentsViewHolder, position: Int) {
        val currentItem: StudentModel = getItem(position)
        val context: Context = holder.itemView.context

        // A size mismatch is the only rebuild trigger. For five students, the first bind fills
        // five entries and later binds skip this block, so a later list of the same length keeps
        // the current choices.
        if (assignedStudentsList.size != currentList.size) {
            assignedStudentsList.clear()
            assignedStudentsModelList.clear()
            for (item in currentList) {
                assignedStudentsList.add(
                    AssignStudent(
                        item.id,
                        item.pivot.pick_type
                    )
                )
                // Only students already picked ALWAYS start out in the model list.
                if (item.pivot.pick_type == PickType.ALWAYS.key)
                    assignedStudentsModelList.add(item)
            }
        }

        val binding: AdapterSelectStudentAssistantBinding = holder.binding
        Glide.with(context)
            .load("https://images.example:555" + currentItem.image_path)
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(binding.imgStudent)
        binding.txtStudentName.text = currentItem.name
        // The tag string records the checked state on the view, so the click handler can read it
        // without looking into the lists.
        binding.imgChecked.tag =
            if (assignedStudentsList[position].pick_type == PickType.ALWAYS.key) "active" else "not active"
        if (assignedStudentsList[position].pick_type == PickType.ALWAYS.key)
            binding.imgChecked.setImageResource(R.drawable.ic_check_active_assistant)
        else
            binding.imgChecked.setImageResource(R.drawable.ic_check_not_active_assistant)

        binding.root.setOnClickListener {
            if (binding.imgChecked.tag == "active") {
                binding.imgChecked.tag = "not active"
                // Unchecking writes NONE at this position and drops the student from the model
                // list; remove matches by StudentModel equality.
                assignedStudentsList[position] = AssignStudent(
                    currentItem.id,
                    PickType.NONE.key
                )
                assignedStudentsModelList.remove(currentItem)
                binding.imgChecked.setImageResource(R.drawable.ic_check_not_active_assistant)
            } else {
                binding.imgChecked.tag = "active"
                // Checking adds the student to the model list and writes ALWAYS at the same
                // position, which keeps the two lists in step.
                assignedStudentsModelList.add(currentItem)
                assignedStudentsList[position] = AssignStudent(
                    currentItem.id,
                    PickType.ALWAYS.key
                )
                binding.imgChecked.setImageResource(R.drawable.ic_check_active_assistant)
            }
        }
    }

    /**
     * Each position gets its own view type, so a holder is only rebound to the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
