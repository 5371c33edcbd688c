/*
 * Builds or wraps the R.layout.activity_splash view tree and exposes its root, the root again as
 * clBottom, and two child views found by id. Either inflate overload passes the new view to bind.
 * bind checks img_slash1 and then splash_container, and stops at the first that is missing.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldator.voicechangerb1.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; bind fills it by casting the root view, not by looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgSlash1;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView imgSlash1,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.imgSlash1 = imgSlash1;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater. When it is true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it runs, so a break out of this block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.img_slash1;
      ImageView imgSlash1 = rootView.findViewById(id);
      if (imgSlash1 == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      ConstraintLayout clBottom = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, clBottom, imgSlash1,
          splashContainer);
    }
    // Only missing views get here, because a successful lookup returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
