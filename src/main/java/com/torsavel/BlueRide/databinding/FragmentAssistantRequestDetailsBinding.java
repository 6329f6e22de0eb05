/*
 * Inflates the assistant request details layout and binds its nine child views. These are an app
 * bar, approve and deny controls, an assistant image, the layout_info_assistant container, a
 * RecyclerView of students and three text views. Both inflate overloads inflate the layout and
 * defer to bind, so all three entry points share one missing-view check. That check either yields
 * a binding with every field non-null or throws.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentAssistantRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarAssistantRequest;

  /**
   * An AppCompatTextView rather than a button class; click handling goes through the ordinary View
   * listener methods, which every view has.
   */
  @NonNull
  public final AppCompatTextView btnApprove;

  @NonNull
  public final AppCompatTextView btnDeny;

  @NonNull
  public final AppCompatImageView imgAssistant;

  @NonNull
  public final ConstraintLayout layoutInfoAssistant;

  @NonNull
  public final RecyclerView rcVwStudents;

  @NonNull
  public final AppCompatTextView txPhonStudents;

  @NonNull
  public final AppCompatTextView txtNameAssistant;

  @NonNull
  public final AppCompatTextView txtTitleAssign;

  /**
   * Private and only called from bind once all nine views are found.
   */
  private FragmentAssistantRequestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarAssistantRequest, @NonNull AppCompatTextView btnApprove,
      @NonNull AppCompatTextView btnDeny, @NonNull AppCompatImageView imgAssistant,
      @NonNull ConstraintLayout layoutInfoAssistant, @NonNull RecyclerView rcVwStudents,
      @NonNull AppCompatTextView txPhonStudents, @NonNull AppCompatTextView txtNameAssistant,
      @NonNull AppCompatTextView txtTitleAssign) {
    this.rootView = rootView;
    this.appBarAssistantRequest = appBarAssistantRequest;
    this.btnApprove = btnApprove;
    this.btnDeny = btnDeny;
    this.imgAssistant = imgAssistant;
    this.layoutInfoAssistant = layoutInfoAssistant;
    this.rcVwStudents = rcVwStudents;
    this.txPhonStudents = txPhonStudents;
    this.txtNameAssistant = txtNameAssistant;
    this.txtTitleAssign = txtTitleAssign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the returned root is not attached to anything.
   */
  @NonNull
  public static FragmentAssistantRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. If the inflater attached the root, it would
    // return parent instead, and bind would look up ids and cast relative to that container.
    View root = inflater.inflate(R.layout.fragment_assistant_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null with id still naming it. With the app bar, both buttons and
    // the image present but layout_info_assistant missing, the fifth check exits holding
    // R.id.layout_info_assistant, and the throw below reports it.
    missingId: {
      id = R.id.appBar_assistant_request;
      AppBarView appBarAssistantRequest = ViewBindings.findChildViewById(rootView, id);
      if (appBarAssistantRequest == null) {
        break missingId;
      }

      id = R.id.btn_approve;
      AppCompatTextView btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_deny;
      AppCompatTextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.img_assistant;
      AppCompatImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.layout_info_assistant;
      ConstraintLayout layoutInfoAssistant = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAssistant == null) {
        break missingId;
      }

      id = R.id.rcVw_students;
      RecyclerView rcVwStudents = ViewBindings.findChildViewById(rootView, id);
      if (rcVwStudents == null) {
        break missingId;
      }

      id = R.id.tx_phon_students;
      AppCompatTextView txPhonStudents = ViewBindings.findChildViewById(rootView, id);
      if (txPhonStudents == null) {
        break missingId;
      }

      id = R.id.txt_name_assistant;
      AppCompatTextView txtNameAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAssistant == null) {
        break missingId;
      }

      id = R.id.txt_title_assign;
      AppCompatTextView txtTitleAssign = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAssign == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast assumes the root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentAssistantRequestDetailsBinding((ConstraintLayout) rootView,
          appBarAssistantRequest, btnApprove, btnDeny, imgAssistant, layoutInfoAssistant,
          rcVwStudents, txPhonStudents, txtNameAssistant, txtTitleAssign);
    }
    // The full resource name, in package:id/entry form, makes the message identify the missing
    // view, for example ending in id/layout_info_assistant in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
