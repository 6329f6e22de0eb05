/*
 * Binds the fragment_new_home_pickup layout, whose root is a CoordinatorLayout. Its children
 * include three RecyclerViews, a project AppBarView and CustomSwipeRefresh, a NestedScrollView and
 * several text and plain views. Both inflate overloads end in bind, which checks thirteen ids in a
 * fixed order. bind returns a binding only when all thirteen are found, so its public fields are
 * never null. Otherwise it throws with the name of the first missing id.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.BlueRide.Common.view.component.AppBarView;
import com.torsavel.BlueRide.Common.view.decorator.CustomSwipeRefresh;
import com.torsavel.BlueRide.R;

public final class FragmentNewHomePickupBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed as the project's own AppBarView, so the layout must use that class under this id.
     */
    @NonNull
    public final AppBarView headerNewPickUp;

    @NonNull
    public final TextView headerNotReadyLayout;

    @NonNull
    public final TextView headerReadyLayout;

    @NonNull
    public final ConstraintLayout homePickupContentLayout;

    /**
     * Typed as plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View horizontalDivider;

    @NonNull
    public final TextView noStudentLayout;

    @NonNull
    public final AppCompatButton pickupBtn;

    /**
     * This field and the two RecyclerViews after it are separate lists. Each one needs its own
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView rcVwNewNotReadyPickup;

    @NonNull
    public final RecyclerView rcVwNewReadyPickup;

    @NonNull
    public final RecyclerView rcWvSchools;

    /**
     * Typed as the project's CustomSwipeRefresh, so the lookup only works if the layout declares
     * that class under this id.
     */
    @NonNull
    public final CustomSwipeRefresh refreshHome;

    @NonNull
    public final NestedScrollView scrollPickupHome;

    @NonNull
    public final View shadowViewNewPickUp;

    /**
     * Private so that only bind, after all lookups succeed, can create an instance. It stores
     * references without checking them.
     */
    private FragmentNewHomePickupBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarView headerNewPickUp, @NonNull TextView headerNotReadyLayout,
            @NonNull TextView headerReadyLayout, @NonNull ConstraintLayout homePickupContentLayout,
            @NonNull View horizontalDivider, @NonNull TextView noStudentLayout,
            @NonNull AppCompatButton pickupBtn, @NonNull RecyclerView rcVwNewNotReadyPickup,
            @NonNull RecyclerView rcVwNewReadyPickup, @NonNull RecyclerView rcWvSchools,
            @NonNull CustomSwipeRefresh refreshHome, @NonNull NestedScrollView scrollPickupHome,
            @NonNull View shadowViewNewPickUp) {
        this.rootView = rootView;
        this.headerNewPickUp = headerNewPickUp;
        this.headerNotReadyLayout = headerNotReadyLayout;
        this.headerReadyLayout = headerReadyLayout;
        this.homePickupContentLayout = homePickupContentLayout;
        this.horizontalDivider = horizontalDivider;
        this.noStudentLayout = noStudentLayout;
        this.pickupBtn = pickupBtn;
        this.rcVwNewNotReadyPickup = rcVwNewNotReadyPickup;
        this.rcVwNewReadyPickup = rcVwNewReadyPickup;
        this.rcWvSchools = rcWvSchools;
        this.refreshHome = refreshHome;
        this.scrollPickupHome = scrollPickupHome;
        this.shadowViewNewPickUp = shadowViewNewPickUp;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewHomePickupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes produce no layout params at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewHomePickupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root, not parent. When
        // attachToParent is true, parent must be non-null because addView is called on it next.
        View root = inflater.inflate(R.layout.fragment_new_home_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewHomePickupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup exits this block with id holding the id that failed. For example, if
        // refresh_home is missing but all earlier ids exist, the eleventh lookup breaks out and
        // refresh_home is reported.
        missingId: {
            id = R.id.header_new_pick_up;
            // Lookups search the descendants of rootView only. A view matching the id on the root
            // itself would not be found.
            AppBarView headerNewPickUp = ViewBindings.findChildViewById(rootView, id);
            if (headerNewPickUp == null) {
                break missingId;
            }

            id = R.id.header_not_ready_layout;
            TextView headerNotReadyLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerNotReadyLayout == null) {
                break missingId;
            }

            id = R.id.header_ready_layout;
            TextView headerReadyLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerReadyLayout == null) {
                break missingId;
            }

            id = R.id.home_pickup_content_layout;
            ConstraintLayout homePickupContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (homePickupContentLayout == null) {
                break missingId;
            }

            id = R.id.horizontal_divider;
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = R.id.no_student_layout;
            TextView noStudentLayout = ViewBindings.findChildViewById(rootView, id);
            if (noStudentLayout == null) {
                break missingId;
            }

            id = R.id.pickup_btn;
            AppCompatButton pickupBtn = ViewBindings.findChildViewById(rootView, id);
            if (pickupBtn == null) {
                break missingId;
            }

            id = R.id.rc_vw_new_not_ready_pickup;
            RecyclerView rcVwNewNotReadyPickup = ViewBindings.findChildViewById(rootView, id);
            if (rcVwNewNotReadyPickup == null) {
                break missingId;
            }

            id = R.id.rc_vw_new_ready_pickup;
            RecyclerView rcVwNewReadyPickup = ViewBindings.findChildViewById(rootView, id);
            if (rcVwNewReadyPickup == null) {
                break missingId;
            }

            id = R.id.rc_wv_schools;
            RecyclerView rcWvSchools = ViewBindings.findChildViewById(rootView, id);
            if (rcWvSchools == null) {
                break missingId;
            }

            id = R.id.refresh_home;
            CustomSwipeRefresh refreshHome = ViewBindings.findChildViewById(rootView, id);
            if (refreshHome == null) {
                break missingId;
            }

            id = R.id.scroll_pickup_home;
            NestedScrollView scrollPickupHome = ViewBindings.findChildViewById(rootView, id);
            if (scrollPickupHome == null) {
                break missingId;
            }

            id = R.id.shadow_view_new_pick_up;
            View shadowViewNewPickUp = ViewBindings.findChildViewById(rootView, id);
            if (shadowViewNewPickUp == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The cast then requires the root to
            // be a CoordinatorLayout.
            return new FragmentNewHomePickupBinding((CoordinatorLayout) rootView, headerNewPickUp, headerNotReadyLayout, headerReadyLayout, homePickupContentLayout, horizontalDivider, noStudentLayout, pickupBtn, rcVwNewNotReadyPickup, rcVwNewReadyPickup, rcWvSchools, refreshHome, scrollPickupHome, shadowViewNewPickUp);
        }
        // Turns the failing int id into its package:id/name form so that the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
