/*
 * Shows a list of student records as RecyclerView rows. Each row loads the student's photo with
 * Glide and fills in the name, class and grade text. Some rows also show pending-state indicators,
 * chosen by the student's pendingType, and the last row hides its divider. Taps on a row or on its
 * verify button go to the EventListener that the caller supplies.
 */
package com.torsavel.BlueRide.Parent.Students.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

import java.util.ArrayList

    /**
     * school_name is the same for every row and is passed unchanged to each row-tap callback;
     * getItemCount reads the size of students each time it is called.
     */
    class StudentsAdapter( var context: Context,
                           var students: ArrayList<StudentModel>,
                           var school_name:String,
                           var listener:EventListener)
        : RecyclerView.Adapter<StudentsAdapter.ViewHolder>() {

        /**
         * The holder stores no view references, so onBindViewHolder looks up each child view with
         * findViewById on every bind.
         */
        inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentsAdapter.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.student_item_students_main_tab, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // The photo is requested only when a path exists; the path is appended to a fixed
            // server base, and the placeholder drawable shows while loading and if the load fails.
            if(students[position].image_path != null)
                Glide.with(holder.itemView.context)
                        .load("https://backend.example:555" + students[position].image_path)
                        .circleCrop()
                        .placeholder(R.drawable.ic_placeholder_student)
                        .error(R.drawable.ic_placeholder_student)
                        .into(holder.itemView.findViewById(R.id.student_image_student_item_students_tab))

            if(students[position].name != null)
                holder.itemView.findViewById<TextView>(R.id.student_name_student_item_student_tab)
                    .setText(students[position].name)

            // Grade text is set only inside this check, so a student without classes leaves both
            // the class view and the grade view untouched.
            if(students[position].classes != null) {
                holder.itemView.findViewById<TextView>(R.id.class_title_student_item_students_tab)
                    .setText(students[position].classes?.name)
                if(students[position].classes?.grade != null)
                    holder.itemView.findViewById<TextView>(R.id.grade_title_student_item_students_tab)
                        .setText(students[position].classes?.grade?.name)
            }
            // Only two pendingType values change visibility: "waiting_school_confirmation" shows
            // the pending text and icon, and "waiting_parent_verification" shows the info icon and
            // the verify button; any other value adds nothing.
            if(students[position].pendingType != null) {
                if(students[position].pendingType.equals("waiting_school_confirmation")){
                    holder.itemView.findViewById<TextView>(R.id.pending_info).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.pending_info_img).visibility = View.VISIBLE
                }
                else if(students[position].pendingType.equals("waiting_parent_verification")){
                    holder.itemView.findViewById<ImageView>(R.id.student_info_img).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.verify_btn_student).visibility = View.VISIBLE
                }
            }

            // With 3 students only position 2 matches, so only the final row loses its separator
            // line.
            if(students.size-1 == position)
                holder.itemView.findViewById<View>(R.id.horizontal_divider).visibility = View.GONE

            // The row tap reports the student id, the adapter-wide school name and the nullable
            // pendingType, so the listener can branch on the pending state.
            holder.itemView.setOnClickListener {
                listener.onEventStudentAdapter(students[position].id, school_name, students[position].pendingType)
            }
            // The verify button reports only the student's school_id, not the student id.
            holder.itemView.findViewById<TextView>(R.id.verify_btn_student).setOnClickListener {
                listener.onEventVerify(students[position].school_id)
            }
        }

        override fun getItemCount(): Int {
            return students.size
        }

        /**
         * Both callbacks are called from view click listeners, so they run on the main thread.
         */
        interface EventListener{
            fun onEventStudentAdapter(id: Int, school_name:String, pending_type:String?)
            fun onEventVerify(school_id:Int)
        }
    }
