/*
 * Fills the item_home_list views from the bound HomeListBean: its name goes into tvTitle and its
 * sound size into tvSize. setVariable and setData store the bean, set dirty bit 0 and request a
 * rebind; invalidateAll sets bit 1. executeBindings takes and clears the flags together. It then
 * reads both getters once and writes both texts whenever either bit was set.
 */
package com.raldator.voicechangerb1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldator.voicechangerb1.BR;
import com.raldator.voicechangerb1.R;
import com.raldator.voicechangerb1.bean.HomeListBean;

/**
 * Finds the views of item_home_list through the ids in sViewsWithIds and shows data: tvTitle gets
 * getName(), tvSize gets getSoundSize().
 */
public class ItemHomeListBindingImpl extends ItemHomeListBinding {
  /**
   * Keys are R.id values and values indexes into the array mapBindings returns; index 0 is the
   * root, found by its "layout/item_home_list_0" tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(4);

  static {
    sViewsWithIds.put(R.id.iv_img, 1);
    sViewsWithIds.put(R.id.cl_bottom, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_size, 4);
  }

  /**
   * Bit 0 is data, bit 1 everything; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemHomeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: index 0 for the root and 1 to 4 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemHomeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passed in the parent's order: cl_bottom at 2 first, then iv_img at 1, tv_size at 4 and
    // tv_title at 3.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ImageView) bindings[1],
        (TextView) bindings[4], (TextView) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass writes both texts even if setData never runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Returns true only for BR.data, so a caller can tell whether the variable was taken.
    if (BR.data == variableId) {
      setData((HomeListBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable HomeListBean data) {
    mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners registered on this binding with the BR.data id.
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeListBean data = mData;
    String dataName = null;
    String dataSoundSize = null;

    // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 2, so both setText calls run; a setData
    // adds 0x1 with the same result.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null data leaves the texts empty.
      if (data != null) {
        dataName = data.getName();
        dataSoundSize = data.getSoundSize();
      }
      TextViewBindingAdapter.setText(tvTitle, dataName);
      // Both texts are written together, so a later change behind either getter shows only after
      // data is set again or everything is invalidated.
      TextViewBindingAdapter.setText(tvSize, dataSoundSize);
    }
  }
}
