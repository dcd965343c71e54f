/*
 * Binds slider_layout to typed fields. inflate builds the view tree and passes its root to bind,
 * which looks up two ImageViews and two TextViews by id and hands them to the private constructor
 * with the root cast to ConstraintLayout.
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

public final class SliderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagelog;

  @NonNull
  public final ImageView sliderimageview;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private SliderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagelog,
      @NonNull ImageView sliderimageview, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imagelog = imagelog;
    this.sliderimageview = sliderimageview;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested; the view is added below so that bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup that returns null breaks out with id naming that child, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.imagelog;
      ImageView imagelog = ViewBindings.findChildViewById(rootView, id);
      if (imagelog == null) {
        break missingId;
      }

      id = R.id.sliderimageview;
      ImageView sliderimageview = ViewBindings.findChildViewById(rootView, id);
      if (sliderimageview == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with ClassCastException.
      return new SliderLayoutBinding((ConstraintLayout) rootView, imagelog, sliderimageview,
          tvSubtitle, tvTitle);
    }
    // The resource name is resolved through the root's Resources so the message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
