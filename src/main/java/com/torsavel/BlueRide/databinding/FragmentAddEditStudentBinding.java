/*
 * Wraps the add/edit-student layout so callers reach its sixteen child views through typed final
 * fields instead of repeated id lookups. Callers either call inflate, which builds the tree from
 * R.layout.fragment_add_edit_student and passes it to bind, or call bind directly on a tree that
 * already exists. bind resolves every required id in a fixed order and constructs the object only
 * when all sixteen are found; otherwise it throws, naming the first id it could not find. Once
 * built, an instance holds no other state and its references never change.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Instances come only from bind, so every public field below refers to a view found under the same
 * root as rootView.
 */
public final class FragmentAddEditStudentBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it receives to ConstraintLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addImageAddEditStudent;

  @NonNull
  public final AppCompatButton addStudentBtnAddEditStudent;

  @NonNull
  public final AppBarView appBarAddEditStudent;

  /**
   * Declared as a plain TextView, not an input field, so code using it gets only TextView methods
   * whatever its name says.
   */
  @NonNull
  public final TextView chooseSchoolEditTextAddEditStudent;

  @NonNull
  public final TextView chooseSchoolTitleAddEditStudent;

  @NonNull
  public final Spinner classSpinnerAddEditStudent;

  @NonNull
  public final TextView classTitleAddEditStudent;

  @NonNull
  public final Spinner gradeSpinnerAddEditStudent;

  @NonNull
  public final TextView gradeTitleAddEditStudent;

  @NonNull
  public final TextInputEditText idNumberAddEditStudent;

  @NonNull
  public final TextView idNumberTitleAddEditStudent;

  @NonNull
  public final FrameLayout mainImageLayoutAddEditStudent;

  @NonNull
  public final TextInputEditText nameAddEditStudent;

  @NonNull
  public final TextView nameTitleAddEditStudent;

  /**
   * Typed as a TextView, separate from the AppCompatButton in addStudentBtnAddEditStudent; the two
   * have different ids and are found independently.
   */
  @NonNull
  public final TextView saveAddNewAddStudent;

  @NonNull
  public final ImageView studentImageAddEditStudent;

  /**
   * Private, so the null checks in bind are the only way in; it stores each reference unchanged.
   */
  private FragmentAddEditStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addImageAddEditStudent,
      @NonNull AppCompatButton addStudentBtnAddEditStudent,
      @NonNull AppBarView appBarAddEditStudent,
      @NonNull TextView chooseSchoolEditTextAddEditStudent,
      @NonNull TextView chooseSchoolTitleAddEditStudent,
      @NonNull Spinner classSpinnerAddEditStudent, @NonNull TextView classTitleAddEditStudent,
      @NonNull Spinner gradeSpinnerAddEditStudent, @NonNull TextView gradeTitleAddEditStudent,
      @NonNull TextInputEditText idNumberAddEditStudent,
      @NonNull TextView idNumberTitleAddEditStudent,
      @NonNull FrameLayout mainImageLayoutAddEditStudent,
      @NonNull TextInputEditText nameAddEditStudent, @NonNull TextView nameTitleAddEditStudent,
      @NonNull TextView saveAddNewAddStudent, @NonNull ImageView studentImageAddEditStudent) {
    this.rootView = rootView;
    this.addImageAddEditStudent = addImageAddEditStudent;
    this.addStudentBtnAddEditStudent = addStudentBtnAddEditStudent;
    this.appBarAddEditStudent = appBarAddEditStudent;
    this.chooseSchoolEditTextAddEditStudent = chooseSchoolEditTextAddEditStudent;
    this.chooseSchoolTitleAddEditStudent = chooseSchoolTitleAddEditStudent;
    this.classSpinnerAddEditStudent = classSpinnerAddEditStudent;
    this.classTitleAddEditStudent = classTitleAddEditStudent;
    this.gradeSpinnerAddEditStudent = gradeSpinnerAddEditStudent;
    this.gradeTitleAddEditStudent = gradeTitleAddEditStudent;
    this.idNumberAddEditStudent = idNumberAddEditStudent;
    this.idNumberTitleAddEditStudent = idNumberTitleAddEditStudent;
    this.mainImageLayoutAddEditStudent = mainImageLayoutAddEditStudent;
    this.nameAddEditStudent = nameAddEditStudent;
    this.nameTitleAddEditStudent = nameTitleAddEditStudent;
    this.saveAddNewAddStudent = saveAddNewAddStudent;
    this.studentImageAddEditStudent = studentImageAddEditStudent;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes are not turned into LayoutParams, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentAddEditStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used to add the new root; a
   * null parent is allowed only with false.
   */
  @NonNull
  public static FragmentAddEditStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type, while attachToRoot
    // false makes the call return the layout root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_add_edit_student, parent, false);
    // Attaching is done here by hand instead, after the root already carries its LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    // A child id missing from the inflated layout surfaces from bind as a NullPointerException,
    // not from the inflater.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; rootView must be a
   * ConstraintLayout with all sixteen ids somewhere below it, or the call throws.
   */
  @NonNull
  public static FragmentAddEditStudentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so only one missing id is
      // reported; if both grade_spinner and name were absent, the grade spinner id is named
      // because it is checked first.
      id = R.id.add_image_add_edit_student;
      // ViewBindings.findChildViewById searches below the root and returns null when no view
      // carries the id; the target type is inferred from the assignment, so a view of another
      // class under this id fails with a ClassCastException here.
      ImageButton addImageAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (addImageAddEditStudent == null) {
        break missingId;
      }

      id = R.id.add_student_btn_add_edit_student;
      AppCompatButton addStudentBtnAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (addStudentBtnAddEditStudent == null) {
        break missingId;
      }

      id = R.id.app_bar_add_edit_student;
      AppBarView appBarAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (appBarAddEditStudent == null) {
        break missingId;
      }

      id = R.id.choose_school_edit_text_add_edit_student;
      TextView chooseSchoolEditTextAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (chooseSchoolEditTextAddEditStudent == null) {
        break missingId;
      }

      id = R.id.choose_school_title_add_edit_student;
      TextView chooseSchoolTitleAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (chooseSchoolTitleAddEditStudent == null) {
        break missingId;
      }

      id = R.id.class_spinner_add_edit_student;
      Spinner classSpinnerAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (classSpinnerAddEditStudent == null) {
        break missingId;
      }

      id = R.id.class_title_add_edit_student;
      TextView classTitleAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (classTitleAddEditStudent == null) {
        break missingId;
      }

      id = R.id.grade_spinner_add_edit_student;
      Spinner gradeSpinnerAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (gradeSpinnerAddEditStudent == null) {
        break missingId;
      }

      id = R.id.grade_title_add_edit_student;
      TextView gradeTitleAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleAddEditStudent == null) {
        break missingId;
      }

      id = R.id.id_number_add_edit_student;
      TextInputEditText idNumberAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (idNumberAddEditStudent == null) {
        break missingId;
      }

      id = R.id.id_number_title_add_edit_student;
      TextView idNumberTitleAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitleAddEditStudent == null) {
        break missingId;
      }

      id = R.id.main_image_layout_add_edit_student;
      FrameLayout mainImageLayoutAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLayoutAddEditStudent == null) {
        break missingId;
      }

      id = R.id.name_add_edit_student;
      TextInputEditText nameAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (nameAddEditStudent == null) {
        break missingId;
      }

      id = R.id.name_title_add_edit_student;
      TextView nameTitleAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleAddEditStudent == null) {
        break missingId;
      }

      id = R.id.save_add_new_add_student;
      TextView saveAddNewAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (saveAddNewAddStudent == null) {
        break missingId;
      }

      id = R.id.student_image_add_edit_student;
      ImageView studentImageAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (studentImageAddEditStudent == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAddEditStudentBinding((ConstraintLayout) rootView, addImageAddEditStudent,
          addStudentBtnAddEditStudent, appBarAddEditStudent, chooseSchoolEditTextAddEditStudent,
          chooseSchoolTitleAddEditStudent, classSpinnerAddEditStudent, classTitleAddEditStudent,
          gradeSpinnerAddEditStudent, gradeTitleAddEditStudent, idNumberAddEditStudent,
          idNumberTitleAddEditStudent, mainImageLayoutAddEditStudent, nameAddEditStudent,
          nameTitleAddEditStudent, saveAddNewAddStudent, studentImageAddEditStudent);
    }
    // id still holds the value from the lookup that failed; getResourceName gives it in
    // package:type/entry form, ending in id/name_add_edit_student when the name field is the one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a missing view must catch that
    // type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
