/*
 * Binds the fragment_new_bus_main layout, whose root is a CoordinatorLayout holding a
 * RecyclerView, a project AppBarView, a ConstraintLayout and a plain View. inflate creates the
 * tree and passes it to bind. bind checks the four ids in order and throws, naming the first
 * missing one, instead of returning a partial binding.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.R;

public final class FragmentNewBusMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView busRv;

    @NonNull
    public final AppBarView headerBusMainF;

    @NonNull
    public final ConstraintLayout noBus;

    /**
     * Typed as plain View, so any view class under this id satisfies the lookup.
     */
    @NonNull
    public final View shadowView;

    private FragmentNewBusMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView busRv, @NonNull AppBarView headerBusMainF,
            @NonNull ConstraintLayout noBus, @NonNull View shadowView) {
        this.rootView = rootView;
        this.busRv = busRv;
        this.headerBusMainF = headerBusMainF;
        this.noBus = noBus;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewBusMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewBusMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout root, not parent, is what reaches
        // bind. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_bus_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewBusMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a miss, id keeps the id that failed and control jumps past the return to the throw.
        // Example: with bus_rv present and header_bus_main_f absent, the message names
        // header_bus_main_f.
        missingId: {
            id = R.id.bus_rv;
            RecyclerView busRv = ViewBindings.findChildViewById(rootView, id);
            if (busRv == null) {
                break missingId;
            }

            id = R.id.header_bus_main_f;
            AppBarView headerBusMainF = ViewBindings.findChildViewById(rootView, id);
            if (headerBusMainF == null) {
                break missingId;
            }

            id = R.id.no_bus;
            ConstraintLayout noBus = ViewBindings.findChildViewById(rootView, id);
            if (noBus == null) {
                break missingId;
            }

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so binding a tree with any other root type
            // fails with a ClassCastException.
            return new FragmentNewBusMainBinding((CoordinatorLayout) rootView, busRv,
                    headerBusMainF, noBus, shadowView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
