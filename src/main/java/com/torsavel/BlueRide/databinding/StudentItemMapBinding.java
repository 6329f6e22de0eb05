/*
 * Binds the two views of the student_item_map layout, an image and a status text, under a root
 * ConstraintLayout. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up both children by id, first the image and then the status. If either is missing, it
 * throws, naming the first missing id.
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

public final class StudentItemMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView studentImageMap;

  @NonNull
  public final TextView studentStatus;

  private StudentItemMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView studentImageMap, @NonNull TextView studentStatus) {
    this.rootView = rootView;
    this.studentImageMap = studentImageMap;
    this.studentStatus = studentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done next, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.student_item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup breaks out, id still holds that view's id, so the message below names it; if
    // the image is missing, the status is never looked up.
    missingId: {
      id = R.id.student_image_map;
      ImageView studentImageMap = ViewBindings.findChildViewById(rootView, id);
      if (studentImageMap == null) {
        break missingId;
      }

      id = R.id.student_status;
      TextView studentStatus = ViewBindings.findChildViewById(rootView, id);
      if (studentStatus == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new StudentItemMapBinding((ConstraintLayout) rootView, studentImageMap, studentStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
