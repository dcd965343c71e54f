/*
 * Binds the activity_show_image layout, exposing a PhotoEditorView from the photoeditor library
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind finds both views
 * by id and builds the instance, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityShowImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoEditorView photoEditorView;

    @NonNull
    public final RecyclerView rvFilters;

    private ActivityShowImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhotoEditorView photoEditorView, @NonNull RecyclerView rvFilters) {
        this.rootView = rootView;
        this.photoEditorView = photoEditorView;
        this.rvFilters = rvFilters;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, comes back for bind, while
        // the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_show_image, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowImageBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when photoEditorView is missing the error names it
        // and rvFilters is never looked up.
        missingId: {
            id = R.id.photoEditorView;
            PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
            if (photoEditorView == null) {
                break missingId;
            }

            id = R.id.rvFilters;
            RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvFilters == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // even though both child views were found.
            return new ActivityShowImageBinding((ConstraintLayout) rootView, photoEditorView,
                    rvFilters);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
