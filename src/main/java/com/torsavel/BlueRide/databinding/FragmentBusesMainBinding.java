/*
 * Binds the views of the fragment_buses_main layout to typed fields; unlike the other two
 * bindings, its root is a CoordinatorLayout. Both inflate overloads build the tree and hand the
 * root to bind, which finds eight required child views by id and only then calls the private
 * constructor. The binding only holds references, so filling the bus list, the school details and
 * the noBus container is up to the caller.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentBusesMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to CoordinatorLayout, so this layout's root
   * must be of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView busesRecyclerBusesMainF;

  @NonNull
  public final ImageButton dropDownIconBusesMainF;

  @NonNull
  public final AppBarView headerBusesMainF;

  @NonNull
  public final LinearLayout noBus;

  @NonNull
  public final TextView schoolAddressBusesMainF;

  @NonNull
  public final ImageView schoolImgBusesMainF;

  @NonNull
  public final TextView schoolNameBusesMainF;

  /**
   * Typed as a plain View, so any view class with id shadow_view satisfies the lookup.
   */
  @NonNull
  public final View shadowView;

  private FragmentBusesMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView busesRecyclerBusesMainF,
      @NonNull ImageButton dropDownIconBusesMainF, @NonNull AppBarView headerBusesMainF,
      @NonNull LinearLayout noBus, @NonNull TextView schoolAddressBusesMainF,
      @NonNull ImageView schoolImgBusesMainF, @NonNull TextView schoolNameBusesMainF,
      @NonNull View shadowView) {
    // Only bind reaches this constructor, with all nine arguments already checked for null.
    this.rootView = rootView;
    this.busesRecyclerBusesMainF = busesRecyclerBusesMainF;
    this.dropDownIconBusesMainF = dropDownIconBusesMainF;
    this.headerBusesMainF = headerBusesMainF;
    this.noBus = noBus;
    this.schoolAddressBusesMainF = schoolAddressBusesMainF;
    this.schoolImgBusesMainF = schoolImgBusesMainF;
    this.schoolNameBusesMainF = schoolNameBusesMainF;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attachment
    // waits for the check below; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_buses_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusesMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical id order and the first null breaks out with id set to that
    // lookup's id, so if no_bus and shadow_view were both missing the message names no_bus.
    missingId: {
      id = R.id.buses_recycler_buses_main_f;
      RecyclerView busesRecyclerBusesMainF = ViewBindings.findChildViewById(rootView, id);
      if (busesRecyclerBusesMainF == null) {
        break missingId;
      }

      id = R.id.drop_down_icon_buses_main_f;
      ImageButton dropDownIconBusesMainF = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIconBusesMainF == null) {
        break missingId;
      }

      id = R.id.header_buses_main_f;
      AppBarView headerBusesMainF = ViewBindings.findChildViewById(rootView, id);
      if (headerBusesMainF == null) {
        break missingId;
      }

      id = R.id.no_bus;
      LinearLayout noBus = ViewBindings.findChildViewById(rootView, id);
      if (noBus == null) {
        break missingId;
      }

      id = R.id.school_address_buses_main_f;
      TextView schoolAddressBusesMainF = ViewBindings.findChildViewById(rootView, id);
      if (schoolAddressBusesMainF == null) {
        break missingId;
      }

      id = R.id.school_img_buses_main_f;
      ImageView schoolImgBusesMainF = ViewBindings.findChildViewById(rootView, id);
      if (schoolImgBusesMainF == null) {
        break missingId;
      }

      id = R.id.school_name_buses_main_f;
      TextView schoolNameBusesMainF = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameBusesMainF == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // Requesting View means no class can mismatch here, so for this id only absence can fail.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast throws ClassCastException if the view passed to
      // bind is not a CoordinatorLayout.
      return new FragmentBusesMainBinding((CoordinatorLayout) rootView, busesRecyclerBusesMainF,
          dropDownIconBusesMainF, headerBusesMainF, noBus, schoolAddressBusesMainF,
          schoolImgBusesMainF, schoolNameBusesMainF, shadowView);
    }
    // Only reached through a break; getResourceName gives a name of the form package:id/entry for
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
