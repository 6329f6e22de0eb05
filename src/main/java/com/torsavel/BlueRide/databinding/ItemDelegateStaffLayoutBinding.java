/*
 * Binds a delegate staff item that has a single text view on a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind. bind looks up the text view by id and either
 * returns the binding or throws, naming that id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemDelegateStaffLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemDelegate;

  private ItemDelegateStaffLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtItemDelegate) {
    this.rootView = rootView;
    this.txtItemDelegate = txtItemDelegate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegateStaffLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegateStaffLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root. If attachToParent is true, parent
    // must be non-null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.item_delegate_staff_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegateStaffLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so when the block breaks, id is always R.id.txt_item_delegate, and
    // the exception names it.
    missingId: {
      id = R.id.txt_item_delegate;
      TextView txtItemDelegate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDelegate == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDelegateStaffLayoutBinding((ConstraintLayout) rootView, txtItemDelegate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
