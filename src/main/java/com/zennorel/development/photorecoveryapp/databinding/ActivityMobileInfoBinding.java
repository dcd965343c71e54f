/*
 * Wraps an inflated activity_mobile_info tree with direct references to its six id'd child views.
 * The inflate overloads build the tree and hand its root to bind. bind looks the views up in a
 * fixed order and calls the private constructor only when all six are present. Otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

/**
 * Typed handles to the id'd views of activity_mobile_info. An instance exists only after every
 * lookup in bind succeeded, so no field is ever null.
 */
public final class ActivityMobileInfoBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the layout; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAvailableExternal;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvRAMTxt;

  @NonNull
  public final TextView tvTotalExtrenal;

  @NonNull
  public final TextView tvbatteryTxt;

  /**
   * Private, so it is reached only through bind once all lookups succeeded; it copies the views
   * without checks.
   */
  private ActivityMobileInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvAvailableExternal, @NonNull TextView tvModelName,
      @NonNull TextView tvRAMTxt, @NonNull TextView tvTotalExtrenal,
      @NonNull TextView tvbatteryTxt) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAvailableExternal = tvAvailableExternal;
    this.tvModelName = tvModelName;
    this.tvRAMTxt = tvRAMTxt;
    this.tvTotalExtrenal = tvTotalExtrenal;
    this.tvbatteryTxt = tvbatteryTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the layout's own root rather than parent.
   * That root is added afterwards only when asked, which requires a non-null parent.
   */
  @NonNull
  public static ActivityMobileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if tvModelName and tvbatteryTxt are both absent, the break after tvModelName's
    // lookup is taken first, so the message names tvModelName.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAvailableExternal;
      TextView tvAvailableExternal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableExternal == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException on assignment rather
      // than breaking out.
      id = R.id.tvRAMTxt;
      TextView tvRAMTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRAMTxt == null) {
        break missingId;
      }

      id = R.id.tvTotalExtrenal;
      TextView tvTotalExtrenal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExtrenal == null) {
        break missingId;
      }

      id = R.id.tvbatteryTxt;
      TextView tvbatteryTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvbatteryTxt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is caught only here, by a ClassCastException, after
      // all six lookups succeeded.
      return new ActivityMobileInfoBinding((ConstraintLayout) rootView, ivBack,
          tvAvailableExternal, tvModelName, tvRAMTxt, tvTotalExtrenal, tvbatteryTxt);
    }
    // id still holds the failed lookup, and getResourceName renders it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
