/*
 * Binds the fragment_class__attendance_fragment layout: a header image and texts, back and edit
 * image buttons, a ChipGroup, four chips, a students count text, a no_student text and a students
 * RecyclerView, all under a ConstraintLayout root. Views come from inflating the layout or from an
 * existing root passed to bind, which resolves all thirteen children by id before building the
 * instance. If any child is absent, no instance is created and a NullPointerException names the
 * missing id, so a partly bound object is never returned. Callers then reach the views through the
 * public final fields and the root through getRoot.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torsavel.BlueRide.R;

public final class FragmentClassAttendanceFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is never looked up by id, only cast from
   * the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip absentType;

  @NonNull
  public final Chip allClassType;

  @NonNull
  public final ImageButton backBtnClassAttendance;

  @NonNull
  public final ChipGroup classAttendanceTypeCg;

  @NonNull
  public final ImageButton editBtnClassAttendance;

  @NonNull
  public final ImageView headerClassAttendance;

  @NonNull
  public final TextView headerTextClassAttendance;

  @NonNull
  public final Chip lateType;

  @NonNull
  public final TextView noStudent;

  @NonNull
  public final Chip presentType;

  @NonNull
  public final TextView studentsCount;

  @NonNull
  public final RecyclerView studentsRecyclerViewClassAttendance;

  @NonNull
  public final TextView titleTextClassAttendance;

  private FragmentClassAttendanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip absentType, @NonNull Chip allClassType, @NonNull ImageButton backBtnClassAttendance,
      @NonNull ChipGroup classAttendanceTypeCg, @NonNull ImageButton editBtnClassAttendance,
      @NonNull ImageView headerClassAttendance, @NonNull TextView headerTextClassAttendance,
      @NonNull Chip lateType, @NonNull TextView noStudent, @NonNull Chip presentType,
      @NonNull TextView studentsCount, @NonNull RecyclerView studentsRecyclerViewClassAttendance,
      @NonNull TextView titleTextClassAttendance) {
    this.rootView = rootView;
    this.absentType = absentType;
    this.allClassType = allClassType;
    this.backBtnClassAttendance = backBtnClassAttendance;
    this.classAttendanceTypeCg = classAttendanceTypeCg;
    this.editBtnClassAttendance = editBtnClassAttendance;
    this.headerClassAttendance = headerClassAttendance;
    this.headerTextClassAttendance = headerTextClassAttendance;
    this.lateType = lateType;
    this.noStudent = noStudent;
    this.presentType = presentType;
    this.studentsCount = studentsCount;
    this.studentsRecyclerViewClassAttendance = studentsRecyclerViewClassAttendance;
    this.titleTextClassAttendance = titleTextClassAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and must be
   * attached by the caller.
   */
  @NonNull
  public static FragmentClassAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by the explicit addView below when
    // attachToParent is true, and that form called with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_class__attendance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassAttendanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of resource name and each one leaves the block on null, so
    // when several views are absent the first in that order is reported; for example, with
    // late_type and no_student both missing, late_type is checked first and becomes the id named
    // in the exception.
    missingId: {
      id = R.id.absent_type;
      // findChildViewById searches only below rootView, so an absent_type id carried by the root
      // view itself would not be found here.
      Chip absentType = ViewBindings.findChildViewById(rootView, id);
      if (absentType == null) {
        break missingId;
      }

      id = R.id.all_class_type;
      Chip allClassType = ViewBindings.findChildViewById(rootView, id);
      if (allClassType == null) {
        break missingId;
      }

      id = R.id.back_btn_class_attendance;
      ImageButton backBtnClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (backBtnClassAttendance == null) {
        break missingId;
      }

      id = R.id.class_attendance_type_cg;
      ChipGroup classAttendanceTypeCg = ViewBindings.findChildViewById(rootView, id);
      if (classAttendanceTypeCg == null) {
        break missingId;
      }

      id = R.id.edit_btn_class_attendance;
      ImageButton editBtnClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (editBtnClassAttendance == null) {
        break missingId;
      }

      id = R.id.header_class_attendance;
      ImageView headerClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (headerClassAttendance == null) {
        break missingId;
      }

      id = R.id.header_text_class_attendance;
      TextView headerTextClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (headerTextClassAttendance == null) {
        break missingId;
      }

      id = R.id.late_type;
      Chip lateType = ViewBindings.findChildViewById(rootView, id);
      if (lateType == null) {
        break missingId;
      }

      id = R.id.no_student;
      TextView noStudent = ViewBindings.findChildViewById(rootView, id);
      if (noStudent == null) {
        break missingId;
      }

      id = R.id.present_type;
      Chip presentType = ViewBindings.findChildViewById(rootView, id);
      if (presentType == null) {
        break missingId;
      }

      id = R.id.students_count;
      TextView studentsCount = ViewBindings.findChildViewById(rootView, id);
      if (studentsCount == null) {
        break missingId;
      }

      id = R.id.students_recycler_view_class_attendance;
      RecyclerView studentsRecyclerViewClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentsRecyclerViewClassAttendance == null) {
        break missingId;
      }

      id = R.id.title_text_class_attendance;
      TextView titleTextClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (titleTextClassAttendance == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; the cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentClassAttendanceFragmentBinding((ConstraintLayout) rootView, absentType,
          allClassType, backBtnClassAttendance, classAttendanceTypeCg, editBtnClassAttendance,
          headerClassAttendance, headerTextClassAttendance, lateType, noStudent, presentType,
          studentsCount, studentsRecyclerViewClassAttendance, titleTextClassAttendance);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/absent_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
