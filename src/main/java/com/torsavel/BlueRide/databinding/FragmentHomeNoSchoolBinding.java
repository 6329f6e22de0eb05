/*
 * Binds the views of the fragment_home_no_school layout to typed final fields, so callers need no
 * repeated lookups. Either inflate method builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and returns a fully filled instance, or
 * throws naming the first id it could not find. The root must be a ConstraintLayout, and getRoot
 * hands back that same object.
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

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentHomeNoSchoolBinding implements ViewBinding {

  public final AppCompatButton addSchoolBtnParentHome;

  public final AppBarView appBarNoSchool;

  /**
   * Holds the same object as the private root, since bind fills it by casting rootView rather than
   * by a child lookup.
   */
  public final ConstraintLayout homeNoSchoolLayout;

  public final ImageView mainSchoolImgParentHome;

  public final TextView noSchoolTitleParentHome;

  private final ConstraintLayout rootView;

  private FragmentHomeNoSchoolBinding(
      final ConstraintLayout rootView,
      final AppCompatButton addSchoolBtnParentHome,
      final AppBarView appBarNoSchool,
      final ConstraintLayout homeNoSchoolLayout,
      final ImageView mainSchoolImgParentHome,
      final TextView noSchoolTitleParentHome
  ) {
    this.rootView = rootView;
    this.addSchoolBtnParentHome = addSchoolBtnParentHome;
    this.appBarNoSchool = appBarNoSchool;
    this.homeNoSchoolLayout = homeNoSchoolLayout;
    this.mainSchoolImgParentHome = mainSchoolImgParentHome;
    this.noSchoolTitleParentHome = noSchoolTitleParentHome;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull FragmentHomeNoSchoolBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentHomeNoSchoolBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params here and bind
    // always receives the layout's own root rather than the parent. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_home_no_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentHomeNoSchoolBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_school_btn_parent_home;
      // The result is cast to the declared type at this assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-view error.
      final AppCompatButton addSchoolBtnParentHome = ViewBindings.findChildViewById(rootView, id);
      if (addSchoolBtnParentHome == null) {
        break missingId;
      }

      id = R.id.app_bar_no_school;
      final AppBarView appBarNoSchool = ViewBindings.findChildViewById(rootView, id);
      if (appBarNoSchool == null) {
        break missingId;
      }

      // This needs no lookup or null check because it is the root itself; a root of another class
      // throws ClassCastException here, after the first two lookups pass.
      final ConstraintLayout homeNoSchoolLayout = (ConstraintLayout) rootView;

      id = R.id.main_school_img_parent_home;
      final ImageView mainSchoolImgParentHome = ViewBindings.findChildViewById(rootView, id);
      if (mainSchoolImgParentHome == null) {
        break missingId;
      }

      id = R.id.no_school_title_parent_home;
      final TextView noSchoolTitleParentHome = ViewBindings.findChildViewById(rootView, id);
      if (noSchoolTitleParentHome == null) {
        break missingId;
      }

      return new FragmentHomeNoSchoolBinding((ConstraintLayout) rootView, addSchoolBtnParentHome,
          appBarNoSchool, homeNoSchoolLayout, mainSchoolImgParentHome, noSchoolTitleParentHome);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, if app_bar_no_school is absent, the button lookup succeeds, the second lookup
    // breaks out with id still set to it, and the message ends with its resource name in
    // package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
