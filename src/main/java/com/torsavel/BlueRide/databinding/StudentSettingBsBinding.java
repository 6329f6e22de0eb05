/*
 * Binds the student_setting_bs layout to typed references for two linear layouts, two nested
 * constraint layouts, a divider view, an image view and a text view. The root ConstraintLayout is
 * held twice, as rootView and as rootLayoutSettingBottomSheet. inflate builds the tree and passes
 * it to bind, and bind can also take a tree inflated elsewhere. bind resolves the child ids in a
 * fixed order and either returns an instance with every field filled or throws, so callers never
 * see a partly filled instance.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class StudentSettingBsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout absentLayout;

  @NonNull
  public final ConstraintLayout cardHeader;

  @NonNull
  public final View horizontalDivider;

  /**
   * Same object as rootView; it comes from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayoutSettingBottomSheet;

  @NonNull
  public final ConstraintLayout settingsConstrainLayout;

  @NonNull
  public final LinearLayout showTripsLayout;

  @NonNull
  public final ImageView studentImg;

  @NonNull
  public final TextView studentNameBsSetting;

  private StudentSettingBsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout absentLayout, @NonNull ConstraintLayout cardHeader,
      @NonNull View horizontalDivider,
      @NonNull ConstraintLayout rootLayoutSettingBottomSheet,
      @NonNull ConstraintLayout settingsConstrainLayout, @NonNull LinearLayout showTripsLayout,
      @NonNull ImageView studentImg, @NonNull TextView studentNameBsSetting) {
    this.rootView = rootView;
    this.absentLayout = absentLayout;
    this.cardHeader = cardHeader;
    this.horizontalDivider = horizontalDivider;
    this.rootLayoutSettingBottomSheet = rootLayoutSettingBottomSheet;
    this.settingsConstrainLayout = settingsConstrainLayout;
    this.showTripsLayout = showTripsLayout;
    this.studentImg = studentImg;
    this.studentNameBsSetting = studentNameBsSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSettingBsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentSettingBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. Attaching happens through addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.student_setting_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentSettingBsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.absent_layout;
      LinearLayout absentLayout = ViewBindings.findChildViewById(rootView, id);
      if (absentLayout == null) {
        break missingId;
      }

      id = R.id.card_header;
      ConstraintLayout cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // horizontal_divider is also used by student_item_teacher_home. The lookup searches only
      // inside this rootView, so the shared name cannot pick up a view from another tree.
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at the
      // views below rootView. A root that is not a ConstraintLayout throws ClassCastException
      // here, before settings_constrain_layout is checked.
      ConstraintLayout rootLayoutSettingBottomSheet = (ConstraintLayout) rootView;

      id = R.id.settings_constrain_layout;
      ConstraintLayout settingsConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsConstrainLayout == null) {
        break missingId;
      }

      id = R.id.show_trips_layout;
      LinearLayout showTripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTripsLayout == null) {
        break missingId;
      }

      id = R.id.student_img;
      ImageView studentImg = ViewBindings.findChildViewById(rootView, id);
      if (studentImg == null) {
        break missingId;
      }

      id = R.id.student_name_bs_setting;
      TextView studentNameBsSetting = ViewBindings.findChildViewById(rootView, id);
      if (studentNameBsSetting == null) {
        break missingId;
      }

      return new StudentSettingBsBinding((ConstraintLayout) rootView, absentLayout, cardHeader,
          horizontalDivider, rootLayoutSettingBottomSheet, settingsConstrainLayout, showTripsLayout,
          studentImg, studentNameBsSetting);
    }
    // id holds whichever lookup failed first. For example, it is absent_layout if that view is
    // missing, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
