/*
 * Gives typed access to the views of the fragment_pick_up layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the tree and pass its root to bind. bind can
 * also be called on a root that is already inflated. bind casts the root, then finds each required
 * child by id and passes them all to the private constructor. The root is reachable both through
 * getRoot and as authenticationFragmentRoot. If any child is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.R;

public final class FragmentPickUpBinding implements ViewBinding {
  /**
   * The same object as authenticationFragmentRoot, because bind casts the root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout authenticationFragmentRoot;

  @NonNull
  public final ImageButton backPickF;

  @NonNull
  public final AppCompatImageView closeCard;

  @NonNull
  public final CardView infoCardPickF;

  @NonNull
  public final TextView infoTextCardPickF;

  /**
   * A FragmentContainerView, which holds a fragment rather than drawing content itself. Only the
   * container is bound here, not the fragment inside it.
   */
  @NonNull
  public final FragmentContainerView mapPickF;

  @NonNull
  public final AppCompatImageView myLocationPickup;

  @NonNull
  public final AppCompatImageButton qrBtnPickF;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentPickUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout authenticationFragmentRoot, @NonNull ImageButton backPickF,
      @NonNull AppCompatImageView closeCard, @NonNull CardView infoCardPickF,
      @NonNull TextView infoTextCardPickF, @NonNull FragmentContainerView mapPickF,
      @NonNull AppCompatImageView myLocationPickup, @NonNull AppCompatImageButton qrBtnPickF) {
    this.rootView = rootView;
    this.authenticationFragmentRoot = authenticationFragmentRoot;
    this.backPickF = backPickF;
    this.closeCard = closeCard;
    this.infoCardPickF = infoCardPickF;
    this.infoTextCardPickF = infoTextCardPickF;
    this.mapPickF = mapPickF;
    this.myLocationPickup = myLocationPickup;
    this.qrBtnPickF = qrBtnPickF;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs. Attaching, if
    // requested, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_pick_up, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first missing one, so the error names only
   * that id.
   */
  @NonNull
  public static FragmentPickUpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error path below with its id.
    int id;
    // Successful lookups return inside this block, so reaching the code after it means one broke
    // out. id then holds the id that was missing.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any id is checked.
      CoordinatorLayout authenticationFragmentRoot = (CoordinatorLayout) rootView;

      // The id is stored before each lookup so the error path can report it.
      id = R.id.back_pick_f;
      ImageButton backPickF = ViewBindings.findChildViewById(rootView, id);
      if (backPickF == null) {
        break missingId;
      }

      id = R.id.close_card;
      AppCompatImageView closeCard = ViewBindings.findChildViewById(rootView, id);
      if (closeCard == null) {
        break missingId;
      }

      id = R.id.info_card_pick_f;
      CardView infoCardPickF = ViewBindings.findChildViewById(rootView, id);
      if (infoCardPickF == null) {
        break missingId;
      }

      id = R.id.info_text_card_pick_f;
      TextView infoTextCardPickF = ViewBindings.findChildViewById(rootView, id);
      if (infoTextCardPickF == null) {
        break missingId;
      }

      id = R.id.map_pick_f;
      FragmentContainerView mapPickF = ViewBindings.findChildViewById(rootView, id);
      if (mapPickF == null) {
        break missingId;
      }

      id = R.id.my_location_pickup;
      AppCompatImageView myLocationPickup = ViewBindings.findChildViewById(rootView, id);
      if (myLocationPickup == null) {
        break missingId;
      }

      id = R.id.qr_btn_pick_f;
      AppCompatImageButton qrBtnPickF = ViewBindings.findChildViewById(rootView, id);
      if (qrBtnPickF == null) {
        break missingId;
      }

      // The root is cast again for the private field behind getRoot, so both fields refer to one
      // object.
      return new FragmentPickUpBinding((CoordinatorLayout) rootView,
          authenticationFragmentRoot, backPickF, closeCard, infoCardPickF, infoTextCardPickF,
          mapPickF, myLocationPickup, qrBtnPickF);
    }
    // getResourceName gives the id's full resource name, for example one ending in id/back_pick_f.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
