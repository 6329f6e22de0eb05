/*
 * Shows each active assistant as a row with a photo, a name, a student count and an overlapping
 * strip of up to six student avatars, with a "+N" label for the rest. Clicks on the row, the QR
 * icon, the add-student button and the switch go to the four constructor callbacks; three of them
 * get the assistant's id and the QR one gets the whole model. getItemViewType returns the
 * position, which makes every position its own view type, so a holder is reused only for the same
 * position.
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
import com.torsavel.BlueRide.databinding.AdapterItemActiveAssistantBinding

class ActiveAssistantAdapter(
    private val viewAssistant: (
        id: Int
    ) -> Unit,
    private val viewQrAssistant: (
        assistant: AssistantModel
    ) -> Unit,
    private val btnAddAssistantClick: (
        id: Int
    ) -> Unit,
    private val onDeactivateClicked: (
        id: Int
    ) -> Unit,
) : ListAdapter<AssistantModel, ActiveAssistantAdapter.ActiveAssistantViewHolder>(
    ActiveAssistantDiffUtil
) {
    /**
     * Assigned from the holder's view in each onBindViewHolder call and read only within that
     * call.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveAssistantViewHolder {
        val binding = AdapterItemActiveAssistantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActiveAssistantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActiveAssistantViewHolder, position: Int) {
        val category = getItem(position)
        context = holder.itemView.context

        val binding = holder.binding

        // Clears the avatars added by an earlier bind of this holder, which would otherwise pile
        // up.
        binding.layoutImgStudent.removeAllViews()

        // Model image paths are appended to a fixed host prefix; the placeholder shows while the
        // image loads and if loading fails.
        Glide.with(holder.itemView.context)
            .load("https://transit-app.example:555" + category.imagePath)
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .centerCrop()
            .circleCrop()
            .into(binding.imgAssistant)
        binding.txtNameAssistant.text = category.name

        binding.txtStatusNoStudentAssistant.text =
            "${context.getString(R.string.active)}" +
                    " | ${category.students?.size} " +
                    "${context.getString(R.string.students)}"

        // Always on, because this adapter lists active assistants; tapping it only reports the id
        // through onDeactivateClicked.
        binding.switchAssistant.isChecked = true

        if (category.students.isNullOrEmpty().not()) {

            // Caps the avatars at six. For example, 9 students give a listSize of 6 and a "+3"
            // label below, while 4 students give a listSize of 4 and no label.
            var listSize = 6

            if (category.students!!.size > 6) {
                listSize = 6
            } else {
                listSize = category.students!!.size
            }

            for (i in 0..listSize - 1) {
                val view = LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.item_img_student, null)
                view?.let {
                    val imgStudent =
                        view.findViewById<ImageView>(R.id.img_student)
                    Glide.with(holder.itemView.context)
                        .load("https://transit-app.example:555" + category.students!![i].image_path)
                        .placeholder(R.drawable.ic_placeholder_student)
                        .circleCrop()
                        .into(imgStudent)

                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Overlap the avatars; the overlap side follows the layout direction of the language
                    if (i != listSize - 1) {
                        if (UserPreference.getUserLanguage(holder.itemView.context) == "en") {
                            layoutParams.setMargins(0, 0, -30, 0)
                        } else {
                            layoutParams.setMargins(-30, 0, 0, 0)
                        }
                    }
                    binding.layoutImgStudent.addView(view, layoutParams)
                }
            }

            if (category.students!!.size > 6) {
                binding.txtSizeList.visibility = View.VISIBLE
                // The number of students beyond the six avatars shown.
                binding.txtSizeList.text = "+${category.students!!.size - 6}"
            }
        } else {
            // With no students, the row shows the add-student button instead of the avatar strip.
            binding.btnAddStudent.visibility = View.VISIBLE
        }

        binding.root.setOnClickListener {
            viewAssistant.invoke(category.id)
        }
        binding.imgQrAssistant.setOnClickListener {
            viewQrAssistant.invoke(category)
        }
        binding.btnAddStudent.setOnClickListener {
            btnAddAssistantClick.invoke(category.id)
        }
        binding.switchAssistant.setOnClickListener {
            onDeactivateClicked.invoke(category.id)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ActiveAssistantViewHolder(val binding: AdapterItemActiveAssistantBinding) :
        RecyclerView.ViewHolder(binding.root)
}
