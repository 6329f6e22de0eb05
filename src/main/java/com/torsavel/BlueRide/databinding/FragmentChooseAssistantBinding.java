/*
 * Binds the fragment_choose_assistant layout. inflate builds the view tree, and bind looks up
 * fourteen child views by id and keeps them with the root in public final fields, so callers need
 * no repeated id searches. The fields are five RecyclerViews, each with a TextView whose name
 * shares its suffix, plus a button, an AppBarView, a nested ConstraintLayout and an
 * AppCompatImageView. If any view is absent, bind throws with the name of the first missing id
 * rather than returning.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentChooseAssistantBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addHelperBtnChooseHelper;

  @NonNull
  public final AppBarView appBarChooseAssistant;

  @NonNull
  public final ConstraintLayout emptyStateAssistant;

  @NonNull
  public final AppCompatImageView imgEmptyAssistant;

  /**
   * This class only finds the RecyclerViews and sets no adapter or layout manager, so whoever uses
   * the binding must set those before a list can show items.
   */
  @NonNull
  public final RecyclerView rcVwActiveAssistant;

  @NonNull
  public final RecyclerView rcVwNotActiveAssistant;

  @NonNull
  public final RecyclerView rcVwQrCodeAssistant;

  @NonNull
  public final RecyclerView rcVwRequestsAssistant;

  @NonNull
  public final RecyclerView rcVwSecondParent;

  /**
   * Each txt field pairs by suffix with an rcVw field above, but the two are separate views found
   * by separate ids.
   */
  @NonNull
  public final TextView txtActiveAssistant;

  @NonNull
  public final TextView txtNotActiveAssistant;

  @NonNull
  public final TextView txtQrCodeAssistant;

  @NonNull
  public final TextView txtRequestsAssistant;

  @NonNull
  public final TextView txtSecondParent;

  /**
   * Private; only bind constructs an instance, passing arguments in the same order as its lookups.
   */
  private FragmentChooseAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addHelperBtnChooseHelper,
      @NonNull AppBarView appBarChooseAssistant, @NonNull ConstraintLayout emptyStateAssistant,
      @NonNull AppCompatImageView imgEmptyAssistant, @NonNull RecyclerView rcVwActiveAssistant,
      @NonNull RecyclerView rcVwNotActiveAssistant, @NonNull RecyclerView rcVwQrCodeAssistant,
      @NonNull RecyclerView rcVwRequestsAssistant, @NonNull RecyclerView rcVwSecondParent,
      @NonNull TextView txtActiveAssistant, @NonNull TextView txtNotActiveAssistant,
      @NonNull TextView txtQrCodeAssistant, @NonNull TextView txtRequestsAssistant,
      @NonNull TextView txtSecondParent) {
    this.rootView = rootView;
    this.addHelperBtnChooseHelper = addHelperBtnChooseHelper;
    this.appBarChooseAssistant = appBarChooseAssistant;
    this.emptyStateAssistant = emptyStateAssistant;
    this.imgEmptyAssistant = imgEmptyAssistant;
    this.rcVwActiveAssistant = rcVwActiveAssistant;
    this.rcVwNotActiveAssistant = rcVwNotActiveAssistant;
    this.rcVwQrCodeAssistant = rcVwQrCodeAssistant;
    this.rcVwRequestsAssistant = rcVwRequestsAssistant;
    this.rcVwSecondParent = rcVwSecondParent;
    this.txtActiveAssistant = txtActiveAssistant;
    this.txtNotActiveAssistant = txtNotActiveAssistant;
    this.txtQrCodeAssistant = txtQrCodeAssistant;
    this.txtRequestsAssistant = txtRequestsAssistant;
    this.txtSecondParent = txtSecondParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns this layout's root rather than parent. A non-null
    // parent only sets the root's layout parameters before bind sees it.
    View root = inflater.inflate(R.layout.fragment_choose_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseAssistantBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups go in alphabetical order of id name, ignoring case; for example,
    // rcVw_notActive_assistant comes before rcVw_QrCode_assistant. The first null stops the search
    // with id left at the failed one.
    missingId: {
      id = R.id.add_helper_btn_choose_helper;
      AppCompatButton addHelperBtnChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (addHelperBtnChooseHelper == null) {
        break missingId;
      }

      id = R.id.appBar_choose_assistant;
      AppBarView appBarChooseAssistant = ViewBindings.findChildViewById(rootView, id);
      if (appBarChooseAssistant == null) {
        break missingId;
      }

      id = R.id.empty_state_assistant;
      ConstraintLayout emptyStateAssistant = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateAssistant == null) {
        break missingId;
      }

      id = R.id.img_empty_assistant;
      AppCompatImageView imgEmptyAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyAssistant == null) {
        break missingId;
      }

      id = R.id.rcVw_active_assistant;
      RecyclerView rcVwActiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rcVwActiveAssistant == null) {
        break missingId;
      }

      id = R.id.rcVw_notActive_assistant;
      RecyclerView rcVwNotActiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rcVwNotActiveAssistant == null) {
        break missingId;
      }

      // If both rcVw_QrCode_assistant and txt_qrCode_assistant are absent, the break happens here
      // and only this RecyclerView id is named.
      id = R.id.rcVw_QrCode_assistant;
      RecyclerView rcVwQrCodeAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rcVwQrCodeAssistant == null) {
        break missingId;
      }

      id = R.id.rcVw_requests_assistant;
      RecyclerView rcVwRequestsAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rcVwRequestsAssistant == null) {
        break missingId;
      }

      id = R.id.rcVw_second_parent;
      RecyclerView rcVwSecondParent = ViewBindings.findChildViewById(rootView, id);
      if (rcVwSecondParent == null) {
        break missingId;
      }

      id = R.id.txt_active_assistant;
      TextView txtActiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveAssistant == null) {
        break missingId;
      }

      id = R.id.txt_notActive_assistant;
      TextView txtNotActiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNotActiveAssistant == null) {
        break missingId;
      }

      id = R.id.txt_qrCode_assistant;
      TextView txtQrCodeAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCodeAssistant == null) {
        break missingId;
      }

      id = R.id.txt_requests_assistant;
      TextView txtRequestsAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestsAssistant == null) {
        break missingId;
      }

      id = R.id.txt_second_parent;
      TextView txtSecondParent = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondParent == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups found a view. The cast fails with ClassCastException
      // if the root is some other type.
      return new FragmentChooseAssistantBinding((ConstraintLayout) rootView,
          addHelperBtnChooseHelper, appBarChooseAssistant, emptyStateAssistant, imgEmptyAssistant,
          rcVwActiveAssistant, rcVwNotActiveAssistant, rcVwQrCodeAssistant, rcVwRequestsAssistant,
          rcVwSecondParent, txtActiveAssistant, txtNotActiveAssistant, txtQrCodeAssistant,
          txtRequestsAssistant, txtSecondParent);
    }
    // Converts the failed id into its package:id/entry name, so the message shows, for example,
    // appBar_choose_assistant instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
