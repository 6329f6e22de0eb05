/*
 * Binds the layout_timeline_permission layout to typed fields whose names, types and lookup order
 * match LayoutTimelineLinkBinding; only the inflated layout resource differs. The ConstraintLayout
 * root doubles as layoutTimeline. bind requires all five children, txt_link, txt_one,
 * txt_permission, txt_two and view_line, before it constructs the instance.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class LayoutTimelinePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTimeline;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtPermission;

  @NonNull
  public final TextView txtTwo;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as layoutTimeline.
   */
  private LayoutTimelinePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTimeline, @NonNull TextView txtLink,
      @NonNull TextView txtOne, @NonNull TextView txtPermission, @NonNull TextView txtTwo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutTimeline = layoutTimeline;
    this.txtLink = txtLink;
    this.txtOne = txtOne;
    this.txtPermission = txtPermission;
    this.txtTwo = txtTwo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelinePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attach; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelinePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching is done separately
    // below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_timeline_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelinePermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cannot break out of the block; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is searched.
      ConstraintLayout layoutTimeline = (ConstraintLayout) rootView;

      id = R.id.txt_link;
      // The search walks each direct child's subtree in child order and returns the first match,
      // so if two children carry txt_link the earlier one is bound.
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_one;
      TextView txtOne = ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txt_permission;
      TextView txtPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtPermission == null) {
        break missingId;
      }

      id = R.id.txt_two;
      TextView txtTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new LayoutTimelinePermissionBinding((ConstraintLayout) rootView, layoutTimeline,
          txtLink, txtOne, txtPermission, txtTwo, viewLine);
    }
    // id holds the ID of the lookup that failed; for example, if every child but view_line is
    // found, the error names view_line after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
