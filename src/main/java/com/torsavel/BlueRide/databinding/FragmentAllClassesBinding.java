/*
 * Inflates the all-classes layout and binds its five child views: a title, a back button, a
 * RecyclerView for classes, a header image and the text view with id no_classes_tv. Both inflate
 * overloads pass the new root to bind, which builds the binding only when every view is found and
 * otherwise throws naming the first missing id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentAllClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allClassesTitleAllClasses;

  @NonNull
  public final ImageButton backBtnAllClasses;

  /**
   * bind only locates this RecyclerView; nothing in this class attaches an adapter or sets a
   * layout manager.
   */
  @NonNull
  public final RecyclerView classesRecyclerAllClasses;

  @NonNull
  public final ImageView headerAllClasses;

  @NonNull
  public final TextView noClassesTv;

  private FragmentAllClassesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allClassesTitleAllClasses, @NonNull ImageButton backBtnAllClasses,
      @NonNull RecyclerView classesRecyclerAllClasses, @NonNull ImageView headerAllClasses,
      @NonNull TextView noClassesTv) {
    this.rootView = rootView;
    this.allClassesTitleAllClasses = allClassesTitleAllClasses;
    this.backBtnAllClasses = backBtnAllClasses;
    this.classesRecyclerAllClasses = classesRecyclerAllClasses;
    this.headerAllClasses = headerAllClasses;
    this.noClassesTv = noClassesTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added via parent.addView after inflation, so parent must
   * then be non-null.
   */
  @NonNull
  public static FragmentAllClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllClassesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. For example, a layout lacking the header stops
    // at the fourth check with id equal to R.id.header_all_classes, and the message below names
    // it.
    missingId: {
      id = R.id.all_classes_title_all_classes;
      TextView allClassesTitleAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (allClassesTitleAllClasses == null) {
        break missingId;
      }

      id = R.id.back_btn_all_classes;
      ImageButton backBtnAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (backBtnAllClasses == null) {
        break missingId;
      }

      id = R.id.classes_recycler_all_classes;
      RecyclerView classesRecyclerAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (classesRecyclerAllClasses == null) {
        break missingId;
      }

      id = R.id.header_all_classes;
      ImageView headerAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (headerAllClasses == null) {
        break missingId;
      }

      id = R.id.no_classes_tv;
      TextView noClassesTv = ViewBindings.findChildViewById(rootView, id);
      if (noClassesTv == null) {
        break missingId;
      }

      // Reached only when all five views are found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentAllClassesBinding((ConstraintLayout) rootView, allClassesTitleAllClasses,
          backBtnAllClasses, classesRecyclerAllClasses, headerAllClasses, noClassesTv);
    }
    // Converts the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
