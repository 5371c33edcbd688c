/*
 * Binds the fragment_setting layout, which has no variables, so all the work is locating views.
 * The constructor maps the ten tagged ids to views, hands them to the parent and drops the root's
 * layout tag. It then stores itself on the root and marks everything dirty. A later
 * executeBindings only clears mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package com.raldator.voicechangerb1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.raldator.voicechangerb1.R;

/**
 * Finds the views of fragment_setting through the ids in sViewsWithIds; the layout has no
 * variables.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {
  /**
   * Keys are R.id values and values indexes into the array mapBindings returns; index 0 is the
   * root, found by its "layout/fragment_setting_0" tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(10);

  static {
    sViewsWithIds.put(R.id.iv_notch, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_version, 3);
    sViewsWithIds.put(R.id.vip_ll, 4);
    sViewsWithIds.put(R.id.update_ll, 5);
    sViewsWithIds.put(R.id.contact_us_ll, 6);
    sViewsWithIds.put(R.id.terms_ll, 7);
    sViewsWithIds.put(R.id.privacy_ll, 8);
    sViewsWithIds.put(R.id.iv_red, 9);
    sViewsWithIds.put(R.id.attention_ll, 10);
  }

  /**
   * Bit 0 stands for everything; all set until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 11 covers index 0 for the root and indexes 1 to 10 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not index order, so bindings[10] comes
    // first. Each cast must match the view type behind that index's id, or construction fails with
    // a ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[10], (LinearLayout) bindings[6],
        (ImageView) bindings[1], (ImageView) bindings[9], (LinearLayout) bindings[8],
        (LinearLayout) bindings[7], (TextView) bindings[2], (TextView) bindings[3],
        (LinearLayout) bindings[5], (LinearLayout) bindings[4]);
    // The layout tag has already served mapBindings and is dropped before this binding is stored
    // on the root.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, since bit 0 alone covers everything.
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
    // The layout declares no variables, so every id is refused.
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
