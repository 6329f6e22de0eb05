/*
 * Binds the dialog_permission_assistant_or_second_parent layout, exposing its three buttons,
 * image, progress bar and two texts as final fields. inflate creates the layout and passes the
 * root to bind. bind resolves each id against that root in a fixed order and constructs the
 * binding only once all seven are found; otherwise it throws, naming the first missing id. The
 * root view is cast to ConstraintLayout and kept as getRoot's result.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class DialogPermissionAssistantOrSecondParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAssistantApp;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSecondParent;

  @NonNull
  public final AppCompatImageView imgAssistant;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtNameAssistant;

  /**
   * Private so that a binding exists only through bind, whose checks guarantee each argument is a
   * found view.
   */
  private DialogPermissionAssistantOrSecondParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAssistantApp, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSecondParent, @NonNull AppCompatImageView imgAssistant,
      @NonNull ProgressBar progressBar, @NonNull TextView txtDesc,
      @NonNull TextView txtNameAssistant) {
    this.rootView = rootView;
    this.btnAddAssistantApp = btnAddAssistantApp;
    this.btnCancel = btnCancel;
    this.btnSecondParent = btnSecondParent;
    this.imgAssistant = imgAssistant;
    this.progressBar = progressBar;
    this.txtDesc = txtDesc;
    this.txtNameAssistant = txtNameAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAssistantOrSecondParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAssistantOrSecondParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root and returning the parent, while the
    // parent still lends its layout params. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission_assistant_or_second_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAssistantOrSecondParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any missing view into a jump to the error path below, and id always
    // holds the last id tried. For example, a missing img_assistant stops the search with id at
    // R.id.img_assistant, after the three buttons were found.
    missingId: {
      id = R.id.btn_add_assistant_app;
      AppCompatButton btnAddAssistantApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAssistantApp == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_second_parent;
      AppCompatButton btnSecondParent = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondParent == null) {
        break missingId;
      }

      id = R.id.img_assistant;
      AppCompatImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name_assistant;
      TextView txtNameAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAssistant == null) {
        break missingId;
      }

      return new DialogPermissionAssistantOrSecondParentBinding((ConstraintLayout) rootView,
          btnAddAssistantApp, btnCancel, btnSecondParent, imgAssistant, progressBar, txtDesc,
          txtNameAssistant);
    }
    // getResourceName gives the package:type/entry name of that id, which reads better in the
    // exception than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
