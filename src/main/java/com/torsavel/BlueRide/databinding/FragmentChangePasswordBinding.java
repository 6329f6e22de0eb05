/*
 * Binds the fragment_change_password layout, which has eighteen child views. inflate builds the
 * tree and passes its root to bind, which looks up each view by id. Only when every one is found
 * does bind store them with the root in public final fields. Callers reach the edit texts, the
 * TextInputLayouts, the titles, the save button and the other text views through those fields, and
 * reach the tree itself through getRoot. A missing view, or a root of another type, ends bind with
 * an exception instead of an object.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return that type; the tree is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarChangePassword;

  @NonNull
  public final TextView charRole;

  /**
   * Each field here is also a constructor parameter and a lookup in bind, so adding or removing
   * one means changing all three places together.
   */
  @NonNull
  public final AppCompatEditText confirmNewPasswordChangePassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordLayoutChangePassword;

  @NonNull
  public final TextView confirmNewPasswordTitleChangePassword;

  @NonNull
  public final AppCompatEditText currentPasswordChangePassword;

  @NonNull
  public final TextInputLayout currentPasswordLayoutChangePassword;

  @NonNull
  public final TextView currentPasswordTitleChangePassword;

  @NonNull
  public final TextView lowercaseRole;

  @NonNull
  public final AppCompatEditText newPasswordChangePassword;

  @NonNull
  public final TextInputLayout newPasswordLayoutChangePassword;

  @NonNull
  public final TextView newPasswordTitleChangePassword;

  @NonNull
  public final TextView numRole;

  @NonNull
  public final ConstraintLayout passwordValidationLayout;

  @NonNull
  public final AppCompatButton saveBtnChangePassword;

  @NonNull
  public final TextView uppercaseRole;

  @NonNull
  public final TextView wrongCredentialsChangePassword;

  @NonNull
  public final LinearLayout wrongPasswordLayoutChangePassword;

  /**
   * Private. The argument order must match the call in bind exactly, and because many parameters
   * share a type, a swapped pair of TextViews or edit texts would still compile.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarChangePassword, @NonNull TextView charRole,
      @NonNull AppCompatEditText confirmNewPasswordChangePassword,
      @NonNull TextInputLayout confirmNewPasswordLayoutChangePassword,
      @NonNull TextView confirmNewPasswordTitleChangePassword,
      @NonNull AppCompatEditText currentPasswordChangePassword,
      @NonNull TextInputLayout currentPasswordLayoutChangePassword,
      @NonNull TextView currentPasswordTitleChangePassword, @NonNull TextView lowercaseRole,
      @NonNull AppCompatEditText newPasswordChangePassword,
      @NonNull TextInputLayout newPasswordLayoutChangePassword,
      @NonNull TextView newPasswordTitleChangePassword, @NonNull TextView numRole,
      @NonNull ConstraintLayout passwordValidationLayout,
      @NonNull AppCompatButton saveBtnChangePassword, @NonNull TextView uppercaseRole,
      @NonNull TextView wrongCredentialsChangePassword,
      @NonNull LinearLayout wrongPasswordLayoutChangePassword) {
    this.rootView = rootView;
    this.appBarChangePassword = appBarChangePassword;
    this.charRole = charRole;
    this.confirmNewPasswordChangePassword = confirmNewPasswordChangePassword;
    this.confirmNewPasswordLayoutChangePassword = confirmNewPasswordLayoutChangePassword;
    this.confirmNewPasswordTitleChangePassword = confirmNewPasswordTitleChangePassword;
    this.currentPasswordChangePassword = currentPasswordChangePassword;
    this.currentPasswordLayoutChangePassword = currentPasswordLayoutChangePassword;
    this.currentPasswordTitleChangePassword = currentPasswordTitleChangePassword;
    this.lowercaseRole = lowercaseRole;
    this.newPasswordChangePassword = newPasswordChangePassword;
    this.newPasswordLayoutChangePassword = newPasswordLayoutChangePassword;
    this.newPasswordTitleChangePassword = newPasswordTitleChangePassword;
    this.numRole = numRole;
    this.passwordValidationLayout = passwordValidationLayout;
    this.saveBtnChangePassword = saveBtnChangePassword;
    this.uppercaseRole = uppercaseRole;
    this.wrongCredentialsChangePassword = wrongCredentialsChangePassword;
    this.wrongPasswordLayoutChangePassword = wrongPasswordLayoutChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps default layout parameters and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not parent. Attaching,
    // when asked for, is done right after by addView with that same root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All ids are resolved in bind, so both inflate paths and outside callers go through one set
    // of checks.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each check that finds null jumps out of this labelled block and skips the constructor call.
    // id still holds the value last assigned, which is the id whose lookup failed.
    missingId: {
      id = R.id.app_bar_change_password;
      AppBarView appBarChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (appBarChangePassword == null) {
        break missingId;
      }

      id = R.id.char_role;
      TextView charRole = ViewBindings.findChildViewById(rootView, id);
      if (charRole == null) {
        break missingId;
      }

      // Checks follow alphabetical order of id name. If confirm_new_password_change_password and
      // current_password_change_password are both absent, the confirm one is reported because it
      // is tried first.
      id = R.id.confirm_new_password_change_password;
      AppCompatEditText confirmNewPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_layout_change_password;
      TextInputLayout confirmNewPasswordLayoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayoutChangePassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_title_change_password;
      TextView confirmNewPasswordTitleChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTitleChangePassword == null) {
        break missingId;
      }

      id = R.id.current_password_change_password;
      AppCompatEditText currentPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.current_password_layout_change_password;
      TextInputLayout currentPasswordLayoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayoutChangePassword == null) {
        break missingId;
      }

      id = R.id.current_password_title_change_password;
      TextView currentPasswordTitleChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTitleChangePassword == null) {
        break missingId;
      }

      id = R.id.lowercase_role;
      TextView lowercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (lowercaseRole == null) {
        break missingId;
      }

      id = R.id.new_password_change_password;
      AppCompatEditText newPasswordChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordChangePassword == null) {
        break missingId;
      }

      id = R.id.new_password_layout_change_password;
      TextInputLayout newPasswordLayoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayoutChangePassword == null) {
        break missingId;
      }

      id = R.id.new_password_title_change_password;
      TextView newPasswordTitleChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitleChangePassword == null) {
        break missingId;
      }

      id = R.id.num_role;
      TextView numRole = ViewBindings.findChildViewById(rootView, id);
      if (numRole == null) {
        break missingId;
      }

      // This finds a nested ConstraintLayout under the root, distinct from the root that getRoot
      // returns even though both have the same class.
      id = R.id.password_validation_layout;
      ConstraintLayout passwordValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationLayout == null) {
        break missingId;
      }

      id = R.id.save_btn_change_password;
      AppCompatButton saveBtnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnChangePassword == null) {
        break missingId;
      }

      id = R.id.uppercase_role;
      TextView uppercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (uppercaseRole == null) {
        break missingId;
      }

      id = R.id.wrong_credentials_change_password;
      TextView wrongCredentialsChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongCredentialsChangePassword == null) {
        break missingId;
      }

      id = R.id.wrong_password_layout_change_password;
      LinearLayout wrongPasswordLayoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongPasswordLayoutChangePassword == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, appBarChangePassword,
          charRole, confirmNewPasswordChangePassword, confirmNewPasswordLayoutChangePassword,
          confirmNewPasswordTitleChangePassword, currentPasswordChangePassword,
          currentPasswordLayoutChangePassword, currentPasswordTitleChangePassword, lowercaseRole,
          newPasswordChangePassword, newPasswordLayoutChangePassword, newPasswordTitleChangePassword,
          numRole, passwordValidationLayout, saveBtnChangePassword, uppercaseRole,
          wrongCredentialsChangePassword, wrongPasswordLayoutChangePassword);
    }
    // Suppose only wrong_password_layout_change_password is absent. The first seventeen checks
    // pass, the last breaks with id set to R.id.wrong_password_layout_change_password, and the
    // message ends with package:id/wrong_password_layout_change_password.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although no null reference is followed; the
    // message text is what identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
