/*
 * Wraps the fragment_place_holder layout, exposing only its root ConstraintLayout through getRoot.
 * No children are looked up, so bind cannot fail because of a missing child view.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsavel.BlueRide.R;

public final class FragmentPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPlaceHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceHolderBinding bind(@NonNull View rootView) {
    // With no lookups to trip over a null root, this check is what rejects one. The message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentPlaceHolderBinding((ConstraintLayout) rootView);
  }
}
