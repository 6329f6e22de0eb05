/*
 * Wraps R.layout.fragment_notifications_edits in a binding with final fields for an app bar, an
 * image, a save button, a SwitchCompat and a nested ConstraintLayout. inflate creates the tree and
 * hands it to bind. bind requires all five children before calling the private constructor, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentNotificationsEditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarNotificationEdit;

  @NonNull
  public final ImageView icNotificationIcon;

  @NonNull
  public final AppCompatButton saveBtnNotificationEdis;

  /**
   * Only the switch view is held; its checked state is neither read nor set here.
   */
  @NonNull
  public final SwitchCompat switchBtnNotificationSounds;

  /**
   * A ConstraintLayout nested under the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout switchNotificationRequestsLayout;

  private FragmentNotificationsEditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarNotificationEdit, @NonNull ImageView icNotificationIcon,
      @NonNull AppCompatButton saveBtnNotificationEdis,
      @NonNull SwitchCompat switchBtnNotificationSounds,
      @NonNull ConstraintLayout switchNotificationRequestsLayout) {
    this.rootView = rootView;
    this.appBarNotificationEdit = appBarNotificationEdit;
    this.icNotificationIcon = icNotificationIcon;
    this.saveBtnNotificationEdis = saveBtnNotificationEdis;
    this.switchBtnNotificationSounds = switchBtnNotificationSounds;
    this.switchNotificationRequestsLayout = switchNotificationRequestsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static FragmentNotificationsEditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsEditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_notifications_edits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsEditsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order is app_bar_notification_edit, ic_notification_icon, save_btn_notification_edis,
    // switch_btn_notification_sounds, switch_notification_requests_layout. If only the last is
    // absent, id holds it at the break and the message names it.
    missingId: {
      id = R.id.app_bar_notification_edit;
      AppBarView appBarNotificationEdit = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotificationEdit == null) {
        break missingId;
      }

      id = R.id.ic_notification_icon;
      ImageView icNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationIcon == null) {
        break missingId;
      }

      id = R.id.save_btn_notification_edis;
      AppCompatButton saveBtnNotificationEdis = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnNotificationEdis == null) {
        break missingId;
      }

      id = R.id.switch_btn_notification_sounds;
      // A view of another class under this id fails the assignment with ClassCastException instead
      // of taking the missing-view path.
      SwitchCompat switchBtnNotificationSounds = ViewBindings.findChildViewById(rootView, id);
      if (switchBtnNotificationSounds == null) {
        break missingId;
      }

      id = R.id.switch_notification_requests_layout;
      ConstraintLayout switchNotificationRequestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationRequestsLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws, after all five children
      // were already found.
      return new FragmentNotificationsEditsBinding((ConstraintLayout) rootView,
          appBarNotificationEdit, icNotificationIcon, saveBtnNotificationEdis,
          switchBtnNotificationSounds, switchNotificationRequestsLayout);
    }
    // Turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
