/*
 * Gives typed access to the views of the dialog_link_user_by_name layout: two buttons and a text
 * field. inflate builds the layout and passes its root to bind. bind finds each view by id and
 * returns a binding only when all three are present, throwing with the missing id's name
 * otherwise.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class DialogLinkUserByNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatEditText edTxtNameAssistant;

  /**
   * Only bind calls this private constructor, so every field holds a found view.
   */
  private DialogLinkUserByNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText edTxtNameAssistant) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.edTxtNameAssistant = edTxtNameAssistant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkUserByNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkUserByNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added by hand afterwards, so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_link_user_by_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkUserByNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ed_txt_name_assistant;
      AppCompatEditText edTxtNameAssistant = ViewBindings.findChildViewById(rootView, id);
      if (edTxtNameAssistant == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top view to be one.
      return new DialogLinkUserByNameBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          edTxtNameAssistant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
