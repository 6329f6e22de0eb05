/*
 * Binds the save_dailog layout to typed fields: a ConstraintLayout root, a nested
 * ConstraintLayout, a TextView and an AppCompatButton, plus two more text views. inflate inflates
 * the layout and passes the root to bind. bind searches for the five children in order and throws
 * a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class SaveDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found through its own id lookup, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout buttonsLayoutSaveDialog;

  /**
   * Typed as TextView, unlike saveBtnSaveDialog, so code using it can rely only on TextView and
   * View methods.
   */
  @NonNull
  public final TextView cancelBtnSaveDialog;

  @NonNull
  public final AppCompatButton saveBtnSaveDialog;

  @NonNull
  public final TextView saveChangesDesc;

  @NonNull
  public final TextView saveChangesHeader;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private SaveDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayoutSaveDialog, @NonNull TextView cancelBtnSaveDialog,
      @NonNull AppCompatButton saveBtnSaveDialog, @NonNull TextView saveChangesDesc,
      @NonNull TextView saveChangesHeader) {
    this.rootView = rootView;
    this.buttonsLayoutSaveDialog = buttonsLayoutSaveDialog;
    this.cancelBtnSaveDialog = cancelBtnSaveDialog;
    this.saveBtnSaveDialog = saveBtnSaveDialog;
    this.saveChangesDesc = saveChangesDesc;
    this.saveChangesHeader = saveChangesHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the returned view is the dialog's own root, and parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.save_dailog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveDailogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search first assigns id, so a break leaves the missing view's id in place. For example,
    // if buttons_layout_save_dialog is found but cancel_btn_save_dialog is not, that id is
    // reported and the later three are never searched for.
    missingId: {
      id = R.id.buttons_layout_save_dialog;
      ConstraintLayout buttonsLayoutSaveDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayoutSaveDialog == null) {
        break missingId;
      }

      id = R.id.cancel_btn_save_dialog;
      TextView cancelBtnSaveDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnSaveDialog == null) {
        break missingId;
      }

      id = R.id.save_btn_save_dialog;
      AppCompatButton saveBtnSaveDialog = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnSaveDialog == null) {
        break missingId;
      }

      id = R.id.save_changes_desc;
      TextView saveChangesDesc = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesDesc == null) {
        break missingId;
      }

      id = R.id.save_changes_header;
      TextView saveChangesHeader = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesHeader == null) {
        break missingId;
      }

      // The root cast comes after all five children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SaveDailogBinding((ConstraintLayout) rootView, buttonsLayoutSaveDialog,
          cancelBtnSaveDialog, saveBtnSaveDialog, saveChangesDesc, saveChangesHeader);
    }
    // Only a failed lookup reaches this point. Its id is turned into the resource name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
