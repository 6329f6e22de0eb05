/*
 * Builds a typed handle onto the staff matching screen's view tree by inflating
 * R.layout.fragment_staff_matching or wrapping an existing root, then looking up 24 child views by
 * id. Both inflate overloads end in bind, and bind is the only path to the private constructor.
 * bind checks the views one at a time in a fixed order. If a view is absent, bind throws, so any
 * returned binding holds a non-null reference for every public field. Callers read the fields
 * directly and use getRoot as the content view; the binding keeps no other state.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * Binding class for {@link View} {@code R.layout.fragment_staff_matching}
 */
public final class FragmentStaffMatchingBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id._not_ready_pickup_status_pickup_item_matching_staff; the field starts with an
   * upper-case N while its constructor parameter starts with a lower-case n, so code that reads it
   * must use this exact spelling.
   */
  @NonNull
  public final ImageView NotReadyPickupStatusPickupItemMatchingStaff;

  /**
   * AppBarView is the app's own component class, but bind finds it by id and null-checks it in the
   * same way as the platform widgets.
   */
  @NonNull
  public final AppBarView appBarMatchingStaff;

  @NonNull
  public final ConstraintLayout btnsFrame;

  @NonNull
  public final AppCompatButton cancelBtnMatchingStaff;

  @NonNull
  public final AppCompatButton deliverBtnMatchingStaff;

  @NonNull
  public final ConstraintLayout headerMatching;

  @NonNull
  public final ImageView imageWithNoStudentStaff;

  @NonNull
  public final ProgressBar matchingProgressBarStaff;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noStudentsTextMatchingIdStaff;

  /**
   * This card, with the not-ready header, label, status image and RecyclerView below, mirrors the
   * readyLayoutStaff group; each view in either group is looked up under its own id.
   */
  @NonNull
  public final CardView notReadyLayoutStaff;

  @NonNull
  public final RelativeLayout notReadyPickupTypeHeaderPickupItemMatchingStaff;

  @NonNull
  public final TextView notReadyPickupTypePickupItemMatchingStaff;

  @NonNull
  public final RecyclerView notReadyStudentRvMatchingStaff;

  @NonNull
  public final TextView parentIdMatchingStaff;

  @NonNull
  public final ImageView parentImgMatchingStaff;

  @NonNull
  public final TextView parentNameMatchingStaff;

  @NonNull
  public final TextView parentPhoneMatchingStaff;

  @NonNull
  public final ImageView pickupStatusPickupItemMatchingStaff;

  @NonNull
  public final RelativeLayout pickupTypeHeaderPickupItemMatchingStaff;

  @NonNull
  public final TextView pickupTypePickupItemMatchingStaff;

  @NonNull
  public final CardView readyLayoutStaff;

  @NonNull
  public final RecyclerView readyStudentRvMatchingStaff;

  @NonNull
  public final ConstraintLayout scrollLayout;

  private FragmentStaffMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notReadyPickupStatusPickupItemMatchingStaff,
      @NonNull AppBarView appBarMatchingStaff, @NonNull ConstraintLayout btnsFrame,
      @NonNull AppCompatButton cancelBtnMatchingStaff,
      @NonNull AppCompatButton deliverBtnMatchingStaff,
      @NonNull ConstraintLayout headerMatching, @NonNull ImageView imageWithNoStudentStaff,
      @NonNull ProgressBar matchingProgressBarStaff, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView noStudentsTextMatchingIdStaff, @NonNull CardView notReadyLayoutStaff,
      @NonNull RelativeLayout notReadyPickupTypeHeaderPickupItemMatchingStaff,
      @NonNull TextView notReadyPickupTypePickupItemMatchingStaff,
      @NonNull RecyclerView notReadyStudentRvMatchingStaff,
      @NonNull TextView parentIdMatchingStaff, @NonNull ImageView parentImgMatchingStaff,
      @NonNull TextView parentNameMatchingStaff, @NonNull TextView parentPhoneMatchingStaff,
      @NonNull ImageView pickupStatusPickupItemMatchingStaff,
      @NonNull RelativeLayout pickupTypeHeaderPickupItemMatchingStaff,
      @NonNull TextView pickupTypePickupItemMatchingStaff,
      @NonNull CardView readyLayoutStaff, @NonNull RecyclerView readyStudentRvMatchingStaff,
      @NonNull ConstraintLayout scrollLayout) {
    // Only references are stored; the binding and the view hierarchy share the same View objects,
    // so changes made through a field show up on screen directly.
    this.rootView = rootView;
    this.NotReadyPickupStatusPickupItemMatchingStaff = notReadyPickupStatusPickupItemMatchingStaff;
    this.appBarMatchingStaff = appBarMatchingStaff;
    this.btnsFrame = btnsFrame;
    this.cancelBtnMatchingStaff = cancelBtnMatchingStaff;
    this.deliverBtnMatchingStaff = deliverBtnMatchingStaff;
    this.headerMatching = headerMatching;
    this.imageWithNoStudentStaff = imageWithNoStudentStaff;
    this.matchingProgressBarStaff = matchingProgressBarStaff;
    this.nestedScroll = nestedScroll;
    this.noStudentsTextMatchingIdStaff = noStudentsTextMatchingIdStaff;
    this.notReadyLayoutStaff = notReadyLayoutStaff;
    this.notReadyPickupTypeHeaderPickupItemMatchingStaff = notReadyPickupTypeHeaderPickupItemMatchingStaff;
    this.notReadyPickupTypePickupItemMatchingStaff = notReadyPickupTypePickupItemMatchingStaff;
    this.notReadyStudentRvMatchingStaff = notReadyStudentRvMatchingStaff;
    this.parentIdMatchingStaff = parentIdMatchingStaff;
    this.parentImgMatchingStaff = parentImgMatchingStaff;
    this.parentNameMatchingStaff = parentNameMatchingStaff;
    this.parentPhoneMatchingStaff = parentPhoneMatchingStaff;
    this.pickupStatusPickupItemMatchingStaff = pickupStatusPickupItemMatchingStaff;
    this.pickupTypeHeaderPickupItemMatchingStaff = pickupTypeHeaderPickupItemMatchingStaff;
    this.pickupTypePickupItemMatchingStaff = pickupTypePickupItemMatchingStaff;
    this.readyLayoutStaff = readyLayoutStaff;
    this.readyStudentRvMatchingStaff = readyStudentRvMatchingStaff;
    this.scrollLayout = scrollLayout;
  }

  /**
   * Returns the same instance on every call, namely the view passed to bind, not a fresh
   * inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is created detached and
   * without layout params taken from any container.
   */
  @NonNull
  public static FragmentStaffMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentStaffMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always requesting no attachment lets the inflater build the root's
    // layout params from parent; attaching, if wanted, is done by hand on the next lines, so bind
    // always sees the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_staff_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id in the inflated layout surfaces from here as the exception thrown at
    // the end of bind.
    return bind(root);
  }

  /**
   * Works on a view that already exists, such as one inflated elsewhere, so it can rebind a
   * fragment's view without inflating again.
   */
  @NonNull
  public static FragmentStaffMatchingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves the block by break with id still holding the resource id that was
    // not found; only a full pass reaches the return inside the block.
    missingId: {
      // Lookups run in declaration order, so if several views are absent the first in this
      // sequence is the one reported; for example, if both scroll_layout and btns_frame were
      // missing, btns_frame would be named.
      id = R.id._not_ready_pickup_status_pickup_item_matching_staff;
      ImageView notReadyPickupStatusPickupItemMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (notReadyPickupStatusPickupItemMatchingStaff == null) {
        break missingId;
      }

      id = R.id.app_bar_matching_staff;
      AppBarView appBarMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (appBarMatchingStaff == null) {
        break missingId;
      }

      id = R.id.btns_frame;
      ConstraintLayout btnsFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnsFrame == null) {
        break missingId;
      }

      id = R.id.cancel_btn_matching_staff;
      AppCompatButton cancelBtnMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnMatchingStaff == null) {
        break missingId;
      }

      id = R.id.deliver_btn_matching_staff;
      AppCompatButton deliverBtnMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (deliverBtnMatchingStaff == null) {
        break missingId;
      }

      id = R.id.header_matching;
      ConstraintLayout headerMatching = ViewBindings.findChildViewById(rootView, id);
      if (headerMatching == null) {
        break missingId;
      }

      id = R.id.image_with_no_student_staff;
      ImageView imageWithNoStudentStaff = ViewBindings.findChildViewById(rootView, id);
      if (imageWithNoStudentStaff == null) {
        break missingId;
      }

      id = R.id.matching_progress_bar_staff;
      ProgressBar matchingProgressBarStaff = ViewBindings.findChildViewById(rootView, id);
      if (matchingProgressBarStaff == null) {
        break missingId;
      }

      // This id uses camelCase, unlike the snake_case ids around it, so renaming it in the layout
      // means changing this line to match.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.no_students_text_matching_id_staff;
      TextView noStudentsTextMatchingIdStaff = ViewBindings.findChildViewById(rootView, id);
      if (noStudentsTextMatchingIdStaff == null) {
        break missingId;
      }

      id = R.id.not_ready_layout_staff;
      CardView notReadyLayoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (notReadyLayoutStaff == null) {
        break missingId;
      }

      id = R.id.not_ready_pickup_type_header_pickup_item_matching_staff;
      RelativeLayout notReadyPickupTypeHeaderPickupItemMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (notReadyPickupTypeHeaderPickupItemMatchingStaff == null) {
        break missingId;
      }

      id = R.id.not_ready_pickup_type_pickup_item_matching_staff;
      TextView notReadyPickupTypePickupItemMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (notReadyPickupTypePickupItemMatchingStaff == null) {
        break missingId;
      }

      id = R.id.not_ready_student_rv_matching_staff;
      RecyclerView notReadyStudentRvMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (notReadyStudentRvMatchingStaff == null) {
        break missingId;
      }

      id = R.id.parent_id_matching_staff;
      TextView parentIdMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (parentIdMatchingStaff == null) {
        break missingId;
      }

      id = R.id.parent_img_matching_staff;
      ImageView parentImgMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (parentImgMatchingStaff == null) {
        break missingId;
      }

      id = R.id.parent_name_matching_staff;
      TextView parentNameMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (parentNameMatchingStaff == null) {
        break missingId;
      }

      id = R.id.parent_phone_matching_staff;
      TextView parentPhoneMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneMatchingStaff == null) {
        break missingId;
      }

      id = R.id.pickup_status_pickup_item_matching_staff;
      ImageView pickupStatusPickupItemMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (pickupStatusPickupItemMatchingStaff == null) {
        break missingId;
      }

      id = R.id.pickup_type_header_pickup_item_matching_staff;
      RelativeLayout pickupTypeHeaderPickupItemMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeHeaderPickupItemMatchingStaff == null) {
        break missingId;
      }

      id = R.id.pickup_type_pickup_item_matching_staff;
      TextView pickupTypePickupItemMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypePickupItemMatchingStaff == null) {
        break missingId;
      }

      id = R.id.ready_layout_staff;
      CardView readyLayoutStaff = ViewBindings.findChildViewById(rootView, id);
      if (readyLayoutStaff == null) {
        break missingId;
      }

      id = R.id.ready_student_rv_matching_staff;
      RecyclerView readyStudentRvMatchingStaff = ViewBindings.findChildViewById(rootView, id);
      if (readyStudentRvMatchingStaff == null) {
        break missingId;
      }

      // The last check; passing it means all 24 views were found and the constructor call below
      // cannot receive a null.
      id = R.id.scroll_layout;
      ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups succeed, so a
      // layout with a missing id reports that id first, even if its root type is also wrong.
      return new FragmentStaffMatchingBinding((ConstraintLayout) rootView,
          notReadyPickupStatusPickupItemMatchingStaff, appBarMatchingStaff, btnsFrame,
          cancelBtnMatchingStaff, deliverBtnMatchingStaff, headerMatching,
          imageWithNoStudentStaff, matchingProgressBarStaff, nestedScroll,
          noStudentsTextMatchingIdStaff, notReadyLayoutStaff,
          notReadyPickupTypeHeaderPickupItemMatchingStaff,
          notReadyPickupTypePickupItemMatchingStaff, notReadyStudentRvMatchingStaff,
          parentIdMatchingStaff, parentImgMatchingStaff, parentNameMatchingStaff,
          parentPhoneMatchingStaff, pickupStatusPickupItemMatchingStaff,
          pickupTypeHeaderPickupItemMatchingStaff, pickupTypePickupItemMatchingStaff,
          readyLayoutStaff, readyStudentRvMatchingStaff, scrollLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain NullPointerException, so callers that want to handle a mismatched layout
    // separately must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
