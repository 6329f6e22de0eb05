/*
 * Holds typed references to the views of the student_item_edit_class_attendance layout, so callers
 * reach its three chips, chip group, note icon and text, and student image and name without
 * repeated lookups. Either inflate overload inflates the layout and passes the root to bind, or
 * callers call bind themselves when a root view already exists. bind looks up all eight child
 * views by id in a fixed order and builds the binding only if each one is found; otherwise it
 * throws, naming the first id that was missing. getRoot returns the root ConstraintLayout for
 * placing the item in a parent.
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

public final class StudentItemEditClassAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip absentChip;

  @NonNull
  public final ChipGroup editClassCg;

  @NonNull
  public final Chip lateChip;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Chip presentChip;

  @NonNull
  public final ImageView studentImageEditClassAttendance;

  @NonNull
  public final TextView studentNameEditClassAttendance;

  /**
   * Private, so instances come only from bind, which passes views found under one root.
   */
  private StudentItemEditClassAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip absentChip, @NonNull ChipGroup editClassCg, @NonNull Chip lateChip,
      @NonNull ImageView noteIcon, @NonNull TextView noteText, @NonNull Chip presentChip,
      @NonNull ImageView studentImageEditClassAttendance,
      @NonNull TextView studentNameEditClassAttendance) {
    this.rootView = rootView;
    this.absentChip = absentChip;
    this.editClassCg = editClassCg;
    this.lateChip = lateChip;
    this.noteIcon = noteIcon;
    this.noteText = noteText;
    this.presentChip = presentChip;
    this.studentImageEditClassAttendance = studentImageEditClassAttendance;
    this.studentNameEditClassAttendance = studentNameEditClassAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes are not applied; use the three-argument overload when the item goes into a
   * container.
   */
  @NonNull
  public static StudentItemEditClassAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemEditClassAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and false keeps
    // it from attaching; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.student_item_edit_class_attendance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout inflated from this layout, since it is cast to that type
   * before the binding is built.
   */
  @NonNull
  public static StudentItemEditClassAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it holding the id
    // that was not found. For example, if absent_chip is found but edit_class_cg is not, id equals
    // R.id.edit_class_cg and the six later lookups never run.
    missingId: {
      id = R.id.absent_chip;
      // The search runs beneath rootView; a view with this id but of another class fails the
      // assignment with a ClassCastException instead of returning null.
      Chip absentChip = ViewBindings.findChildViewById(rootView, id);
      if (absentChip == null) {
        break missingId;
      }

      id = R.id.edit_class_cg;
      ChipGroup editClassCg = ViewBindings.findChildViewById(rootView, id);
      if (editClassCg == null) {
        break missingId;
      }

      id = R.id.late_chip;
      Chip lateChip = ViewBindings.findChildViewById(rootView, id);
      if (lateChip == null) {
        break missingId;
      }

      id = R.id.note_icon;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.present_chip;
      Chip presentChip = ViewBindings.findChildViewById(rootView, id);
      if (presentChip == null) {
        break missingId;
      }

      id = R.id.student_image_edit_class_attendance;
      ImageView studentImageEditClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentImageEditClassAttendance == null) {
        break missingId;
      }

      id = R.id.student_name_edit_class_attendance;
      TextView studentNameEditClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (studentNameEditClassAttendance == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new StudentItemEditClassAttendanceBinding((ConstraintLayout) rootView, absentChip,
          editClassCg, lateChip, noteIcon, noteText, presentChip, studentImageEditClassAttendance,
          studentNameEditClassAttendance);
    }
    // The numeric id is turned into its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
