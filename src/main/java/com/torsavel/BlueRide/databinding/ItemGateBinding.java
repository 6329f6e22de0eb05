/*
 * Binds a gate item: a check icon and a gate name on a ConstraintLayout root, which is also
 * exposed as gateCard. inflate builds the item and passes its root to bind. bind finds the two
 * children by id and throws, naming the first id that is missing.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemGateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Check Icon imageview
   */
  @NonNull
  public final ImageView checkIconGate;

  /**
   * Gate Card
   */
  @NonNull
  public final ConstraintLayout gateCard;

  /**
   * Gate name
   */
  @NonNull
  public final TextView gateName;

  private ItemGateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIconGate,
      @NonNull ConstraintLayout gateCard, @NonNull TextView gateName) {
    this.rootView = rootView;
    this.checkIconGate = checkIconGate;
    this.gateCard = gateCard;
    this.gateName = gateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root. A true attachToParent needs a
    // non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.item_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGateBinding bind(@NonNull View rootView) {
    int id;
    // check_icon_gate is looked up first. If it is missing, the exception names it, and gate_name
    // is never searched.
    missingId: {
      id = R.id.check_icon_gate;
      ImageView checkIconGate = ViewBindings.findChildViewById(rootView, id);
      if (checkIconGate == null) {
        break missingId;
      }

      // gateCard is the root itself, not a looked-up child, so it cannot trigger the missing-view
      // path. A root of another type throws ClassCastException here.
      ConstraintLayout gateCard = (ConstraintLayout) rootView;

      id = R.id.gate_name;
      TextView gateName = ViewBindings.findChildViewById(rootView, id);
      if (gateName == null) {
        break missingId;
      }

      // rootView and gateCard refer to the same object.
      return new ItemGateBinding((ConstraintLayout) rootView, checkIconGate, gateCard, gateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
