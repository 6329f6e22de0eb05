package com.torsavel.BlueRide.Parent.Students.Adapter

import androidx.recyclerview.widget.DiffUtil
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel

object OutgoingAssistantRequestDiffUtil : DiffUtil.ItemCallback<StudentModel>() {

    override fun areItemsTheSame(oldItem: StudentModel, newItem: StudentModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StudentModel, newItem: StudentModel): Boolean {
        return oldItem.name == newItem.name && oldItem.image_path == newItem.image_path
    }
}
