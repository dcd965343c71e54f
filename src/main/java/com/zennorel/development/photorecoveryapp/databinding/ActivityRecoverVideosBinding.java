/*
 * Holds typed references to the views of the activity_recover_videos layout so callers read fields
 * instead of repeating id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up the ten required child views in a fixed order and builds an instance
 * only when all of them are found. A missing view stops construction with a NullPointerException
 * that names the resource, so every public field of an existing instance is non-null. getRoot
 * returns the same ConstraintLayout that was bound.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityRecoverVideosBinding implements ViewBinding {
    /**
     * Set from the view handed to bind; the cast there means a root of any other type fails with
     * ClassCastException instead of producing a binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout adLayoutMainR;

    @NonNull
    public final Button btnDeleteR;

    @NonNull
    public final Button btnSaveR;

    @NonNull
    public final Button btnSelectAllR;

    @NonNull
    public final ImageView btnSkip;

    @NonNull
    public final ConstraintLayout clRestoreDeleteV;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final RecyclerView rvFilesR;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNoDataR;

    /**
     * Private, so instances only come from bind, which has already confirmed that each argument
     * was found; the constructor only stores the references.
     */
    private ActivityRecoverVideosBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout adLayoutMainR, @NonNull Button btnDeleteR, @NonNull Button btnSaveR,
            @NonNull Button btnSelectAllR, @NonNull ImageView btnSkip,
            @NonNull ConstraintLayout clRestoreDeleteV, @NonNull ConstraintLayout constraintLayout7,
            @NonNull RecyclerView rvFilesR, @NonNull TextView tvName, @NonNull TextView tvNoDataR) {
        this.rootView = rootView;
        this.adLayoutMainR = adLayoutMainR;
        this.btnDeleteR = btnDeleteR;
        this.btnSaveR = btnSaveR;
        this.btnSelectAllR = btnSelectAllR;
        this.btnSkip = btnSkip;
        this.clRestoreDeleteV = clRestoreDeleteV;
        this.constraintLayout7 = constraintLayout7;
        this.rvFilesR = rvFilesR;
        this.tvName = tvName;
        this.tvNoDataR = tvNoDataR;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecoverVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecoverVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while returning the inflated root rather than the parent, which is the view bind
        // must receive.
        View root = inflater.inflate(R.layout.activity_recover_videos, parent, false);
        // The view is attached here rather than by the inflater; when attachToParent is true,
        // parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecoverVideosBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the first id that
        // was not found; e.g. if btnSkip is absent, the first four lookups succeed and id is
        // R.id.btnSkip when control leaves the block.
        missingId: {
            id = R.id.adLayoutMainR;
            LinearLayout adLayoutMainR = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutMainR == null) {
                break missingId;
            }

            id = R.id.btnDeleteR;
            Button btnDeleteR = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteR == null) {
                break missingId;
            }

            id = R.id.btnSaveR;
            Button btnSaveR = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveR == null) {
                break missingId;
            }

            id = R.id.btnSelectAllR;
            Button btnSelectAllR = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAllR == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            ImageView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            // The resource id is cl_RestoreDeleteV while the field is clRestoreDeleteV, so
            // searching the layout for the field name will not find the view.
            id = R.id.cl_RestoreDeleteV;
            ConstraintLayout clRestoreDeleteV = ViewBindings.findChildViewById(rootView, id);
            if (clRestoreDeleteV == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.rvFilesR;
            RecyclerView rvFilesR = ViewBindings.findChildViewById(rootView, id);
            if (rvFilesR == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNoDataR;
            TextView tvNoDataR = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataR == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned views, and it requires the root itself
            // to be a ConstraintLayout.
            return new ActivityRecoverVideosBinding((ConstraintLayout) rootView, adLayoutMainR,
                    btnDeleteR, btnSaveR, btnSelectAllR, btnSkip, clRestoreDeleteV,
                    constraintLayout7, rvFilesR, tvName, tvNoDataR);
        }
        // getResourceName turns the numeric id left by the break into its package:type/entry form,
        // so the message identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
