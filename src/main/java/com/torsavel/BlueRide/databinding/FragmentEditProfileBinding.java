/*
 * Holds direct, typed references to the views of the edit-profile layout, so callers do not repeat
 * ID lookups. The static inflate methods build the view tree from R.layout.fragment_edit_profile
 * and pass its root to bind. bind finds nineteen child views by ID, checks that each one exists,
 * and hands them with the root to the private constructor. Each public field is final and set once
 * there, so an instance either holds every view or is never created. getRoot returns the outer
 * ConstraintLayout.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. Its type is ConstraintLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addImgBtnEditProfile;

  @NonNull
  public final ImageView addLocation;

  @NonNull
  public final AppBarView appBarEditProfile;

  /**
   * Picker view from the com.hbb20 library. The view in the layout must be this class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker countryCodeEditProfile;

  @NonNull
  public final EditText emailEditProfile;

  @NonNull
  public final TextView emailTitleEditProfile;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView homeLocationEditProfile;

  @NonNull
  public final TextView homeLocationTitleEditProfile;

  @NonNull
  public final EditText idNumberEditProfile;

  @NonNull
  public final TextView idNumberTitleEditProfile;

  @NonNull
  public final EditText nameEditProfile;

  @NonNull
  public final TextView nameTitleEditProfile;

  @NonNull
  public final EditText phoneNumberEditProfile;

  @NonNull
  public final TextView phoneNumberTitleEditProfile;

  @NonNull
  public final ImageView profileImageEditProfile;

  @NonNull
  public final FrameLayout profileImageLayoutEditProfile;

  @NonNull
  public final AppCompatButton saveBtnEditProfile;

  @NonNull
  public final TextView wrongCredentialsEditProfile;

  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addImgBtnEditProfile, @NonNull ImageView addLocation,
      @NonNull AppBarView appBarEditProfile, @NonNull CountryCodePicker countryCodeEditProfile,
      @NonNull EditText emailEditProfile, @NonNull TextView emailTitleEditProfile,
      @NonNull TextView hint, @NonNull TextView homeLocationEditProfile,
      @NonNull TextView homeLocationTitleEditProfile, @NonNull EditText idNumberEditProfile,
      @NonNull TextView idNumberTitleEditProfile, @NonNull EditText nameEditProfile,
      @NonNull TextView nameTitleEditProfile, @NonNull EditText phoneNumberEditProfile,
      @NonNull TextView phoneNumberTitleEditProfile, @NonNull ImageView profileImageEditProfile,
      @NonNull FrameLayout profileImageLayoutEditProfile,
      @NonNull AppCompatButton saveBtnEditProfile,
      @NonNull TextView wrongCredentialsEditProfile) {
    this.rootView = rootView;
    this.addImgBtnEditProfile = addImgBtnEditProfile;
    this.addLocation = addLocation;
    this.appBarEditProfile = appBarEditProfile;
    this.countryCodeEditProfile = countryCodeEditProfile;
    this.emailEditProfile = emailEditProfile;
    this.emailTitleEditProfile = emailTitleEditProfile;
    this.hint = hint;
    this.homeLocationEditProfile = homeLocationEditProfile;
    this.homeLocationTitleEditProfile = homeLocationTitleEditProfile;
    this.idNumberEditProfile = idNumberEditProfile;
    this.idNumberTitleEditProfile = idNumberTitleEditProfile;
    this.nameEditProfile = nameEditProfile;
    this.nameTitleEditProfile = nameTitleEditProfile;
    this.phoneNumberEditProfile = phoneNumberEditProfile;
    this.phoneNumberTitleEditProfile = phoneNumberTitleEditProfile;
    this.profileImageEditProfile = profileImageEditProfile;
    this.profileImageLayoutEditProfile = profileImageLayoutEditProfile;
    this.saveBtnEditProfile = saveBtnEditProfile;
    this.wrongCredentialsEditProfile = wrongCredentialsEditProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is done separately below, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it names the first view that was not
    // found.
    int id;
    // Each lookup leaves this labeled block at the first null, and the block reaches the return
    // only when all nineteen views are found. Example: in a layout without R.id.hint, the first
    // six lookups succeed. id is then set to R.id.hint, the lookup returns null and the code
    // breaks out, so the later lookups are never tried.
    missingId: {
      // Lookups run in this fixed order, which decides which ID is reported when several views are
      // missing.
      id = R.id.add_img_btn_edit_profile;
      ImageButton addImgBtnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (addImgBtnEditProfile == null) {
        break missingId;
      }

      id = R.id.add_location;
      ImageView addLocation = ViewBindings.findChildViewById(rootView, id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.app_bar_edit_profile;
      AppBarView appBarEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (appBarEditProfile == null) {
        break missingId;
      }

      id = R.id.country_code_edit_profile;
      CountryCodePicker countryCodeEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEditProfile == null) {
        break missingId;
      }

      id = R.id.email_edit_profile;
      EditText emailEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (emailEditProfile == null) {
        break missingId;
      }

      id = R.id.email_title_edit_profile;
      TextView emailTitleEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleEditProfile == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.home_location_edit_profile;
      TextView homeLocationEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationEditProfile == null) {
        break missingId;
      }

      id = R.id.home_location_title_edit_profile;
      TextView homeLocationTitleEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeLocationTitleEditProfile == null) {
        break missingId;
      }

      id = R.id.id_number_edit_profile;
      EditText idNumberEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (idNumberEditProfile == null) {
        break missingId;
      }

      id = R.id.id_number_title_edit_profile;
      TextView idNumberTitleEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitleEditProfile == null) {
        break missingId;
      }

      id = R.id.name_edit_profile;
      EditText nameEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (nameEditProfile == null) {
        break missingId;
      }

      id = R.id.name_title_edit_profile;
      TextView nameTitleEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleEditProfile == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_profile;
      EditText phoneNumberEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditProfile == null) {
        break missingId;
      }

      id = R.id.phone_number_title_edit_profile;
      TextView phoneNumberTitleEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleEditProfile == null) {
        break missingId;
      }

      id = R.id.profile_image_edit_profile;
      ImageView profileImageEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileImageEditProfile == null) {
        break missingId;
      }

      id = R.id.profile_image_layout_edit_profile;
      FrameLayout profileImageLayoutEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayoutEditProfile == null) {
        break missingId;
      }

      id = R.id.save_btn_edit_profile;
      AppCompatButton saveBtnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnEditProfile == null) {
        break missingId;
      }

      id = R.id.wrong_credentials_edit_profile;
      TextView wrongCredentialsEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (wrongCredentialsEditProfile == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root of another class throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, addImgBtnEditProfile,
          addLocation, appBarEditProfile, countryCodeEditProfile, emailEditProfile,
          emailTitleEditProfile, hint, homeLocationEditProfile, homeLocationTitleEditProfile,
          idNumberEditProfile, idNumberTitleEditProfile, nameEditProfile, nameTitleEditProfile,
          phoneNumberEditProfile, phoneNumberTitleEditProfile, profileImageEditProfile,
          profileImageLayoutEditProfile, saveBtnEditProfile, wrongCredentialsEditProfile);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, which ends in id/hint for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
