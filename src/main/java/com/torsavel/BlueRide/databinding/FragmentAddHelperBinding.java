/*
 * Binds the add-helper layout to seventeen typed fields, covering text inputs, a country code
 * picker, a list view, a profile image area and action buttons. inflate builds the tree from
 * R.layout.fragment_add_helper and hands it to bind; bind can also be called on an existing tree.
 * bind looks up each id in turn, leaves its labeled block at the first one missing and throws with
 * that id's resource name, so an instance exists only when every view was found. The fields are
 * final and set once, so the object is a fixed set of references into one view tree.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Only bind creates instances, so all seventeen public fields are non-null and belong to the tree
 * under rootView.
 */
public final class FragmentAddHelperBinding implements ViewBinding {
  /**
   * Root of the bound tree, held privately and exposed through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addImageAddHelper;

  @NonNull
  public final AppBarView appBarAddHelper;

  /**
   * bind only locates this list and sets no adapter on it; filling it is left to the caller.
   */
  @NonNull
  public final RecyclerView assignToChildrenRvAddHelper;

  @NonNull
  public final TextView assignToTvAddHelper;

  /**
   * Picker view from the com.hbb20 library; bind treats it like any other child, so its id must be
   * in the layout for binding to succeed.
   */
  @NonNull
  public final CountryCodePicker countryCodeAddHelper;

  @NonNull
  public final AppCompatImageButton deleteBtnAddHelper;

  @NonNull
  public final AppCompatEditText emailAddHelper;

  @NonNull
  public final TextView emailTitleAddHelper;

  @NonNull
  public final AppCompatEditText idNumberAddHelper;

  @NonNull
  public final TextView idNumberTitleAddHelper;

  @NonNull
  public final AppCompatEditText nameAddHelper;

  @NonNull
  public final TextView nameTitleAddHelper;

  @NonNull
  public final AppCompatEditText phoneNumberAddHelper;

  @NonNull
  public final TextView phoneNumberTitleAddHelper;

  @NonNull
  public final ImageView profileImageAddHelper;

  /**
   * A ConstraintLayout of its own nested under the root, distinct from rootView and found by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout profileImageLayoutAddHelper;

  @NonNull
  public final AppCompatButton saveBtnAddHelper;

  /**
   * Private; reached only from bind once every reference has been checked, and it stores each one
   * as given.
   */
  private FragmentAddHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addImageAddHelper, @NonNull AppBarView appBarAddHelper,
      @NonNull RecyclerView assignToChildrenRvAddHelper, @NonNull TextView assignToTvAddHelper,
      @NonNull CountryCodePicker countryCodeAddHelper,
      @NonNull AppCompatImageButton deleteBtnAddHelper, @NonNull AppCompatEditText emailAddHelper,
      @NonNull TextView emailTitleAddHelper, @NonNull AppCompatEditText idNumberAddHelper,
      @NonNull TextView idNumberTitleAddHelper, @NonNull AppCompatEditText nameAddHelper,
      @NonNull TextView nameTitleAddHelper, @NonNull AppCompatEditText phoneNumberAddHelper,
      @NonNull TextView phoneNumberTitleAddHelper, @NonNull ImageView profileImageAddHelper,
      @NonNull ConstraintLayout profileImageLayoutAddHelper,
      @NonNull AppCompatButton saveBtnAddHelper) {
    this.rootView = rootView;
    this.addImageAddHelper = addImageAddHelper;
    this.appBarAddHelper = appBarAddHelper;
    this.assignToChildrenRvAddHelper = assignToChildrenRvAddHelper;
    this.assignToTvAddHelper = assignToTvAddHelper;
    this.countryCodeAddHelper = countryCodeAddHelper;
    this.deleteBtnAddHelper = deleteBtnAddHelper;
    this.emailAddHelper = emailAddHelper;
    this.emailTitleAddHelper = emailTitleAddHelper;
    this.idNumberAddHelper = idNumberAddHelper;
    this.idNumberTitleAddHelper = idNumberTitleAddHelper;
    this.nameAddHelper = nameAddHelper;
    this.nameTitleAddHelper = nameTitleAddHelper;
    this.phoneNumberAddHelper = phoneNumberAddHelper;
    this.phoneNumberTitleAddHelper = phoneNumberTitleAddHelper;
    this.profileImageAddHelper = profileImageAddHelper;
    this.profileImageLayoutAddHelper = profileImageLayoutAddHelper;
    this.saveBtnAddHelper = saveBtnAddHelper;
  }

  /**
   * Returns the same ConstraintLayout passed to bind, typed narrower than ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching; the caller places the returned
   * root in a hierarchy.
   */
  @NonNull
  public static FragmentAddHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not parent; parent,
    // when given, still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_add_helper, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the missing-view error happen in bind, for inflated and existing trees
    // alike.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all seventeen ids below it; the first id not
   * found is reported in the thrown exception.
   */
  @NonNull
  public static FragmentAddHelperBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Checked in this order, so a layout missing both delete_btn_add_helper and
      // save_btn_add_helper reports delete_btn_add_helper, the earlier one.
      id = R.id.add_image_add_helper;
      ImageButton addImageAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (addImageAddHelper == null) {
        break missingId;
      }

      id = R.id.app_bar_add_helper;
      AppBarView appBarAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (appBarAddHelper == null) {
        break missingId;
      }

      id = R.id.assign_to_children_rv_add_helper;
      RecyclerView assignToChildrenRvAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (assignToChildrenRvAddHelper == null) {
        break missingId;
      }

      id = R.id.assign_to_tv_add_helper;
      TextView assignToTvAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (assignToTvAddHelper == null) {
        break missingId;
      }

      id = R.id.country_code_add_helper;
      CountryCodePicker countryCodeAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeAddHelper == null) {
        break missingId;
      }

      id = R.id.delete_btn_add_helper;
      AppCompatImageButton deleteBtnAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnAddHelper == null) {
        break missingId;
      }

      id = R.id.email_add_helper;
      AppCompatEditText emailAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (emailAddHelper == null) {
        break missingId;
      }

      id = R.id.email_title_add_helper;
      TextView emailTitleAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleAddHelper == null) {
        break missingId;
      }

      id = R.id.id_number_add_helper;
      AppCompatEditText idNumberAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (idNumberAddHelper == null) {
        break missingId;
      }

      id = R.id.id_number_title_add_helper;
      TextView idNumberTitleAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (idNumberTitleAddHelper == null) {
        break missingId;
      }

      id = R.id.name_add_helper;
      AppCompatEditText nameAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (nameAddHelper == null) {
        break missingId;
      }

      id = R.id.name_title_add_helper;
      TextView nameTitleAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleAddHelper == null) {
        break missingId;
      }

      id = R.id.phone_number_add_helper;
      AppCompatEditText phoneNumberAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAddHelper == null) {
        break missingId;
      }

      id = R.id.phone_number_title_add_helper;
      TextView phoneNumberTitleAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleAddHelper == null) {
        break missingId;
      }

      id = R.id.profile_image_add_helper;
      ImageView profileImageAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (profileImageAddHelper == null) {
        break missingId;
      }

      id = R.id.profile_image_layout_add_helper;
      // findChildViewById searches only the root's descendants, so this ConstraintLayout lookup
      // cannot match rootView itself.
      ConstraintLayout profileImageLayoutAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayoutAddHelper == null) {
        break missingId;
      }

      id = R.id.save_btn_add_helper;
      AppCompatButton saveBtnAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnAddHelper == null) {
        break missingId;
      }

      // Runs only when every lookup above returned a view; the cast fails with ClassCastException
      // if rootView is some other kind of view.
      return new FragmentAddHelperBinding((ConstraintLayout) rootView, addImageAddHelper,
          appBarAddHelper, assignToChildrenRvAddHelper, assignToTvAddHelper, countryCodeAddHelper,
          deleteBtnAddHelper, emailAddHelper, emailTitleAddHelper, idNumberAddHelper,
          idNumberTitleAddHelper, nameAddHelper, nameTitleAddHelper, phoneNumberAddHelper,
          phoneNumberTitleAddHelper, profileImageAddHelper, profileImageLayoutAddHelper,
          saveBtnAddHelper);
    }
    // id holds the value of the failed lookup, converted to its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the message ends with the missing id's resource name, for
    // example id/save_btn_add_helper.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
