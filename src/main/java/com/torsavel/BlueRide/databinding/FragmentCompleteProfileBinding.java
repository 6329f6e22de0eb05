/*
 * Holds typed references to the views of the fragment_complete_profile layout, so callers read
 * them as fields instead of looking up each id themselves. Either inflate overload turns the
 * layout resource into a view tree and passes its root to bind. bind searches that tree for
 * twenty-eight ids in a fixed order and calls the private constructor only when every one is
 * found; the constructor then stores the root and each view in final fields. A missing id ends the
 * search with a NullPointerException naming that id, so a returned instance never holds a null
 * view. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.torsavel.BlueRide.R;

public final class FragmentCompleteProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so callers can read the root but not replace it;
   * it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addImageCompleteProfile;

  @NonNull
  public final ImageView addLocation;

  /**
   * charRole, lowercaseRole, numRole and uppercaseRole are plain TextView fields; bind looks each
   * one up like any other id and fails the same way if it is absent.
   */
  @NonNull
  public final TextView charRole;

  @NonNull
  public final TextView completeProfileTitleCompleteProfile;

  /**
   * Typed as the com.hbb20 CountryCodePicker so its own methods can be called without a cast; bind
   * throws a ClassCastException if the view under this id is of some other class.
   */
  @NonNull
  public final CountryCodePicker countryCodeCompleteProfile;

  @NonNull
  public final TextView createPasswordForPartnerTitleCompleteProfile;

  @NonNull
  public final TextInputEditText emailCompleteProfile;

  @NonNull
  public final TextView emailTitleCompleteProfile;

  @NonNull
  public final ImageView headerCompleteProfile;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView homeAddressCompleteProfile;

  @NonNull
  public final TextView homeTitleCompleteProfile;

  @NonNull
  public final TextInputEditText idNumberCompleteProfile;

  @NonNull
  public final TextView idNumberTitleCompleteProfile;

  @NonNull
  public final TextView lowercaseRole;

  @NonNull
  public final TextInputEditText nameCompleteProfile;

  @NonNull
  public final TextView nameTitleCompleteProfile;

  @NonNull
  public final TextView numRole;

  @NonNull
  public final TextInputEditText passwordForPartnerCompleteProfile;

  @NonNull
  public final TextInputLayout passwordLayoutCompleteProfile;

  @NonNull
  public final ConstraintLayout passwordValidationLayout;

  @NonNull
  public final TextInputEditText phoneNumberCompleteProfile;

  @NonNull
  public final TextView phoneNumberTitleCompleteProfile;

  @NonNull
  public final ImageView profileImageCompleteProfile;

  @NonNull
  public final FrameLayout profileImageLayoutCompleteProfile;

  @NonNull
  public final AppCompatButton saveBtnCompleteProfile;

  @NonNull
  public final TextView uppercaseRole;

  @NonNull
  public final TextView wrongCredentialsCompleteProfile;

  /**
   * Private, so bind is the only way to build an instance; each argument is assigned once to its
   * final field and stays for the binding's lifetime, and the arguments arrive in the order bind
   * looks them up.
   */
  private FragmentCompleteProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addImageCompleteProfile, @NonNull ImageView addLocation,
      @NonNull TextView charRole, @NonNull TextView completeProfileTitleCompleteProfile,
      @NonNull CountryCodePicker countryCodeCompleteProfile,
      @NonNull TextView createPasswordForPartnerTitleCompleteProfile,
      @NonNull TextInputEditText emailCompleteProfile,
      @NonNull TextView emailTitleCompleteProfile, @NonNull ImageView headerCompleteProfile,
      @NonNull TextView hint, @NonNull TextView homeAddressCompleteProfile,
      @NonNull TextView homeTitleCompleteProfile, @NonNull TextInputEditText idNumberCompleteProfile,
      @NonNull TextView idNumberTitleCompleteProfile, @NonNull TextView lowercaseRole,
      @NonNull TextInputEditText nameCompleteProfile, @NonNull TextView nameTitleCompleteProfile,
      @NonNull TextView numRole,
      @NonNull TextInputEditText passwordForPartnerCompleteProfile,
      @NonNull TextInputLayout passwordLayoutCompleteProfile,
      @NonNull ConstraintLayout passwordValidationLayout,
      @NonNull TextInputEditText phoneNumberCompleteProfile,
      @NonNull TextView phoneNumberTitleCompleteProfile,
      @NonNull ImageView profileImageCompleteProfile,
      @NonNull FrameLayout profileImageLayoutCompleteProfile,
      @NonNull AppCompatButton saveBtnCompleteProfile, @NonNull TextView uppercaseRole,
      @NonNull TextView wrongCredentialsCompleteProfile) {
    this.rootView = rootView;
    this.addImageCompleteProfile = addImageCompleteProfile;
    this.addLocation = addLocation;
    this.charRole = charRole;
    this.completeProfileTitleCompleteProfile = completeProfileTitleCompleteProfile;
    this.countryCodeCompleteProfile = countryCodeCompleteProfile;
    this.createPasswordForPartnerTitleCompleteProfile = createPasswordForPartnerTitleCompleteProfile;
    this.emailCompleteProfile = emailCompleteProfile;
    this.emailTitleCompleteProfile = emailTitleCompleteProfile;
    this.headerCompleteProfile = headerCompleteProfile;
    this.hint = hint;
    this.homeAddressCompleteProfile = homeAddressCompleteProfile;
    this.homeTitleCompleteProfile = homeTitleCompleteProfile;
    this.idNumberCompleteProfile = idNumberCompleteProfile;
    this.idNumberTitleCompleteProfile = idNumberTitleCompleteProfile;
    this.lowercaseRole = lowercaseRole;
    this.nameCompleteProfile = nameCompleteProfile;
    this.nameTitleCompleteProfile = nameTitleCompleteProfile;
    this.numRole = numRole;
    this.passwordForPartnerCompleteProfile = passwordForPartnerCompleteProfile;
    this.passwordLayoutCompleteProfile = passwordLayoutCompleteProfile;
    this.passwordValidationLayout = passwordValidationLayout;
    this.phoneNumberCompleteProfile = phoneNumberCompleteProfile;
    this.phoneNumberTitleCompleteProfile = phoneNumberTitleCompleteProfile;
    this.profileImageCompleteProfile = profileImageCompleteProfile;
    this.profileImageLayoutCompleteProfile = profileImageLayoutCompleteProfile;
    this.saveBtnCompleteProfile = saveBtnCompleteProfile;
    this.uppercaseRole = uppercaseRole;
    this.wrongCredentialsCompleteProfile = wrongCredentialsCompleteProfile;
  }

  /**
   * Returns the ConstraintLayout type rather than a plain View, which still satisfies ViewBinding
   * through a covariant return and spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; with no parent, LayoutInflater has nothing to
   * build the root's layout parameters from, so the root's layout_ attributes are dropped until
   * the root is added somewhere.
   */
  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because parent.addView is called on
   * it directly; a non-null parent with attachToParent false still lets LayoutInflater build
   * layout parameters from it without adding the root.
   */
  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root;
    // with attach true, LayoutInflater would return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same tree as inflating with attach true, while keeping
      // root pointed at the layout's root for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView need not come from inflate; any tree whose root is a ConstraintLayout holding all
   * these ids can be bound this way.
   */
  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id in id before the lookup, so that if the lookup fails the code
      // after the block knows which view was missing. For example, if add_image_complete_profile
      // is found but add_location is not, id holds R.id.add_location when the break runs, and no
      // later id is searched.
      id = R.id.add_image_complete_profile;
      // findChildViewById returns its result typed as the receiving variable's class, so a view
      // under this id of a different class causes a ClassCastException here rather than a null.
      ImageButton addImageCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (addImageCompleteProfile == null) {
        break missingId;
      }

      id = R.id.add_location;
      ImageView addLocation = ViewBindings.findChildViewById(rootView, id);
      if (addLocation == null) {
        break missingId;
      }

      id = R.id.char_role;
      TextView charRole = ViewBindings.findChildViewById(rootView, id);
      if (charRole == null) {
        break missingId;
      }

      id = R.id.complete_profile_title_complete_profile;
      TextView completeProfileTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.country_code_complete_profile;
      CountryCodePicker countryCodeCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeCompleteProfile == null) {
        break missingId;
      }

      id = R.id.create_password_for_partner_title_complete_profile;
      TextView createPasswordForPartnerTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (createPasswordForPartnerTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.email_complete_profile;
      TextInputEditText emailCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (emailCompleteProfile == null) {
        break missingId;
      }

      id = R.id.email_title_complete_profile;
      TextView emailTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.header_complete_profile;
      ImageView headerCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (headerCompleteProfile == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.home_address_complete_profile;
      TextView homeAddressCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressCompleteProfile == null) {
        break missingId;
      }

      id = R.id.home_title_complete_profile;
      TextView homeTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.id_number_complete_profile;
      TextInputEditText idNumberCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (idNumberCompleteProfile == null) {
        break missingId;
      }

      id = R.id.id_number_title_complete_profile;
      TextView idNumberTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.lowercase_role;
      TextView lowercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (lowercaseRole == null) {
        break missingId;
      }

      id = R.id.name_complete_profile;
      TextInputEditText nameCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (nameCompleteProfile == null) {
        break missingId;
      }

      id = R.id.name_title_complete_profile;
      TextView nameTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.num_role;
      TextView numRole = ViewBindings.findChildViewById(rootView, id);
      if (numRole == null) {
        break missingId;
      }

      id = R.id.password_for_partner_complete_profile;
      TextInputEditText passwordForPartnerCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (passwordForPartnerCompleteProfile == null) {
        break missingId;
      }

      id = R.id.password_layout_complete_profile;
      TextInputLayout passwordLayoutCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutCompleteProfile == null) {
        break missingId;
      }

      id = R.id.password_validation_layout;
      ConstraintLayout passwordValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_complete_profile;
      TextInputEditText phoneNumberCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCompleteProfile == null) {
        break missingId;
      }

      id = R.id.phone_number_title_complete_profile;
      TextView phoneNumberTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.profile_image_complete_profile;
      ImageView profileImageCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileImageCompleteProfile == null) {
        break missingId;
      }

      id = R.id.profile_image_layout_complete_profile;
      FrameLayout profileImageLayoutCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayoutCompleteProfile == null) {
        break missingId;
      }

      id = R.id.save_btn_complete_profile;
      AppCompatButton saveBtnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.uppercase_role;
      TextView uppercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (uppercaseRole == null) {
        break missingId;
      }

      id = R.id.wrong_credentials_complete_profile;
      TextView wrongCredentialsCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (wrongCredentialsCompleteProfile == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed. The cast throws a ClassCastException
      // if rootView is any other view type, so bind accepts only trees whose root is a
      // ConstraintLayout.
      return new FragmentCompleteProfileBinding((ConstraintLayout) rootView,
          addImageCompleteProfile, addLocation, charRole, completeProfileTitleCompleteProfile,
          countryCodeCompleteProfile, createPasswordForPartnerTitleCompleteProfile,
          emailCompleteProfile, emailTitleCompleteProfile, headerCompleteProfile, hint,
          homeAddressCompleteProfile, homeTitleCompleteProfile, idNumberCompleteProfile,
          idNumberTitleCompleteProfile, lowercaseRole, nameCompleteProfile, nameTitleCompleteProfile,
          numRole, passwordForPartnerCompleteProfile, passwordLayoutCompleteProfile,
          passwordValidationLayout, phoneNumberCompleteProfile, phoneNumberTitleCompleteProfile,
          profileImageCompleteProfile, profileImageLayoutCompleteProfile, saveBtnCompleteProfile,
          uppercaseRole, wrongCredentialsCompleteProfile);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name, such as one ending in id/add_location, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent; the
    // caller sees the failure at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
