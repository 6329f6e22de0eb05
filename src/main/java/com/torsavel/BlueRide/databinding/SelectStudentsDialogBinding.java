/*
 * Binds the select_students_dialog layout, giving callers typed access to its two buttons,
 * progress bar, student list, two text views and a line view. inflate builds the tree and passes
 * it to bind. bind checks seven children in declaration order and throws at the first missing one,
 * so a returned holder never has a null field. getRoot returns the ConstraintLayout that holds all
 * of them.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class SelectStudentsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton; if the layout declares btn_cancel with an unrelated view class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcVwStudents;

  @NonNull
  public final TextView txtDescDialog;

  @NonNull
  public final TextView txtTitleDialog;

  @NonNull
  public final View viewLine;

  private SelectStudentsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcVwStudents,
      @NonNull TextView txtDescDialog, @NonNull TextView txtTitleDialog, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.rcVwStudents = rcVwStudents;
    this.txtDescDialog = txtDescDialog;
    this.txtTitleDialog = txtTitleDialog;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStudentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStudentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; the view is added afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_students_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a labeled block: each found view falls through to the next, and the first
   * null breaks out to the throw below with id still set to that view's resource.
   */
  @NonNull
  public static SelectStudentsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcVw_students;
      RecyclerView rcVwStudents = ViewBindings.findChildViewById(rootView, id);
      if (rcVwStudents == null) {
        break missingId;
      }

      id = R.id.txt_desc_dialog;
      TextView txtDescDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtDescDialog == null) {
        break missingId;
      }

      id = R.id.txt_title_dialog;
      TextView txtTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDialog == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SelectStudentsDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          progressBar, rcVwStudents, txtDescDialog, txtTitleDialog, viewLine);
    }
    // Turns the numeric id into its resource name for the message, e.g. txt_title_dialog when all
    // earlier views were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
