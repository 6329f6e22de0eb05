/*
 * Gives typed access to the views of the activity_main layout. inflate() builds the tree, and
 * bind() resolves the bottom navigation view, the fragment container and the progress bar by id
 * before calling the private constructor. The ConstraintLayout root is held twice: as the private
 * rootView returned by getRoot(), and as the public mainActivityRoot. Both are the same object.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torsavel.BlueRide.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationMain;

  /**
   * Same object as getRoot(). It is filled from a cast in bind(), not from a lookup.
   */
  @NonNull
  public final ConstraintLayout mainActivityRoot;

  @NonNull
  public final FragmentContainerView mainNavHostMfragment;

  @NonNull
  public final ProgressBar mainProgressBar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationMain,
      @NonNull ConstraintLayout mainActivityRoot,
      @NonNull FragmentContainerView mainNavHostMfragment,
      @NonNull ProgressBar mainProgressBar) {
    this.rootView = rootView;
    this.bottomNavigationMain = bottomNavigationMain;
    this.mainActivityRoot = mainActivityRoot;
    this.mainNavHostMfragment = mainNavHostMfragment;
    this.mainProgressBar = mainProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. attachToParent true requires a
   * non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. The first null one ends the block, so only that view's id is
   * reported and the views after it are not checked.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation_main;
      BottomNavigationView bottomNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMain == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root's own id is matched by casting instead. This throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout mainActivityRoot = (ConstraintLayout) rootView;

      id = R.id.main_nav_host_mfragment;
      FragmentContainerView mainNavHostMfragment = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHostMfragment == null) {
        break missingId;
      }

      id = R.id.main_progress_bar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationMain,
          mainActivityRoot, mainNavHostMfragment, mainProgressBar);
    }
    // The message names the first absent view by its full resource name, for example ending in
    // id/main_nav_host_mfragment when the fragment container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
