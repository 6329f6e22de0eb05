package com.torsavel.BlueRide.Staff.Teacher.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.DelegationRequest
import com.torsavel.BlueRide.databinding.RequestDelegateLayoutBinding

// The user's delegation requests: a pending one sent by the user can be canceled, one sent to the user approved or declined
class DelegationRequestsAdapter(
    private val currentUserId: Int,
    private val accept: (Int) -> Unit,
    private val decline: (Int) -> Unit,
    private val cancel: (Int) -> Unit
) : RecyclerView.Adapter<DelegationRequestsAdapter.DelegationViewHolder>() {

    private val requests = ArrayList<DelegationRequest>()

    fun setItems(newRequests: ArrayList<DelegationRequest>) {
        requests.clear()
        requests.addAll(newRequests)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegationViewHolder {
        val binding = RequestDelegateLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return DelegationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DelegationViewHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        val request = requests[position]
        val isMine = request.fromUserId == currentUserId
        val isPending = request.status == "pending"

        binding.txtTypeDelegate.text = request.status?.replaceFirstChar { it.uppercase() } ?: ""
        binding.txtDescDelegate.text =
            if (isMine) context.getString(R.string.delegation_request_sent, request.toUser?.name ?: "")
            else context.getString(R.string.delegation_request_received, request.fromUser?.name ?: "")

        binding.btnCancelRequest.visibility = if (isPending && isMine) View.VISIBLE else View.GONE
        binding.btnApproveRequest.visibility = if (isPending && !isMine) View.VISIBLE else View.GONE
        binding.btnDeclineRequest.visibility = if (isPending && !isMine) View.VISIBLE else View.GONE
        binding.btnVwAllRequests.visibility = View.GONE

        binding.btnCancelRequest.setOnClickListener { request.id?.let(cancel) }
        binding.btnApproveRequest.setOnClickListener { request.id?.let(accept) }
        binding.btnDeclineRequest.setOnClickListener { request.id?.let(decline) }
    }

    override fun getItemCount(): Int {
        return requests.size
    }

    inner class DelegationViewHolder(
        val binding: RequestDelegateLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
