/*
 * Binds the item_img_student layout, a ConstraintLayout root holding a single ImageView. inflate
 * builds the tree and passes it to bind. bind finds the image by id or throws a
 * NullPointerException naming that id, and it casts the root only on success.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemImgStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStudent;

  private ItemImgStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgStudent) {
    this.rootView = rootView;
    this.imgStudent = imgStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_img_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgStudentBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, id is assigned only on the failure path, which is the only path that
    // reaches the error code below.
    missingId: {
      ImageView imgStudent = ViewBindings.findChildViewById(rootView, R.id.img_student);
      if (imgStudent == null) {
        id = R.id.img_student;
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout, even though the image was
      // found.
      return new ItemImgStudentBinding((ConstraintLayout) rootView, imgStudent);
    }
    // Reached only when img_student is absent, so the message always names
    // com.torsavel.BlueRide:id/img_student.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
