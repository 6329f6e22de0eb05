/*
 * Binds the student_item_wait_screen layout to typed references for its ConstraintLayout root, one
 * image view and three text views. Callers use inflate to create the tree, or bind to wrap one
 * that already exists. Both routes resolve all four child ids before the private constructor
 * stores them, so no field is null on a returned instance.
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

public final class StudentItemWaitScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView studentGradeClass;

  @NonNull
  public final ImageView studentImage;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentStatus;

  private StudentItemWaitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView studentGradeClass, @NonNull ImageView studentImage,
      @NonNull TextView studentName, @NonNull TextView studentStatus) {
    this.rootView = rootView;
    this.studentGradeClass = studentGradeClass;
    this.studentImage = studentImage;
    this.studentName = studentName;
    this.studentStatus = studentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemWaitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemWaitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but is never attached by the
    // inflater. addView does the attaching when the flag is true, and it needs the parent to be
    // non-null.
    View root = inflater.inflate(R.layout.student_item_wait_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemWaitScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The four lookups run in the order student_grade_class, student_image, student_name,
    // student_status, and the first one that is missing decides which id the exception names.
    missingId: {
      id = R.id.student_grade_class;
      TextView studentGradeClass = ViewBindings.findChildViewById(rootView, id);
      if (studentGradeClass == null) {
        break missingId;
      }

      id = R.id.student_image;
      ImageView studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.student_status;
      TextView studentStatus = ViewBindings.findChildViewById(rootView, id);
      if (studentStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException rather than
      // the missing-view error below.
      return new StudentItemWaitScreenBinding((ConstraintLayout) rootView, studentGradeClass,
          studentImage, studentName, studentStatus);
    }
    // getResourceName converts the int id into its resource name, so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
