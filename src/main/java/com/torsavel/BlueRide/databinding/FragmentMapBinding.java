/*
 * Binds the fragment_map layout's app bar, search box, location controls, save button and map
 * container to typed final fields. inflate creates the tree and hands its root to bind. bind looks
 * up each child by id in a fixed order and throws, naming the first id absent, before any instance
 * exists. The root must be a ConstraintLayout and is reachable only through getRoot, as no public
 * field refers to it.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentMapBinding implements ViewBinding {

  public final AppBarView appBarMap;

  /**
   * Typed as ImageButton, so the layout must declare an ImageButton or a subclass under this id,
   * or bind throws ClassCastException.
   */
  public final ImageButton fabFindMyLocation;

  public final ImageView ivCenterLocation;

  /**
   * Holds the container view itself; this binding gives no reference to any fragment placed inside
   * it.
   */
  public final FragmentContainerView mapFragment;

  public final AppCompatButton saveLocationMapFragment;

  public final EditText searchMapFragment;

  private final ConstraintLayout rootView;

  private FragmentMapBinding(
      final ConstraintLayout rootView,
      final AppBarView appBarMap,
      final ImageButton fabFindMyLocation,
      final ImageView ivCenterLocation,
      final FragmentContainerView mapFragment,
      final AppCompatButton saveLocationMapFragment,
      final EditText searchMapFragment
  ) {
    this.rootView = rootView;
    this.appBarMap = appBarMap;
    this.fabFindMyLocation = fabFindMyLocation;
    this.ivCenterLocation = ivCenterLocation;
    this.mapFragment = mapFragment;
    this.saveLocationMapFragment = saveLocationMapFragment;
    this.searchMapFragment = searchMapFragment;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull FragmentMapBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentMapBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is not done by the inflater, so bind receives the layout root rather than the
    // parent; attachToParent true with a null parent makes addView throw a NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentMapBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_map;
      final AppBarView appBarMap = ViewBindings.findChildViewById(rootView, id);
      if (appBarMap == null) {
        break missingId;
      }

      id = R.id.fab_find_my_location;
      final ImageButton fabFindMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabFindMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_center_location;
      final ImageView ivCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLocation == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      final FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.save_location_map_fragment;
      // The result is cast to AppCompatButton at this assignment, so a plain Button under this id
      // fails with ClassCastException rather than the missing-view error.
      final AppCompatButton saveLocationMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (saveLocationMapFragment == null) {
        break missingId;
      }

      id = R.id.search_map_fragment;
      final EditText searchMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchMapFragment == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another class yields
      // ClassCastException instead of the missing-view error.
      return new FragmentMapBinding((ConstraintLayout) rootView, appBarMap, fabFindMyLocation,
          ivCenterLocation, mapFragment, saveLocationMapFragment, searchMapFragment);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, if only search_map_fragment is absent, the first five lookups pass, id is left
    // on search_map_fragment, and the message ends with that name in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
