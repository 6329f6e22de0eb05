/*
 * Binds the image preview dialog: a CustomViewPager and three image buttons for download, exit and
 * share, on a ConstraintLayout root that is also exposed as rootImagePreview. inflate builds the
 * layout and passes its root to bind. bind looks up the four children by id and either returns a
 * complete binding or throws, naming the first id not found.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Parent.Profile.Notification.Adapter.CustomViewPager;
import com.torsavel.BlueRide.R;

public final class ImagePreviewDialougBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a CustomViewPager; a view of another class fails the assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final CustomViewPager customViewPager;

  @NonNull
  public final ImageButton downloadButtonIb;

  @NonNull
  public final ImageButton exitButtonIb;

  @NonNull
  public final ConstraintLayout rootImagePreview;

  @NonNull
  public final ImageButton shareButtonIb;

  private ImagePreviewDialougBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager customViewPager, @NonNull ImageButton downloadButtonIb,
      @NonNull ImageButton exitButtonIb, @NonNull ConstraintLayout rootImagePreview,
      @NonNull ImageButton shareButtonIb) {
    this.rootView = rootView;
    this.customViewPager = customViewPager;
    this.downloadButtonIb = downloadButtonIb;
    this.exitButtonIb = exitButtonIb;
    this.rootImagePreview = rootImagePreview;
    this.shareButtonIb = shareButtonIb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewDialougBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewDialougBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the dialog root itself; when attachToParent is
    // true, parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.image_preview_dialoug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewDialougBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    // The order is customViewPager, downloadButtonIb, exitButtonIb, shareButtonIb. The root layout
    // is taken between the last two without a lookup, so it cannot stop the chain; a missing
    // shareButtonIb is still reported after the three earlier lookups succeed.
    missingId: {
      id = R.id.customViewPager;
      CustomViewPager customViewPager = ViewBindings.findChildViewById(rootView, id);
      if (customViewPager == null) {
        break missingId;
      }

      id = R.id.downloadButtonIb;
      ImageButton downloadButtonIb = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonIb == null) {
        break missingId;
      }

      id = R.id.exitButtonIb;
      ImageButton exitButtonIb = ViewBindings.findChildViewById(rootView, id);
      if (exitButtonIb == null) {
        break missingId;
      }

      // Aliases the root view, so rootImagePreview and getRoot() return the same object.
      ConstraintLayout rootImagePreview = (ConstraintLayout) rootView;

      id = R.id.shareButtonIb;
      ImageButton shareButtonIb = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonIb == null) {
        break missingId;
      }

      return new ImagePreviewDialougBinding((ConstraintLayout) rootView, customViewPager,
          downloadButtonIb, exitButtonIb, rootImagePreview, shareButtonIb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
