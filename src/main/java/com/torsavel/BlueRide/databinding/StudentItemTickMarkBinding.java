/*
 * Binds the student_item_tick_mark layout, whose root is a LinearLayout, to typed references for
 * an image button, a frame layout, an image view and a text view. The inflate methods create the
 * tree and hand it to bind, which checks each child id before the private constructor runs. The
 * root appears twice, as rootView behind getRoot and as studentItemAddHelperRoot, and both fields
 * point to the same LinearLayout.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class StudentItemTickMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkIconItemAddHelper;

  @NonNull
  public final FrameLayout studentImageLayoutItemAddHelper;

  @NonNull
  public final ImageView studentImageStudentItemAddHelper;

  @NonNull
  public final LinearLayout studentItemAddHelperRoot;

  @NonNull
  public final TextView studentNameAddHelper;

  /**
   * Stores the references as given. Its only caller is bind, which calls it after every lookup has
   * succeeded.
   */
  private StudentItemTickMarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton checkIconItemAddHelper,
      @NonNull FrameLayout studentImageLayoutItemAddHelper,
      @NonNull ImageView studentImageStudentItemAddHelper,
      @NonNull LinearLayout studentItemAddHelperRoot, @NonNull TextView studentNameAddHelper) {
    this.rootView = rootView;
    this.checkIconItemAddHelper = checkIconItemAddHelper;
    this.studentImageLayoutItemAddHelper = studentImageLayoutItemAddHelper;
    this.studentImageStudentItemAddHelper = studentImageStudentItemAddHelper;
    this.studentItemAddHelperRoot = studentItemAddHelperRoot;
    this.studentNameAddHelper = studentNameAddHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemTickMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentItemTickMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true, the root is
    // added afterwards with addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.student_item_tick_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemTickMarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.check_icon_item_add_helper;
      ImageButton checkIconItemAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (checkIconItemAddHelper == null) {
        break missingId;
      }

      id = R.id.student_image_layout_item_add_helper;
      FrameLayout studentImageLayoutItemAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (studentImageLayoutItemAddHelper == null) {
        break missingId;
      }

      id = R.id.student_image_student_item_add_helper;
      ImageView studentImageStudentItemAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (studentImageStudentItemAddHelper == null) {
        break missingId;
      }

      // The root's own id is not looked up, because findChildViewById searches only the views
      // below rootView. The root is cast instead, and a root that is not a LinearLayout throws
      // ClassCastException here, before student_name_add_helper is checked.
      LinearLayout studentItemAddHelperRoot = (LinearLayout) rootView;

      id = R.id.student_name_add_helper;
      TextView studentNameAddHelper = ViewBindings.findChildViewById(rootView, id);
      if (studentNameAddHelper == null) {
        break missingId;
      }

      return new StudentItemTickMarkBinding((LinearLayout) rootView, checkIconItemAddHelper,
          studentImageLayoutItemAddHelper, studentImageStudentItemAddHelper,
          studentItemAddHelperRoot, studentNameAddHelper);
    }
    // Reached only through a break, with id still holding the id of the failed lookup. For
    // example, it is student_name_add_helper when only the name text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
