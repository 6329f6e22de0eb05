/*
 * Holds typed references to the free plan dialog's views: a close button, a QR image and three
 * text views, all on a ConstraintLayout root. Callers either call inflate, which builds the layout
 * and passes its root to bind, or pass an already inflated root to bind directly. bind looks up
 * every child by id and returns a binding only when all five are found; otherwise it throws,
 * naming the first id it could not find.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FreePlanDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same view that bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeFreeDialog;

  @NonNull
  public final TextView qrDisclaimer;

  @NonNull
  public final TextView qrHint;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView qrTitle;

  private FreePlanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeFreeDialog, @NonNull TextView qrDisclaimer,
      @NonNull TextView qrHint, @NonNull ImageView qrImage, @NonNull TextView qrTitle) {
    this.rootView = rootView;
    this.closeFreeDialog = closeFreeDialog;
    this.qrDisclaimer = qrDisclaimer;
    this.qrHint = qrHint;
    this.qrImage = qrImage;
    this.qrTitle = qrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreePlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so the returned view is the layout root rather
   * than parent, while parent, when given, still supplies layout params; attaching is then done by
   * hand. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FreePlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreePlanDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported: if
    // qr_disclaimer is absent, id still holds R.id.qr_disclaimer at the break, and qr_hint,
    // qr_image and qr_title are never searched.
    missingId: {
      id = R.id.close_free_dialog;
      ImageButton closeFreeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeFreeDialog == null) {
        break missingId;
      }

      id = R.id.qr_disclaimer;
      TextView qrDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (qrDisclaimer == null) {
        break missingId;
      }

      id = R.id.qr_hint;
      TextView qrHint = ViewBindings.findChildViewById(rootView, id);
      if (qrHint == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_title;
      TextView qrTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not the missing-view error.
      return new FreePlanDialogBinding((ConstraintLayout) rootView, closeFreeDialog, qrDisclaimer,
          qrHint, qrImage, qrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
