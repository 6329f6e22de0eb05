/*
 * Wraps the cancel_pickup_bottom_sheet layout: a cancel button, a title and description, a text
 * for ignoring the request, and a drag handle line. inflate creates the tree and bind fills the
 * fields. Five children are found by id. cancelPickBsLayout is the root itself, so it and getRoot
 * return the same object.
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

public final class CancelPickupBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancelBs;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup, so
   * this field can never be the cause of a missing-view exception.
   */
  @NonNull
  public final ConstraintLayout cancelPickBsLayout;

  @NonNull
  public final TextView descCancelBs;

  /**
   * Typed as plain View, so any view class under dragging_line satisfies bind.
   */
  @NonNull
  public final View draggingLine;

  @NonNull
  public final TextView ignoreCancelRequest;

  @NonNull
  public final TextView titleCancelBs;

  private CancelPickupBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCancelBs, @NonNull ConstraintLayout cancelPickBsLayout,
      @NonNull TextView descCancelBs, @NonNull View draggingLine,
      @NonNull TextView ignoreCancelRequest, @NonNull TextView titleCancelBs) {
    this.rootView = rootView;
    this.buttonCancelBs = buttonCancelBs;
    this.cancelPickBsLayout = cancelPickBsLayout;
    this.descCancelBs = descCancelBs;
    this.draggingLine = draggingLine;
    this.ignoreCancelRequest = ignoreCancelRequest;
    this.titleCancelBs = titleCancelBs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPickupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPickupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that both overloads go through the same bind call;
    // a true attachToParent with a null parent would dereference null there.
    View root = inflater.inflate(R.layout.cancel_pickup_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPickupBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so on a break id names the first absent child.
    missingId: {
      id = R.id.button_cancel_bs;
      AppCompatButton buttonCancelBs = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelBs == null) {
        break missingId;
      }

      // This cast comes after the button lookup and before the text lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      ConstraintLayout cancelPickBsLayout = (ConstraintLayout) rootView;

      id = R.id.desc_cancel_bs;
      TextView descCancelBs = ViewBindings.findChildViewById(rootView, id);
      if (descCancelBs == null) {
        break missingId;
      }

      id = R.id.dragging_line;
      View draggingLine = ViewBindings.findChildViewById(rootView, id);
      if (draggingLine == null) {
        break missingId;
      }

      id = R.id.ignore_cancel_request;
      TextView ignoreCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (ignoreCancelRequest == null) {
        break missingId;
      }

      id = R.id.title_cancel_bs;
      TextView titleCancelBs = ViewBindings.findChildViewById(rootView, id);
      if (titleCancelBs == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same instance.
      return new CancelPickupBottomSheetBinding((ConstraintLayout) rootView, buttonCancelBs,
          cancelPickBsLayout, descCancelBs, draggingLine, ignoreCancelRequest, titleCancelBs);
    }
    // For example, with title_cancel_bs absent, the earlier four checks pass and id holds
    // R.id.title_cancel_bs, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
