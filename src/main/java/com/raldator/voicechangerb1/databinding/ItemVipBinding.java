/*
 * Gives the two views of item_vip, an image and a title, as typed final fields, and builds the
 * binding either by inflating item_vip or by binding a view that holds it. Overloads without a
 * component use DataBindingUtil's default one, and all paths reach ViewDataBinding.inflateInternal
 * or bind with R.layout.item_vip. ItemVipBindingImpl supplies the views to the constructor.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldator.voicechangerb1.R;

/**
 * Data binding of item_vip: typed references to ivImg, tvTitle.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvTitle) {
    // ItemVipBindingImpl passes 0 here, since nothing in item_vip is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater,
        R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view; the result is cast to
    // ItemVipBinding.
    return (ItemVipBinding) bind(component, view, R.layout.item_vip);
  }
}
