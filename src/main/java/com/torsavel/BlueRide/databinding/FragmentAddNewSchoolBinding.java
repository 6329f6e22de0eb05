/*
 * Binds the add-new-school layout, a small screen of a button, app bar, description text, image
 * and school code input with its title, to six typed fields. inflate builds the tree from
 * R.layout.fragment_add_new_school and calls bind, which finds each view by id and builds the
 * object only if all six exist. If any is missing, bind throws a NullPointerException naming the
 * first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Constructed only by bind, so each field is a non-null view under rootView.
 */
public final class FragmentAddNewSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addSchoolBtnAddNewSchool;

  @NonNull
  public final AppBarView appBarAddNewSchool;

  /**
   * Uses the id desc_text_no_school, which the add-school binding also looks up; the search is
   * limited to this root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView descTextNoSchool;

  @NonNull
  public final ImageView mainSchoolImgAddNewSchool;

  @NonNull
  public final TextInputEditText schoolCodeAddNewSchool;

  @NonNull
  public final TextView schoolCodeTitleAddNewSchool;

  /**
   * Private; stores the six checked views and the root without changing them.
   */
  private FragmentAddNewSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addSchoolBtnAddNewSchool, @NonNull AppBarView appBarAddNewSchool,
      @NonNull TextView descTextNoSchool, @NonNull ImageView mainSchoolImgAddNewSchool,
      @NonNull TextInputEditText schoolCodeAddNewSchool,
      @NonNull TextView schoolCodeTitleAddNewSchool) {
    this.rootView = rootView;
    this.addSchoolBtnAddNewSchool = addSchoolBtnAddNewSchool;
    this.appBarAddNewSchool = appBarAddNewSchool;
    this.descTextNoSchool = descTextNoSchool;
    this.mainSchoolImgAddNewSchool = mainSchoolImgAddNewSchool;
    this.schoolCodeAddNewSchool = schoolCodeAddNewSchool;
    this.schoolCodeTitleAddNewSchool = schoolCodeTitleAddNewSchool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; parent must be
    // non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_add_new_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; each id is searched among its descendants in the order
   * below.
   */
  @NonNull
  public static FragmentAddNewSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // The first failed lookup leaves the block with id still set, so a layout missing both the
      // button and the school code reports the button.
      id = R.id.add_school_btn_add_new_school;
      AppCompatButton addSchoolBtnAddNewSchool = ViewBindings.findChildViewById(rootView, id);
      if (addSchoolBtnAddNewSchool == null) {
        break missingId;
      }

      id = R.id.app_bar_add_new_school;
      AppBarView appBarAddNewSchool = ViewBindings.findChildViewById(rootView, id);
      if (appBarAddNewSchool == null) {
        break missingId;
      }

      id = R.id.desc_text_no_school;
      TextView descTextNoSchool = ViewBindings.findChildViewById(rootView, id);
      if (descTextNoSchool == null) {
        break missingId;
      }

      id = R.id.main_school_img_add_new_school;
      ImageView mainSchoolImgAddNewSchool = ViewBindings.findChildViewById(rootView, id);
      if (mainSchoolImgAddNewSchool == null) {
        break missingId;
      }

      id = R.id.school_code_add_new_school;
      TextInputEditText schoolCodeAddNewSchool = ViewBindings.findChildViewById(rootView, id);
      if (schoolCodeAddNewSchool == null) {
        break missingId;
      }

      id = R.id.school_code_title_add_new_school;
      TextView schoolCodeTitleAddNewSchool = ViewBindings.findChildViewById(rootView, id);
      if (schoolCodeTitleAddNewSchool == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentAddNewSchoolBinding((ConstraintLayout) rootView, addSchoolBtnAddNewSchool,
          appBarAddNewSchool, descTextNoSchool, mainSchoolImgAddNewSchool, schoolCodeAddNewSchool,
          schoolCodeTitleAddNewSchool);
    }
    // Builds the error text from the failed id's resource name, ending in
    // id/school_code_add_new_school when that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
