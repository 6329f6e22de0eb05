/*
 * Builds the typed view holder for the modal shown after adding a helper. inflate builds the view
 * tree from the layout and passes its root to bind. bind resolves the close button, header frame
 * and image, both titles, the manage-helper button and the status image by ID, then calls the
 * private constructor. Every field is final and non-null once an instance exists; if a child is
 * missing, bind throws instead of returning.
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
 * Holds the view references for one inflated modal tree; getRoot returns that tree's
 * ConstraintLayout root.
 */
public final class FragmentSuccesModelAddHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtnSuccessModalAddHelper;

  @NonNull
  public final FrameLayout headerLayoutSuccessModalAddHelper;

  @NonNull
  public final ImageView headerSuccessModalAddHelper;

  @NonNull
  public final TextView mainTitleSuccessModalAddHelper;

  @NonNull
  public final AppCompatButton manageHelperSuccessModalAddHelper;

  @NonNull
  public final ImageView modalStatusImgSuccessModalAddHelper;

  @NonNull
  public final TextView secondTitleSuccessModalAddHelper;

  /**
   * Private, so instances come only from bind. The two ImageViews and two TextViews share types,
   * so a swapped argument would compile but wire the wrong widget.
   */
  private FragmentSuccesModelAddHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtnSuccessModalAddHelper,
      @NonNull FrameLayout headerLayoutSuccessModalAddHelper,
      @NonNull ImageView headerSuccessModalAddHelper,
      @NonNull TextView mainTitleSuccessModalAddHelper,
      @NonNull AppCompatButton manageHelperSuccessModalAddHelper,
      @NonNull ImageView modalStatusImgSuccessModalAddHelper,
      @NonNull TextView secondTitleSuccessModalAddHelper) {
    this.rootView = rootView;
    this.closeBtnSuccessModalAddHelper = closeBtnSuccessModalAddHelper;
    this.headerLayoutSuccessModalAddHelper = headerLayoutSuccessModalAddHelper;
    this.headerSuccessModalAddHelper = headerSuccessModalAddHelper;
    this.mainTitleSuccessModalAddHelper = mainTitleSuccessModalAddHelper;
    this.manageHelperSuccessModalAddHelper = manageHelperSuccessModalAddHelper;
    this.modalStatusImgSuccessModalAddHelper = modalStatusImgSuccessModalAddHelper;
    this.secondTitleSuccessModalAddHelper = secondTitleSuccessModalAddHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccesModelAddHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived layout params; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccesModelAddHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout's own root is returned and attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_succes_model_add_helper, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed root must be a ConstraintLayout. That cast happens only at the final return, after
   * all seven lookups have passed.
   */
  @NonNull
  public static FragmentSuccesModelAddHelperBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID just searched, which is what the code after the block
    // reports.
    missingId: {
      id = R.id.close_btn_success_modal_add_helper;
      ImageButton closeBtnSuccessModalAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnSuccessModalAddHelper == null) {
        break missingId;
      }

      id = R.id.header_layout_success_modal_add_helper;
      FrameLayout headerLayoutSuccessModalAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSuccessModalAddHelper == null) {
        break missingId;
      }

      id = R.id.header_success_modal_add_helper;
      ImageView headerSuccessModalAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (headerSuccessModalAddHelper == null) {
        break missingId;
      }

      id = R.id.main_title_success_modal_add_helper;
      TextView mainTitleSuccessModalAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleSuccessModalAddHelper == null) {
        break missingId;
      }

      id = R.id.manage_helper_success_modal_add_helper;
      // Cast on assignment to AppCompatButton, so a plain Button with this ID fails with
      // ClassCastException rather than a missing-view error.
      AppCompatButton manageHelperSuccessModalAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (manageHelperSuccessModalAddHelper == null) {
        break missingId;
      }

      id = R.id.modal_status_img_success_modal_add_helper;
      ImageView modalStatusImgSuccessModalAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (modalStatusImgSuccessModalAddHelper == null) {
        break missingId;
      }

      id = R.id.second_title_success_modal_add_helper;
      TextView secondTitleSuccessModalAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleSuccessModalAddHelper == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentSuccesModelAddHelperBinding((ConstraintLayout) rootView,
          closeBtnSuccessModalAddHelper, headerLayoutSuccessModalAddHelper,
          headerSuccessModalAddHelper, mainTitleSuccessModalAddHelper,
          manageHelperSuccessModalAddHelper, modalStatusImgSuccessModalAddHelper,
          secondTitleSuccessModalAddHelper);
    }
    // Example: if only the status image is absent, id still holds
    // R.id.modal_status_img_success_modal_add_helper and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
