/*
 * Shows each student in the given list as a circular photo inside item_bus_info_student_image. The
 * adapter keeps the list passed at construction and reports its size as the item count. Each bind
 * loads that student's image path, appended to a fixed host prefix, with Glide into student_image.
 * ic_placeholder_student is shown while loading and on error.
 */
package com.torsavel.BlueRide.Parent.Bus.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

import java.util.ArrayList

class BusInfoRecyclerAdapter(context: Context, studentModel: ArrayList<StudentModel>) :
    RecyclerView.Adapter<BusInfoRecyclerAdapter.ViewHolder?>() {

    /**
     * Used for Glide requests, so image loads follow this context's lifecycle.
     */
    private val context: Context
    private val studentModel: ArrayList<StudentModel>

    init {
        this.context = context
        this.studentModel = studentModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_bus_info_student_image,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // No separator is added between host and path, so the path itself must supply any leading
        // slash.
        Glide.with(context).load("https://media-host.example:555" + studentModel[position].getImage_path())
            .error(R.drawable.ic_placeholder_student).placeholder(R.drawable.ic_placeholder_student)
            .circleCrop().into(holder.itemView.findViewById<ImageView>(R.id.student_image))
    }

    override fun getItemCount(): Int {
        // Reads the held list directly, so changes to it need a notify call to redraw.
        return studentModel.size
    }

    /**
     * Holds no view references; the image view is looked up on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )
}
