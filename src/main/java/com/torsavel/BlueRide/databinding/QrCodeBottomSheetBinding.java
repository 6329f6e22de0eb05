/*
 * Binds the views of the qr_code_bottom_sheet layout to typed fields. An instance comes from
 * inflate, which inflates the layout and hands its root to bind, or from bind on an existing root.
 * bind searches for six child views by id in order and throws a NullPointerException naming the
 * first one it cannot find. The seventh view field, qrCodeBs, is the root itself rather than a
 * looked-up child.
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

import com.torsavel.BlueRide.R;

public final class QrCodeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardQr;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View draggingLine;

  @NonNull
  public final ImageView qrCode;

  /**
   * Holds the same object as rootView, so getRoot and this field give the same view.
   */
  @NonNull
  public final ConstraintLayout qrCodeBs;

  @NonNull
  public final TextView titleQrCode;

  private QrCodeBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardQr,
      @NonNull TextView closeTv, @NonNull TextView desc, @NonNull View draggingLine,
      @NonNull ImageView qrCode, @NonNull ConstraintLayout qrCodeBs,
      @NonNull TextView titleQrCode) {
    this.rootView = rootView;
    this.cardQr = cardQr;
    this.closeTv = closeTv;
    this.desc = desc;
    this.draggingLine = draggingLine;
    this.qrCode = qrCode;
    this.qrCodeBs = qrCodeBs;
    this.titleQrCode = titleQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container to resolve its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, while parent still supplies
    // its layout params. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.qr_code_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id that was searched for. The qrCodeBs step assigns none, so if
    // title_qr_code is missing, id is R.id.title_qr_code at the break.
    missingId: {
      id = R.id.card_qr;
      CardView cardQr = ViewBindings.findChildViewById(rootView, id);
      if (cardQr == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dragging_line;
      View draggingLine = ViewBindings.findChildViewById(rootView, id);
      if (draggingLine == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // Needs no search and no null check, because the root is reused under this field. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, and that happens before
      // the title lookup runs.
      ConstraintLayout qrCodeBs = (ConstraintLayout) rootView;

      id = R.id.title_qr_code;
      TextView titleQrCode = ViewBindings.findChildViewById(rootView, id);
      if (titleQrCode == null) {
        break missingId;
      }

      return new QrCodeBottomSheetBinding((ConstraintLayout) rootView, cardQr, closeTv, desc,
          draggingLine, qrCode, qrCodeBs, titleQrCode);
    }
    // Reached only by a break. The id that failed is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
