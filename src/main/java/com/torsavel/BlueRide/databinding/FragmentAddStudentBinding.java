/*
 * Inflates the add-student layout and keeps direct references to its sixteen child views so a
 * fragment can reach them without repeated lookups. These include name and ID number inputs, grade
 * and class spinners, an image area and an app bar. Both inflate overloads end in bind, which
 * finds each view by resource id in a fixed order and hands them all to the private constructor.
 * An instance exists only when every listed view was found, so callers can use any public field
 * without a null check.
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

public final class FragmentAddStudentBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so a layout whose outermost element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addImageAddStudent;

  @NonNull
  public final AppCompatButton addStudentBtnAddStudent;

  @NonNull
  public final AppBarView appBarHomeAddStudent;

  @NonNull
  public final TextView chooseSchoolEditTextAddEditStudent;

  @NonNull
  public final TextView chooseSchoolTitleAddStudent;

  @NonNull
  public final Spinner classSpinnerAddStudent;

  @NonNull
  public final TextView classTitleAddStudent;

  @NonNull
  public final Spinner gradeSpinnerAddStudent;

  @NonNull
  public final TextView gradeTitleAddStudent;

  @NonNull
  public final TextInputEditText idNumberAddStudent;

  @NonNull
  public final TextView idNumberTitleAddStudent;

  @NonNull
  public final FrameLayout mainImageLayoutAddStudent;

  @NonNull
  public final TextInputEditText nameAddStudent;

  @NonNull
  public final TextView nameTitleAddStudent;

  @NonNull
  public final TextView saveAddNewAddStudent;

  @NonNull
  public final ImageView studentImageAddStudent;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * the constructor checks nothing itself.
   */
  private FragmentAddStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addImageAddStudent, @NonNull AppCompatButton addStudentBtnAddStudent,
      @NonNull AppBarView appBarHomeAddStudent,
      @NonNull TextView chooseSchoolEditTextAddEditStudent,
      @NonNull TextView chooseSchoolTitleAddStudent, @NonNull Spinner classSpinnerAddStudent,
      @NonNull TextView classTitleAddStudent, @NonNull Spinner gradeSpinnerAddStudent,
      @NonNull TextView gradeTitleAddStudent, @NonNull TextInputEditText idNumberAddStudent,
      @NonNull TextView idNumberTitleAddStudent, @NonNull FrameLayout mainImageLayoutAddStudent,
      @NonNull TextInputEditText nameAddStudent, @NonNull TextView nameTitleAddStudent,
      @NonNull TextView saveAddNewAddStudent, @NonNull ImageView studentImageAddStudent) {
    this.rootView = rootView;
    this.addImageAddStudent = addImageAddStudent;
    this.addStudentBtnAddStudent = addStudentBtnAddStudent;
    this.appBarHomeAddStudent = appBarHomeAddStudent;
    this.chooseSchoolEditTextAddEditStudent = chooseSchoolEditTextAddEditStudent;
    this.chooseSchoolTitleAddStudent = chooseSchoolTitleAddStudent;
    this.classSpinnerAddStudent = classSpinnerAddStudent;
    this.classTitleAddStudent = classTitleAddStudent;
    this.gradeSpinnerAddStudent = gradeSpinnerAddStudent;
    this.gradeTitleAddStudent = gradeTitleAddStudent;
    this.idNumberAddStudent = idNumberAddStudent;
    this.idNumberTitleAddStudent = idNumberTitleAddStudent;
    this.mainImageLayoutAddStudent = mainImageLayoutAddStudent;
    this.nameAddStudent = nameAddStudent;
    this.nameTitleAddStudent = nameTitleAddStudent;
    this.saveAddNewAddStudent = saveAddNewAddStudent;
    this.studentImageAddStudent = studentImageAddStudent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. With no container, the
   * inflater drops the root's XML layout parameters, and the root later gets default parameters
   * from whatever container it is added to.
   */
  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the new root is appended with
   * parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind must receive. When parent is given, it still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStudentBinding bind(@NonNull View rootView) {
    // Set before each search, so when a lookup fails it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below, so only the first missing view in the order listed is reported. For example, if
    // the add-image button and the add-student button are present but the app bar is not, the
    // third check breaks out with id still equal to R.id.app_bar_home_add_student.
    missingId: {
      id = R.id.add_image_add_student;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this id. The result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      ImageButton addImageAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (addImageAddStudent == null) {
        break missingId;
      }

      id = R.id.add_student_btn_add_student;
      AppCompatButton addStudentBtnAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (addStudentBtnAddStudent == null) {
        break missingId;
      }

      id = R.id.app_bar_home_add_student;
      AppBarView appBarHomeAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (appBarHomeAddStudent == null) {
        break missingId;
      }

      id = R.id.choose_school_edit_text_add_edit_student;
      TextView chooseSchoolEditTextAddEditStudent = ViewBindings.findChildViewById(rootView, id);
      if (chooseSchoolEditTextAddEditStudent == null) {
        break missingId;
      }

      id = R.id.choose_school_title_add_Student;
      TextView chooseSchoolTitleAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (chooseSchoolTitleAddStudent == null) {
        break missingId;
      }

      id = R.id.class_spinner_add_student;
      Spinner classSpinnerAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (classSpinnerAddStudent == null) {
        break missingId;
      }

      id = R.id.class_title_add_student;
      TextView classTitleAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (classTitleAddStudent == null) {
        break missingId;
      }

      id = R.id.grade_spinner_add_student;
      Spinner gradeSpinnerAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (gradeSpinnerAddStudent == null) {
        break missingId;
      }

      id = R.id.grade_title_add_student;
      TextView gradeTitleAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleAddStudent == null) {
        break missingId;
      }

      id = R.id.id_number_add_student;
      TextInputEditText idNumberAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (idNumberAddStudent == null) {
        break missingId;
      }

      id = R.id.id_number_title_add_student;
      TextView idNumberTitleAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitleAddStudent == null) {
        break missingId;
      }

      id = R.id.main_image_layout_add_student;
      FrameLayout mainImageLayoutAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLayoutAddStudent == null) {
        break missingId;
      }

      id = R.id.name_add_student;
      TextInputEditText nameAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (nameAddStudent == null) {
        break missingId;
      }

      id = R.id.name_title_add_student;
      TextView nameTitleAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleAddStudent == null) {
        break missingId;
      }

      id = R.id.save_add_new_add_student;
      TextView saveAddNewAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (saveAddNewAddStudent == null) {
        break missingId;
      }

      id = R.id.student_image_add_student;
      ImageView studentImageAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (studentImageAddStudent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, so every argument is non-null.
      return new FragmentAddStudentBinding((ConstraintLayout) rootView, addImageAddStudent,
          addStudentBtnAddStudent, appBarHomeAddStudent, chooseSchoolEditTextAddEditStudent,
          chooseSchoolTitleAddStudent, classSpinnerAddStudent, classTitleAddStudent,
          gradeSpinnerAddStudent, gradeTitleAddStudent, idNumberAddStudent, idNumberTitleAddStudent,
          mainImageLayoutAddStudent, nameAddStudent, nameTitleAddStudent, saveAddNewAddStudent,
          studentImageAddStudent);
    }
    // getResourceName gives the full name in the form package:id/entry, so in the app bar example
    // the message ends in id/app_bar_home_add_student.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partial binding means a layout lacking any of these
    // views breaks at bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
