/*
 * Shows the images attached to one notification as a list of rounded, centre-cropped thumbnails.
 * Tapping a thumbnail navigates to the image preview destination with a bundle holding the
 * notification and the tapped index. add must be called before the adapter is laid out, because
 * getItemCount and onBindViewHolder dereference the stored notification with !! and would throw
 * while it is null.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.Adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.NotificationModel
import com.torsavel.BlueRide.R

import java.io.Serializable

class NotificationsDetailsRecyclerViewAdapter(context: Context) : RecyclerView.Adapter<NotificationsDetailsRecyclerViewAdapter.ViewHolder>() {

    private val context = context
    /**
     * Set only by add and null until then.
     */
    private var notification: NotificationModel? = null


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R. layout.notification_image_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var requestOptions = RequestOptions()
        // RoundedCorners takes its radius in pixels and runs after CenterCrop, so the corners are
        // rounded on the already cropped image.
        requestOptions = requestOptions.transforms(CenterCrop(), RoundedCorners(8))


        Glide.with(context)
                .load("https://blueride.example:555" + notification!!.imageModel[position].path)
                .apply(requestOptions)
                .into(holder.itemView.findViewById<ImageView>(R.id.image))

        holder.itemView.findViewById<ImageView>(R.id.image).setOnClickListener{
            val bundle = Bundle()
            bundle.putString("images", notification!!.imageModel[position].path)
            bundle.putInt("position", position)
            // This reuses the "images" key, so it replaces the path string put above, and the
            // receiver finds the whole notification under that key next to the index.
            bundle.putSerializable("images", notification as Serializable?)

            Navigation.findNavController(it!!).navigate(R.id.action_global_imagePreviewFragment, bundle)
        }


    }

    override fun getItemCount(): Int {
        return notification!!.imageModel.size
    }

    /**
     * Replaces the held notification without notifying observers, so the caller must call it
     * before the list is shown or refresh the adapter itself.
     */
    fun add(message: NotificationModel) {
        this.notification = message
    }
}
