/*
 * Binds the fragment_verify_student layout's root and five child views to typed final fields. An
 * inflate overload inflates the layout and passes its root to bind, which finds each child by id.
 * If a child is missing, bind throws a NullPointerException naming that id; otherwise it builds
 * the binding, so every field of an instance is non-null.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentVerifyStudentBinding implements ViewBinding {
  /**
   * The layout root after bind casts it to ConstraintLayout; returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id appBar_verify_student; its type is the project's AppBarView, so
   * the layout must declare that class for this field to be set.
   */
  @NonNull
  public final AppBarView appBarVerifyStudent;

  @NonNull
  public final TextInputEditText studentIdNumberHomeVerifyStudent;

  @NonNull
  public final TextView studentIdNumberTitleVerifyStudentFragment;

  @NonNull
  public final AppCompatButton verifyStudentBtnVerifyStudentFragment;

  @NonNull
  public final TextView verifyTitle;

  /**
   * Private, so bind is the only way to create an instance and the null checks in bind always run
   * first.
   */
  private FragmentVerifyStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarVerifyStudent,
      @NonNull TextInputEditText studentIdNumberHomeVerifyStudent,
      @NonNull TextView studentIdNumberTitleVerifyStudentFragment,
      @NonNull AppCompatButton verifyStudentBtnVerifyStudentFragment,
      @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.appBarVerifyStudent = appBarVerifyStudent;
    this.studentIdNumberHomeVerifyStudent = studentIdNumberHomeVerifyStudent;
    this.studentIdNumberTitleVerifyStudentFragment = studentIdNumberTitleVerifyStudentFragment;
    this.verifyStudentBtnVerifyStudentFragment = verifyStudentBtnVerifyStudentFragment;
    this.verifyTitle = verifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentVerifyStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done below so that root
    // stays the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_verify_student, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a null result can break out with id naming the view
    // that was not found, as in student_id_number_home_verify_student missing giving a message
    // ending in id/student_id_number_home_verify_student.
    missingId: {
      id = R.id.appBar_verify_student;
      AppBarView appBarVerifyStudent = ViewBindings.findChildViewById(rootView, id);
      if (appBarVerifyStudent == null) {
        break missingId;
      }

      id = R.id.student_id_number_home_verify_student;
      TextInputEditText studentIdNumberHomeVerifyStudent = ViewBindings.findChildViewById(rootView, id);
      if (studentIdNumberHomeVerifyStudent == null) {
        break missingId;
      }

      id = R.id.student_id_number_title_verify_student_fragment;
      TextView studentIdNumberTitleVerifyStudentFragment = ViewBindings.findChildViewById(rootView, id);
      if (studentIdNumberTitleVerifyStudentFragment == null) {
        break missingId;
      }

      id = R.id.verify_student_btn_verify_student_fragment;
      AppCompatButton verifyStudentBtnVerifyStudentFragment = ViewBindings.findChildViewById(rootView, id);
      if (verifyStudentBtnVerifyStudentFragment == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws a ClassCastException.
      return new FragmentVerifyStudentBinding((ConstraintLayout) rootView, appBarVerifyStudent,
          studentIdNumberHomeVerifyStudent, studentIdNumberTitleVerifyStudentFragment,
          verifyStudentBtnVerifyStudentFragment, verifyTitle);
    }
    // Turns the integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
