/*
 * Holds typed references to the views of the request search layout, whose root is a
 * ConstraintLayout: a search field, a result list, two progress bars, an empty-list message and a
 * header image. Both inflate overloads end in bind, which finds each view by id in a fixed order.
 * If a view is absent, bind throws and names the first missing id, so a returned binding never has
 * a null field.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentSearchRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final ImageView headerStaffHome;

  @NonNull
  public final ProgressBar progressBarSearchRequests;

  /**
   * progressBarSearchRequests and searchProgress are two distinct views with different ids, so
   * changing one does not affect the other.
   */
  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final RecyclerView searchRequestsRecyclerView;

  @NonNull
  public final SearchView searchView;

  private FragmentSearchRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListText, @NonNull ImageView headerStaffHome,
      @NonNull ProgressBar progressBarSearchRequests, @NonNull ProgressBar searchProgress,
      @NonNull RecyclerView searchRequestsRecyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.headerStaffHome = headerStaffHome;
    this.progressBarSearchRequests = progressBarSearchRequests;
    this.searchProgress = searchProgress;
    this.searchRequestsRecyclerView = searchRequestsRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root, which bind needs,
    // rather than the parent. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_search_requests, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming the missing
    // view. For example, if only the first three views are present, id is R.id.search_progress.
    missingId: {
      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.header_staff_home;
      ImageView headerStaffHome = ViewBindings.findChildViewById(rootView, id);
      if (headerStaffHome == null) {
        break missingId;
      }

      id = R.id.progressBarSearchRequests;
      ProgressBar progressBarSearchRequests = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearchRequests == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchRequestsRecyclerView;
      RecyclerView searchRequestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRequestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here, after every child was found.
      return new FragmentSearchRequestsBinding((ConstraintLayout) rootView, emptyListText,
          headerStaffHome, progressBarSearchRequests, searchProgress, searchRequestsRecyclerView,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
