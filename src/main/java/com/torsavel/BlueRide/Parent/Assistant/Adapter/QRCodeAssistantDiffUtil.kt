package com.torsavel.BlueRide.Parent.Assistant.Adapter

import androidx.recyclerview.widget.DiffUtil
import com.torsavel.BlueRide.Parent.Assistant.Model.UserQRCodeModel

object QRCodeAssistantDiffUtil : DiffUtil.ItemCallback<UserQRCodeModel>() {

    override fun areItemsTheSame(oldItem: UserQRCodeModel, newItem: UserQRCodeModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UserQRCodeModel, newItem: UserQRCodeModel): Boolean {
        return oldItem == newItem
    }
}
