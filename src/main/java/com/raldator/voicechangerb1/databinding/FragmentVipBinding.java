/*
 * Holds typed references to seven views of the fragment_vip layout. That layout declares no
 * variables, so the class has no setters and no state beyond what the constructor assigns. The
 * inflate factories build the views from fragment_vip, and the bind factories wrap a view already
 * inflated from it. Both fall back to the default component when none is passed.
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
import com.raldator.voicechangerb1.view.AutoScrollRecyclerView;

/**
 * Data binding of fragment_vip: typed references to clRote, clUnlock, ivBack, ivNotch, ivRote,
 * rvDetail, tvRote.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRote;

  @NonNull
  public final ConstraintLayout clUnlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final ImageView ivRote;

  /**
   * Typed as the app's AutoScrollRecyclerView, so the view with id rv_detail in fragment_vip must
   * be of that class.
   */
  @NonNull
  public final AutoScrollRecyclerView rvDetail;

  @NonNull
  public final TextView tvRote;

  /**
   * All seven references are final and set once; a subclass must pass them in this parameter
   * order.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRote, ConstraintLayout clUnlock, ImageView ivBack, ImageView ivNotch,
      ImageView ivRote, AutoScrollRecyclerView rvDetail, TextView tvRote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRote = clRote;
    this.clUnlock = clUnlock;
    this.ivBack = ivBack;
    this.ivNotch = ivNotch;
    this.ivRote = ivRote;
    this.rvDetail = rvDetail;
    this.tvRote = tvRote;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater,
        R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_vip layout.
    return (FragmentVipBinding) bind(component, view, R.layout.fragment_vip);
  }
}
