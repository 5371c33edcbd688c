/*
 * Exposes six views of one item_my_sound layout as final fields set by the constructor. The layout
 * declares no variables, so the class keeps no state of its own. Its static factories inflate
 * item_my_sound or wrap an existing view of it, passing the default component when none is given.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldator.voicechangerb1.R;

/**
 * Data binding of item_my_sound: typed references to ivSoundsEff, llPlay, tvDelete, tvShare,
 * tvTime, tvTitle.
 */
public abstract class ItemMySoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSoundsEff;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already found by the subclass, and the order here decides which field gets which
   * view. Swapping two TextViews would compile but bind the wrong ones.
   */
  protected ItemMySoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSoundsEff, LinearLayout llPlay, TextView tvDelete, TextView tvShare,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSoundsEff = ivSoundsEff;
    this.llPlay = llPlay;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static ItemMySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMySoundBinding>inflateInternal(inflater,
        R.layout.item_my_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemMySoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMySoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_my_sound for the cast to hold.
    return (ItemMySoundBinding) bind(component, view, R.layout.item_my_sound);
  }
}
