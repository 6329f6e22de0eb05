/*
 * Gives typed access to the views of R.layout.fragment_forgot_password_choose. inflate builds the
 * tree and passes its root to bind. bind looks up ten child views by ID in a fixed order and
 * builds the binding only when all of them are present. The first missing view ends the lookup
 * with a NullPointerException that names its ID. getRoot returns the outer ConstraintLayout.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentForgotPasswordChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtnChoose;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final AppCompatButton confirmChoose;

  @NonNull
  public final TextView emailOptionDescriptionChoose;

  /**
   * Bound as a separate field, like smsOptionRbChoose and radioButtonGroup. This class does not
   * wire the three together, so any grouping comes from the layout itself.
   */
  @NonNull
  public final AppCompatRadioButton emailOptionRbChoose;

  @NonNull
  public final TextView forgotPasswordTitleChoose;

  @NonNull
  public final ImageView headerChoose;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final TextView smsOptionDescriptionChoose;

  @NonNull
  public final AppCompatRadioButton smsOptionRbChoose;

  /**
   * Private, so bind is the only way to get an instance, and each field has been checked for null
   * before it is stored.
   */
  private FragmentForgotPasswordChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtnChoose, @NonNull TextView cancelBtn,
      @NonNull AppCompatButton confirmChoose, @NonNull TextView emailOptionDescriptionChoose,
      @NonNull AppCompatRadioButton emailOptionRbChoose,
      @NonNull TextView forgotPasswordTitleChoose, @NonNull ImageView headerChoose,
      @NonNull RadioGroup radioButtonGroup, @NonNull TextView smsOptionDescriptionChoose,
      @NonNull AppCompatRadioButton smsOptionRbChoose) {
    this.rootView = rootView;
    this.backBtnChoose = backBtnChoose;
    this.cancelBtn = cancelBtn;
    this.confirmChoose = confirmChoose;
    this.emailOptionDescriptionChoose = emailOptionDescriptionChoose;
    this.emailOptionRbChoose = emailOptionRbChoose;
    this.forgotPasswordTitleChoose = forgotPasswordTitleChoose;
    this.headerChoose = headerChoose;
    this.radioButtonGroup = radioButtonGroup;
    this.smsOptionDescriptionChoose = smsOptionDescriptionChoose;
    this.smsOptionRbChoose = smsOptionRbChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, not
    // parent. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_forgot_password_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordChooseBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried. After a break it identifies the missing view for the error message.
    int id;
    // Example: if R.id.radio_button_group is absent, seven lookups succeed and the eighth returns
    // null. The break then skips the two SMS lookups and the return.
    missingId: {
      id = R.id.back_btn_choose;
      ImageButton backBtnChoose = ViewBindings.findChildViewById(rootView, id);
      if (backBtnChoose == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_choose;
      AppCompatButton confirmChoose = ViewBindings.findChildViewById(rootView, id);
      if (confirmChoose == null) {
        break missingId;
      }

      id = R.id.email_option_description_choose;
      TextView emailOptionDescriptionChoose = ViewBindings.findChildViewById(rootView, id);
      if (emailOptionDescriptionChoose == null) {
        break missingId;
      }

      id = R.id.email_option_rb_choose;
      AppCompatRadioButton emailOptionRbChoose = ViewBindings.findChildViewById(rootView, id);
      if (emailOptionRbChoose == null) {
        break missingId;
      }

      id = R.id.forgot_password_title_choose;
      TextView forgotPasswordTitleChoose = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitleChoose == null) {
        break missingId;
      }

      id = R.id.header_choose;
      ImageView headerChoose = ViewBindings.findChildViewById(rootView, id);
      if (headerChoose == null) {
        break missingId;
      }

      id = R.id.radio_button_group;
      RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroup == null) {
        break missingId;
      }

      id = R.id.sms_option_description_choose;
      TextView smsOptionDescriptionChoose = ViewBindings.findChildViewById(rootView, id);
      if (smsOptionDescriptionChoose == null) {
        break missingId;
      }

      id = R.id.sms_option_rb_choose;
      AppCompatRadioButton smsOptionRbChoose = ViewBindings.findChildViewById(rootView, id);
      if (smsOptionRbChoose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child
      // view is present.
      return new FragmentForgotPasswordChooseBinding((ConstraintLayout) rootView, backBtnChoose,
          cancelBtn, confirmChoose, emailOptionDescriptionChoose, emailOptionRbChoose,
          forgotPasswordTitleChoose, headerChoose, radioButtonGroup, smsOptionDescriptionChoose,
          smsOptionRbChoose);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/ followed by
    // the entry name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
