/*
 * Binds a bus card in the main list: a bus info image, a header ConstraintLayout, a show-info
 * text, a LinearLayout for students and two trip status texts. inflate builds the card and hands
 * its root to bind. bind finds all six children by id and either returns the binding or throws,
 * naming the first id not found.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemBusesMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView busInfoImg;

  /**
   * Looked up by id among the root's descendants, so it is a child view, unlike getRoot(), which
   * is the card root.
   */
  @NonNull
  public final ConstraintLayout cardHeaderBuses;

  @NonNull
  public final TextView showBusInfo;

  /**
   * The view with this id must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout studentLayoutBusesItem;

  @NonNull
  public final TextView tripStatus;

  @NonNull
  public final TextView tripStatusCommand;

  private ItemBusesMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView busInfoImg,
      @NonNull ConstraintLayout cardHeaderBuses, @NonNull TextView showBusInfo,
      @NonNull LinearLayout studentLayoutBusesItem, @NonNull TextView tripStatus,
      @NonNull TextView tripStatusCommand) {
    this.rootView = rootView;
    this.busInfoImg = busInfoImg;
    this.cardHeaderBuses = cardHeaderBuses;
    this.showBusInfo = showBusInfo;
    this.studentLayoutBusesItem = studentLayoutBusesItem;
    this.tripStatus = tripStatus;
    this.tripStatusCommand = tripStatusCommand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root. When attachToParent is true,
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.item_buses_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusesMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    // The order is image, header, show-info text, student layout, trip status, trip command. For
    // example, a missing trip_status_command is found only after the five earlier lookups succeed,
    // and it is the id reported.
    missingId: {
      id = R.id.bus_info_img;
      ImageView busInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (busInfoImg == null) {
        break missingId;
      }

      id = R.id.card_header_buses;
      ConstraintLayout cardHeaderBuses = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderBuses == null) {
        break missingId;
      }

      id = R.id.show_bus_info;
      TextView showBusInfo = ViewBindings.findChildViewById(rootView, id);
      if (showBusInfo == null) {
        break missingId;
      }

      id = R.id.student_layout_buses_item;
      LinearLayout studentLayoutBusesItem = ViewBindings.findChildViewById(rootView, id);
      if (studentLayoutBusesItem == null) {
        break missingId;
      }

      id = R.id.trip_status;
      TextView tripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.trip_status_command;
      TextView tripStatusCommand = ViewBindings.findChildViewById(rootView, id);
      if (tripStatusCommand == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise it throws ClassCastException even though
      // every child was found.
      return new ItemBusesMainBinding((ConstraintLayout) rootView, busInfoImg, cardHeaderBuses,
          showBusInfo, studentLayoutBusesItem, tripStatus, tripStatusCommand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
