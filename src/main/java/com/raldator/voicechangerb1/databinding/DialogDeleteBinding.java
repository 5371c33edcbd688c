/*
 * Builds or wraps the R.layout.dialog_delete view tree, whose root is a RelativeLayout, and keeps
 * one image view and three text views from it. The inflate overloads create the tree and hand it
 * to bind. bind finds each child by id in a fixed order and rejects the tree at the first gap.
 * Every field of a returned binding therefore points at a view inside that tree.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  private DialogDeleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProIcon,
      @NonNull TextView tvCancle, @NonNull TextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProIcon = ivProIcon;
    this.tvCancle = tvCancle;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Children are looked up in the order iv_pro_icon, tvCancle, tvDelete, tvTitle. If two are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_pro_icon;
      ImageView ivProIcon = rootView.findViewById(id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a different root type throws
      // ClassCastException even when all four children exist.
      return new DialogDeleteBinding((RelativeLayout) rootView, ivProIcon, tvCancle, tvDelete,
          tvTitle);
    }
    // id still holds the lookup that broke out of the block. Its resource name, not the raw
    // integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
