/*
 * Abstract data binding for the fragment_change layout, holding final view references that the
 * constructor fills once when a subclass such as FragmentChangeBindingImpl calls it. Each static
 * inflate overload narrows to the four-argument one, which inflates R.layout.fragment_change
 * through ViewDataBinding.inflateInternal. Each bind overload binds a view already inflated from
 * that layout. Overloads that take no component use DataBindingUtil's default one.
 */
package com.raldator.voicechangerb1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.voicechangerb1.R;

/**
 * Data binding of fragment_change: typed references to clAd, clRote, flContainer, ivBack, ivNotch,
 * ivRote, llOperation, rlRecord, rvSelectSound, tvAgainOrEnd, tvCloseAd, tvRecordEnd, tvRecording,
 * tvSave, tvStart, tvTip.
 */
public abstract class FragmentChangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout clRote;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotch;

  @NonNull
  public final ImageView ivRote;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RecyclerView rvSelectSound;

  @NonNull
  public final TextView tvAgainOrEnd;

  @NonNull
  public final TextView tvCloseAd;

  @NonNull
  public final TextView tvRecordEnd;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters come in the same order as the fields, so a subclass must pass the views in that
   * order; swapping two of the same type, such as two TextViews or the two ConstraintLayouts,
   * still compiles but wires the wrong views.
   */
  protected FragmentChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAd, ConstraintLayout clRote, FrameLayout flContainer, ImageView ivBack,
      ImageView ivNotch, ImageView ivRote, LinearLayout llOperation, RelativeLayout rlRecord,
      RecyclerView rvSelectSound, TextView tvAgainOrEnd, TextView tvCloseAd, TextView tvRecordEnd,
      TextView tvRecording, TextView tvSave, TextView tvStart, TextView tvTip) {
    // The base keeps the component and the root and sets up tracking for _localFieldCount
    // observable fields before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAd = clAd;
    this.clRote = clRote;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivNotch = ivNotch;
    this.ivRote = ivRote;
    this.llOperation = llOperation;
    this.rlRecord = rlRecord;
    this.rvSelectSound = rvSelectSound;
    this.tvAgainOrEnd = tvAgainOrEnd;
    this.tvCloseAd = tvCloseAd;
    this.tvRecordEnd = tvRecordEnd;
    this.tvRecording = tvRecording;
    this.tvSave = tvSave;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set with DataBindingUtil.setDefaultComponent, and null
    // when nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as generated code does, and must be a DataBindingComponent.
   */
  @NonNull
  public static FragmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both run through DataBindingUtil, whose mapper picks the concrete
    // class returned for this layout id.
    return ViewDataBinding.<FragmentChangeBinding>inflateInternal(inflater,
        R.layout.fragment_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_change, and the result is cast from what
    // the mapper returns for that layout id.
    return (FragmentChangeBinding) bind(component, view, R.layout.fragment_change);
  }
}
