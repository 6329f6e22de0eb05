/*
 * Gives typed access to the activity_starter layout: a fragment container, a progress bar and the
 * ConstraintLayout root. inflate() creates the tree, and bind() checks both children by id before
 * building the holder. starterRoot and the private rootView returned by getRoot() are the same
 * object.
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

import com.torsavel.BlueRide.R;

public final class ActivityStarterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ProgressBar starterProgressBar;

  /**
   * Same object as the private rootView. It is set by casting, because the child search never
   * returns the root itself.
   */
  @NonNull
  public final ConstraintLayout starterRoot;

  private ActivityStarterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ProgressBar starterProgressBar,
      @NonNull ConstraintLayout starterRoot) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.starterProgressBar = starterProgressBar;
    this.starterRoot = starterRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params to the inflater. Attaching is done by addView
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fragment container is checked before the progress bar, so if both are absent only
   * nav_host_fragment is named.
   */
  @NonNull
  public static ActivityStarterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.starter_progress_bar;
      ProgressBar starterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (starterProgressBar == null) {
        break missingId;
      }

      // The root's own id cannot be found by the child search, so the cast supplies it. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout starterRoot = (ConstraintLayout) rootView;

      return new ActivityStarterBinding((ConstraintLayout) rootView, navHostFragment,
          starterProgressBar, starterRoot);
    }
    // The message ends with the resource name of the absent view, for example
    // id/starter_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
