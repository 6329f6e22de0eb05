/*
 * Binds the student row layout used in assistant requests, whose root is a ConstraintLayout, and
 * exposes six children as public final fields. inflate creates the tree from
 * R.layout.adapter_item_request_assistant_student and passes it to bind. bind confirms every id
 * exists before building the instance, so callers never see a half-filled binding.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AdapterItemRequestAssistantStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgStudent;

  @NonNull
  public final SwitchCompat switchStudent;

  @NonNull
  public final AppCompatTextView txtIdStudent;

  @NonNull
  public final AppCompatTextView txtNameStudent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewShadow;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private AdapterItemRequestAssistantStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgStudent, @NonNull SwitchCompat switchStudent,
      @NonNull AppCompatTextView txtIdStudent, @NonNull AppCompatTextView txtNameStudent,
      @NonNull View viewLine, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.imgStudent = imgStudent;
    this.switchStudent = switchStudent;
    this.txtIdStudent = txtIdStudent;
    this.txtNameStudent = txtNameStudent;
    this.viewLine = viewLine;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRequestAssistantStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRequestAssistantStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent, when given, only resolves layout params.
    View root = inflater.inflate(R.layout.adapter_item_request_assistant_student, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws.
      parent.addView(root);
    }
    // Binding happens after attaching, so on failure the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterItemRequestAssistantStudentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.img_student;
      AppCompatImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.switch_student;
      SwitchCompat switchStudent = ViewBindings.findChildViewById(rootView, id);
      if (switchStudent == null) {
        break missingId;
      }

      id = R.id.txt_id_student;
      AppCompatTextView txtIdStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtIdStudent == null) {
        break missingId;
      }

      id = R.id.txt_name_student;
      AppCompatTextView txtNameStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtNameStudent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws a ClassCastException on this
      // cast.
      return new AdapterItemRequestAssistantStudentBinding((ConstraintLayout) rootView, imgStudent,
          switchStudent, txtIdStudent, txtNameStudent, viewLine, viewShadow);
    }
    // Reports the failing id by resource name; for example, a layout without view_line yields that
    // name even if view_shadow is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
