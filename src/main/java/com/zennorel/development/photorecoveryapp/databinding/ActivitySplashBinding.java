/*
 * Wraps an inflated activity_splash tree with references to its five id'd child views. inflate
 * creates the tree and passes its root to bind. bind searches for btnStart, progressBar2, spinner,
 * tvPrivacyPolicy and tvVersion in that order and builds the instance only when all are found. A
 * missing id throws a NullPointerException that carries the id's resource name.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

/**
 * Typed handles to the id'd views of activity_splash. An instance exists only after every lookup
 * in bind succeeded, so no field is ever null.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind, after every lookup returned a view, so no argument is null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull ProgressBar progressBar2, @NonNull Spinner spinner,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.progressBar2 = progressBar2;
    this.spinner = spinner;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the splash root itself, which bind then
   * searches. An attachToParent of true calls addView on parent, so parent must not be null then.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that fails decides the message. If spinner and tvVersion are both absent,
    // id is R.id.spinner at the break.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The assignment casts to Spinner, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all five lookups, so a wrong root type shows
      // up only once every child was found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnStart, progressBar2,
          spinner, tvPrivacyPolicy, tvVersion);
    }
    // getResourceName formats the failed id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
