/*
 * Gives typed access to eight views of the fragment_edit_class_attendance layout, among them three
 * AppCompatButtons, an ImageButton and a RecyclerView, plus the ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes its root to bind. bind checks each id in a
 * fixed order and builds the instance only when every one resolves, so every public field of a
 * returned binding refers to a view. A missing id stops the search and throws a
 * NullPointerException that names it.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentEditClassAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allAbsentBtn;

  @NonNull
  public final AppCompatButton allPresentBtn;

  @NonNull
  public final ImageButton backBtnEditClassAttendance;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageView headerEditClassAttendance;

  @NonNull
  public final TextView headerTextEditClassAttendance;

  /**
   * The RecyclerView is only bound here; this class sets no adapter or layout manager on it, so
   * the caller must attach them before any items show.
   */
  @NonNull
  public final RecyclerView studentsRecyclerViewEditClassAttendance;

  @NonNull
  public final AppCompatButton submitButtonEditClassAttendance;

  /**
   * Private, so instances come only from bind; each reference is stored once in a final field.
   */
  private FragmentEditClassAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allAbsentBtn, @NonNull AppCompatButton allPresentBtn,
      @NonNull ImageButton backBtnEditClassAttendance, @NonNull ConstraintLayout buttonsLayout,
      @NonNull ImageView headerEditClassAttendance, @NonNull TextView headerTextEditClassAttendance,
      @NonNull RecyclerView studentsRecyclerViewEditClassAttendance,
      @NonNull AppCompatButton submitButtonEditClassAttendance) {
    this.rootView = rootView;
    this.allAbsentBtn = allAbsentBtn;
    this.allPresentBtn = allPresentBtn;
    this.backBtnEditClassAttendance = backBtnEditClassAttendance;
    this.buttonsLayout = buttonsLayout;
    this.headerEditClassAttendance = headerEditClassAttendance;
    this.headerTextEditClassAttendance = headerTextEditClassAttendance;
    this.studentsRecyclerViewEditClassAttendance = studentsRecyclerViewEditClassAttendance;
    this.submitButtonEditClassAttendance = submitButtonEditClassAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditClassAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have nothing to resolve against until
    // the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns this layout's root; attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_class_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditClassAttendanceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both all_absent_btn and
      // submit_button_edit_class_attendance are missing, only all_absent_btn is reported.
      id = R.id.all_absent_btn;
      AppCompatButton allAbsentBtn = ViewBindings.findChildViewById(rootView, id);
      if (allAbsentBtn == null) {
        break missingId;
      }

      id = R.id.all_present_btn;
      AppCompatButton allPresentBtn = ViewBindings.findChildViewById(rootView, id);
      if (allPresentBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_edit_class_attendance;
      ImageButton backBtnEditClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (backBtnEditClassAttendance == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.header_edit_class_attendance;
      ImageView headerEditClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (headerEditClassAttendance == null) {
        break missingId;
      }

      id = R.id.header_text_edit_class_attendance;
      TextView headerTextEditClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (headerTextEditClassAttendance == null) {
        break missingId;
      }

      id = R.id.students_recyclerView_edit_class_attendance;
      RecyclerView studentsRecyclerViewEditClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentsRecyclerViewEditClassAttendance == null) {
        break missingId;
      }

      id = R.id.submit_button_edit_class_attendance;
      AppCompatButton submitButtonEditClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonEditClassAttendance == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown, even after all eight lookups have succeeded.
      return new FragmentEditClassAttendanceBinding((ConstraintLayout) rootView, allAbsentBtn,
          allPresentBtn, backBtnEditClassAttendance, buttonsLayout, headerEditClassAttendance,
          headerTextEditClassAttendance, studentsRecyclerViewEditClassAttendance,
          submitButtonEditClassAttendance);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
