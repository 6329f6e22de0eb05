/*
 * Wraps the views of the error_modal layout as typed final fields for a modal with a header, a
 * title, a status image and its buttons. Both inflate overloads end in bind. bind looks up seven
 * children in order and passes them with the root, cast to ConstraintLayout, to the private
 * constructor. If any child is absent, bind throws with that view's resource name, so a returned
 * binding always has every field set.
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

import com.torsavel.BlueRide.R;

/**
 * Binding class for {@link androidx.viewbinding.ViewBinding} implementation in the layout
 * error_modal.xml.
 */
public final class ErrorModalBinding implements ViewBinding {
  /**
   * Private, returned by getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Declared as ImageButton, while cancelTv and mainBtnErrorModal use TextView and
   * AppCompatButton. Each layout view must be of its declared class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton closeBtnErrorModal;

  @NonNull
  public final ImageView headerErrorModal;

  @NonNull
  public final FrameLayout headerLayoutErrorModal;

  @NonNull
  public final AppCompatButton mainBtnErrorModal;

  @NonNull
  public final TextView mainTitleErrorModal;

  @NonNull
  public final ImageView modalStatusImgErrorModal;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ErrorModalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageButton closeBtnErrorModal, @NonNull ImageView headerErrorModal,
      @NonNull FrameLayout headerLayoutErrorModal, @NonNull AppCompatButton mainBtnErrorModal,
      @NonNull TextView mainTitleErrorModal, @NonNull ImageView modalStatusImgErrorModal) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeBtnErrorModal = closeBtnErrorModal;
    this.headerErrorModal = headerErrorModal;
    this.headerLayoutErrorModal = headerLayoutErrorModal;
    this.mainBtnErrorModal = mainBtnErrorModal;
    this.mainTitleErrorModal = mainTitleErrorModal;
    this.modalStatusImgErrorModal = modalStatusImgErrorModal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into LayoutParams and the
    // caller decides its size and place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a non-null parent is used only to build LayoutParams, and attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.error_modal, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorModalBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks to the error path after this block, and id then holds the id of the
    // missing view.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_btn_error_modal;
      ImageButton closeBtnErrorModal = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnErrorModal == null) {
        break missingId;
      }

      id = R.id.header_error_modal;
      ImageView headerErrorModal = ViewBindings.findChildViewById(rootView, id);
      if (headerErrorModal == null) {
        break missingId;
      }

      id = R.id.header_layout_error_modal;
      // The search covers the whole subtree below the root, so views nested inside this
      // FrameLayout are found the same way as direct children.
      FrameLayout headerLayoutErrorModal = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutErrorModal == null) {
        break missingId;
      }

      id = R.id.main_btn_error_modal;
      AppCompatButton mainBtnErrorModal = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnErrorModal == null) {
        break missingId;
      }

      id = R.id.main_title_error_modal;
      TextView mainTitleErrorModal = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleErrorModal == null) {
        break missingId;
      }

      id = R.id.modal_status_img_error_modal;
      ImageView modalStatusImgErrorModal = ViewBindings.findChildViewById(rootView, id);
      if (modalStatusImgErrorModal == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root passed to bind must be a
      // ConstraintLayout.
      return new ErrorModalBinding((ConstraintLayout) rootView, cancelTv, closeBtnErrorModal,
          headerErrorModal, headerLayoutErrorModal, mainBtnErrorModal, mainTitleErrorModal,
          modalStatusImgErrorModal);
    }
    // Converts the failing id to its package:id/entry name. For example, a missing
    // close_btn_error_modal ends the message with id/close_btn_error_modal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
