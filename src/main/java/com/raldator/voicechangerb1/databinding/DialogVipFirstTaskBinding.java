/*
 * Builds or wraps the R.layout.dialog_vip_first_task view tree and keeps typed references to its
 * ConstraintLayout root and five views inside it. Both inflate overloads feed the new tree to
 * bind, which can also be given a tree built elsewhere. bind looks up each child in a fixed order
 * and throws NullPointerException for the first id it cannot find. It builds the binding only when
 * all five are present.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raldator.voicechangerb1.R;

public final class DialogVipFirstTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by R.id.clUnlock, which is a separate lookup from the root view.
   */
  @NonNull
  public final ConstraintLayout clUnlock;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvUnlock;

  private DialogVipFirstTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnlock, @NonNull ImageView ivContent,
      @NonNull ImageView ivDismiss, @NonNull ImageView ivTop, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.clUnlock = clUnlock;
    this.ivContent = ivContent;
    this.ivDismiss = ivDismiss;
    this.ivTop = ivTop;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipFirstTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipFirstTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. A true attachToParent adds the root to parent
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_first_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipFirstTaskBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order of checks: clUnlock, ivContent, ivDismiss, ivTop, tv_unlock. If ivDismiss and ivTop
    // are both missing, only ivDismiss is reported.
    missingId: {
      id = R.id.clUnlock;
      ConstraintLayout clUnlock = rootView.findViewById(id);
      if (clUnlock == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has passed.
      return new DialogVipFirstTaskBinding((ConstraintLayout) rootView, clUnlock, ivContent,
          ivDismiss, ivTop, tvUnlock);
    }
    // id still holds the lookup that failed, because each break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
