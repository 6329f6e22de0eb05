/*
 * Binds the eleven views of the student_item_students_main_tab layout under a root
 * ConstraintLayout: class and grade title texts, the student name and image, two dividers, a
 * forward icon, pending info text and image, an info image, and a verify text. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds every child by id in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot gives callers the root to add to a
 * container.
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

public final class StudentItemStudentsMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView classTitleStudentItemStudentsTab;

  /**
   * This divider and horizontalDivider below are plain Views with separate ids, so each must exist
   * in the layout on its own.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final ImageView forwardIconInfoStudent;

  @NonNull
  public final TextView gradeTitleStudentItemStudentsTab;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView pendingInfo;

  @NonNull
  public final ImageView pendingInfoImg;

  @NonNull
  public final ImageView studentImageStudentItemStudentsTab;

  @NonNull
  public final ImageView studentInfoImg;

  @NonNull
  public final TextView studentNameStudentItemStudentTab;

  /**
   * Typed as TextView, so the view under this id must be a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView verifyBtnStudent;

  /**
   * Private, so instances are built only by bind, after every view has been found under one root.
   */
  private StudentItemStudentsMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView classTitleStudentItemStudentsTab, @NonNull View devider,
      @NonNull ImageView forwardIconInfoStudent, @NonNull TextView gradeTitleStudentItemStudentsTab,
      @NonNull View horizontalDivider, @NonNull TextView pendingInfo,
      @NonNull ImageView pendingInfoImg, @NonNull ImageView studentImageStudentItemStudentsTab,
      @NonNull ImageView studentInfoImg, @NonNull TextView studentNameStudentItemStudentTab,
      @NonNull TextView verifyBtnStudent) {
    this.rootView = rootView;
    this.classTitleStudentItemStudentsTab = classTitleStudentItemStudentsTab;
    this.devider = devider;
    this.forwardIconInfoStudent = forwardIconInfoStudent;
    this.gradeTitleStudentItemStudentsTab = gradeTitleStudentItemStudentsTab;
    this.horizontalDivider = horizontalDivider;
    this.pendingInfo = pendingInfo;
    this.pendingInfoImg = pendingInfoImg;
    this.studentImageStudentItemStudentsTab = studentImageStudentItemStudentsTab;
    this.studentInfoImg = studentInfoImg;
    this.studentNameStudentItemStudentTab = studentNameStudentItemStudentTab;
    this.verifyBtnStudent = verifyBtnStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemStudentsMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemStudentsMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the inflater from attaching, which is
    // done below on request.
    View root = inflater.inflate(R.layout.student_item_students_main_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout from this layout, since it is cast before the binding is
   * built.
   */
  @NonNull
  public static StudentItemStudentsMainTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found.
    // For example, if pending_info is found but pending_info_img is not, id is
    // R.id.pending_info_img and the four later lookups are skipped.
    missingId: {
      id = R.id.class_title_student_item_students_tab;
      // The search runs beneath rootView; a match of the wrong class throws a ClassCastException
      // instead of yielding null.
      TextView classTitleStudentItemStudentsTab = ViewBindings.findChildViewById(rootView, id);
      if (classTitleStudentItemStudentsTab == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.forward_icon_info_student;
      ImageView forwardIconInfoStudent = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconInfoStudent == null) {
        break missingId;
      }

      id = R.id.grade_title_student_item_students_tab;
      TextView gradeTitleStudentItemStudentsTab = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleStudentItemStudentsTab == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.pending_info;
      TextView pendingInfo = ViewBindings.findChildViewById(rootView, id);
      if (pendingInfo == null) {
        break missingId;
      }

      id = R.id.pending_info_img;
      ImageView pendingInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (pendingInfoImg == null) {
        break missingId;
      }

      id = R.id.student_image_student_item_students_tab;
      ImageView studentImageStudentItemStudentsTab = ViewBindings.findChildViewById(rootView, id);
      if (studentImageStudentItemStudentsTab == null) {
        break missingId;
      }

      id = R.id.student_info_img;
      ImageView studentInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoImg == null) {
        break missingId;
      }

      id = R.id.student_name_student_item_student_tab;
      TextView studentNameStudentItemStudentTab = ViewBindings.findChildViewById(rootView, id);
      if (studentNameStudentItemStudentTab == null) {
        break missingId;
      }

      id = R.id.verify_btn_student;
      TextView verifyBtnStudent = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnStudent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new StudentItemStudentsMainTabBinding((ConstraintLayout) rootView,
          classTitleStudentItemStudentsTab, devider, forwardIconInfoStudent,
          gradeTitleStudentItemStudentsTab, horizontalDivider, pendingInfo, pendingInfoImg,
          studentImageStudentItemStudentsTab, studentInfoImg, studentNameStudentItemStudentTab,
          verifyBtnStudent);
    }
    // The resource name replaces the raw number in the message, pointing straight at the view that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
