/*
 * Binds the fragment_classera_login_webview layout, a WebView plus a ProgressBar under a
 * ConstraintLayout root, either by inflating it or by binding an existing root. bind returns an
 * instance only when both children are found; otherwise it throws, naming the missing one.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentClasseraLoginWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only held here; loading content and showing progress are left to whoever uses the binding.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgressBar;

  private FragmentClasseraLoginWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webview, @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClasseraLoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClasseraLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_classera_login_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClasseraLoginWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The WebView is checked first, so if both views are missing the exception names webview,
      // not webview_progress_bar.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      return new FragmentClasseraLoginWebviewBinding((ConstraintLayout) rootView, webview,
          webviewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
