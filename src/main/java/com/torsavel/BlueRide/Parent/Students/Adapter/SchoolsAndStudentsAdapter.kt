/*
 * Shows one section per school, with the school's name, its image and a nested list of that
 * school's students. Each bind builds a fresh StudentsAdapter over that school's students and
 * passes this adapter in as its StudentsAdapter.EventListener. Events from student rows are then
 * forwarded unchanged to the listener given at construction.
 */
package com.torsavel.BlueRide.Parent.Students.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

class SchoolsAndStudentsAdapter(
    var context: Context,
    view: View?,
    schools: ArrayList<SchoolModel> = ArrayList<SchoolModel>(),
    listener: EventListener
) :
    RecyclerView.Adapter<SchoolsAndStudentsAdapter.ViewHolder?>(), StudentsAdapter.EventListener {
        /**
         * Receives what student rows report: onEvent carries a row's id, school name and pending
         * type, and onEventVerify carries a school id.
         */
        interface EventListener {
            fun onEvent(id: Int, school_name:String?, pending_type: String?)
            fun onEventVerify(school_id: Int)
        }
    var listener: EventListener
    var schools = ArrayList<SchoolModel>()
    /**
     * Overwritten on every bind, so it holds the nested adapter of whichever section was bound
     * last, not the adapter of any particular school.
     */
    var adapter: StudentsAdapter? = null
    /**
     * Forwards the student adapter's callback to the outer listener as onEvent, passing id,
     * school_name and pending_type through as given.
     */
    override fun onEventStudentAdapter(id: Int, school_name:String, pending_type: String?) {
        listener!!.onEvent(id, school_name, pending_type)
    }

    override fun onEventVerify(school_id: Int) {
        listener!!.onEventVerify(school_id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.schools_and_student_section_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val v = holder.itemView
        v.findViewById<TextView>(R.id.school_name_students_main)
            .setText(schools!![position].getName())
        Glide.with(v)
            .load("https://media.example:555" + schools!![position].getImage_path())
            .circleCrop()
            .placeholder(R.drawable.ic_placeholder_school)
            .error(R.drawable.ic_placeholder_school)
            .into(v.findViewById<ImageView>(R.id.img_school_student))

        // The nested list is rebuilt on each bind, so changes to a school's students appear only
        // once its section is bound again.
        initRecyclerView(v.findViewById(R.id.students_rv), schools!![position])
    }

    // Lists enrolled students first, then pending ones
    private fun initRecyclerView(student_rv: RecyclerView?, schoolModel: SchoolModel) {
        // For example, 2 students and 1 pending student give a 3-item list with the pending
        // student last; a null or empty list adds nothing.
        val list = ArrayList<StudentModel>()
        if (schoolModel.getStudents() != null && !schoolModel.getStudents()
                .isEmpty()
        ) list.addAll(schoolModel.getStudents())
        if (schoolModel.getPendingStudents() != null && !schoolModel.getPendingStudents()
                .isEmpty()
        ) list.addAll(schoolModel.getPendingStudents())
        adapter = StudentsAdapter(context, list, schoolModel.getName(), this)
        val rvLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // If the layout has no students_rv view, the safe calls skip setup, but a StudentsAdapter
        // is still created and stored.
        student_rv?.layoutManager = rvLayoutManager
        student_rv?.itemAnimator = DefaultItemAnimator()
        student_rv?.adapter = adapter
    }

    override fun getItemCount(): Int {
        return schools!!.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * init stores the list given to the constructor, so the empty default list is used only when
     * the caller leaves the schools argument out.
     */
    init {
        this.schools = schools!!
        this.listener = listener
    }
}
