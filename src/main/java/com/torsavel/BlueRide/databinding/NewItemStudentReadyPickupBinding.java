/*
 * Holds the views of the new_item_student_ready_pickup layout: a ConstraintLayout root with two
 * images, a nested ConstraintLayout, five text views and a plain View. inflate creates the tree
 * and hands it to bind, which looks up nine child IDs in a fixed order, from check_icon to
 * txt_status. The instance is built only after every lookup succeeds; the first missing ID stops
 * the search and is named in a NullPointerException.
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

public final class NewItemStudentReadyPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Unlike rootView, this is a descendant found by its layout_status ID.
   */
  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final TextView readyStudentGetReadyTime;

  @NonNull
  public final TextView readyStudentPickUpTime;

  /**
   * Typed as plain View, so any view class with the shadow_view ID is accepted.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView studentClassGradeGate;

  @NonNull
  public final ImageView studentImageReady;

  @NonNull
  public final TextView studentNameReady;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only bind calls this, after all nine lookups succeed, so no field can be null.
   */
  private NewItemStudentReadyPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout layoutStatus,
      @NonNull TextView readyStudentGetReadyTime, @NonNull TextView readyStudentPickUpTime,
      @NonNull View shadowView, @NonNull TextView studentClassGradeGate,
      @NonNull ImageView studentImageReady, @NonNull TextView studentNameReady,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.layoutStatus = layoutStatus;
    this.readyStudentGetReadyTime = readyStudentGetReadyTime;
    this.readyStudentPickUpTime = readyStudentPickUpTime;
    this.shadowView = shadowView;
    this.studentClassGradeGate = studentClassGradeGate;
    this.studentImageReady = studentImageReady;
    this.studentNameReady = studentNameReady;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemStudentReadyPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemStudentReadyPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false in the inflater call; the flag is applied afterwards with
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_item_student_ready_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemStudentReadyPickupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which ID the error reports: with check_icon and txt_status both absent,
    // only check_icon is named, because the first check breaks out.
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // The result is cast to ConstraintLayout on assignment, so a view with this ID but another
      // class throws ClassCastException instead of the missing-view error.
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ready_student_get_ready_time;
      TextView readyStudentGetReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (readyStudentGetReadyTime == null) {
        break missingId;
      }

      id = R.id.ready_student_pick_up_time;
      TextView readyStudentPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (readyStudentPickUpTime == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.student_class_grade_gate;
      TextView studentClassGradeGate = ViewBindings.findChildViewById(rootView, id);
      if (studentClassGradeGate == null) {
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

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise it throws ClassCastException
      // even though every child was found.
      return new NewItemStudentReadyPickupBinding((ConstraintLayout) rootView, checkIcon,
          layoutStatus, readyStudentGetReadyTime, readyStudentPickUpTime, shadowView,
          studentClassGradeGate, studentImageReady, studentNameReady, txtStatus);
    }
    // Example: if the first seven lookups succeed and student_name_ready returns null, id equals
    // R.id.student_name_ready and the message ends with id/student_name_ready.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
