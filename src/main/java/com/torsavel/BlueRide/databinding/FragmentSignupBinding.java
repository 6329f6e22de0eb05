/*
 * Gives the sign-up screen typed access to its input fields and their titles, the country code
 * picker, the password layout and validation layout, the terms and login links, and an error text,
 * all under a ConstraintLayout root. Instances are built only through bind, reached directly or
 * through either inflate overload. bind resolves each id in order and throws, naming the id, at
 * the first one it cannot find. Every field is final and checked non-null, so code using the
 * binding reads views without null checks and without calling findViewById again.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.torsavel.BlueRide.R;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * charRole, lowercaseRole, numRole and uppercaseRole are looked up from the whole tree below the
   * root, not from passwordValidationLayout. findViewById also finds hidden views, so they are
   * bound even when not shown.
   */
  @NonNull
  public final TextView charRole;

  /**
   * Typed as the country code picker class from the com.hbb20 library, so the view with this id
   * must be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker countryCodeSignup;

  @NonNull
  public final LinearLayout haveAccountLayoutSignup;

  @NonNull
  public final TextView haveAccountSignup;

  @NonNull
  public final ImageView headerSignup;

  /**
   * The input fields differ in type: idNumberSignup is a TextInputEditText, passwordSignup an
   * AppCompatEditText and phoneNumberSignup a plain EditText. Each must match its view in the
   * layout, because bind assigns it to the declared type.
   */
  @NonNull
  public final TextInputEditText idNumberSignup;

  @NonNull
  public final TextView idNumberTitleSignup;

  @NonNull
  public final TextView loginSignup;

  @NonNull
  public final TextView lowercaseRole;

  @NonNull
  public final TextView numRole;

  /**
   * passwordLayoutSignup and passwordSignup are separate fields, so the TextInputLayout and the
   * edit text are each reached directly, without going through one to find the other.
   */
  @NonNull
  public final TextInputLayout passwordLayoutSignup;

  @NonNull
  public final AppCompatEditText passwordSignup;

  @NonNull
  public final TextView passwordTitleSignup;

  @NonNull
  public final ConstraintLayout passwordValidationLayout;

  @NonNull
  public final EditText phoneNumberSignup;

  @NonNull
  public final TextView phoneNumberTitleSignup;

  @NonNull
  public final AppCompatButton signupBtnSignup;

  @NonNull
  public final TextView signupTitleDesc;

  @NonNull
  public final TextView signupTitleSignup;

  @NonNull
  public final TextView termsAndConditionBtn;

  @NonNull
  public final LinearLayout termsAndConditionLayout;

  @NonNull
  public final TextView termsAndConditionText;

  @NonNull
  public final TextView txtLookingForHelp;

  @NonNull
  public final TextView uppercaseRole;

  /**
   * Checked last in bind, so a layout missing both this view and an earlier one reports the
   * earlier id.
   */
  @NonNull
  public final TextView wrongCredentialsSignup;

  /**
   * Private, with bind as its only caller; the parameters follow the field order, and each has
   * passed its null check before it arrives.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView charRole,
      @NonNull CountryCodePicker countryCodeSignup,
      @NonNull LinearLayout haveAccountLayoutSignup, @NonNull TextView haveAccountSignup,
      @NonNull ImageView headerSignup, @NonNull TextInputEditText idNumberSignup,
      @NonNull TextView idNumberTitleSignup, @NonNull TextView loginSignup,
      @NonNull TextView lowercaseRole, @NonNull TextView numRole,
      @NonNull TextInputLayout passwordLayoutSignup, @NonNull AppCompatEditText passwordSignup,
      @NonNull TextView passwordTitleSignup,
      @NonNull ConstraintLayout passwordValidationLayout, @NonNull EditText phoneNumberSignup,
      @NonNull TextView phoneNumberTitleSignup, @NonNull AppCompatButton signupBtnSignup,
      @NonNull TextView signupTitleDesc, @NonNull TextView signupTitleSignup,
      @NonNull TextView termsAndConditionBtn, @NonNull LinearLayout termsAndConditionLayout,
      @NonNull TextView termsAndConditionText, @NonNull TextView txtLookingForHelp,
      @NonNull TextView uppercaseRole, @NonNull TextView wrongCredentialsSignup) {
    this.rootView = rootView;
    this.charRole = charRole;
    this.countryCodeSignup = countryCodeSignup;
    this.haveAccountLayoutSignup = haveAccountLayoutSignup;
    this.haveAccountSignup = haveAccountSignup;
    this.headerSignup = headerSignup;
    this.idNumberSignup = idNumberSignup;
    this.idNumberTitleSignup = idNumberTitleSignup;
    this.loginSignup = loginSignup;
    this.lowercaseRole = lowercaseRole;
    this.numRole = numRole;
    this.passwordLayoutSignup = passwordLayoutSignup;
    this.passwordSignup = passwordSignup;
    this.passwordTitleSignup = passwordTitleSignup;
    this.passwordValidationLayout = passwordValidationLayout;
    this.phoneNumberSignup = phoneNumberSignup;
    this.phoneNumberTitleSignup = phoneNumberTitleSignup;
    this.signupBtnSignup = signupBtnSignup;
    this.signupTitleDesc = signupTitleDesc;
    this.signupTitleSignup = signupTitleSignup;
    this.termsAndConditionBtn = termsAndConditionBtn;
    this.termsAndConditionLayout = termsAndConditionLayout;
    this.termsAndConditionText = termsAndConditionText;
    this.txtLookingForHelp = txtLookingForHelp;
    this.uppercaseRole = uppercaseRole;
    this.wrongCredentialsSignup = wrongCredentialsSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_width and layout_height attributes are not turned into
   * layout params; the three-argument overload takes a container that supplies them.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs. With true, the inflater
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of the sign-up layout. Lookups search only below it, and the final cast
   * requires a ConstraintLayout.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so its value at the exit of the block is the id of the view
    // that was not found.
    int id;
    // The block exits either through the return after all 25 lookups succeed or through a break at
    // the first null. For example, if login_signup is absent, the first seven lookups succeed, the
    // eighth breaks, and id is R.id.login_signup.
    missingId: {
      id = R.id.char_role;
      TextView charRole = ViewBindings.findChildViewById(rootView, id);
      if (charRole == null) {
        break missingId;
      }

      id = R.id.country_code_signup;
      CountryCodePicker countryCodeSignup = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSignup == null) {
        break missingId;
      }

      id = R.id.have_account_layout_signup;
      LinearLayout haveAccountLayoutSignup = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountLayoutSignup == null) {
        break missingId;
      }

      id = R.id.have_account_signup;
      TextView haveAccountSignup = ViewBindings.findChildViewById(rootView, id);
      if (haveAccountSignup == null) {
        break missingId;
      }

      id = R.id.header_signup;
      ImageView headerSignup = ViewBindings.findChildViewById(rootView, id);
      if (headerSignup == null) {
        break missingId;
      }

      id = R.id.id_number_signup;
      TextInputEditText idNumberSignup = ViewBindings.findChildViewById(rootView, id);
      if (idNumberSignup == null) {
        break missingId;
      }

      id = R.id.id_number_title_signup;
      TextView idNumberTitleSignup = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitleSignup == null) {
        break missingId;
      }

      id = R.id.login_signup;
      TextView loginSignup = ViewBindings.findChildViewById(rootView, id);
      if (loginSignup == null) {
        break missingId;
      }

      id = R.id.lowercase_role;
      TextView lowercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (lowercaseRole == null) {
        break missingId;
      }

      id = R.id.num_role;
      TextView numRole = ViewBindings.findChildViewById(rootView, id);
      if (numRole == null) {
        break missingId;
      }

      id = R.id.password_layout_signup;
      TextInputLayout passwordLayoutSignup = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutSignup == null) {
        break missingId;
      }

      id = R.id.password_signup;
      AppCompatEditText passwordSignup = ViewBindings.findChildViewById(rootView, id);
      if (passwordSignup == null) {
        break missingId;
      }

      id = R.id.password_title_signup;
      TextView passwordTitleSignup = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleSignup == null) {
        break missingId;
      }

      id = R.id.password_validation_layout;
      // Also a ConstraintLayout, like the root, but it is found by id below the root, so it is
      // never the same view as rootView.
      ConstraintLayout passwordValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_signup;
      EditText phoneNumberSignup = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSignup == null) {
        break missingId;
      }

      id = R.id.phone_number_title_signup;
      TextView phoneNumberTitleSignup = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleSignup == null) {
        break missingId;
      }

      id = R.id.signup_btn_signup;
      AppCompatButton signupBtnSignup = ViewBindings.findChildViewById(rootView, id);
      if (signupBtnSignup == null) {
        break missingId;
      }

      id = R.id.signup_title_desc;
      TextView signupTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (signupTitleDesc == null) {
        break missingId;
      }

      id = R.id.signup_title_signup;
      TextView signupTitleSignup = ViewBindings.findChildViewById(rootView, id);
      if (signupTitleSignup == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_btn;
      TextView termsAndConditionBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionBtn == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_layout;
      LinearLayout termsAndConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text;
      TextView termsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionText == null) {
        break missingId;
      }

      id = R.id.txtLookingForHelp;
      TextView txtLookingForHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtLookingForHelp == null) {
        break missingId;
      }

      id = R.id.uppercase_role;
      TextView uppercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (uppercaseRole == null) {
        break missingId;
      }

      id = R.id.wrong_credentials_signup;
      TextView wrongCredentialsSignup = ViewBindings.findChildViewById(rootView, id);
      if (wrongCredentialsSignup == null) {
        break missingId;
      }

      // Arguments follow constructor order. With fifteen TextView parameters, swapping two would
      // still compile and bind views to the wrong fields.
      return new FragmentSignupBinding((ConstraintLayout) rootView, charRole, countryCodeSignup,
          haveAccountLayoutSignup, haveAccountSignup, headerSignup, idNumberSignup,
          idNumberTitleSignup, loginSignup, lowercaseRole, numRole, passwordLayoutSignup,
          passwordSignup, passwordTitleSignup, passwordValidationLayout, phoneNumberSignup,
          phoneNumberTitleSignup, signupBtnSignup, signupTitleDesc, signupTitleSignup,
          termsAndConditionBtn, termsAndConditionLayout, termsAndConditionText, txtLookingForHelp,
          uppercaseRole, wrongCredentialsSignup);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a mismatch between this class and the layout stops the caller at
    // binding time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
