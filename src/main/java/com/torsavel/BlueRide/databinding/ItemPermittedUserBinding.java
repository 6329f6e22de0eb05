/*
 * Binds one item_permitted_user row: a helper image, a helper name text and a pick-type text under
 * a ConstraintLayout root. Either inflate overload produces the tree and passes it to bind. bind
 * searches for the three children by id in declared order and builds the instance through the
 * private constructor. The first child not found stops bind with a NullPointerException naming
 * that id, and the remaining children are not searched.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ItemPermittedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helperImage;

  @NonNull
  public final TextView helperName;

  @NonNull
  public final TextView pickType;

  private ItemPermittedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helperImage, @NonNull TextView helperName, @NonNull TextView pickType) {
    this.rootView = rootView;
    this.helperImage = helperImage;
    this.helperName = helperName;
    this.pickType = pickType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermittedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermittedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching there would make it return the parent instead
    // of the row's root.
    View root = inflater.inflate(R.layout.item_permitted_user, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermittedUserBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break carries the failing id. For example, if
    // helper_name is missing, id is R.id.helper_name, and pick_type is never looked up.
    missingId: {
      id = R.id.helper_image;
      ImageView helperImage = ViewBindings.findChildViewById(rootView, id);
      if (helperImage == null) {
        break missingId;
      }

      id = R.id.helper_name;
      TextView helperName = ViewBindings.findChildViewById(rootView, id);
      if (helperName == null) {
        break missingId;
      }

      id = R.id.pick_type;
      TextView pickType = ViewBindings.findChildViewById(rootView, id);
      if (pickType == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A root of another type
      // fails here with ClassCastException.
      return new ItemPermittedUserBinding((ConstraintLayout) rootView, helperImage, helperName,
          pickType);
    }
    // Converts the failing id to its package:type/entry name for the message, for example
    // com.torsavel.BlueRide:id/pick_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
