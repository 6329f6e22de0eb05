/*
 * Wraps the inflated requests layout, whose root is a CoordinatorLayout, in one object with a
 * typed, non-null, final reference to each of its named child views. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor. bind looks up each view once, in a
 * fixed order, and either builds the binding or throws with the name of the first missing id, so
 * no instance exists with a missing view. The floating button area is stored as its own nested
 * binding, not as a plain view. Callers read views straight from the fields instead of calling
 * findViewById.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Implements ViewBinding so that code handling any binding can reach the root through getRoot
 * without knowing this concrete layout.
 */
public final class FragmentRequestsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout acceptLayout;

  @NonNull
  public final Chip allType;

  @NonNull
  public final Chip hurryUpType;

  @NonNull
  public final LinearLayout layoutDelegationAccepted;

  @NonNull
  public final LinearLayout layoutEmptyRequests;

  /**
   * Holds the nested binding built from the included floating button view, so that layout's views
   * are reached through a second binding object rather than directly on this one.
   */
  @NonNull
  public final LayoutFloatingButtonBinding layoutFloatingBtn;

  @NonNull
  public final Chip letsGoType;

  @NonNull
  public final LinearLayout linearLayoutNewRequests;

  @NonNull
  public final AppCompatButton loadMoreBtnNewRequests;

  @NonNull
  public final ChipGroup newRequestsTypeCg;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final ProgressBar progressBarNewRequests;

  @NonNull
  public final RecyclerView rcVwNewRequests;

  @NonNull
  public final SwipeRefreshLayout refreshNewRequests;

  @NonNull
  public final LinearLayout rejectLayout;

  @NonNull
  public final AppBarView requestsAppBar;

  @NonNull
  public final TextView searchViewNewRequests;

  @NonNull
  public final View shadowView;

  /**
   * Only stores its arguments; every argument has already passed its null check in bind.
   */
  private FragmentRequestsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout acceptLayout, @NonNull Chip allType, @NonNull Chip hurryUpType,
      @NonNull LinearLayout layoutDelegationAccepted, @NonNull LinearLayout layoutEmptyRequests,
      @NonNull LayoutFloatingButtonBinding layoutFloatingBtn, @NonNull Chip letsGoType,
      @NonNull LinearLayout linearLayoutNewRequests,
      @NonNull AppCompatButton loadMoreBtnNewRequests, @NonNull ChipGroup newRequestsTypeCg,
      @NonNull LinearLayout pendingLayout, @NonNull ProgressBar progressBarNewRequests,
      @NonNull RecyclerView rcVwNewRequests, @NonNull SwipeRefreshLayout refreshNewRequests,
      @NonNull LinearLayout rejectLayout, @NonNull AppBarView requestsAppBar,
      @NonNull TextView searchViewNewRequests, @NonNull View shadowView) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.allType = allType;
    this.hurryUpType = hurryUpType;
    this.layoutDelegationAccepted = layoutDelegationAccepted;
    this.layoutEmptyRequests = layoutEmptyRequests;
    this.layoutFloatingBtn = layoutFloatingBtn;
    this.letsGoType = letsGoType;
    this.linearLayoutNewRequests = linearLayoutNewRequests;
    this.loadMoreBtnNewRequests = loadMoreBtnNewRequests;
    this.newRequestsTypeCg = newRequestsTypeCg;
    this.pendingLayout = pendingLayout;
    this.progressBarNewRequests = progressBarNewRequests;
    this.rcVwNewRequests = rcVwNewRequests;
    this.refreshNewRequests = refreshNewRequests;
    this.rejectLayout = rejectLayout;
    this.requestsAppBar = requestsAppBar;
    this.searchViewNewRequests = searchViewNewRequests;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_width and layout_height attributes are
   * not turned into layout params.
   */
  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. A given parent then only supplies
    // layout params, and the inflater returns the layout root, which bind needs. With true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_requests, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of the requests layout. If that root is not a CoordinatorLayout, the cast at
   * construction throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentRequestsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails, the code after the block knows which id was
    // missing.
    int id;
    // This labeled block has two exits: the return once all lookups succeed, or a break at the
    // first null. For example, if acceptLayout and allType are found but hurryUpType is not, id
    // still equals R.id.hurry_up_type when control leaves the block.
    missingId: {
      id = R.id.acceptLayout;
      // ViewBindings.findChildViewById searches the views below rootView, so an id set on the root
      // itself would not match here.
      LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.all_type;
      Chip allType = ViewBindings.findChildViewById(rootView, id);
      if (allType == null) {
        break missingId;
      }

      id = R.id.hurry_up_type;
      Chip hurryUpType = ViewBindings.findChildViewById(rootView, id);
      if (hurryUpType == null) {
        break missingId;
      }

      id = R.id.layout_delegation_accepted;
      LinearLayout layoutDelegationAccepted = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelegationAccepted == null) {
        break missingId;
      }

      id = R.id.layout_empty_requests;
      LinearLayout layoutEmptyRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyRequests == null) {
        break missingId;
      }

      id = R.id.layout_floating_btn;
      // Looked up as a plain View. It is then passed to LayoutFloatingButtonBinding.bind, and that
      // nested binding, not the raw view, is what the constructor receives.
      View layoutFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingBtn == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind leaves the
      // method before lets_go_type and the later ids are checked.
      LayoutFloatingButtonBinding binding_layoutFloatingBtn = LayoutFloatingButtonBinding.bind(layoutFloatingBtn);

      id = R.id.lets_go_type;
      Chip letsGoType = ViewBindings.findChildViewById(rootView, id);
      if (letsGoType == null) {
        break missingId;
      }

      id = R.id.linear_layout_new_requests;
      LinearLayout linearLayoutNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewRequests == null) {
        break missingId;
      }

      id = R.id.load_more_btn_new_requests;
      AppCompatButton loadMoreBtnNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBtnNewRequests == null) {
        break missingId;
      }

      id = R.id.new_requests_type_cg;
      ChipGroup newRequestsTypeCg = ViewBindings.findChildViewById(rootView, id);
      if (newRequestsTypeCg == null) {
        break missingId;
      }

      id = R.id.pendingLayout;
      LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.progressBarNewRequests;
      ProgressBar progressBarNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNewRequests == null) {
        break missingId;
      }

      id = R.id.rcVwNewRequests;
      RecyclerView rcVwNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (rcVwNewRequests == null) {
        break missingId;
      }

      id = R.id.refreshNewRequests;
      SwipeRefreshLayout refreshNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (refreshNewRequests == null) {
        break missingId;
      }

      id = R.id.rejectLayout;
      LinearLayout rejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rejectLayout == null) {
        break missingId;
      }

      id = R.id.requestsAppBar;
      AppBarView requestsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (requestsAppBar == null) {
        break missingId;
      }

      id = R.id.searchViewNewRequests;
      TextView searchViewNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (searchViewNewRequests == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six are LinearLayouts and three
      // are Chips, so swapping two of the same type would still compile and store views in the
      // wrong fields.
      return new FragmentRequestsBinding((CoordinatorLayout) rootView, acceptLayout, allType,
          hurryUpType, layoutDelegationAccepted, layoutEmptyRequests, binding_layoutFloatingBtn,
          letsGoType, linearLayoutNewRequests, loadMoreBtnNewRequests, newRequestsTypeCg,
          pendingLayout, progressBarNewRequests, rcVwNewRequests, refreshNewRequests, rejectLayout,
          requestsAppBar, searchViewNewRequests, shadowView);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout that does not match this class stops the
    // caller at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
