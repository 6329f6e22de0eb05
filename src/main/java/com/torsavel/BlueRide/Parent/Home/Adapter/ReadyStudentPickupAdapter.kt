/*
 * Lists students ready for pickup as rows showing a photo, a name and a gate | class | grade line,
 * and lets the parent toggle each row's check icon. Each bind reads the student's request status
 * to set the row's starting state. Both binding and clicking report the first gate of the
 * student's grade to the listener passed in the constructor. Between clicks, the check icon's tag
 * holds the row's toggle state. Callers replace the whole data set through submitList, which
 * redraws every row.
 */
package com.torsavel.BlueRide.Parent.Home.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Home.Model.GateModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

/**
 * The listener gets the first gate of the student's grade together with the student, or a null
 * student when a row is bound as not requested.
 */
class ReadyStudentPickupAdapter(
    private val pickUpEventListener: (gate: GateModel, student: StudentModel?) -> Unit
) :
    RecyclerView.Adapter<ReadyStudentPickupAdapter.ReadyPickUpStudentViewHolder>() {
    /**
     * Replaced as a whole by submitList; the item count and each bind read it by position.
     */
    private var readyStudents = arrayListOf<StudentModel>()

    override fun onBindViewHolder(holder: ReadyPickUpStudentViewHolder, position: Int) {
        var context = holder.itemView.resources
        val student = readyStudents[position]
        // Only students with at least one gate are shown
        if (student.classes != null && student.classes.grade != null && !student.classes.grade.gates.isNullOrEmpty()) {
            // Inside this block, the unqualified findViewById and setOnClickListener calls act on
            // the row view.
            with(holder.itemView) {
                Glide
                    .with(holder.itemView.context)
                    .load("https://media-host.example:555" + student.image_path)
                    .circleCrop()
                    .placeholder(R.drawable.ic_placeholder_student)
                    .error(R.drawable.ic_placeholder_student)
                    .into(findViewById<ImageView>(R.id.student_image_ready))

                findViewById<TextView>(R.id.student_name_ready).text = student.name
                // The !! holds because the check above ensured gates is not empty; for gate
                // "North", class "5B" and grade "Five" the text reads "North  |  5B  |  Five".
                findViewById<TextView>(R.id.student_class_grade_gate).text =
                    student.classes.grade.gates!!.get(0).name + "  |  " + student.classes.name + "  |  " + student.classes.grade.name

                // A non-empty requestStatus marks the row as already requested, so the status
                // text, shadow and active icon are shown and the listener gets the student. This
                // runs on every bind, so scrolling a row back into view reports it again.
                if (student.requestStatus != null && student.requestStatus!!.size != 0) {
                    holder.itemView.findViewById<TextView>(R.id.txt_status).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.check_icon).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context,
                            R.drawable.ic_check_active,
                            null
                        )
                    )
                    // The click handler compares this tag, not the drawable, to choose the toggle
                    // direction, so both branches must set it.
                    findViewById<ImageView>(R.id.check_icon).tag = "Active"
                    holder.itemView.findViewById<TextView>(R.id.txt_status).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.shadow_view).visibility =
                        View.VISIBLE
                    student.classes?.grade?.gates?.get(0)?.let {
                        pickUpEventListener.invoke(
                            it, student
                        )
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.txt_status).visibility =
                        View.GONE
                    holder.itemView.findViewById<View>(R.id.shadow_view).visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.check_icon).setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context,
                            R.drawable.ic_check_inactive,
                            null
                        )
                    )
                    findViewById<ImageView>(R.id.check_icon).tag = "inActive"
                    // A row with no request reports its gate with a null student.
                    student.classes?.grade?.gates?.get(0)?.let {
                        pickUpEventListener.invoke(
                            it, null
                        )
                    }
                }

                // Each bind sets a new click listener, replacing the one from an earlier bind of
                // this view.
                setOnClickListener {
                    var context = holder.itemView.resources
                    // Compares against the exact string "inActive"; any other tag, including
                    // "Active", takes the else branch and switches the icon to inactive.
                    if (holder.itemView.findViewById<ImageView>(R.id.check_icon).tag == "inActive") {
                        holder.itemView.findViewById<ImageView>(R.id.check_icon).setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context,
                                R.drawable.ic_check_active,
                                null
                            )
                        )
                        holder.itemView.findViewById<ImageView>(R.id.check_icon).tag = "Active"
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.check_icon).setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context,
                                R.drawable.ic_check_inactive,
                                null
                            )
                        )
                        holder.itemView.findViewById<ImageView>(R.id.check_icon).tag = "inActive"

                    }
                    // Runs after either toggle direction and always passes the student, never
                    // null; the status text and shadow stay as the bind left them.
                    student.classes?.grade?.gates?.get(0)?.let { it1 ->
                        pickUpEventListener.invoke(
                            it1, student
                        )
                    }
                }
            }
        }
    }

    fun submitList(list: ArrayList<StudentModel>) {
        // Keeps the passed list itself, not a copy; notifyDataSetChanged then rebinds the visible
        // rows, and each of those rows reports to the listener again.
        readyStudents = list
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return readyStudents.size
    }

    /**
     * Returning the position as the view type gives each row its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    override fun getItemViewType(position: Int) = position
    /**
     * viewType is ignored; every row inflates the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReadyPickUpStudentViewHolder {
        return ReadyPickUpStudentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_item_student_ready_pickup, parent, false)
        )
    }

    class ReadyPickUpStudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
