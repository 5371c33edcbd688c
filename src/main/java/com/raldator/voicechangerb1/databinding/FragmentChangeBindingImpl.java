/*
 * Concrete binding for fragment_change. The public constructor collects the layout's views in one
 * mapBindings pass into a 17-slot array, and the private one casts each slot into the matching
 * base field and marks the root as belonging to this binding. The layout has no variables, so the
 * dirty flag only records that one binding pass is pending, and executeBindings just clears it.
 */
package com.raldator.voicechangerb1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.voicechangerb1.R;

/**
 * Finds the views of fragment_change through the ids in sViewsWithIds; the layout has no variables.
 */
public class FragmentChangeBindingImpl extends FragmentChangeBinding {
  /**
   * Keys are R.id values and values indexes into the array mapBindings returns; index 0 is the
   * root, found by its "layout/fragment_change_0" tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(16);

  static {
    // Each slot number must be unique within 1 to 16, because the casts in the private constructor
    // read these exact indexes.
    sViewsWithIds.put(R.id.iv_notch, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
    sViewsWithIds.put(R.id.rl_record, 4);
    sViewsWithIds.put(R.id.tv_start, 5);
    sViewsWithIds.put(R.id.tv_recording, 6);
    sViewsWithIds.put(R.id.tv_record_end, 7);
    sViewsWithIds.put(R.id.tv_again_or_end, 8);
    sViewsWithIds.put(R.id.rv_select_sound, 9);
    sViewsWithIds.put(R.id.ll_operation, 10);
    sViewsWithIds.put(R.id.tv_save, 11);
    sViewsWithIds.put(R.id.cl_ad, 12);
    sViewsWithIds.put(R.id.fl_container, 13);
    sViewsWithIds.put(R.id.tv_close_ad, 14);
    sViewsWithIds.put(R.id.cl_rote, 15);
    sViewsWithIds.put(R.id.iv_rote, 16);
  }

  /**
   * Bit 0 stands for everything; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentChangeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 17 slots, the root at 0 plus the sixteen ids above; null means the layout has
    // no included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FragmentChangeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are matched to parameters by id: for example, bindings[12] is cl_ad and fills clAd,
    // the first view parameter. A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[12],
        (ConstraintLayout) bindings[15], (FrameLayout) bindings[13], (ImageView) bindings[2],
        (ImageView) bindings[1], (ImageView) bindings[16], (LinearLayout) bindings[10],
        (RelativeLayout) bindings[4], (RecyclerView) bindings[9], (TextView) bindings[8],
        (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[6],
        (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[3]);
    // The layout tag is cleared once mapBindings has used it, and setRootTag then stores this
    // binding on the root so it can be found from the view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag, so all pending work comes down to it; requestRebind schedules
      // executeBindings, which clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
