/*
 * Fills the fragment_sounds views and keeps tvTitle in step with the data variable. setData stores
 * the value, sets dirty bit 0 and asks for a rebind; invalidateAll, which the constructor calls,
 * sets bit 1 instead. executeBindings snapshots and clears the flags under the lock. It then
 * writes the name of data into tvTitle when either bit was set.
 */
package com.raldator.voicechangerb1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.voicechangerb1.BR;
import com.raldator.voicechangerb1.R;
import com.raldator.voicechangerb1.bean.HomeListBean;

/**
 * Finds the views of fragment_sounds through the ids in sViewsWithIds and shows data: tvTitle gets
 * getName().
 */
public class FragmentSoundsBindingImpl extends FragmentSoundsBinding {
  /**
   * Keys are R.id values and values indexes into the array mapBindings returns; index 0 is the
   * root, found by its "layout/fragment_sounds_0" tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(5);

  static {
    sViewsWithIds.put(R.id.iv_notch, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.bg_img, 4);
    sViewsWithIds.put(R.id.rv_list, 5);
  }

  /**
   * Bit 0 is data, bit 1 everything; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSoundsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root at 0 and the five ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentSoundsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, so bg_img at index 4 comes first.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2],
        (ImageView) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 alone is enough because executeBindings tests both bits with 0x3.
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
    // Any other id returns false; a value that is not a HomeListBean throws ClassCastException
    // here.
    if (BR.data == variableId) {
      setData((HomeListBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable HomeListBean data) {
    // The field is set before the flag, so a rebind that sees bit 0 also reads the new value.
    mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Taking and clearing the flags in one locked step means a setData arriving during the
      // update sets a bit again and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeListBean data = mData;
    String dataName = null;

    // Example: after setData alone the flags are 0x1, and 0x1 & 0x3 is 1, so the title is
    // rewritten; with flags 0, nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null data leaves the texts empty.
      if (data != null) {
        dataName = data.getName();
      }
      TextViewBindingAdapter.setText(tvTitle, dataName);
    }
  }
}
