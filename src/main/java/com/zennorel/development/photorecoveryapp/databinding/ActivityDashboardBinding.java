/*
 * Wraps an inflated activity_dashboard tree in an object that holds its views, found by id. Either
 * inflate overload builds the tree and passes its root to bind, and bind can also take a tree
 * inflated elsewhere. bind looks up twelve child views in a fixed order and casts the root to
 * DrawerLayout partway through. It calls the private constructor only when every step passed; the
 * first missing id aborts with a NullPointerException that names it.
 */
package com.zennorel.development.photorecoveryapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skyfishjy.library.RippleBackground;
import com.zennorel.development.photorecoveryapp.R;

/**
 * Typed handles to the views of activity_dashboard that the new dashboard uses. The layout's root
 * is itself the DrawerLayout drawerLayout, so that field and the root are the same view. An
 * instance exists only after every lookup in bind succeeded, so no field is ever null.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; callers reach it through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnCompressVideoDashboard;

  @NonNull
  public final Button btnRecoverFiles;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView iconCompressVideo;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final ImageView ivNumberLookup;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rate;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvCurrentVersion;

  /**
   * Private, so only bind calls it, after every view was found; it stores the arguments without
   * further checks.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnCompressVideoDashboard, @NonNull Button btnRecoverFiles,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView exit,
      @NonNull ImageView iconCompressVideo, @NonNull ImageView imageView16,
      @NonNull ImageView ivDrawer, @NonNull ImageView ivNumberLookup, @NonNull TextView privacy,
      @NonNull TextView rate, @NonNull RippleBackground ripple, @NonNull TextView share,
      @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.btnCompressVideoDashboard = btnCompressVideoDashboard;
    this.btnRecoverFiles = btnRecoverFiles;
    this.drawerLayout = drawerLayout;
    this.exit = exit;
    this.iconCompressVideo = iconCompressVideo;
    this.imageView16 = imageView16;
    this.ivDrawer = ivDrawer;
    this.ivNumberLookup = ivNumberLookup;
    this.privacy = privacy;
    this.rate = rate;
    this.ripple = ripple;
    this.share = share;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  /**
   * Returns the layout root typed as DrawerLayout rather than the plain View the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams until some container adds
   * the view.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, so inflate returns the layout's own root
   * instead of parent, which is what bind needs. parent still supplies LayoutParams for that root.
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id, in lookup order, that is not found. For example, if both exit and rate
   * are missing, id holds R.id.exit at the break. A root that is not a DrawerLayout throws
   * ClassCastException only after the two button lookups have passed.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break leaves this block and skips the return, so only the throw below runs, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btnCompressVideoDashboard;
      Button btnCompressVideoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnCompressVideoDashboard == null) {
        break missingId;
      }

      id = R.id.btnRecoverFiles;
      Button btnRecoverFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoverFiles == null) {
        break missingId;
      }

      // No child lookup: drawerLayout is the root itself. A root that is not a DrawerLayout
      // throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.iconCompressVideo;
      ImageView iconCompressVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconCompressVideo == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.ivNumberLookup;
      ImageView ivNumberLookup = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberLookup == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // Each result is cast to the local's type on assignment. A view that has the expected id but
      // another class therefore throws ClassCastException instead of reaching the missing-view
      // throw.
      id = R.id.ripple;
      RippleBackground ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as drawerLayout, so both constructor
      // arguments refer to one view.
      return new ActivityDashboardBinding((DrawerLayout) rootView, btnCompressVideoDashboard,
          btnRecoverFiles, drawerLayout, exit, iconCompressVideo, imageView16, ivDrawer,
          ivNumberLookup, privacy, rate, ripple, share, tvCurrentVersion);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as one ending in
    // id/exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
