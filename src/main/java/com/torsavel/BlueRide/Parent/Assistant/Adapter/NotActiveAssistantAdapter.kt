/*
 * Shows assistants that are not active as cards with a photo, a name, a fixed not-active label, an
 * unchecked switch and up to six overlapping student avatars. Rows come from lists submitted to
 * ListAdapter and are compared by the diff callback. Each bind rebuilds the avatar row and wires
 * the switch to report the assistant's id through the constructor callback. Activation itself is
 * left to the caller.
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
import com.torsavel.BlueRide.Parent.Assistant.Model.AssistantModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.databinding.AdapterItemNotActiveAssistantBinding

class NotActiveAssistantAdapter(
    private val onActivateClicked: (Int) -> Unit
) :
    ListAdapter<AssistantModel, NotActiveAssistantAdapter.NotActiveAssistantViewHolder>(
        NotActiveAssistantDiffUtil
    ) {

    /**
     * This field is overwritten on every bind with the current item's context. It must be assigned
     * before the getString call below reads it.
     */
    private lateinit var context: Context

    inner class NotActiveAssistantViewHolder(val binding: AdapterItemNotActiveAssistantBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotActiveAssistantViewHolder {
        val binding =
            AdapterItemNotActiveAssistantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return NotActiveAssistantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotActiveAssistantViewHolder, position: Int) {
        val assistantItem = getItem(position)
        context = holder.itemView.context
        with(holder.binding) {
            // The holder may be recycled, so avatars from a previous item are cleared before the
            // row is rebuilt.
            layoutImgStudent.removeAllViews()
            Glide.with(holder.itemView.context).load("https://media.example:555" + assistantItem.imagePath)
                .placeholder(R.drawable.ic_placeholder_profile).circleCrop().into(imgAssistant)
            txtNameAssistant.text = assistantItem.name
            txtStatusNoStudentAssistant.text = context.getString(R.string.not_active)
            // The switch is forced off on every bind because a recycled holder would otherwise
            // keep whatever state it showed before.
            switchAssistant.isChecked = false
            // students may be null or empty; in that case no avatars are drawn and the badge is
            // left as it was.
            if (!assistantItem.students.isNullOrEmpty()) {
                // Avatars are capped at six, so 8 students draw 6 and 3 students draw all 3.
                val maxSize = if (assistantItem.students.size > 6) 6 else assistantItem.students.size
                for (position in 0 until maxSize) {
                    val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_img_student, null)
                    if (view != null) {
                        val studentImage = view.findViewById<ImageView>(R.id.img_student)
                        Glide.with(holder.itemView.context).load("https://media.example:555" + assistantItem.students[position].image_path)
                            .placeholder(
                                R.drawable.ic_placeholder_student
                            ).circleCrop().into(studentImage)
                        val imgLayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        // Every avatar except the last gets a -30 margin so the next one overlaps
                        // it. The negative margin goes on the right side for English and on the
                        // left side otherwise.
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
                // The badge counts the students beyond the first six, so 8 students show "+2".
                if (assistantItem.students.size > 6) {
                    txtSizeList.visibility = View.VISIBLE
                    txtSizeList.text = "+${(assistantItem.students.size - 6)}"
                }
            }
            // The switch's toggled state is not read here. Only the id goes to the caller, which
            // decides whether to activate.
            switchAssistant.setOnClickListener {
                onActivateClicked.invoke(assistantItem.id)
            }
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
