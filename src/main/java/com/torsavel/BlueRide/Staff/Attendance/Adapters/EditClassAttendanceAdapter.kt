/*
 * Shows one editable attendance row per EditAttendanceObject, with a photo, the name, three status
 * chips (present, absent, late) and a note icon and text. Chip clicks write the status and note
 * straight back into the list element, so the list passed in ends up holding the edits. Taps on
 * the note icon or text pass the element and its position to addNoteCallback. A record with a null
 * status is set to present with an empty note when it is first bound.
 */
package com.torsavel.BlueRide.Staff.Attendance.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Staff.Model.EditAttendanceObject

/**
 * studentsAttendance is a var, and the chip listeners change its elements in place, so any holder
 * of this same list sees each edit at once. addNoteCallback receives both the element and its
 * position, which lets the caller change the note and refresh just that row.
 */
class EditClassAttendanceAdapter(
    private val context: Context,
    var studentsAttendance: ArrayList<EditAttendanceObject>,
    private val addNoteCallback: (studentAttendance: EditAttendanceObject, position: Int) -> Unit,
): RecyclerView.Adapter<EditClassAttendanceAdapter.ViewHolder>() {

    /**
     * The holder caches no child views, so every bind and every listener looks up its views again
     * with findViewById.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int { return studentsAttendance.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.student_item_edit_class_attendance, parent, false))
    }

    /**
     * Listeners are set again on every bind, so each one captures this row's object and position
     * and replaces any listener left from the holder's earlier use.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val studentAttendance = studentsAttendance[position]

        // The stored image path is added to the end of a fixed host prefix. The placeholder shows
        // while loading and also on error, and all images are cropped to a circle.
        Glide.with(context)
            .load("https://transport.example:555" + studentAttendance.image)
            .error(R.drawable.ic_placeholder_student)
            .placeholder(R.drawable.ic_placeholder_student)
            .circleCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.student_image_edit_class_attendance))

        holder.itemView.findViewById<TextView>(R.id.student_name_edit_class_attendance).text = studentAttendance.studentName

        // Only the chip that matches the status is checked here. A non-null status other than
        // these three matches no branch, so the row keeps whatever state the holder had before.
        when(studentAttendance.status) {
            "late" -> {
                holder.itemView.findViewById<Chip>(R.id.late_chip).isChecked = true
                holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.note_text).visibility = View.VISIBLE

                // An empty note shows the add_note prompt in place of the note, so the text is
                // never blank.
                if(studentAttendance.note == ""){
                    holder.itemView.findViewById<TextView>(R.id.note_text).text = context.getString(R.string.add_note)
                }else{
                    holder.itemView.findViewById<TextView>(R.id.note_text).text = studentAttendance.note
                }
            }
            "present" -> {
                holder.itemView.findViewById<Chip>(R.id.present_chip).isChecked = true
                holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.note_text).visibility = View.GONE
            }
            "absent" -> {
                holder.itemView.findViewById<Chip>(R.id.absent_chip).isChecked = true
                holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.note_text).visibility = View.VISIBLE

                if(studentAttendance.note == ""){
                    holder.itemView.findViewById<TextView>(R.id.note_text).text = context.getString(R.string.add_note)
                }else{
                    holder.itemView.findViewById<TextView>(R.id.note_text).text = studentAttendance.note
                }
            }
            // A null status is saved into the object as present with an empty note. Because of
            // this, a student the user never touches is still recorded as present.
            null -> {
                holder.itemView.findViewById<Chip>(R.id.present_chip).isChecked = true
                studentAttendance.note = ""
                studentAttendance.status = "present"
            }
        }

        // The note text and the note icon both call the same callback with this row's object and
        // position.
        holder.itemView.findViewById<TextView>(R.id.note_text).setOnClickListener {
            addNoteCallback.invoke(studentAttendance, position)
        }

        // Switching to present clears the note, so a note typed under late or absent is lost.
        holder.itemView.findViewById<Chip>(R.id.present_chip).setOnClickListener {
            holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.note_text).visibility = View.GONE
            studentAttendance.status = "present"
            studentAttendance.note = ""
        }

        // Absent keeps any note already present. For example, a note written under late stays when
        // the user switches to absent.
        holder.itemView.findViewById<Chip>(R.id.absent_chip).setOnClickListener {
            holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.note_text).visibility = View.VISIBLE

            if(studentAttendance.note == ""){
                holder.itemView.findViewById<TextView>(R.id.note_text).text = context.getString(R.string.add_note)
            }else{
                holder.itemView.findViewById<TextView>(R.id.note_text).text = studentAttendance.note
            }

            studentAttendance.status = "absent"
        }

        // This matches the absent listener except for the status it stores.
        holder.itemView.findViewById<Chip>(R.id.late_chip).setOnClickListener {
            holder.itemView.findViewById<ImageView>(R.id.note_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.note_text).visibility = View.VISIBLE

            if(studentAttendance.note == ""){
                holder.itemView.findViewById<TextView>(R.id.note_text).text = context.getString(R.string.add_note)
            }else{
                holder.itemView.findViewById<TextView>(R.id.note_text).text = studentAttendance.note
            }

            studentAttendance.status = "late"
        }

        holder.itemView.findViewById<ImageView>(R.id.note_icon).setOnClickListener {
            addNoteCallback.invoke(studentAttendance, position)
        }

    }
}
