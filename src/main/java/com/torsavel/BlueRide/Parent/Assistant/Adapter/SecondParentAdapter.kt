/*
 * Binds AssistantModel entries into cards showing the assistant's circular photo, name, a student
 * count label and a row of overlapping student avatars. ListAdapter diffs each submitted list with
 * SecondParentDiffUtil and calls onBindViewHolder for changed rows. That method does all the work
 * and rebuilds the avatar row from scratch on every bind. The context field is reassigned at the
 * start of each bind and is read only for the count label, so it holds a value only once a bind
 * has run.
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
import com.torsavel.BlueRide.databinding.AdapterItemSecondParentBinding

class SecondParentAdapter :
    ListAdapter<AssistantModel, SecondParentAdapter.SecondParentViewHolder>(SecondParentDiffUtil) {

    /**
     * Keeps only the generated binding; every visible value is set in onBindViewHolder.
     */
    inner class SecondParentViewHolder(val binding: AdapterItemSecondParentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This is lateinit, so reading it before the first bind throws.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondParentViewHolder {
        val binding: AdapterItemSecondParentBinding =
            AdapterItemSecondParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SecondParentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SecondParentViewHolder, position: Int) {
        val currentItem: AssistantModel = getItem(position)
        context = holder.itemView.context
        val binding: AdapterItemSecondParentBinding = holder.binding

        // Removes avatars left by an earlier bind of this holder; without this, a rebind would
        // append a second set.
        binding.layoutImgStudent.removeAllViews()

        // The model's imagePath is appended to a fixed host prefix. The profile placeholder shows
        // while loading and on failure, and the image is center-cropped and then clipped to a
        // circle.
        Glide.with(holder.itemView.context)
            .load("https://images.example:555" + currentItem.imagePath)
            .placeholder(R.drawable.ic_placeholder_profile)
            .error(R.drawable.ic_placeholder_profile)
            .centerCrop()
            .circleCrop()
            .into(binding.imgAssistant)

        binding.txtNameAssistant.text = currentItem.name
        // For three students, the label reads "3 " followed by the localized students string.
        binding.txtStatusNoStudentAssistant.text = buildString {
            append(currentItem.students?.size)
            append(" ")
            append(context.getString(R.string.students))
        }

        // A null or empty student list shows the add-student button and no avatars.
        if (currentItem?.students.isNullOrEmpty())
            binding.btnAddStudent.visibility = View.VISIBLE
        else {
            // Show at most six student avatars, overlapping towards the reading direction
            val limitSize = when {
                // For example, 9 students gives limitSize 6, and 4 students gives 4.
                currentItem?.students?.size!! > 6 -> 6
                else -> currentItem.students.size
            }
            for (i in 0 until limitSize) {
                // The view is inflated with no parent, so the LayoutParams built below set its
                // size when it is added to the row.
                val view = LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.item_img_student, null)
                view?.let {
                    val imageView = it.findViewById<ImageView>(R.id.img_student)
                    Glide.with(holder.itemView.context)
                        .load("https://images.example:555" + currentItem.students!![i].image_path)
                        .placeholder(R.drawable.ic_placeholder_student)
                        .circleCrop()
                        .into(imageView)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Every avatar except the last gets a -30 px margin so the next one overlaps
                    // it: the right margin when the language is "en", otherwise the left margin.
                    if (i != limitSize - 1)
                        if (UserPreference.getUserLanguage(holder.itemView.context) == "en")
                            params.setMargins(0, 0, -30, 0)
                        else
                            params.setMargins(-30, 0, 0, 0)
                    binding.layoutImgStudent.addView(view, params)
                }
            }
            // With more than six students, a "+N" label shows the rest; 9 students shows "+3".
            if (currentItem.students?.size!! > 6) {
                binding.txtSizeList.visibility = View.VISIBLE
                binding.txtSizeList.text = "+${currentItem.students.size - 6}"
            }
        }
    }

    /**
     * Using the position as the view type gives every row its own pool type, so a holder created
     * for one position is only ever rebound to that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
