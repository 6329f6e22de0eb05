/*
 * Shows a dialog that tracks one student's bus trip, using the student held as selectedStudent by
 * the activity-scoped BusViewModel. After the layout is inflated, onViewCreated copies that
 * student into a field, and initView fills the header and then picks a display from the first
 * route attendance status. For a picked-up student, the latest tripTimeLine entry decides how many
 * of four steps (picked from home, dropped at school, picked from school, dropped at home) are
 * drawn, with times read from older entries. onStart then sizes and centres the dialog window
 * through the companion helper.
 */
package com.torsavel.BlueRide.Parent.Bus.View

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.torsavel.BlueRide.Parent.Bus.ViewModels.BusViewModel
import com.torsavel.BlueRide.Parent.Profile.Model.StudentModel
import com.torsavel.BlueRide.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * Owns no data of its own: everything drawn comes from the shared view model, and the layout is
 * filled once when the view is created.
 */
class TrackStudentDialogFragment : DialogFragment() {

    /**
     * activityViewModels returns the host activity's instance, so selectedStudent must be set
     * there before this dialog is shown.
     */
    private val vm : BusViewModel by activityViewModels()
    /**
     * Stays null until onViewCreated runs, and every later read uses !!, so any use before that
     * point throws.
     */
    private var studentModel : StudentModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.track_student_dialogue,container,false)
    }

    /**
     * The view must exist before initView runs, because every lookup inside it goes through
     * requireView().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps a reference to the view model's current student, so views are filled from whatever
        // it held at this moment.
        studentModel = vm.selectedStudent
        initView()
    }
    /**
     * Writes straight into views, setting text, text colour, background drawable and visibility,
     * and returns nothing.
     */
    private fun initView(){
        // The title is the localized "track" string, a space, then the student's name.
        requireView().findViewById<TextView>(R.id.title_student_name_track_dialog).text = getString(R.string.track) + " " + studentModel!!.name
        requireView().findViewById<TextView>(R.id.student_name_track_dialog).text = studentModel!!.name
        // Glide loads the photo from a fixed base followed by image_path, shows the placeholder
        // while it loads and on error, and crops the result to a circle.
        Glide.with(requireContext()).load("https://images.example:555" + studentModel!!.image_path).error(R.drawable.ic_placeholder_student)
            .placeholder(R.drawable.ic_placeholder_student).circleCrop()
            .into(requireView().findViewById<ImageView>(R.id.student_image_track_dialog))
        // If the attendance list is empty, nothing past the header is set, so the status and
        // timeline views keep their layout defaults.
        if (studentModel!!.routeAttendance.isNotEmpty()) {

            // Only the first attendance entry is read, and its status is compared as a string; a
            // value that matches none of the three branches leaves the views as they are.
            if (studentModel!!.routeAttendance[0].status.name == "bus_absent")
            {
                requireView().findViewById<TextView>(R.id.student_status_track_dialog).text = getString(R.string.absent_title)
                // The status text is made visible only in this branch, so in every other branch it
                // keeps whatever visibility the layout gives it.
                requireView().findViewById<TextView>(R.id.student_status_track_dialog).visibility = View.VISIBLE
            }
            else if (studentModel!!.routeAttendance[0].status.name == "bus_missed")
            {
                // nothing is shown for a missed bus
            }
            else if (studentModel!!.routeAttendance[0].status.name == "bus_picked")
            {
                val size = studentModel!!.tripTimeLine.size

                // tripTimeLine[0] holds the latest status
                when (studentModel!!.tripTimeLine[0].status.name) {
                    "picked_from_home" -> {

                        //picked from home
                        requireView().findViewById<TextView>(R.id.track_status_picked_home)
                            .setTextColor(Color.parseColor("#000000"))
                        val sizeFirstCase = studentModel!!.tripTimeLine.size
                        if (studentModel!!.tripTimeLine[0] != null) {
                            // For a student just picked up from home, the newest entry at index 0
                            // is that pickup, so its time goes on the first step.
                            requireView().findViewById<TextView>(R.id.time_status_picked_home).text =
                                formatTime(studentModel!!.tripTimeLine[0].createdAt)
                        }
                        requireView().findViewById<View>(R.id.view_picked_home)
                            .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                        // In each branch, only the container of the newest step is set VISIBLE and
                        // the containers of earlier steps are set INVISIBLE, which marks the
                        // current step.
                        requireView().findViewById<View>(R.id.view_picked_home_container).visibility =
                            View.VISIBLE
                    }
                    "dropped_at_school" -> {
                        //picked from home
                        requireView().findViewById<TextView>(R.id.track_status_picked_home)
                            .setTextColor(Color.parseColor("#000000"))
                        val sizeFirstCase = studentModel!!.tripTimeLine.size
                        // Entries run newest first, so once the student has reached school, index
                        // 1 holds the home pickup and index 0 holds the school drop-off.
                        if (studentModel!!.tripTimeLine[1] != null) {
                            requireView().findViewById<TextView>(R.id.time_status_picked_home).text =
                                formatTime(studentModel!!.tripTimeLine[1].createdAt)
                        }
                        requireView().findViewById<View>(R.id.view_picked_home)
                            .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                        // The home step keeps its black text and blue dot as a finished step, but
                        // its container is hidden now that a later step is current.
                        requireView().findViewById<View>(R.id.view_picked_home_container).visibility =
                            View.INVISIBLE
                        // dropped off at school
                        requireView().findViewById<TextView>(R.id.track_status_Dropped_off_at_school)
                            .setTextColor(Color.parseColor("#000000"))
                        val sizeFirstCase1 = studentModel!!.tripTimeLine.size
                        if (studentModel!!.tripTimeLine[0] != null) {
                            requireView().findViewById<TextView>(R.id.time_status_Dropped_off_school).text =
                                formatTime(studentModel!!.tripTimeLine[0].createdAt)
                        }
                        requireView().findViewById<View>(R.id.view_Drop_off_at_School)
                            .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                        // The school drop-off is the current step here, so its container is the
                        // one left visible.
                        requireView().findViewById<View>(R.id.view_dropped_off_school_container).visibility =
                            View.VISIBLE
                    }
                    "dropped_at_home" -> {
                        // More than two entries means the morning legs are in the list too, so all
                        // four steps are drawn; otherwise only the afternoon pickup and the home
                        // drop-off are drawn.
                        if (studentModel!!.tripTimeLine.size > 2) {
                            //picked from home
                            requireView().findViewById<TextView>(R.id.track_status_picked_home)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase = studentModel!!.tripTimeLine.size
                            // The home pickup is the oldest of four entries, at index 3, so its
                            // time is set only when at least four exist. With exactly three, the
                            // step is still coloured but gets no time.
                            if (studentModel!!.tripTimeLine.size >= 4) {
                                requireView().findViewById<TextView>(R.id.time_status_picked_home).text =
                                    formatTime(studentModel!!.tripTimeLine[3].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_picked_home)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            requireView().findViewById<View>(R.id.view_picked_home_container).visibility =
                                View.INVISIBLE
                            // dropped off at school
                            requireView().findViewById<TextView>(R.id.track_status_Dropped_off_at_school)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase1 = studentModel!!.tripTimeLine.size
                            // In the four-step order, index 2 is the school drop-off, index 1 the
                            // school pickup and index 0 the final drop at home.
                            if (studentModel!!.tripTimeLine[2] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_Dropped_off_school).text =
                                    formatTime(studentModel!!.tripTimeLine[2].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_Drop_off_at_School)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            requireView().findViewById<View>(R.id.view_dropped_off_school_container).visibility =
                                View.INVISIBLE
                            // picked from the school
                            requireView().findViewById<TextView>(R.id.track_status_picked_school)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase2 = studentModel!!.tripTimeLine.size
                            if (studentModel!!.tripTimeLine[1] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_picked_school).text =
                                    formatTime(studentModel!!.tripTimeLine[1].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_picked_school)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            requireView().findViewById<View>(R.id.view_picked_school_container).visibility =
                                View.INVISIBLE
                            // dropped at home
                            requireView().findViewById<TextView>(R.id.track_status_Dropped_off_home)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase3 = studentModel!!.tripTimeLine.size
                            if (studentModel!!.tripTimeLine[0] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_Dropped_off_home).text =
                                    formatTime(studentModel!!.tripTimeLine[0].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_Drop_off_at_Home)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            // Dropped at home is the last step, so this container stays visible
                            // while the three earlier ones are hidden.
                            requireView().findViewById<View>(R.id.view_dropped_off_home_container).visibility =
                                View.VISIBLE
                        } else {
                            // picked from the school
                            requireView().findViewById<TextView>(R.id.track_status_picked_school)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase2 = studentModel!!.tripTimeLine.size
                            // In the short history, index 1 is taken as the school pickup and
                            // index 0 as the drop at home.
                            if (studentModel!!.tripTimeLine[1] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_picked_school).text =
                                    formatTime(studentModel!!.tripTimeLine[1].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_picked_school)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            requireView().findViewById<View>(R.id.view_picked_school_container).visibility =
                                View.INVISIBLE
                            // dropped at home
                            requireView().findViewById<TextView>(R.id.track_status_Dropped_off_home)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase3 = studentModel!!.tripTimeLine.size
                            if (studentModel!!.tripTimeLine[0] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_Dropped_off_home).text =
                                    formatTime(studentModel!!.tripTimeLine[0].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_Drop_off_at_Home)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            // As in the long history, only the home drop-off container is visible
                            // at the end of this branch.
                            requireView().findViewById<View>(R.id.view_dropped_off_home_container).visibility =
                                View.VISIBLE
                        }

                    }
                    "picked_from_school" -> {
                        // For a student just picked up from school, more than two entries means
                        // index 2 is the home pickup, index 1 the school drop-off and index 0 this
                        // school pickup.
                        if (studentModel!!.tripTimeLine.size > 2) {
                            //picked from home
                            requireView().findViewById<TextView>(R.id.track_status_picked_home)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase = studentModel!!.tripTimeLine.size
                            if (studentModel!!.tripTimeLine[2] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_picked_home).text =
                                    formatTime(studentModel!!.tripTimeLine[2].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_picked_home)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            requireView().findViewById<View>(R.id.view_picked_home_container).visibility =
                                View.INVISIBLE
                            // dropped off at school
                            requireView().findViewById<TextView>(R.id.track_status_Dropped_off_at_school)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase1 = studentModel!!.tripTimeLine.size
                            if (studentModel!!.tripTimeLine[1] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_Dropped_off_school).text =
                                    formatTime(studentModel!!.tripTimeLine[1].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_Drop_off_at_School)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            requireView().findViewById<View>(R.id.view_dropped_off_school_container).visibility =
                                View.INVISIBLE
                            // picked from the school
                            requireView().findViewById<TextView>(R.id.track_status_picked_school)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase2 = studentModel!!.tripTimeLine.size
                            if (studentModel!!.tripTimeLine[0] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_picked_school).text =
                                    formatTime(studentModel!!.tripTimeLine[0].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_picked_school)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            // The school pickup is the newest step here, so its container is the
                            // visible one, and the dropped-at-home step is not touched.
                            requireView().findViewById<View>(R.id.view_picked_school_container).visibility =
                                View.VISIBLE
                        } else {
                            // picked from the school
                            requireView().findViewById<TextView>(R.id.track_status_picked_school)
                                .setTextColor(Color.parseColor("#000000"))
                            val sizeFirstCase2 = studentModel!!.tripTimeLine.size
                            // With two or fewer entries, only the school pickup is drawn, and its
                            // time comes from the newest entry at index 0.
                            if (studentModel!!.tripTimeLine[0] != null) {
                                requireView().findViewById<TextView>(R.id.time_status_picked_school).text =
                                    formatTime(studentModel!!.tripTimeLine[0].createdAt)
                            }
                            requireView().findViewById<View>(R.id.view_picked_school)
                                .setBackgroundResource(R.drawable.circle_blue_dot_track_student)
                            requireView().findViewById<View>(R.id.view_picked_school_container).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }
    /**
     * Turns a server timestamp into a short clock time for the timeline labels, called once for
     * each step that shows a time.
     */
    private fun formatTime(time: String): String {
        // kk reads the hour as 1 to 24, and the default locale is used for both parsing and
        // output.
        val formatter = SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault())
        var date: Date? = null
        try {
            // If the text does not match the pattern, the ParseException is caught and date stays
            // null.
            date = formatter.parse(time)
        } catch (e: ParseException) {
        }

        // Output keeps only hour, minutes and the AM/PM marker: a time part of 14:05:00 gives
        // "2:05 PM" in an English locale, and the date part is dropped.
        val displayFormat: DateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        return displayFormat.format(date)
    }
    /**
     * Window styling is applied in onStart, when the dialog and its window already exist, and it
     * runs again on each start.
     */
    override fun onStart() {
        super.onStart()
        // requireNonNull throws if the fragment has no dialog, so the next check only guards the
        // style call.
        val currentDialog = Objects.requireNonNull(dialog)
        if (currentDialog != null) {
            setDialogStyle(currentDialog)
        }
    }
    /**
     * Kept in the companion so that any Dialog can be given the same window setup without an
     * instance of this fragment.
     */
    companion object {
        /**
         * Set Dialog Style
         */
        fun setDialogStyle(dialog: Dialog) {
            // The window is read through !!, so a dialog without a window throws here.
            val window = dialog.window
            val size = Point()
            // getSize fills the Point with the display's width and height in pixels, and only the
            // width is used later.
            val display = window!!.windowManager.defaultDisplay
            display.getSize(size)
            // A transparent colour drawable replaces the window's default background, so only the
            // inflated layout's own drawing is seen.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            display.getSize(size)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 90% of the display width, truncated by toInt: a 1080 px wide display gives
            // 972 px. The height wraps the content.
            window.setLayout((size.x * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // Gravity.CENTER places the dialog in the middle of the screen on both axes.
            window.setGravity(Gravity.CENTER)
        }
    }
}
