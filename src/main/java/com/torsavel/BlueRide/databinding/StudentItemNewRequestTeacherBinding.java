/*
 * Binds the six views of the student_item_new_request_teacher layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. The inflate overloads inflate the layout and pass the root to
 * bind, which finds the gate name, grade-class text, student image, its surrounding
 * ConstraintLayout, the name text, and a plain view, in that order. A binding is returned only if
 * all six are found; otherwise bind throws, naming the first missing id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class StudentItemNewRequestTeacherBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, so callers adding the item to a container get that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gateName;

  @NonNull
  public final TextView gradeClassStudent;

  @NonNull
  public final ImageView imgStudent;

  /**
   * A child ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout layoutImg;

  @NonNull
  public final TextView nameStudent;

  @NonNull
  public final View view;

  private StudentItemNewRequestTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gateName, @NonNull TextView gradeClassStudent,
      @NonNull ImageView imgStudent, @NonNull ConstraintLayout layoutImg,
      @NonNull TextView nameStudent, @NonNull View view) {
    this.rootView = rootView;
    this.gateName = gateName;
    this.gradeClassStudent = gradeClassStudent;
    this.imgStudent = imgStudent;
    this.layoutImg = layoutImg;
    this.nameStudent = nameStudent;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemNewRequestTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemNewRequestTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.student_item_new_request_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemNewRequestTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up, so after a break it names the missing one; for example,
    // a missing layoutImg leaves id equal to R.id.layoutImg.
    missingId: {
      id = R.id.gate_name;
      TextView gateName = ViewBindings.findChildViewById(rootView, id);
      if (gateName == null) {
        break missingId;
      }

      id = R.id.gradeClassStudent;
      TextView gradeClassStudent = ViewBindings.findChildViewById(rootView, id);
      if (gradeClassStudent == null) {
        break missingId;
      }

      id = R.id.imgStudent;
      ImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      ConstraintLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.nameStudent;
      TextView nameStudent = ViewBindings.findChildViewById(rootView, id);
      if (nameStudent == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as View, so a view of any class with this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws a
      // ClassCastException.
      return new StudentItemNewRequestTeacherBinding((LinearLayout) rootView, gateName,
          gradeClassStudent, imgStudent, layoutImg, nameStudent, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
