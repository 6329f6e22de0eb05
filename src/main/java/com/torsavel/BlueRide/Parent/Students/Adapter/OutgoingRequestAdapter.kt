/*
 * Displays outgoing student requests through a ListAdapter, so rows come from submitList and are
 * compared by OutgoingAssistantRequestDiffUtil. Each row shows the student's photo and name, plus
 * a fixed waiting-for-parent-approval status.
 */
package com.torsavel.BlueRide.Parent.Students.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.databinding.AdapterItemOutgoingRequestBinding

class OutgoingRequestAdapter :
    ListAdapter<StudentModel, OutgoingRequestAdapter.RequestAssistantViewHolder>(
        OutgoingAssistantRequestDiffUtil
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestAssistantViewHolder {
        val binding = AdapterItemOutgoingRequestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RequestAssistantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestAssistantViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        val studentModel = getItem(position)
        // image_path is appended to a fixed media host. The profile placeholder covers both the
        // loading state and a failed load, and circleCrop makes the photo round.
        Glide.with(holder.itemView.context)
            .load("https://media.example:555" + studentModel.image_path)
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .circleCrop()
            .into(binding.imgStudent)
        binding.txtStudentName.text = (studentModel.name)
        binding.txtStatusRequest.text = context.getString(R.string.waiting_for_parent_approval)
        // The last row has no divider below it
        if (itemCount - 1 == position) {
            binding.devider.visibility = View.GONE
        }
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView reuses a
     * holder only for the same position. For example, with 3 items only row 2 hides its divider,
     * and rows 0 and 1 can never receive that holder.
     */
    override fun getItemViewType(position: Int): Int = position


    inner class RequestAssistantViewHolder(
        val binding: AdapterItemOutgoingRequestBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
