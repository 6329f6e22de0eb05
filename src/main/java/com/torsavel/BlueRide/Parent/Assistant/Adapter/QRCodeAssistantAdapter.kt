/*
 * Lists assistant QR codes as cards showing a name, a student count, an active switch and up to
 * six overlapping student avatars. The item's isActive flag drives both the switch and a shadow
 * overlay that covers inactive cards. Tapping the QR image passes the whole item to
 * viewQrUserQrCode. Tapping the switch passes the item id and the switch's new checked state to
 * onStatusSwitched. Rows come from lists submitted to ListAdapter and are compared by the diff
 * callback.
 */
package com.torsavel.BlueRide.Parent.Assistant.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Assistant.Model.UserQRCodeModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.databinding.AdapterItemQrCodeAssistantBinding

/**
 * viewQrUserQrCode defaults to a no-op, so callers that only handle status changes can leave it
 * out.
 */
class QRCodeAssistantAdapter(
    private val viewQrUserQrCode: (UserQRCodeModel) -> Unit = {},
    private val onStatusSwitched: (Int, Boolean) -> Unit
) :
    ListAdapter<UserQRCodeModel, QRCodeAssistantAdapter.QRCodeAssistantViewHolder>(
        QRCodeAssistantDiffUtil
    ) {

    private lateinit var context: Context

    inner class QRCodeAssistantViewHolder(val binding: AdapterItemQrCodeAssistantBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QRCodeAssistantViewHolder {
        val binding =
            AdapterItemQrCodeAssistantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return QRCodeAssistantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QRCodeAssistantViewHolder, position: Int) {
        val qrCodeItem = getItem(position)
        // This field must be set before the getString call below reads it.
        context = holder.itemView.context
        with(holder.binding) {
            layoutImgStudent.removeAllViews()
            // metaData may be null; the name is then null, and the TextView shows no text.
            txtNameAssistant.text = qrCodeItem.metaData?.name
            // The count covers every student, not only the six avatars drawn, so 9 students give
            // "9" followed by the students string.
            txtNoOfStudentAssistant.text = "${qrCodeItem.students.size} ${context.getString(R.string.students)}"
            // Only an isActive value of 1 counts as active. Any other value, such as 0, shows the
            // shadow and leaves the switch unchecked.
            viewShadow.visibility = if (qrCodeItem.isActive == 1) View.GONE else View.VISIBLE
            switchAssistant.isChecked = qrCodeItem.isActive == 1
            if (qrCodeItem.students.isNotEmpty()) {
                // Avatars are capped at six, so 7 students draw 6 of them.
                val maxSize = if (qrCodeItem.students.size > 6) 6 else qrCodeItem.students.size
                for (position in 0 until maxSize) {
                    val view =
                        LayoutInflater.from(holder.itemView.context)
                            .inflate(R.layout.item_img_student, null)
                    if (view != null) {
                        val studentImage = view.findViewById<ImageView>(R.id.img_student)
                        Glide.with(holder.itemView.context)
                            .load("https://media.example:555" + qrCodeItem.students[position].image_path)
                            .placeholder(R.drawable.ic_placeholder_student).circleCrop()
                            .into(studentImage)
                        val imgLayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        // Every avatar except the last gets a -30 margin so the next one overlaps
                        // it. The negative margin is on the right side in English and on the left
                        // side otherwise.
                        if (position != maxSize - 1) {
                            if (UserPreference.getUserLanguage(holder.itemView.context) == "en") {
                                imgLayoutParams.setMargins(0, 0, -30, 0)
                            } else {
                                imgLayoutParams.setMargins(-30, 0, 0, 0)
                            }
                        }
                        layoutImgStudent.addView(view, imgLayoutParams)
                    }
                }
                // The badge shows the students beyond six, so 7 students give "+1".
                if (qrCodeItem.students.size > 6) {
                    txtSizeList.visibility = View.VISIBLE
                    txtSizeList.text = "+${(qrCodeItem.students.size - 6)}"
                }
            }

            //click listener
            imgQrAssistant.setOnClickListener {
                viewQrUserQrCode.invoke(qrCodeItem)
            }
            switchAssistant.setOnClickListener {
                // A CompoundButton toggles itself before its click listener runs, so isChecked
                // holds the state the user just chose. The shadow only changes when the row is
                // bound again.
                onStatusSwitched.invoke(qrCodeItem.id, switchAssistant.isChecked)
            }
        }
    }

    // Each position reports its own view type, so a holder is only reused for the same position
    // index.
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
