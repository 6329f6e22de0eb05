/*
 * Binds the QR-code assistant item layout, whose root is a CardView, and exposes nine children as
 * public final fields, among them a SwitchCompat and two plain View fields. Both inflate methods
 * build the tree from R.layout.adapter_item_qr_code_assistant and defer to bind. bind walks the
 * ids in a fixed order, stops at the first that cannot be found, and otherwise calls the private
 * constructor. Because fields are final and set once, a binding must not be reused for another
 * inflated view.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AdapterItemQrCodeAssistantBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imgAssistant;

  @NonNull
  public final AppCompatImageView imgQrAssistant;

  @NonNull
  public final LinearLayout layoutImgStudent;

  @NonNull
  public final View lineActiveAssistant;

  @NonNull
  public final SwitchCompat switchAssistant;

  @NonNull
  public final TextView txtNameAssistant;

  @NonNull
  public final TextView txtNoOfStudentAssistant;

  @NonNull
  public final TextView txtSizeList;

  @NonNull
  public final View viewShadow;

  /**
   * Reachable only through bind, which guarantees each argument is non-null.
   */
  private AdapterItemQrCodeAssistantBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgAssistant, @NonNull AppCompatImageView imgQrAssistant,
      @NonNull LinearLayout layoutImgStudent, @NonNull View lineActiveAssistant,
      @NonNull SwitchCompat switchAssistant, @NonNull TextView txtNameAssistant,
      @NonNull TextView txtNoOfStudentAssistant, @NonNull TextView txtSizeList,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.imgAssistant = imgAssistant;
    this.imgQrAssistant = imgQrAssistant;
    this.layoutImgStudent = layoutImgStudent;
    this.lineActiveAssistant = lineActiveAssistant;
    this.switchAssistant = switchAssistant;
    this.txtNameAssistant = txtNameAssistant;
    this.txtNoOfStudentAssistant = txtNoOfStudentAssistant;
    this.txtSizeList = txtSizeList;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemQrCodeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemQrCodeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach; attachment is the
    // explicit step below.
    View root = inflater.inflate(R.layout.adapter_item_qr_code_assistant, parent, false);
    if (attachToParent) {
      // Dereferences parent, so callers must supply one when attachToParent is true.
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static AdapterItemQrCodeAssistantBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.img_assistant;
      AppCompatImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.img_qr_assistant;
      AppCompatImageView imgQrAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgQrAssistant == null) {
        break missingId;
      }

      id = R.id.layoutImgStudent;
      LinearLayout layoutImgStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgStudent == null) {
        break missingId;
      }

      id = R.id.line_active_assistant;
      View lineActiveAssistant = ViewBindings.findChildViewById(rootView, id);
      if (lineActiveAssistant == null) {
        break missingId;
      }

      id = R.id.switch_assistant;
      SwitchCompat switchAssistant = ViewBindings.findChildViewById(rootView, id);
      if (switchAssistant == null) {
        break missingId;
      }

      id = R.id.txt_name_assistant;
      TextView txtNameAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAssistant == null) {
        break missingId;
      }

      id = R.id.txt_noOfStudent_assistant;
      TextView txtNoOfStudentAssistant = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfStudentAssistant == null) {
        break missingId;
      }

      id = R.id.txtSizeList;
      TextView txtSizeList = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeList == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Requires a CardView root; otherwise this cast throws a ClassCastException.
      return new AdapterItemQrCodeAssistantBinding((CardView) rootView, imgAssistant, imgQrAssistant,
          layoutImgStudent, lineActiveAssistant, switchAssistant, txtNameAssistant,
          txtNoOfStudentAssistant, txtSizeList, viewShadow);
    }
    // Converts the last id tried into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
