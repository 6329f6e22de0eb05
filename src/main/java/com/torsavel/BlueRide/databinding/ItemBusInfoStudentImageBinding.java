/*
 * Binds a layout that holds one student image inside a ConstraintLayout root. inflate builds the
 * layout and passes it to bind, which looks up the image by id. bind either returns the binding or
 * throws, naming the missing id.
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

public final class ItemBusInfoStudentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView studentImage;

  private ItemBusInfoStudentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView studentImage) {
    this.rootView = rootView;
    this.studentImage = studentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusInfoStudentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusInfoStudentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_bus_info_student_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusInfoStudentImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns or breaks with id equal to
    // R.id.student_image, so that is the only name the exception can report.
    missingId: {
      id = R.id.student_image;
      ImageView studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another type throws ClassCastException
      // here.
      return new ItemBusInfoStudentImageBinding((ConstraintLayout) rootView, studentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
