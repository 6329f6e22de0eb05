/*
 * Binds the fragment_choose_school_bottom_sheet layout: three text views, a plain dragging line
 * view and a schools RecyclerView inside a ConstraintLayout root. inflate creates the root and
 * hands it to bind, which checks each required child in turn and either returns an instance
 * holding all of them or throws, naming the first one absent. The root is stored twice, as
 * rootView and as chooseSchoolBootomSheet, so both fields refer to one object.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentChooseSchoolBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewSchool;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout chooseSchoolBootomSheet;

  @NonNull
  public final TextView chooseSchoolTitle;

  @NonNull
  public final TextView chooseSchoolTitleDesc;

  @NonNull
  public final View draggingLine;

  @NonNull
  public final RecyclerView schoolsRv;

  private FragmentChooseSchoolBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewSchool, @NonNull ConstraintLayout chooseSchoolBootomSheet,
      @NonNull TextView chooseSchoolTitle, @NonNull TextView chooseSchoolTitleDesc,
      @NonNull View draggingLine, @NonNull RecyclerView schoolsRv) {
    this.rootView = rootView;
    this.addNewSchool = addNewSchool;
    this.chooseSchoolBootomSheet = chooseSchoolBootomSheet;
    this.chooseSchoolTitle = chooseSchoolTitle;
    this.chooseSchoolTitleDesc = chooseSchoolTitleDesc;
    this.draggingLine = draggingLine;
    this.schoolsRv = schoolsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSchoolBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSchoolBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToParent false stops
    // the inflater from adding it, and the addView below does that instead, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_choose_school_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSchoolBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_new_school;
      TextView addNewSchool = ViewBindings.findChildViewById(rootView, id);
      if (addNewSchool == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up: ViewBindings.findChildViewById searches the
      // children and skips the view it is given, so a lookup could never return the root.
      ConstraintLayout chooseSchoolBootomSheet = (ConstraintLayout) rootView;

      id = R.id.choose_school_title;
      TextView chooseSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseSchoolTitle == null) {
        break missingId;
      }

      id = R.id.choose_school_title_desc;
      TextView chooseSchoolTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseSchoolTitleDesc == null) {
        break missingId;
      }

      id = R.id.dragging_line;
      View draggingLine = ViewBindings.findChildViewById(rootView, id);
      if (draggingLine == null) {
        break missingId;
      }

      id = R.id.schools_rv;
      RecyclerView schoolsRv = ViewBindings.findChildViewById(rootView, id);
      if (schoolsRv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at the first cast
      // above, and only after add_new_school has already been found.
      return new FragmentChooseSchoolBottomSheetBinding((ConstraintLayout) rootView, addNewSchool,
          chooseSchoolBootomSheet, chooseSchoolTitle, chooseSchoolTitleDesc, draggingLine,
          schoolsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
