/*
 * Binds the splash layout, a ConstraintLayout root holding one ImageView, in the same pattern as
 * the other bindings: inflate ends in bind, which finds the logo by id or throws naming it.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoSplash;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoSplash) {
    this.rootView = rootView;
    this.logoSplash = logoSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params; callers that add
    // the view later must supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below is reached only when logo_splash is missing, so id
    // always names that view there.
    missingId: {
      id = R.id.logo_splash;
      ImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, logoSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
