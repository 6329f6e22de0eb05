/*
 * Inflates the app settings layout and binds thirteen child views. These are an app bar plus
 * icons, text views and three nested ConstraintLayout containers, with ids concerning changing the
 * language, changing the password, notifications and the privacy policy. Either inflate overload
 * passes the new root to bind, which looks the views up one by one. It either returns a binding
 * whose fields are all non-null or throws naming the first view it could not find.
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

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentAppSettingBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot. It is distinct from the three
   * ConstraintLayout fields below, which bind finds among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarAppSettings;

  @NonNull
  public final ImageView changeLanguageIcon;

  @NonNull
  public final ConstraintLayout changeLanguageLayout;

  @NonNull
  public final TextView changeLanguageTv;

  @NonNull
  public final ImageView changePasswordIcon;

  /**
   * No text view field exists for the password entry; only its icon and this container are bound.
   */
  @NonNull
  public final ConstraintLayout changePasswordLayout;

  @NonNull
  public final ImageView forwardAboutChangeLanguage;

  @NonNull
  public final ImageView forwardIconNotifications;

  @NonNull
  public final ImageView forwardIconPrivacyPolicy;

  @NonNull
  public final ImageView notificationsIcon;

  @NonNull
  public final ConstraintLayout notificationsLayout;

  @NonNull
  public final TextView notificationsTv;

  /**
   * The privacy policy entry has no container or leading icon field, only this text view and
   * forwardIconPrivacyPolicy.
   */
  @NonNull
  public final TextView privacyPolicyTv;

  /**
   * Private; bind calls it only after all thirteen lookups have returned views.
   */
  private FragmentAppSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarAppSettings, @NonNull ImageView changeLanguageIcon,
      @NonNull ConstraintLayout changeLanguageLayout, @NonNull TextView changeLanguageTv,
      @NonNull ImageView changePasswordIcon, @NonNull ConstraintLayout changePasswordLayout,
      @NonNull ImageView forwardAboutChangeLanguage, @NonNull ImageView forwardIconNotifications,
      @NonNull ImageView forwardIconPrivacyPolicy, @NonNull ImageView notificationsIcon,
      @NonNull ConstraintLayout notificationsLayout, @NonNull TextView notificationsTv,
      @NonNull TextView privacyPolicyTv) {
    this.rootView = rootView;
    this.appBarAppSettings = appBarAppSettings;
    this.changeLanguageIcon = changeLanguageIcon;
    this.changeLanguageLayout = changeLanguageLayout;
    this.changeLanguageTv = changeLanguageTv;
    this.changePasswordIcon = changePasswordIcon;
    this.changePasswordLayout = changePasswordLayout;
    this.forwardAboutChangeLanguage = forwardAboutChangeLanguage;
    this.forwardIconNotifications = forwardIconNotifications;
    this.forwardIconPrivacyPolicy = forwardIconPrivacyPolicy;
    this.notificationsIcon = notificationsIcon;
    this.notificationsLayout = notificationsLayout;
    this.notificationsTv = notificationsTv;
    this.privacyPolicyTv = privacyPolicyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back detached, and without a
   * parent its XML layout parameters are dropped.
   */
  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching happens only in the addView call below and bind
    // receives the layout's own root. Passing true would make inflate return parent, and the
    // ConstraintLayout cast in bind would then apply to that container instead.
    View root = inflater.inflate(R.layout.fragment_app_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, after a failed lookup, it identifies the missing view
    // for the exception message.
    int id;
    // If the app bar is found but change_language_icon is absent, the second check breaks out with
    // id set to R.id.change_language_icon. The remaining eleven lookups are skipped, and the code
    // after this block throws with that name.
    missingId: {
      id = R.id.app_bar_app_settings;
      AppBarView appBarAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarAppSettings == null) {
        break missingId;
      }

      id = R.id.change_language_icon;
      ImageView changeLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageIcon == null) {
        break missingId;
      }

      id = R.id.change_language_layout;
      // The found view is cast to the declared type on assignment, so if this id belonged to a
      // view of another class the line throws ClassCastException rather than breaking out.
      ConstraintLayout changeLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageLayout == null) {
        break missingId;
      }

      id = R.id.change_language_tv;
      TextView changeLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageTv == null) {
        break missingId;
      }

      id = R.id.change_password_icon;
      ImageView changePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordIcon == null) {
        break missingId;
      }

      id = R.id.change_password_layout;
      ConstraintLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.forward_about_change_language;
      ImageView forwardAboutChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (forwardAboutChangeLanguage == null) {
        break missingId;
      }

      id = R.id.forward_icon_notifications;
      ImageView forwardIconNotifications = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconNotifications == null) {
        break missingId;
      }

      id = R.id.forward_icon_privacy_policy;
      ImageView forwardIconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.notifications_icon;
      ImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.notifications_layout;
      ConstraintLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.notifications_tv;
      TextView notificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTv == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the cast assumes the layout's outermost
      // element is a ConstraintLayout.
      return new FragmentAppSettingBinding((ConstraintLayout) rootView, appBarAppSettings,
          changeLanguageIcon, changeLanguageLayout, changeLanguageTv, changePasswordIcon,
          changePasswordLayout, forwardAboutChangeLanguage, forwardIconNotifications,
          forwardIconPrivacyPolicy, notificationsIcon, notificationsLayout, notificationsTv,
          privacyPolicyTv);
    }
    // getResourceName yields package:id/entry, so the example above gives a message ending in
    // id/change_language_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
