/*
 * Binds the fragment_change_language_profile layout. inflate builds the tree, and bind looks up
 * seven child views by id: an AppBarView, two ConstraintLayouts, two TextViews and two ImageViews.
 * bind then stores them with the root in public final fields. Callers read those fields and use
 * getRoot to place the tree, and a missing view stops bind with an exception that names it.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentChangeLanguageProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose ConstraintLayout return type spares callers a
   * cast from View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarChangeLanguage;

  @NonNull
  public final ConstraintLayout arabicLayout;

  @NonNull
  public final TextView arabicTv;

  @NonNull
  public final ConstraintLayout englishLayout;

  @NonNull
  public final TextView englishTv;

  @NonNull
  public final ImageView rightCheckIconArabic;

  @NonNull
  public final ImageView rightCheckIconEnglish;

  /**
   * Only bind calls this, so each field is set once, to a view that was actually found.
   */
  private FragmentChangeLanguageProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarChangeLanguage, @NonNull ConstraintLayout arabicLayout,
      @NonNull TextView arabicTv, @NonNull ConstraintLayout englishLayout,
      @NonNull TextView englishTv, @NonNull ImageView rightCheckIconArabic,
      @NonNull ImageView rightCheckIconEnglish) {
    this.rootView = rootView;
    this.appBarChangeLanguage = appBarChangeLanguage;
    this.arabicLayout = arabicLayout;
    this.arabicTv = arabicTv;
    this.englishLayout = englishLayout;
    this.englishTv = englishTv;
    this.rightCheckIconArabic = rightCheckIconArabic;
    this.rightCheckIconEnglish = rightCheckIconEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLanguageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLanguageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root rather than parent, so bind
    // always gets the root of this layout. parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_change_language_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first null. If both arabic_tv
    // and english_tv are absent, only arabic_tv is reported because it is tried first.
    missingId: {
      id = R.id.app_bar_change_language;
      AppBarView appBarChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (appBarChangeLanguage == null) {
        break missingId;
      }

      id = R.id.arabic_layout;
      ConstraintLayout arabicLayout = ViewBindings.findChildViewById(rootView, id);
      if (arabicLayout == null) {
        break missingId;
      }

      id = R.id.arabic_tv;
      TextView arabicTv = ViewBindings.findChildViewById(rootView, id);
      if (arabicTv == null) {
        break missingId;
      }

      id = R.id.english_layout;
      ConstraintLayout englishLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishLayout == null) {
        break missingId;
      }

      id = R.id.english_tv;
      TextView englishTv = ViewBindings.findChildViewById(rootView, id);
      if (englishTv == null) {
        break missingId;
      }

      id = R.id.right_check_icon_arabic;
      ImageView rightCheckIconArabic = ViewBindings.findChildViewById(rootView, id);
      if (rightCheckIconArabic == null) {
        break missingId;
      }

      id = R.id.right_check_icon_english;
      ImageView rightCheckIconEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rightCheckIconEnglish == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout,
      // even after every child was found.
      return new FragmentChangeLanguageProfileBinding((ConstraintLayout) rootView,
          appBarChangeLanguage, arabicLayout, arabicTv, englishLayout, englishTv,
          rightCheckIconArabic, rightCheckIconEnglish);
    }
    // getResourceName gives the full package:id/entry name, which identifies the view in the
    // message better than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
