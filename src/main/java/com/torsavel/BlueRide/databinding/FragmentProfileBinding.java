/*
 * Binds the profile screen's inflated layout to typed, non-null view references so callers can
 * reach each view without their own lookups. A caller either inflates R.layout.fragment_profile
 * through one of the two inflate overloads, both of which end in bind, or hands an already
 * inflated root straight to bind. bind looks up every required id in a fixed order, stops at the
 * first one that is absent, and throws with that id's resource name. Only when all are found does
 * it call the private constructor, which stores the root and each view in final fields; the root
 * must be a ConstraintLayout.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor from bind's lookups, so
   * a binding keeps pointing at the views of the single tree it was built from; inflating again
   * yields a new binding rather than updating this one.
   */
  @NonNull
  public final ImageView appSettingIcon;

  @NonNull
  public final ConstraintLayout appSettingLayout;

  @NonNull
  public final TextView appSettingTv;

  @NonNull
  public final LinearLayout appSocialMediaLayout;

  @NonNull
  public final TextView appVersionMame;

  @NonNull
  public final ImageView customerSupportIcon;

  @NonNull
  public final ImageView customerSupportIconIndicator;

  @NonNull
  public final ImageView customerSupportIconMessages;

  @NonNull
  public final ConstraintLayout customerSupportLayout;

  @NonNull
  public final TextView customerSupportText;

  @NonNull
  public final ImageView editProfileIcon;

  @NonNull
  public final ConstraintLayout editProfileLayout;

  @NonNull
  public final TextView editProfileTv;

  @NonNull
  public final ImageView forwardIconAppSetting;

  @NonNull
  public final ImageView forwardIconEditProfile;

  @NonNull
  public final ImageView forwardIconHelp;

  @NonNull
  public final ImageView forwardIconLogout;

  @NonNull
  public final ImageView forwardIconSchoolMessages;

  @NonNull
  public final ImageView forwardIconSwitchAccount;

  @NonNull
  public final ConstraintLayout helpAndSupportLayout;

  @NonNull
  public final TextView helpAndSupportTv;

  @NonNull
  public final ImageView helpIcon;

  /**
   * The five social media buttons are typed ImageButton, unlike the ImageView icons, so the layout
   * must use ImageButton or a subclass for these ids; bind looks each one up from the root
   * directly, not through appSocialMediaLayout.
   */
  @NonNull
  public final ImageButton imgFacebook;

  @NonNull
  public final ImageButton imgInstagram;

  @NonNull
  public final ImageButton imgLinkedin;

  @NonNull
  public final ImageButton imgTwitter;

  @NonNull
  public final ImageButton imgWebsite;

  @NonNull
  public final ConstraintLayout logOutLayout;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final TextView logoutTv;

  /**
   * AppBarView is the app's own component class; bind's lookup is assigned straight to this type,
   * so the view with id profile_app_bar must be that class or a subclass.
   */
  @NonNull
  public final AppBarView profileAppBar;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView schoolMessagesBadgeIndicator;

  @NonNull
  public final ImageView schoolMessagesIcon;

  @NonNull
  public final ConstraintLayout schoolMessagesLayout;

  @NonNull
  public final TextView schoolMessagesText;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final ConstraintLayout switchAccountLayout;

  @NonNull
  public final TextView switchAccountTv;

  @NonNull
  public final ConstraintLayout topCardLayout;

  @NonNull
  public final TextView txtChildrenSchoolCount;

  @NonNull
  public final TextView userNameNewProfile;

  @NonNull
  public final TextView userPhoneIdNewProfile;

  @NonNull
  public final TextView userRoleNewProfile;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * parameter order matches the order bind passes the views in, and swapping two parameters of the
   * same type would silently cross-wire fields.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appSettingIcon, @NonNull ConstraintLayout appSettingLayout,
      @NonNull TextView appSettingTv, @NonNull LinearLayout appSocialMediaLayout,
      @NonNull TextView appVersionMame, @NonNull ImageView customerSupportIcon,
      @NonNull ImageView customerSupportIconIndicator,
      @NonNull ImageView customerSupportIconMessages,
      @NonNull ConstraintLayout customerSupportLayout, @NonNull TextView customerSupportText,
      @NonNull ImageView editProfileIcon, @NonNull ConstraintLayout editProfileLayout,
      @NonNull TextView editProfileTv, @NonNull ImageView forwardIconAppSetting,
      @NonNull ImageView forwardIconEditProfile, @NonNull ImageView forwardIconHelp,
      @NonNull ImageView forwardIconLogout, @NonNull ImageView forwardIconSchoolMessages,
      @NonNull ImageView forwardIconSwitchAccount,
      @NonNull ConstraintLayout helpAndSupportLayout, @NonNull TextView helpAndSupportTv,
      @NonNull ImageView helpIcon, @NonNull ImageButton imgFacebook,
      @NonNull ImageButton imgInstagram, @NonNull ImageButton imgLinkedin,
      @NonNull ImageButton imgTwitter, @NonNull ImageButton imgWebsite,
      @NonNull ConstraintLayout logOutLayout, @NonNull ImageView logoutIcon,
      @NonNull TextView logoutTv, @NonNull AppBarView profileAppBar,
      @NonNull ImageView profileImage, @NonNull ImageView schoolMessagesBadgeIndicator,
      @NonNull ImageView schoolMessagesIcon, @NonNull ConstraintLayout schoolMessagesLayout,
      @NonNull TextView schoolMessagesText, @NonNull ImageView switchAccountIcon,
      @NonNull ConstraintLayout switchAccountLayout, @NonNull TextView switchAccountTv,
      @NonNull ConstraintLayout topCardLayout, @NonNull TextView txtChildrenSchoolCount,
      @NonNull TextView userNameNewProfile, @NonNull TextView userPhoneIdNewProfile,
      @NonNull TextView userRoleNewProfile) {
    // Stores references only; no listeners or view state are touched, so constructing a binding
    // has no visible effect on the screen.
    this.rootView = rootView;
    this.appSettingIcon = appSettingIcon;
    this.appSettingLayout = appSettingLayout;
    this.appSettingTv = appSettingTv;
    this.appSocialMediaLayout = appSocialMediaLayout;
    this.appVersionMame = appVersionMame;
    this.customerSupportIcon = customerSupportIcon;
    this.customerSupportIconIndicator = customerSupportIconIndicator;
    this.customerSupportIconMessages = customerSupportIconMessages;
    this.customerSupportLayout = customerSupportLayout;
    this.customerSupportText = customerSupportText;
    this.editProfileIcon = editProfileIcon;
    this.editProfileLayout = editProfileLayout;
    this.editProfileTv = editProfileTv;
    this.forwardIconAppSetting = forwardIconAppSetting;
    this.forwardIconEditProfile = forwardIconEditProfile;
    this.forwardIconHelp = forwardIconHelp;
    this.forwardIconLogout = forwardIconLogout;
    this.forwardIconSchoolMessages = forwardIconSchoolMessages;
    this.forwardIconSwitchAccount = forwardIconSwitchAccount;
    this.helpAndSupportLayout = helpAndSupportLayout;
    this.helpAndSupportTv = helpAndSupportTv;
    this.helpIcon = helpIcon;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgLinkedin = imgLinkedin;
    this.imgTwitter = imgTwitter;
    this.imgWebsite = imgWebsite;
    this.logOutLayout = logOutLayout;
    this.logoutIcon = logoutIcon;
    this.logoutTv = logoutTv;
    this.profileAppBar = profileAppBar;
    this.profileImage = profileImage;
    this.schoolMessagesBadgeIndicator = schoolMessagesBadgeIndicator;
    this.schoolMessagesIcon = schoolMessagesIcon;
    this.schoolMessagesLayout = schoolMessagesLayout;
    this.schoolMessagesText = schoolMessagesText;
    this.switchAccountIcon = switchAccountIcon;
    this.switchAccountLayout = switchAccountLayout;
    this.switchAccountTv = switchAccountTv;
    this.topCardLayout = topCardLayout;
    this.txtChildrenSchoolCount = txtChildrenSchoolCount;
    this.userNameNewProfile = userNameNewProfile;
    this.userPhoneIdNewProfile = userPhoneIdNewProfile;
    this.userRoleNewProfile = userRoleNewProfile;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than ViewBinding's
   * View return so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root comes back detached; with no
   * parent the inflater cannot build layout params from the XML root's layout attributes, and
   * whoever attaches it later decides them.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater generate layout params for
    // the root from that parent, yet keeps adding the view as a separate step below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller setting the flag must supply a
      // non-null parent; the root keeps the layout params built against that parent in the inflate
      // call above.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing a required id fails with the same
    // exception bind throws for a root passed in directly; because attaching happens first, a
    // failed bind still leaves the root added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id beneath an already inflated root; the lookups run in field order
   * from app_setting_icon to user_role_new_profile, forty-four in all, and each call builds a new
   * binding.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block id still holds the
    // one that failed, and the code after the block reads it; if both help_icon and logout_tv were
    // absent, help_icon is reported because it comes first.
    missingId: {
      id = R.id.app_setting_icon;
      // findChildViewById searches beneath rootView and returns null when the id is absent; the
      // type is inferred from the variable, so a view of another class under this id raises
      // ClassCastException at this assignment rather than yielding null.
      ImageView appSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (appSettingIcon == null) {
        break missingId;
      }

      id = R.id.app_setting_layout;
      ConstraintLayout appSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSettingLayout == null) {
        break missingId;
      }

      id = R.id.app_setting_tv;
      TextView appSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (appSettingTv == null) {
        break missingId;
      }

      id = R.id.app_social_media_layout;
      LinearLayout appSocialMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (appSocialMediaLayout == null) {
        break missingId;
      }

      id = R.id.app_version_mame;
      TextView appVersionMame = ViewBindings.findChildViewById(rootView, id);
      if (appVersionMame == null) {
        break missingId;
      }

      id = R.id.customer_support_icon;
      ImageView customerSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportIcon == null) {
        break missingId;
      }

      id = R.id.customer_support_icon_indicator;
      ImageView customerSupportIconIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportIconIndicator == null) {
        break missingId;
      }

      id = R.id.customer_support_icon_messages;
      ImageView customerSupportIconMessages = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportIconMessages == null) {
        break missingId;
      }

      id = R.id.customer_support_layout;
      ConstraintLayout customerSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportLayout == null) {
        break missingId;
      }

      id = R.id.customer_support_text;
      TextView customerSupportText = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportText == null) {
        break missingId;
      }

      id = R.id.edit_profile_icon;
      ImageView editProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (editProfileIcon == null) {
        break missingId;
      }

      id = R.id.edit_profile_layout;
      ConstraintLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_tv;
      TextView editProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTv == null) {
        break missingId;
      }

      id = R.id.forward_icon_app_setting;
      ImageView forwardIconAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconAppSetting == null) {
        break missingId;
      }

      id = R.id.forward_icon_edit_profile;
      ImageView forwardIconEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconEditProfile == null) {
        break missingId;
      }

      id = R.id.forward_icon_help;
      ImageView forwardIconHelp = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconHelp == null) {
        break missingId;
      }

      id = R.id.forward_icon_logout;
      ImageView forwardIconLogout = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconLogout == null) {
        break missingId;
      }

      id = R.id.forward_icon_school_messages;
      ImageView forwardIconSchoolMessages = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconSchoolMessages == null) {
        break missingId;
      }

      id = R.id.forward_icon_switch_account;
      ImageView forwardIconSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconSwitchAccount == null) {
        break missingId;
      }

      id = R.id.help_and_support_layout;
      ConstraintLayout helpAndSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportLayout == null) {
        break missingId;
      }

      id = R.id.help_and_support_tv;
      TextView helpAndSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportTv == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageButton imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_instagram;
      ImageButton imgInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_linkedin;
      ImageButton imgLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkedin == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageButton imgTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.img_website;
      ImageButton imgWebsite = ViewBindings.findChildViewById(rootView, id);
      if (imgWebsite == null) {
        break missingId;
      }

      id = R.id.log_out_layout;
      ConstraintLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.logout_icon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.profile_app_bar;
      AppBarView profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.school_messages_badge_indicator;
      ImageView schoolMessagesBadgeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (schoolMessagesBadgeIndicator == null) {
        break missingId;
      }

      id = R.id.school_messages_icon;
      ImageView schoolMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolMessagesIcon == null) {
        break missingId;
      }

      id = R.id.school_messages_layout;
      ConstraintLayout schoolMessagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolMessagesLayout == null) {
        break missingId;
      }

      id = R.id.school_messages_text;
      TextView schoolMessagesText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMessagesText == null) {
        break missingId;
      }

      id = R.id.switch_account_icon;
      ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountIcon == null) {
        break missingId;
      }

      id = R.id.switch_account_layout;
      ConstraintLayout switchAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountLayout == null) {
        break missingId;
      }

      id = R.id.switch_account_tv;
      TextView switchAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountTv == null) {
        break missingId;
      }

      id = R.id.top_card_layout;
      ConstraintLayout topCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (topCardLayout == null) {
        break missingId;
      }

      id = R.id.txt_children_school_count;
      TextView txtChildrenSchoolCount = ViewBindings.findChildViewById(rootView, id);
      if (txtChildrenSchoolCount == null) {
        break missingId;
      }

      id = R.id.user_name_new_profile;
      TextView userNameNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (userNameNewProfile == null) {
        break missingId;
      }

      id = R.id.user_phone_id_new_profile;
      TextView userPhoneIdNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneIdNewProfile == null) {
        break missingId;
      }

      id = R.id.user_role_new_profile;
      TextView userRoleNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (userRoleNewProfile == null) {
        break missingId;
      }

      // Reached only when all forty-four lookups succeeded; the cast of rootView requires the
      // layout's top view to be a ConstraintLayout, otherwise it throws ClassCastException after
      // every lookup has already passed.
      return new FragmentProfileBinding((ConstraintLayout) rootView, appSettingIcon,
          appSettingLayout, appSettingTv, appSocialMediaLayout, appVersionMame, customerSupportIcon,
          customerSupportIconIndicator, customerSupportIconMessages, customerSupportLayout,
          customerSupportText, editProfileIcon, editProfileLayout, editProfileTv,
          forwardIconAppSetting, forwardIconEditProfile, forwardIconHelp, forwardIconLogout,
          forwardIconSchoolMessages, forwardIconSwitchAccount, helpAndSupportLayout,
          helpAndSupportTv, helpIcon, imgFacebook, imgInstagram, imgLinkedin, imgTwitter,
          imgWebsite, logOutLayout, logoutIcon, logoutTv, profileAppBar, profileImage,
          schoolMessagesBadgeIndicator, schoolMessagesIcon, schoolMessagesLayout,
          schoolMessagesText, switchAccountIcon, switchAccountLayout, switchAccountTv,
          topCardLayout, txtChildrenSchoolCount, userNameNewProfile, userPhoneIdNewProfile,
          userRoleNewProfile);
    }
    // Turns the numeric id into its full resource name, of the form package:id/help_icon, so the
    // message names the view in the layout rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the prefix text joined to that name, for example Missing
    // required view with ID: package:id/help_icon; callers see it from bind and from both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
