/*
 * Wraps the fragment_change_language layout in a typed holder. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up four child views by id and keeps them,
 * with the root, in public final fields. bind also accepts a tree inflated elsewhere, and it
 * throws instead of returning a partly filled object.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arabicTitleChangeLanguageStart;

  @NonNull
  public final TextView englishTitleChangeLanguageStart;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches it only after all four
   * lookups return non-null views.
   */
  private FragmentChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arabicTitleChangeLanguageStart,
      @NonNull TextView englishTitleChangeLanguageStart, @NonNull ImageView headerImage,
      @NonNull LinearLayoutCompat headerLayout) {
    this.rootView = rootView;
    this.arabicTitleChangeLanguageStart = arabicTitleChangeLanguageStart;
    this.englishTitleChangeLanguageStart = englishTitleChangeLanguageStart;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A given parent only supplies layout parameters, so
    // the inflater returns the layout root itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id set to the
    // id just tried.
    missingId: {
      id = R.id.arabic_title_change_language_start;
      TextView arabicTitleChangeLanguageStart = ViewBindings.findChildViewById(rootView, id);
      if (arabicTitleChangeLanguageStart == null) {
        break missingId;
      }

      id = R.id.english_title_change_language_start;
      TextView englishTitleChangeLanguageStart = ViewBindings.findChildViewById(rootView, id);
      if (englishTitleChangeLanguageStart == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new FragmentChangeLanguageBinding((ConstraintLayout) rootView,
          arabicTitleChangeLanguageStart, englishTitleChangeLanguageStart, headerImage,
          headerLayout);
    }
    // If header_image is the first absent view, id equals R.id.header_image here and the message
    // ends with a name of the form package:id/header_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
