/*
 * Binds layout_floating_button: three FloatingActionButtons and the ConstraintLayout layout_btns
 * inside a ConstraintLayout root. inflate creates the layout and passes the root to bind. bind
 * finds the four views in order and builds the binding only when all exist; otherwise it throws
 * with the resource name of the first id not found. Callers read the public fields directly, and
 * getRoot returns the cast root.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torsavel.BlueRide.R;

public final class LayoutFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionDelegateNewRequests;

  @NonNull
  public final FloatingActionButton floatingActionNewRequests;

  @NonNull
  public final FloatingActionButton floatingDelegationRequests;

  /**
   * A nested container, distinct from the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBtns;

  /**
   * Reached only from bind, once all four lookups have returned a view.
   */
  private LayoutFloatingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionDelegateNewRequests,
      @NonNull FloatingActionButton floatingActionNewRequests,
      @NonNull FloatingActionButton floatingDelegationRequests,
      @NonNull ConstraintLayout layoutBtns) {
    this.rootView = rootView;
    this.floatingActionDelegateNewRequests = floatingActionDelegateNewRequests;
    this.floatingActionNewRequests = floatingActionNewRequests;
    this.floatingDelegationRequests = floatingDelegationRequests;
    this.layoutBtns = layoutBtns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching, and the root is added below instead, so bind
    // gets the root itself rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which missing view is reported: with none of the four present, the
    // message names floating_action_delegate_new_requests, because the first break stops the
    // search there.
    missingId: {
      id = R.id.floating_action_delegate_new_requests;
      FloatingActionButton floatingActionDelegateNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionDelegateNewRequests == null) {
        break missingId;
      }

      id = R.id.floating_action_new_requests;
      FloatingActionButton floatingActionNewRequests = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionNewRequests == null) {
        break missingId;
      }

      id = R.id.floating_delegation_requests;
      FloatingActionButton floatingDelegationRequests = ViewBindings.findChildViewById(rootView, id);
      if (floatingDelegationRequests == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      ConstraintLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      return new LayoutFloatingButtonBinding((ConstraintLayout) rootView,
          floatingActionDelegateNewRequests, floatingActionNewRequests, floatingDelegationRequests,
          layoutBtns);
    }
    // Resolves the last id tried into its resource name for the message, using the resources of
    // the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
