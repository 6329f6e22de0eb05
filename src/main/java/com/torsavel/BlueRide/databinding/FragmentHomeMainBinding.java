/*
 * Binds the home screen layout, whose root is a CoordinatorLayout rather than a ConstraintLayout.
 * inflate builds R.layout.fragment_home_main, and bind takes the root by cast, then finds ten
 * children by id: an app bar, a drop-down ImageButton, school name and address texts, an image,
 * two ConstraintLayouts, a ViewPager2, a TabLayout and a plain shadow View. Every lookup must
 * succeed or bind throws, naming the first missing id. The binding only stores references and
 * configures none of these views.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

/**
 * rootView and authenticationFragmentRoot are the same CoordinatorLayout. The other ten public
 * fields are distinct children found by id.
 */
public final class FragmentHomeMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root view itself, which carries this id, so it is never looked up.
   */
  @NonNull
  public final CoordinatorLayout authenticationFragmentRoot;

  @NonNull
  public final ImageButton dropDownIconHomeMain;

  @NonNull
  public final AppBarView headerPickUp;

  @NonNull
  public final ConstraintLayout homeMainContentLayout;

  @NonNull
  public final ImageView homeMainImgHomeMain;

  @NonNull
  public final ViewPager2 homeTabsVp;

  @NonNull
  public final ConstraintLayout noStudentsLayout;

  @NonNull
  public final TextView schoolAddressHomeMain;

  @NonNull
  public final TextView schoolNameHomeMain;

  /**
   * Typed as plain View, so any view class with the id shadow_view satisfies the lookup, and only
   * its presence is checked.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabsLayout;

  private FragmentHomeMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout authenticationFragmentRoot,
      @NonNull ImageButton dropDownIconHomeMain, @NonNull AppBarView headerPickUp,
      @NonNull ConstraintLayout homeMainContentLayout, @NonNull ImageView homeMainImgHomeMain,
      @NonNull ViewPager2 homeTabsVp, @NonNull ConstraintLayout noStudentsLayout,
      @NonNull TextView schoolAddressHomeMain, @NonNull TextView schoolNameHomeMain,
      @NonNull View shadowView, @NonNull TabLayout tabsLayout) {
    this.rootView = rootView;
    this.authenticationFragmentRoot = authenticationFragmentRoot;
    this.dropDownIconHomeMain = dropDownIconHomeMain;
    this.headerPickUp = headerPickUp;
    this.homeMainContentLayout = homeMainContentLayout;
    this.homeMainImgHomeMain = homeMainImgHomeMain;
    this.homeTabsVp = homeTabsVp;
    this.noStudentsLayout = noStudentsLayout;
    this.schoolAddressHomeMain = schoolAddressHomeMain;
    this.schoolNameHomeMain = schoolNameHomeMain;
    this.shadowView = shadowView;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent set layout params, while the call still
    // returns the CoordinatorLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_home_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast happens before id is first assigned, so a root that is not a CoordinatorLayout
      // fails with ClassCastException instead of the missing-view message. Every break below
      // follows an id assignment, which keeps id definitely set at the throw.
      CoordinatorLayout authenticationFragmentRoot = (CoordinatorLayout) rootView;

      id = R.id.drop_down_icon_home_main;
      ImageButton dropDownIconHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIconHomeMain == null) {
        break missingId;
      }

      id = R.id.header_pickUp;
      AppBarView headerPickUp = ViewBindings.findChildViewById(rootView, id);
      if (headerPickUp == null) {
        break missingId;
      }

      id = R.id.home_main_content_layout;
      ConstraintLayout homeMainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMainContentLayout == null) {
        break missingId;
      }

      id = R.id.home_main_img_home_main;
      ImageView homeMainImgHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (homeMainImgHomeMain == null) {
        break missingId;
      }

      id = R.id.home_tabs_vp;
      ViewPager2 homeTabsVp = ViewBindings.findChildViewById(rootView, id);
      if (homeTabsVp == null) {
        break missingId;
      }

      id = R.id.no_students_layout;
      ConstraintLayout noStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStudentsLayout == null) {
        break missingId;
      }

      id = R.id.school_address_home_main;
      TextView schoolAddressHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (schoolAddressHomeMain == null) {
        break missingId;
      }

      id = R.id.school_name_home_main;
      TextView schoolNameHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameHomeMain == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The TabLayout and the ViewPager2 are bound separately, and nothing here connects tabs to
      // pages.
      id = R.id.tabs_layout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // rootView is cast again and passed next to authenticationFragmentRoot, so both constructor
      // arguments are one object.
      return new FragmentHomeMainBinding((CoordinatorLayout) rootView, authenticationFragmentRoot,
          dropDownIconHomeMain, headerPickUp, homeMainContentLayout, homeMainImgHomeMain,
          homeTabsVp, noStudentsLayout, schoolAddressHomeMain, schoolNameHomeMain, shadowView,
          tabsLayout);
    }
    // Example: with tabs_layout absent, id was last set to R.id.tabs_layout after nine successful
    // lookups, so the message names id/tabs_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
