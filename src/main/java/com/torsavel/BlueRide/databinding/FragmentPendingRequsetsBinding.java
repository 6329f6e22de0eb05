/*
 * Gives typed access to the views of the fragment_pending_requsets layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind finds each
 * required child by id and stores it through the private constructor. Unlike the other bindings
 * here, the SwipeRefreshLayout is a child found by id rather than the root itself. A missing child
 * makes bind throw a NullPointerException naming that id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentPendingRequsetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final AppCompatButton loadMoreBtnPending;

  @NonNull
  public final RecyclerView pendingRequestsRecyclerView;

  @NonNull
  public final ProgressBar progressBarPending;

  @NonNull
  public final SwipeRefreshLayout refreshPending;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentPendingRequsetsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyListText, @NonNull AppCompatButton loadMoreBtnPending,
      @NonNull RecyclerView pendingRequestsRecyclerView, @NonNull ProgressBar progressBarPending,
      @NonNull SwipeRefreshLayout refreshPending) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.loadMoreBtnPending = loadMoreBtnPending;
    this.pendingRequestsRecyclerView = pendingRequestsRecyclerView;
    this.progressBarPending = progressBarPending;
    this.refreshPending = refreshPending;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingRequsetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingRequsetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_pending_requsets, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one missing, so only that id is
   * named.
   */
  @NonNull
  public static FragmentPendingRequsetsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error path below with its id.
    int id;
    // Successful lookups return inside this block, so any code after it runs only after a break.
    // id then holds the missing id.
    missingId: {
      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.load_more_btn_pending;
      AppCompatButton loadMoreBtnPending = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBtnPending == null) {
        break missingId;
      }

      id = R.id.pending_requests_recyclerView;
      RecyclerView pendingRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar_pending;
      ProgressBar progressBarPending = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPending == null) {
        break missingId;
      }

      // This SwipeRefreshLayout sits below the root, so a layout without the refreshPending id
      // fails here rather than at a cast.
      id = R.id.refreshPending;
      SwipeRefreshLayout refreshPending = ViewBindings.findChildViewById(rootView, id);
      if (refreshPending == null) {
        break missingId;
      }

      // Only the FrameLayout root is cast. If the root has another type, this throws
      // ClassCastException after all the lookups have succeeded.
      return new FragmentPendingRequsetsBinding((FrameLayout) rootView, emptyListText,
          loadMoreBtnPending, pendingRequestsRecyclerView, progressBarPending, refreshPending);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/empty_list_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
