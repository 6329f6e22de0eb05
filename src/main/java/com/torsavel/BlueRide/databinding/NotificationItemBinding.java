/*
 * Binds the notification_item layout: title, body and time/date texts, school name and image,
 * photo and video icons, and a divider. inflate creates the tree, and bind resolves each child by
 * id in a fixed order. bind stops at the first absent view with a NullPointerException that names
 * it. The root ConstraintLayout is stored twice, as the private rootView returned by getRoot and
 * as the public rootNotificationItem, so both refer to one object.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View horizontalDivider;

  /**
   * Declared as AppCompatTextView, so bind's generic lookup casts to that type; a view of another
   * class under this id throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView notificationBodyNotificationItem;

  @NonNull
  public final TextView notificationTimeDateNotificationItem;

  @NonNull
  public final TextView notificationTitleNotificationItem;

  @NonNull
  public final ImageView photoIconNotificationItem;

  /**
   * Same object as rootView; it is taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootNotificationItem;

  @NonNull
  public final ImageView schoolImgNotificationItem;

  @NonNull
  public final TextView schoolNameNotificationItem;

  @NonNull
  public final ImageView videoIconNotificationItem;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider,
      @NonNull AppCompatTextView notificationBodyNotificationItem,
      @NonNull TextView notificationTimeDateNotificationItem,
      @NonNull TextView notificationTitleNotificationItem,
      @NonNull ImageView photoIconNotificationItem,
      @NonNull ConstraintLayout rootNotificationItem,
      @NonNull ImageView schoolImgNotificationItem, @NonNull TextView schoolNameNotificationItem,
      @NonNull ImageView videoIconNotificationItem) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.notificationBodyNotificationItem = notificationBodyNotificationItem;
    this.notificationTimeDateNotificationItem = notificationTimeDateNotificationItem;
    this.notificationTitleNotificationItem = notificationTitleNotificationItem;
    this.photoIconNotificationItem = photoIconNotificationItem;
    this.rootNotificationItem = rootNotificationItem;
    this.schoolImgNotificationItem = schoolImgNotificationItem;
    this.schoolNameNotificationItem = schoolNameNotificationItem;
    this.videoIconNotificationItem = videoIconNotificationItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. With attachToParent true and a null parent,
    // addView throws before bind runs.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so after a break it names the view that came back null.
    // Later views are not checked once one is missing.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.notification_body_notification_item;
      // findChildViewById is generic, so the cast to AppCompatTextView happens at this assignment
      // and fails with ClassCastException on a type mismatch.
      AppCompatTextView notificationBodyNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationBodyNotificationItem == null) {
        break missingId;
      }

      id = R.id.notification_time_date_notification_item;
      TextView notificationTimeDateNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeDateNotificationItem == null) {
        break missingId;
      }

      id = R.id.notification_title_notification_item;
      TextView notificationTitleNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleNotificationItem == null) {
        break missingId;
      }

      id = R.id.photo_icon_notification_item;
      ImageView photoIconNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (photoIconNotificationItem == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root and would never return the root itself. This step leaves id unchanged, so the root
      // can never be the id reported as missing.
      ConstraintLayout rootNotificationItem = (ConstraintLayout) rootView;

      id = R.id.school_img_notification_item;
      ImageView schoolImgNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (schoolImgNotificationItem == null) {
        break missingId;
      }

      id = R.id.school_name_notification_item;
      TextView schoolNameNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameNotificationItem == null) {
        break missingId;
      }

      id = R.id.video_icon_notification_item;
      ImageView videoIconNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (videoIconNotificationItem == null) {
        break missingId;
      }

      return new NotificationItemBinding((ConstraintLayout) rootView, horizontalDivider,
          notificationBodyNotificationItem, notificationTimeDateNotificationItem,
          notificationTitleNotificationItem, photoIconNotificationItem, rootNotificationItem,
          schoolImgNotificationItem, schoolNameNotificationItem, videoIconNotificationItem);
    }
    // Example: if the first four lookups succeed and photo_icon_notification_item is absent, id
    // holds R.id.photo_icon_notification_item. The message then reads "Missing required view with
    // ID: " followed by a name of the form package:id/photo_icon_notification_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
