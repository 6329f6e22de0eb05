/*
 * Ties the views of the fragment_choose_helper layout to typed fields: a button, an app bar view
 * and a RecyclerView under a ConstraintLayout root. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind, which looks up each child
 * by id and either returns a fully filled instance or throws. Every field is final, so an instance
 * keeps pointing at the same views for as long as it is held.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentChooseHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addHelperBtnChooseHelper;

  @NonNull
  public final AppBarView appBarChooseHelper;

  @NonNull
  public final RecyclerView helpersRvChooseHelper;

  private FragmentChooseHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addHelperBtnChooseHelper, @NonNull AppBarView appBarChooseHelper,
      @NonNull RecyclerView helpersRvChooseHelper) {
    this.rootView = rootView;
    this.addHelperBtnChooseHelper = addHelperBtnChooseHelper;
    this.appBarChooseHelper = appBarChooseHelper;
    this.helpersRvChooseHelper = helpersRvChooseHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root layout params from
    // the parent without attaching it; attaching is then done by hand below, so calling with
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHelperBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so breaking out of this block leaves the id of the
    // first missing view for the message below.
    missingId: {
      id = R.id.add_helper_btn_choose_helper;
      AppCompatButton addHelperBtnChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (addHelperBtnChooseHelper == null) {
        break missingId;
      }

      id = R.id.app_bar_choose_helper;
      AppBarView appBarChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (appBarChooseHelper == null) {
        break missingId;
      }

      id = R.id.helpers_rv_choose_helper;
      RecyclerView helpersRvChooseHelper = ViewBindings.findChildViewById(rootView, id);
      if (helpersRvChooseHelper == null) {
        break missingId;
      }

      return new FragmentChooseHelperBinding((ConstraintLayout) rootView, addHelperBtnChooseHelper,
          appBarChooseHelper, helpersRvChooseHelper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
