// The view accessors the kotlin-android-extensions plugin generated for layout school_item_all_schools (the plugin is gone)
package kotlinx.android.synthetic.main.school_item_all_schools.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torsavel.BlueRide.R

val View.school_name_all_schools get() = findViewById<TextView>(R.id.school_name_all_schools)
val View.school_img_all_schools get() = findViewById<ImageView>(R.id.school_img_all_schools)
/**
 * Typed as plain View because only View methods are needed, so any view class in the layout fits.
 */
val View.horizontal_divider get() = findViewById<View>(R.id.horizontal_divider)
