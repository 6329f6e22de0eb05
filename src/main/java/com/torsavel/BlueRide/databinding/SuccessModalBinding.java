/*
 * Binds the success_modal layout to typed references for a close image button, a frame layout, two
 * image views, an AppCompat button and two text views, all under a ConstraintLayout root. Both
 * inflate methods end in bind, which checks all seven child ids in turn and only then calls the
 * private constructor, so a returned instance has every field set. getRoot returns the root typed
 * as ConstraintLayout, so callers can use it without a cast.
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

public final class SuccessModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtnSuccessModal;

  @NonNull
  public final FrameLayout headerLayoutSuccessModal;

  @NonNull
  public final ImageView headerSuccessModal;

  @NonNull
  public final AppCompatButton mainBtnSuccessModal;

  @NonNull
  public final TextView mainTitleSuccessModal;

  @NonNull
  public final ImageView modalStatusImgSuccessModal;

  @NonNull
  public final TextView optionalTitleSuccessModal;

  private SuccessModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtnSuccessModal,
      @NonNull FrameLayout headerLayoutSuccessModal, @NonNull ImageView headerSuccessModal,
      @NonNull AppCompatButton mainBtnSuccessModal, @NonNull TextView mainTitleSuccessModal,
      @NonNull ImageView modalStatusImgSuccessModal,
      @NonNull TextView optionalTitleSuccessModal) {
    this.rootView = rootView;
    this.closeBtnSuccessModal = closeBtnSuccessModal;
    this.headerLayoutSuccessModal = headerLayoutSuccessModal;
    this.headerSuccessModal = headerSuccessModal;
    this.mainBtnSuccessModal = mainBtnSuccessModal;
    this.mainTitleSuccessModal = mainTitleSuccessModal;
    this.modalStatusImgSuccessModal = modalStatusImgSuccessModal;
    this.optionalTitleSuccessModal = optionalTitleSuccessModal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The flag is handled by the addView call below rather
    // than by the inflater, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.success_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run from close_btn_success_modal to optional_title_success_modal, and the id of
    // the first miss is the one reported.
    missingId: {
      id = R.id.close_btn_success_modal;
      ImageButton closeBtnSuccessModal = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnSuccessModal == null) {
        break missingId;
      }

      id = R.id.header_layout_success_modal;
      FrameLayout headerLayoutSuccessModal = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSuccessModal == null) {
        break missingId;
      }

      id = R.id.header_success_modal;
      ImageView headerSuccessModal = ViewBindings.findChildViewById(rootView, id);
      if (headerSuccessModal == null) {
        break missingId;
      }

      id = R.id.main_btn_success_modal;
      AppCompatButton mainBtnSuccessModal = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnSuccessModal == null) {
        break missingId;
      }

      id = R.id.main_title_success_modal;
      TextView mainTitleSuccessModal = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleSuccessModal == null) {
        break missingId;
      }

      id = R.id.modal_status_img_success_modal;
      ImageView modalStatusImgSuccessModal = ViewBindings.findChildViewById(rootView, id);
      if (modalStatusImgSuccessModal == null) {
        break missingId;
      }

      // Although its name says optional, this view is required like the rest: a missing
      // optional_title_success_modal makes bind throw.
      id = R.id.optional_title_success_modal;
      TextView optionalTitleSuccessModal = ViewBindings.findChildViewById(rootView, id);
      if (optionalTitleSuccessModal == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new SuccessModalBinding((ConstraintLayout) rootView, closeBtnSuccessModal,
          headerLayoutSuccessModal, headerSuccessModal, mainBtnSuccessModal, mainTitleSuccessModal,
          modalStatusImgSuccessModal, optionalTitleSuccessModal);
    }
    // Converts the failed int id into its resource name. For example, a missing main button is
    // reported by the name main_btn_success_modal rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
