/*
 * Gives typed access to the child views of the activity_audio_or_documents layout. Both inflate
 * overloads build the view tree and end in bind, and bind can also take a root inflated elsewhere.
 * bind finds six children by id and passes them, with the root, to the private constructor. All
 * references are final and set once. If any child is absent, bind throws instead of returning a
 * partly filled object.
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

public final class ActivityAudioOrDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView rvAudioDocs;

  @NonNull
  public final TextView tvNoDataM;

  @NonNull
  public final TextView tvTitleMain;

  private ActivityAudioOrDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSkip, @NonNull ConstraintLayout constraintLayout7,
      @NonNull LinearLayout linearLayout4, @NonNull RecyclerView rvAudioDocs,
      @NonNull TextView tvNoDataM, @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.constraintLayout7 = constraintLayout7;
    this.linearLayout4 = linearLayout4;
    this.rvAudioDocs = rvAudioDocs;
    this.tvNoDataM = tvNoDataM;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioOrDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioOrDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root as the layout's
    // own top view rather than parent, which the cast in bind relies on. attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_audio_or_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioOrDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the exception with id still holding the failed lookup;
    // if btnSkip is found but constraintLayout7 is not, the message names constraintLayout7 and
    // later ids are never checked.
    missingId: {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rvAudioDocs;
      RecyclerView rvAudioDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioDocs == null) {
        break missingId;
      }

      id = R.id.tvNoDataM;
      TextView tvNoDataM = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataM == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityAudioOrDocumentsBinding((ConstraintLayout) rootView, btnSkip,
          constraintLayout7, linearLayout4, rvAudioDocs, tvNoDataM, tvTitleMain);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
