/*
 * Binds the ready pickups layout to three typed views under a ConstraintLayout root: a
 * ConstraintLayout container, an AppCompatButton and a RecyclerView. Callers inflate
 * R.layout.fragment_ready_pickups through either inflate overload or pass a root to bind. bind
 * resolves the ids in a fixed order and either returns a binding holding all three or throws
 * naming the first id not found. All fields are final and set once, in the private constructor.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentReadyPickupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noStudentsLayout;

  @NonNull
  public final AppCompatButton pickupBtn;

  @NonNull
  public final RecyclerView pickupRecycler;

  private FragmentReadyPickupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noStudentsLayout, @NonNull AppCompatButton pickupBtn,
      @NonNull RecyclerView pickupRecycler) {
    this.rootView = rootView;
    this.noStudentsLayout = noStudentsLayout;
    this.pickupBtn = pickupBtn;
    this.pickupRecycler = pickupRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadyPickupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadyPickupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ready_pickups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching, when requested, happens before this call, so parent must be non-null in that
    // case, and a failed bind leaves the root already added.
    return bind(root);
  }

  @NonNull
  public static FragmentReadyPickupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order no_students_layout, pickup_btn, pickup_recycler decides which id is reported: with
    // the last two both absent, the message names pickup_btn.
    missingId: {
      id = R.id.no_students_layout;
      ConstraintLayout noStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStudentsLayout == null) {
        break missingId;
      }

      id = R.id.pickup_btn;
      AppCompatButton pickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickupBtn == null) {
        break missingId;
      }

      id = R.id.pickup_recycler;
      RecyclerView pickupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pickupRecycler == null) {
        break missingId;
      }

      return new FragmentReadyPickupsBinding((ConstraintLayout) rootView, noStudentsLayout,
          pickupBtn, pickupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
