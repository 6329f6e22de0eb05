/*
 * Binds one school's students into pickup cards showing photo, name, class, grade and gate text,
 * plus controls chosen from the first entry of each student's requestStatus list. Outside code
 * drives it through updateData and changeViewOnceInsideGreenZone, and both trigger a full rebind.
 * The green-zone flag decides whether each card's pickup button can be pressed. Taps on the
 * pickup, cancel and confirm controls pass the student's id back through the constructor
 * callbacks, with a flag describing the card's state at the time of the tap.
 */
package com.torsavel.BlueRide.Parent.Home.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Common.Manager.UserManager
import com.torsavel.BlueRide.Parent.Home.Model.SchoolModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R

/**
 * cancelBtnListener gets true when the student has no request status, and false otherwise.
 * confirmReceivingListener gets true only when the first status id is 5. pickUpBtnListener gets
 * the id together with the whole model.
 */
class PickUpStudentsAdapter(var context: Context,
                            var school: SchoolModel,
                            var students:ArrayList<StudentModel>,
                            var pickUpBtnListener:(Int,StudentModel)-> Unit,
                            var cancelBtnListener:(Int, Boolean)-> Unit,
                            var confirmReceivingListener :(Int, Boolean)-> Unit):RecyclerView.Adapter<PickUpStudentsAdapter.ViewHolder>() {
    /**
     * Starts false, so every pickup button is disabled until changeViewOnceInsideGreenZone(true)
     * is called.
     */
    private var insideGreenZone: Boolean = false
    /**
     * In status 6, a grade whose flowId is in this set shows delivered_title instead of
     * student_left. A missing class or grade gives a null flowId, which is never contained, so
     * those cards fall back to student_left.
     */
    var parentConfirmationFlowIds = setOf(1, 3, 5, 7, 9, 11)

    /**
     * Holds no view references, so onBindViewHolder looks up every child with findViewById on each
     * bind.
     */
    inner class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_pickup_student,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
       return students.size
    }

    /**
     * The adapter keeps the caller's list object itself, so later edits the caller makes to it
     * appear only after another notify call.
     */
    fun updateData(studentsData: ArrayList<StudentModel>){
        students=studentsData
        notifyDataSetChanged()
    }
    /**
     * Rebinds only when the flag actually changes, so repeated reports of the same zone state
     * cause no redraw.
     */
    fun changeViewOnceInsideGreenZone(flag: Boolean){
        if (flag!= insideGreenZone){
            insideGreenZone=flag
            notifyDataSetChanged()
        }
    }

    /**
     * Fills the card in a fixed order: photo, name, class text, status-driven visibilities, school
     * name, then click listeners. Each listener captures this bind's position rather than reading
     * it at tap time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!students.isEmpty())
        {

            // image_path is appended to a fixed base string. The student placeholder is shown
            // while loading and again if the load fails.
            Glide.with(holder.itemView.context)
                .load ( "https://images.example:555"+students[position].image_path)
                .placeholder(R.drawable.ic_placeholder_student)
                .error(R.drawable.ic_placeholder_student)
                .circleCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.img_student));
            // A null name leaves whatever text this view held from its previous bind.
            if (students[position].name!=null){
                holder.itemView.findViewById<TextView>(R.id.txt_name_student)
                    .setText(students[position].name)
            }
            //gate name and grade name
            if (UserManager.showUpdate){
                holder.itemView.findViewById<TextView>(R.id.txt_gate_student).visibility=View.VISIBLE
                if (students[position].classes!=null){
                    var classname=students[position].classes!!.name
                    if (students[position].classes!!.grade!=null){
                        var grade_info=classname+"  |  "+students[position].classes!!.grade!!.name
                        holder.itemView.findViewById<TextView>(R.id.txt_grade_student)
                            .setText(grade_info)

                        //gate name
                        if (!students[position].classes!!.grade!!.gates.isNullOrEmpty()) {
                            // Gate names are joined with " | " and no leading separator. For
                            // example, gates X and Y give "X | Y", and a single gate gives just
                            // "X".
                            var gatesNames = ""
                            for ((index, gate) in students[position].classes!!.grade!!.gates!!.withIndex())
                            {
                                gatesNames = if (index!=0) gatesNames + " | ${gate.name}" else gate.name
                            }

                            holder.itemView.findViewById<TextView>(R.id.txt_gate_student)
                                .setText(gatesNames)
                        }
                    }
                }

            }else{
                // Here the gate row is hidden and the first gate goes in front of the class text.
                // For example, gate G, class A and grade 5 give "G  |  A  |  5". With no class or
                // no grade, txt_grade_student is not updated.
                holder.itemView.findViewById<TextView>(R.id.txt_gate_student).visibility=View.GONE
                if (students[position].classes!=null){
                    var classname=students[position].classes!!.name
                    if (students[position].classes!!.grade!=null){
                        var grade_info=classname+"  |  "+students[position].classes!!.grade!!.name
                        if (!students[position].classes!!.grade!!.gates.isNullOrEmpty())
                        {
                            grade_info="${students[position].classes!!.grade!!.gates?.get(0)?.name?:""}  |  $grade_info"
                        }

                        holder.itemView.findViewById<TextView>(R.id.txt_grade_student)
                            .setText(grade_info)
                    }
                }

            }

            // A null requestStatus skips this whole block, so no visibility is changed for that
            // student. Only an empty list reaches the else branch below.
            if (students[position].requestStatus!=null){
                if (!students[position].requestStatus.isNullOrEmpty())
                {
                    // The waiting animation is loaded for every non-empty status, even in branches
                    // that then hide dot_gif.
                    Glide.with(context).load(R.drawable.waiting_dot)
                        .into(holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif))
                    // Only the first status entry is considered. An id outside 1 to 6 matches no
                    // branch and leaves all visibilities as they were.
                    when (students[position].requestStatus!![0]!!.id){
                        // Status 1 gives the same layout as an empty status list: pickup button
                        // and cancel link shown, no label or dot.
                        1 ->{
                            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).visibility=View.VISIBLE
                            holder.itemView.findViewById<ConstraintLayout>(R.id.confirm_receiving_layout).visibility=View.GONE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).visibility=View.GONE
                            holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif).visibility=View.GONE
                            holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).visibility=View.VISIBLE
                        }
                        // Statuses 2, 3 and 4 differ only in the label string. Each shows the
                        // waiting dot and cancel link and replaces the gate text with the first
                        // request's gate name. That replacement happens even when showUpdate has
                        // hidden the gate row.
                        2 ->{
                            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).visibility=View.GONE
                            holder.itemView.findViewById<ConstraintLayout>(R.id.confirm_receiving_layout).visibility=View.GONE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).setText(context.getString(R.string.student_with_teacher))
                            holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).visibility=View.VISIBLE
                            if (students[position].requests!=null)
                                if (!students[position].requests.isNullOrEmpty()){
                                    holder.itemView.findViewById<TextView>(R.id.txt_gate_student)
                                        .setText(students[position].requests!![0]!!.gate.name)
                                }
                        }
                        3 ->{
                            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).visibility=View.GONE
                            holder.itemView.findViewById<ConstraintLayout>(R.id.confirm_receiving_layout).visibility=View.GONE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff)
                                .setText(context.getString(R.string.student_with_supervisor))
                            holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).visibility=View.VISIBLE
                            if (students[position].requests!=null)
                                if (!students[position].requests.isNullOrEmpty()){
                                    holder.itemView.findViewById<TextView>(R.id.txt_gate_student)
                                        .setText(students[position].requests!![0]!!.gate.name)
                                }
                        }
                        4 ->{
                            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).visibility=View.GONE
                            holder.itemView.findViewById<ConstraintLayout>(R.id.confirm_receiving_layout).visibility=View.GONE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).setText(context.getString(R.string.student_with_Guard))
                            holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).visibility=View.VISIBLE
                            if (students[position].requests!=null)
                                if (!students[position].requests.isNullOrEmpty()){
                                    holder.itemView.findViewById<TextView>(R.id.txt_gate_student)
                                        .setText(students[position].requests!![0]!!.gate.name)
                                }
                        }
                        // Status 5 shows the confirm layout and removes the cancel link. A confirm
                        // tap in this state reports true.
                        5 ->{
                            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).visibility=View.GONE
                            holder.itemView.findViewById<ConstraintLayout>(R.id.confirm_receiving_layout).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).setText(context.getString(R.string.student_left)
                            )
                            holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).visibility=View.GONE
                            if (students[position].requests!=null)
                                if (!students[position].requests.isNullOrEmpty()){
                                    holder.itemView.findViewById<TextView>(R.id.txt_gate_student)
                                        .setText(students[position].requests!![0]!!.gate.name)
                                }
                        }
                        // Status 6 also shows the confirm layout but hides the waiting dot. Its
                        // label depends on the grade's flowId, and a confirm tap reports false.
                        6 ->{
                            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).visibility=View.GONE
                            holder.itemView.findViewById<ConstraintLayout>(R.id.confirm_receiving_layout).visibility=View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).visibility=View.VISIBLE
                            if(parentConfirmationFlowIds.contains(students[position].classes?.grade?.flowId)){
                                holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).setText(context.getString(R.string.delivered_title))
                            }else{
                                holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).setText(context.getString(R.string.student_left))
                            }
                            holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif).visibility=View.GONE
                            holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).visibility=View.GONE
                            if (students[position].requests!=null)
                                if (!students[position].requests.isNullOrEmpty()){
                                    holder.itemView.findViewById<TextView>(R.id.txt_gate_student)
                                        .setText(students[position].requests!![0]!!.gate.name)
                                }
                        }
                    }
                }else{
                    // An empty status list means no request is active yet, so the pickup button is
                    // offered along with the cancel link.
                    holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).visibility=View.VISIBLE
                    holder.itemView.findViewById<ConstraintLayout>(R.id.confirm_receiving_layout).visibility=View.GONE
                    holder.itemView.findViewById<TextView>(R.id.txt_with_stuff).visibility=View.GONE
                    holder.itemView.findViewById<AppCompatImageView>(R.id.dot_gif).visibility=View.GONE
                    holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).visibility=View.VISIBLE
                }
            }


            // School name comes from the constructor, so every card shows the same school.
            holder.itemView.findViewById<TextView>(R.id.txt_name_school).setText(school.name)
            // Enabled state follows only the green-zone flag, whether or not the status branch
            // made the button visible.
            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).isEnabled=insideGreenZone
            // If the list has shrunk since this bind, the captured position is out of range. The
            // IndexOutOfBoundsException is swallowed and the tap does nothing.
            holder.itemView.findViewById<AppCompatButton>(R.id.btnPickup).setOnClickListener {
                try {
                    pickUpBtnListener.invoke(students[position]!!.id,
                        students[position]
                    )
                }catch (e: IndexOutOfBoundsException){}
            }
            holder.itemView.findViewById<TextView>(R.id.cancel_pick_request).setOnClickListener {
                try {
                    // Null and empty both count as no request and send true. Any non-empty status
                    // sends false.
                    if (students[position].requestStatus==null||students[position].requestStatus.isNullOrEmpty()){
                        cancelBtnListener.invoke(students[position]!!.id,true)
                    }else{
                        cancelBtnListener.invoke(students[position]!!.id,false)
                    }

                }catch (e: IndexOutOfBoundsException){}
            }
            // No callback fires when the list is empty or the student's status is null or empty.
            // Otherwise the first status id decides the flag: 5 sends true, and anything else,
            // such as 6, sends false.
            holder.itemView.findViewById<AppCompatButton>(R.id.confirm).setOnClickListener {
                if (students.isNotEmpty()) {
                    students[position].requestStatus?.let {
                        with(it) {
                            if (isNotEmpty()) {
                                val firstRequestStatus = get(0)
                                if (firstRequestStatus?.id == 5) {
                                    confirmReceivingListener.invoke(students[position].id, true)
                                } else {
                                    confirmReceivingListener.invoke(students[position].id, false)
                                }
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position. Any view a bind leaves untouched keeps the state from that position's
     * earlier bind.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
