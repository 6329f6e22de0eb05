/*
 * Binds the share_qr_dialog layout, exposing eleven child views: AppCompat text and image views
 * plus two plain TextViews. inflate creates the tree and hands the root to bind. bind looks the
 * children up in a fixed order, builds the holder only when all eleven exist, and otherwise throws
 * naming the first absent id. Fields are final and set once in the private constructor, so a
 * holder always reflects one tree.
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

import com.torsavel.BlueRide.R;

public final class ShareQrDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not a button class; the lookup in bind assigns to that type, so a
   * layout using an unrelated class for btn_cancel throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgEmail;

  @NonNull
  public final AppCompatImageView imgFacebook;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgWhatsApp;

  @NonNull
  public final TextView txtAddAssistant;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final AppCompatTextView txtEmail;

  @NonNull
  public final AppCompatTextView txtFacebook;

  @NonNull
  public final AppCompatTextView txtWhatsApp;

  /**
   * Private and called only from bind, which has already rejected null for every argument.
   */
  private ShareQrDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgEmail, @NonNull AppCompatImageView imgFacebook,
      @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgWhatsApp,
      @NonNull TextView txtAddAssistant, @NonNull TextView txtDesc,
      @NonNull AppCompatTextView txtEmail, @NonNull AppCompatTextView txtFacebook,
      @NonNull AppCompatTextView txtWhatsApp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgClose = imgClose;
    this.imgEmail = imgEmail;
    this.imgFacebook = imgFacebook;
    this.imgShare = imgShare;
    this.imgWhatsApp = imgWhatsApp;
    this.txtAddAssistant = txtAddAssistant;
    this.txtDesc = txtDesc;
    this.txtEmail = txtEmail;
    this.txtFacebook = txtFacebook;
    this.txtWhatsApp = txtWhatsApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the inflater can take the root's layout parameters from
    // parent; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.share_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQrDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every break leaves id at the lookup that failed, and the order below decides which one is
    // reported when several are missing: btn_cancel is checked first, txt_whatsApp last.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_email;
      AppCompatImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_whatsApp;
      AppCompatImageView imgWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsApp == null) {
        break missingId;
      }

      id = R.id.txt_add_assistant;
      TextView txtAddAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtAddAssistant == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_email;
      AppCompatTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_facebook;
      AppCompatTextView txtFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txt_whatsApp;
      AppCompatTextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a ConstraintLayout throws
      // ClassCastException here after all lookups pass.
      return new ShareQrDialogBinding((ConstraintLayout) rootView, btnCancel, imgClose, imgEmail,
          imgFacebook, imgShare, imgWhatsApp, txtAddAssistant, txtDesc, txtEmail, txtFacebook,
          txtWhatsApp);
    }
    // getResourceName gives the package-qualified name, e.g. the entry for img_share when the
    // first four views were found but that image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
