/*
 * Gives typed access to the views of the dialog_add_assistant layout. Either inflate overload
 * builds the layout and hands the root to bind. bind finds two buttons and a close image by id and
 * wraps them with the root. If any of them is absent, bind throws instead of returning a partial
 * object.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class DialogAddAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAppUser;

  @NonNull
  public final AppCompatButton btnOneTime;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Private and reached only from bind, once every view is found, so no field holds null.
   */
  private DialogAddAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAppUser, @NonNull AppCompatButton btnOneTime,
      @NonNull AppCompatImageView imgClose) {
    this.rootView = rootView;
    this.btnAppUser = btnAppUser;
    this.btnOneTime = btnOneTime;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked. This way the
    // returned root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_add_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view.
    missingId: {
      id = R.id.btn_app_user;
      AppCompatButton btnAppUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAppUser == null) {
        break missingId;
      }

      id = R.id.btn_one_time;
      AppCompatButton btnOneTime = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTime == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      return new DialogAddAssistantBinding((ConstraintLayout) rootView, btnAppUser, btnOneTime,
          imgClose);
    }
    // The entry name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
