/*
 * Wraps one inflated list item whose root is a CardView, so callers reach its eight child views
 * through public final fields instead of repeated lookups. Both inflate methods build the view
 * tree from R.layout.adapter_item_incoming_assistant_request and pass it to bind. bind finds every
 * required child by id and creates the instance through the private constructor. A layout that
 * lacks any listed id fails in bind, not later when a field is used. Fields never change after
 * construction, so each instance belongs to exactly one view tree.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AdapterItemIncomingAssistantRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView imgAssistant;

  @NonNull
  public final LinearLayout layoutImgStudent;

  @NonNull
  public final View lineActiveAssistant;

  @NonNull
  public final TextView txtNameAssistant;

  @NonNull
  public final TextView txtSizeList;

  @NonNull
  public final TextView txtStatusAssistant;

  @NonNull
  public final AppCompatTextView txtViewRequest;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private AdapterItemIncomingAssistantRequestBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView imgAssistant,
      @NonNull LinearLayout layoutImgStudent, @NonNull View lineActiveAssistant,
      @NonNull TextView txtNameAssistant, @NonNull TextView txtSizeList,
      @NonNull TextView txtStatusAssistant, @NonNull AppCompatTextView txtViewRequest) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.imgAssistant = imgAssistant;
    this.layoutImgStudent = layoutImgStudent;
    this.lineActiveAssistant = lineActiveAssistant;
    this.txtNameAssistant = txtNameAssistant;
    this.txtSizeList = txtSizeList;
    this.txtStatusAssistant = txtStatusAssistant;
    this.txtViewRequest = txtViewRequest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemIncomingAssistantRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the item's root XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemIncomingAssistantRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can resolve layout params, and attach is always
    // false here; attaching happens separately below.
    View root = inflater.inflate(R.layout.adapter_item_incoming_assistant_request, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static AdapterItemIncomingAssistantRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.img_assistant;
      AppCompatImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.layoutImgStudent;
      LinearLayout layoutImgStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgStudent == null) {
        break missingId;
      }

      id = R.id.line_active_assistant;
      View lineActiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (lineActiveAssistant == null) {
        break missingId;
      }

      id = R.id.txt_name_assistant;
      TextView txtNameAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAssistant == null) {
        break missingId;
      }

      id = R.id.txtSizeList;
      TextView txtSizeList = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeList == null) {
        break missingId;
      }

      id = R.id.txt_status_assistant;
      TextView txtStatusAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusAssistant == null) {
        break missingId;
      }

      id = R.id.txt_view_request;
      AppCompatTextView txtViewRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtViewRequest == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws a
      // ClassCastException here.
      return new AdapterItemIncomingAssistantRequestBinding((CardView) rootView, appCompatImageView,
          imgAssistant, layoutImgStudent, lineActiveAssistant, txtNameAssistant, txtSizeList,
          txtStatusAssistant, txtViewRequest);
    }
    // Turns the numeric id into its full resource name; for example, if only txtSizeList is
    // absent, id still holds R.id.txtSizeList and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
