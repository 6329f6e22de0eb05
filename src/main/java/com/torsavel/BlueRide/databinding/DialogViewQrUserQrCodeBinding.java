/*
 * Wraps the views of the dialog_view_qr_user_qr_code layout as typed final fields, using the same
 * inflate, bind and constructor path as the other bindings. bind resolves twelve children in order
 * and constructs the binding only when all are present; otherwise it throws with the name of the
 * first absent id. Its ids match those of DialogViewQrAssistantBinding except for the extra
 * txt_name_qr. Each class searches only under the root it is given, so the shared R.id values do
 * not clash. The root must be a ConstraintLayout for bind to succeed.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.torsavel.BlueRide.R;

/**
 * Binding class for {@link androidx.viewbinding.ViewBinding} implementation in the layout
 * dialog_view_qr_user_qr_code.xml.
 */
public final class DialogViewQrUserQrCodeBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot; it is the same view that bind cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final AppCompatImageView imgAssistant;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgQrAssistant;

  @NonNull
  public final AppCompatTextView txtGenerated;

  @NonNull
  public final TextView txtNameAssistant;

  /**
   * The one view this binding requires beyond the set bound in DialogViewQrAssistantBinding. A
   * tree laid out for that class therefore fails bind here, because txt_name_qr is missing.
   */
  @NonNull
  public final AppCompatTextView txtNameQr;

  @NonNull
  public final TextView txtNationalIdAssistant;

  @NonNull
  public final AppCompatTextView txtNoStudent;

  @NonNull
  public final TextView txtPhoneAssistant;

  @NonNull
  public final AppCompatTextView txtVersion;

  private DialogViewQrUserQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnShare,
      @NonNull AppCompatImageView imgAssistant, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgQrAssistant, @NonNull AppCompatTextView txtGenerated,
      @NonNull TextView txtNameAssistant, @NonNull AppCompatTextView txtNameQr,
      @NonNull TextView txtNationalIdAssistant, @NonNull AppCompatTextView txtNoStudent,
      @NonNull TextView txtPhoneAssistant, @NonNull AppCompatTextView txtVersion) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.imgAssistant = imgAssistant;
    this.imgClose = imgClose;
    this.imgQrAssistant = imgQrAssistant;
    this.txtGenerated = txtGenerated;
    this.txtNameAssistant = txtNameAssistant;
    this.txtNameQr = txtNameQr;
    this.txtNationalIdAssistant = txtNationalIdAssistant;
    this.txtNoStudent = txtNoStudent;
    this.txtPhoneAssistant = txtPhoneAssistant;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewQrUserQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, so the root's
    // layout_* attributes are discarded and the caller positions the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewQrUserQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false; a given parent only supplies LayoutParams here, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.dialog_view_qr_user_qr_code, parent, false);
    if (attachToParent) {
      // attachToParent true assumes a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    // The root is already attached to parent, if requested, by the time bind inspects its
    // children.
    return bind(root);
  }

  @NonNull
  public static DialogViewQrUserQrCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call. id keeps
    // the value of the lookup that failed.
    missingId: {
      id = R.id.btn_download;
      // Looks below rootView for this id; the result is cast to the local's declared type, so a
      // view of another class throws ClassCastException instead of returning null.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_assistant;
      AppCompatImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_qr_assistant;
      AppCompatImageView imgQrAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgQrAssistant == null) {
        break missingId;
      }

      id = R.id.txt_generated;
      AppCompatTextView txtGenerated = ViewBindings.findChildViewById(rootView, id);
      if (txtGenerated == null) {
        break missingId;
      }

      id = R.id.txt_name_assistant;
      TextView txtNameAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAssistant == null) {
        break missingId;
      }

      id = R.id.txt_name_qr;
      AppCompatTextView txtNameQr = ViewBindings.findChildViewById(rootView, id);
      if (txtNameQr == null) {
        break missingId;
      }

      id = R.id.txt_nationalId_assistant;
      TextView txtNationalIdAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNationalIdAssistant == null) {
        break missingId;
      }

      id = R.id.txt_no_student;
      AppCompatTextView txtNoStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoStudent == null) {
        break missingId;
      }

      id = R.id.txt_phone_assistant;
      TextView txtPhoneAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneAssistant == null) {
        break missingId;
      }

      id = R.id.txt_version;
      AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root must be a ConstraintLayout or this
      // cast fails.
      return new DialogViewQrUserQrCodeBinding((ConstraintLayout) rootView, btnDownload, btnShare,
          imgAssistant, imgClose, imgQrAssistant, txtGenerated, txtNameAssistant, txtNameQr,
          txtNationalIdAssistant, txtNoStudent, txtPhoneAssistant, txtVersion);
    }
    // Converts the failing id to its package:id/entry name. For example, a missing txt_name_qr
    // yields a message ending in id/txt_name_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
