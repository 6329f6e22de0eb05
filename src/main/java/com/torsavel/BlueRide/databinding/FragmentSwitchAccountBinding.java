/*
 * Builds the switch-account screen's typed view holder. inflate builds the layout and passes its
 * root to bind. bind finds the back button, header, roles list and title by ID, and takes the root
 * itself as rootSwitchAccount. Only when all are present does it call the private constructor, so
 * every public field is non-null on any instance it returns.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

/**
 * Callers fill the roles list and handle the back button through these fields; getRoot gives the
 * root for display.
 */
public final class FragmentSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtnSwitchAccount;

  @NonNull
  public final ConstraintLayout headerLayoutSwitchAccount;

  @NonNull
  public final RecyclerView rolesRecyclerViewSwitchAccount;

  /**
   * Refers to the same object as the private rootView, taken by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootSwitchAccount;

  @NonNull
  public final TextView switchAccountTitleSwitchAccount;

  private FragmentSwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtnSwitchAccount,
      @NonNull ConstraintLayout headerLayoutSwitchAccount,
      @NonNull RecyclerView rolesRecyclerViewSwitchAccount,
      @NonNull ConstraintLayout rootSwitchAccount,
      @NonNull TextView switchAccountTitleSwitchAccount) {
    this.rootView = rootView;
    this.backBtnSwitchAccount = backBtnSwitchAccount;
    this.headerLayoutSwitchAccount = headerLayoutSwitchAccount;
    this.rolesRecyclerViewSwitchAccount = rolesRecyclerViewSwitchAccount;
    this.rootSwitchAccount = rootSwitchAccount;
    this.switchAccountTitleSwitchAccount = switchAccountTitleSwitchAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout's root, with params suited to
    // parent when one is given.
    View root = inflater.inflate(R.layout.fragment_switch_account, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the lookup that failed, so the message names that view.
    missingId: {
      id = R.id.back_btn_switch_account;
      ImageButton backBtnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSwitchAccount == null) {
        break missingId;
      }

      id = R.id.header_layout_switch_account;
      // The header is itself a ConstraintLayout inside the root; a view of another type here fails
      // with ClassCastException.
      ConstraintLayout headerLayoutSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSwitchAccount == null) {
        break missingId;
      }

      id = R.id.roles_recycler_view_switch_account;
      RecyclerView rolesRecyclerViewSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (rolesRecyclerViewSwitchAccount == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. A root that is not a
      // ConstraintLayout throws here, before the title lookup runs.
      ConstraintLayout rootSwitchAccount = (ConstraintLayout) rootView;

      id = R.id.switch_account_title_switch_account;
      TextView switchAccountTitleSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountTitleSwitchAccount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast again for the rootView
      // field.
      return new FragmentSwitchAccountBinding((ConstraintLayout) rootView, backBtnSwitchAccount,
          headerLayoutSwitchAccount, rolesRecyclerViewSwitchAccount, rootSwitchAccount,
          switchAccountTitleSwitchAccount);
    }
    // Example: with the title missing, id is R.id.switch_account_title_switch_account and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
