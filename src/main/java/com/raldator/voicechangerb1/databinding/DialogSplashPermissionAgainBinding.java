/*
 * Builds or wraps the R.layout.dialog_splash_permission_again view tree and keeps typed references
 * to its RelativeLayout root, one LinearLayout and four text views. Both inflate overloads run the
 * inflater without attaching, optionally add the result to parent, and pass it to bind. bind does
 * the lookups in a fixed order and throws NullPointerException for the first id not found, so no
 * partly filled binding is ever returned.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldator.voicechangerb1.R;

public final class DialogSplashPermissionAgainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is reachable only from bind, after every argument has been checked to be
   * non-null.
   */
  private DialogSplashPermissionAgainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvContent, @NonNull TextView tvKnow,
      @NonNull TextView tvRefuse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvRefuse = tvRefuse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashPermissionAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashPermissionAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is separate from inflation, so a null parent together with attachToParent
    // true throws at addView, after the tree has been inflated.
    View root = inflater.inflate(R.layout.dialog_splash_permission_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashPermissionAgainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of lookups is llBottom, tvContent, tvKnow, tvRefuse, tvTitle. The first absent
    // view decides which name is reported.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvKnow;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast has no null check and needs a RelativeLayout root; any other type throws
      // ClassCastException.
      return new DialogSplashPermissionAgainBinding((RelativeLayout) rootView, llBottom, tvContent,
          tvKnow, tvRefuse, tvTitle);
    }
    // id keeps the value of the lookup that failed, because the break happens right after that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
