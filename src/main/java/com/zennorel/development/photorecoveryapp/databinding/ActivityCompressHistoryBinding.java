/*
 * Binds the activity_compress_history layout to five typed view fields plus its root. Both inflate
 * overloads create the tree and delegate to bind, which can also be given a tree inflated
 * elsewhere. In each case the five children are looked up in a fixed order, and the first one
 * missing aborts with an exception. An instance only holds final references, so getRoot returns
 * the same ConstraintLayout on every call.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

public final class ActivityCompressHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayoutCompressorHistory;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final RecyclerView rvCompressedFiles;

  @NonNull
  public final TextView tvNoDataCompressed;

  @NonNull
  public final TextView tvTitleMain;

  private ActivityCompressHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayoutCompressorHistory,
      @NonNull ConstraintLayout constraintLayout7, @NonNull RecyclerView rvCompressedFiles,
      @NonNull TextView tvNoDataCompressed, @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.adLayoutCompressorHistory = adLayoutCompressorHistory;
    this.constraintLayout7 = constraintLayout7;
    this.rvCompressedFiles = rvCompressedFiles;
    this.tvNoDataCompressed = tvNoDataCompressed;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root without container
    // layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately below keeps the returned view the layout root. If inflate attached it
    // directly, it would return parent, and bind would cast and search the wrong view.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_compress_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the exception below and drops any view already found. If
    // rvCompressedFiles is missing, the two views found before it are discarded and no object is
    // built.
    missingId: {
      id = R.id.adLayoutCompressorHistory;
      LinearLayout adLayoutCompressorHistory = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutCompressorHistory == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.rvCompressedFiles;
      RecyclerView rvCompressedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvCompressedFiles == null) {
        break missingId;
      }

      id = R.id.tvNoDataCompressed;
      TextView tvNoDataCompressed = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataCompressed == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // All five lookups passed; rootView must itself be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityCompressHistoryBinding((ConstraintLayout) rootView,
          adLayoutCompressorHistory, constraintLayout7, rvCompressedFiles, tvNoDataCompressed,
          tvTitleMain);
    }
    // id is the last value assigned before the break, so the message names the first child, in
    // lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
