/*
 * Abstract data binding for fragment_setting, with ten final view references that the constructor
 * assigns once. The static inflate overloads all narrow to the one that takes a component, which
 * inflates R.layout.fragment_setting through ViewDataBinding.inflateInternal. The bind overloads
 * bind a view already inflated from that layout. When no component is given, DataBindingUtil's
 * default one is used.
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
 * Data binding of fragment_setting: typed references to attentionLl, contactUsLl, ivNotch, ivRed,
 * privacyLl, termsLl, tvName, tvVersion, updateLl, vipLl.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attentionLl;

  @NonNull
  public final LinearLayout contactUsLl;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout privacyLl;

  @NonNull
  public final LinearLayout termsLl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout updateLl;

  @NonNull
  public final LinearLayout vipLl;

  /**
   * The ten views come in field order. Five of them are LinearLayouts and two are ImageViews, so
   * misplacing one of the same type still compiles but binds the wrong view.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attentionLl, LinearLayout contactUsLl, ImageView ivNotch, ImageView ivRed,
      LinearLayout privacyLl, LinearLayout termsLl, TextView tvName, TextView tvVersion,
      LinearLayout updateLl, LinearLayout vipLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionLl = attentionLl;
    this.contactUsLl = contactUsLl;
    this.ivNotch = ivNotch;
    this.ivRed = ivRed;
    this.privacyLl = privacyLl;
    this.termsLl = termsLl;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.updateLl = updateLl;
    this.vipLl = vipLl;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent installed, and null if
    // nothing was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout and its mapper chooses the concrete binding returned for
    // this layout id.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater,
        R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a fragment_setting root, and the mapper's result is cast to this type.
    return (FragmentSettingBinding) bind(component, view, R.layout.fragment_setting);
  }
}
