/*
 * Binds the eleven views of the student_item_matching_fragment layout: a check icon, class and
 * grade title and name texts, two dividers, a picked-up-by text, an image inside a FrameLayout,
 * and a student name. Both inflate overloads inflate the layout under a root ConstraintLayout and
 * hand it to bind. bind then finds every child by id in a fixed order and returns a binding only
 * when all eleven are present. A missing view stops the lookups and throws with that view's
 * resource name. getRoot exposes the root for adding the item to a container.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class StudentItemMatchingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIconMatching;

  @NonNull
  public final TextView classNameMatchingFragment;

  @NonNull
  public final TextView classTitleMatchingFragment;

  @NonNull
  public final View devider;

  @NonNull
  public final TextView gradeNameMatchingFragment;

  @NonNull
  public final TextView gradeTitleMatchingFragment;

  @NonNull
  public final View horizontalDividerMatching;

  @NonNull
  public final TextView pickedUpByMatchingF;

  @NonNull
  public final ImageView srcStudentImageMatchingFragment;

  @NonNull
  public final FrameLayout studentImageMatchingFragment;

  @NonNull
  public final TextView studentNameMatchingFragment;

  /**
   * Private, so each instance is built by bind with views that were all found under the same root.
   */
  private StudentItemMatchingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIconMatching, @NonNull TextView classNameMatchingFragment,
      @NonNull TextView classTitleMatchingFragment, @NonNull View devider,
      @NonNull TextView gradeNameMatchingFragment, @NonNull TextView gradeTitleMatchingFragment,
      @NonNull View horizontalDividerMatching, @NonNull TextView pickedUpByMatchingF,
      @NonNull ImageView srcStudentImageMatchingFragment,
      @NonNull FrameLayout studentImageMatchingFragment,
      @NonNull TextView studentNameMatchingFragment) {
    this.rootView = rootView;
    this.checkIconMatching = checkIconMatching;
    this.classNameMatchingFragment = classNameMatchingFragment;
    this.classTitleMatchingFragment = classTitleMatchingFragment;
    this.devider = devider;
    this.gradeNameMatchingFragment = gradeNameMatchingFragment;
    this.gradeTitleMatchingFragment = gradeTitleMatchingFragment;
    this.horizontalDividerMatching = horizontalDividerMatching;
    this.pickedUpByMatchingF = pickedUpByMatchingF;
    this.srcStudentImageMatchingFragment = srcStudentImageMatchingFragment;
    this.studentImageMatchingFragment = studentImageMatchingFragment;
    this.studentNameMatchingFragment = studentNameMatchingFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes have no parent to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it, and false defers attaching
    // to the step below.
    View root = inflater.inflate(R.layout.student_item_matching_fragment, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must come from this layout and be a ConstraintLayout, since it is cast before
   * construction.
   */
  @NonNull
  public static StudentItemMatchingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent. For
    // example, with the first seven views present and picked_up_by_matching_f absent, id is
    // R.id.picked_up_by_matching_f and the last three lookups are skipped.
    missingId: {
      id = R.id.check_icon_matching;
      ImageView checkIconMatching = ViewBindings.findChildViewById(rootView, id);
      if (checkIconMatching == null) {
        break missingId;
      }

      id = R.id.class_name_matching_fragment;
      TextView classNameMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (classNameMatchingFragment == null) {
        break missingId;
      }

      id = R.id.class_title_matching_fragment;
      TextView classTitleMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (classTitleMatchingFragment == null) {
        break missingId;
      }

      id = R.id.devider;
      // Typed as plain View, so this lookup accepts a view of any class with this id.
      View devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.grade_name_matching_fragment;
      TextView gradeNameMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameMatchingFragment == null) {
        break missingId;
      }

      id = R.id.grade_title_matching_fragment;
      TextView gradeTitleMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitleMatchingFragment == null) {
        break missingId;
      }

      id = R.id.horizontal_divider_matching;
      View horizontalDividerMatching = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividerMatching == null) {
        break missingId;
      }

      id = R.id.picked_up_by_matching_f;
      TextView pickedUpByMatchingF = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpByMatchingF == null) {
        break missingId;
      }

      id = R.id.src_student_image_matching_fragment;
      // The image and the container below have distinct ids and types: an ImageView here and a
      // FrameLayout next; a view of the wrong class under either id fails with a
      // ClassCastException.
      ImageView srcStudentImageMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (srcStudentImageMatchingFragment == null) {
        break missingId;
      }

      id = R.id.student_image_matching_fragment;
      FrameLayout studentImageMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (studentImageMatchingFragment == null) {
        break missingId;
      }

      id = R.id.student_name_matching_fragment;
      TextView studentNameMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (studentNameMatchingFragment == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded.
      return new StudentItemMatchingFragmentBinding((ConstraintLayout) rootView, checkIconMatching,
          classNameMatchingFragment, classTitleMatchingFragment, devider, gradeNameMatchingFragment,
          gradeTitleMatchingFragment, horizontalDividerMatching, pickedUpByMatchingF,
          srcStudentImageMatchingFragment, studentImageMatchingFragment, studentNameMatchingFragment);
    }
    // The resource name replaces the raw number in the message, so a missing view is easier to
    // spot in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
