/*
 * Binds the view tree of the activity_intro__asim layout to one object with nine fixed child
 * references: two LinearLayouts, two Buttons, four TextViews and a ViewPager. inflate builds the
 * tree and hands it to bind. bind looks up each child by ID and builds the binding only when all
 * of them are present; otherwise it throws, naming the first missing ID.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennorel.development.photorecoveryapp.R;

public final class ActivityIntroAsimBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts the view it is given to ConstraintLayout before
   * it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayoutIntro;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final TextView dot4;

  @NonNull
  public final LinearLayout linearSlider;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this. dot1 to dot4 share the TextView type and the two buttons share Button,
   * so swapped arguments at the call site would compile without notice.
   */
  private ActivityIntroAsimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayoutIntro, @NonNull Button btnDone, @NonNull Button btnSkip,
      @NonNull TextView dot1, @NonNull TextView dot2, @NonNull TextView dot3,
      @NonNull TextView dot4, @NonNull LinearLayout linearSlider, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adLayoutIntro = adLayoutIntro;
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.linearSlider = linearSlider;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroAsimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroAsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root, which is the
    // view bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_intro__asim, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in field order. If dot3 and viewpager were both absent, the exception would
   * name dot3, because the block is left at the first null.
   */
  @NonNull
  public static ActivityIntroAsimBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adLayoutIntro;
      LinearLayout adLayoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutIntro == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dot1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      TextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      TextView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.linearSlider;
      LinearLayout linearSlider = ViewBindings.findChildViewById(rootView, id);
      if (linearSlider == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; rootView must be a ConstraintLayout or
      // the cast throws.
      return new ActivityIntroAsimBinding((ConstraintLayout) rootView, adLayoutIntro, btnDone,
          btnSkip, dot1, dot2, dot3, dot4, linearSlider, viewpager);
    }
    // id holds the ID whose lookup failed. Resources.getResourceName throws
    // Resources.NotFoundException if the resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
