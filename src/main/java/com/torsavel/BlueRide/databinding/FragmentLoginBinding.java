/*
 * Binds the fragment_login layout's phone and password fields, buttons, labels and nested layouts
 * to typed final fields. Both inflate methods build the tree and hand its root to bind. bind looks
 * up every child by id in a fixed order, stops at the first one absent and throws with that id's
 * resource name. Otherwise it passes every view to the private constructor. The root must be a
 * ConstraintLayout; it is exposed both through getRoot and through the loginRoot field.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Every public field is final and non-null once bind returns, because bind throws before
 * constructing if any lookup fails.
 */
public final class FragmentLoginBinding implements ViewBinding {

  public final ImageView classeraLoginButton;

  public final TextView classeraSignInTitle;

  /**
   * Found by id below the root, so this is a nested layout distinct from loginRoot; the same holds
   * for tallScreen.
   */
  public final ConstraintLayout confirmScrenn;

  public final CountryCodePicker countryCodeLogin;

  public final TextView forgetPasswordLogin;

  public final ImageView headerLogin;

  public final AppCompatButton loginBtnLogin;

  /**
   * Same object as rootView and as what getRoot returns, since bind fills it by casting the root
   * instead of looking up a child.
   */
  public final ConstraintLayout loginRoot;

  public final LinearLayout noAccountLayoutLogin;

  public final TextView noAccountLogin;

  /**
   * The text field wrapper and the edit text inside it are looked up by separate ids, so the
   * layout must give both an id.
   */
  public final TextInputLayout passwordLayoutLogin;

  public final TextInputEditText passwordLogin;

  public final TextView passwordTitleLogin;

  public final TextInputEditText phoneNumberLogin;

  public final TextView phoneNumberTitleLogin;

  public final TextView signupLogin;

  public final ConstraintLayout tallScreen;

  public final TextView termsAndConditionBtn;

  public final LinearLayout termsAndConditionLayout;

  public final TextView termsAndConditionText;

  public final TextView txtLookingForHelp;

  public final TextView welcome;

  public final TextView wrongCredentialsLogin;

  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, passing arguments in exactly this order; many parameters share a type
   * such as TextView, so swapping two would still compile but wire the wrong views.
   */
  private FragmentLoginBinding(
      final ConstraintLayout rootView,
      final ImageView classeraLoginButton,
      final TextView classeraSignInTitle,
      final ConstraintLayout confirmScrenn,
      final CountryCodePicker countryCodeLogin,
      final TextView forgetPasswordLogin,
      final ImageView headerLogin,
      final AppCompatButton loginBtnLogin,
      final ConstraintLayout loginRoot,
      final LinearLayout noAccountLayoutLogin,
      final TextView noAccountLogin,
      final TextInputLayout passwordLayoutLogin,
      final TextInputEditText passwordLogin,
      final TextView passwordTitleLogin,
      final TextInputEditText phoneNumberLogin,
      final TextView phoneNumberTitleLogin,
      final TextView signupLogin,
      final ConstraintLayout tallScreen,
      final TextView termsAndConditionBtn,
      final LinearLayout termsAndConditionLayout,
      final TextView termsAndConditionText,
      final TextView txtLookingForHelp,
      final TextView welcome,
      final TextView wrongCredentialsLogin
  ) {
    this.rootView = rootView;
    this.classeraLoginButton = classeraLoginButton;
    this.classeraSignInTitle = classeraSignInTitle;
    this.confirmScrenn = confirmScrenn;
    this.countryCodeLogin = countryCodeLogin;
    this.forgetPasswordLogin = forgetPasswordLogin;
    this.headerLogin = headerLogin;
    this.loginBtnLogin = loginBtnLogin;
    this.loginRoot = loginRoot;
    this.noAccountLayoutLogin = noAccountLayoutLogin;
    this.noAccountLogin = noAccountLogin;
    this.passwordLayoutLogin = passwordLayoutLogin;
    this.passwordLogin = passwordLogin;
    this.passwordTitleLogin = passwordTitleLogin;
    this.phoneNumberLogin = phoneNumberLogin;
    this.phoneNumberTitleLogin = phoneNumberTitleLogin;
    this.signupLogin = signupLogin;
    this.tallScreen = tallScreen;
    this.termsAndConditionBtn = termsAndConditionBtn;
    this.termsAndConditionLayout = termsAndConditionLayout;
    this.termsAndConditionText = termsAndConditionText;
    this.txtLookingForHelp = txtLookingForHelp;
    this.welcome = welcome;
    this.wrongCredentialsLogin = wrongCredentialsLogin;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, its layout params are applied to the root even when attachToParent is
   * false.
   */
  public static @NonNull FragmentLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is the layout root that bind
    // expects rather than the parent. Attaching happens on the next step, and with attachToParent
    // true a null parent makes addView throw a NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentLoginBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: when several views are missing, only the
      // first one in this sequence is named.
      id = R.id.classera_login_button;
      final ImageView classeraLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (classeraLoginButton == null) {
        break missingId;
      }

      id = R.id.classera_sign_in_title;
      final TextView classeraSignInTitle = ViewBindings.findChildViewById(rootView, id);
      if (classeraSignInTitle == null) {
        break missingId;
      }

      id = R.id.confirm_screnn;
      final ConstraintLayout confirmScrenn = ViewBindings.findChildViewById(rootView, id);
      if (confirmScrenn == null) {
        break missingId;
      }

      id = R.id.country_code_login;
      // The lookup result is cast to CountryCodePicker at this assignment, so a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      final CountryCodePicker countryCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLogin == null) {
        break missingId;
      }

      id = R.id.forget_password_login;
      final TextView forgetPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordLogin == null) {
        break missingId;
      }

      id = R.id.header_login;
      final ImageView headerLogin = ViewBindings.findChildViewById(rootView, id);
      if (headerLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      final AppCompatButton loginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the seven earlier lookups succeed; id is not updated here
      // because no lookup can fail.
      final ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      id = R.id.no_account_layout_login;
      final LinearLayout noAccountLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLayoutLogin == null) {
        break missingId;
      }

      id = R.id.no_account_login;
      final TextView noAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLogin == null) {
        break missingId;
      }

      id = R.id.password_layout_login;
      // The result is cast to TextInputLayout at this assignment, so a plain layout under this id
      // fails with ClassCastException rather than the missing-view error.
      final TextInputLayout passwordLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayoutLogin == null) {
        break missingId;
      }

      id = R.id.password_login;
      final TextInputEditText passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.password_title_login;
      final TextView passwordTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleLogin == null) {
        break missingId;
      }

      id = R.id.phone_number_login;
      final TextInputEditText phoneNumberLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLogin == null) {
        break missingId;
      }

      id = R.id.phone_number_title_login;
      final TextView phoneNumberTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleLogin == null) {
        break missingId;
      }

      id = R.id.signup_login;
      final TextView signupLogin = ViewBindings.findChildViewById(rootView, id);
      if (signupLogin == null) {
        break missingId;
      }

      id = R.id.tall_screen;
      final ConstraintLayout tallScreen = ViewBindings.findChildViewById(rootView, id);
      if (tallScreen == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_btn;
      final TextView termsAndConditionBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionBtn == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_layout;
      final LinearLayout termsAndConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_text;
      final TextView termsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionText == null) {
        break missingId;
      }

      id = R.id.txt_looking_for_help;
      final TextView txtLookingForHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtLookingForHelp == null) {
        break missingId;
      }

      id = R.id.welcome;
      final TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.wrong_credentials_login;
      final TextView wrongCredentialsLogin = ViewBindings.findChildViewById(rootView, id);
      if (wrongCredentialsLogin == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; rootView and loginRoot are the same reference,
      // passed once as the private root and once as the public field.
      return new FragmentLoginBinding((ConstraintLayout) rootView, classeraLoginButton,
          classeraSignInTitle, confirmScrenn, countryCodeLogin, forgetPasswordLogin, headerLogin,
          loginBtnLogin, loginRoot, noAccountLayoutLogin, noAccountLogin, passwordLayoutLogin,
          passwordLogin, passwordTitleLogin, phoneNumberLogin, phoneNumberTitleLogin, signupLogin,
          tallScreen, termsAndConditionBtn, termsAndConditionLayout, termsAndConditionText,
          txtLookingForHelp, welcome, wrongCredentialsLogin);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, if both phone_number_login and welcome are absent, the block breaks at
    // phone_number_login, so the message names only that id and welcome is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
