/*
 * Binds the activity_recovered_files_new layout. Either inflate overload builds the view tree, and
 * bind then resolves eighteen required child views by id in a fixed order: four CardView, eight
 * TextView, five ImageView and one nested ConstraintLayout. Only after that does it call the
 * private constructor. The first id that cannot be found ends binding with a NullPointerException
 * naming that resource, so an instance exists only when every field is non-null. The fields are
 * final and public, so callers read views directly from the binding, and getRoot hands back the
 * bound ConstraintLayout.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

public final class ActivityRecoveredFilesNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed CardView even though the name starts with btn; click listeners still attach through
     * the View methods that CardView inherits.
     */
    @NonNull
    public final CardView btnSavedAudios;

    /**
     * A TextView rather than a CardView, so it is a separate view from btnSavedAudios and needs
     * its own handling if both should react to input.
     */
    @NonNull
    public final TextView btnSavedAudios1;

    @NonNull
    public final CardView btnSavedDocuments;

    @NonNull
    public final CardView btnSavedFiles;

    @NonNull
    public final TextView btnSavedFiles1;

    @NonNull
    public final TextView btnSavedVideerweadar;

    @NonNull
    public final TextView btnSavedVideerwer;

    @NonNull
    public final CardView btnSavedVideos;

    @NonNull
    public final TextView btnSavedVideos1;

    @NonNull
    public final TextView btnSavedVideos122;

    @NonNull
    public final TextView btnSavedVideosasda;

    @NonNull
    public final TextView btnSavedoc;

    /**
     * This is a child ConstraintLayout found by id, distinct from rootView, which is the layout's
     * top view.
     */
    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView1231;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final ImageView imageView421;

    /**
     * The field is ivBack while the resource id is iv_back, so a search for the field name in the
     * layout will not find the view.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Private, so only bind creates instances, after every argument has been found; the
     * constructor only stores the nineteen references, the root included.
     */
    private ActivityRecoveredFilesNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView btnSavedAudios, @NonNull TextView btnSavedAudios1,
            @NonNull CardView btnSavedDocuments, @NonNull CardView btnSavedFiles,
            @NonNull TextView btnSavedFiles1, @NonNull TextView btnSavedVideerweadar,
            @NonNull TextView btnSavedVideerwer, @NonNull CardView btnSavedVideos,
            @NonNull TextView btnSavedVideos1, @NonNull TextView btnSavedVideos122,
            @NonNull TextView btnSavedVideosasda, @NonNull TextView btnSavedoc,
            @NonNull ConstraintLayout constraintLayout7, @NonNull ImageView imageView12,
            @NonNull ImageView imageView1231, @NonNull ImageView imageView14,
            @NonNull ImageView imageView421, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.btnSavedAudios = btnSavedAudios;
        this.btnSavedAudios1 = btnSavedAudios1;
        this.btnSavedDocuments = btnSavedDocuments;
        this.btnSavedFiles = btnSavedFiles;
        this.btnSavedFiles1 = btnSavedFiles1;
        this.btnSavedVideerweadar = btnSavedVideerweadar;
        this.btnSavedVideerwer = btnSavedVideerwer;
        this.btnSavedVideos = btnSavedVideos;
        this.btnSavedVideos1 = btnSavedVideos1;
        this.btnSavedVideos122 = btnSavedVideos122;
        this.btnSavedVideosasda = btnSavedVideosasda;
        this.btnSavedoc = btnSavedoc;
        this.constraintLayout7 = constraintLayout7;
        this.imageView12 = imageView12;
        this.imageView1231 = imageView1231;
        this.imageView14 = imageView14;
        this.imageView421 = imageView421;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecoveredFilesNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecoveredFilesNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false yields layout params from the parent
        // while still returning the inflated root, which bind needs rather than the parent.
        View root = inflater.inflate(R.layout.activity_recovered_files_new, parent, false);
        // Attaching is done here instead of by the inflater; a true attachToParent requires a
        // non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecoveredFilesNewBinding bind(@NonNull View rootView) {
        int id;
        // The label block lets any failed lookup jump straight to the error path. id is assigned
        // before each lookup, so after a break it holds the first id that was not found; e.g. if
        // only imageView14 is missing, fifteen lookups succeed and the exception names
        // imageView14's resource.
        missingId: {
            id = R.id.btnSavedAudios;
            CardView btnSavedAudios = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedAudios == null) {
                break missingId;
            }

            id = R.id.btnSavedAudios1;
            TextView btnSavedAudios1 = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedAudios1 == null) {
                break missingId;
            }

            id = R.id.btnSavedDocuments;
            CardView btnSavedDocuments = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedDocuments == null) {
                break missingId;
            }

            id = R.id.btnSavedFiles;
            CardView btnSavedFiles = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedFiles == null) {
                break missingId;
            }

            id = R.id.btnSavedFiles1;
            TextView btnSavedFiles1 = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedFiles1 == null) {
                break missingId;
            }

            id = R.id.btnSavedVideerweadar;
            TextView btnSavedVideerweadar = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedVideerweadar == null) {
                break missingId;
            }

            id = R.id.btnSavedVideerwer;
            TextView btnSavedVideerwer = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedVideerwer == null) {
                break missingId;
            }

            id = R.id.btnSavedVideos;
            CardView btnSavedVideos = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedVideos == null) {
                break missingId;
            }

            id = R.id.btnSavedVideos1;
            TextView btnSavedVideos1 = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedVideos1 == null) {
                break missingId;
            }

            id = R.id.btnSavedVideos122;
            TextView btnSavedVideos122 = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedVideos122 == null) {
                break missingId;
            }

            id = R.id.btnSavedVideosasda;
            TextView btnSavedVideosasda = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedVideosasda == null) {
                break missingId;
            }

            id = R.id.btnSavedoc;
            TextView btnSavedoc = ViewBindings.findChildViewById(rootView, id);
            if (btnSavedoc == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.imageView1231;
            ImageView imageView1231 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1231 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.imageView421;
            ImageView imageView421 = ViewBindings.findChildViewById(rootView, id);
            if (imageView421 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned views, and the cast requires the
            // root itself to be a ConstraintLayout.
            return new ActivityRecoveredFilesNewBinding((ConstraintLayout) rootView, btnSavedAudios,
                    btnSavedAudios1, btnSavedDocuments, btnSavedFiles, btnSavedFiles1,
                    btnSavedVideerweadar, btnSavedVideerwer, btnSavedVideos, btnSavedVideos1,
                    btnSavedVideos122, btnSavedVideosasda, btnSavedoc, constraintLayout7,
                    imageView12, imageView1231, imageView14, imageView421, ivBack);
        }
        // getResourceName converts the numeric id left by the break into its package:type/entry
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
