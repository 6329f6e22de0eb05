/*
 * Binds a list of notifications into rows showing the school logo and name, a title, plain text
 * taken from HTML content, a re-zoned timestamp and a photo marker, with read rows drawn in a
 * lighter colour. A tap on a row is handed back through EventListener together with that row's
 * model. The list is held by reference: addAll swaps in the caller's list and redraws, while
 * clearAll empties the current list in place.
 */
package com.torsavel.BlueRide.Parent.Profile.Notification.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Profile.Notification.Model.NotificationModel
import com.torsavel.BlueRide.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationsRecyclerViewAdapter(context: Context, notifications: ArrayList<NotificationModel>, listener: EventListener) : RecyclerView.Adapter<NotificationsRecyclerViewAdapter.ViewHolder>() {


    /**
     * Callback for row taps, which receives the model at the tapped position.
     */
    interface EventListener {
        fun onEvent(notificationItem: NotificationModel)
    }

    private val context = context
    /**
     * This empty value is replaced in init by the constructor's list, which is kept by reference
     * rather than copied.
     */
    private var notifications = arrayListOf<NotificationModel>()
    var listener: EventListener

    init {

        this.notifications = notifications
        this.listener = listener

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_item, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val school = notifications[position].school

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // one-argument form. In both branches toString() drops the spans, so only plain text
        // reaches the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val content = Html.fromHtml(notifications[position].content,
                    Html.FROM_HTML_MODE_COMPACT)
            holder.itemView.findViewById<AppCompatTextView>(R.id.notification_body_notification_item).text = content.toString()

        } else {
            val content = Html.fromHtml(notifications[position].content)
            holder.itemView.findViewById<AppCompatTextView>(R.id.notification_body_notification_item).text = content.toString()

        }

        // Schools without an image path show the app icon. A failed download shows the school
        // placeholder instead.
        if (school.image_path != null) {
            Glide.with(context)
                    .load("https://blueride.example:555" + school.image_path)
                    .circleCrop()
                    .placeholder(R.drawable.ic_placeholder_school)
                    .error(R.drawable.ic_placeholder_school)
                    .into(holder.itemView.findViewById<ImageView>(R.id.school_img_notification_item))
        }else{
            holder.itemView.findViewById<ImageView>(R.id.school_img_notification_item).setImageResource(R.drawable.ic_blueride_icon)
        }

        if (notifications[position].title != null)
            holder.itemView.findViewById<TextView>(R.id.notification_title_notification_item).text = notifications[position].title

        if (notifications[position].createdAt != null)
            holder.itemView.findViewById<TextView>(R.id.notification_time_date_notification_item).text = formatTime(notifications[position].createdAt)


        holder.itemView.findViewById<TextView>(R.id.school_name_notification_item).text = school.name

        // adding photo_icon if there is an image
        if (notifications[position].imageModel != null && notifications[position].imageModel.isNotEmpty() && notifications[position].imageModel[0].type == "image")
            holder.itemView.findViewById<ImageView>(R.id.photo_icon_notification_item).visibility = View.VISIBLE
        else
            holder.itemView.findViewById<ImageView>(R.id.photo_icon_notification_item).visibility = View.GONE

        val isRead = notifications[position].pivot.isRead

        // An isRead of exactly 1 marks a read row and gives all four texts light_black. Any other
        // value, 0 included, gives black. Both branches set every colour, so a recycled row never
        // keeps the previous row's shade.
        if (isRead == 1) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.notification_body_notification_item).setTextColor(context.resources.getColor(R.color.light_black))
            holder.itemView.findViewById<TextView>(R.id.notification_title_notification_item).setTextColor(context.resources.getColor(R.color.light_black))
            holder.itemView.findViewById<TextView>(R.id.notification_time_date_notification_item).setTextColor(context.resources.getColor(R.color.light_black))
            holder.itemView.findViewById<TextView>(R.id.school_name_notification_item).setTextColor(context.resources.getColor(R.color.light_black))
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.notification_body_notification_item).setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.findViewById<TextView>(R.id.notification_title_notification_item).setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.findViewById<TextView>(R.id.notification_time_date_notification_item).setTextColor(context.resources.getColor(R.color.black))
            holder.itemView.findViewById<TextView>(R.id.school_name_notification_item).setTextColor(context.resources.getColor(R.color.black))
        }

        holder.itemView.setOnClickListener {

            listener.onEvent(notifications[position])

        }

    }

    /**
     * Reads the input in Asia/Riyadh time (UTC+3) with English day and month names, then writes it
     * out in the device's zone and locale. For example, a time of 3:00 PM becomes 12:00 PM on a
     * device set to UTC. The date moves too when the shift crosses midnight.
     */
    private fun formatTime(time: String): String? {

        // Despite the name, this formatter reads the input as Asia/Riyadh time, not UTC.
        @SuppressLint("SimpleDateFormat") val UTC_FORMATTER_DATE = SimpleDateFormat("E, MMM dd, yyyy h:mm a", Locale.US)
        UTC_FORMATTER_DATE.timeZone = TimeZone.getTimeZone("Asia/Riyadh")

        // The output uses the device locale, so day and month names may not be English.
        @SuppressLint("SimpleDateFormat") val LOCAL_FORMATTER_DATE = SimpleDateFormat("E, MMM dd, yyyy h:mm a", Locale.getDefault())
        LOCAL_FORMATTER_DATE.timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
        var notificationDate: Date? = null

        try {

            notificationDate = UTC_FORMATTER_DATE.parse(time)

        } catch (e: ParseException) {

        }

        // When parsing fails, the exception is swallowed and toString() on the null gives the
        // four-letter string "null", which is then shown as the time.
        return (if (notificationDate != null) LOCAL_FORMATTER_DATE.format(notificationDate) else null).toString()
    }


    override fun getItemCount(): Int {

        return notifications.size

    }

    /**
     * Empties the held list in place without notifying observers. If the caller passed this same
     * list object, the caller's list is emptied too.
     */
    fun clearAll() {
        notifications.clear()
    }

    /**
     * Takes the given list by reference, replacing the old one, and redraws every row.
     */
    fun addAll(notificationModels: ArrayList<NotificationModel>) {

        notifications = notificationModels
        notifyDataSetChanged()

    }

}
