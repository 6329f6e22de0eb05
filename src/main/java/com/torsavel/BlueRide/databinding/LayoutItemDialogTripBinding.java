/*
 * Holds typed references to the views of the layout_item_dialog_trip layout, whose CardView root
 * contains a call button, a check image and six text views. Both inflate overloads end in bind,
 * and bind can also wrap a view tree inflated elsewhere. bind resolves every child ID in a fixed
 * order and builds the instance only after all eight are found, so a binding a caller receives
 * never has a missing field.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

/**
 * The constructor is private, so instances come only from bind and each field is assigned once, to
 * the view found for its ID.
 */
public final class LayoutItemDialogTripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final ImageView checkboxTrip;

  @NonNull
  public final TextView txtCarPlateNo;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtSupervisorName;

  @NonNull
  public final TextView txtTimeTrip;

  @NonNull
  public final TextView txtTripName;

  @NonNull
  public final TextView txtTripType;

  private LayoutItemDialogTripBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCall, @NonNull ImageView checkboxTrip,
      @NonNull TextView txtCarPlateNo, @NonNull TextView txtDriverName,
      @NonNull TextView txtSupervisorName, @NonNull TextView txtTimeTrip,
      @NonNull TextView txtTripName, @NonNull TextView txtTripType) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.checkboxTrip = checkboxTrip;
    this.txtCarPlateNo = txtCarPlateNo;
    this.txtDriverName = txtDriverName;
    this.txtSupervisorName = txtSupervisorName;
    this.txtTimeTrip = txtTimeTrip;
    this.txtTripName = txtTripName;
    this.txtTripType = txtTripType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDialogTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDialogTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets matching layout parameters; the attach
    // argument is false and adding is done below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_item_dialog_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDialogTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a break out of this labelled block leaves id
    // holding the child that was not found; with several missing, only the earliest in this order
    // is reported.
    missingId: {
      id = R.id.btn_call;
      // The search covers the descendants of rootView, not rootView itself; if rootView is not a
      // ViewGroup nothing is found, this first check breaks, and the error names btn_call.
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.checkbox_trip;
      ImageView checkboxTrip = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTrip == null) {
        break missingId;
      }

      id = R.id.txt_car_plate_no;
      TextView txtCarPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCarPlateNo == null) {
        break missingId;
      }

      id = R.id.txt_driver_name;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      id = R.id.txt_supervisor_name;
      TextView txtSupervisorName = ViewBindings.findChildViewById(rootView, id);
      if (txtSupervisorName == null) {
        break missingId;
      }

      id = R.id.txt_time_trip;
      TextView txtTimeTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTrip == null) {
        break missingId;
      }

      id = R.id.txt_trip_name;
      TextView txtTripName = ViewBindings.findChildViewById(rootView, id);
      if (txtTripName == null) {
        break missingId;
      }

      id = R.id.txt_trip_type;
      TextView txtTripType = ViewBindings.findChildViewById(rootView, id);
      if (txtTripType == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a CardView.
      return new LayoutItemDialogTripBinding((CardView) rootView, btnCall, checkboxTrip,
          txtCarPlateNo, txtDriverName, txtSupervisorName, txtTimeTrip, txtTripName, txtTripType);
    }
    // Example: if btn_call, checkbox_trip and txt_car_plate_no are found but txt_driver_name is
    // not, id equals R.id.txt_driver_name here and the message ends with the full resource name,
    // of the form package:id/txt_driver_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
