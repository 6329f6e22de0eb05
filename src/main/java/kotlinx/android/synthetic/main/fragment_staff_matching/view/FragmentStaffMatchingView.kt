// The view accessors the kotlin-android-extensions plugin generated for layout fragment_staff_matching (the plugin is gone)
package kotlinx.android.synthetic.main.fragment_staff_matching.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.R

/**
 * Extensions on View that search from the receiver on every read, so they work on any view tree
 * containing these ids and give null for ids not found.
 */
val View.app_bar_matching_staff get() = findViewById<AppBarView>(R.id.app_bar_matching_staff)
val View.cancel_btn_matching_staff get() = findViewById<AppCompatButton>(R.id.cancel_btn_matching_staff)
val View.deliver_btn_matching_staff get() = findViewById<AppCompatButton>(R.id.deliver_btn_matching_staff)
val View.parent_img_matching_staff get() = findViewById<ImageView>(R.id.parent_img_matching_staff)
val View.parent_id_matching_staff get() = findViewById<TextView>(R.id.parent_id_matching_staff)
val View.parent_name_matching_staff get() = findViewById<TextView>(R.id.parent_name_matching_staff)
val View.parent_phone_matching_staff get() = findViewById<TextView>(R.id.parent_phone_matching_staff)
/**
 * ready_layout_staff and not_ready_layout_staff are two separate CardViews resolved independently;
 * nothing here keeps their visibility in step.
 */
val View.ready_layout_staff get() = findViewById<CardView>(R.id.ready_layout_staff)
val View.not_ready_layout_staff get() = findViewById<CardView>(R.id.not_ready_layout_staff)
val View.btns_frame get() = findViewById<ConstraintLayout>(R.id.btns_frame)
val View.no_students_text_matching_id_staff get() = findViewById<TextView>(R.id.no_students_text_matching_id_staff)
/**
 * Each read repeats the tree search, so code that uses a RecyclerView several times in a row, for
 * example to set both adapter and layout manager, does better to keep the result in a local.
 */
val View.ready_student_rv_matching_staff get() = findViewById<RecyclerView>(R.id.ready_student_rv_matching_staff)
val View.not_ready_student_rv_matching_staff get() = findViewById<RecyclerView>(R.id.not_ready_student_rv_matching_staff)
