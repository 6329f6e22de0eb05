/*
 * Provides typed references to the views of R.layout.fragment_guard_home, whose root is a
 * FrameLayout. inflate creates the tree, and bind resolves nine child views by ID in a fixed
 * order. The private constructor stores those views in final fields, so an instance exists only
 * when every view was found. A missing view raises a NullPointerException that names its ID.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torsavel.BlueRide.R;

public final class FragmentGuardHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListGuardHome;

  /**
   * Material FloatingActionButton. The layout's view must be this class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabQrScan;

  @NonNull
  public final ImageView headerGuradHome;

  @NonNull
  public final TextView headerTextGuardRequests;

  @NonNull
  public final AppCompatButton loadMoreBtnGuard;

  @NonNull
  public final ProgressBar progressBarGuard;

  @NonNull
  public final SwipeRefreshLayout refreshGuard;

  @NonNull
  public final RecyclerView requestsRecyclerViewGuardHome;

  @NonNull
  public final TextView searchView;

  /**
   * Reachable only from bind, after all nine lookups have returned non-null views.
   */
  private FragmentGuardHomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyListGuardHome, @NonNull FloatingActionButton fabQrScan,
      @NonNull ImageView headerGuradHome, @NonNull TextView headerTextGuardRequests,
      @NonNull AppCompatButton loadMoreBtnGuard, @NonNull ProgressBar progressBarGuard,
      @NonNull SwipeRefreshLayout refreshGuard, @NonNull RecyclerView requestsRecyclerViewGuardHome,
      @NonNull TextView searchView) {
    this.rootView = rootView;
    this.emptyListGuardHome = emptyListGuardHome;
    this.fabQrScan = fabQrScan;
    this.headerGuradHome = headerGuradHome;
    this.headerTextGuardRequests = headerTextGuardRequests;
    this.loadMoreBtnGuard = loadMoreBtnGuard;
    this.progressBarGuard = progressBarGuard;
    this.refreshGuard = refreshGuard;
    this.requestsRecyclerViewGuardHome = requestsRecyclerViewGuardHome;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. With
    // attachToParent set to true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_guard_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardHomeBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the code after the block knows which view was absent.
    int id;
    // Example: if R.id.header_gurad_home is missing, the first two lookups succeed and the third
    // returns null and breaks. The message then reports that entry name exactly as spelled.
    missingId: {
      id = R.id.empty_list_guard_home;
      TextView emptyListGuardHome = ViewBindings.findChildViewById(rootView, id);
      if (emptyListGuardHome == null) {
        break missingId;
      }

      id = R.id.fab_qr_scan;
      FloatingActionButton fabQrScan = ViewBindings.findChildViewById(rootView, id);
      if (fabQrScan == null) {
        break missingId;
      }

      id = R.id.header_gurad_home;
      ImageView headerGuradHome = ViewBindings.findChildViewById(rootView, id);
      if (headerGuradHome == null) {
        break missingId;
      }

      id = R.id.header_text_guard_requests;
      TextView headerTextGuardRequests = ViewBindings.findChildViewById(rootView, id);
      if (headerTextGuardRequests == null) {
        break missingId;
      }

      id = R.id.load_more_btn_guard;
      AppCompatButton loadMoreBtnGuard = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBtnGuard == null) {
        break missingId;
      }

      id = R.id.progress_bar_guard;
      ProgressBar progressBarGuard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGuard == null) {
        break missingId;
      }

      id = R.id.refresh_guard;
      SwipeRefreshLayout refreshGuard = ViewBindings.findChildViewById(rootView, id);
      if (refreshGuard == null) {
        break missingId;
      }

      id = R.id.requests_recycler_view_guard_home;
      RecyclerView requestsRecyclerViewGuardHome = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerViewGuardHome == null) {
        break missingId;
      }

      id = R.id.search_view;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Runs only when all nine views were found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentGuardHomeBinding((FrameLayout) rootView, emptyListGuardHome, fabQrScan,
          headerGuradHome, headerTextGuardRequests, loadMoreBtnGuard, progressBarGuard,
          refreshGuard, requestsRecyclerViewGuardHome, searchView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
