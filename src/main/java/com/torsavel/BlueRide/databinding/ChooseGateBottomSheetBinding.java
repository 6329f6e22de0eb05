/*
 * Exposes the choose_gate_bottom_sheet layout as typed fields: a drag line, a list of gates, a
 * header and a start button. chooseGateBottomSheet is the root itself. inflate creates the tree
 * and bind fills the fields. bind casts the root before any id lookup, then resolves the four
 * children and throws on the first absent one.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class ChooseGateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, obtained by casting the root instead of by an id search.
   */
  @NonNull
  public final ConstraintLayout chooseGateBottomSheet;

  @NonNull
  public final View draggingLine;

  /**
   * A RecyclerView reference only; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView gatesRv;

  @NonNull
  public final TextView headerChooseGate;

  @NonNull
  public final AppCompatButton startBtnAfterGateSelection;

  private ChooseGateBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chooseGateBottomSheet, @NonNull View draggingLine,
      @NonNull RecyclerView gatesRv, @NonNull TextView headerChooseGate,
      @NonNull AppCompatButton startBtnAfterGateSelection) {
    this.rootView = rootView;
    this.chooseGateBottomSheet = chooseGateBottomSheet;
    this.draggingLine = draggingLine;
    this.gatesRv = gatesRv;
    this.headerChooseGate = headerChooseGate;
    this.startBtnAfterGateSelection = startBtnAfterGateSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true then adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.choose_gate_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGateBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any child is checked. The break paths below all follow an
      // assignment to id.
      ConstraintLayout chooseGateBottomSheet = (ConstraintLayout) rootView;

      id = R.id.dragging_line;
      View draggingLine = ViewBindings.findChildViewById(rootView, id);
      if (draggingLine == null) {
        break missingId;
      }

      // gates_rv is checked second; with both gates_rv and header_choose_gate missing, gates_rv is
      // the one reported.
      id = R.id.gates_rv;
      RecyclerView gatesRv = ViewBindings.findChildViewById(rootView, id);
      if (gatesRv == null) {
        break missingId;
      }

      id = R.id.header_choose_gate;
      TextView headerChooseGate = ViewBindings.findChildViewById(rootView, id);
      if (headerChooseGate == null) {
        break missingId;
      }

      id = R.id.start_btn_after_gate_selection;
      AppCompatButton startBtnAfterGateSelection = ViewBindings.findChildViewById(rootView, id);
      if (startBtnAfterGateSelection == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as chooseGateBottomSheet, so getRoot and that
      // field return the same object.
      return new ChooseGateBottomSheetBinding((ConstraintLayout) rootView, chooseGateBottomSheet,
          draggingLine, gatesRv, headerChooseGate, startBtnAfterGateSelection);
    }
    // For example, with start_btn_after_gate_selection absent, id holds that id, and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
