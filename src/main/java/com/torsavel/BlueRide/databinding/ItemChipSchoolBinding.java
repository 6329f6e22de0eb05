/*
 * Binds a school chip item: a school image and a school name on a ConstraintLayout root, which is
 * also exposed as rootAllSchools. inflate builds the item and passes its root to bind. bind takes
 * the root directly, then finds the two children by id, and throws naming the first one missing.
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

public final class ItemChipSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootAllSchools;

  @NonNull
  public final ImageView schoolImgAllSchools;

  @NonNull
  public final TextView schoolNameAllSchools;

  private ItemChipSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAllSchools, @NonNull ImageView schoolImgAllSchools,
      @NonNull TextView schoolNameAllSchools) {
    this.rootView = rootView;
    this.rootAllSchools = rootAllSchools;
    this.schoolImgAllSchools = schoolImgAllSchools;
    this.schoolNameAllSchools = schoolNameAllSchools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root itself. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_chip_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipSchoolBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // This runs before id is set, but there is no break at this point, and each break follows an
      // assignment to id. A root of another type throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout rootAllSchools = (ConstraintLayout) rootView;

      id = R.id.school_img_all_schools;
      ImageView schoolImgAllSchools = ViewBindings.findChildViewById(rootView, id);
      if (schoolImgAllSchools == null) {
        break missingId;
      }

      // Reached only when school_img_all_schools was found, so a missing name is reported only
      // when the image is present.
      id = R.id.school_name_all_schools;
      TextView schoolNameAllSchools = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameAllSchools == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as rootAllSchools.
      return new ItemChipSchoolBinding((ConstraintLayout) rootView, rootAllSchools,
          schoolImgAllSchools, schoolNameAllSchools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
