/*
 * Binds the five views of the student_item_ready_pickup layout: a check icon, a horizontal
 * divider, a status text, a student image and a student name, under a root ConstraintLayout. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up each child by id
 * in that order and builds the binding only when all five exist; the first missing view stops the
 * search and causes an exception naming its resource.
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

public final class StudentItemReadyPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Held as plain View, so the divider's class can change without breaking the lookup.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView readyStatus;

  @NonNull
  public final ImageView studentImageReady;

  @NonNull
  public final TextView studentNameReady;

  private StudentItemReadyPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull View horizontalDivider, @NonNull TextView readyStatus,
      @NonNull ImageView studentImageReady, @NonNull TextView studentNameReady) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.horizontalDivider = horizontalDivider;
    this.readyStatus = readyStatus;
    this.studentImageReady = studentImageReady;
    this.studentNameReady = studentNameReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemReadyPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemReadyPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be built, and false defers attaching to the
    // optional step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.student_item_ready_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemReadyPickupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, on a break, it names the missing view; if
    // ready_status is absent, the image and name lookups never run.
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.ready_status;
      TextView readyStatus = ViewBindings.findChildViewById(rootView, id);
      if (readyStatus == null) {
        break missingId;
      }

      id = R.id.student_image_ready;
      ImageView studentImageReady = ViewBindings.findChildViewById(rootView, id);
      if (studentImageReady == null) {
        break missingId;
      }

      id = R.id.student_name_ready;
      TextView studentNameReady = ViewBindings.findChildViewById(rootView, id);
      if (studentNameReady == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and the root must be a ConstraintLayout for
      // the cast.
      return new StudentItemReadyPickupBinding((ConstraintLayout) rootView, checkIcon,
          horizontalDivider, readyStatus, studentImageReady, studentNameReady);
    }
    // Converts the id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
