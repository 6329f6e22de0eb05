/*
 * Binds the reject_request_delegate_layout views, with a CardView root, a button, an image and two
 * text views, to non-null fields. inflate inflates the layout and hands the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind searches for the four children in order
 * and stops at the first one missing, throwing a NullPointerException that names its id.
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

public final class RejectRequestDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDoneReject;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView txtDescDelegateReject;

  @NonNull
  public final TextView txtTypeDelegateReject;

  /**
   * Private, so the only instances are the ones bind builds after all four lookups succeed.
   */
  private RejectRequestDelegateLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnDoneReject, @NonNull ImageView imageView3,
      @NonNull TextView txtDescDelegateReject, @NonNull TextView txtTypeDelegateReject) {
    this.rootView = rootView;
    this.btnDoneReject = btnDoneReject;
    this.imageView3 = imageView3;
    this.txtDescDelegateReject = txtDescDelegateReject;
    this.txtTypeDelegateReject = txtTypeDelegateReject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectRequestDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectRequestDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself, and parent only shapes its layout
    // params. Attaching is a separate step so this method can still return that root.
    View root = inflater.inflate(R.layout.reject_request_delegate_layout, parent, false);
    // parent may be null only when attachToParent is false, because a true flag calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectRequestDelegateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btnDoneReject is found but imageView3 is not, id is R.id.imageView3 when break
    // leaves the block, and the two text views are not searched for.
    missingId: {
      id = R.id.btnDoneReject;
      AppCompatButton btnDoneReject = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneReject == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.txtDescDelegateReject;
      TextView txtDescDelegateReject = ViewBindings.findChildViewById(rootView, id);
      if (txtDescDelegateReject == null) {
        break missingId;
      }

      id = R.id.txtTypeDelegateReject;
      TextView txtTypeDelegateReject = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeDelegateReject == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child is found, so a root of another
      // type throws ClassCastException at this point.
      return new RejectRequestDelegateLayoutBinding((CardView) rootView, btnDoneReject, imageView3,
          txtDescDelegateReject, txtTypeDelegateReject);
    }
    // getResourceName converts the last assigned id into its readable name, giving the message
    // text for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
