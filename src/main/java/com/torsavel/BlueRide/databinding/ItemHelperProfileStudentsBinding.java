/*
 * Binds one item_helper_profile_students row: three Chips, a ChipGroup, an image, a name text and
 * a divider, next to the ConstraintLayout root. The inflate overloads build the tree and hand it
 * to bind, which searches for each child by id in alphabetical order of the field names. The root
 * is cast only after every child is found. An absent child stops bind with a NullPointerException
 * carrying that child's resource name. A root that is not a ConstraintLayout fails at the cast
 * instead.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torsavel.BlueRide.R;

public final class ItemHelperProfileStudentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip alwaysChip;

  /**
   * Typed as a plain View, so widget-specific calls on the divider need a cast.
   */
  @NonNull
  public final View horizontalDividerItemHelperProfile;

  @NonNull
  public final ChipGroup itemHelperProfileCg;

  @NonNull
  public final Chip neverChip;

  @NonNull
  public final ImageView studentImageItemHelperProfile;

  @NonNull
  public final TextView studentNameItemHelperProfile;

  @NonNull
  public final Chip todayChip;

  private ItemHelperProfileStudentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip alwaysChip, @NonNull View horizontalDividerItemHelperProfile,
      @NonNull ChipGroup itemHelperProfileCg, @NonNull Chip neverChip,
      @NonNull ImageView studentImageItemHelperProfile,
      @NonNull TextView studentNameItemHelperProfile, @NonNull Chip todayChip) {
    this.rootView = rootView;
    this.alwaysChip = alwaysChip;
    this.horizontalDividerItemHelperProfile = horizontalDividerItemHelperProfile;
    this.itemHelperProfileCg = itemHelperProfileCg;
    this.neverChip = neverChip;
    this.studentImageItemHelperProfile = studentImageItemHelperProfile;
    this.studentNameItemHelperProfile = studentNameItemHelperProfile;
    this.todayChip = todayChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelperProfileStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelperProfileStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because an attaching inflate returns the parent and not the
    // row's root. Attaching is done manually below.
    View root = inflater.inflate(R.layout.item_helper_profile_students, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelperProfileStudentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. If a search returns null, the break leaves id
    // naming exactly that child. For example, a layout lacking never_chip stops after always_chip,
    // the divider and the ChipGroup have been found, and student image, student name and
    // today_chip are never searched.
    missingId: {
      id = R.id.always_chip;
      Chip alwaysChip = ViewBindings.findChildViewById(rootView, id);
      if (alwaysChip == null) {
        break missingId;
      }

      id = R.id.horizontal_divider_item_helper_profile;
      View horizontalDividerItemHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDividerItemHelperProfile == null) {
        break missingId;
      }

      id = R.id.item_helper_profile_cg;
      ChipGroup itemHelperProfileCg = ViewBindings.findChildViewById(rootView, id);
      if (itemHelperProfileCg == null) {
        break missingId;
      }

      id = R.id.never_chip;
      Chip neverChip = ViewBindings.findChildViewById(rootView, id);
      if (neverChip == null) {
        break missingId;
      }

      id = R.id.student_image_item_helper_profile;
      ImageView studentImageItemHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (studentImageItemHelperProfile == null) {
        break missingId;
      }

      id = R.id.student_name_item_helper_profile;
      TextView studentNameItemHelperProfile = ViewBindings.findChildViewById(rootView, id);
      if (studentNameItemHelperProfile == null) {
        break missingId;
      }

      id = R.id.today_chip;
      Chip todayChip = ViewBindings.findChildViewById(rootView, id);
      if (todayChip == null) {
        break missingId;
      }

      // The root cast is deferred to this point, so it can throw only once all seven children are
      // present.
      return new ItemHelperProfileStudentsBinding((ConstraintLayout) rootView, alwaysChip,
          horizontalDividerItemHelperProfile, itemHelperProfileCg, neverChip,
          studentImageItemHelperProfile, studentNameItemHelperProfile, todayChip);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
