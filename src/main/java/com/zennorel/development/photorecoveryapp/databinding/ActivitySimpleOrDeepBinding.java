/*
 * Wraps an inflated activity_simple_or_deep tree with references to its six id'd child views: two
 * ConstraintLayout containers and four TextViews. The inflate overloads create the tree and hand
 * its root to bind. bind finds each view in a fixed order and builds the instance only when none
 * is missing. The first id not found is reported by name in a NullPointerException.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorel.development.photorecoveryapp.R;

/**
 * Typed handles to the id'd views of activity_simple_or_deep. An instance exists only after every
 * lookup in bind succeeded, so no field is ever null.
 */
public final class ActivitySimpleOrDeepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDeep and btnSimple are ConstraintLayout containers rather than Button widgets; the cast in
   * bind requires that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout btnDeep;

  @NonNull
  public final ConstraintLayout btnSimple;

  @NonNull
  public final TextView textView4Deep;

  @NonNull
  public final TextView textView4Simple;

  @NonNull
  public final TextView textView5Deep;

  @NonNull
  public final TextView textView5Simple;

  /**
   * Private; bind is its only caller and has already checked every argument for null.
   */
  private ActivitySimpleOrDeepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnDeep, @NonNull ConstraintLayout btnSimple,
      @NonNull TextView textView4Deep, @NonNull TextView textView4Simple,
      @NonNull TextView textView5Deep, @NonNull TextView textView5Simple) {
    this.rootView = rootView;
    this.btnDeep = btnDeep;
    this.btnSimple = btnSimple;
    this.textView4Deep = textView4Deep;
    this.textView4Simple = textView4Simple;
    this.textView5Deep = textView5Deep;
    this.textView5Simple = textView5Simple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleOrDeepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always told not to attach, so it returns the layout root rather than parent.
   * Attaching then happens by addView, which needs parent to be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivitySimpleOrDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_or_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleOrDeepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run btnDeep, btnSimple, then the Deep and Simple text views. If btnSimple and
    // textView5Deep are both missing, the break after btnSimple wins, and that id is the one
    // reported.
    missingId: {
      id = R.id.btnDeep;
      ConstraintLayout btnDeep = ViewBindings.findChildViewById(rootView, id);
      if (btnDeep == null) {
        break missingId;
      }

      id = R.id.btnSimple;
      ConstraintLayout btnSimple = ViewBindings.findChildViewById(rootView, id);
      if (btnSimple == null) {
        break missingId;
      }

      // A view with this id but of a non-TextView class fails the cast on assignment with
      // ClassCastException rather than taking the break.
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

      // Casting the root to ConstraintLayout happens only after all six lookups, so a root of
      // another type throws ClassCastException here.
      return new ActivitySimpleOrDeepBinding((ConstraintLayout) rootView, btnDeep, btnSimple,
          textView4Deep, textView4Simple, textView5Deep, textView5Simple);
    }
    // getResourceName converts the id kept from the failed lookup into package:type/entry text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
