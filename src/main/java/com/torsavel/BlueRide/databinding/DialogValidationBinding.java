/*
 * Wraps the dialog_validation layout in a binding with a close button, close and status images,
 * and title and description texts. The inflate overloads create the layout and delegate to bind.
 * bind requires all five views, checks them in declaration order and throws on the first one
 * absent. The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class DialogValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgValidation;

  @NonNull
  public final TextView txtDescDialog;

  @NonNull
  public final TextView txtTitleDialog;

  /**
   * Fields are assigned once, and the binding keeps these references even if the views are later
   * removed from the tree.
   */
  private DialogValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgValidation, @NonNull TextView txtDescDialog,
      @NonNull TextView txtTitleDialog) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgClose = imgClose;
    this.imgValidation = imgValidation;
    this.txtDescDialog = txtDescDialog;
    this.txtTitleDialog = txtTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that bind always receives the inflated root. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, and the break jumps past the constructor so the code below
    // can report which id failed. For instance, it reports img_validation when only btn_close and
    // img_close were found.
    missingId: {
      id = R.id.btn_close;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_validation;
      AppCompatImageView imgValidation = ViewBindings.findChildViewById(rootView, id);
      if (imgValidation == null) {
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

      return new DialogValidationBinding((ConstraintLayout) rootView, btnClose, imgClose,
          imgValidation, txtDescDialog, txtTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
