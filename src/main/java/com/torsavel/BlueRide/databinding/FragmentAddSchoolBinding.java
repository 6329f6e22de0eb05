/*
 * Binds the add-school layout to six typed fields: an add button, an app bar, description text, an
 * image, a school code input and its title. inflate builds the tree from
 * R.layout.fragment_add_school and passes it to bind, which looks up each id under the root and
 * builds the object only when every view is present. A missing view stops the lookups and ends in
 * a NullPointerException naming that view's id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Only bind creates instances, so no field here is ever null.
 */
public final class FragmentAddSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addSchoolBtnAddSchool;

  /**
   * Its id is app_bar_home_add_school, so a layout must use that exact id for bind to succeed.
   */
  @NonNull
  public final AppBarView appBarHomeAddSchool;

  @NonNull
  public final TextView descTextNoSchool;

  @NonNull
  public final ImageView mainSchoolImgAddSchool;

  /**
   * Typed AppCompatEditText, while the add-new-school binding uses TextInputEditText for its
   * school code; code shared between the two screens cannot assume one type.
   */
  @NonNull
  public final AppCompatEditText schoolCodeAddSchool;

  @NonNull
  public final TextView schoolCodeTitleAddSchool;

  /**
   * Private; called from bind after all six lookups succeed and stores the references unchanged.
   */
  private FragmentAddSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addSchoolBtnAddSchool, @NonNull AppBarView appBarHomeAddSchool,
      @NonNull TextView descTextNoSchool, @NonNull ImageView mainSchoolImgAddSchool,
      @NonNull AppCompatEditText schoolCodeAddSchool,
      @NonNull TextView schoolCodeTitleAddSchool) {
    this.rootView = rootView;
    this.addSchoolBtnAddSchool = addSchoolBtnAddSchool;
    this.appBarHomeAddSchool = appBarHomeAddSchool;
    this.descTextNoSchool = descTextNoSchool;
    this.mainSchoolImgAddSchool = mainSchoolImgAddSchool;
    this.schoolCodeAddSchool = schoolCodeAddSchool;
    this.schoolCodeTitleAddSchool = schoolCodeTitleAddSchool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_add_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all six ids below it; otherwise the cast or the
   * missing-view check throws.
   */
  @NonNull
  public static FragmentAddSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order and the first missing one ends the block, so only that one
      // is reported.
      id = R.id.add_school_btn_add_school;
      AppCompatButton addSchoolBtnAddSchool = ViewBindings.findChildViewById(rootView, id);
      if (addSchoolBtnAddSchool == null) {
        break missingId;
      }

      id = R.id.app_bar_home_add_school;
      AppBarView appBarHomeAddSchool = ViewBindings.findChildViewById(rootView, id);
      if (appBarHomeAddSchool == null) {
        break missingId;
      }

      id = R.id.desc_text_no_school;
      TextView descTextNoSchool = ViewBindings.findChildViewById(rootView, id);
      if (descTextNoSchool == null) {
        break missingId;
      }

      id = R.id.main_school_img_add_school;
      ImageView mainSchoolImgAddSchool = ViewBindings.findChildViewById(rootView, id);
      if (mainSchoolImgAddSchool == null) {
        break missingId;
      }

      id = R.id.school_code_add_school;
      AppCompatEditText schoolCodeAddSchool = ViewBindings.findChildViewById(rootView, id);
      if (schoolCodeAddSchool == null) {
        break missingId;
      }

      id = R.id.school_code_title_add_school;
      TextView schoolCodeTitleAddSchool = ViewBindings.findChildViewById(rootView, id);
      if (schoolCodeTitleAddSchool == null) {
        break missingId;
      }

      // Runs only after every lookup found its view; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAddSchoolBinding((ConstraintLayout) rootView, addSchoolBtnAddSchool,
          appBarHomeAddSchool, descTextNoSchool, mainSchoolImgAddSchool, schoolCodeAddSchool,
          schoolCodeTitleAddSchool);
    }
    // Turns the failed id into its resource name, ending for example in id/school_code_add_school,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
