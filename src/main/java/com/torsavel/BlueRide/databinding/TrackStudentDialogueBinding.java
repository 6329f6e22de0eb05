/*
 * Turns the track_student_dialogue layout into an object with one typed field per child view, so
 * callers can reach each child without their own ID lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when all of them are found. The first missing ID stops the lookups and
 * raises a NullPointerException that names that ID. The layout's top element must be a
 * ConstraintLayout, because bind casts the root to one.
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

/**
 * Holds references only: it keeps no other state and adds no listeners, so any text, image or
 * visibility change is made by callers on these fields.
 */
public final class TrackStudentDialogueBinding implements ViewBinding {
  /**
   * The root that bind received; getRoot returns it, so a caller can show the whole tree through
   * that one method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardHeaderTrackStudentDialogue;

  @NonNull
  public final ImageView studentImageTrackDialog;

  @NonNull
  public final TextView studentNameTrackDialog;

  @NonNull
  public final TextView studentStatusTrackDialog;

  /**
   * The time_status_* and track_status_* TextViews come in pairs for the same four stages: picked
   * home, dropped off at school, picked school and dropped off home.
   */
  @NonNull
  public final TextView timeStatusDroppedOffHome;

  @NonNull
  public final TextView timeStatusDroppedOffSchool;

  @NonNull
  public final TextView timeStatusPickedHome;

  @NonNull
  public final TextView timeStatusPickedSchool;

  @NonNull
  public final TextView titleStudentNameTrackDialog;

  @NonNull
  public final TextView trackStatusDroppedOffAtSchool;

  @NonNull
  public final TextView trackStatusDroppedOffHome;

  @NonNull
  public final TextView trackStatusPickedHome;

  @NonNull
  public final TextView trackStatusPickedSchool;

  /**
   * These are plain View fields, so the lookup result is not cast to a subtype; any view class at
   * these IDs is accepted.
   */
  @NonNull
  public final View verticalLine;

  @NonNull
  public final View viewDropOffAtHome;

  @NonNull
  public final View viewDropOffAtSchool;

  @NonNull
  public final View viewDroppedOffHomeContainer;

  @NonNull
  public final View viewDroppedOffSchoolContainer;

  @NonNull
  public final View viewPickedHome;

  @NonNull
  public final View viewPickedHomeContainer;

  @NonNull
  public final View viewPickedSchool;

  @NonNull
  public final View viewPickedSchoolContainer;

  /**
   * Private, so bind is the only way to get an instance, and that guarantees every field has
   * passed bind's null checks.
   */
  private TrackStudentDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardHeaderTrackStudentDialogue,
      @NonNull ImageView studentImageTrackDialog, @NonNull TextView studentNameTrackDialog,
      @NonNull TextView studentStatusTrackDialog, @NonNull TextView timeStatusDroppedOffHome,
      @NonNull TextView timeStatusDroppedOffSchool, @NonNull TextView timeStatusPickedHome,
      @NonNull TextView timeStatusPickedSchool, @NonNull TextView titleStudentNameTrackDialog,
      @NonNull TextView trackStatusDroppedOffAtSchool,
      @NonNull TextView trackStatusDroppedOffHome, @NonNull TextView trackStatusPickedHome,
      @NonNull TextView trackStatusPickedSchool, @NonNull View verticalLine,
      @NonNull View viewDropOffAtHome, @NonNull View viewDropOffAtSchool,
      @NonNull View viewDroppedOffHomeContainer, @NonNull View viewDroppedOffSchoolContainer,
      @NonNull View viewPickedHome, @NonNull View viewPickedHomeContainer,
      @NonNull View viewPickedSchool, @NonNull View viewPickedSchoolContainer) {
    this.rootView = rootView;
    this.cardHeaderTrackStudentDialogue = cardHeaderTrackStudentDialogue;
    this.studentImageTrackDialog = studentImageTrackDialog;
    this.studentNameTrackDialog = studentNameTrackDialog;
    this.studentStatusTrackDialog = studentStatusTrackDialog;
    this.timeStatusDroppedOffHome = timeStatusDroppedOffHome;
    this.timeStatusDroppedOffSchool = timeStatusDroppedOffSchool;
    this.timeStatusPickedHome = timeStatusPickedHome;
    this.timeStatusPickedSchool = timeStatusPickedSchool;
    this.titleStudentNameTrackDialog = titleStudentNameTrackDialog;
    this.trackStatusDroppedOffAtSchool = trackStatusDroppedOffAtSchool;
    this.trackStatusDroppedOffHome = trackStatusDroppedOffHome;
    this.trackStatusPickedHome = trackStatusPickedHome;
    this.trackStatusPickedSchool = trackStatusPickedSchool;
    this.verticalLine = verticalLine;
    this.viewDropOffAtHome = viewDropOffAtHome;
    this.viewDropOffAtSchool = viewDropOffAtSchool;
    this.viewDroppedOffHomeContainer = viewDroppedOffHomeContainer;
    this.viewDroppedOffSchoolContainer = viewDroppedOffSchoolContainer;
    this.viewPickedHome = viewPickedHome;
    this.viewPickedHomeContainer = viewPickedHomeContainer;
    this.viewPickedSchool = viewPickedSchool;
    this.viewPickedSchoolContainer = viewPickedSchoolContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_* attributes until
   * something adds it to a parent.
   */
  @NonNull
  public static TrackStudentDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackStudentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here: the parent only supplies LayoutParams for the root, and
    // attaching is done separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.track_student_dialogue, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackStudentDialogueBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed and the code
    // below can name it.
    int id;
    // Each failed lookup leaves this labeled block with break, which skips the return and falls
    // through to the throw. For example, if vertical_line is absent, the lookups through
    // track_status_picked_school succeed, id becomes R.id.vertical_line, that lookup returns null,
    // and the error names vertical_line.
    missingId: {
      id = R.id.card_header_track_student_dialogue;
      // findChildViewById searches beneath rootView, and its generic return type is assigned to
      // the declared type. A view with this ID but of another class fails with ClassCastException
      // rather than the missing-ID error.
      ConstraintLayout cardHeaderTrackStudentDialogue = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderTrackStudentDialogue == null) {
        break missingId;
      }

      id = R.id.student_image_track_dialog;
      ImageView studentImageTrackDialog = ViewBindings.findChildViewById(rootView, id);
      if (studentImageTrackDialog == null) {
        break missingId;
      }

      id = R.id.student_name_track_dialog;
      TextView studentNameTrackDialog = ViewBindings.findChildViewById(rootView, id);
      if (studentNameTrackDialog == null) {
        break missingId;
      }

      id = R.id.student_status_track_dialog;
      TextView studentStatusTrackDialog = ViewBindings.findChildViewById(rootView, id);
      if (studentStatusTrackDialog == null) {
        break missingId;
      }

      id = R.id.time_status_Dropped_off_home;
      TextView timeStatusDroppedOffHome = ViewBindings.findChildViewById(rootView, id);
      if (timeStatusDroppedOffHome == null) {
        break missingId;
      }

      id = R.id.time_status_Dropped_off_school;
      TextView timeStatusDroppedOffSchool = ViewBindings.findChildViewById(rootView, id);
      if (timeStatusDroppedOffSchool == null) {
        break missingId;
      }

      id = R.id.time_status_picked_home;
      TextView timeStatusPickedHome = ViewBindings.findChildViewById(rootView, id);
      if (timeStatusPickedHome == null) {
        break missingId;
      }

      id = R.id.time_status_picked_school;
      TextView timeStatusPickedSchool = ViewBindings.findChildViewById(rootView, id);
      if (timeStatusPickedSchool == null) {
        break missingId;
      }

      id = R.id.title_student_name_track_dialog;
      TextView titleStudentNameTrackDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleStudentNameTrackDialog == null) {
        break missingId;
      }

      id = R.id.track_status_Dropped_off_at_school;
      TextView trackStatusDroppedOffAtSchool = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusDroppedOffAtSchool == null) {
        break missingId;
      }

      id = R.id.track_status_Dropped_off_home;
      TextView trackStatusDroppedOffHome = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusDroppedOffHome == null) {
        break missingId;
      }

      id = R.id.track_status_picked_home;
      TextView trackStatusPickedHome = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusPickedHome == null) {
        break missingId;
      }

      id = R.id.track_status_picked_school;
      TextView trackStatusPickedSchool = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusPickedSchool == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.view_Drop_off_at_Home;
      View viewDropOffAtHome = ViewBindings.findChildViewById(rootView, id);
      if (viewDropOffAtHome == null) {
        break missingId;
      }

      id = R.id.view_Drop_off_at_School;
      View viewDropOffAtSchool = ViewBindings.findChildViewById(rootView, id);
      if (viewDropOffAtSchool == null) {
        break missingId;
      }

      id = R.id.view_dropped_off_home_container;
      View viewDroppedOffHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDroppedOffHomeContainer == null) {
        break missingId;
      }

      id = R.id.view_dropped_off_school_container;
      View viewDroppedOffSchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewDroppedOffSchoolContainer == null) {
        break missingId;
      }

      id = R.id.view_picked_home;
      View viewPickedHome = ViewBindings.findChildViewById(rootView, id);
      if (viewPickedHome == null) {
        break missingId;
      }

      id = R.id.view_picked_home_container;
      View viewPickedHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPickedHomeContainer == null) {
        break missingId;
      }

      id = R.id.view_picked_school;
      View viewPickedSchool = ViewBindings.findChildViewById(rootView, id);
      if (viewPickedSchool == null) {
        break missingId;
      }

      id = R.id.view_picked_school_container;
      View viewPickedSchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPickedSchoolContainer == null) {
        break missingId;
      }

      // This is reached only after every lookup has succeeded. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new TrackStudentDialogueBinding((ConstraintLayout) rootView,
          cardHeaderTrackStudentDialogue, studentImageTrackDialog, studentNameTrackDialog,
          studentStatusTrackDialog, timeStatusDroppedOffHome, timeStatusDroppedOffSchool,
          timeStatusPickedHome, timeStatusPickedSchool, titleStudentNameTrackDialog,
          trackStatusDroppedOffAtSchool, trackStatusDroppedOffHome, trackStatusPickedHome,
          trackStatusPickedSchool, verticalLine, viewDropOffAtHome, viewDropOffAtSchool,
          viewDroppedOffHomeContainer, viewDroppedOffSchoolContainer, viewPickedHome,
          viewPickedHomeContainer, viewPickedSchool, viewPickedSchoolContainer);
    }
    // Turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
