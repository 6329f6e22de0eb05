/*
 * Collects the seven views of R.layout.fragment_notification_details into final fields, among them
 * a WebView, a RecyclerView and an AppBarView. The inflate overloads create the tree and pass its
 * root to bind, which looks up each child in a fixed order and then calls the private constructor.
 * Lookups stop at the first child that is absent, and its resource name goes into a
 * NullPointerException, so a partially filled binding is never returned.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarNotificationDetails;

  /**
   * A WebView rather than a TextView; this binding only holds the reference and loads no content
   * into it.
   */
  @NonNull
  public final WebView notificationBodyNotificationDetails;

  @NonNull
  public final TextView notificationTimeDateNotificationDetails;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Held without an adapter or layout manager; the binding configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvNotificationDetails;

  @NonNull
  public final ImageView schoolImgNotificationDetails;

  @NonNull
  public final TextView schoolNameNotificationDetails;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentNotificationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarNotificationDetails,
      @NonNull WebView notificationBodyNotificationDetails,
      @NonNull TextView notificationTimeDateNotificationDetails,
      @NonNull TextView notificationTitle, @NonNull RecyclerView rvNotificationDetails,
      @NonNull ImageView schoolImgNotificationDetails,
      @NonNull TextView schoolNameNotificationDetails) {
    this.rootView = rootView;
    this.appBarNotificationDetails = appBarNotificationDetails;
    this.notificationBodyNotificationDetails = notificationBodyNotificationDetails;
    this.notificationTimeDateNotificationDetails = notificationTimeDateNotificationDetails;
    this.notificationTitle = notificationTitle;
    this.rvNotificationDetails = rvNotificationDetails;
    this.schoolImgNotificationDetails = schoolImgNotificationDetails;
    this.schoolNameNotificationDetails = schoolNameNotificationDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to turn them into layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. The optional addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run app_bar, notification_body, notification_time_date, notification_title,
    // rv_notification_details, school_img, school_name. With the first four found and
    // rv_notification_details missing, id equals R.id.rv_notification_details when the break lands
    // at the throw.
    missingId: {
      id = R.id.app_bar_notification_details;
      AppBarView appBarNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (appBarNotificationDetails == null) {
        break missingId;
      }

      id = R.id.notification_body_notification_details;
      // If a view of a different class carries this id, assigning it to WebView throws
      // ClassCastException before the null check.
      WebView notificationBodyNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationBodyNotificationDetails == null) {
        break missingId;
      }

      id = R.id.notification_time_date_notification_details;
      TextView notificationTimeDateNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimeDateNotificationDetails == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.rv_notification_details;
      RecyclerView rvNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationDetails == null) {
        break missingId;
      }

      id = R.id.school_img_notification_details;
      ImageView schoolImgNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (schoolImgNotificationDetails == null) {
        break missingId;
      }

      id = R.id.school_name_notification_details;
      TextView schoolNameNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameNotificationDetails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root class fails here with
      // ClassCastException even when all seven children exist.
      return new FragmentNotificationDetailsBinding((ConstraintLayout) rootView,
          appBarNotificationDetails, notificationBodyNotificationDetails,
          notificationTimeDateNotificationDetails, notificationTitle, rvNotificationDetails,
          schoolImgNotificationDetails, schoolNameNotificationDetails);
    }
    // The name is the full package:type/entry string for the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
