/*
 * Binds the all-students layout: a TextView for the empty state and a RecyclerView, both found by
 * id under a ConstraintLayout root. The tree comes either from inflating
 * R.layout.fragment_home_all_students or from an existing tree passed to bind.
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

/**
 * Both child views are always bound. This class sets no visibility on either, so showing one or
 * the other is left to the caller.
 */
public final class FragmentHomeAllStudentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStateAllStudents;

  @NonNull
  public final RecyclerView homeAllStudentRv;

  private FragmentHomeAllStudentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStateAllStudents, @NonNull RecyclerView homeAllStudentRv) {
    this.rootView = rootView;
    this.emptyStateAllStudents = emptyStateAllStudents;
    this.homeAllStudentRv = homeAllStudentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAllStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAllStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_home_all_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAllStudentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.empty_state_all_students;
      TextView emptyStateAllStudents = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAllStudents == null) {
        break missingId;
      }

      // The resource id keeps the mixed-case name home_all_Student_rv, so a rename in the layout
      // must match it here.
      id = R.id.home_all_Student_rv;
      RecyclerView homeAllStudentRv = ViewBindings.findChildViewById(rootView, id);
      if (homeAllStudentRv == null) {
        break missingId;
      }

      return new FragmentHomeAllStudentsBinding((ConstraintLayout) rootView, emptyStateAllStudents,
          homeAllStudentRv);
    }
    // Reached when either lookup fails. If the list is missing, the message ends in
    // id/home_all_Student_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
