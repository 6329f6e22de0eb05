/*
 * Binds one item_home_all_student row: ten child views, including a nested status
 * ConstraintLayout, two gate-note views, time texts, the student image with its shadow, and name
 * and status texts, plus the ConstraintLayout root. inflate builds the tree, and bind looks up
 * each child by id in the listed order, then casts the root and builds the instance. The first
 * child that cannot be found ends bind with a NullPointerException naming that child's resource
 * id. Lookups after it are skipped.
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

public final class ItemHomeAllStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so view-type-specific calls need a cast.
   */
  @NonNull
  public final View horizontalDivider;

  /**
   * This is a nested ConstraintLayout found by id, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutStatus;

  @NonNull
  public final ImageView noGateIcon;

  @NonNull
  public final TextView noGateNote;

  @NonNull
  public final TextView studentGetReadyTime;

  @NonNull
  public final ImageView studentImageHomeAllStudent;

  @NonNull
  public final ImageView studentImgShadow;

  @NonNull
  public final TextView studentNameHomeAllStudent;

  @NonNull
  public final TextView studentPickUpTime;

  /**
   * Backed by the id student_Status_home_all_student, whose capital S must match the layout's id
   * exactly for the lookup to succeed.
   */
  @NonNull
  public final TextView studentStatusHomeAllStudent;

  private ItemHomeAllStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull ConstraintLayout layoutStatus,
      @NonNull ImageView noGateIcon, @NonNull TextView noGateNote,
      @NonNull TextView studentGetReadyTime, @NonNull ImageView studentImageHomeAllStudent,
      @NonNull ImageView studentImgShadow, @NonNull TextView studentNameHomeAllStudent,
      @NonNull TextView studentPickUpTime, @NonNull TextView studentStatusHomeAllStudent) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.layoutStatus = layoutStatus;
    this.noGateIcon = noGateIcon;
    this.noGateNote = noGateNote;
    this.studentGetReadyTime = studentGetReadyTime;
    this.studentImageHomeAllStudent = studentImageHomeAllStudent;
    this.studentImgShadow = studentImgShadow;
    this.studentNameHomeAllStudent = studentNameHomeAllStudent;
    this.studentPickUpTime = studentPickUpTime;
    this.studentStatusHomeAllStudent = studentStatusHomeAllStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAllStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAllStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row's root and not the
    // parent. When requested, attaching happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_all_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAllStudentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the break paths share one error exit. For example, if
    // no_gate_note is absent, id stays at R.id.no_gate_note, and the message names that child
    // while the six views after it are never searched.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.layout_status;
      ConstraintLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.no_gate_icon;
      ImageView noGateIcon = ViewBindings.findChildViewById(rootView, id);
      if (noGateIcon == null) {
        break missingId;
      }

      id = R.id.no_gate_note;
      TextView noGateNote = ViewBindings.findChildViewById(rootView, id);
      if (noGateNote == null) {
        break missingId;
      }

      id = R.id.student_get_ready_time;
      TextView studentGetReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (studentGetReadyTime == null) {
        break missingId;
      }

      id = R.id.student_image_home_all_student;
      ImageView studentImageHomeAllStudent = ViewBindings.findChildViewById(rootView, id);
      if (studentImageHomeAllStudent == null) {
        break missingId;
      }

      id = R.id.student_img_shadow;
      ImageView studentImgShadow = ViewBindings.findChildViewById(rootView, id);
      if (studentImgShadow == null) {
        break missingId;
      }

      id = R.id.student_name_home_all_student;
      TextView studentNameHomeAllStudent = ViewBindings.findChildViewById(rootView, id);
      if (studentNameHomeAllStudent == null) {
        break missingId;
      }

      id = R.id.student_pick_up_time;
      TextView studentPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (studentPickUpTime == null) {
        break missingId;
      }

      id = R.id.student_Status_home_all_student;
      TextView studentStatusHomeAllStudent = ViewBindings.findChildViewById(rootView, id);
      if (studentStatusHomeAllStudent == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A non-ConstraintLayout root
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new ItemHomeAllStudentBinding((ConstraintLayout) rootView, horizontalDivider,
          layoutStatus, noGateIcon, noGateNote, studentGetReadyTime, studentImageHomeAllStudent,
          studentImgShadow, studentNameHomeAllStudent, studentPickUpTime, studentStatusHomeAllStudent);
    }
    // getResourceName gives the package:type/entry form of the id for the message, for example
    // com.torsavel.BlueRide:id/no_gate_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
