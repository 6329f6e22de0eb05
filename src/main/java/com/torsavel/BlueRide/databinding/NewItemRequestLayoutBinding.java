/*
 * Wraps the new_item_request_layout layout in one object with a typed field for each view: a
 * CardView root holding a button, an image, three text views and a plain View. inflate creates the
 * views and passes the root to bind. bind resolves the six child IDs in order and builds the
 * instance only if none is missing.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class NewItemRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgStudent;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Declared as View, so the view with the view ID can be of any class.
   */
  @NonNull
  public final View view;

  private NewItemRequestLayoutBinding(@NonNull CardView rootView, @NonNull Button btnGo,
      @NonNull ImageView imgStudent, @NonNull TextView txtGrade, @NonNull TextView txtName,
      @NonNull TextView txtTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.imgStudent = imgStudent;
    this.txtGrade = txtGrade;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; attachToParent true adds it afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_item_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemRequestLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // A null here leaves id as R.id.imgStudent, so the error names that ID; btn_go has already
      // been found by this point.
      id = R.id.imgStudent;
      ImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.txtGrade;
      TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtGrade == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All six children exist at this point; the root must still be a CardView, or the cast
      // throws ClassCastException.
      return new NewItemRequestLayoutBinding((CardView) rootView, btnGo, imgStudent, txtGrade,
          txtName, txtTime, view);
    }
    // getResourceName turns the stored ID into a readable package:type/entry name, such as one
    // ending in id/txt_time when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
