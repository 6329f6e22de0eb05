/*
 * Binds one row of a helper chooser list: the helper's image, the helper's name, a divider view
 * and the row's root layout. inflate builds the layout and hands its root to bind. bind finds the
 * three children by id and throws, naming the first one absent. The root layout field needs no
 * lookup because it is the root view itself.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class HelperItemChooseHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView helperImgHelperItemChooseHelper;

  @NonNull
  public final TextView helperNameHelperItemChooseHelper;

  @NonNull
  public final View horizontalDivider;

  /**
   * The same object as rootView and the value getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootClChooseHelper;

  private HelperItemChooseHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helperImgHelperItemChooseHelper,
      @NonNull TextView helperNameHelperItemChooseHelper, @NonNull View horizontalDivider,
      @NonNull ConstraintLayout rootClChooseHelper) {
    this.rootView = rootView;
    this.helperImgHelperItemChooseHelper = helperImgHelperItemChooseHelper;
    this.helperNameHelperItemChooseHelper = helperNameHelperItemChooseHelper;
    this.horizontalDivider = horizontalDivider;
    this.rootClChooseHelper = rootClChooseHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperItemChooseHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperItemChooseHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from parent's
    // layout params, and the returned view is still the row root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.helper_item_choose_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperItemChooseHelperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    // Lookups go image, then name, then divider. For example, with only horizontal_divider
    // missing, the first two succeed, id ends as R.id.horizontal_divider, and that name appears in
    // the exception.
    missingId: {
      id = R.id.helper_img_helper_item_choose_helper;
      ImageView helperImgHelperItemChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (helperImgHelperItemChooseHelper == null) {
        break missingId;
      }

      id = R.id.helper_name_helper_item_choose_helper;
      TextView helperNameHelperItemChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (helperNameHelperItemChooseHelper == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check, so it can never cause the
      // missing-view exception. A root that is not a ConstraintLayout fails this cast with a
      // ClassCastException instead.
      ConstraintLayout rootClChooseHelper = (ConstraintLayout) rootView;

      return new HelperItemChooseHelperBinding((ConstraintLayout) rootView,
          helperImgHelperItemChooseHelper, helperNameHelperItemChooseHelper, horizontalDivider,
          rootClChooseHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
