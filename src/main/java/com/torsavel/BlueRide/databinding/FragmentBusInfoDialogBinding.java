/*
 * Binds the views of the fragment_bus_info_dialog layout to typed public fields, so callers reach
 * each one without their own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves 29 required child views one by one and calls the private
 * constructor only if all of them are found. A binding sets no text, listeners or adapters, so
 * filling the driver, time and student views is left to whoever holds it. Any missing view makes
 * bind throw a NullPointerException carrying that view's resource name.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentBusInfoDialogBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot; bind casts the view it receives to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView busInfoDetails;

  @NonNull
  public final TextView busInfoTitle;

  @NonNull
  public final ConstraintLayout cardHeaderBusInfoBottomSheet;

  @NonNull
  public final ConstraintLayout constrainLayoutBusInfoBottomSheet;

  /**
   * Typed AppCompatButton, so the view with id contact_driver must be that class or a subclass of
   * it, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatButton contactDriver;

  @NonNull
  public final TextView driverNameDetail;

  @NonNull
  public final TextView driverNameTitle;

  /**
   * The eight est* fields are TextViews grouped by name into Title and Time pairs; each half is
   * its own required lookup, so the layout must provide both.
   */
  @NonNull
  public final TextView estDropOffAtHomeTime;

  @NonNull
  public final TextView estDropOffAtHomeTitle;

  @NonNull
  public final TextView estDropOffAtSchoolTime;

  @NonNull
  public final TextView estDropOffAtSchoolTitle;

  @NonNull
  public final TextView estPickUpFromHomeTime;

  @NonNull
  public final TextView estPickUpFromHomeTitle;

  @NonNull
  public final TextView estPickUpFromSchoolTime;

  @NonNull
  public final TextView estPickUpFromSchoolTitle;

  @NonNull
  public final ImageView imgBusInfoBottomSheet;

  /**
   * The linearLayoutN fields are named after their numbered ids; each is looked up by the matching
   * linear_layoutN id.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout1;

  @NonNull
  public final LinearLayoutCompat linearLayout2;

  /**
   * Although numbered like its neighbours, this field is a ConstraintLayout, so the view with id
   * linear_layout3 must be one; a LinearLayoutCompat there would fail with ClassCastException in
   * bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayoutCompat linearLayout4;

  @NonNull
  public final LinearLayoutCompat linearLayout5;

  @NonNull
  public final LinearLayoutCompat linearLayout6;

  @NonNull
  public final LinearLayoutCompat linearLayout7;

  /**
   * Both moon and sun are ImageButtons looked up under those ids and, like every other field, are
   * required.
   */
  @NonNull
  public final ImageButton moon;

  @NonNull
  public final ConstraintLayout rootCardBusInfoBottomSheet;

  @NonNull
  public final TextView studentsHintBusInfoBottomSheet;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is attached here, so it
   * shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView studentsImgBusInfoBottomSheet;

  @NonNull
  public final ImageButton sun;

  @NonNull
  public final TextView titleBusInfoBottomSheet;

  private FragmentBusInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView busInfoDetails, @NonNull TextView busInfoTitle,
      @NonNull ConstraintLayout cardHeaderBusInfoBottomSheet,
      @NonNull ConstraintLayout constrainLayoutBusInfoBottomSheet,
      @NonNull AppCompatButton contactDriver, @NonNull TextView driverNameDetail,
      @NonNull TextView driverNameTitle, @NonNull TextView estDropOffAtHomeTime,
      @NonNull TextView estDropOffAtHomeTitle, @NonNull TextView estDropOffAtSchoolTime,
      @NonNull TextView estDropOffAtSchoolTitle, @NonNull TextView estPickUpFromHomeTime,
      @NonNull TextView estPickUpFromHomeTitle, @NonNull TextView estPickUpFromSchoolTime,
      @NonNull TextView estPickUpFromSchoolTitle, @NonNull ImageView imgBusInfoBottomSheet,
      @NonNull LinearLayoutCompat linearLayout1, @NonNull LinearLayoutCompat linearLayout2,
      @NonNull ConstraintLayout linearLayout3, @NonNull LinearLayoutCompat linearLayout4,
      @NonNull LinearLayoutCompat linearLayout5, @NonNull LinearLayoutCompat linearLayout6,
      @NonNull LinearLayoutCompat linearLayout7, @NonNull ImageButton moon,
      @NonNull ConstraintLayout rootCardBusInfoBottomSheet,
      @NonNull TextView studentsHintBusInfoBottomSheet,
      @NonNull RecyclerView studentsImgBusInfoBottomSheet, @NonNull ImageButton sun,
      @NonNull TextView titleBusInfoBottomSheet) {
    // Called only from bind with 30 already checked views, the root plus one per field, so no
    // field is ever null.
    this.rootView = rootView;
    this.busInfoDetails = busInfoDetails;
    this.busInfoTitle = busInfoTitle;
    this.cardHeaderBusInfoBottomSheet = cardHeaderBusInfoBottomSheet;
    this.constrainLayoutBusInfoBottomSheet = constrainLayoutBusInfoBottomSheet;
    this.contactDriver = contactDriver;
    this.driverNameDetail = driverNameDetail;
    this.driverNameTitle = driverNameTitle;
    this.estDropOffAtHomeTime = estDropOffAtHomeTime;
    this.estDropOffAtHomeTitle = estDropOffAtHomeTitle;
    this.estDropOffAtSchoolTime = estDropOffAtSchoolTime;
    this.estDropOffAtSchoolTitle = estDropOffAtSchoolTitle;
    this.estPickUpFromHomeTime = estPickUpFromHomeTime;
    this.estPickUpFromHomeTitle = estPickUpFromHomeTitle;
    this.estPickUpFromSchoolTime = estPickUpFromSchoolTime;
    this.estPickUpFromSchoolTitle = estPickUpFromSchoolTitle;
    this.imgBusInfoBottomSheet = imgBusInfoBottomSheet;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.moon = moon;
    this.rootCardBusInfoBottomSheet = rootCardBusInfoBottomSheet;
    this.studentsHintBusInfoBottomSheet = studentsHintBusInfoBottomSheet;
    this.studentsImgBusInfoBottomSheet = studentsImgBusInfoBottomSheet;
    this.sun = sun;
    this.titleBusInfoBottomSheet = titleBusInfoBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while false here keeps attachment under this
    // method's control; a null parent with attachToParent true fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_bus_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after attachment, so a missing view is reported only once the root has been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBusInfoDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failing lookup exits this labelled block with id left at the id it tried, which the
    // code after the block uses for the message. Ids are checked in alphabetical order, so if
    // linear_layout2 and sun were both missing the message would name linear_layout2.
    missingId: {
      id = R.id.bus_info_details;
      // findChildViewById is generic, so the cast to the variable's class happens at this
      // assignment; a view with the right id but the wrong class throws ClassCastException rather
      // than breaking out.
      TextView busInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (busInfoDetails == null) {
        break missingId;
      }

      id = R.id.bus_info_title;
      TextView busInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (busInfoTitle == null) {
        break missingId;
      }

      id = R.id.card_header_bus_info_bottom_sheet;
      ConstraintLayout cardHeaderBusInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderBusInfoBottomSheet == null) {
        break missingId;
      }

      id = R.id.constrain_layout_bus_info_bottom_sheet;
      ConstraintLayout constrainLayoutBusInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayoutBusInfoBottomSheet == null) {
        break missingId;
      }

      id = R.id.contact_driver;
      AppCompatButton contactDriver = ViewBindings.findChildViewById(rootView, id);
      if (contactDriver == null) {
        break missingId;
      }

      id = R.id.driver_name_detail;
      TextView driverNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (driverNameDetail == null) {
        break missingId;
      }

      id = R.id.driver_name_title;
      TextView driverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTitle == null) {
        break missingId;
      }

      id = R.id.est_drop_off_at_home_time;
      TextView estDropOffAtHomeTime = ViewBindings.findChildViewById(rootView, id);
      if (estDropOffAtHomeTime == null) {
        break missingId;
      }

      id = R.id.est_drop_off_at_home_title;
      TextView estDropOffAtHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (estDropOffAtHomeTitle == null) {
        break missingId;
      }

      id = R.id.est_drop_off_at_school_time;
      TextView estDropOffAtSchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (estDropOffAtSchoolTime == null) {
        break missingId;
      }

      id = R.id.est_drop_off_at_school_title;
      TextView estDropOffAtSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (estDropOffAtSchoolTitle == null) {
        break missingId;
      }

      id = R.id.est_pick_up_from_home_time;
      TextView estPickUpFromHomeTime = ViewBindings.findChildViewById(rootView, id);
      if (estPickUpFromHomeTime == null) {
        break missingId;
      }

      id = R.id.est_pick_up_from_home_title;
      TextView estPickUpFromHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (estPickUpFromHomeTitle == null) {
        break missingId;
      }

      id = R.id.est_pick_up_from_school_time;
      TextView estPickUpFromSchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (estPickUpFromSchoolTime == null) {
        break missingId;
      }

      id = R.id.est_pick_up_from_school_title;
      TextView estPickUpFromSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (estPickUpFromSchoolTitle == null) {
        break missingId;
      }

      // A missing image view stops the search here, and none of the later lookups, from
      // linear_layout1 onwards, are attempted.
      id = R.id.img_bus_info_bottom_sheet;
      ImageView imgBusInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgBusInfoBottomSheet == null) {
        break missingId;
      }

      id = R.id.linear_layout1;
      LinearLayoutCompat linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout2;
      LinearLayoutCompat linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // This lookup casts to ConstraintLayout, matching the field's type rather than the
      // LinearLayoutCompat used for the other numbered layouts.
      id = R.id.linear_layout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linear_layout4;
      LinearLayoutCompat linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linear_layout5;
      LinearLayoutCompat linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linear_layout6;
      LinearLayoutCompat linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linear_layout7;
      LinearLayoutCompat linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.moon;
      ImageButton moon = ViewBindings.findChildViewById(rootView, id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.root_card_bus_info_bottom_sheet;
      ConstraintLayout rootCardBusInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rootCardBusInfoBottomSheet == null) {
        break missingId;
      }

      id = R.id.students_hint_bus_info_bottom_sheet;
      TextView studentsHintBusInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (studentsHintBusInfoBottomSheet == null) {
        break missingId;
      }

      id = R.id.students_img_bus_info_bottom_sheet;
      RecyclerView studentsImgBusInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (studentsImgBusInfoBottomSheet == null) {
        break missingId;
      }

      id = R.id.sun;
      ImageButton sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      // The last of the 29 checks; passing it means every constructor argument below is a non-null
      // view.
      id = R.id.title_bus_info_bottom_sheet;
      TextView titleBusInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleBusInfoBottomSheet == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even after all lookups passed.
      return new FragmentBusInfoDialogBinding((ConstraintLayout) rootView, busInfoDetails,
          busInfoTitle, cardHeaderBusInfoBottomSheet, constrainLayoutBusInfoBottomSheet,
          contactDriver, driverNameDetail, driverNameTitle, estDropOffAtHomeTime,
          estDropOffAtHomeTitle, estDropOffAtSchoolTime, estDropOffAtSchoolTitle,
          estPickUpFromHomeTime, estPickUpFromHomeTitle, estPickUpFromSchoolTime,
          estPickUpFromSchoolTitle, imgBusInfoBottomSheet, linearLayout1, linearLayout2,
          linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, moon,
          rootCardBusInfoBottomSheet, studentsHintBusInfoBottomSheet, studentsImgBusInfoBottomSheet,
          sun, titleBusInfoBottomSheet);
    }
    // Only reached through a break; getResourceName maps the stored id to a name of the form
    // package:id/entry, such as one ending in id/moon, and the exception carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
