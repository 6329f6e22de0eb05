/*
 * Provides typed references for a class list row: the class name, the grade name, an attendance
 * title and an attendance count. The layout's root is also exposed as rootAllClasses. inflate
 * builds the class_item_all_classes tree and bind fills the fields. bind finds four children by
 * id, then casts the root. It throws NullPointerException naming the first missing child.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ClassItemAllClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attendanceCountAllClasses;

  @NonNull
  public final TextView attendanceTitle;

  @NonNull
  public final TextView classNameAllClasses;

  @NonNull
  public final TextView gradeNameAllClasses;

  /**
   * Same object as rootView; bind fills it by casting the root, after all id lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootAllClasses;

  private ClassItemAllClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attendanceCountAllClasses, @NonNull TextView attendanceTitle,
      @NonNull TextView classNameAllClasses, @NonNull TextView gradeNameAllClasses,
      @NonNull ConstraintLayout rootAllClasses) {
    this.rootView = rootView;
    this.attendanceCountAllClasses = attendanceCountAllClasses;
    this.attendanceTitle = attendanceTitle;
    this.classNameAllClasses = classNameAllClasses;
    this.gradeNameAllClasses = gradeNameAllClasses;
    this.rootAllClasses = rootAllClasses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassItemAllClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so layout parameters on the
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassItemAllClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater create matching layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.class_item_all_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassItemAllClassesBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the first missing
    // child.
    missingId: {
      id = R.id.attendance_count_all_classes;
      TextView attendanceCountAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (attendanceCountAllClasses == null) {
        break missingId;
      }

      id = R.id.attendance_title;
      TextView attendanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTitle == null) {
        break missingId;
      }

      id = R.id.class_name_all_classes;
      TextView classNameAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (classNameAllClasses == null) {
        break missingId;
      }

      id = R.id.grade_name_all_classes;
      TextView gradeNameAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameAllClasses == null) {
        break missingId;
      }

      // Cast only after the four lookups; a root of another class reaches this line and throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout rootAllClasses = (ConstraintLayout) rootView;

      // rootView and rootAllClasses receive the same instance, so both getRoot and rootAllClasses
      // refer to one view.
      return new ClassItemAllClassesBinding((ConstraintLayout) rootView,
          attendanceCountAllClasses, attendanceTitle, classNameAllClasses, gradeNameAllClasses,
          rootAllClasses);
    }
    // For example, if grade_name_all_classes alone is missing, the three earlier lookups succeed,
    // id holds R.id.grade_name_all_classes, and that resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
