/*
 * Binds the empty-helpers layout. inflate builds R.layout.fragment_helpers_empty, and bind
 * collects a button, an image and two text views by id, plus the root itself. The root is not
 * looked up by id but cast from the given view and stored twice, as rootView and as
 * helpersEmptyRoot, so both fields refer to one object.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances are made only by bind, and no field changes after construction.
 */
public final class FragmentHelpersEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addHelperBtnHelpersEmpty;

  @NonNull
  public final ImageView helperImgHelpersEmpty;

  /**
   * This is the same object as the private rootView, exposed publicly under the id name the root
   * view carries.
   */
  @NonNull
  public final ConstraintLayout helpersEmptyRoot;

  @NonNull
  public final TextView mainTitleHelpersEmpty;

  @NonNull
  public final TextView optionalTitleHelpersEmpty;

  private FragmentHelpersEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addHelperBtnHelpersEmpty, @NonNull ImageView helperImgHelpersEmpty,
      @NonNull ConstraintLayout helpersEmptyRoot, @NonNull TextView mainTitleHelpersEmpty,
      @NonNull TextView optionalTitleHelpersEmpty) {
    this.rootView = rootView;
    this.addHelperBtnHelpersEmpty = addHelperBtnHelpersEmpty;
    this.helperImgHelpersEmpty = helperImgHelpersEmpty;
    this.helpersEmptyRoot = helpersEmptyRoot;
    this.mainTitleHelpersEmpty = mainTitleHelpersEmpty;
    this.optionalTitleHelpersEmpty = optionalTitleHelpersEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpersEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the new root, which bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_helpers_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpersEmptyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.add_helper_btn_helpers_empty;
      AppCompatButton addHelperBtnHelpersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (addHelperBtnHelpersEmpty == null) {
        break missingId;
      }

      id = R.id.helper_img_helpers_empty;
      ImageView helperImgHelpersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (helperImgHelpersEmpty == null) {
        break missingId;
      }

      // The root is taken from rootView by cast rather than searched for among its children. id is
      // not changed here, so a failing cast raises ClassCastException, not the missing-view error.
      ConstraintLayout helpersEmptyRoot = (ConstraintLayout) rootView;

      id = R.id.main_title_helpers_empty;
      TextView mainTitleHelpersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleHelpersEmpty == null) {
        break missingId;
      }

      id = R.id.optional_title_helpers_empty;
      TextView optionalTitleHelpersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (optionalTitleHelpersEmpty == null) {
        break missingId;
      }

      return new FragmentHelpersEmptyBinding((ConstraintLayout) rootView,
          addHelperBtnHelpersEmpty, helperImgHelpersEmpty, helpersEmptyRoot, mainTitleHelpersEmpty,
          optionalTitleHelpersEmpty);
    }
    // Only the four id lookups above can lead here. For example, a missing
    // main_title_helpers_empty reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
