/*
 * Wraps the QR screen's layout, whose root is its only bound view, behind the ViewBinding
 * interface; both inflate overloads inflate R.layout.fragment_qr and end in bind, which does no id
 * lookups and just stores the root cast to ConstraintLayout.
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

public final class FragmentQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentQrBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation before the cast, and
    // a root of another class throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentQrBinding((ConstraintLayout) rootView);
  }
}
