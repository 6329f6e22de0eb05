/*
 * Binds the fragment_view_assistant layout's root and its child views to typed final fields.
 * Inflating goes through bind, which looks up eight children by id and takes the root itself as
 * layoutViewAssistant. Any missing child stops bind with a NullPointerException naming its
 * resource id; otherwise every field of the returned binding is set. The root and
 * layoutViewAssistant refer to one object.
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

import com.google.android.material.button.MaterialButton;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentViewAssistantBinding implements ViewBinding {
  /**
   * Layout root as a ConstraintLayout; the same object is also stored in layoutViewAssistant.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarAssistantRequest;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final AppCompatImageView imgAssistant;

  /**
   * Filled by a child lookup on layout_info_assistant, unlike layoutViewAssistant, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout layoutInfoAssistant;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutViewAssistant;

  @NonNull
  public final RecyclerView rcVwStudents;

  @NonNull
  public final AppCompatTextView txtNameAssistant;

  @NonNull
  public final AppCompatTextView txtPhoneStudents;

  @NonNull
  public final AppCompatTextView txtTitleAssign;

  /**
   * Private so every instance comes from bind with non-null arguments; the constructor only stores
   * them.
   */
  private FragmentViewAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarAssistantRequest, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnEdit, @NonNull AppCompatImageView imgAssistant,
      @NonNull ConstraintLayout layoutInfoAssistant, @NonNull ConstraintLayout layoutViewAssistant,
      @NonNull RecyclerView rcVwStudents, @NonNull AppCompatTextView txtNameAssistant,
      @NonNull AppCompatTextView txtPhoneStudents, @NonNull AppCompatTextView txtTitleAssign) {
    this.rootView = rootView;
    this.appBarAssistantRequest = appBarAssistantRequest;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgAssistant = imgAssistant;
    this.layoutInfoAssistant = layoutInfoAssistant;
    this.layoutViewAssistant = layoutViewAssistant;
    this.rcVwStudents = rcVwStudents;
    this.txtNameAssistant = txtNameAssistant;
    this.txtPhoneStudents = txtPhoneStudents;
    this.txtTitleAssign = txtTitleAssign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_view_assistant and, only when asked, attaches it to parent before binding.
   */
  @NonNull
  public static FragmentViewAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; true would return parent, and
    // bind would cast and search that instead.
    View root = inflater.inflate(R.layout.fragment_view_assistant, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks here to the throw, with id set to the last id tried; for example, a
    // layout without btn_edit reports a name ending in id/btn_edit even though btn_delete was
    // found.
    missingId: {
      id = R.id.appBar_assistant_request;
      AppBarView appBarAssistantRequest = ViewBindings.findChildViewById(rootView, id);
      if (appBarAssistantRequest == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      // The root is taken directly instead of searched for, so this view cannot be reported
      // missing. Because the cast happens here, a root that is not a ConstraintLayout fails with a
      // ClassCastException before rcVw_students and the later ids are checked.
      ConstraintLayout layoutViewAssistant = (ConstraintLayout) rootView;

      id = R.id.rcVw_students;
      RecyclerView rcVwStudents = ViewBindings.findChildViewById(rootView, id);
      if (rcVwStudents == null) {
        break missingId;
      }

      id = R.id.txt_name_assistant;
      AppCompatTextView txtNameAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAssistant == null) {
        break missingId;
      }

      id = R.id.txt_phone_students;
      AppCompatTextView txtPhoneStudents = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneStudents == null) {
        break missingId;
      }

      id = R.id.txt_title_assign;
      AppCompatTextView txtTitleAssign = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAssign == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and layoutViewAssistant are passed
      // as two arguments but are the same object.
      return new FragmentViewAssistantBinding((ConstraintLayout) rootView, appBarAssistantRequest,
          btnDelete, btnEdit, imgAssistant, layoutInfoAssistant, layoutViewAssistant, rcVwStudents,
          txtNameAssistant, txtPhoneStudents, txtTitleAssign);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
