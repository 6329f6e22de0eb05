/*
 * Binds the qr_info_parent_qr layout, whose root is a CardView, to one button field and three text
 * fields. inflate inflates the layout and passes the root to bind. bind finds each child by id in
 * order, and throws a NullPointerException naming the first id it cannot find.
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

public final class QrInfoParentQrBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts it to CardView only after all four
   * children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton okBtnParentQr;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  private QrInfoParentQrBinding(@NonNull CardView rootView, @NonNull AppCompatButton okBtnParentQr,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3) {
    this.rootView = rootView;
    this.okBtnParentQr = okBtnParentQr;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QrInfoParentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrInfoParentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the returned view is the card root rather than parent.
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.qr_info_parent_qr, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrInfoParentQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so at a break it names the view that was absent. For example,
    // if txt1 is found but txt2 is not, the message reports R.id.txt2, and txt3 is never searched
    // for.
    missingId: {
      id = R.id.ok_btn_parent_qr;
      AppCompatButton okBtnParentQr = ViewBindings.findChildViewById(rootView, id);
      if (okBtnParentQr == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      return new QrInfoParentQrBinding((CardView) rootView, okBtnParentQr, txt1, txt2, txt3);
    }
    // Only a failed lookup reaches here. The last assigned id is turned into its resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
