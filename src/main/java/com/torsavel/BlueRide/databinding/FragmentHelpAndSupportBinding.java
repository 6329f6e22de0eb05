/*
 * Binds the help-and-support screen's layout to typed view references. inflate builds the tree
 * from R.layout.fragment_help_and_support and passes its root to bind, while bind can also be
 * called on a tree that already exists. bind looks up seventeen child views by id in a fixed order
 * and stores them in final fields. Callers then reach the children through those fields and the
 * root through getRoot. Instances hold nothing beyond these references, and a layout lacking any
 * of the ids makes bind throw rather than return a partly filled object.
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

/**
 * Holds the app bar and four groups named about, contact us, faqs and privacy policy. Each group
 * is a ConstraintLayout, an icon ImageView, a TextView and a forward ImageView.
 */
public final class FragmentHelpAndSupportBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. bind casts the given view to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutBluerideIcon;

  @NonNull
  public final ConstraintLayout aboutBluerideLayout;

  @NonNull
  public final TextView aboutBluerideTv;

  @NonNull
  public final AppBarView appBarHelpSupport;

  @NonNull
  public final ImageView contactUsIcon;

  @NonNull
  public final ConstraintLayout contactUsLayout;

  @NonNull
  public final TextView contactUsTv;

  @NonNull
  public final ImageView faqsIcon;

  @NonNull
  public final ConstraintLayout faqsLayout;

  @NonNull
  public final TextView faqsTv;

  @NonNull
  public final ImageView forwardAboutBlueride;

  @NonNull
  public final ImageView forwardFaqs;

  @NonNull
  public final ImageView forwardIconContactUs;

  @NonNull
  public final ImageView forwardIconPrivacyPolicy;

  @NonNull
  public final ImageView privacyPolicyIcon;

  @NonNull
  public final ConstraintLayout privacyPolicyLayout;

  @NonNull
  public final TextView privacyPolicyTv;

  private FragmentHelpAndSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutBluerideIcon, @NonNull ConstraintLayout aboutBluerideLayout,
      @NonNull TextView aboutBluerideTv, @NonNull AppBarView appBarHelpSupport,
      @NonNull ImageView contactUsIcon, @NonNull ConstraintLayout contactUsLayout,
      @NonNull TextView contactUsTv, @NonNull ImageView faqsIcon,
      @NonNull ConstraintLayout faqsLayout, @NonNull TextView faqsTv,
      @NonNull ImageView forwardAboutBlueride, @NonNull ImageView forwardFaqs,
      @NonNull ImageView forwardIconContactUs, @NonNull ImageView forwardIconPrivacyPolicy,
      @NonNull ImageView privacyPolicyIcon, @NonNull ConstraintLayout privacyPolicyLayout,
      @NonNull TextView privacyPolicyTv) {
    // The constructor is private, so bind is the only way an instance is made, and every field
    // below comes from a lookup that returned non-null.
    this.rootView = rootView;
    this.aboutBluerideIcon = aboutBluerideIcon;
    this.aboutBluerideLayout = aboutBluerideLayout;
    this.aboutBluerideTv = aboutBluerideTv;
    this.appBarHelpSupport = appBarHelpSupport;
    this.contactUsIcon = contactUsIcon;
    this.contactUsLayout = contactUsLayout;
    this.contactUsTv = contactUsTv;
    this.faqsIcon = faqsIcon;
    this.faqsLayout = faqsLayout;
    this.faqsTv = faqsTv;
    this.forwardAboutBlueride = forwardAboutBlueride;
    this.forwardFaqs = forwardFaqs;
    this.forwardIconContactUs = forwardIconContactUs;
    this.forwardIconPrivacyPolicy = forwardIconPrivacyPolicy;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyTv = privacyPolicyTv;
  }

  /**
   * Returns the exact view bind received, with ViewBinding's View return type narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params, and LayoutInflater returns the new root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_help_and_support, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child by id under rootView and returns a filled binding, or throws
   * NullPointerException. Lookups run in the order written, so the id reported is the earliest
   * missing one.
   */
  @NonNull
  public static FragmentHelpAndSupportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed.
    missingId: {
      id = R.id.about_blueride_icon;
      ImageView aboutBluerideIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutBluerideIcon == null) {
        break missingId;
      }

      id = R.id.about_blueride_layout;
      ConstraintLayout aboutBluerideLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutBluerideLayout == null) {
        break missingId;
      }

      id = R.id.about_blueride_tv;
      TextView aboutBluerideTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutBluerideTv == null) {
        break missingId;
      }

      id = R.id.app_bar_help_support;
      AppBarView appBarHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (appBarHelpSupport == null) {
        break missingId;
      }

      id = R.id.contact_us_icon;
      ImageView contactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactUsIcon == null) {
        break missingId;
      }

      id = R.id.contact_us_layout;
      ConstraintLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_tv;
      TextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.faqs_icon;
      ImageView faqsIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqsIcon == null) {
        break missingId;
      }

      id = R.id.faqs_layout;
      ConstraintLayout faqsLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqsLayout == null) {
        break missingId;
      }

      id = R.id.faqs_tv;
      TextView faqsTv = ViewBindings.findChildViewById(rootView, id);
      if (faqsTv == null) {
        break missingId;
      }

      id = R.id.forward_about_blueride;
      ImageView forwardAboutBlueride = ViewBindings.findChildViewById(rootView, id);
      if (forwardAboutBlueride == null) {
        break missingId;
      }

      id = R.id.forward_faqs;
      ImageView forwardFaqs = ViewBindings.findChildViewById(rootView, id);
      if (forwardFaqs == null) {
        break missingId;
      }

      id = R.id.forward_icon_contact_us;
      ImageView forwardIconContactUs = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconContactUs == null) {
        break missingId;
      }

      id = R.id.forward_icon_privacy_policy;
      ImageView forwardIconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (forwardIconPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_policy_icon;
      ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      ConstraintLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentHelpAndSupportBinding((ConstraintLayout) rootView, aboutBluerideIcon,
          aboutBluerideLayout, aboutBluerideTv, appBarHelpSupport, contactUsIcon, contactUsLayout,
          contactUsTv, faqsIcon, faqsLayout, faqsTv, forwardAboutBlueride, forwardFaqs,
          forwardIconContactUs, forwardIconPrivacyPolicy, privacyPolicyIcon, privacyPolicyLayout,
          privacyPolicyTv);
    }
    // Example: if faqs_layout is absent, id was last set to R.id.faqs_layout after nine successful
    // lookups, so getResourceName gives a package:id/faqs_layout name and the message ends with
    // id/faqs_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
