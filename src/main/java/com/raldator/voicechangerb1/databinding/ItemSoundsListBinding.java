/*
 * Gives the views of item_sounds_list as typed final fields and builds the binding in two ways:
 * inflating the layout, or binding a view that already holds it. Every overload without a
 * component passes DataBindingUtil's default one. Each path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_sounds_list, which choose the
 * generated class for that layout. ItemSoundsListBindingImpl calls the constructor with the views
 * it found by id.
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
 * Data binding of item_sounds_list: typed references to ivSoundsEff, llPlay, tvDesc, tvDown,
 * tvShare, tvTime.
 */
public abstract class ItemSoundsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSoundsEff;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  protected ItemSoundsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSoundsEff, LinearLayout llPlay, TextView tvDesc, TextView tvDown,
      TextView tvShare, TextView tvTime) {
    // ItemSoundsListBindingImpl passes 0 observed fields here, as the layout declares no
    // variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSoundsEff = ivSoundsEff;
    this.llPlay = llPlay;
    this.tvDesc = tvDesc;
    this.tvDown = tvDown;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemSoundsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static ItemSoundsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoundsListBinding>inflateInternal(inflater,
        R.layout.item_sounds_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoundsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached,
    // so the caller places it.
    return inflate(inflater, null, false);
  }

  public static ItemSoundsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSoundsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast down to this type.
    return (ItemSoundsListBinding) bind(component, view, R.layout.item_sounds_list);
  }
}
