/*
 * Binds one item_pickup_student row, holding thirteen child views: two AppCompatButtons, a nested
 * ConstraintLayout, an AppCompatImageView, an ImageView, a LinearLayout and seven TextViews, under
 * a ConstraintLayout root. The inflate overloads build the tree and hand it to bind. bind searches
 * for every child by id in declared order, then casts the root and calls the private constructor.
 * The first missing child ends bind with a NullPointerException naming its resource id, and later
 * children are not checked. A root of another type fails at the cast after all lookups succeed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemPickupStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPickup;

  @NonNull
  public final TextView cancelPickRequest;

  @NonNull
  public final AppCompatButton confirm;

  /**
   * This is a nested ConstraintLayout found by id, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout confirmReceivingLayout;

  @NonNull
  public final AppCompatImageView dotGif;

  /**
   * Uses R.id.img_student, the same id that ItemImgStudentBinding uses. Each bind searches only
   * under its own root, so the two rows do not interfere.
   */
  @NonNull
  public final ImageView imgStudent;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView txtGateStudent;

  @NonNull
  public final TextView txtGradeStudent;

  @NonNull
  public final TextView txtNameSchool;

  @NonNull
  public final TextView txtNameStudent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWithStuff;

  private ItemPickupStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPickup, @NonNull TextView cancelPickRequest,
      @NonNull AppCompatButton confirm, @NonNull ConstraintLayout confirmReceivingLayout,
      @NonNull AppCompatImageView dotGif, @NonNull ImageView imgStudent,
      @NonNull LinearLayout linearLayout2, @NonNull TextView txtGateStudent,
      @NonNull TextView txtGradeStudent, @NonNull TextView txtNameSchool,
      @NonNull TextView txtNameStudent, @NonNull TextView txtTime, @NonNull TextView txtWithStuff) {
    this.rootView = rootView;
    this.btnPickup = btnPickup;
    this.cancelPickRequest = cancelPickRequest;
    this.confirm = confirm;
    this.confirmReceivingLayout = confirmReceivingLayout;
    this.dotGif = dotGif;
    this.imgStudent = imgStudent;
    this.linearLayout2 = linearLayout2;
    this.txtGateStudent = txtGateStudent;
    this.txtGradeStudent = txtGradeStudent;
    this.txtNameSchool = txtNameSchool;
    this.txtNameStudent = txtNameStudent;
    this.txtTime = txtTime;
    this.txtWithStuff = txtWithStuff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from XML are not resolved against a container
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the row's own root. An attaching inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.item_pickup_student, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupStudentBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before the search, so the shared exit below reports whichever child
    // failed. For example, if dot_gif is absent, id is R.id.dot_gif after the first four children
    // have been found, and img_student through txt_with_stuff are never searched.
    missingId: {
      // This id is camelCase (btnPickup), unlike the underscored ids below, and must match the
      // layout spelling exactly.
      id = R.id.btnPickup;
      AppCompatButton btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      id = R.id.cancel_pick_request;
      TextView cancelPickRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelPickRequest == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_receiving_layout;
      ConstraintLayout confirmReceivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmReceivingLayout == null) {
        break missingId;
      }

      id = R.id.dot_gif;
      AppCompatImageView dotGif = ViewBindings.findChildViewById(rootView, id);
      if (dotGif == null) {
        break missingId;
      }

      id = R.id.img_student;
      ImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_gate_student;
      TextView txtGateStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtGateStudent == null) {
        break missingId;
      }

      id = R.id.txt_grade_student;
      TextView txtGradeStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtGradeStudent == null) {
        break missingId;
      }

      id = R.id.txt_name_school;
      TextView txtNameSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtNameSchool == null) {
        break missingId;
      }

      id = R.id.txt_name_student;
      TextView txtNameStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtNameStudent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_with_stuff;
      TextView txtWithStuff = ViewBindings.findChildViewById(rootView, id);
      if (txtWithStuff == null) {
        break missingId;
      }

      // The constructor takes the views in the same order as the fields. Swapping two arguments of
      // the same type, such as btnPickup and confirm or any of the seven TextViews, would compile
      // but bind the wrong view.
      return new ItemPickupStudentBinding((ConstraintLayout) rootView, btnPickup, cancelPickRequest,
          confirm, confirmReceivingLayout, dotGif, imgStudent, linearLayout2, txtGateStudent,
          txtGradeStudent, txtNameSchool, txtNameStudent, txtTime, txtWithStuff);
    }
    // Reached only through a break, so id always holds the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
