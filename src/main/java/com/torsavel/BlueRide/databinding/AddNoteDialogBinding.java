/*
 * Binds the add_note_dialog layout to typed fields: a header, an editable note field, save and
 * cancel controls, and the two inner layouts that group them. inflate creates the tree from the
 * layout resource and delegates to bind. bind checks all six child ids in a fixed order and throws
 * NullPointerException on the first absent one, so it never returns a partly filled binding.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AddNoteDialogBinding implements ViewBinding {
  /**
   * Outer layout of the dialog, reached through getRoot; it is not looked up by id but taken as
   * the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNoteHeader;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final AppCompatEditText editTextNote;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final AppCompatButton saveBtn;

  private AddNoteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addNoteHeader,
      @NonNull ConstraintLayout buttonsLayout, @NonNull TextView cancelBtn,
      @NonNull AppCompatEditText editTextNote, @NonNull ConstraintLayout noteLayout,
      @NonNull AppCompatButton saveBtn) {
    this.rootView = rootView;
    this.addNoteHeader = addNoteHeader;
    this.buttonsLayout = buttonsLayout;
    this.cancelBtn = cancelBtn;
    this.editTextNote = editTextNote;
    this.noteLayout = noteLayout;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so
    // parameters declared on the layout's root element are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root receive parent-generated layout
    // parameters without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.add_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNoteDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; only a complete set of views
    // reaches the constructor call at its end.
    missingId: {
      id = R.id.add_note_header;
      TextView addNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (addNoteHeader == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.edit_text_note;
      AppCompatEditText editTextNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextNote == null) {
        break missingId;
      }

      id = R.id.note_layout;
      ConstraintLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all six children were found.
      return new AddNoteDialogBinding((ConstraintLayout) rootView, addNoteHeader, buttonsLayout,
          cancelBtn, editTextNote, noteLayout, saveBtn);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was missing, e.g. its resource name ending in id/save_btn when only the save button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
