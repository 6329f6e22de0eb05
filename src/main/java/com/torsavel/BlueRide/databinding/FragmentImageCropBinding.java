/*
 * Binds the fragment_image_crop layout's crop view and its three image controls to typed fields.
 * inflate builds the tree and passes its root to bind, which looks up each child in order and
 * throws on the first one missing. The root is kept as a ConstraintLayout and returned by getRoot.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.torsavel.BlueRide.R;

public final class FragmentImageCropBinding implements ViewBinding {

  public final ImageView cancelCrop;

  public final CropImageView cropImageView;

  public final ImageView okCrop;

  public final ImageView rotateCrop;

  private final ConstraintLayout rootView;

  private FragmentImageCropBinding(
      final ConstraintLayout rootView,
      final ImageView cancelCrop,
      final CropImageView cropImageView,
      final ImageView okCrop,
      final ImageView rotateCrop
  ) {
    this.rootView = rootView;
    this.cancelCrop = cancelCrop;
    this.cropImageView = cropImageView;
    this.okCrop = okCrop;
    this.rotateCrop = rotateCrop;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull FragmentImageCropBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentImageCropBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is left to the step below so that bind gets the layout root; with attachToParent
    // true and a null parent, addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentImageCropBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_crop;
      // Checks stop at the first null, so when several views are missing, only the earliest in
      // this order is named in the error.
      final ImageView cancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (cancelCrop == null) {
        break missingId;
      }

      // This id comes from the cropping library's own R class, not the app's, so the layout must
      // give its CropImageView the id that library declares.
      id = com.canhub.cropper.R.id.cropImageView;
      final CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ok_crop;
      final ImageView okCrop = ViewBindings.findChildViewById(rootView, id);
      if (okCrop == null) {
        break missingId;
      }

      id = R.id.rotate_crop;
      final ImageView rotateCrop = ViewBindings.findChildViewById(rootView, id);
      if (rotateCrop == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
      return new FragmentImageCropBinding((ConstraintLayout) rootView, cancelCrop, cropImageView,
          okCrop, rotateCrop);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
