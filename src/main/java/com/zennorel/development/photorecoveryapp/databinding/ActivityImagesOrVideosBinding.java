/*
 * Wraps the view tree of the activity_images_or_videos layout in one object whose public final
 * fields point at 26 named child views. Callers get it through inflate, which builds the tree from
 * the layout resource, or through bind, which takes a tree that already exists. Both paths end in
 * bind, which looks up each child in a fixed order and calls the private constructor only when
 * every lookup succeeds. After that the fields never change, and getRoot returns the
 * ConstraintLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennorel.development.photorecoveryapp.R;

public final class ActivityImagesOrVideosBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it is given to that
   * type; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, in the private constructor. Only bind calls that
   * constructor, and only after the lookup for every view returned non-null, so a finished binding
   * holds no null field.
   */
  @NonNull
  public final LinearLayout adLayoutImagesOrVideos;

  @NonNull
  public final CardView btnAudios;

  @NonNull
  public final CardView btnDocs;

  @NonNull
  public final CardView btnImages;

  @NonNull
  public final CardView btnVideos;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imageView11Deep;

  @NonNull
  public final ImageView imageView11Simple;

  @NonNull
  public final ImageView imageView12Simple;

  @NonNull
  public final ImageView imageView19Simple;

  @NonNull
  public final LottieAnimationView imageView3;

  @NonNull
  public final ImageView ivAudioOne;

  @NonNull
  public final ImageView ivAudioTwo;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivDocsOne;

  @NonNull
  public final ImageView ivDocsTwo;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView4Deep;

  @NonNull
  public final TextView textView4Simple;

  @NonNull
  public final TextView textView5Deep;

  @NonNull
  public final TextView textView5Simple;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAudioOne;

  @NonNull
  public final TextView tvAudioTwo;

  @NonNull
  public final TextView tvDocsOne;

  @NonNull
  public final TextView tvDocsTwo;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind: many parameters share a type, so swapping two of them would still compile.
   */
  private ActivityImagesOrVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayoutImagesOrVideos, @NonNull CardView btnAudios,
      @NonNull CardView btnDocs, @NonNull CardView btnImages, @NonNull CardView btnVideos,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ImageView imageView11Deep,
      @NonNull ImageView imageView11Simple, @NonNull ImageView imageView12Simple,
      @NonNull ImageView imageView19Simple, @NonNull LottieAnimationView imageView3,
      @NonNull ImageView ivAudioOne, @NonNull ImageView ivAudioTwo, @NonNull ImageView ivBtnBack,
      @NonNull ImageView ivDocsOne, @NonNull ImageView ivDocsTwo, @NonNull TextView textView18,
      @NonNull TextView textView4Deep, @NonNull TextView textView4Simple,
      @NonNull TextView textView5Deep, @NonNull TextView textView5Simple,
      @NonNull TextView textView6, @NonNull TextView tvAudioOne, @NonNull TextView tvAudioTwo,
      @NonNull TextView tvDocsOne, @NonNull TextView tvDocsTwo) {
    this.rootView = rootView;
    this.adLayoutImagesOrVideos = adLayoutImagesOrVideos;
    this.btnAudios = btnAudios;
    this.btnDocs = btnDocs;
    this.btnImages = btnImages;
    this.btnVideos = btnVideos;
    this.constraintLayout9 = constraintLayout9;
    this.imageView11Deep = imageView11Deep;
    this.imageView11Simple = imageView11Simple;
    this.imageView12Simple = imageView12Simple;
    this.imageView19Simple = imageView19Simple;
    this.imageView3 = imageView3;
    this.ivAudioOne = ivAudioOne;
    this.ivAudioTwo = ivAudioTwo;
    this.ivBtnBack = ivBtnBack;
    this.ivDocsOne = ivDocsOne;
    this.ivDocsTwo = ivDocsTwo;
    this.textView18 = textView18;
    this.textView4Deep = textView4Deep;
    this.textView4Simple = textView4Simple;
    this.textView5Deep = textView5Deep;
    this.textView5Simple = textView5Simple;
    this.textView6 = textView6;
    this.tvAudioOne = tvAudioOne;
    this.tvAudioTwo = tvAudioTwo;
    this.tvDocsOne = tvDocsOne;
    this.tvDocsTwo = tvDocsTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind; after inflate(inflater) it has no
    // parent until the caller attaches it.
    return rootView;
  }

  @NonNull
  public static ActivityImagesOrVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the tree gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesOrVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but still return
    // the layout's own root. With true it would return parent instead, and the ConstraintLayout
    // cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_images_or_videos, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly;
    // the view is added before bind checks any children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order and the block is left at the first null. For example, if
   * btnDocs is absent, btnImages is never looked up, and the error names btnDocs even when later
   * views are missing too.
   */
  @NonNull
  public static ActivityImagesOrVideosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adLayoutImagesOrVideos;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. The type comes from the assignment, so a view of an unrelated
      // class under this ID fails with ClassCastException.
      LinearLayout adLayoutImagesOrVideos = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutImagesOrVideos == null) {
        break missingId;
      }

      id = R.id.btnAudios;
      CardView btnAudios = ViewBindings.findChildViewById(rootView, id);
      if (btnAudios == null) {
        break missingId;
      }

      id = R.id.btnDocs;
      CardView btnDocs = ViewBindings.findChildViewById(rootView, id);
      if (btnDocs == null) {
        break missingId;
      }

      id = R.id.btnImages;
      CardView btnImages = ViewBindings.findChildViewById(rootView, id);
      if (btnImages == null) {
        break missingId;
      }

      id = R.id.btnVideos;
      CardView btnVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.imageView11Deep;
      ImageView imageView11Deep = ViewBindings.findChildViewById(rootView, id);
      if (imageView11Deep == null) {
        break missingId;
      }

      id = R.id.imageView11Simple;
      ImageView imageView11Simple = ViewBindings.findChildViewById(rootView, id);
      if (imageView11Simple == null) {
        break missingId;
      }

      id = R.id.imageView12Simple;
      ImageView imageView12Simple = ViewBindings.findChildViewById(rootView, id);
      if (imageView12Simple == null) {
        break missingId;
      }

      id = R.id.imageView19Simple;
      ImageView imageView19Simple = ViewBindings.findChildViewById(rootView, id);
      if (imageView19Simple == null) {
        break missingId;
      }

      id = R.id.imageView3;
      LottieAnimationView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivAudioOne;
      ImageView ivAudioOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioOne == null) {
        break missingId;
      }

      id = R.id.ivAudioTwo;
      ImageView ivAudioTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTwo == null) {
        break missingId;
      }

      // The resource ID is iv_BtnBack while the field is ivBtnBack, so a missing-view error
      // reports iv_BtnBack.
      id = R.id.iv_BtnBack;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivDocsOne;
      ImageView ivDocsOne = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsOne == null) {
        break missingId;
      }

      id = R.id.ivDocsTwo;
      ImageView ivDocsTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDocsTwo == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView4Deep;
      TextView textView4Deep = ViewBindings.findChildViewById(rootView, id);
      if (textView4Deep == null) {
        break missingId;
      }

      id = R.id.textView4Simple;
      TextView textView4Simple = ViewBindings.findChildViewById(rootView, id);
      if (textView4Simple == null) {
        break missingId;
      }

      id = R.id.textView5Deep;
      TextView textView5Deep = ViewBindings.findChildViewById(rootView, id);
      if (textView5Deep == null) {
        break missingId;
      }

      id = R.id.textView5Simple;
      TextView textView5Simple = ViewBindings.findChildViewById(rootView, id);
      if (textView5Simple == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvAudioOne;
      TextView tvAudioOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOne == null) {
        break missingId;
      }

      id = R.id.tvAudioTwo;
      TextView tvAudioTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTwo == null) {
        break missingId;
      }

      id = R.id.tvDocsOne;
      TextView tvDocsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsOne == null) {
        break missingId;
      }

      id = R.id.tvDocsTwo;
      TextView tvDocsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDocsTwo == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, and the arguments follow the constructor's
      // parameter order.
      return new ActivityImagesOrVideosBinding((ConstraintLayout) rootView,
          adLayoutImagesOrVideos, btnAudios, btnDocs, btnImages, btnVideos, constraintLayout9,
          imageView11Deep, imageView11Simple, imageView12Simple, imageView19Simple, imageView3,
          ivAudioOne, ivAudioTwo, ivBtnBack, ivDocsOne, ivDocsTwo, textView18, textView4Deep,
          textView4Simple, textView5Deep, textView5Simple, textView6, tvAudioOne, tvAudioTwo,
          tvDocsOne, tvDocsTwo);
    }
    // id still holds the last ID assigned before the break, which is the missing one.
    // getResourceName turns it into a package:id/name string, ending in :id/tvDocsTwo when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
