/*
 * Turns the student_item_teacher_home layout into one object that holds typed references to its
 * root ConstraintLayout and ten child views: five text views, two image views, a checkbox and two
 * plain views. Both inflate methods build the view tree and pass it to bind, and bind can also be
 * called on a tree that already exists. bind looks up every id before it calls the private
 * constructor, so an instance is made only when every field can be filled. The fields are final
 * and set once, so each reference stays tied to the tree it was built from.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class StudentItemTeacherHomeBinding implements ViewBinding {
  /**
   * The same view that was inflated or passed to bind; getRoot exposes it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attendanceStatusIconAttendance;

  @NonNull
  public final TextView classNameTeacherHome;

  @NonNull
  public final TextView classTitleTeacherHome;

  @NonNull
  public final View devider;

  @NonNull
  public final TextView gradeNameTeacherHome;

  @NonNull
  public final TextView gradeTitleTeacherHome;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final CheckBox studentCheckbox;

  @NonNull
  public final ImageView studentImageTeacherHome;

  @NonNull
  public final TextView studentNameTeacherHome;

  private StudentItemTeacherHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attendanceStatusIconAttendance, @NonNull TextView classNameTeacherHome,
      @NonNull TextView classTitleTeacherHome, @NonNull View devider,
      @NonNull TextView gradeNameTeacherHome, @NonNull TextView gradeTitleTeacherHome,
      @NonNull View horizontalDivider, @NonNull CheckBox studentCheckbox,
      @NonNull ImageView studentImageTeacherHome, @NonNull TextView studentNameTeacherHome) {
    this.rootView = rootView;
    this.attendanceStatusIconAttendance = attendanceStatusIconAttendance;
    this.classNameTeacherHome = classNameTeacherHome;
    this.classTitleTeacherHome = classTitleTeacherHome;
    this.devider = devider;
    this.gradeNameTeacherHome = gradeNameTeacherHome;
    this.gradeTitleTeacherHome = gradeTitleTeacherHome;
    this.horizontalDivider = horizontalDivider;
    this.studentCheckbox = studentCheckbox;
    this.studentImageTeacherHome = studentImageTeacherHome;
    this.studentNameTeacherHome = studentNameTeacherHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no container to build the root's
    // layout params from, and the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand with addView, which means a true flag needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.student_item_teacher_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemTeacherHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first view that is not found. For example, if
    // both attendance_status_icon_attendance and student_checkbox are absent, the error names only
    // attendance_status_icon_attendance.
    missingId: {
      id = R.id.attendance_status_icon_attendance;
      ImageView attendanceStatusIconAttendance = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatusIconAttendance == null) {
        break missingId;
      }

      id = R.id.class_name_teacher_home;
      TextView classNameTeacherHome = ViewBindings.findChildViewById(rootView, id);
      if (classNameTeacherHome == null) {
        break missingId;
      }

      id = R.id.class_title_teacher_home;
      TextView classTitleTeacherHome = ViewBindings.findChildViewById(rootView, id);
      if (classTitleTeacherHome == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.grade_name_teacher_home;
      TextView gradeNameTeacherHome = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameTeacherHome == null) {
        break missingId;
      }

      id = R.id.grade_title_teacher_home;
      TextView gradeTitleTeacherHome = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleTeacherHome == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.student_checkbox;
      CheckBox studentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (studentCheckbox == null) {
        break missingId;
      }

      id = R.id.student_image_teacher_home;
      ImageView studentImageTeacherHome = ViewBindings.findChildViewById(rootView, id);
      if (studentImageTeacherHome == null) {
        break missingId;
      }

      id = R.id.student_name_teacher_home;
      TextView studentNameTeacherHome = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTeacherHome == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new StudentItemTeacherHomeBinding((ConstraintLayout) rootView,
          attendanceStatusIconAttendance, classNameTeacherHome, classTitleTeacherHome, devider,
          gradeNameTeacherHome, gradeTitleTeacherHome, horizontalDivider, studentCheckbox,
          studentImageTeacherHome, studentNameTeacherHome);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
