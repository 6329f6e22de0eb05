/*
 * Gives typed, non-null access to the six required views of the dialog_permission_assistant
 * layout. Both inflate overloads create the layout and pass its root to bind. bind looks each view
 * up by id and builds the binding only when all six are found, and it also accepts a root inflated
 * elsewhere. The root must be a ConstraintLayout, because bind casts it, and the fields are fixed
 * once built.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class DialogPermissionAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCreateQr;

  @NonNull
  public final LinearLayout layoutImgStudent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSizeList;

  /**
   * Only bind reaches this constructor, and only after every lookup has returned a view, which is
   * what keeps the public fields non-null.
   */
  private DialogPermissionAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnCreateQr,
      @NonNull LinearLayout layoutImgStudent, @NonNull ProgressBar progressBar,
      @NonNull TextView txtEdit, @NonNull TextView txtSizeList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateQr = btnCreateQr;
    this.layoutImgStudent = layoutImgStudent;
    this.progressBar = progressBar;
    this.txtEdit = txtEdit;
    this.txtSizeList = txtSizeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by hand below so
    // bind always gets the layout's own root. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_permission_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on the first missing view it still holds that id when the
    // break skips the rest. For example, if btn_cancel is found but btn_create_qr is not, the
    // message names btn_create_qr.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_create_qr;
      AppCompatButton btnCreateQr = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQr == null) {
        break missingId;
      }

      id = R.id.layoutImgStudent;
      LinearLayout layoutImgStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgStudent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtSizeList;
      TextView txtSizeList = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new DialogPermissionAssistantBinding((ConstraintLayout) rootView, btnCancel,
          btnCreateQr, layoutImgStudent, progressBar, txtEdit, txtSizeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
