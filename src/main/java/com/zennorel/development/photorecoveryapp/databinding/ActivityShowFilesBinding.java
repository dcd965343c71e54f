/*
 * Binds the activity_show_files layout. inflate builds the view tree and passes its root to bind.
 * bind finds six required child views in a fixed order, one LinearLayout, one ImageView, one
 * nested ConstraintLayout, one RecyclerView and two TextViews, then constructs the binding. If any
 * view is absent, bind throws a NullPointerException naming the first missing resource, so an
 * existing instance has only non-null fields.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

public final class ActivityShowFilesBinding implements ViewBinding {
    /**
     * Filled from the view passed to bind; a root that is not a ConstraintLayout fails the cast
     * there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout adLayoutShowFiles;

    @NonNull
    public final ImageView btnSkip;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final RecyclerView rvSaved;

    @NonNull
    public final TextView tvNoDataSaved;

    @NonNull
    public final TextView tvTitle;

    private ActivityShowFilesBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout adLayoutShowFiles, @NonNull ImageView btnSkip,
            @NonNull ConstraintLayout constraintLayout7, @NonNull RecyclerView rvSaved,
            @NonNull TextView tvNoDataSaved, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adLayoutShowFiles = adLayoutShowFiles;
        this.btnSkip = btnSkip;
        this.constraintLayout7 = constraintLayout7;
        this.rvSaved = rvSaved;
        this.tvNoDataSaved = tvNoDataSaved;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root, not the parent, while
        // still using the parent for layout params.
        View root = inflater.inflate(R.layout.activity_show_files, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowFilesBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the first missing id in it; e.g. if
        // rvSaved is absent, three lookups succeed and id is R.id.rvSaved.
        missingId: {
            id = R.id.adLayoutShowFiles;
            LinearLayout adLayoutShowFiles = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutShowFiles == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            ImageView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.rvSaved;
            RecyclerView rvSaved = ViewBindings.findChildViewById(rootView, id);
            if (rvSaved == null) {
                break missingId;
            }

            id = R.id.tvNoDataSaved;
            TextView tvNoDataSaved = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataSaved == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached once all six lookups have succeeded.
            return new ActivityShowFilesBinding((ConstraintLayout) rootView, adLayoutShowFiles,
                    btnSkip, constraintLayout7, rvSaved, tvNoDataSaved, tvTitle);
        }
        // getResourceName gives the package:type/entry form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
