/*
 * Binds the views of the fragment_verfiy_code_reset_password layout to typed final fields so
 * callers reach them without repeated id lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up fifteen child views in a fixed order and hands them, with
 * the root, to the private constructor. Instances come only through bind, so every field of a
 * returned binding holds a found view; a missing view ends in a NullPointerException naming its
 * id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.torsavel.BlueRide.R;

public final class FragmentVerfiyCodeResetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout because bind casts the root view to
   * that class before storing it; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so none is null on a built instance.
   */
  @NonNull
  public final ImageButton backBtnVerifyReset;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout codeMessageLayoutVerify;

  @NonNull
  public final TextView codeMessageVerify;

  @NonNull
  public final TextView completeProfileTitleCompleteProfile;

  @NonNull
  public final ImageView headerCompleteProfile;

  @NonNull
  public final TextView orVerify;

  @NonNull
  public final TextView phoneCallBtnVerify;

  @NonNull
  public final TextView reSendBtnVerify;

  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final TextView timerVerify;

  @NonNull
  public final AppCompatButton verifyBtnVerify;

  @NonNull
  public final TextView verifyCodeTitleVerify;

  @NonNull
  public final EditText verifyCodeVerify;

  @NonNull
  public final TextView verifyCredentialVerify;

  /**
   * Private so that the only caller is bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private FragmentVerfiyCodeResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtnVerifyReset, @NonNull TextView cancelBtn,
      @NonNull LinearLayout codeMessageLayoutVerify, @NonNull TextView codeMessageVerify,
      @NonNull TextView completeProfileTitleCompleteProfile,
      @NonNull ImageView headerCompleteProfile, @NonNull TextView orVerify,
      @NonNull TextView phoneCallBtnVerify, @NonNull TextView reSendBtnVerify,
      @NonNull LinearLayout resendLayout, @NonNull TextView timerVerify,
      @NonNull AppCompatButton verifyBtnVerify, @NonNull TextView verifyCodeTitleVerify,
      @NonNull EditText verifyCodeVerify, @NonNull TextView verifyCredentialVerify) {
    this.rootView = rootView;
    this.backBtnVerifyReset = backBtnVerifyReset;
    this.cancelBtn = cancelBtn;
    this.codeMessageLayoutVerify = codeMessageLayoutVerify;
    this.codeMessageVerify = codeMessageVerify;
    this.completeProfileTitleCompleteProfile = completeProfileTitleCompleteProfile;
    this.headerCompleteProfile = headerCompleteProfile;
    this.orVerify = orVerify;
    this.phoneCallBtnVerify = phoneCallBtnVerify;
    this.reSendBtnVerify = reSendBtnVerify;
    this.resendLayout = resendLayout;
    this.timerVerify = timerVerify;
    this.verifyBtnVerify = verifyBtnVerify;
    this.verifyCodeTitleVerify = verifyCodeTitleVerify;
    this.verifyCodeVerify = verifyCodeVerify;
    this.verifyCredentialVerify = verifyCredentialVerify;
  }

  /**
   * Returns the exact root object bind received, so the root and the view fields come from one
   * inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is attached
   * nowhere; the caller adds it to a hierarchy later.
   */
  @NonNull
  public static FragmentVerfiyCodeResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerfiyCodeResetPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because true would make inflate return the parent instead of the layout root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_verfiy_code_reset_password, parent, false);
    // Attaching by hand keeps the returned view the layout root; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerfiyCodeResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below while id still holds the
    // resource id that failed, so only a complete set of views reaches the return. For example, if
    // cancel_btn is absent, back_btn_verify_reset is found first, id becomes R.id.cancel_btn, the
    // null check breaks, and the message ends in id/cancel_btn.
    missingId: {
      id = R.id.back_btn_verify_reset;
      ImageButton backBtnVerifyReset = ViewBindings.findChildViewById(rootView, id);
      if (backBtnVerifyReset == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.code_message_layout_verify;
      LinearLayout codeMessageLayoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (codeMessageLayoutVerify == null) {
        break missingId;
      }

      id = R.id.code_message_verify;
      TextView codeMessageVerify = ViewBindings.findChildViewById(rootView, id);
      if (codeMessageVerify == null) {
        break missingId;
      }

      id = R.id.complete_profile_title_complete_profile;
      TextView completeProfileTitleCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileTitleCompleteProfile == null) {
        break missingId;
      }

      id = R.id.header_complete_profile;
      ImageView headerCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (headerCompleteProfile == null) {
        break missingId;
      }

      id = R.id.or_verify;
      TextView orVerify = ViewBindings.findChildViewById(rootView, id);
      if (orVerify == null) {
        break missingId;
      }

      id = R.id.phone_call_btn_verify;
      TextView phoneCallBtnVerify = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallBtnVerify == null) {
        break missingId;
      }

      id = R.id.re_send_btn_verify;
      TextView reSendBtnVerify = ViewBindings.findChildViewById(rootView, id);
      if (reSendBtnVerify == null) {
        break missingId;
      }

      id = R.id.resend_layout;
      LinearLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.timer_verify;
      TextView timerVerify = ViewBindings.findChildViewById(rootView, id);
      if (timerVerify == null) {
        break missingId;
      }

      id = R.id.verify_btn_verify;
      AppCompatButton verifyBtnVerify = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnVerify == null) {
        break missingId;
      }

      id = R.id.verify_code_title_verify;
      TextView verifyCodeTitleVerify = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTitleVerify == null) {
        break missingId;
      }

      id = R.id.verify_code_verify;
      EditText verifyCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeVerify == null) {
        break missingId;
      }

      id = R.id.verify_credential_verify;
      TextView verifyCredentialVerify = ViewBindings.findChildViewById(rootView, id);
      if (verifyCredentialVerify == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException even after all fifteen children were found.
      return new FragmentVerfiyCodeResetPasswordBinding((ConstraintLayout) rootView,
          backBtnVerifyReset, cancelBtn, codeMessageLayoutVerify, codeMessageVerify,
          completeProfileTitleCompleteProfile, headerCompleteProfile, orVerify, phoneCallBtnVerify,
          reSendBtnVerify, resendLayout, timerVerify, verifyBtnVerify, verifyCodeTitleVerify,
          verifyCodeVerify, verifyCredentialVerify);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
