/*
 * Holds typed references to the three views of the adapter_select_student_assistant row: a check
 * image, a student image and a name text. Both inflate overloads build the tree and pass it to
 * bind. bind looks each child up by id once. Calling bind alone wraps a tree that was inflated
 * elsewhere.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class AdapterSelectStudentAssistantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final AppCompatImageView imgStudent;

  @NonNull
  public final AppCompatTextView txtStudentName;

  private AdapterSelectStudentAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChecked, @NonNull AppCompatImageView imgStudent,
      @NonNull AppCompatTextView txtStudentName) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.imgStudent = imgStudent;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectStudentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectStudentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so parent only supplies layout parameters here.
    // Because the view is added by hand afterwards, attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_select_student_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectStudentAssistantBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the first
    // missing view in the order checked.
    missingId: {
      id = R.id.img_checked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.img_student;
      AppCompatImageView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      AppCompatTextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      return new AdapterSelectStudentAssistantBinding((ConstraintLayout) rootView, imgChecked,
          imgStudent, txtStudentName);
    }
    // For example, with img_student absent, id still holds R.id.img_student, and the message ends
    // with that id's resource name, of the form package:id/img_student.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
