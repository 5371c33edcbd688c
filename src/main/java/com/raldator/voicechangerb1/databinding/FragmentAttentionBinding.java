/*
 * Builds or wraps the R.layout.fragment_attention view tree and exposes its ConstraintLayout root
 * together with two image views, a LinearLayout and a RelativeLayout found by id. Either inflate
 * overload inflates without attaching, optionally adds the result to parent, and then calls bind.
 * bind walks the four ids in a fixed order. It returns a fully filled binding or throws
 * NullPointerException naming the first view that is absent.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldator.voicechangerb1.R;

public final class FragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final RelativeLayout rlNav;

  /**
   * Private; bind is the only path to an instance, and it checks every child for null first.
   */
  private FragmentAttentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView ivNotch, @NonNull LinearLayout llMid, @NonNull RelativeLayout rlNav) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivNotch = ivNotch;
    this.llMid = llMid;
    this.rlNav = rlNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException after
    // inflation has already happened.
    View root = inflater.inflate(R.layout.fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go back_iv, iv_notch, ll_mid, rlNav. For example, a tree lacking only rlNav gets
    // through the first three and breaks with id equal to R.id.rlNav.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_notch;
      ImageView ivNotch = rootView.findViewById(id);
      if (ivNotch == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = rootView.findViewById(id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.rlNav;
      RelativeLayout rlNav = rootView.findViewById(id);
      if (rlNav == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, or ClassCastException is
      // thrown.
      return new FragmentAttentionBinding((ConstraintLayout) rootView, backIv, ivNotch, llMid,
          rlNav);
    }
    // Runs only after a failed lookup, and turns id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
