/*
 * Abstract data binding for fragment_home, with six final view references set once by the
 * constructor; FragmentHomeBindingImpl calls it with views found by id. The inflate overloads
 * narrow to the one that takes a component, which inflates R.layout.fragment_home through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated from that
 * layout, using DataBindingUtil's default component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raldator.voicechangerb1.R;

/**
 * Data binding of fragment_home: typed references to ivNotch, ivVip, rvList, tvChangeSound, tvVip,
 * vp2.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvChangeSound;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Views must be passed in field order; vp2 comes last here even though the subclass finds it in
   * slot 4.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotch, ImageView ivVip, RecyclerView rvList, TextView tvChangeSound,
      TextView tvVip, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotch = ivNotch;
    this.ivVip = ivVip;
    this.rvList = rvList;
    this.tvChangeSound = tvChangeSound;
    this.tvVip = tvVip;
    this.vp2 = vp2;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is null unless a default was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil's mapper decides which subclass is built for this layout id.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater,
        R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a fragment_home root, and the result is cast from what the mapper returns.
    return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
  }
}
