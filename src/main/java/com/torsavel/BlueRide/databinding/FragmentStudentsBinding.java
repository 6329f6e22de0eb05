/*
 * Binds the students screen by inflating R.layout.fragment_students or wrapping an existing root,
 * then resolving seven child views by id. The inflate overloads feed into bind, and bind alone
 * calls the private constructor. bind stops at the first id it cannot find and throws with that
 * id's resource name, so a returned binding always has every public field non-null.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Binding class for {@link View} {@code R.layout.fragment_students}
 */
public final class FragmentStudentsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addNewStudentFloatingBtn;

  @NonNull
  public final AppBarView appBarStudents;

  @NonNull
  public final ConstraintLayout layoutRequests;

  @NonNull
  public final TextView noStudentsTv;

  @NonNull
  public final RecyclerView rcVwOutgoingRequests;

  @NonNull
  public final RecyclerView schoolsAndStudentsRv;

  @NonNull
  public final TextView txtRequestsTitle;

  /**
   * Reached only from bind after all seven lookups succeed, so no field can be null.
   */
  private FragmentStudentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addNewStudentFloatingBtn, @NonNull AppBarView appBarStudents,
      @NonNull ConstraintLayout layoutRequests, @NonNull TextView noStudentsTv,
      @NonNull RecyclerView rcVwOutgoingRequests, @NonNull RecyclerView schoolsAndStudentsRv,
      @NonNull TextView txtRequestsTitle) {
    this.rootView = rootView;
    this.addNewStudentFloatingBtn = addNewStudentFloatingBtn;
    this.appBarStudents = appBarStudents;
    this.layoutRequests = layoutRequests;
    this.noStudentsTv = noStudentsTv;
    this.rcVwOutgoingRequests = rcVwOutgoingRequests;
    this.schoolsAndStudentsRv = schoolsAndStudentsRv;
    this.txtRequestsTitle = txtRequestsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred to the next step, which
    // dereferences parent; callers passing true must therefore pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out of this block with id left at the missing resource, skipping the
    // return.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing;
      // add_new_student_floating_btn is checked first.
      id = R.id.add_new_student_floating_btn;
      AppCompatButton addNewStudentFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewStudentFloatingBtn == null) {
        break missingId;
      }

      id = R.id.app_bar_students;
      AppBarView appBarStudents = ViewBindings.findChildViewById(rootView, id);
      if (appBarStudents == null) {
        break missingId;
      }

      id = R.id.layout_requests;
      ConstraintLayout layoutRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequests == null) {
        break missingId;
      }

      id = R.id.no_students_tv;
      TextView noStudentsTv = ViewBindings.findChildViewById(rootView, id);
      if (noStudentsTv == null) {
        break missingId;
      }

      // This id mixes case, as in rcVw_outgoing_requests, and must match the layout exactly.
      id = R.id.rcVw_outgoing_requests;
      RecyclerView rcVwOutgoingRequests = ViewBindings.findChildViewById(rootView, id);
      if (rcVwOutgoingRequests == null) {
        break missingId;
      }

      id = R.id.schools_and_students_rv;
      RecyclerView schoolsAndStudentsRv = ViewBindings.findChildViewById(rootView, id);
      if (schoolsAndStudentsRv == null) {
        break missingId;
      }

      id = R.id.txt_requests_title;
      TextView txtRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestsTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every id is found, so a missing view is
      // reported before a wrong root type.
      return new FragmentStudentsBinding((ConstraintLayout) rootView, addNewStudentFloatingBtn,
          appBarStudents, layoutRequests, noStudentsTv, rcVwOutgoingRequests,
          schoolsAndStudentsRv, txtRequestsTitle);
    }
    // Converts the numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
