// The view accessors the kotlin-android-extensions plugin generated for layout fragment_parent_qr (the plugin is gone)
package kotlinx.android.synthetic.main.fragment_parent_qr

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torsavel.BlueRide.Common.view.component.AppBarView
import com.torsavel.BlueRide.R

/**
 * Like the other accessors here, this looks up the fragment's view on every read and throws
 * through view!! when the fragment has no view.
 */
val Fragment.qr_app_bar get() = view!!.findViewById<AppBarView>(R.id.qr_app_bar)
val Fragment.regenerate_qr_code_parent_qr get() = view!!.findViewById<TextView>(R.id.regenerate_qr_code_parent_qr)
val Fragment.name_parent_qr get() = view!!.findViewById<TextView>(R.id.name_parent_qr)
val Fragment.phone_number_parent_qr get() = view!!.findViewById<TextView>(R.id.phone_number_parent_qr)
val Fragment.id_number_parent_qr get() = view!!.findViewById<TextView>(R.id.id_number_parent_qr)
/**
 * Each read repeats the tree search, so a caller setting several things on one image does better
 * to hold the result in a local.
 */
val Fragment.image_of_parent get() = view!!.findViewById<ImageView>(R.id.image_of_parent)
val Fragment.qr_code_img_parent_qr get() = view!!.findViewById<ImageView>(R.id.qr_code_img_parent_qr)
val Fragment.qr_version_parent_qr get() = view!!.findViewById<TextView>(R.id.qr_version_parent_qr)
val Fragment.qr_info_btn_parent_qr get() = view!!.findViewById<ImageView>(R.id.qr_info_btn_parent_qr)
val Fragment.desc_text get() = view!!.findViewById<TextView>(R.id.desc_text)
/**
 * findViewById also matches the view it is called on, so this resolves even when parent_qr_root is
 * the fragment's root view itself.
 */
val Fragment.parent_qr_root get() = view!!.findViewById<ConstraintLayout>(R.id.parent_qr_root)
