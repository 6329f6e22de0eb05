/*
 * Binds the pick_up_ready_students_bs layout: a RecyclerView of students, two AppCompatButtons,
 * three text views and a dragging line. inflate creates the tree, and bind resolves seven children
 * by id and casts the root. The instance then only holds these references. Nothing here sets an
 * adapter or layout manager on studentRvPick, so it lists no items until one is set.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class PickUpReadyStudentsBsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelRequest;

  @NonNull
  public final TextView cancelTvBs;

  @NonNull
  public final View draggingLine;

  @NonNull
  public final AppCompatButton pickupBtnBs;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout readyStudentsRootBs;

  /**
   * RecyclerView needs both a layout manager and an adapter before it lays out any rows.
   */
  @NonNull
  public final RecyclerView studentRvPick;

  @NonNull
  public final TextView subTitleBs;

  @NonNull
  public final TextView titleBs;

  private PickUpReadyStudentsBsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelRequest, @NonNull TextView cancelTvBs,
      @NonNull View draggingLine, @NonNull AppCompatButton pickupBtnBs,
      @NonNull ConstraintLayout readyStudentsRootBs, @NonNull RecyclerView studentRvPick,
      @NonNull TextView subTitleBs, @NonNull TextView titleBs) {
    this.rootView = rootView;
    this.cancelRequest = cancelRequest;
    this.cancelTvBs = cancelTvBs;
    this.draggingLine = draggingLine;
    this.pickupBtnBs = pickupBtnBs;
    this.readyStudentsRootBs = readyStudentsRootBs;
    this.studentRvPick = studentRvPick;
    this.subTitleBs = subTitleBs;
    this.titleBs = titleBs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpReadyStudentsBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpReadyStudentsBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. With attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.pick_up_ready_students_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpReadyStudentsBsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves the missing view's id in it. Views
    // after the first missing one are never checked.
    missingId: {
      id = R.id.cancel_request;
      AppCompatButton cancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest == null) {
        break missingId;
      }

      id = R.id.cancel_tv_bs;
      TextView cancelTvBs = ViewBindings.findChildViewById(rootView, id);
      if (cancelTvBs == null) {
        break missingId;
      }

      id = R.id.dragging_line;
      View draggingLine = ViewBindings.findChildViewById(rootView, id);
      if (draggingLine == null) {
        break missingId;
      }

      id = R.id.pickup_btn_bs;
      AppCompatButton pickupBtnBs = ViewBindings.findChildViewById(rootView, id);
      if (pickupBtnBs == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById searches only below the root. It
      // throws ClassCastException if the root is another type.
      ConstraintLayout readyStudentsRootBs = (ConstraintLayout) rootView;

      id = R.id.student_rv_pick;
      RecyclerView studentRvPick = ViewBindings.findChildViewById(rootView, id);
      if (studentRvPick == null) {
        break missingId;
      }

      id = R.id.sub_title_bs;
      TextView subTitleBs = ViewBindings.findChildViewById(rootView, id);
      if (subTitleBs == null) {
        break missingId;
      }

      id = R.id.title_bs;
      TextView titleBs = ViewBindings.findChildViewById(rootView, id);
      if (titleBs == null) {
        break missingId;
      }

      return new PickUpReadyStudentsBsBinding((ConstraintLayout) rootView, cancelRequest,
          cancelTvBs, draggingLine, pickupBtnBs, readyStudentsRootBs, studentRvPick, subTitleBs,
          titleBs);
    }
    // Example: with dragging_line absent, the first two lookups succeed and the third breaks out,
    // so the message ends with a name of the form package:id/dragging_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
