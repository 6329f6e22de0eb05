/*
 * Wraps an inflated item_helper_profile layout and exposes its ConstraintLayout root and three
 * child views as final fields, so callers get typed references without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind, which resolves each child by id and
 * then calls the private constructor. bind can also be called directly on a view inflated
 * elsewhere. The root must be a ConstraintLayout, and a missing child stops bind with an exception
 * naming that child's resource id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemHelperProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainRootLayoutItemHelperProfile;

  @NonNull
  public final TextView schoolNameItemHelperProfile;

  @NonNull
  public final RelativeLayout schoolNameLayoutItemHelperProfile;

  @NonNull
  public final LinearLayout studentLayoutItemHelperProfileStudents;

  private ItemHelperProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainRootLayoutItemHelperProfile,
      @NonNull TextView schoolNameItemHelperProfile,
      @NonNull RelativeLayout schoolNameLayoutItemHelperProfile,
      @NonNull LinearLayout studentLayoutItemHelperProfileStudents) {
    this.rootView = rootView;
    this.mainRootLayoutItemHelperProfile = mainRootLayoutItemHelperProfile;
    this.schoolNameItemHelperProfile = schoolNameItemHelperProfile;
    this.schoolNameLayoutItemHelperProfile = schoolNameLayoutItemHelperProfile;
    this.studentLayoutItemHelperProfileStudents = studentLayoutItemHelperProfileStudents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelperProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelperProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, which keeps root as the layout's own root rather than the parent that an
    // attaching inflate would return. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_helper_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelperProfileBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently searched for, so after a break it names the first child
    // that was not found, and any later children are not checked.
    missingId: {
      // This cast runs before any child lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout mainRootLayoutItemHelperProfile = (ConstraintLayout) rootView;

      id = R.id.school_name_item_helper_profile;
      TextView schoolNameItemHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameItemHelperProfile == null) {
        break missingId;
      }

      id = R.id.school_name_layout_item_helper_profile;
      RelativeLayout schoolNameLayoutItemHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameLayoutItemHelperProfile == null) {
        break missingId;
      }

      id = R.id.student_layout_item_helper_profile_students;
      LinearLayout studentLayoutItemHelperProfileStudents = ViewBindings.findChildViewById(rootView, id);
      if (studentLayoutItemHelperProfileStudents == null) {
        break missingId;
      }

      return new ItemHelperProfileBinding((ConstraintLayout) rootView,
          mainRootLayoutItemHelperProfile, schoolNameItemHelperProfile,
          schoolNameLayoutItemHelperProfile, studentLayoutItemHelperProfileStudents);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.torsavel.BlueRide:id/school_name_item_helper_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
