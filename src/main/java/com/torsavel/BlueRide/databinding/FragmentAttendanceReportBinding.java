/*
 * Binds the views of the fragment_attendance_report layout to typed fields, so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each of the twelve required child views by id and calls
 * the private constructor only if every lookup succeeds. A binding holds nothing but these view
 * references, and a missing view ends bind with a NullPointerException naming the first id that
 * failed.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentAttendanceReportBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and handed out through getRoot; it is typed ConstraintLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absentDaysReport;

  @NonNull
  public final AppBarView appBarAttendanceReport;

  @NonNull
  public final RecyclerView attendanceDetailsRv;

  @NonNull
  public final TextView attendanceDetailsTitle;

  @NonNull
  public final TextView attendanceSummaryTitle;

  @NonNull
  public final ImageButton filterAttendanceReport;

  @NonNull
  public final ImageView greenDot;

  @NonNull
  public final TextView lateDaysReport;

  @NonNull
  public final TextView presentDaysReport;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageView yellowDot;

  private FragmentAttendanceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absentDaysReport, @NonNull AppBarView appBarAttendanceReport,
      @NonNull RecyclerView attendanceDetailsRv, @NonNull TextView attendanceDetailsTitle,
      @NonNull TextView attendanceSummaryTitle, @NonNull ImageButton filterAttendanceReport,
      @NonNull ImageView greenDot, @NonNull TextView lateDaysReport,
      @NonNull TextView presentDaysReport, @NonNull ImageView redDot,
      @NonNull ConstraintLayout summaryLayout, @NonNull ImageView yellowDot) {
    // Only bind calls this constructor, and only after a null check on every argument, so each
    // final field is set once and is never null.
    this.rootView = rootView;
    this.absentDaysReport = absentDaysReport;
    this.appBarAttendanceReport = appBarAttendanceReport;
    this.attendanceDetailsRv = attendanceDetailsRv;
    this.attendanceDetailsTitle = attendanceDetailsTitle;
    this.attendanceSummaryTitle = attendanceSummaryTitle;
    this.filterAttendanceReport = filterAttendanceReport;
    this.greenDot = greenDot;
    this.lateDaysReport = lateDaysReport;
    this.presentDaysReport = presentDaysReport;
    this.redDot = redDot;
    this.summaryLayout = summaryLayout;
    this.yellowDot = yellowDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, so
    // layout_ attributes on the root tag are ignored until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false still lets the inflater create layout
    // params from it; the view is attached below only when asked, and attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_attendance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is missing the root is already attached when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it tried. Ids
    // are checked in alphabetical order, so if both green_dot and red_dot are absent the message
    // names green_dot.
    missingId: {
      id = R.id.absent_days_report;
      // The generic return type is cast to the variable's class at this assignment, so a view with
      // this id but of another class throws ClassCastException instead of breaking out.
      TextView absentDaysReport = ViewBindings.findChildViewById(rootView, id);
      if (absentDaysReport == null) {
        break missingId;
      }

      id = R.id.app_bar_attendance_report;
      AppBarView appBarAttendanceReport = ViewBindings.findChildViewById(rootView, id);
      if (appBarAttendanceReport == null) {
        break missingId;
      }

      id = R.id.attendance_details_rv;
      RecyclerView attendanceDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetailsRv == null) {
        break missingId;
      }

      id = R.id.attendance_details_title;
      TextView attendanceDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetailsTitle == null) {
        break missingId;
      }

      id = R.id.attendance_summary_title;
      TextView attendanceSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSummaryTitle == null) {
        break missingId;
      }

      id = R.id.filter_attendance_report;
      ImageButton filterAttendanceReport = ViewBindings.findChildViewById(rootView, id);
      if (filterAttendanceReport == null) {
        break missingId;
      }

      id = R.id.green_dot;
      ImageView greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      id = R.id.late_days_report;
      TextView lateDaysReport = ViewBindings.findChildViewById(rootView, id);
      if (lateDaysReport == null) {
        break missingId;
      }

      id = R.id.present_days_report;
      TextView presentDaysReport = ViewBindings.findChildViewById(rootView, id);
      if (presentDaysReport == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.yellow_dot;
      ImageView yellowDot = ViewBindings.findChildViewById(rootView, id);
      if (yellowDot == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentAttendanceReportBinding((ConstraintLayout) rootView, absentDaysReport,
          appBarAttendanceReport, attendanceDetailsRv, attendanceDetailsTitle,
          attendanceSummaryTitle, filterAttendanceReport, greenDot, lateDaysReport,
          presentDaysReport, redDot, summaryLayout, yellowDot);
    }
    // Runs only after a break; getResourceName turns the failing numeric id into a name of the
    // form package:id/entry, for example one ending in id/red_dot, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
