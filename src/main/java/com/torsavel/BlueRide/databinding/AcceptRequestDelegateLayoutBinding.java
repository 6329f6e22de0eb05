/*
 * Gives typed access to the views of the accept_request_delegate_layout resource. inflate() builds
 * the view tree and passes its root to bind(). bind() looks up the button, the image and the two
 * TextViews by id, and calls the private constructor only when all four are found. The root must
 * be a CardView and is handed back by getRoot(). The fields are never reassigned after
 * construction.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AcceptRequestDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDoneAccept;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView txtDescDelegateAccept;

  @NonNull
  public final TextView txtTypeDelegateAccept;

  /**
   * Private, so every instance comes from bind(), which has already checked that each argument is
   * non-null.
   */
  private AcceptRequestDelegateLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnDoneAccept, @NonNull ImageView imageView3,
      @NonNull TextView txtDescDelegateAccept, @NonNull TextView txtTypeDelegateAccept) {
    this.rootView = rootView;
    this.btnDoneAccept = btnDoneAccept;
    this.imageView3 = imageView3;
    this.txtDescDelegateAccept = txtDescDelegateAccept;
    this.txtTypeDelegateAccept = txtTypeDelegateAccept;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptRequestDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout attributes become params for
   * that parent. Attaching happens afterwards, so passing attachToParent true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static AcceptRequestDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accept_request_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views later in this order are never searched once one is absent, so when several are missing
   * only the first of them is reported.
   */
  @NonNull
  public static AcceptRequestDelegateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_done_accept;
      AppCompatButton btnDoneAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneAccept == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.txt_desc_delegate_accept;
      TextView txtDescDelegateAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtDescDelegateAccept == null) {
        break missingId;
      }

      id = R.id.txtTypeDelegateAccept;
      TextView txtTypeDelegateAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeDelegateAccept == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a CardView. A
      // child found under its id but of another class also fails with ClassCastException at its
      // assignment above, not with the missing-view exception.
      return new AcceptRequestDelegateLayoutBinding((CardView) rootView, btnDoneAccept, imageView3,
          txtDescDelegateAccept, txtTypeDelegateAccept);
    }
    // Reached only by a break. The message holds the full resource name, ending in
    // id/btn_done_accept when that button is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
