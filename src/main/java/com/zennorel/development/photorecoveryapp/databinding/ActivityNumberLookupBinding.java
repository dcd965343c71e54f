/*
 * Wraps an inflated activity_number_lookup tree with references to its five id'd child views,
 * among them a CountryCodePicker from the com.hbb20 library. inflate builds the tree and passes
 * its root to bind. bind searches for adLayout, btnSearch, ccp, etPhoneNumber and ivBack in that
 * order and creates the instance only when all five are found.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.zennorel.development.photorecoveryapp.R;

/**
 * Typed handles to the id'd views of activity_number_lookup. Only bind builds it, after all five
 * lookups succeed, so none of the fields is null.
 */
public final class ActivityNumberLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Declared as TextView, so the layout may use TextView or any subclass of it for this id.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private ActivityNumberLookupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull TextView btnSearch, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhoneNumber, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnSearch = btnSearch;
    this.ccp = ccp;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; with true, inflate would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_number_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberLookupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The cast on assignment checks the class. A view with id ccp that is not a
      // CountryCodePicker throws ClassCastException, not the missing-view error.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a missing view is reported
      // before a wrong root type.
      return new ActivityNumberLookupBinding((ConstraintLayout) rootView, adLayout, btnSearch, ccp,
          etPhoneNumber, ivBack);
    }
    // id is the lookup that broke out of the block; for example, R.id.btnSearch when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
