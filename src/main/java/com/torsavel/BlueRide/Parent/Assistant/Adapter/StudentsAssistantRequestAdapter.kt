/*
 * Lists the students in an assistant request with a switch per row, and collects which ones the
 * parent accepts. listOfStudents holds one StudentAccept per position. Its entries are filled
 * lazily during binding, marked accepted, with the id as a string. The switch listener overwrites
 * the entry for its own row. getStudentsAccepted returns that live list, which covers only
 * positions up to the highest one bound so far.
 */
package com.torsavel.BlueRide.Parent.Assistant.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Assistant.Model.StudentAccept
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.AdapterItemRequestAssistantStudentBinding

class StudentsAssistantRequestAdapter :
    ListAdapter<StudentModel, StudentsAssistantRequestAdapter.RequestAssistantStudentViewHolder>(
        StudentsAssistantRequestDiffUtil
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

    /**
     * Index i matches adapter position i.
     */
    private val listOfStudents: ArrayList<StudentAccept> = ArrayList()

    fun getStudentsAccepted(): List<StudentAccept> = listOfStudents

    override fun onBindViewHolder(holder: RequestAssistantStudentViewHolder, position: Int) {
        val currentItem: StudentModel = getItem(position)
        val context = holder.itemView.context
        val binding: AdapterItemRequestAssistantStudentBinding = holder.binding

        // Fills any gap up to this position with accepted entries. Binding position 3 first on an
        // empty list adds entries for 0, 1, 2 and 3.
        while (listOfStudents.size <= position) {
            listOfStudents.add(StudentAccept(true, getItem(listOfStudents.size).id.toString()))
        }

        Glide.with(holder.itemView.context)
            .load("https://images.example:555" + currentItem.image_path)
            .placeholder(R.drawable.ic_placeholder_student)
            .error(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(binding.imgStudent)

        binding.txtNameStudent.text = currentItem.name
        binding.txtIdStudent.text =
            context.getString(R.string.id_number) + " : ${currentItem.national_id}"

        // The divider is hidden on the last row only.
        if (position == itemCount - 1) {
            binding.viewLine.visibility = View.GONE
        }

        // The listener fires on every change of checked state, including programmatic ones. It
        // updates both the shadow and this row's entry, keyed by the position captured at bind
        // time.
        binding.switchStudent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.viewShadow.visibility = View.GONE
                listOfStudents[position] = StudentAccept(true, currentItem.id.toString())
            } else {
                binding.viewShadow.visibility = View.VISIBLE
                listOfStudents[position] = StudentAccept(false, currentItem.id.toString())
            }
        }
    }

    /**
     * One view type per position, so a holder is only rebound to the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
