package com.torsavel.BlueRide.Parent.Assistant.Adapter

import androidx.recyclerview.widget.DiffUtil
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel

object SelectEditStudentsDiffUtil : DiffUtil.ItemCallback<StudentModel>() {

    override fun areItemsTheSame(oldItem: StudentModel, newItem: StudentModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StudentModel, newItem: StudentModel): Boolean {
        return oldItem.name == newItem.name && oldItem.image_path == newItem.image_path &&
                oldItem.pivot?.pick_type == newItem.pivot?.pick_type
    }
}
