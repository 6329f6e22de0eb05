/*
 * Turns the waiting_screen_bottom_sheet layout into an object with typed fields for its children.
 * It follows the same flow: either inflate overload ends in bind, and bind looks up each child by
 * ID in order, stopping at the first missing one with a NullPointerException. The sheet's
 * container, waitingScreenBs, is not looked up. It is the root cast to ConstraintLayout, so
 * waitingScreenBs and getRoot() return the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

/**
 * Only references are kept here; behaviour such as the close or cancel actions and filling
 * studentWaitingRv has to be attached by callers to these fields.
 */
public final class WaitingScreenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelRequestWaiting;

  @NonNull
  public final AppCompatImageView closeButtonWaitScreen;

  @NonNull
  public final AppCompatTextView desclaimer;

  @NonNull
  public final AppCompatImageView dotGif;

  @NonNull
  public final AppCompatButton finishRequestWaiting;

  /**
   * The declared types are narrower than View in several fields (CardView, RecyclerView, AppCompat
   * widgets), so the layout must use those classes or a subclass at these IDs.
   */
  @NonNull
  public final CardView parentCard;

  @NonNull
  public final RecyclerView studentWaitingRv;

  @NonNull
  public final ConstraintLayout studentsCard;

  @NonNull
  public final AppCompatTextView studentsCount;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  /**
   * The same object as rootView, so changes made through either reference apply to one view.
   */
  @NonNull
  public final ConstraintLayout waitingScreenBs;

  /**
   * Private; bind is the only caller, so every field has already passed its null check and the two
   * root arguments are always the same view.
   */
  private WaitingScreenBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView cancelRequestWaiting,
      @NonNull AppCompatImageView closeButtonWaitScreen, @NonNull AppCompatTextView desclaimer,
      @NonNull AppCompatImageView dotGif, @NonNull AppCompatButton finishRequestWaiting,
      @NonNull CardView parentCard, @NonNull RecyclerView studentWaitingRv,
      @NonNull ConstraintLayout studentsCard, @NonNull AppCompatTextView studentsCount,
      @NonNull TextView userId, @NonNull ImageView userImage, @NonNull TextView userName,
      @NonNull TextView userRole, @NonNull ConstraintLayout waitingScreenBs) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelRequestWaiting = cancelRequestWaiting;
    this.closeButtonWaitScreen = closeButtonWaitScreen;
    this.desclaimer = desclaimer;
    this.dotGif = dotGif;
    this.finishRequestWaiting = finishRequestWaiting;
    this.parentCard = parentCard;
    this.studentWaitingRv = studentWaitingRv;
    this.studentsCard = studentsCard;
    this.studentsCount = studentsCount;
    this.userId = userId;
    this.userImage = userImage;
    this.userName = userName;
    this.userRole = userRole;
    this.waitingScreenBs = waitingScreenBs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes do not produce LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned view is always the layout's
    // root, which bind then casts.
    View root = inflater.inflate(R.layout.waiting_screen_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingScreenBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so after a failed lookup the error names the right view.
    int id;
    // A null result at any step breaks out of this block, skips the constructor call and reaches
    // the throw below.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_request_waiting;
      TextView cancelRequestWaiting = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequestWaiting == null) {
        break missingId;
      }

      id = R.id.close_button_wait_Screen;
      // The generic lookup is assigned to AppCompatImageView; a plain ImageView at this ID causes
      // a ClassCastException here, not the missing-ID error.
      AppCompatImageView closeButtonWaitScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonWaitScreen == null) {
        break missingId;
      }

      id = R.id.desclaimer;
      AppCompatTextView desclaimer = ViewBindings.findChildViewById(rootView, id);
      if (desclaimer == null) {
        break missingId;
      }

      id = R.id.dot_gif;
      AppCompatImageView dotGif = ViewBindings.findChildViewById(rootView, id);
      if (dotGif == null) {
        break missingId;
      }

      id = R.id.finish_request_waiting;
      AppCompatButton finishRequestWaiting = ViewBindings.findChildViewById(rootView, id);
      if (finishRequestWaiting == null) {
        break missingId;
      }

      id = R.id.parent_card;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.student_waiting_rv;
      // studentWaitingRv is handed over without a layout manager or adapter, so it shows nothing
      // until a caller sets both.
      RecyclerView studentWaitingRv = ViewBindings.findChildViewById(rootView, id);
      if (studentWaitingRv == null) {
        break missingId;
      }

      id = R.id.students_card;
      ConstraintLayout studentsCard = ViewBindings.findChildViewById(rootView, id);
      if (studentsCard == null) {
        break missingId;
      }

      id = R.id.students_count;
      AppCompatTextView studentsCount = ViewBindings.findChildViewById(rootView, id);
      if (studentsCount == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // The bottom sheet container is the root view itself.
      ConstraintLayout waitingScreenBs = (ConstraintLayout) rootView;

      // This is reached only when every lookup has found its view. rootView is passed both as the
      // root and as waitingScreenBs.
      return new WaitingScreenBottomSheetBinding((ConstraintLayout) rootView, bottomLayout,
          cancelRequestWaiting, closeButtonWaitScreen, desclaimer, dotGif, finishRequestWaiting,
          parentCard, studentWaitingRv, studentsCard, studentsCount, userId, userImage, userName,
          userRole, waitingScreenBs);
    }
    // The full resource name of the failed ID, used only to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a partial binding, so a layout edit that drops or
    // renames one of these IDs shows up the first time the sheet is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
