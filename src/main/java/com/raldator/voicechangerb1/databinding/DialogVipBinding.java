/*
 * Builds or wraps the R.layout.dialog_vip view tree and exposes its RelativeLayout root, one image
 * view and three text views. The inflate overloads create the tree without attaching it,
 * optionally add it to parent, and pass it to bind. bind looks up the four children by id and
 * throws at the first one missing, so every field of a returned binding is set.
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

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSure;

  /**
   * Found through R.id.tv_title, not R.id.tvTitle, which the bindings for the other dialog layouts
   * use.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProIcon = ivProIcon;
    this.tvDesc = tvDesc;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in the order iv_pro_icon, tv_desc, tvSure, tv_title. The ids mix two naming
    // styles, so each one must match the layout exactly as written here.
    missingId: {
      id = R.id.iv_pro_icon;
      ImageView ivProIcon = rootView.findViewById(id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, or ClassCastException is
      // thrown.
      return new DialogVipBinding((RelativeLayout) rootView, ivProIcon, tvDesc, tvSure, tvTitle);
    }
    // Reached by a break with id set to the view that was missing. Its resource name is looked up
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
