// The view accessors the kotlin-android-extensions plugin generated for layout fragment_matching_id (the plugin is gone)
package kotlinx.android.synthetic.main.fragment_matching_id.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.torsavel.BlueRide.R

/**
 * These extend View rather than Fragment. They work on any inflated root, attached or not, and
 * return null for an id absent from that tree.
 */
val View.id_number_matching_id get() = findViewById<TextInputEditText>(R.id.id_number_matching_id)
val View.continue_btn_matching_id get() = findViewById<AppCompatButton>(R.id.continue_btn_matching_id)
val View.cancel_btn get() = findViewById<TextView>(R.id.cancel_btn)
val View.wrong_credentials_matching_id get() = findViewById<TextView>(R.id.wrong_credentials_matching_id)
