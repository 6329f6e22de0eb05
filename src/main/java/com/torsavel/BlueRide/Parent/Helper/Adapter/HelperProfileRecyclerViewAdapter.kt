/*
 * Binds one row per school of the helper and lists that school's students, each with three chips
 * (today, always, never) reflecting the student's pick type. Every bind clears the row's student
 * container and inflates one view per student. A view whose pick type is "none" is removed again
 * right after it is added. A chip click fills a shared assign map with the student id, the chosen
 * pick type and action "update", then passes the helper id, the map and the row position to
 * `selectionCallBack`. When a row ends up with no student views and every student across all
 * schools is "none", `noStudentsCallBackFunction` is invoked.
 */
package com.torsavel.BlueRide.Parent.Helper.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.Parent.Helper.Model.AssignStudentModel
import com.torsavel.BlueRide.R

class HelperProfileRecyclerViewAdapter(
    var context: Context,
    var helper: UserModel,
    private val selectionCallBack: (Int, HashMap<String, Any>, Int) -> Unit,
    private val noStudentsCallBackFunction: (() -> Unit)
) :
    RecyclerView.Adapter<HelperProfileRecyclerViewAdapter.ViewHolder>() {

    /**
     * These three objects are shared by all rows and chips. Each click overwrites them just before
     * invoking the callback, so the callback always receives the same map instance.
     */
    private var studentsList: ArrayList<AssignStudentModel>? = null
    private val studentModel = AssignStudentModel()
    private val assign = HashMap<String, Any>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_helper_profile, parent, false)
        )
    }


    override
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // `position` indexes `helper.schools` because `getItemCount` returns that list's size.
        if (helper.schools.isNotEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.school_name_item_helper_profile).text =
                helper.schools[position].name

            // A school without students hides its root, name and student layouts, so the row takes
            // no space.
            if (helper.schools[position].students.size == 0) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.main_root_layout_item_helper_profile).visibility =
                    View.GONE
                holder.itemView.findViewById<RelativeLayout>(R.id.school_name_layout_item_helper_profile).visibility =
                    View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.student_layout_item_helper_profile_students).visibility =
                    View.GONE
            } else {
                // Visibility is restored explicitly because a recycled holder may have been hidden
                // by the branch above.
                holder.itemView.findViewById<ConstraintLayout>(R.id.main_root_layout_item_helper_profile).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.school_name_layout_item_helper_profile).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.student_layout_item_helper_profile_students).visibility =
                    View.VISIBLE
                // Recycled holders still contain the student views from their previous bind, so
                // without this call views would accumulate.
                holder.itemView.findViewById<LinearLayout>(R.id.student_layout_item_helper_profile_students)
                    .removeAllViews()


                // `i` counts the students inflated so far, and only the first one (`i == 1`) has
                // its divider hidden.
                var i = 0
                for (student in helper.schools[position].students) {
                    i++
                    var attachment_view =
                        LayoutInflater.from(context).inflate(R.layout.item_helper_profile_students,
                            null)

                    var student_image_view =
                        attachment_view.findViewById<ImageView>(R.id.student_image_item_helper_profile)
                    var student_name_view =
                        attachment_view.findViewById<TextView>(R.id.student_name_item_helper_profile)
                    var today_chip = attachment_view.findViewById<Chip>(R.id.today_chip)!!
                    var always_chip = attachment_view.findViewById<Chip>(R.id.always_chip)!!
                    var never_chip = attachment_view.findViewById<Chip>(R.id.never_chip)!!
                    var horizontal_divider_item_helper_profile =
                        attachment_view.findViewById<View>(R.id.horizontal_divider_item_helper_profile)!!


                    student?.let {
                        Glide.with(context).load(
                            "https://media-server.example:555${student.image_path}"
                        ).placeholder(R.drawable.ic_placeholder_profile)
                            .error(R.drawable.ic_placeholder_profile)
                            .circleCrop()
                            .into(student_image_view)


                        student_name_view.text = student.name

                    }

                    // For example, with three students the first view has no divider and the
                    // second and third keep theirs.
                    if (i == 1) {
                        horizontal_divider_item_helper_profile.visibility = View.GONE
                    }

                    holder.itemView.findViewById<LinearLayout>(R.id.student_layout_item_helper_profile_students)
                        .addView(
                            attachment_view
                        )

                    //check chip according to type
                    when (student!!.pivot!!.pick_type) {
                        "one_time" -> {
                            // Only one chip is set from the pick type. A pick type other than the
                            // three listed leaves every chip unchecked.
                            today_chip.isChecked = true

                        }
                        "always" -> {
                            always_chip.isChecked = true

                        }
                        "none" -> {
                            //remove student
                            never_chip.isChecked = true
                            // A "none" student is still inflated and given listeners, but its view
                            // is detached. The container's `childCount` therefore counts only
                            // "one_time" and "always" students.
                            holder.itemView.findViewById<LinearLayout>(R.id.student_layout_item_helper_profile_students)
                                .removeView(
                                    attachment_view
                                )

                        }
                    }

                    // Each listener captures this loop's `student` and the row's `position`. For
                    // example, tapping today for student 12 in row 0 sends `(helper.id, {students:
                    // [{id 12, pick_type "one_time"}], action "update"}, 0)`.
                    today_chip.setOnClickListener {
                        studentsList = ArrayList()
                        studentModel.id = student.id
                        studentModel.pick_type = "one_time"
                        studentsList!!.add(studentModel)
                        assign["students"] = studentsList!!
                        assign["action"] = "update"
                        selectionCallBack.invoke(helper.id, assign, position)





                    }

                    // Same as the today chip, but with pick type "always".
                    always_chip.setOnClickListener {
                        studentsList = ArrayList()
                        studentModel.id = student.id
                        studentModel.pick_type = "always"
                        studentsList!!.add(studentModel)
                        assign["students"] = studentsList!!
                        assign["action"] = "update"
                        selectionCallBack.invoke(helper.id, assign, position)




                    }

                    // Same as the other chips, but with pick type "none". The view stays in place
                    // until the data is rebound.
                    never_chip.setOnClickListener {

                        studentsList = ArrayList()
                        studentModel.id = student.id
                        studentModel.pick_type = "none"
                        studentsList!!.add(studentModel)
                        assign["students"] = studentsList!!
                        assign["action"] = "update"
                        selectionCallBack.invoke(helper.id, assign, position)





                    }

                }

                //check if there is any student added to school or not if not
                //hide main layout
                var noStudentsOfSchool =
                    holder.itemView.findViewById<LinearLayout>(R.id.student_layout_item_helper_profile_students)

                // This is reached only for a school that has students, all of them "none".
                if (noStudentsOfSchool.childCount == 0) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.main_root_layout_item_helper_profile).visibility =
                        View.GONE
                    // The totals cover every school of the helper, not just this row. For example,
                    // two schools with 2 and 1 students, all "none", give 3 and 3, which fires the
                    // callback. A single "always" student anywhere gives 3 and 2, which does not.
                    var totalSize = 0
                    var totalSizeNone = 0
                    for (school in helper.schools) {
                        for (student in school.students) {
                            totalSize++
                            if (student.pivot.pick_type == "none") {
                                totalSizeNone++
                            }

                        }
                    }

                    if (totalSize == totalSizeNone) {

                        // `noStudentsCallBackFunction` is declared non-null, so `?.let` always
                        // calls it here.
                        noStudentsCallBackFunction?.let { it() }
                    }
                }

            }
        }
    }


    /**
     * One row per school, including schools with no students, whose rows are hidden in
     * `onBindViewHolder`.
     */
    override fun getItemCount(): Int {
        return helper.schools.size
    }
}
