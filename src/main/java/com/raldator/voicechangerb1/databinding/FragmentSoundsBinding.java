/*
 * Declares the typed view references and the data variable of the fragment_sounds layout, and
 * leaves setData and the binding work to a subclass. The inflate overloads end in inflateInternal
 * with fragment_sounds, and the bind overloads end in the base bind with the same layout. Both
 * fill in the default component when none is given. Views are fixed at construction; only mData
 * changes later.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.voicechangerb1.R;
import com.raldator.voicechangerb1.bean.HomeListBean;

/**
 * Data binding of fragment_sounds: typed references to bgImg, ivBack, ivNotch, rvList, tvTitle, and
 * the variable data, the voice pack it shows.
 */
public abstract class FragmentSoundsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setData and read back by getData; null until a value is set.
   */
  @Bindable
  protected HomeListBean mData;

  protected FragmentSoundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImg, ImageView ivBack, ImageView ivNotch, RecyclerView rvList, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // FragmentSoundsBindingImpl passes 0, so none are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.ivBack = ivBack;
    this.ivNotch = ivNotch;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  /**
   * FragmentSoundsBindingImpl stores mData, marks it dirty and asks for a rebind, so tvTitle
   * changes on the next pass.
   */
  public abstract void setData(@Nullable HomeListBean data);

  @Nullable
  public HomeListBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static FragmentSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSoundsBinding>inflateInternal(inflater,
        R.layout.fragment_sounds, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the new root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentSoundsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSoundsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from fragment_sounds for this cast to hold.
    return (FragmentSoundsBinding) bind(component, view, R.layout.fragment_sounds);
  }
}
