/*
 * Binds the new_pickup_students_bottom_sheet layout, whose ConstraintLayout root holds a
 * MotionLayout, a RecyclerView, an image button, an image, four text views and a plain View. Both
 * inflate overloads end in bind, which resolves nine child IDs in a fixed order and also exposes
 * the root itself as pickupStudentBottomSheet. The instance is created only after all lookups
 * succeed, so every public field is non-null for the binding's lifetime.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class NewPickupStudentsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View draggingLine;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final MotionLayout layoutInfoUser;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView phoneUser;

  /**
   * The same object as rootView; it is never searched for among the children.
   */
  @NonNull
  public final ConstraintLayout pickupStudentBottomSheet;

  @NonNull
  public final RecyclerView pickupStudents;

  @NonNull
  public final AppCompatImageButton qrBtnPickF;

  @NonNull
  public final TextView txtStudent;

  @NonNull
  public final TextView userType;

  /**
   * Receives the root twice, as rootView and as pickupStudentBottomSheet.
   */
  private NewPickupStudentsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View draggingLine, @NonNull ImageView imgUser,
      @NonNull MotionLayout layoutInfoUser, @NonNull TextView nameUser,
      @NonNull TextView phoneUser, @NonNull ConstraintLayout pickupStudentBottomSheet,
      @NonNull RecyclerView pickupStudents, @NonNull AppCompatImageButton qrBtnPickF,
      @NonNull TextView txtStudent, @NonNull TextView userType) {
    this.rootView = rootView;
    this.draggingLine = draggingLine;
    this.imgUser = imgUser;
    this.layoutInfoUser = layoutInfoUser;
    this.nameUser = nameUser;
    this.phoneUser = phoneUser;
    this.pickupStudentBottomSheet = pickupStudentBottomSheet;
    this.pickupStudents = pickupStudents;
    this.qrBtnPickF = qrBtnPickF;
    this.txtStudent = txtStudent;
    this.userType = userType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPickupStudentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPickupStudentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout parameters here; attaching happens below
    // when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_pickup_students_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPickupStudentsBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dragging_line;
      View draggingLine = ViewBindings.findChildViewById(rootView, id);
      if (draggingLine == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_info_user;
      // The result is cast to MotionLayout on assignment; a view with this ID but another class
      // throws ClassCastException rather than breaking out.
      MotionLayout layoutInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoUser == null) {
        break missingId;
      }

      id = R.id.name_user;
      TextView nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.phone_user;
      TextView phoneUser = ViewBindings.findChildViewById(rootView, id);
      if (phoneUser == null) {
        break missingId;
      }

      // This sits between lookups but cannot break: id still holds R.id.phone_user, which has no
      // effect because only a failed lookup reads id, and every later lookup overwrites it first.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout pickupStudentBottomSheet = (ConstraintLayout) rootView;

      id = R.id.pickup_students;
      RecyclerView pickupStudents = ViewBindings.findChildViewById(rootView, id);
      if (pickupStudents == null) {
        break missingId;
      }

      id = R.id.qr_btn_pick_f;
      AppCompatImageButton qrBtnPickF = ViewBindings.findChildViewById(rootView, id);
      if (qrBtnPickF == null) {
        break missingId;
      }

      id = R.id.txt_student;
      TextView txtStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtStudent == null) {
        break missingId;
      }

      id = R.id.user_type;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new NewPickupStudentsBottomSheetBinding((ConstraintLayout) rootView, draggingLine,
          imgUser, layoutInfoUser, nameUser, phoneUser, pickupStudentBottomSheet, pickupStudents,
          qrBtnPickF, txtStudent, userType);
    }
    // Example: with the first five children found and pickup_students missing, id is
    // R.id.pickup_students, so the message names it rather than phone_user, even though phone_user
    // was the last ID set before the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
