/*
 * Binds the request_item_teacher_home layout to typed fields: a ConstraintLayout root, a button,
 * two text views, a nested ConstraintLayout and a LinearLayout. inflate inflates the layout and
 * calls bind on the root, and bind may also be used on a root created elsewhere. bind searches for
 * the five children in order and returns an instance only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class RequestItemTeacherHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton deliverBtnRequestItem;

  @NonNull
  public final TextView requestStatusRequestItem;

  @NonNull
  public final TextView requestTimeRequestItem;

  /**
   * A ConstraintLayout found through its own id lookup, separate from rootView, which is returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout rquestHeaderRequestItem;

  @NonNull
  public final LinearLayout studentLayoutRequestItem;

  /**
   * Private, so only bind creates instances, and only after all five lookups succeed.
   */
  private RequestItemTeacherHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton deliverBtnRequestItem, @NonNull TextView requestStatusRequestItem,
      @NonNull TextView requestTimeRequestItem, @NonNull ConstraintLayout rquestHeaderRequestItem,
      @NonNull LinearLayout studentLayoutRequestItem) {
    this.rootView = rootView;
    this.deliverBtnRequestItem = deliverBtnRequestItem;
    this.requestStatusRequestItem = requestStatusRequestItem;
    this.requestTimeRequestItem = requestTimeRequestItem;
    this.rquestHeaderRequestItem = rquestHeaderRequestItem;
    this.studentLayoutRequestItem = studentLayoutRequestItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestItemTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no container to resolve its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestItemTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false, so the result is the layout's own root while parent supplies its
    // layout params. Attaching follows as a separate step.
    View root = inflater.inflate(R.layout.request_item_teacher_home, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestItemTeacherHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so at a break it still names the child that was not
    // found. For example, if deliverBtnRequestItem and requestStatusRequestItem are found but
    // requestTimeRequestItem is not, the message reports R.id.requestTimeRequestItem.
    missingId: {
      id = R.id.deliverBtnRequestItem;
      AppCompatButton deliverBtnRequestItem = ViewBindings.findChildViewById(rootView, id);
      if (deliverBtnRequestItem == null) {
        break missingId;
      }

      id = R.id.requestStatusRequestItem;
      TextView requestStatusRequestItem = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusRequestItem == null) {
        break missingId;
      }

      id = R.id.requestTimeRequestItem;
      TextView requestTimeRequestItem = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeRequestItem == null) {
        break missingId;
      }

      id = R.id.rquestHeaderRequestItem;
      ConstraintLayout rquestHeaderRequestItem = ViewBindings.findChildViewById(rootView, id);
      if (rquestHeaderRequestItem == null) {
        break missingId;
      }

      id = R.id.studentLayoutRequestItem;
      LinearLayout studentLayoutRequestItem = ViewBindings.findChildViewById(rootView, id);
      if (studentLayoutRequestItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found, so a root of
      // another type throws ClassCastException here.
      return new RequestItemTeacherHomeBinding((ConstraintLayout) rootView, deliverBtnRequestItem,
          requestStatusRequestItem, requestTimeRequestItem, rquestHeaderRequestItem,
          studentLayoutRequestItem);
    }
    // This line is reached only from a break. The failing id is converted into its resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
