/*
 * Binds the student_item_buses_main layout and keeps typed references to its divider, option image
 * button, two image views and three text views. inflate makes the view tree and hands its root to
 * bind. bind checks each child in turn and builds the holder only when all seven are present;
 * otherwise it throws a NullPointerException whose message names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class StudentItemBusesMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under horizontal_divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View horizontalDivider;

  /**
   * Typed as ImageButton; a layout entry of an unrelated class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageButton optionBtnBusesMain;

  @NonNull
  public final TextView statusTimeBusesMain;

  @NonNull
  public final ImageView studentImgBusesMain;

  @NonNull
  public final ImageView studentImgBusesMainShadow;

  @NonNull
  public final TextView studentNameBusesMain;

  @NonNull
  public final TextView studentStatusBusesMain;

  private StudentItemBusesMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull ImageButton optionBtnBusesMain,
      @NonNull TextView statusTimeBusesMain, @NonNull ImageView studentImgBusesMain,
      @NonNull ImageView studentImgBusesMainShadow, @NonNull TextView studentNameBusesMain,
      @NonNull TextView studentStatusBusesMain) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.optionBtnBusesMain = optionBtnBusesMain;
    this.statusTimeBusesMain = statusTimeBusesMain;
    this.studentImgBusesMain = studentImgBusesMain;
    this.studentImgBusesMainShadow = studentImgBusesMainShadow;
    this.studentNameBusesMain = studentNameBusesMain;
    this.studentStatusBusesMain = studentStatusBusesMain;
  }

  /**
   * Returns the same ConstraintLayout bind received, so callers attach or reuse exactly the tree
   * these fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemBusesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so no addView is
    // attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemBusesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.student_item_buses_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemBusesMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a null lookup breaks straight to the throw below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.option_btn_buses_main;
      ImageButton optionBtnBusesMain = ViewBindings.findChildViewById(rootView, id);
      if (optionBtnBusesMain == null) {
        break missingId;
      }

      id = R.id.status_time_buses_main;
      TextView statusTimeBusesMain = ViewBindings.findChildViewById(rootView, id);
      if (statusTimeBusesMain == null) {
        break missingId;
      }

      id = R.id.student_img_buses_main;
      ImageView studentImgBusesMain = ViewBindings.findChildViewById(rootView, id);
      if (studentImgBusesMain == null) {
        break missingId;
      }

      id = R.id.student_img_buses_main_shadow;
      ImageView studentImgBusesMainShadow = ViewBindings.findChildViewById(rootView, id);
      if (studentImgBusesMainShadow == null) {
        break missingId;
      }

      id = R.id.student_name_buses_main;
      TextView studentNameBusesMain = ViewBindings.findChildViewById(rootView, id);
      if (studentNameBusesMain == null) {
        break missingId;
      }

      id = R.id.student_status_buses_main;
      TextView studentStatusBusesMain = ViewBindings.findChildViewById(rootView, id);
      if (studentStatusBusesMain == null) {
        break missingId;
      }

      return new StudentItemBusesMainBinding((ConstraintLayout) rootView, horizontalDivider,
          optionBtnBusesMain, statusTimeBusesMain, studentImgBusesMain, studentImgBusesMainShadow,
          studentNameBusesMain, studentStatusBusesMain);
    }
    // For example, with both images found but student_name_buses_main missing, the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
