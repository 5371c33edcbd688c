/*
 * Gives typed access to the five views of one item_home_banner layout. The layout declares no
 * variables, so nothing here writes to the views. Both factory families resolve to
 * item_home_banner and use the default component when none is given.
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
 * Data binding of item_home_banner: typed references to ivCd, ivImg, ivSoundsEff, llPlay, tvTitle.
 */
public abstract class ItemHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCd;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSoundsEff;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order fixes which view each field gets, so a subclass must pass them in this order.
   */
  protected ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCd, ImageView ivImg, ImageView ivSoundsEff, LinearLayout llPlay,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCd = ivCd;
    this.ivImg = ivImg;
    this.ivSoundsEff = ivSoundsEff;
    this.llPlay = llPlay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever was last set with setDefaultComponent,
    // possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBannerBinding>inflateInternal(inflater,
        R.layout.item_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from item_home_banner for the cast to succeed.
    return (ItemHomeBannerBinding) bind(component, view, R.layout.item_home_banner);
  }
}
