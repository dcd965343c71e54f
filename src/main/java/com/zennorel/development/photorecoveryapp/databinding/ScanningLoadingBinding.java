/*
 * Binds the scanning_loading layout to typed fields. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up eleven children by id and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. Because every path ends in bind, the same
 * id checks apply whether a caller inflates fresh or binds an already inflated view. The resulting
 * object only holds view references, so the one order rule is to create it before reading its
 * fields.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennorel.development.photorecoveryapp.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ScanningLoadingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView AVLoadingIndicatorView ;

  @NonNull
  public final LinearLayout adLayoutDialog;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Filled from the resource id iv_connecting, so the field name and the id differ in spelling.
   */
  @NonNull
  public final LottieAnimationView ivConnecting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoing;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTask;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ScanningLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView AVLoadingIndicatorView,
      @NonNull LinearLayout adLayoutDialog, @NonNull ImageView btnSkip,
      @NonNull ConstraintLayout constraintLayout7, @NonNull LottieAnimationView ivConnecting,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCancel, @NonNull TextView tvDoing,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this .AVLoadingIndicatorView  = AVLoadingIndicatorView;
    this.adLayoutDialog = adLayoutDialog;
    this.btnSkip = btnSkip;
    this.constraintLayout7 = constraintLayout7;
    this.ivConnecting = ivConnecting;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvDoing = tvDoing;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so parent only supplies
    // LayoutParams. The view is then added explicitly, and bind receives the inflated root rather
    // than the parent that inflating with true would return.
    View root = inflater.inflate(R.layout.scanning_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still holding the id that failed; for example, an absent
    // btnSkip leaves id equal to R.id.btnSkip. Reaching the return inside the block means all
    // eleven views were found.
    missingId: {
      id = R.id.AVLoadingIndicatorView;
      AVLoadingIndicatorView  AVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (AVLoadingIndicatorView  == null) {
        break missingId;
      }

      id = R.id.adLayoutDialog;
      LinearLayout adLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutDialog == null) {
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

      id = R.id.iv_connecting;
      LottieAnimationView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDoing;
      TextView tvDoing = ViewBindings.findChildViewById(rootView, id);
      if (tvDoing == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the binding's root is the very view passed in.
      return new ScanningLoadingBinding((ConstraintLayout) rootView, AVLoadingIndicatorView,
          adLayoutDialog, btnSkip, constraintLayout7, ivConnecting, progressBar, tvCancel, tvDoing,
          tvName, tvNumber, tvTask);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
