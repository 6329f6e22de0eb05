/*
 * Binds the student_item_class_attendance layout, holding a divider, three image views and four
 * text views. inflate creates the tree and passes its root to bind. bind checks the eight children
 * in a fixed order and either returns a holder with all of them or throws naming the first id not
 * found. getRoot gives back the ConstraintLayout root shared by every field.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class StudentItemClassAttendanceBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalDivider;

  /**
   * Declared as ImageView; bind throws ClassCastException if the layout gives note_icon a class
   * outside that hierarchy.
   */
  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView readMoreTitle;

  @NonNull
  public final TextView statusTitleClassAttendance;

  @NonNull
  public final ImageView studentImageClassAttendance;

  @NonNull
  public final TextView studentNameClassAttendance;

  @NonNull
  public final ImageView studentStatusIconAttendance;

  /**
   * Only bind calls this, after every lookup succeeded, so all eight view fields are non-null.
   */
  private StudentItemClassAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull ImageView noteIcon, @NonNull TextView noteText,
      @NonNull TextView readMoreTitle, @NonNull TextView statusTitleClassAttendance,
      @NonNull ImageView studentImageClassAttendance, @NonNull TextView studentNameClassAttendance,
      @NonNull ImageView studentStatusIconAttendance) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.noteIcon = noteIcon;
    this.noteText = noteText;
    this.readMoreTitle = readMoreTitle;
    this.statusTitleClassAttendance = statusTitleClassAttendance;
    this.studentImageClassAttendance = studentImageClassAttendance;
    this.studentNameClassAttendance = studentNameClassAttendance;
    this.studentStatusIconAttendance = studentStatusIconAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemClassAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view manually;
    // parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.student_item_class_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemClassAttendanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup so that, on a break, it names exactly the view whose
    // lookup returned null.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.read_more_title;
      TextView readMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTitle == null) {
        break missingId;
      }

      id = R.id.status_title_class_attendance;
      TextView statusTitleClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleClassAttendance == null) {
        break missingId;
      }

      id = R.id.student_image_class_attendance;
      ImageView studentImageClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentImageClassAttendance == null) {
        break missingId;
      }

      id = R.id.student_name_class_attendance;
      TextView studentNameClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentNameClassAttendance == null) {
        break missingId;
      }

      id = R.id.student_status_icon_attendance;
      ImageView studentStatusIconAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentStatusIconAttendance == null) {
        break missingId;
      }

      // Casting the root is the last check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new StudentItemClassAttendanceBinding((ConstraintLayout) rootView, horizontalDivider,
          noteIcon, noteText, readMoreTitle, statusTitleClassAttendance, studentImageClassAttendance,
          studentNameClassAttendance, studentStatusIconAttendance);
    }
    // Example: if note_icon and note_text exist but read_more_title does not, the message reports
    // read_more_title and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
