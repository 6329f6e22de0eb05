package com.torsavel.BlueRide.Staff.Teacher.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Utils.customFormatDate
import com.torsavel.BlueRide.databinding.RequestItemTeacherHomeBinding
import com.torsavel.BlueRide.databinding.StudentItemTeacherHomeBinding

// The current requests of a teacher or supervisor: one card per request, its students ticked for delivery (all by default)
class RequestsAdapter(
    private val context: Context,
    private val deliverCallBack: (ArrayList<Int>, Int) -> Unit
) : RecyclerView.Adapter<RequestsAdapter.RequestViewHolder>() {

    private val requests = ArrayList<RequestModel>()
    private val selectedStudents = HashMap<Int, ArrayList<Int>>()

    fun updateList(newRequests: ArrayList<RequestModel>) {
        requests.clear()
        requests.addAll(newRequests)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val binding = RequestItemTeacherHomeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        val binding = holder.binding
        val request = requests[position]
        val students = request.students ?: arrayListOf()
        val selectedStudentSet = selectedStudents.getOrPut(request.id) { ArrayList(students.map { it.id }) }

        binding.requestStatusRequestItem.text =
            if (request.is_late == 1) context.getString(R.string.hurry_up, "")
            else context.getString(R.string.lets_go, "")
        binding.requestTimeRequestItem.text = request.requested_at ?: ""
        request.requested_at?.let { time ->
            customFormatDate(context, time, "yyyy-MM-dd HH:mm:ss", "hh:mm a") {
                binding.requestTimeRequestItem.text = it
            }
        }

        binding.studentLayoutRequestItem.removeAllViews()
        students.forEachIndexed { index, student ->
            val studentBinding = StudentItemTeacherHomeBinding.inflate(
                LayoutInflater.from(context),
                binding.studentLayoutRequestItem, false
            )
            Glide.with(context)
                .load("https://school-pickup.example:555" + student.image_path)
                .placeholder(R.drawable.ic_placeholder_student)
                .error(R.drawable.ic_placeholder_student)
                .circleCrop()
                .into(studentBinding.studentImageTeacherHome)
            studentBinding.studentNameTeacherHome.text = student.name
            studentBinding.classNameTeacherHome.text = student.classes?.name ?: ""
            studentBinding.gradeNameTeacherHome.text = student.classes?.grade?.name ?: ""
            studentBinding.studentCheckbox.isChecked = selectedStudentSet.contains(student.id)
            studentBinding.studentCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (!selectedStudentSet.contains(student.id)) selectedStudentSet.add(student.id)
                } else {
                    selectedStudentSet.remove(student.id)
                }
            }
            // The last student has no divider below it
            studentBinding.horizontalDivider.visibility =
                if (index == students.size - 1) View.GONE else View.VISIBLE
            binding.studentLayoutRequestItem.addView(studentBinding.root)
        }

        binding.deliverBtnRequestItem.visibility = View.VISIBLE
        binding.deliverBtnRequestItem.setOnClickListener {
            deliverCallBack(ArrayList(selectedStudentSet), request.id)
        }
    }

    override fun getItemCount(): Int {
        return requests.size
    }

    inner class RequestViewHolder(
        val binding: RequestItemTeacherHomeBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
