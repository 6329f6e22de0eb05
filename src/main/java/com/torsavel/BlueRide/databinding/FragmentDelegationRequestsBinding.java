/*
 * Gives typed access to four views of the fragment_delegation_requests layout, plus its
 * ConstraintLayout root. inflate turns the layout resource into a tree and passes its root to
 * bind. bind searches for each id in turn and calls the private constructor only when all four are
 * found; otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentDelegationRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarNewDelegationRequests;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout layoutEmptyDelegationRequests;

  @NonNull
  public final RecyclerView rcVwNewDelegationRequests;

  private FragmentDelegationRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarNewDelegationRequests, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout layoutEmptyDelegationRequests,
      @NonNull RecyclerView rcVwNewDelegationRequests) {
    this.rootView = rootView;
    this.appBarNewDelegationRequests = appBarNewDelegationRequests;
    this.imageView4 = imageView4;
    this.layoutEmptyDelegationRequests = layoutEmptyDelegationRequests;
    this.rcVwNewDelegationRequests = rcVwNewDelegationRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelegationRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelegationRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root; passing a null parent with
    // attachToParent true fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_delegation_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelegationRequestsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_new_delegation_requests;
      AppBarView appBarNewDelegationRequests = ViewBindings.findChildViewById(rootView, id);
      if (appBarNewDelegationRequests == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_empty_delegation_requests;
      ConstraintLayout layoutEmptyDelegationRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyDelegationRequests == null) {
        break missingId;
      }

      id = R.id.rcVw_new_delegation_requests;
      RecyclerView rcVwNewDelegationRequests = ViewBindings.findChildViewById(rootView, id);
      if (rcVwNewDelegationRequests == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails here with a
      // ClassCastException even though all four ids were found.
      return new FragmentDelegationRequestsBinding((ConstraintLayout) rootView,
          appBarNewDelegationRequests, imageView4, layoutEmptyDelegationRequests,
          rcVwNewDelegationRequests);
    }
    // id still holds the id of the failed lookup, for example R.id.imageView4 when the app bar was
    // found but that image was not, and the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
