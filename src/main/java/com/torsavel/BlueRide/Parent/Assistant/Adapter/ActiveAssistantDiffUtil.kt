package com.torsavel.BlueRide.Parent.Assistant.Adapter

import androidx.recyclerview.widget.DiffUtil
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel

object ActiveAssistantDiffUtil : DiffUtil.ItemCallback<AssistantModel>() {

    override fun areItemsTheSame(oldItem: AssistantModel, newItem: AssistantModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AssistantModel, newItem: AssistantModel): Boolean {
        return oldItem == newItem
    }
}
