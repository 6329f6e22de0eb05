// The view accessors the kotlin-android-extensions plugin generated for layout item_buses_main (the plugin is gone)
package kotlinx.android.synthetic.main.item_buses_main.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsavel.BlueRide.R

/**
 * Being View extensions, they search from the receiver, so when called on one list item's root
 * they find that row's own children and never another row's. An absent id gives null.
 */
val View.student_layout_buses_item get() = findViewById<LinearLayout>(R.id.student_layout_buses_item)
val View.card_header_buses get() = findViewById<ConstraintLayout>(R.id.card_header_buses)
val View.trip_status get() = findViewById<TextView>(R.id.trip_status)
val View.bus_info_img get() = findViewById<ImageView>(R.id.bus_info_img)
val View.show_bus_info get() = findViewById<TextView>(R.id.show_bus_info)
