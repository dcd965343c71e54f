/*
 * Binds the activity_compressor_main_menu layout to eleven typed child views plus its root
 * ConstraintLayout. Both inflate overloads produce the tree and hand it to bind, and bind can also
 * take a tree inflated elsewhere. bind requires every child, including a layout Guideline, to be
 * present, and throws on the first one missing. On success it stores the references once in final
 * fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

/**
 * Only bind creates instances, through the private constructor, and nothing reassigns the fields,
 * so a binding always points at the views it was built with.
 */
public final class ActivityCompressorMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayoutCompressorMenu;

  @NonNull
  public final CardView btnCompressVideosOther;

  @NonNull
  public final CardView btnHistory;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * A Guideline is a View, so bind looks it up and requires it just like the visible children.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  /**
   * Maps the layout id iv_back; the underscore is dropped and the next letter upper-cased to form
   * the field name.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconAnimation;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView459;

  private ActivityCompressorMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayoutCompressorMenu, @NonNull CardView btnCompressVideosOther,
      @NonNull CardView btnHistory, @NonNull ConstraintLayout constraintLayout7,
      @NonNull Guideline guideline2, @NonNull ImageView imageView17, @NonNull ImageView imageView19,
      @NonNull ImageView ivBack, @NonNull ImageView ivIconAnimation, @NonNull TextView textView19,
      @NonNull TextView textView459) {
    this.rootView = rootView;
    this.adLayoutCompressorMenu = adLayoutCompressorMenu;
    this.btnCompressVideosOther = btnCompressVideosOther;
    this.btnHistory = btnHistory;
    this.constraintLayout7 = constraintLayout7;
    this.guideline2 = guideline2;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.ivBack = ivBack;
    this.ivIconAnimation = ivIconAnimation;
    this.textView19 = textView19;
    this.textView459 = textView459;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressorMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller is left to attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressorMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned view is the layout root rather than parent,
    // keeping bind's cast correct. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_compressor_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressorMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in field order. A missing view breaks to the exception with id set to that
    // view's id, and any views found before it are discarded. For example, if guideline2 is
    // absent, the first four found views are dropped and the message names guideline2.
    missingId: {
      id = R.id.adLayoutCompressorMenu;
      LinearLayout adLayoutCompressorMenu = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutCompressorMenu == null) {
        break missingId;
      }

      id = R.id.btnCompressVideosOther;
      CardView btnCompressVideosOther = ViewBindings.findChildViewById(rootView, id);
      if (btnCompressVideosOther == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      CardView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      // The local type decides the cast; a view under guideline2 that is not a Guideline throws
      // ClassCastException here.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIconAnimation;
      ImageView ivIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAnimation == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView459;
      TextView textView459 = ViewBindings.findChildViewById(rootView, id);
      if (textView459 == null) {
        break missingId;
      }

      // All eleven lookups succeeded; rootView must be a ConstraintLayout for this cast to pass.
      return new ActivityCompressorMainMenuBinding((ConstraintLayout) rootView,
          adLayoutCompressorMenu, btnCompressVideosOther, btnHistory, constraintLayout7, guideline2,
          imageView17, imageView19, ivBack, ivIconAnimation, textView19, textView459);
    }
    // Resolves the failed id to its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
