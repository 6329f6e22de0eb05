/*
 * Binds the schools_and_student_section_item layout: an image, a text view and a nested
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind
 * checks the three children in a fixed order and either returns a holder with all of them set or
 * throws naming the first one missing.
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

import com.torsavel.BlueRide.R;

public final class SchoolsAndStudentSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSchoolStudent;

  @NonNull
  public final TextView schoolNameStudentsMain;

  /**
   * The nested list inside this item; it is only located here, and any adapter or layout manager
   * has to be set by the caller.
   */
  @NonNull
  public final RecyclerView studentsRv;

  private SchoolsAndStudentSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSchoolStudent, @NonNull TextView schoolNameStudentsMain,
      @NonNull RecyclerView studentsRv) {
    this.rootView = rootView;
    this.imgSchoolStudent = imgSchoolStudent;
    this.schoolNameStudentsMain = schoolNameStudentsMain;
    this.studentsRv = studentsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolsAndStudentSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolsAndStudentSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating rather than by the inflater, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.schools_and_student_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolsAndStudentSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_school_student;
      ImageView imgSchoolStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgSchoolStudent == null) {
        break missingId;
      }

      id = R.id.school_name_students_main;
      TextView schoolNameStudentsMain = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameStudentsMain == null) {
        break missingId;
      }

      id = R.id.students_rv;
      RecyclerView studentsRv = ViewBindings.findChildViewById(rootView, id);
      if (studentsRv == null) {
        break missingId;
      }

      return new SchoolsAndStudentSectionItemBinding((ConstraintLayout) rootView, imgSchoolStudent,
          schoolNameStudentsMain, studentsRv);
    }
    // Only reached through a break; id then names the failing lookup, e.g. students_rv when the
    // image and title were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
