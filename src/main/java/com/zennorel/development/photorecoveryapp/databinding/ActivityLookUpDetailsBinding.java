/*
 * Gives typed access to the views of the activity_look_up_details layout through 17 public final
 * fields plus the root ConstraintLayout. Both inflate overloads build the tree from that layout
 * and pass it to bind, and bind can also be called directly on a tree built elsewhere. bind
 * resolves every child ID in turn and constructs the binding only when none is missing, so callers
 * never see a partly filled object.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

public final class ActivityLookUpDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, after it has been cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Typed as TextView, not Button, so only TextView methods are available. The lookup in bind
   * fails with ClassCastException if the view under this ID is not a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView linearData;

  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final ConstraintLayout ll2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvCarrier;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, after every lookup has succeeded. The runs of ConstraintLayout and
   * TextView parameters make it easy to mix up the argument order without a compile error.
   */
  private ActivityLookUpDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull TextView btnDone,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView6,
      @NonNull ImageView ivBack, @NonNull ScrollView linearData, @NonNull ConstraintLayout ll1,
      @NonNull ConstraintLayout ll2, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView tvCarrier, @NonNull TextView tvCountry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnDone = btnDone;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.linearData = linearData;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.tvCarrier = tvCarrier;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookUpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookUpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_look_up_details, parent, false);
    // Needs a non-null parent when true; the view is added to parent before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so a layout missing several views
   * reports only the earliest. For example, without ll1 and tvName the message names ll1.
   */
  @NonNull
  public static ActivityLookUpDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Several resource IDs use underscores (iv_back, and tv_carrier, tv_country and tv_name
      // below) while the fields do not, so errors report the underscore form.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearData;
      ScrollView linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.ll1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      ConstraintLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_carrier;
      TextView tvCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the cast of rootView throws ClassCastException
      // when the layout root is some other view type.
      return new ActivityLookUpDetailsBinding((ConstraintLayout) rootView, adLayout, btnDone,
          constraintLayout2, constraintLayout4, imageView6, ivBack, linearData, ll1, ll2,
          textView11, textView12, textView15, textView16, textView17, tvCarrier, tvCountry, tvName);
    }
    // id was last set to the ID whose lookup failed, so the message names that view; if tv_country
    // is missing, the message ends in :id/tv_country.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null because bind, and through it both inflate methods, promise
    // a non-null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
