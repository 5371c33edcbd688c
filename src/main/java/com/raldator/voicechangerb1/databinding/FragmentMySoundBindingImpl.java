package com.raldator.voicechangerb1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.voicechangerb1.R;

/**
 * Finds the views of fragment_my_sound through the ids in sViewsWithIds; the layout has no
 * variables.
 */
public class FragmentMySoundBindingImpl extends FragmentMySoundBinding {
  /**
   * Keys are R.id values and values indexes into the array mapBindings returns; index 0 is the
   * root, found by its "layout/fragment_my_sound_0" tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(3);

  static {
    sViewsWithIds.put(R.id.iv_notch, 1);
    sViewsWithIds.put(R.id.rv_list, 2);
    sViewsWithIds.put(R.id.tv_null, 3);
  }

  /**
   * Bit 0 stands for everything; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMySoundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentMySoundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2],
        (TextView) bindings[3]);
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
