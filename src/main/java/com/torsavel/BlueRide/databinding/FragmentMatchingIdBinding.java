/*
 * Binds the views of the fragment_matching_id layout, which combines an id-number text field, a
 * continue button, a cancel text view and several text views. inflate builds the tree and passes
 * it to bind. bind checks all eight required ids in order and builds the binding only when every
 * one is present, otherwise it throws with the name of the first missing id. The root must be a
 * ConstraintLayout.
 */
package com.torsavel.BlueRide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.torsavel.BlueRide.R;

public final class FragmentMatchingIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView rather than a button, so any click handling relies on plain View
     * click listeners.
     */
    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final AppCompatButton continueBtnMatchingId;

    @NonNull
    public final TextView forgotPasswordTitleMatchingId;

    @NonNull
    public final ImageView headerMatchingId;

    /**
     * Material text input field. Code reading its contents gets an Editable from getText(), which
     * can be empty but is bound here, never absent.
     */
    @NonNull
    public final TextInputEditText idNumberMatchingId;

    @NonNull
    public final TextView idNumberTitleMatchingId;

    @NonNull
    public final TextView intro;

    /**
     * Bound like every other field, so it exists even while hidden. Showing or hiding it is left
     * to the code using this binding.
     */
    @NonNull
    public final TextView wrongCredentialsMatchingId;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private FragmentMatchingIdBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn, @NonNull AppCompatButton continueBtnMatchingId,
            @NonNull TextView forgotPasswordTitleMatchingId, @NonNull ImageView headerMatchingId,
            @NonNull TextInputEditText idNumberMatchingId, @NonNull TextView idNumberTitleMatchingId,
            @NonNull TextView intro, @NonNull TextView wrongCredentialsMatchingId) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.continueBtnMatchingId = continueBtnMatchingId;
        this.forgotPasswordTitleMatchingId = forgotPasswordTitleMatchingId;
        this.headerMatchingId = headerMatchingId;
        this.idNumberMatchingId = idNumberMatchingId;
        this.idNumberTitleMatchingId = idNumberTitleMatchingId;
        this.intro = intro;
        this.wrongCredentialsMatchingId = wrongCredentialsMatchingId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root receives no layout params until the caller adds it
     * somewhere.
     */
    @NonNull
    public static FragmentMatchingIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchingIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that the inflater returns the layout root, not parent.
        // Attaching happens on the next lines, which need a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_matching_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchingIdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup leaves id set to the missing view's id when the block is exited. Only
        // the first missing id in this order is reported, for example cancel_btn before intro.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.continue_btn_matching_id;
            AppCompatButton continueBtnMatchingId = ViewBindings.findChildViewById(rootView, id);
            if (continueBtnMatchingId == null) {
                break missingId;
            }

            id = R.id.forgot_password_title_matching_id;
            TextView forgotPasswordTitleMatchingId = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTitleMatchingId == null) {
                break missingId;
            }

            id = R.id.header_matching_id;
            ImageView headerMatchingId = ViewBindings.findChildViewById(rootView, id);
            if (headerMatchingId == null) {
                break missingId;
            }

            id = R.id.id_number_matching_id;
            TextInputEditText idNumberMatchingId = ViewBindings.findChildViewById(rootView, id);
            if (idNumberMatchingId == null) {
                break missingId;
            }

            id = R.id.id_number_title_matching_id;
            TextView idNumberTitleMatchingId = ViewBindings.findChildViewById(rootView, id);
            if (idNumberTitleMatchingId == null) {
                break missingId;
            }

            id = R.id.intro;
            TextView intro = ViewBindings.findChildViewById(rootView, id);
            if (intro == null) {
                break missingId;
            }

            id = R.id.wrong_credentials_matching_id;
            TextView wrongCredentialsMatchingId = ViewBindings.findChildViewById(rootView, id);
            if (wrongCredentialsMatchingId == null) {
                break missingId;
            }

            // The cast requires the bound root itself to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown after all eight lookups have passed.
            return new FragmentMatchingIdBinding((ConstraintLayout) rootView, cancelBtn, continueBtnMatchingId, forgotPasswordTitleMatchingId, headerMatchingId, idNumberMatchingId, idNumberTitleMatchingId, intro, wrongCredentialsMatchingId);
        }
        // Converts the int id into a readable package:id/name string for the exception message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
