/*
 * Gives typed access to the 26 child views of the activity_matching layout, plus its
 * ConstraintLayout root. inflate() builds the tree and passes the root to bind(). bind() resolves
 * every child by id in a fixed order and only then calls the private constructor, so a constructed
 * instance never holds a null view. Several views come in same-named ready and not-ready variants,
 * each bound to its own id. Nothing here modifies the views or reassigns the fields after
 * construction.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.torsavel.BlueRide.R;

public final class ActivityMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id _not_ready_pickup_status_pickup_item_matching. The local variable in bind()
   * keeps the leading underscore, while this field starts with a capital letter instead.
   */
  @NonNull
  public final ImageView NotReadyPickupStatusPickupItemMatching;

  @NonNull
  public final ImageButton backBtnMatching;

  @NonNull
  public final ConstraintLayout btnsFrame;

  @NonNull
  public final AppCompatButton cancelBtnMatching;

  @NonNull
  public final AppCompatButton deliverBtnMatching;

  @NonNull
  public final CardView headerMatching;

  @NonNull
  public final ImageView headerMatchingTop;

  @NonNull
  public final ImageView imageWithNoStudent;

  @NonNull
  public final ProgressBar matchingProgressBar;

  @NonNull
  public final TextView matchingTitle;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noStudentsTextMatchingId;

  /**
   * Like every child here, it is found anywhere below the root. Its position in the hierarchy is
   * never checked, only its id and its class.
   */
  @NonNull
  public final ConstraintLayout notReadyLayout;

  @NonNull
  public final RelativeLayout notReadyPickupTypeHeaderPickupItemMatching;

  @NonNull
  public final TextView notReadyPickupTypePickupItemMatching;

  /**
   * This class sets neither an adapter nor a layout manager on this list or on
   * readyStudentRvMatching.
   */
  @NonNull
  public final RecyclerView notReadyStudentRvMatching;

  @NonNull
  public final TextView parentIdMatching;

  @NonNull
  public final ImageView parentImgMatching;

  @NonNull
  public final TextView parentNameMatching;

  @NonNull
  public final TextView parentPhoneMatching;

  @NonNull
  public final ImageView pickupStatusPickupItemMatching;

  @NonNull
  public final RelativeLayout pickupTypeHeaderPickupItemMatching;

  @NonNull
  public final TextView pickupTypePickupItemMatching;

  @NonNull
  public final ConstraintLayout readyLayout;

  @NonNull
  public final RecyclerView readyStudentRvMatching;

  @NonNull
  public final ConstraintLayout scrollLayout;

  /**
   * Private; its only caller is bind(), which passes the views in the same order as these
   * parameters. Many neighbours share a type, such as the TextViews and the ImageViews. Reordering
   * one list without the other would compile and silently put views into the wrong fields.
   */
  private ActivityMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView NotReadyPickupStatusPickupItemMatching,
      @NonNull ImageButton backBtnMatching, @NonNull ConstraintLayout btnsFrame,
      @NonNull AppCompatButton cancelBtnMatching, @NonNull AppCompatButton deliverBtnMatching,
      @NonNull CardView headerMatching, @NonNull ImageView headerMatchingTop,
      @NonNull ImageView imageWithNoStudent, @NonNull ProgressBar matchingProgressBar,
      @NonNull TextView matchingTitle, @NonNull NestedScrollView nestedScroll,
      @NonNull TextView noStudentsTextMatchingId, @NonNull ConstraintLayout notReadyLayout,
      @NonNull RelativeLayout notReadyPickupTypeHeaderPickupItemMatching,
      @NonNull TextView notReadyPickupTypePickupItemMatching,
      @NonNull RecyclerView notReadyStudentRvMatching, @NonNull TextView parentIdMatching,
      @NonNull ImageView parentImgMatching, @NonNull TextView parentNameMatching,
      @NonNull TextView parentPhoneMatching, @NonNull ImageView pickupStatusPickupItemMatching,
      @NonNull RelativeLayout pickupTypeHeaderPickupItemMatching,
      @NonNull TextView pickupTypePickupItemMatching, @NonNull ConstraintLayout readyLayout,
      @NonNull RecyclerView readyStudentRvMatching, @NonNull ConstraintLayout scrollLayout) {
    this.rootView = rootView;
    this.NotReadyPickupStatusPickupItemMatching = NotReadyPickupStatusPickupItemMatching;
    this.backBtnMatching = backBtnMatching;
    this.btnsFrame = btnsFrame;
    this.cancelBtnMatching = cancelBtnMatching;
    this.deliverBtnMatching = deliverBtnMatching;
    this.headerMatching = headerMatching;
    this.headerMatchingTop = headerMatchingTop;
    this.imageWithNoStudent = imageWithNoStudent;
    this.matchingProgressBar = matchingProgressBar;
    this.matchingTitle = matchingTitle;
    this.nestedScroll = nestedScroll;
    this.noStudentsTextMatchingId = noStudentsTextMatchingId;
    this.notReadyLayout = notReadyLayout;
    this.notReadyPickupTypeHeaderPickupItemMatching = notReadyPickupTypeHeaderPickupItemMatching;
    this.notReadyPickupTypePickupItemMatching = notReadyPickupTypePickupItemMatching;
    this.notReadyStudentRvMatching = notReadyStudentRvMatching;
    this.parentIdMatching = parentIdMatching;
    this.parentImgMatching = parentImgMatching;
    this.parentNameMatching = parentNameMatching;
    this.parentPhoneMatching = parentPhoneMatching;
    this.pickupStatusPickupItemMatching = pickupStatusPickupItemMatching;
    this.pickupTypeHeaderPickupItemMatching = pickupTypeHeaderPickupItemMatching;
    this.pickupTypePickupItemMatching = pickupTypePickupItemMatching;
    this.readyLayout = readyLayout;
    this.readyStudentRvMatching = readyStudentRvMatching;
    this.scrollLayout = scrollLayout;
  }

  /**
   * Returns the view given to bind(). For an inflated instance, that is the ConstraintLayout at
   * the top of activity_matching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. Because there is no parent, the root's layout_
   * attributes are not turned into layout params until it is added to a ViewGroup.
   */
  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so it returns the inflated root rather than the parent,
   * and the parent only supplies layout params. With attachToParent true, the parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 26 children in the order below. Each step stores its id before searching, so when
   * the block is left early the id still names the view that was not found. Views later in the
   * order are not checked at all, so fixing one missing id can reveal the next.
   */
  @NonNull
  public static ActivityMatchingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first lookup. If this view is absent, it is the one named in the exception,
      // even when other views are missing too.
      id = R.id._not_ready_pickup_status_pickup_item_matching;
      ImageView _NotReadyPickupStatusPickupItemMatching = ViewBindings.findChildViewById(rootView, id);
      if (_NotReadyPickupStatusPickupItemMatching == null) {
        break missingId;
      }

      id = R.id.back_btn_matching;
      ImageButton backBtnMatching = ViewBindings.findChildViewById(rootView, id);
      if (backBtnMatching == null) {
        break missingId;
      }

      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, not with the missing-view exception. The same holds for every lookup in this
      // method.
      id = R.id.btnsFrame;
      ConstraintLayout btnsFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnsFrame == null) {
        break missingId;
      }

      // The cancel and deliver buttons are both AppCompatButtons found by separate ids. Only the
      // argument position in the constructor call keeps them apart.
      id = R.id.cancel_btn_matching;
      AppCompatButton cancelBtnMatching = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnMatching == null) {
        break missingId;
      }

      id = R.id.deliver_btn_matching;
      AppCompatButton deliverBtnMatching = ViewBindings.findChildViewById(rootView, id);
      if (deliverBtnMatching == null) {
        break missingId;
      }

      id = R.id.header_matching;
      CardView headerMatching = ViewBindings.findChildViewById(rootView, id);
      if (headerMatching == null) {
        break missingId;
      }

      id = R.id.header_matching_top;
      ImageView headerMatchingTop = ViewBindings.findChildViewById(rootView, id);
      if (headerMatchingTop == null) {
        break missingId;
      }

      id = R.id.imageWithNoStudent;
      ImageView imageWithNoStudent = ViewBindings.findChildViewById(rootView, id);
      if (imageWithNoStudent == null) {
        break missingId;
      }

      id = R.id.matching_progress_bar;
      ProgressBar matchingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (matchingProgressBar == null) {
        break missingId;
      }

      id = R.id.matching_title;
      TextView matchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchingTitle == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      // The no-students text and image are required like every other view, even though nothing
      // here decides when they are shown.
      id = R.id.no_students_text_matching_id;
      TextView noStudentsTextMatchingId = ViewBindings.findChildViewById(rootView, id);
      if (noStudentsTextMatchingId == null) {
        break missingId;
      }

      // notReadyLayout and readyLayout are both ConstraintLayouts with distinct ids. The same is
      // true of the two RecyclerViews and the two pickup type header RelativeLayouts.
      id = R.id.not_ready_layout;
      ConstraintLayout notReadyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notReadyLayout == null) {
        break missingId;
      }

      id = R.id.not_ready_pickup_type_header_pickup_item_matching;
      RelativeLayout notReadyPickupTypeHeaderPickupItemMatching = ViewBindings.findChildViewById(rootView, id);
      if (notReadyPickupTypeHeaderPickupItemMatching == null) {
        break missingId;
      }

      id = R.id.not_ready_pickup_type_pickup_item_matching;
      TextView notReadyPickupTypePickupItemMatching = ViewBindings.findChildViewById(rootView, id);
      if (notReadyPickupTypePickupItemMatching == null) {
        break missingId;
      }

      id = R.id.not_ready_student_rv_matching;
      RecyclerView notReadyStudentRvMatching = ViewBindings.findChildViewById(rootView, id);
      if (notReadyStudentRvMatching == null) {
        break missingId;
      }

      id = R.id.parent_id_matching;
      TextView parentIdMatching = ViewBindings.findChildViewById(rootView, id);
      if (parentIdMatching == null) {
        break missingId;
      }

      id = R.id.parent_img_matching;
      ImageView parentImgMatching = ViewBindings.findChildViewById(rootView, id);
      if (parentImgMatching == null) {
        break missingId;
      }

      id = R.id.parent_name_matching;
      TextView parentNameMatching = ViewBindings.findChildViewById(rootView, id);
      if (parentNameMatching == null) {
        break missingId;
      }

      id = R.id.parent_phone_matching;
      TextView parentPhoneMatching = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneMatching == null) {
        break missingId;
      }

      // This ImageView and the underscored one found first differ only by id. Pointing both
      // lookups at the same id would raise no error and would bind one view to two fields.
      id = R.id.pickup_status_pickup_item_matching;
      ImageView pickupStatusPickupItemMatching = ViewBindings.findChildViewById(rootView, id);
      if (pickupStatusPickupItemMatching == null) {
        break missingId;
      }

      id = R.id.pickup_type_header_pickup_item_matching;
      RelativeLayout pickupTypeHeaderPickupItemMatching = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeHeaderPickupItemMatching == null) {
        break missingId;
      }

      id = R.id.pickup_type_pickup_item_matching;
      TextView pickupTypePickupItemMatching = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypePickupItemMatching == null) {
        break missingId;
      }

      id = R.id.ready_layout;
      ConstraintLayout readyLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.ready_student_rv_matching;
      RecyclerView readyStudentRvMatching = ViewBindings.findChildViewById(rootView, id);
      if (readyStudentRvMatching == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ConstraintLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityMatchingBinding((ConstraintLayout) rootView,
          _NotReadyPickupStatusPickupItemMatching, backBtnMatching, btnsFrame, cancelBtnMatching,
          deliverBtnMatching, headerMatching, headerMatchingTop, imageWithNoStudent,
          matchingProgressBar, matchingTitle, nestedScroll, noStudentsTextMatchingId, notReadyLayout,
          notReadyPickupTypeHeaderPickupItemMatching, notReadyPickupTypePickupItemMatching,
          notReadyStudentRvMatching, parentIdMatching, parentImgMatching, parentNameMatching,
          parentPhoneMatching, pickupStatusPickupItemMatching, pickupTypeHeaderPickupItemMatching,
          pickupTypePickupItemMatching, readyLayout, readyStudentRvMatching, scrollLayout);
    }
    // Reached only by a break. The message holds the full resource name, for example ending in
    // id/scroll_layout when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
