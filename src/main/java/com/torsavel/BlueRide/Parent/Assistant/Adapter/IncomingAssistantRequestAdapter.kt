/*
 * Binds incoming assistant requests into cards, each showing the requester's photo and name, a
 * pending status line and up to six overlapping student avatars. Rows come from lists submitted to
 * ListAdapter, and the diff callback decides which rows rebind. Each bind clears and rebuilds the
 * avatar row, loading every image with Glide and circle-cropping it. Tapping the view-request text
 * sends the request id back through the constructor callback, and the adapter keeps no other
 * state.
 */
package com.torsavel.BlueRide.Parent.Assistant.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Assistant.Model.IncomingRequestModel
import com.torsavel.BlueRide.R
import com.torsavel.BlueRide.Utils.UserPreference
import com.torsavel.BlueRide.databinding.AdapterItemIncomingAssistantRequestBinding

/**
 * onViewRequest receives the id of the request whose view button was tapped.
 */
class IncomingAssistantRequestAdapter(
    private val onViewRequest: (Int) -> Unit
) :
    ListAdapter<IncomingRequestModel, IncomingAssistantRequestAdapter.RequestAssistantViewHolder>(
        IncomingAssistantRequestDiffUtil
    ) {

    inner class RequestAssistantViewHolder(val binding: AdapterItemIncomingAssistantRequestBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestAssistantViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the item view itself.
         */
        val binding =
            AdapterItemIncomingAssistantRequestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return RequestAssistantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestAssistantViewHolder, position: Int) {
        val requestItem = getItem(position)
        val context = holder.itemView.context
        with(holder.binding) {
            // Holders are reused across binds, so avatars from an earlier bind are removed first;
            // without this they would pile up in the row.
            layoutImgStudent.removeAllViews()
            // The image path is appended to a fixed media host, and the profile placeholder shows
            // while the image loads and also when the load fails.
            Glide.with(holder.itemView.context).load("https://media.example:555" + requestItem.requester.imagePath)
                .placeholder(R.drawable.ic_placeholder_profile).error(
                    R.drawable.ic_placeholder_profile
                ).circleCrop().into(imgAssistant)
            txtNameAssistant.text = requestItem.requester.name
            // Only a requestType of exactly "helper" picks the helper role label; any other value
            // falls back to the parent role label after the same pending and request text.
            txtStatusAssistant.text =
                if (requestItem.requestType == "helper") "${context.getString(R.string.pending_title)} | ${
                    context.getString(
                        R.string.assistant_request_str
                    )
                } ${context.getString(R.string.helper_role)} " else "${
                    context.getString(R.string.pending_title)
                } | ${context.getString(R.string.assistant_request_str)} ${
                    context.getString(
                        R.string.Parent_role
                    )
                }"
            val students = requestItem.students
            // At most six avatars are drawn, so 9 students give a maxSize of 6 and 4 students give
            // 4.
            val maxSize = if (students.size > 6) 6 else students.size
            for (position in 0 until maxSize) {
                // The view is inflated without a parent, so its layout params come from the
                // addView call below.
                val view =
                    LayoutInflater.from(holder.itemView.context)
                        .inflate(R.layout.item_img_student, null)
                if (view != null) {
                    val studentImage = view.findViewById<ImageView>(R.id.img_student)
                    Glide.with(holder.itemView.context)
                        .load("https://media.example:555" + requestItem.students[position].image_path)
                        .placeholder(R.drawable.ic_placeholder_student)
                        .circleCrop()
                        .into(studentImage)
                    val imgLayoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    // Every avatar except the last gets a margin of -30 on one side, so the next
                    // avatar overlaps it. In English the right margin is negative, and in any
                    // other language the left margin is.
                    if (position != maxSize - 1) {
                        if (UserPreference.getUserLanguage(holder.itemView.context) == "en") {
                            imgLayoutParams.setMargins(0, 0, -30, 0)
                        } else {
                            imgLayoutParams.setMargins(-30, 0, 0, 0)
                        }
                    }
                    layoutImgStudent.addView(view, imgLayoutParams)
                }

                // This check runs inside the loop, so it is applied on every pass. With 9 students
                // the badge reads "+3"; with six or fewer students the badge is not touched here.
                if (students.size > 6) {
                    txtSizeList.visibility = View.VISIBLE
                    txtSizeList.text = "+${(students.size - 6)}"
                }
            }
            //clicked event
            txtViewRequest.setOnClickListener {
                // The id is captured when the row is bound, so a tap reports the item that was
                // bound to this holder at that point.
                onViewRequest.invoke(requestItem.id)
            }
        }
    }

    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the same
     * position index; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
