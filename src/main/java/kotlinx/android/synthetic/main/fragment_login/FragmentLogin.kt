// The view accessors the kotlin-android-extensions plugin generated for layout fragment_login (the plugin is gone)
package kotlinx.android.synthetic.main.fragment_login

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.torsavel.BlueRide.R

/**
 * Each access runs findViewById again on the fragment's current view, with no caching. view!!
 * throws NullPointerException when the fragment has no view, that is, before onCreateView or after
 * onDestroyView.
 */
val Fragment.country_code_login get() = view!!.findViewById<CountryCodePicker>(R.id.country_code_login)
val Fragment.phone_number_login get() = view!!.findViewById<TextInputEditText>(R.id.phone_number_login)
val Fragment.password_login get() = view!!.findViewById<TextInputEditText>(R.id.password_login)
val Fragment.password_layout_login get() = view!!.findViewById<TextInputLayout>(R.id.password_layout_login)
val Fragment.login_btn_login get() = view!!.findViewById<AppCompatButton>(R.id.login_btn_login)
val Fragment.signup_login get() = view!!.findViewById<TextView>(R.id.signup_login)
val Fragment.forget_password_login get() = view!!.findViewById<TextView>(R.id.forget_password_login)
val Fragment.classera_login_button get() = view!!.findViewById<ImageView>(R.id.classera_login_button)
val Fragment.terms_and_condition_btn get() = view!!.findViewById<TextView>(R.id.terms_and_condition_btn)
val Fragment.txt_looking_for_help get() = view!!.findViewById<TextView>(R.id.txt_looking_for_help)
/**
 * An id missing from the current layout makes findViewById return null, which these properties
 * pass on instead of throwing, so the failure shows only where the value is used.
 */
val Fragment.wrong_credentials_login get() = view!!.findViewById<TextView>(R.id.wrong_credentials_login)
