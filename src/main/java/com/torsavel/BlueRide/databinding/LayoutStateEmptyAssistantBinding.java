/*
 * Binds the layout_state_empty_assistant layout, a ConstraintLayout root with one image child,
 * into an object with a typed field for each. inflate builds the tree and hands it to bind, which
 * checks that the image is present before creating the instance.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class LayoutStateEmptyAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: the root itself, not a child.
   */
  @NonNull
  public final ConstraintLayout emptyStateAssistants;

  @NonNull
  public final AppCompatImageView imgEmptyAssistant;

  private LayoutStateEmptyAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyStateAssistants,
      @NonNull AppCompatImageView imgEmptyAssistant) {
    this.rootView = rootView;
    this.emptyStateAssistants = emptyStateAssistants;
    this.imgEmptyAssistant = imgEmptyAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateEmptyAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateEmptyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false in the inflater call; with attachToParent true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_state_empty_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateEmptyAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A cast and not a lookup, because the child search skips the root; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout emptyStateAssistants = (ConstraintLayout) rootView;

      id = R.id.img_empty_assistant;
      AppCompatImageView imgEmptyAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyAssistant == null) {
        break missingId;
      }

      return new LayoutStateEmptyAssistantBinding((ConstraintLayout) rootView,
          emptyStateAssistants, imgEmptyAssistant);
    }
    // Only the image lookup can break out of the block, so id here is R.id.img_empty_assistant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
