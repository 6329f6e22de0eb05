/*
 * Binds a student row: the student's image, a settings image button and four text views for school
 * name, student name, status date and status. inflate builds the row and passes its root to bind.
 * bind looks up the six children by id in that order. It returns a binding holding all of them, or
 * throws, naming the first id that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemBusStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStudent;

  @NonNull
  public final ImageButton studentSetting;

  @NonNull
  public final TextView txtNameSchool;

  @NonNull
  public final TextView txtNameStudent;

  @NonNull
  public final TextView txtStatusDate;

  @NonNull
  public final TextView txtStatusStudent;

  /**
   * Each argument is stored as given; all fields are final, so a binding always refers to the
   * views found by the single bind call that built it.
   */
  private ItemBusStudentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgStudent,
      @NonNull ImageButton studentSetting, @NonNull TextView txtNameSchool,
      @NonNull TextView txtNameStudent, @NonNull TextView txtStatusDate,
      @NonNull TextView txtStatusStudent) {
    this.rootView = rootView;
    this.imgStudent = imgStudent;
    this.studentSetting = studentSetting;
    this.txtNameSchool = txtNameSchool;
    this.txtNameStudent = txtNameStudent;
    this.txtStatusDate = txtStatusDate;
    this.txtStatusStudent = txtStatusStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the row itself, and is then added by
    // hand. This requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bus_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusStudentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    // Six lookups run in order and the first miss ends the block. For example, if both
    // txt_status_date and txt_status_student are absent, id is R.id.txt_status_date at the break,
    // and only that name is reported.
    missingId: {
      id = R.id.img_student;
      ImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.student_setting;
      ImageButton studentSetting = ViewBindings.findChildViewById(rootView, id);
      if (studentSetting == null) {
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

      id = R.id.txt_status_date;
      TextView txtStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDate == null) {
        break missingId;
      }

      id = R.id.txt_status_student;
      TextView txtStatusStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusStudent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the row's root is not a ConstraintLayout,
      // after all six lookups have already succeeded.
      return new ItemBusStudentBinding((ConstraintLayout) rootView, imgStudent, studentSetting,
          txtNameSchool, txtNameStudent, txtStatusDate, txtStatusStudent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
