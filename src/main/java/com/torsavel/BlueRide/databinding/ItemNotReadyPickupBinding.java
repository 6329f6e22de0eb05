/*
 * Binds the item_not_ready_pickup layout, a ConstraintLayout root with a single LinearLayout child
 * named studentsLayout. The inflate overloads build the tree and delegate to bind. bind finds the
 * LinearLayout by id and then casts the root. If the child is absent, bind throws a
 * NullPointerException whose message carries the child's resource name.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemNotReadyPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child reference kept. Other views in the layout, if any, are reachable only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout studentsLayout;

  private ItemNotReadyPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout studentsLayout) {
    this.rootView = rootView;
    this.studentsLayout = studentsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotReadyPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotReadyPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's own root. With attachToParent true,
    // the parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.item_not_ready_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotReadyPickupBinding bind(@NonNull View rootView) {
    int id;
    // id is set only on the failure branch, the sole path into the error code after the block.
    missingId: {
      LinearLayout studentsLayout = ViewBindings.findChildViewById(rootView, R.id.students_layout);
      if (studentsLayout == null) {
        id = R.id.students_layout;
        break missingId;
      }
      return new ItemNotReadyPickupBinding((ConstraintLayout) rootView, studentsLayout);
    }
    // The message takes the form "Missing required view with ID: " followed by the
    // package:type/entry name, for example com.torsavel.BlueRide:id/students_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
