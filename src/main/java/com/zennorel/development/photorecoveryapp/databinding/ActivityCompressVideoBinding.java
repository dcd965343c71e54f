/*
 * Gives typed, checked access to twenty-seven child views of the activity_compress_video layout
 * plus its root ConstraintLayout. The children span several widget kinds: card containers, nested
 * layouts, image views, check boxes, a radio button and group, text views and a
 * LottieAnimationView. Both inflate overloads create the tree and delegate to bind, which can also
 * bind a tree inflated elsewhere. bind looks up every child in a fixed order and either builds the
 * object through the private constructor or throws, naming the first missing id. The resulting
 * object exposes its views as public final fields and never replaces them.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennorel.development.photorecoveryapp.R;

/**
 * Instances come only from bind, because the constructor is private. The class is final and has no
 * setters, so a binding's references never change after creation.
 */
public final class ActivityCompressVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayoutCompressVideo;

  @NonNull
  public final CardView btnCompress;

  @NonNull
  public final TextView btnCompress1;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout344;

  @NonNull
  public final ConstraintLayout constraintLayout3444;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout64;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView ivBackBtnCompress;

  /**
   * The only field typed with a class from outside the Android framework and AndroidX. The view
   * bound to iv_loading must be a LottieAnimationView or bind fails at the assignment.
   */
  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final ImageView ivVideoDetails;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Typed CheckBox, like the three fields after it, so the view under rbHighCompress must be a
   * CheckBox or a subclass. Any other widget under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox rbHighCompress;

  @NonNull
  public final CheckBox rbLowCompress;

  @NonNull
  public final CheckBox rbMediumCompress;

  @NonNull
  public final CheckBox rbVeryHighCompress;

  /**
   * Typed RadioButton rather than CheckBox, so the view under rbVeryLowCompress must be a
   * RadioButton for bind to succeed.
   */
  @NonNull
  public final RadioButton rbVeryLowCompress;

  @NonNull
  public final RadioGroup rgCompressQuality;

  @NonNull
  public final TextView textHQuality;

  @NonNull
  public final TextView textLowQuality;

  @NonNull
  public final TextView textMQuality;

  @NonNull
  public final TextView textVhQuality;

  @NonNull
  public final TextView tvCompressionProgress;

  @NonNull
  public final TextView tvOrignalSize;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Parameters arrive in the same order bind looks them up. Each is stored unchanged with no null
   * check of its own, relying on bind having already rejected a missing view.
   */
  private ActivityCompressVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayoutCompressVideo, @NonNull CardView btnCompress,
      @NonNull TextView btnCompress1, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout344,
      @NonNull ConstraintLayout constraintLayout3444, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout64, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView ivBackBtnCompress, @NonNull LottieAnimationView ivLoading,
      @NonNull ImageView ivVideoDetails, @NonNull LinearLayout linearLayout10,
      @NonNull CheckBox rbHighCompress, @NonNull CheckBox rbLowCompress,
      @NonNull CheckBox rbMediumCompress, @NonNull CheckBox rbVeryHighCompress,
      @NonNull RadioButton rbVeryLowCompress, @NonNull RadioGroup rgCompressQuality,
      @NonNull TextView textHQuality, @NonNull TextView textLowQuality,
      @NonNull TextView textMQuality, @NonNull TextView textVhQuality,
      @NonNull TextView tvCompressionProgress, @NonNull TextView tvOrignalSize,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.adLayoutCompressVideo = adLayoutCompressVideo;
    this.btnCompress = btnCompress;
    this.btnCompress1 = btnCompress1;
    this.cardView = cardView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout344 = constraintLayout344;
    this.constraintLayout3444 = constraintLayout3444;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout64 = constraintLayout64;
    this.constraintLayout7 = constraintLayout7;
    this.ivBackBtnCompress = ivBackBtnCompress;
    this.ivLoading = ivLoading;
    this.ivVideoDetails = ivVideoDetails;
    this.linearLayout10 = linearLayout10;
    this.rbHighCompress = rbHighCompress;
    this.rbLowCompress = rbLowCompress;
    this.rbMediumCompress = rbMediumCompress;
    this.rbVeryHighCompress = rbVeryHighCompress;
    this.rbVeryLowCompress = rbVeryLowCompress;
    this.rgCompressQuality = rgCompressQuality;
    this.textHQuality = textHQuality;
    this.textLowQuality = textLowQuality;
    this.textMQuality = textMQuality;
    this.textVhQuality = textVhQuality;
    this.tvCompressionProgress = tvCompressionProgress;
    this.tvOrignalSize = tvOrignalSize;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached until
    // the caller adds getRoot() to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens separately so the returned view
    // is the layout root, not parent, which bind's cast needs. With attachToParent true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_compress_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twenty-seven lookups run in order, and a break at any of them skips the constructor call. If
    // the first twenty-six succeed and tvTitleMain is absent, all found views are discarded and
    // the message names tvTitleMain.
    missingId: {
      id = R.id.adLayoutCompressVideo;
      LinearLayout adLayoutCompressVideo = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutCompressVideo == null) {
        break missingId;
      }

      id = R.id.btnCompress;
      CardView btnCompress = ViewBindings.findChildViewById(rootView, id);
      if (btnCompress == null) {
        break missingId;
      }

      id = R.id.btnCompress1;
      TextView btnCompress1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCompress1 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout344;
      ConstraintLayout constraintLayout344 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout344 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3444;
      ConstraintLayout constraintLayout3444 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3444 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout64;
      ConstraintLayout constraintLayout64 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout64 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      // Ids written with underscores map to camel-cased fields: iv_backBtnCompress becomes
      // ivBackBtnCompress, and the same holds for iv_loading and ivLoading. A renamed id in the
      // layout must match the R.id name used here.
      id = R.id.iv_backBtnCompress;
      ImageView ivBackBtnCompress = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtnCompress == null) {
        break missingId;
      }

      // The generic lookup casts to the declared local type, so a view under iv_loading that is
      // not a LottieAnimationView fails here rather than later.
      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivVideoDetails;
      ImageView ivVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDetails == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.rbHighCompress;
      CheckBox rbHighCompress = ViewBindings.findChildViewById(rootView, id);
      if (rbHighCompress == null) {
        break missingId;
      }

      id = R.id.rbLowCompress;
      CheckBox rbLowCompress = ViewBindings.findChildViewById(rootView, id);
      if (rbLowCompress == null) {
        break missingId;
      }

      id = R.id.rbMediumCompress;
      CheckBox rbMediumCompress = ViewBindings.findChildViewById(rootView, id);
      if (rbMediumCompress == null) {
        break missingId;
      }

      id = R.id.rbVeryHighCompress;
      CheckBox rbVeryHighCompress = ViewBindings.findChildViewById(rootView, id);
      if (rbVeryHighCompress == null) {
        break missingId;
      }

      id = R.id.rbVeryLowCompress;
      RadioButton rbVeryLowCompress = ViewBindings.findChildViewById(rootView, id);
      if (rbVeryLowCompress == null) {
        break missingId;
      }

      // The group is looked up by its own id like any other child; its buttons were already
      // required above, so it is bound only after all five option views have been found.
      id = R.id.rgCompressQuality;
      RadioGroup rgCompressQuality = ViewBindings.findChildViewById(rootView, id);
      if (rgCompressQuality == null) {
        break missingId;
      }

      id = R.id.textHQuality;
      TextView textHQuality = ViewBindings.findChildViewById(rootView, id);
      if (textHQuality == null) {
        break missingId;
      }

      id = R.id.textLowQuality;
      TextView textLowQuality = ViewBindings.findChildViewById(rootView, id);
      if (textLowQuality == null) {
        break missingId;
      }

      id = R.id.textMQuality;
      TextView textMQuality = ViewBindings.findChildViewById(rootView, id);
      if (textMQuality == null) {
        break missingId;
      }

      id = R.id.textVhQuality;
      TextView textVhQuality = ViewBindings.findChildViewById(rootView, id);
      if (textVhQuality == null) {
        break missingId;
      }

      id = R.id.tvCompressionProgress;
      TextView tvCompressionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressionProgress == null) {
        break missingId;
      }

      id = R.id.tvOrignalSize;
      TextView tvOrignalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOrignalSize == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups return non-null. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCompressVideoBinding((ConstraintLayout) rootView, adLayoutCompressVideo,
          btnCompress, btnCompress1, cardView, constraintLayout3, constraintLayout344,
          constraintLayout3444, constraintLayout5, constraintLayout64, constraintLayout7,
          ivBackBtnCompress, ivLoading, ivVideoDetails, linearLayout10, rbHighCompress, rbLowCompress,
          rbMediumCompress, rbVeryHighCompress, rbVeryLowCompress, rgCompressQuality, textHQuality,
          textLowQuality, textMQuality, textVhQuality, tvCompressionProgress, tvOrignalSize,
          tvTitleMain);
    }
    // Converts the id of the failed lookup into its package:type/entry resource name so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
