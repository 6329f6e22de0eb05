/*
 * Exposes an AppBarView, a TextView and a RecyclerView from R.layout.fragment_notification as
 * final fields. inflate produces the tree and calls bind, which requires all three children,
 * checked in that order, before building the instance. The first missing child is reported by its
 * resource name in a NullPointerException.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarNotification;

  @NonNull
  public final TextView noNotificationsTv;

  /**
   * Held as found. No adapter or layout manager is set on it here, so whoever uses the binding
   * must supply them.
   */
  @NonNull
  public final RecyclerView notificationsRecyclerViewNotifications;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarNotification, @NonNull TextView noNotificationsTv,
      @NonNull RecyclerView notificationsRecyclerViewNotifications) {
    this.rootView = rootView;
    this.appBarNotification = appBarNotification;
    this.noNotificationsTv = noNotificationsTv;
    this.notificationsRecyclerViewNotifications = notificationsRecyclerViewNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so that bind sees the layout root. The addView on the next
    // line runs only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With app_bar_notification and no_notifications_tv found but
    // notifications_recycler_view_notifications absent, id holds the last of these at the break
    // and the message names it.
    missingId: {
      id = R.id.app_bar_notification;
      AppBarView appBarNotification = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotification == null) {
        break missingId;
      }

      id = R.id.no_notifications_tv;
      TextView noNotificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsTv == null) {
        break missingId;
      }

      id = R.id.notifications_recycler_view_notifications;
      RecyclerView notificationsRecyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerViewNotifications == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; every child check has already passed by
      // this point.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, appBarNotification,
          noNotificationsTv, notificationsRecyclerViewNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
