/*
 * Gives typed access to the six views of the dialog_link_user_phone layout: two buttons, a
 * CountryCodePicker from the com.hbb20 package, two text fields and a progress bar. inflate builds
 * the layout and passes its root to bind, which resolves each view by id in a fixed order and
 * wraps them with the root. The first view not found ends the lookup with an exception naming its
 * id, so a returned binding holds every view.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.torsavel.BlueRide.R;

public final class DialogLinkUserPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The view under country_code must be a CountryCodePicker, since bind assigns the lookup result
   * to this type.
   */
  @NonNull
  public final CountryCodePicker countryCode;

  @NonNull
  public final AppCompatEditText edTxtNationalIdAssistant;

  @NonNull
  public final AppCompatEditText edTxtPhoneAssistant;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private and called only from bind, after all six lookups have succeeded.
   */
  private DialogLinkUserPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull CountryCodePicker countryCode, @NonNull AppCompatEditText edTxtNationalIdAssistant,
      @NonNull AppCompatEditText edTxtPhoneAssistant, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.countryCode = countryCode;
    this.edTxtNationalIdAssistant = edTxtNationalIdAssistant;
    this.edTxtPhoneAssistant = edTxtPhoneAssistant;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added to the parent by hand. This way bind is
    // always given the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_link_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkUserPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error lines, with id still set to the id
    // that was searched.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.country_code;
      CountryCodePicker countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.ed_txt_national_id_assistant;
      AppCompatEditText edTxtNationalIdAssistant = ViewBindings.findChildViewById(rootView, id);
      if (edTxtNationalIdAssistant == null) {
        break missingId;
      }

      id = R.id.ed_txt_phone_assistant;
      AppCompatEditText edTxtPhoneAssistant = ViewBindings.findChildViewById(rootView, id);
      if (edTxtPhoneAssistant == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogLinkUserPhoneBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          countryCode, edTxtNationalIdAssistant, edTxtPhoneAssistant, progressBar);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
