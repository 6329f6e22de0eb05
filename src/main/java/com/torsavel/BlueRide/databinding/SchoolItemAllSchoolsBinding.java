/*
 * Wraps an inflated school_item_all_schools layout and keeps direct references to its required
 * child views. inflate creates the view tree and passes its root to bind. bind finds each child by
 * id and builds the holder only when all are present, so every field of a built instance is
 * non-null and lies in the same tree that getRoot returns.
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

public final class SchoolItemAllSchoolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gradeNameAllSchools;

  @NonNull
  public final View horizontalDivider;

  /**
   * Same object as rootView: bind gets it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootAllSchools;

  @NonNull
  public final ImageView schoolImgAllSchools;

  @NonNull
  public final TextView schoolNameAllSchools;

  private SchoolItemAllSchoolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gradeNameAllSchools, @NonNull View horizontalDivider,
      @NonNull ConstraintLayout rootAllSchools, @NonNull ImageView schoolImgAllSchools,
      @NonNull TextView schoolNameAllSchools) {
    this.rootView = rootView;
    this.gradeNameAllSchools = gradeNameAllSchools;
    this.horizontalDivider = horizontalDivider;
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
  public static SchoolItemAllSchoolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolItemAllSchoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters;
    // attachToParent true then adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.school_item_all_schools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolItemAllSchoolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.grade_name_all_schools;
      TextView gradeNameAllSchools = ViewBindings.findChildViewById(rootView, id);
      if (gradeNameAllSchools == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout rootAllSchools = (ConstraintLayout) rootView;

      id = R.id.school_img_all_schools;
      ImageView schoolImgAllSchools = ViewBindings.findChildViewById(rootView, id);
      if (schoolImgAllSchools == null) {
        break missingId;
      }

      id = R.id.school_name_all_schools;
      TextView schoolNameAllSchools = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameAllSchools == null) {
        break missingId;
      }

      return new SchoolItemAllSchoolsBinding((ConstraintLayout) rootView, gradeNameAllSchools,
          horizontalDivider, rootAllSchools, schoolImgAllSchools, schoolNameAllSchools);
    }
    // Reached only by a break, with id left at the first lookup that came back null: if the school
    // image is missing, the message names school_img_all_schools even though the later view was
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
