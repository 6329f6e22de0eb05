/*
 * Gives typed access to one attendance report row: a date, a status text and icon, a note text and
 * a divider. inflate builds the attendance_report_item tree, and bind resolves its five children
 * by id, throwing if any is missing. The resulting object only stores references and never
 * reassigns them.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AttendanceReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView noteTextAttendanceReport;

  @NonNull
  public final TextView status;

  /**
   * An ImageButton, so this field can take click listeners as well as show the status image.
   */
  @NonNull
  public final ImageButton statusIcon;

  private AttendanceReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull View horizontalDivider, @NonNull TextView noteTextAttendanceReport,
      @NonNull TextView status, @NonNull ImageButton statusIcon) {
    this.rootView = rootView;
    this.date = date;
    this.horizontalDivider = horizontalDivider;
    this.noteTextAttendanceReport = noteTextAttendanceReport;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the branch below does the attaching, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.attendance_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceReportItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order date, horizontal_divider, note_text_attendance_report,
    // status, status_icon; if several are missing, the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.note_text_attendance_report;
      TextView noteTextAttendanceReport = ViewBindings.findChildViewById(rootView, id);
      if (noteTextAttendanceReport == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageButton statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout rather than searched for, so a row layout with
      // a different root class fails here with ClassCastException.
      return new AttendanceReportItemBinding((ConstraintLayout) rootView, date, horizontalDivider,
          noteTextAttendanceReport, status, statusIcon);
    }
    // For example, if only status_icon is missing, id is R.id.status_icon here and the exception
    // text ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
