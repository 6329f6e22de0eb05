/*
 * Gives typed access to the views of the fragment_parent_qr layout, so callers do not have to look
 * each one up by id. Either inflate overload builds the view tree and passes its root to bind.
 * bind can also be called directly on a root that is already inflated. It finds each required
 * child by id and hands them all to the private constructor, which stores them in final fields.
 * The root view is kept twice: once as the value getRoot returns and once as the public
 * parentQrRoot field. If any child lookup fails, bind throws a NullPointerException naming that
 * id, and no binding is created.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentParentQrBinding implements ViewBinding {
  /**
   * Holds the same object as parentQrRoot, because bind casts the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardQr;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView idNumberParentQr;

  @NonNull
  public final ImageView imageOfParent;

  @NonNull
  public final TextView nameParentQr;

  @NonNull
  public final ConstraintLayout parentQrRoot;

  @NonNull
  public final TextView phoneNumberParentQr;

  @NonNull
  public final AppBarView qrAppBar;

  @NonNull
  public final ImageView qrCodeImgParentQr;

  @NonNull
  public final ImageView qrInfoBtnParentQr;

  @NonNull
  public final TextView qrVersionParentQr;

  @NonNull
  public final TextView regenerateQrCodeParentQr;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentParentQrBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardQr,
      @NonNull TextView descText, @NonNull TextView idNumberParentQr,
      @NonNull ImageView imageOfParent, @NonNull TextView nameParentQr,
      @NonNull ConstraintLayout parentQrRoot, @NonNull TextView phoneNumberParentQr,
      @NonNull AppBarView qrAppBar, @NonNull ImageView qrCodeImgParentQr,
      @NonNull ImageView qrInfoBtnParentQr, @NonNull TextView qrVersionParentQr,
      @NonNull TextView regenerateQrCodeParentQr) {
    this.rootView = rootView;
    this.cardQr = cardQr;
    this.descText = descText;
    this.idNumberParentQr = idNumberParentQr;
    this.imageOfParent = imageOfParent;
    this.nameParentQr = nameParentQr;
    this.parentQrRoot = parentQrRoot;
    this.phoneNumberParentQr = phoneNumberParentQr;
    this.qrAppBar = qrAppBar;
    this.qrCodeImgParentQr = qrCodeImgParentQr;
    this.qrInfoBtnParentQr = qrInfoBtnParentQr;
    this.qrVersionParentQr = qrVersionParentQr;
    this.regenerateQrCodeParentQr = regenerateQrCodeParentQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the root is left detached.
   */
  @NonNull
  public static FragmentParentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so parent only supplies layout parameters
    // here. An inflate that attached would return the parent rather than the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_parent_qr, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first missing one. If several are
   * missing, the exception names only the first one checked, for example card_qr before desc_text.
   */
  @NonNull
  public static FragmentParentQrBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error path below with its id.
    int id;
    // Every success path returns from inside this block, so reaching the code after it means a
    // lookup failed. At that point id still holds the id that failed.
    missingId: {
      // Each id is stored before its lookup so the error path can report which one was missing.
      id = R.id.card_qr;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches.
      CardView cardQr = ViewBindings.findChildViewById(rootView, id);
      if (cardQr == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.id_number_parent_qr;
      TextView idNumberParentQr = ViewBindings.findChildViewById(rootView, id);
      if (idNumberParentQr == null) {
        break missingId;
      }

      id = R.id.image_of_parent;
      ImageView imageOfParent = ViewBindings.findChildViewById(rootView, id);
      if (imageOfParent == null) {
        break missingId;
      }

      id = R.id.name_parent_qr;
      TextView nameParentQr = ViewBindings.findChildViewById(rootView, id);
      if (nameParentQr == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is set for it. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout parentQrRoot = (ConstraintLayout) rootView;

      id = R.id.phone_number_parent_qr;
      TextView phoneNumberParentQr = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberParentQr == null) {
        break missingId;
      }

      id = R.id.qr_app_bar;
      AppBarView qrAppBar = ViewBindings.findChildViewById(rootView, id);
      if (qrAppBar == null) {
        break missingId;
      }

      id = R.id.qr_code_img_parent_qr;
      ImageView qrCodeImgParentQr = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImgParentQr == null) {
        break missingId;
      }

      id = R.id.qr_info_btn_parent_qr;
      ImageView qrInfoBtnParentQr = ViewBindings.findChildViewById(rootView, id);
      if (qrInfoBtnParentQr == null) {
        break missingId;
      }

      id = R.id.qr_version_parent_qr;
      TextView qrVersionParentQr = ViewBindings.findChildViewById(rootView, id);
      if (qrVersionParentQr == null) {
        break missingId;
      }

      id = R.id.regenerate_qr_code_parent_qr;
      TextView regenerateQrCodeParentQr = ViewBindings.findChildViewById(rootView, id);
      if (regenerateQrCodeParentQr == null) {
        break missingId;
      }

      // The root is cast again for the private field behind getRoot, so rootView and parentQrRoot
      // are one object.
      return new FragmentParentQrBinding((ConstraintLayout) rootView, cardQr, descText,
          idNumberParentQr, imageOfParent, nameParentQr, parentQrRoot, phoneNumberParentQr,
          qrAppBar, qrCodeImgParentQr, qrInfoBtnParentQr, qrVersionParentQr,
          regenerateQrCodeParentQr);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/card_qr rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
