/*
 * Binds request cards for a RecyclerView. Each card shows a status chip and a time, then one row
 * per student with photo, name, class, grade and gate. bindHeader and loadStudentImage serve both
 * this adapter and RequestsAdapter. updateList replaces the whole list, and each bind rebuilds the
 * card's student rows. Whether a deliver callback was passed decides the chip text, which time is
 * shown and whether the card reacts to taps.
 */
package com.torsavel.BlueRide.Staff.Teacher.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.RequestModel
import com.torsavel.BlueRide.Utils.customFormatDate
import com.torsavel.BlueRide.databinding.RequestItemTeacherHomeBinding
import com.torsavel.BlueRide.databinding.StudentItemNewRequestTeacherBinding

/** A request card's chip (hurry up when late, else [onTime]) and its time as "hh:mm a". */
internal fun RequestItemTeacherHomeBinding.bindHeader(context: Context, request: RequestModel, onTime: Int, time: String?) {
    // A late flag of exactly 1 overrides the caller's chip string, and any other value shows
    // onTime. Both strings get an empty format argument.
    requestStatusRequestItem.text =
        if (request.is_late == 1) context.getString(R.string.hurry_up, "")
        else context.getString(onTime, "")
    // The raw timestamp is set first so it stays on screen if parsing fails. customFormatDate
    // calls back synchronously and only on success, so a time of 14:30:00 becomes 02:30 PM under
    // an English locale.
    requestTimeRequestItem.text = time ?: ""
    time?.let { at ->
        customFormatDate(context, at, "yyyy-MM-dd HH:mm:ss", "hh:mm a") {
            requestTimeRequestItem.text = it
        }
    }
}

/**
 * Loads a student photo cropped to a circle. The path is appended to a fixed server base, and the
 * student placeholder shows both while loading and on error.
 */
internal fun loadStudentImage(context: Context, path: String?, into: ImageView) {
    Glide.with(context)
        .load("https://school-pickup.example:555" + path)
        .placeholder(R.drawable.ic_placeholder_student)
        .error(R.drawable.ic_placeholder_student)
        .circleCrop()
        .into(into)
}

// The "get ready" requests: one read-only card per request with its students; with a deliver callback, the guard's
// current requests, the card or its button opening the request (GuardRequestsRecyclerView)
class PendingRequestsAdapter(
    private val context: Context,
    private val deliverCallBack: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<PendingRequestsAdapter.PendingRequestViewHolder>() {

    private val requests = ArrayList<RequestModel>()

    fun updateList(newRequests: ArrayList<RequestModel>) {
        requests.clear()
        requests.addAll(newRequests)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingRequestViewHolder {
        val binding = RequestItemTeacherHomeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PendingRequestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PendingRequestViewHolder, position: Int) {
        val binding = holder.binding
        val request = requests[position]
        val students = request.students ?: arrayListOf()

        // Without a callback the card shows the pickup time with the get-ready chip. With a
        // callback it shows the request time with the lets-go chip.
        if (deliverCallBack == null) binding.bindHeader(context, request, R.string.get_ready_chip, request.pickup_at)
        else binding.bindHeader(context, request, R.string.lets_go, request.requested_at)

        // Holders are reused, so the previous request's student rows must be cleared first or they
        // would pile up under the new ones.
        binding.studentLayoutRequestItem.removeAllViews()
        students.forEachIndexed { index, student ->
            val studentBinding = StudentItemNewRequestTeacherBinding.inflate(
                LayoutInflater.from(context),
                binding.studentLayoutRequestItem, false
            )
            loadStudentImage(context, student.image_path, studentBinding.imgStudent)
            studentBinding.nameStudent.text = student.name
            studentBinding.gradeClassStudent.text =
                (student.classes?.name ?: "") + "  |  " + (student.classes?.grade?.name ?: "")
            studentBinding.gateName.text =
                request.gate?.name ?: context.getString(R.string.no_gate_assigend)
            // The last student has no divider below it
            studentBinding.view.visibility = if (index == students.size - 1) View.GONE else View.VISIBLE
            binding.studentLayoutRequestItem.addView(studentBinding.root)
        }

        binding.deliverBtnRequestItem.visibility = if (deliverCallBack == null) View.GONE else View.VISIBLE
        // Both the button and the whole card pass the request id to the callback. With no
        // callback, no listener is set here.
        deliverCallBack?.let { open ->
            binding.deliverBtnRequestItem.setOnClickListener { open(request.id) }
            binding.root.setOnClickListener { open(request.id) }
        }
    }

    override fun getItemCount(): Int {
        return requests.size
    }

    inner class PendingRequestViewHolder(
        val binding: RequestItemTeacherHomeBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
