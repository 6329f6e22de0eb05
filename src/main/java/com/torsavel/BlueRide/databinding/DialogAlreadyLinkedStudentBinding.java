/*
 * Gives typed access to the nine views of the dialog_already_linked_student layout: three buttons,
 * three images, a progress bar and two text views. inflate builds the layout and passes its root
 * to bind, which looks each view up by id in a fixed order and wraps them with the root. The first
 * view not found stops the lookup and raises an error naming it, so a returned binding always
 * holds every view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class DialogAlreadyLinkedStudentBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot. It is a ConstraintLayout because bind casts the
   * given view to one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnParent;

  @NonNull
  public final AppCompatButton btnRequestAssistant;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgParent;

  @NonNull
  public final AppCompatImageView imgStudent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtAnotherAssistant;

  @NonNull
  public final TextView txtCurrentAssistant;

  /**
   * Only bind calls this, with each view already found, so every field is set to a non-null view.
   */
  private DialogAlreadyLinkedStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnParent,
      @NonNull AppCompatButton btnRequestAssistant, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgParent, @NonNull AppCompatImageView imgStudent,
      @NonNull ProgressBar progressBar, @NonNull TextView txtAnotherAssistant,
      @NonNull TextView txtCurrentAssistant) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnParent = btnParent;
    this.btnRequestAssistant = btnRequestAssistant;
    this.imgClose = imgClose;
    this.imgParent = imgParent;
    this.imgStudent = imgStudent;
    this.progressBar = progressBar;
    this.txtAnotherAssistant = txtAnotherAssistant;
    this.txtCurrentAssistant = txtCurrentAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyLinkedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyLinkedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching by hand afterwards keeps the returned view the
    // layout root, since LayoutInflater returns the parent when it attaches.
    View root = inflater.inflate(R.layout.dialog_already_linked_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyLinkedStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup leave with a single break, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_parent;
      AppCompatButton btnParent = ViewBindings.findChildViewById(rootView, id);
      if (btnParent == null) {
        break missingId;
      }

      id = R.id.btn_request_assistant;
      AppCompatButton btnRequestAssistant = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestAssistant == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_parent;
      AppCompatImageView imgParent = ViewBindings.findChildViewById(rootView, id);
      if (imgParent == null) {
        break missingId;
      }

      id = R.id.img_student;
      AppCompatImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The cast comes from the declared type, so a view of another class under this id fails with
      // a ClassCastException rather than a null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_another_assistant;
      TextView txtAnotherAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtAnotherAssistant == null) {
        break missingId;
      }

      id = R.id.txt_current_assistant;
      TextView txtCurrentAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentAssistant == null) {
        break missingId;
      }

      return new DialogAlreadyLinkedStudentBinding((ConstraintLayout) rootView, btnCancel,
          btnParent, btnRequestAssistant, imgClose, imgParent, imgStudent, progressBar,
          txtAnotherAssistant, txtCurrentAssistant);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
