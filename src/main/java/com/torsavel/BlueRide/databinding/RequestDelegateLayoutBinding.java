/*
 * Binds the request_delegate_layout views to typed fields: a CardView root, four AppCompatButton
 * fields and two text views. inflate inflates the layout and passes its root to bind, and bind may
 * also be called on any existing root of this layout. bind searches for the six children in a
 * fixed order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class RequestDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnApproveRequest;

  @NonNull
  public final AppCompatButton btnCancelRequest;

  @NonNull
  public final AppCompatButton btnDeclineRequest;

  @NonNull
  public final AppCompatButton btnVwAllRequests;

  @NonNull
  public final TextView txtDescDelegate;

  @NonNull
  public final TextView txtTypeDelegate;

  /**
   * Private, so every instance comes from bind after each lookup returned non-null, which keeps
   * every public field non-null.
   */
  private RequestDelegateLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnApproveRequest, @NonNull AppCompatButton btnCancelRequest,
      @NonNull AppCompatButton btnDeclineRequest, @NonNull AppCompatButton btnVwAllRequests,
      @NonNull TextView txtDescDelegate, @NonNull TextView txtTypeDelegate) {
    this.rootView = rootView;
    this.btnApproveRequest = btnApproveRequest;
    this.btnCancelRequest = btnCancelRequest;
    this.btnDeclineRequest = btnDeclineRequest;
    this.btnVwAllRequests = btnVwAllRequests;
    this.txtDescDelegate = txtDescDelegate;
    this.txtTypeDelegate = txtTypeDelegate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root has no container for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the returned view is the card root and not parent.
    // Attaching, when requested, is done on the next lines.
    View root = inflater.inflate(R.layout.request_delegate_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestDelegateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one. For example, if the first
    // three buttons are found but btnVwAllRequests is not, id equals R.id.btnVwAllRequests at the
    // break, and neither text view is searched for.
    missingId: {
      id = R.id.btnApproveRequest;
      AppCompatButton btnApproveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveRequest == null) {
        break missingId;
      }

      id = R.id.btnCancelRequest;
      AppCompatButton btnCancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRequest == null) {
        break missingId;
      }

      id = R.id.btnDeclineRequest;
      AppCompatButton btnDeclineRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineRequest == null) {
        break missingId;
      }

      id = R.id.btnVwAllRequests;
      AppCompatButton btnVwAllRequests = ViewBindings.findChildViewById(rootView, id);
      if (btnVwAllRequests == null) {
        break missingId;
      }

      id = R.id.txtDescDelegate;
      TextView txtDescDelegate = ViewBindings.findChildViewById(rootView, id);
      if (txtDescDelegate == null) {
        break missingId;
      }

      id = R.id.txtTypeDelegate;
      TextView txtTypeDelegate = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeDelegate == null) {
        break missingId;
      }

      // The CardView cast happens only after all six children are found, so a wrong root type
      // throws ClassCastException here.
      return new RequestDelegateLayoutBinding((CardView) rootView, btnApproveRequest,
          btnCancelRequest, btnDeclineRequest, btnVwAllRequests, txtDescDelegate, txtTypeDelegate);
    }
    // Reached only through a break. The failing id becomes a resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
