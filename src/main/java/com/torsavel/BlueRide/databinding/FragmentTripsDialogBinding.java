/*
 * Builds the typed view holder for the trips dialog, whose root is a CardView rather than a
 * ConstraintLayout. inflate builds the layout and passes the root to bind. bind finds the header,
 * close icon, absent button, empty-state text, student name and trips list by ID. Only when all
 * six are found does it construct an instance, so each field is non-null.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * getRoot returns the CardView root, so callers get the card's type without casting.
 */
public final class FragmentTripsDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardHeaderTripsDailog;

  @NonNull
  public final AppCompatImageView closeDialog;

  @NonNull
  public final AppCompatButton makeAbsentBtn;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final RecyclerView tripsRv;

  /**
   * Private, so bind is the only way in. noData is an AppCompatTextView and studentName a
   * TextView, so the two can't be swapped without a compile error.
   */
  private FragmentTripsDialogBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardHeaderTripsDailog, @NonNull AppCompatImageView closeDialog,
      @NonNull AppCompatButton makeAbsentBtn, @NonNull AppCompatTextView noData,
      @NonNull TextView studentName, @NonNull RecyclerView tripsRv) {
    this.rootView = rootView;
    this.cardHeaderTripsDailog = cardHeaderTripsDailog;
    this.closeDialog = closeDialog;
    this.makeAbsentBtn = makeAbsentBtn;
    this.noData = noData;
    this.studentName = studentName;
    this.tripsRv = tripsRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the card itself is returned and any attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_trips_dialog, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID just searched, which the code after the block turns into a
    // name.
    missingId: {
      id = R.id.card_header_trips_dailog;
      ConstraintLayout cardHeaderTripsDailog = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderTripsDailog == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      // This ID is written in the same camelCase as the field, unlike the snake_case IDs above.
      id = R.id.makeAbsentBtn;
      AppCompatButton makeAbsentBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeAbsentBtn == null) {
        break missingId;
      }

      id = R.id.noData;
      AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.trips_rv;
      // The list is looked up last, so if several views are missing, only the earliest in this
      // order is reported.
      RecyclerView tripsRv = ViewBindings.findChildViewById(rootView, id);
      if (tripsRv == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup, so a root of another type
      // fails with ClassCastException rather than a missing-view error.
      return new FragmentTripsDialogBinding((CardView) rootView, cardHeaderTripsDailog, closeDialog,
          makeAbsentBtn, noData, studentName, tripsRv);
    }
    // Example: if close_dialog is absent, id still holds R.id.close_dialog, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
