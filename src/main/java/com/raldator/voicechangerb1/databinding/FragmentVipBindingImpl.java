package com.raldator.voicechangerb1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.raldator.voicechangerb1.R;
import com.raldator.voicechangerb1.view.AutoScrollRecyclerView;

/**
 * Finds the views of fragment_vip through the ids in sViewsWithIds; the layout has no variables.
 */
public class FragmentVipBindingImpl extends FragmentVipBinding {
  /**
   * Keys are R.id values and values indexes into the array mapBindings returns; index 0 is the
   * root, found by its "layout/fragment_vip_0" tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(7);

  static {
    sViewsWithIds.put(R.id.iv_notch, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.rv_detail, 3);
    sViewsWithIds.put(R.id.cl_unlock, 4);
    sViewsWithIds.put(R.id.cl_rote, 5);
    sViewsWithIds.put(R.id.iv_rote, 6);
    sViewsWithIds.put(R.id.tv_rote, 7);
  }

  /**
   * Bit 0 stands for everything; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[4],
        (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[6],
        (AutoScrollRecyclerView) bindings[3], (TextView) bindings[7]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
