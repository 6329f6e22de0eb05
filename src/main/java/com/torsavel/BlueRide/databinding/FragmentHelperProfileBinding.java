/*
 * Binds the helper profile layout. inflate builds R.layout.fragment_helper_profile and passes its
 * root to bind, which finds the app bar, the helper image, the helper name text, the
 * noStudentForHelper text and a RecyclerView by id, then stores them as final fields. A missing id
 * stops bind with an exception, so any returned binding has all five views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Holds a ConstraintLayout root and five child views. Both the RecyclerView and the
 * noStudentForHelper text are always bound, and this class sets the visibility of neither.
 */
public final class FragmentHelperProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarHelperProfile;

  @NonNull
  public final ImageView helperImageHelperProfile;

  @NonNull
  public final TextView helperNameHelperProfile;

  @NonNull
  public final TextView noStudentForHelper;

  @NonNull
  public final RecyclerView studentRecyclerHelperProfile;

  private FragmentHelperProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarHelperProfile, @NonNull ImageView helperImageHelperProfile,
      @NonNull TextView helperNameHelperProfile, @NonNull TextView noStudentForHelper,
      @NonNull RecyclerView studentRecyclerHelperProfile) {
    this.rootView = rootView;
    this.appBarHelperProfile = appBarHelperProfile;
    this.helperImageHelperProfile = helperImageHelperProfile;
    this.helperNameHelperProfile = helperNameHelperProfile;
    this.noStudentForHelper = noStudentForHelper;
    this.studentRecyclerHelperProfile = studentRecyclerHelperProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately so that
    // the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_helper_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run top to bottom and stop at the first null, leaving id set to that view's resource
    // id.
    missingId: {
      id = R.id.app_bar_helper_profile;
      AppBarView appBarHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (appBarHelperProfile == null) {
        break missingId;
      }

      id = R.id.helper_image_helper_profile;
      ImageView helperImageHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (helperImageHelperProfile == null) {
        break missingId;
      }

      id = R.id.helper_name_helper_profile;
      TextView helperNameHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (helperNameHelperProfile == null) {
        break missingId;
      }

      id = R.id.no_student_for_helper;
      TextView noStudentForHelper = ViewBindings.findChildViewById(rootView, id);
      if (noStudentForHelper == null) {
        break missingId;
      }

      id = R.id.student_recycler_helper_profile;
      // The RecyclerView is found like any other view, and this class sets no adapter or layout
      // manager on it.
      RecyclerView studentRecyclerHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (studentRecyclerHelperProfile == null) {
        break missingId;
      }

      return new FragmentHelperProfileBinding((ConstraintLayout) rootView, appBarHelperProfile,
          helperImageHelperProfile, helperNameHelperProfile, noStudentForHelper,
          studentRecyclerHelperProfile);
    }
    // getResourceName turns the int id into a package:id/name string. For example, a missing list
    // gives a message ending in id/student_recycler_helper_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
