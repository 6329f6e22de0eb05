/*
 * Shows a frameless dialog that can be closed only through its close button and, when a user model
 * has been set, loads that user's QR code image from the server into it. The close button and
 * image are wired up in onViewCreated, and every onResume resizes the window to a share of the
 * screen width.
 */
package com.torsavel.BlueRide.Parent.Home.View

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.torsavel.BlueRide.Authentication.Model.UserModel
import com.torsavel.BlueRide.R
import kotlin.math.roundToInt

class FreePlanDialogFragment(private var callBack : (() -> Unit)? = null) : DialogFragment() {

    /**
     * Read only in onViewCreated, so it must be assigned before the view is created; if it is left
     * null, no QR image is requested.
     */
    var userModel: UserModel? = null

    private val dismissalAction: () -> Unit = {

        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)

        // Back presses and touches outside the dialog do not dismiss it.
        this.isCancelable = false

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return layoutInflater.inflate(R.layout.free_plan_dialog , container , false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val cancelBtn: ImageButton = requireView().findViewById(R.id.close_free_dialog)

        cancelBtn.setOnClickListener { dismissalAction() }

        if(userModel != null){
            val requestManager: RequestManager = Glide.with(requireContext())
            val qr = requireView().findViewById<ImageView>(R.id.qr_image)
            requestManager.load("https://app-server.example:555" + userModel?.qr_code!!).into(qr)
        }
    }

    override fun onResume() {

        super.onResume()

        setDialogWidthAndHeight()

    }

    private fun setDialogWidthAndHeight() {

        val display = resources.displayMetrics

        // Example: a 1080-pixel-wide screen gives round(918.0) = 918 pixels.
        val width = (display.widthPixels * 0.85).roundToInt()

        dialog?.window?.attributes?.width = width

        // Assigning the attributes back is what applies the changed width to the window.
        dialog?.window?.attributes = dialog?.window?.attributes

    }
}
