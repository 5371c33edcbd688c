/*
 * Abstract data binding for fragment_my_sound, with three final view references that the
 * constructor sets once. The inflate overloads narrow to the one that takes a component, which
 * inflates R.layout.fragment_my_sound through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default one.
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

import com.raldator.voicechangerb1.R;

/**
 * Data binding of fragment_my_sound: typed references to ivNotch, rvList, tvNull.
 */
public abstract class FragmentMySoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNull;

  /**
   * The order is ivNotch, rvList, tvNull, the same as the fields; FragmentMySoundBindingImpl
   * passes bindings[1] to bindings[3] in that order.
   */
  protected FragmentMySoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotch, RecyclerView rvList, TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotch = ivNotch;
    this.rvList = rvList;
    this.tvNull = tvNull;
  }

  @NonNull
  public static FragmentMySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the component set with DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static FragmentMySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMySoundBinding>inflateInternal(inflater,
        R.layout.fragment_my_sound, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentMySoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMySoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_my_sound; the mapper's result for that
    // layout id is cast.
    return (FragmentMySoundBinding) bind(component, view, R.layout.fragment_my_sound);
  }
}
