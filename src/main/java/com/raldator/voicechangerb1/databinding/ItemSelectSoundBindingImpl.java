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

/**
 * Finds the views of item_select_sound through the ids in sViewsWithIds; the layout has no
 * variables. The root, clBottom, is binding 0 through its tag, so its id is not mapped.
 */
public class ItemSelectSoundBindingImpl extends ItemSelectSoundBinding {
  /**
   * Keys are R.id values and values indexes into the array mapBindings returns; index 0 is the
   * root, found by its "layout/item_select_sound_0" tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(4);

  static {
    sViewsWithIds.put(R.id.iv_img, 1);
    sViewsWithIds.put(R.id.iv_ad, 2);
    sViewsWithIds.put(R.id.iv_select, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  /**
   * Bit 0 stands for everything; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSelectSoundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemSelectSoundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
        (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4]);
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
