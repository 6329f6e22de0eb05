/*
 * Binds the two child views of R.layout.fragment_no_buses to final fields. inflate creates the
 * tree, and bind finds busImageNoBusesF and then titleNoBusesF by id. If either one is missing,
 * binding ends in a NullPointerException that names it.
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

public final class FragmentNoBusesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView busImageNoBusesF;

  @NonNull
  public final TextView titleNoBusesF;

  private FragmentNoBusesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView busImageNoBusesF, @NonNull TextView titleNoBusesF) {
    this.rootView = rootView;
    this.busImageNoBusesF = busImageNoBusesF;
    this.titleNoBusesF = titleNoBusesF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoBusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoBusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind. Attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_buses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoBusesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If bus_image_no_buses_f is found but title_no_buses_f is not, the break leaves id at
    // R.id.title_no_buses_f, and the message then names that entry.
    missingId: {
      id = R.id.bus_image_no_buses_f;
      ImageView busImageNoBusesF = ViewBindings.findChildViewById(rootView, id);
      if (busImageNoBusesF == null) {
        break missingId;
      }

      id = R.id.title_no_buses_f;
      TextView titleNoBusesF = ViewBindings.findChildViewById(rootView, id);
      if (titleNoBusesF == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both children were found.
      return new FragmentNoBusesBinding((ConstraintLayout) rootView, busImageNoBusesF,
          titleNoBusesF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
