/*
 * Shows request cards in which each student has a checkbox, and sends the ticked students of one
 * request when its deliver button is pressed. Tick state lives in a map keyed by request id,
 * outside the views, so it survives rebinding and list refreshes. updateList prunes the entries of
 * requests that left the list. The header and photos reuse bindHeader and loadStudentImage from
 * the pending adapter's file.
 */
package com.torsavel.BlueRide.Staff.Teacher.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.databinding.RequestItemTeacherHomeBinding
import com.torsavel.BlueRide.databinding.StudentItemTeacherHomeBinding

// The current requests of a teacher or supervisor: one card per request, its students ticked for delivery (all by default)
class RequestsAdapter(
    private val context: Context,
    private val deliverCallBack: (ArrayList<Int>, Int) -> Unit
) : RecyclerView.Adapter<RequestsAdapter.RequestViewHolder>() {

    private val requests = ArrayList<RequestModel>()
    // per request, the students the user unticked; the others (all by default, also after a partial delivery) are sent
    private val uncheckedStudents = HashMap<Int, HashSet<Int>>()

    fun updateList(newRequests: ArrayList<RequestModel>) {
        requests.clear()
        requests.addAll(newRequests)
        // Keeps the unticks of requests that are still listed and drops the rest. With keys 12 and
        // 15 and new ids 15 and 20, only key 15 stays.
        uncheckedStudents.keys.retainAll(newRequests.map { it.id }.toSet())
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
        // The set is created on the first bind and captured by the checkbox listeners below, so
        // their toggles change the stored entry directly.
        val unchecked = uncheckedStudents.getOrPut(request.id) { HashSet() }

        binding.bindHeader(context, request, R.string.lets_go, request.requested_at)

        binding.studentLayoutRequestItem.removeAllViews()
        students.forEachIndexed { index, student ->
            val studentBinding = StudentItemTeacherHomeBinding.inflate(
                LayoutInflater.from(context),
                binding.studentLayoutRequestItem, false
            )
            loadStudentImage(context, student.image_path, studentBinding.studentImageTeacherHome)
            studentBinding.studentNameTeacherHome.text = student.name
            studentBinding.classNameTeacherHome.text = student.classes?.name ?: ""
            studentBinding.gradeNameTeacherHome.text = student.classes?.grade?.name ?: ""
            // Each row is inflated fresh, so setting the state before attaching the listener
            // records no change.
            studentBinding.studentCheckbox.isChecked = student.id !in unchecked
            studentBinding.studentCheckbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) unchecked.remove(student.id) else unchecked.add(student.id)
            }
            // The last student has no divider below it
            studentBinding.horizontalDivider.visibility =
                if (index == students.size - 1) View.GONE else View.VISIBLE
            binding.studentLayoutRequestItem.addView(studentBinding.root)
        }

        binding.deliverBtnRequestItem.visibility = View.VISIBLE
        binding.deliverBtnRequestItem.setOnClickListener {
            // Sends a new list of ticked ids in display order. Students 5, 7 and 9 with 7 unticked
            // send [5, 9]. Ids in the set that are no longer students are ignored, and unticking
            // all of them sends an empty list.
            deliverCallBack(ArrayList(students.map { it.id }.filter { it !in unchecked }), request.id)
        }
    }

    override fun getItemCount(): Int {
        return requests.size
    }

    inner class RequestViewHolder(
        val binding: RequestItemTeacherHomeBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
