/*
 * Binds the not_ready_student_item_matching_fragment layout. The inflate methods build its view
 * tree and pass the root to bind. bind looks up ten child views by id and hands them, with the
 * root, to the private constructor. The instance only holds these references: text views for
 * class, grade, picked-up-by and student name, the student image and two dividers. A missing id
 * stops construction with a NullPointerException naming that id, so no field is null once an
 * instance exists.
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

/**
 * The constructor is private, so instances come only from bind, either called directly or reached
 * through inflate.
 */
public final class NotReadyStudentItemMatchingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notReadyClassNameMatchingFragment;

  @NonNull
  public final TextView notReadyClassTitleMatchingFragment;

  /**
   * Typed as plain View because bind asks for no narrower type for this id, so only View methods
   * are available on it.
   */
  @NonNull
  public final View notReadyDevider;

  @NonNull
  public final TextView notReadyGradeNameMatchingFragment;

  @NonNull
  public final TextView notReadyGradeTitleMatchingFragment;

  @NonNull
  public final View notReadyHorizontalDividerMatching;

  @NonNull
  public final TextView notReadyPickedUpByMatchingF;

  @NonNull
  public final ImageView notReadyStudentImageMatchingFragment;

  @NonNull
  public final TextView notReadyStudentNameMatchingFragment;

  @NonNull
  public final TextView titlePickedBy;

  /**
   * Stores the references as given; bind has already checked each lookup against null before
   * calling this.
   */
  private NotReadyStudentItemMatchingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notReadyClassNameMatchingFragment,
      @NonNull TextView notReadyClassTitleMatchingFragment, @NonNull View notReadyDevider,
      @NonNull TextView notReadyGradeNameMatchingFragment,
      @NonNull TextView notReadyGradeTitleMatchingFragment,
      @NonNull View notReadyHorizontalDividerMatching,
      @NonNull TextView notReadyPickedUpByMatchingF,
      @NonNull ImageView notReadyStudentImageMatchingFragment,
      @NonNull TextView notReadyStudentNameMatchingFragment, @NonNull TextView titlePickedBy) {
    this.rootView = rootView;
    this.notReadyClassNameMatchingFragment = notReadyClassNameMatchingFragment;
    this.notReadyClassTitleMatchingFragment = notReadyClassTitleMatchingFragment;
    this.notReadyDevider = notReadyDevider;
    this.notReadyGradeNameMatchingFragment = notReadyGradeNameMatchingFragment;
    this.notReadyGradeTitleMatchingFragment = notReadyGradeTitleMatchingFragment;
    this.notReadyHorizontalDividerMatching = notReadyHorizontalDividerMatching;
    this.notReadyPickedUpByMatchingF = notReadyPickedUpByMatchingF;
    this.notReadyStudentImageMatchingFragment = notReadyStudentImageMatchingFragment;
    this.notReadyStudentNameMatchingFragment = notReadyStudentNameMatchingFragment;
    this.titlePickedBy = titlePickedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotReadyStudentItemMatchingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so the root's
    // layout_ attributes are not applied and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotReadyStudentItemMatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater creates layout parameters suited to it. The false
    // flag keeps the inflater from attaching, and attaching is done below instead. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.not_ready_student_item_matching_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent when bind runs, so if bind throws, the incomplete
    // view stays attached.
    return bind(root);
  }

  @NonNull
  public static NotReadyStudentItemMatchingFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds the missing view's id. Checks run in a fixed order, and only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.not_ready_class_name_matching_fragment;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when no view has the id.
      TextView notReadyClassNameMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (notReadyClassNameMatchingFragment == null) {
        break missingId;
      }

      id = R.id.not_ready_class_title_matching_fragment;
      TextView notReadyClassTitleMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (notReadyClassTitleMatchingFragment == null) {
        break missingId;
      }

      id = R.id.not_ready_devider;
      View notReadyDevider = ViewBindings.findChildViewById(rootView, id);
      if (notReadyDevider == null) {
        break missingId;
      }

      id = R.id.not_ready_grade_name_matching_fragment;
      TextView notReadyGradeNameMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (notReadyGradeNameMatchingFragment == null) {
        break missingId;
      }

      id = R.id.not_ready_grade_title_matching_fragment;
      TextView notReadyGradeTitleMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (notReadyGradeTitleMatchingFragment == null) {
        break missingId;
      }

      id = R.id.not_ready_horizontal_divider_matching;
      View notReadyHorizontalDividerMatching = ViewBindings.findChildViewById(rootView, id);
      if (notReadyHorizontalDividerMatching == null) {
        break missingId;
      }

      id = R.id.not_ready_picked_up_by_matching_f;
      TextView notReadyPickedUpByMatchingF = ViewBindings.findChildViewById(rootView, id);
      if (notReadyPickedUpByMatchingF == null) {
        break missingId;
      }

      id = R.id.not_ready_student_image_matching_fragment;
      ImageView notReadyStudentImageMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (notReadyStudentImageMatchingFragment == null) {
        break missingId;
      }

      id = R.id.not_ready_student_name_matching_fragment;
      TextView notReadyStudentNameMatchingFragment = ViewBindings.findChildViewById(rootView, id);
      if (notReadyStudentNameMatchingFragment == null) {
        break missingId;
      }

      id = R.id.title_picked_by;
      TextView titlePickedBy = ViewBindings.findChildViewById(rootView, id);
      if (titlePickedBy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout;
      // nothing before this point checks the root's type.
      return new NotReadyStudentItemMatchingFragmentBinding((ConstraintLayout) rootView,
          notReadyClassNameMatchingFragment, notReadyClassTitleMatchingFragment,
          notReadyDevider, notReadyGradeNameMatchingFragment,
          notReadyGradeTitleMatchingFragment, notReadyHorizontalDividerMatching,
          notReadyPickedUpByMatchingF, notReadyStudentImageMatchingFragment,
          notReadyStudentNameMatchingFragment, titlePickedBy);
    }
    // Example: if the first two lookups succeed and not_ready_devider returns null, id holds
    // R.id.not_ready_devider here. getResourceName gives a name of the form
    // package:id/not_ready_devider, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
