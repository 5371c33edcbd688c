/*
 * Holds typed references to five views of the item_select_sound layout and nothing else, since
 * that layout binds no variables. The constructor assigns each final field once. The inflate
 * overloads create the views from item_select_sound, and the bind overloads attach to an existing
 * root of it. Both use the default component when none is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldator.voicechangerb1.R;

/**
 * Data binding of item_select_sound: typed references to clBottom, ivAd, ivImg, ivSelect, tvTitle.
 */
public abstract class ItemSelectSoundBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are passed by position, and three ImageView parameters sit side by side, so a swap would
   * not be caught by the compiler.
   */
  protected ItemSelectSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ImageView ivAd, ImageView ivImg, ImageView ivSelect,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivAd = ivAd;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static ItemSelectSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSoundBinding>inflateInternal(inflater,
        R.layout.item_select_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static ItemSelectSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an item_select_sound layout, since the result is cast to this type.
    return (ItemSelectSoundBinding) bind(component, view, R.layout.item_select_sound);
  }
}
