/*
 * Binds the option_bottom_sheet layout, which holds a student name text and two action pairs,
 * absent and track, each an ImageButton with a label text. bind resolves seven children by id and
 * takes the root by a cast. Three ConstraintLayouts are exposed: cardHeaderOptionBottomSheet,
 * optionsConstrainLayout and the root. The root is stored both as rootLayoutOptionBottomSheet and
 * as the private rootView that getRoot returns.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class OptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each action has an ImageButton and a separate TextView label, so a change to one action
   * usually needs both fields.
   */
  @NonNull
  public final ImageButton absentBtnOptionBottomSheet;

  @NonNull
  public final TextView absentTextBtnOptionBottomSheet;

  @NonNull
  public final ConstraintLayout cardHeaderOptionBottomSheet;

  @NonNull
  public final ConstraintLayout optionsConstrainLayout;

  /**
   * The same object as rootView, reached through a public field instead of getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayoutOptionBottomSheet;

  @NonNull
  public final TextView studentNameOptionBottomSheet;

  @NonNull
  public final ImageButton trackBtnOptionBottomSheet;

  @NonNull
  public final TextView trackTextBtnOptionBottomSheet;

  private OptionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton absentBtnOptionBottomSheet,
      @NonNull TextView absentTextBtnOptionBottomSheet,
      @NonNull ConstraintLayout cardHeaderOptionBottomSheet,
      @NonNull ConstraintLayout optionsConstrainLayout,
      @NonNull ConstraintLayout rootLayoutOptionBottomSheet,
      @NonNull TextView studentNameOptionBottomSheet,
      @NonNull ImageButton trackBtnOptionBottomSheet,
      @NonNull TextView trackTextBtnOptionBottomSheet) {
    this.rootView = rootView;
    this.absentBtnOptionBottomSheet = absentBtnOptionBottomSheet;
    this.absentTextBtnOptionBottomSheet = absentTextBtnOptionBottomSheet;
    this.cardHeaderOptionBottomSheet = cardHeaderOptionBottomSheet;
    this.optionsConstrainLayout = optionsConstrainLayout;
    this.rootLayoutOptionBottomSheet = rootLayoutOptionBottomSheet;
    this.studentNameOptionBottomSheet = studentNameOptionBottomSheet;
    this.trackBtnOptionBottomSheet = trackBtnOptionBottomSheet;
    this.trackTextBtnOptionBottomSheet = trackTextBtnOptionBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is set before each one, so the exception names the first
    // view found missing and no later ones.
    missingId: {
      id = R.id.absent_btn_option_bottom_sheet;
      ImageButton absentBtnOptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (absentBtnOptionBottomSheet == null) {
        break missingId;
      }

      id = R.id.absent_text_btn_option_bottom_sheet;
      TextView absentTextBtnOptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (absentTextBtnOptionBottomSheet == null) {
        break missingId;
      }

      id = R.id.card_header_option_bottom_sheet;
      // The lookups reach views at any depth below the root, so a view nested inside these
      // container layouts is found the same way as a direct child.
      ConstraintLayout cardHeaderOptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderOptionBottomSheet == null) {
        break missingId;
      }

      id = R.id.options_constrain_layout;
      ConstraintLayout optionsConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsConstrainLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the child search never returns the root. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayoutOptionBottomSheet = (ConstraintLayout) rootView;

      id = R.id.student_name_option_bottom_sheet;
      TextView studentNameOptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (studentNameOptionBottomSheet == null) {
        break missingId;
      }

      id = R.id.track_btn_option_bottom_sheet;
      ImageButton trackBtnOptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (trackBtnOptionBottomSheet == null) {
        break missingId;
      }

      id = R.id.track_text_btn_option_bottom_sheet;
      TextView trackTextBtnOptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (trackTextBtnOptionBottomSheet == null) {
        break missingId;
      }

      return new OptionBottomSheetBinding((ConstraintLayout) rootView,
          absentBtnOptionBottomSheet, absentTextBtnOptionBottomSheet,
          cardHeaderOptionBottomSheet, optionsConstrainLayout, rootLayoutOptionBottomSheet,
          studentNameOptionBottomSheet, trackBtnOptionBottomSheet, trackTextBtnOptionBottomSheet);
    }
    // Example: if every lookup succeeds except track_text_btn_option_bottom_sheet, id holds that
    // id here. The message ends with a name of the form
    // package:id/track_text_btn_option_bottom_sheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
