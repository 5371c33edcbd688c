/*
 * Declares the four views of the item_home_list layout and its data variable, a HomeListBean held
 * in mData. A subclass implements setData and copies fields of the bean into the views; getData
 * only returns what was last stored. The static inflate and bind overloads all resolve to
 * item_home_list and supply the default component when none is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldator.voicechangerb1.R;
import com.raldator.voicechangerb1.bean.HomeListBean;

/**
 * Data binding of item_home_list: typed references to clBottom, ivImg, tvSize, tvTitle, and the
 * variable data, the voice pack it shows.
 */
public abstract class ItemHomeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setData runs; protected so the subclass can read it while binding.
   */
  @Bindable
  protected HomeListBean mData;

  protected ItemHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ImageView ivImg, TextView tvSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivImg = ivImg;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * ItemHomeListBindingImpl also flags the change and schedules a rebind, so tvTitle and tvSize
   * follow on the next pass.
   */
  public abstract void setData(@Nullable HomeListBean data);

  @Nullable
  public HomeListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_list under root, attaching it only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ItemHomeListBinding>inflateInternal(inflater,
        R.layout.item_home_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_home_list layout.
    return (ItemHomeListBinding) bind(component, view, R.layout.item_home_list);
  }
}
