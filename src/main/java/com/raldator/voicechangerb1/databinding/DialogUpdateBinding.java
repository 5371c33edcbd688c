/*
 * Builds or wraps the R.layout.dialog_update view tree and keeps typed references to its
 * RelativeLayout root and three views found by id. Each inflate overload inflates without
 * attaching, adds the view to parent if asked, and calls bind. bind checks the three children in a
 * fixed order and throws NullPointerException naming the first one missing.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldator.voicechangerb1.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView okTv;

  /**
   * Looked up by R.id.rl_dialog_update inside the tree; unlike rootView, it does not come from
   * casting the root.
   */
  @NonNull
  public final RelativeLayout rlDialogUpdate;

  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView okTv, @NonNull RelativeLayout rlDialogUpdate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.okTv = okTv;
    this.rlDialogUpdate = rlDialogUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go iv_close, ok_tv, rl_dialog_update. For example, a tree without ok_tv breaks out
    // with id equal to R.id.ok_tv.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.rl_dialog_update;
      RelativeLayout rlDialogUpdate = rootView.findViewById(id);
      if (rlDialogUpdate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, or ClassCastException is
      // thrown even when all three children are present.
      return new DialogUpdateBinding((RelativeLayout) rootView, ivClose, okTv, rlDialogUpdate);
    }
    // id holds the last lookup that was tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
