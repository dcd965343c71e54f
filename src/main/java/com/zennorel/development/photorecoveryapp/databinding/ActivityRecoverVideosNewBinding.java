/*
 * Wraps the root of the activity_recover_videos_new layout, which exposes no child views, so
 * binding consists only of checking the root and casting it. inflate builds the tree and passes it
 * to bind.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennorel.development.photorecoveryapp.R;

public final class ActivityRecoverVideosNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityRecoverVideosNewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecoverVideosNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecoverVideosNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recover_videos_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecoverVideosNewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected
        // explicitly with a NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups happen here; a root that is not a ConstraintLayout fails this cast with
        // ClassCastException.
        return new ActivityRecoverVideosNewBinding((ConstraintLayout) rootView);
    }
}
