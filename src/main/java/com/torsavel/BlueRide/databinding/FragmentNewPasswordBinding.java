/*
 * Holds direct references to the views that bind looks up in the R.layout.fragment_new_password
 * hierarchy, so callers read fields instead of calling findViewById. Either inflate overload
 * builds the view tree and passes its root to bind. bind resolves all eighteen child views by id
 * and then calls the private constructor, and it can also be called on its own for a view inflated
 * elsewhere. Every field is final and set once, so an instance keeps pointing at the views of the
 * tree it was bound to. A required child that is missing stops binding with a NullPointerException
 * that names its id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torsavel.BlueRide.R;

public final class FragmentNewPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, and it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtnNewPassword;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView charRole;

  @NonNull
  public final TextInputEditText confirmNewPasswordEtNewPassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordLayoutNewPassword;

  @NonNull
  public final TextView confirmNewPasswordTitleNewPassword;

  @NonNull
  public final ImageView headerNewPassword;

  @NonNull
  public final TextView lowercaseRole;

  @NonNull
  public final TextInputEditText newPasswordEtNewPassword;

  @NonNull
  public final TextInputLayout newPasswordLayoutNewPassword;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final TextView newPasswordTitleNewPassword;

  @NonNull
  public final TextView numRole;

  /**
   * A ConstraintLayout nested under the root, not the same object as rootView; bind finds it by id
   * like the other children.
   */
  @NonNull
  public final ConstraintLayout passwordValidationLayout;

  @NonNull
  public final AppCompatButton saveBtnNewPassword;

  @NonNull
  public final TextView uppercaseRole;

  @NonNull
  public final TextView wrongCredentialsNewPassword;

  @NonNull
  public final LinearLayout wrongPasswordLayoutNewPassword;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private FragmentNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtnNewPassword, @NonNull TextView cancelBtn,
      @NonNull TextView charRole, @NonNull TextInputEditText confirmNewPasswordEtNewPassword,
      @NonNull TextInputLayout confirmNewPasswordLayoutNewPassword,
      @NonNull TextView confirmNewPasswordTitleNewPassword, @NonNull ImageView headerNewPassword,
      @NonNull TextView lowercaseRole, @NonNull TextInputEditText newPasswordEtNewPassword,
      @NonNull TextInputLayout newPasswordLayoutNewPassword, @NonNull TextView newPasswordTitle,
      @NonNull TextView newPasswordTitleNewPassword, @NonNull TextView numRole,
      @NonNull ConstraintLayout passwordValidationLayout,
      @NonNull AppCompatButton saveBtnNewPassword, @NonNull TextView uppercaseRole,
      @NonNull TextView wrongCredentialsNewPassword,
      @NonNull LinearLayout wrongPasswordLayoutNewPassword) {
    this.rootView = rootView;
    this.backBtnNewPassword = backBtnNewPassword;
    this.cancelBtn = cancelBtn;
    this.charRole = charRole;
    this.confirmNewPasswordEtNewPassword = confirmNewPasswordEtNewPassword;
    this.confirmNewPasswordLayoutNewPassword = confirmNewPasswordLayoutNewPassword;
    this.confirmNewPasswordTitleNewPassword = confirmNewPasswordTitleNewPassword;
    this.headerNewPassword = headerNewPassword;
    this.lowercaseRole = lowercaseRole;
    this.newPasswordEtNewPassword = newPasswordEtNewPassword;
    this.newPasswordLayoutNewPassword = newPasswordLayoutNewPassword;
    this.newPasswordTitle = newPasswordTitle;
    this.newPasswordTitleNewPassword = newPasswordTitleNewPassword;
    this.numRole = numRole;
    this.passwordValidationLayout = passwordValidationLayout;
    this.saveBtnNewPassword = saveBtnNewPassword;
    this.uppercaseRole = uppercaseRole;
    this.wrongCredentialsNewPassword = wrongCredentialsNewPassword;
    this.wrongPasswordLayoutNewPassword = wrongPasswordLayoutNewPassword;
  }

  /**
   * Returns the same view object that bind received, narrowed to ConstraintLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to turn them into
   * layout parameters, and nothing is attached.
   */
  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout parameters unless attachToParent is true.
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, so bind below
    // receives the right view; attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing-view failure still leaves the inflated root
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each child by id in a fixed order, from back_btn_new_password to
   * wrong_password_layout_new_password. All of them are required, and the first one that is absent
   * decides the error.
   */
  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break jumps past the return to the throw below, leaving id set to the lookup that came
    // back null. For example, if every view before lowercase_role is found but that one is not, id
    // equals R.id.lowercase_role and the message names that entry.
    missingId: {
      id = R.id.back_btn_new_password;
      // findChildViewById searches beneath rootView and yields null when no view has the id. The
      // result is assigned to the declared type, so a view of another class under this id raises
      // ClassCastException before the null check.
      ImageButton backBtnNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (backBtnNewPassword == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.char_role;
      TextView charRole = ViewBindings.findChildViewById(rootView, id);
      if (charRole == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_et_new_password;
      TextInputEditText confirmNewPasswordEtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordEtNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_layout_new_password;
      TextInputLayout confirmNewPasswordLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_title_new_password;
      TextView confirmNewPasswordTitleNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTitleNewPassword == null) {
        break missingId;
      }

      id = R.id.header_new_password;
      ImageView headerNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (headerNewPassword == null) {
        break missingId;
      }

      id = R.id.lowercase_role;
      TextView lowercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (lowercaseRole == null) {
        break missingId;
      }

      id = R.id.new_password_et_new_password;
      TextInputEditText newPasswordEtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEtNewPassword == null) {
        break missingId;
      }

      id = R.id.new_password_layout_new_password;
      TextInputLayout newPasswordLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.new_password_title;
      TextView newPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitle == null) {
        break missingId;
      }

      id = R.id.new_password_title_new_password;
      TextView newPasswordTitleNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTitleNewPassword == null) {
        break missingId;
      }

      id = R.id.num_role;
      TextView numRole = ViewBindings.findChildViewById(rootView, id);
      if (numRole == null) {
        break missingId;
      }

      id = R.id.password_validation_layout;
      ConstraintLayout passwordValidationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationLayout == null) {
        break missingId;
      }

      id = R.id.save_btn_new_password;
      AppCompatButton saveBtnNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnNewPassword == null) {
        break missingId;
      }

      id = R.id.uppercase_role;
      TextView uppercaseRole = ViewBindings.findChildViewById(rootView, id);
      if (uppercaseRole == null) {
        break missingId;
      }

      id = R.id.wrong_credentials_new_password;
      TextView wrongCredentialsNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongCredentialsNewPassword == null) {
        break missingId;
      }

      id = R.id.wrong_password_layout_new_password;
      LinearLayout wrongPasswordLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongPasswordLayoutNewPassword == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast still throws ClassCastException
      // if the layout's root is not a ConstraintLayout, even though every child was found.
      return new FragmentNewPasswordBinding((ConstraintLayout) rootView, backBtnNewPassword,
          cancelBtn, charRole, confirmNewPasswordEtNewPassword, confirmNewPasswordLayoutNewPassword,
          confirmNewPasswordTitleNewPassword, headerNewPassword, lowercaseRole,
          newPasswordEtNewPassword, newPasswordLayoutNewPassword, newPasswordTitle,
          newPasswordTitleNewPassword, numRole, passwordValidationLayout, saveBtnNewPassword,
          uppercaseRole, wrongCredentialsNewPassword, wrongPasswordLayoutNewPassword);
    }
    // getResourceName gives the id in its full package:type/entry form, so the message identifies
    // the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view, whichever of the eighteen
    // lookups failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
