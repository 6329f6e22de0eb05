/*
 * Binds the fragment_web_view layout's root and three child views to typed final fields. The
 * inflate overloads inflate the layout and call bind, which finds web_view, web_view_app_bar and
 * web_view_progress in that order. It throws a NullPointerException naming the first id it cannot
 * find.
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

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the child with id web_view; non-null on every instance because bind checks it before
   * construction.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final AppBarView webViewAppBar;

  @NonNull
  public final ProgressBar webViewProgress;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull AppBarView webViewAppBar, @NonNull ProgressBar webViewProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewAppBar = webViewAppBar;
    this.webViewProgress = webViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so the returned view stays
    // the layout root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id holding that id; if web_view_progress is
    // absent, the other two are found and the message ends in id/web_view_progress.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_app_bar;
      AppBarView webViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewAppBar == null) {
        break missingId;
      }

      id = R.id.web_view_progress;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, webView, webViewAppBar,
          webViewProgress);
    }
    // Converts the failing id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
