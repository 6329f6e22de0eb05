package com.torsavel.BlueRide.Parent.Assistant.Adapter

import androidx.recyclerview.widget.DiffUtil
import com.torsavel.BlueRide.Parent.Assistant.Model.IncomingRequestModel

object IncomingAssistantRequestDiffUtil : DiffUtil.ItemCallback<IncomingRequestModel>() {

    override fun areItemsTheSame(oldItem: IncomingRequestModel, newItem: IncomingRequestModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: IncomingRequestModel, newItem: IncomingRequestModel): Boolean {
        return oldItem == newItem
    }
}
