/*
 * Binds the outgoing request item layout, whose root is a ConstraintLayout, and exposes four
 * children as public final fields. inflate creates the tree from
 * R.layout.adapter_item_outgoing_request and then calls bind. bind checks each id in turn and
 * constructs the instance only when all four are present, throwing otherwise.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AdapterItemOutgoingRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View devider;

  @NonNull
  public final AppCompatImageView imgStudent;

  @NonNull
  public final AppCompatTextView txtStatusRequest;

  @NonNull
  public final AppCompatTextView txtStudentName;

  private AdapterItemOutgoingRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View devider, @NonNull AppCompatImageView imgStudent,
      @NonNull AppCompatTextView txtStatusRequest, @NonNull AppCompatTextView txtStudentName) {
    this.rootView = rootView;
    this.devider = devider;
    this.imgStudent = imgStudent;
    this.txtStatusRequest = txtStatusRequest;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOutgoingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemOutgoingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.adapter_item_outgoing_request, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOutgoingRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.img_student;
      AppCompatImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.txt_status_request;
      AppCompatTextView txtStatusRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusRequest == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      AppCompatTextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // Cast assumes a ConstraintLayout root and throws a ClassCastException otherwise.
      return new AdapterItemOutgoingRequestBinding((ConstraintLayout) rootView, devider, imgStudent,
          txtStatusRequest, txtStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from the previous line, so a missing
    // txt_student_name is reported by name, not by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
