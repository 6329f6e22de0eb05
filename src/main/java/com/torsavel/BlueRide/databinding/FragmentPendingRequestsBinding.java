/*
 * Gives typed access to the views of the fragment_pending_requests layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads build the tree and pass its root to bind. bind can
 * also be used on a root that is already inflated. bind finds each required child by id and passes
 * them to the private constructor. One child is a nested layout: instead of storing it as a plain
 * View, bind wraps it in its own LayoutEmptyRequestBinding, so callers reach its views through
 * layoutEmptyRequest. The root is exposed both through getRoot and as refreshNewPendingRequests. A
 * missing child makes bind throw a NullPointerException naming the id it was looking for.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentPendingRequestsBinding implements ViewBinding {
  /**
   * The same object as refreshNewPendingRequests, because bind casts the root view for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Chip allPendingType;

  @NonNull
  public final AppBarView getReadyAppBar;

  @NonNull
  public final Chip getReadyPendingType;

  @NonNull
  public final Chip hurryUpPendingType;

  @NonNull
  public final LinearLayout layoutEmptyPendingRequests;

  /**
   * A binding object rather than a view; its own root is the view found under
   * layout_empty_request.
   */
  @NonNull
  public final LayoutEmptyRequestBinding layoutEmptyRequest;

  @NonNull
  public final LinearLayout linearLayoutNewPendingRequests;

  @NonNull
  public final AppCompatButton loadMoreBtnNewPendingRequests;

  @NonNull
  public final ChipGroup newPendingRequestsTypeCg;

  @NonNull
  public final ProgressBar progressBarNewPendingRequests;

  @NonNull
  public final RecyclerView rcVwNewPendingRequests;

  @NonNull
  public final SwipeRefreshLayout refreshNewPendingRequests;

  @NonNull
  public final TextView searchViewNewPendingRequests;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentPendingRequestsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Chip allPendingType, @NonNull AppBarView getReadyAppBar,
      @NonNull Chip getReadyPendingType, @NonNull Chip hurryUpPendingType,
      @NonNull LinearLayout layoutEmptyPendingRequests,
      @NonNull LayoutEmptyRequestBinding layoutEmptyRequest,
      @NonNull LinearLayout linearLayoutNewPendingRequests,
      @NonNull AppCompatButton loadMoreBtnNewPendingRequests,
      @NonNull ChipGroup newPendingRequestsTypeCg,
      @NonNull ProgressBar progressBarNewPendingRequests,
      @NonNull RecyclerView rcVwNewPendingRequests,
      @NonNull SwipeRefreshLayout refreshNewPendingRequests,
      @NonNull TextView searchViewNewPendingRequests) {
    this.rootView = rootView;
    this.allPendingType = allPendingType;
    this.getReadyAppBar = getReadyAppBar;
    this.getReadyPendingType = getReadyPendingType;
    this.hurryUpPendingType = hurryUpPendingType;
    this.layoutEmptyPendingRequests = layoutEmptyPendingRequests;
    this.layoutEmptyRequest = layoutEmptyRequest;
    this.linearLayoutNewPendingRequests = linearLayoutNewPendingRequests;
    this.loadMoreBtnNewPendingRequests = loadMoreBtnNewPendingRequests;
    this.newPendingRequestsTypeCg = newPendingRequestsTypeCg;
    this.progressBarNewPendingRequests = progressBarNewPendingRequests;
    this.rcVwNewPendingRequests = rcVwNewPendingRequests;
    this.refreshNewPendingRequests = refreshNewPendingRequests;
    this.searchViewNewPendingRequests = searchViewNewPendingRequests;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and its layout parameters unresolved
   * against any container.
   */
  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root that bind needs.
    // Attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_pending_requests, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. If both all_pending_type and
   * get_ready_app_bar are missing, only all_pending_type is reported.
   */
  @NonNull
  public static FragmentPendingRequestsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error path below with its id.
    int id;
    // A successful pass returns from inside this block, so falling out of it means a lookup broke
    // out. id then names the view that was missing.
    missingId: {
      // The id is stored before each lookup so the error path can name it.
      id = R.id.all_pending_type;
      Chip allPendingType = ViewBindings.findChildViewById(rootView, id);
      if (allPendingType == null) {
        break missingId;
      }

      id = R.id.get_ready_app_bar;
      AppBarView getReadyAppBar = ViewBindings.findChildViewById(rootView, id);
      if (getReadyAppBar == null) {
        break missingId;
      }

      id = R.id.get_ready_pending_type;
      Chip getReadyPendingType = ViewBindings.findChildViewById(rootView, id);
      if (getReadyPendingType == null) {
        break missingId;
      }

      id = R.id.hurry_up_pending_type;
      Chip hurryUpPendingType = ViewBindings.findChildViewById(rootView, id);
      if (hurryUpPendingType == null) {
        break missingId;
      }

      id = R.id.layout_empty_pending_requests;
      LinearLayout layoutEmptyPendingRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPendingRequests == null) {
        break missingId;
      }

      id = R.id.layout_empty_request;
      // Looked up as a plain View, because the typed wrapper is built in the next step.
      View layoutEmptyRequest = ViewBindings.findChildViewById(rootView, id);
      // This null check has to come before the nested bind, so that a missing include is reported
      // with this layout's id.
      if (layoutEmptyRequest == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the included layout. If one of its children is
      // missing, the exception comes from that binding and names that child's id instead of
      // layout_empty_request.
      LayoutEmptyRequestBinding binding_layoutEmptyRequest = LayoutEmptyRequestBinding.bind(layoutEmptyRequest);

      id = R.id.linear_layout_new_pending_requests;
      LinearLayout linearLayoutNewPendingRequests = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewPendingRequests == null) {
        break missingId;
      }

      id = R.id.load_more_btn_new_pending_requests;
      AppCompatButton loadMoreBtnNewPendingRequests = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBtnNewPendingRequests == null) {
        break missingId;
      }

      id = R.id.new_pending_requests_type_cg;
      ChipGroup newPendingRequestsTypeCg = ViewBindings.findChildViewById(rootView, id);
      if (newPendingRequestsTypeCg == null) {
        break missingId;
      }

      id = R.id.progress_bar_new_pending_requests;
      ProgressBar progressBarNewPendingRequests = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewPendingRequests == null) {
        break missingId;
      }

      id = R.id.rc_vw_new_pending_requests;
      RecyclerView rcVwNewPendingRequests = ViewBindings.findChildViewById(rootView, id);
      if (rcVwNewPendingRequests == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not changed here. A root that is not a
      // SwipeRefreshLayout throws ClassCastException instead of the missing-view error.
      SwipeRefreshLayout refreshNewPendingRequests = (SwipeRefreshLayout) rootView;

      id = R.id.search_view_new_pending_requests;
      TextView searchViewNewPendingRequests = ViewBindings.findChildViewById(rootView, id);
      if (searchViewNewPendingRequests == null) {
        break missingId;
      }

      // The root is cast a second time for the private field behind getRoot.
      return new FragmentPendingRequestsBinding((SwipeRefreshLayout) rootView, allPendingType,
          getReadyAppBar, getReadyPendingType, hurryUpPendingType, layoutEmptyPendingRequests,
          binding_layoutEmptyRequest, linearLayoutNewPendingRequests, loadMoreBtnNewPendingRequests,
          newPendingRequestsTypeCg, progressBarNewPendingRequests, rcVwNewPendingRequests,
          refreshNewPendingRequests, searchViewNewPendingRequests);
    }
    // getResourceName gives the full resource name, so the message reads like id/all_pending_type
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
