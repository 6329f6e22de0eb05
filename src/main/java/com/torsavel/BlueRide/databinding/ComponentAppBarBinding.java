/*
 * Binds the component_app_bar layout to typed fields: a back button, three action buttons, a title
 * text, a title image, and background and shadow views. inflate builds the tree and hands it to
 * bind. bind resolves all eight children by id in declaration order. Every field is required, so a
 * layout variant lacking any one of them, such as action_button_3, fails in bind.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torsavel.BlueRide.R;

public final class ComponentAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionButton, actionButton2 and actionButton3 map to the ids action_button, action_button_2
   * and action_button_3 respectively.
   */
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageButton actionButton2;

  @NonNull
  public final ImageButton actionButton3;

  @NonNull
  public final ImageButton appBarBackButton;

  /**
   * Plain View fields accept any view class under their ids; they carry no text or image type.
   */
  @NonNull
  public final View appBarBackgroundV;

  @NonNull
  public final View appBarShadow;

  /**
   * A Material text view, so the matching view in the layout must be of this class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialTextView appBarTitle;

  @NonNull
  public final ImageView imgTitle;

  private ComponentAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionButton, @NonNull ImageButton actionButton2,
      @NonNull ImageButton actionButton3, @NonNull ImageButton appBarBackButton,
      @NonNull View appBarBackgroundV, @NonNull View appBarShadow,
      @NonNull MaterialTextView appBarTitle, @NonNull ImageView imgTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.appBarBackButton = appBarBackButton;
    this.appBarBackgroundV = appBarBackgroundV;
    this.appBarShadow = appBarShadow;
    this.appBarTitle = appBarTitle;
    this.imgTitle = imgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so no container supplies layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the branch below adds the root itself, which
    // dereferences parent and so requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAppBarBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups the order decides which id is reported: the first absent one in the
    // sequence from action_button to img_title.
    missingId: {
      id = R.id.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_2;
      ImageButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.action_button_3;
      ImageButton actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      id = R.id.app_bar_back_button;
      ImageButton appBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackButton == null) {
        break missingId;
      }

      id = R.id.app_bar_background_v;
      View appBarBackgroundV = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackgroundV == null) {
        break missingId;
      }

      id = R.id.app_bar_shadow;
      View appBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appBarShadow == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      // findChildViewById returns the type expected by the assignment; a view of a different class
      // under app_bar_title throws ClassCastException rather than the missing-view exception.
      MaterialTextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root element that is not a ConstraintLayout
      // fails here, after all eight children were found.
      return new ComponentAppBarBinding((ConstraintLayout) rootView, actionButton, actionButton2,
          actionButton3, appBarBackButton, appBarBackgroundV, appBarShadow, appBarTitle, imgTitle);
    }
    // For example, if app_bar_shadow is absent, the first five lookups pass, id holds
    // R.id.app_bar_shadow, and the exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
