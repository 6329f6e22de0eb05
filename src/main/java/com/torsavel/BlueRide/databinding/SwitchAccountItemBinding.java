/*
 * Binds the switch_account_item layout to typed references for a role image view and a role name
 * text view under a LinearLayout root. The inflate methods create the tree and call bind, which
 * checks both child ids before constructing the instance. The root is held in two fields, rootView
 * and rootSwitchAccountItem, which refer to the same LinearLayout.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class SwitchAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView roleImgSwitchAccountItem;

  @NonNull
  public final TextView roleNameSwitchAccountItem;

  @NonNull
  public final LinearLayout rootSwitchAccountItem;

  private SwitchAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView roleImgSwitchAccountItem, @NonNull TextView roleNameSwitchAccountItem,
      @NonNull LinearLayout rootSwitchAccountItem) {
    this.rootView = rootView;
    this.roleImgSwitchAccountItem = roleImgSwitchAccountItem;
    this.roleNameSwitchAccountItem = roleNameSwitchAccountItem;
    this.rootSwitchAccountItem = rootSwitchAccountItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only sets layout params. addView attaches the root
    // afterwards when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchAccountItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // role_img_switch_account_item is checked before role_name_switch_account_item, so if both are
    // missing, the image id is the one named in the error.
    missingId: {
      id = R.id.role_img_switch_account_item;
      ImageView roleImgSwitchAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (roleImgSwitchAccountItem == null) {
        break missingId;
      }

      id = R.id.role_name_switch_account_item;
      TextView roleNameSwitchAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (roleNameSwitchAccountItem == null) {
        break missingId;
      }

      // There is no lookup for the root, because findChildViewById searches only the views below
      // rootView. The root is cast instead, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootSwitchAccountItem = (LinearLayout) rootView;

      return new SwitchAccountItemBinding((LinearLayout) rootView, roleImgSwitchAccountItem,
          roleNameSwitchAccountItem, rootSwitchAccountItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
