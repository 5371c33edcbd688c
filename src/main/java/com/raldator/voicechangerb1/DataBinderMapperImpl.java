/*
 * Resolves data-binding objects for twelve binding layouts and answers the reverse lookups the
 * binding runtime asks for. getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries the matching "layout/<name>_0" tag,
 * and constructs the corresponding generated binding class. getLayoutId goes the other way through
 * InnerLayoutIdLookup, mapping such a tag back to its resource id, and convertBrIdToString names
 * the ids defined in BR. All tables are static, filled once in static initializers and shared by
 * every instance.
 */
package com.raldator.voicechangerb1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldator.voicechangerb1.databinding.FragmentChangeBindingImpl;
import com.raldator.voicechangerb1.databinding.FragmentHomeBindingImpl;
import com.raldator.voicechangerb1.databinding.FragmentMySoundBindingImpl;
import com.raldator.voicechangerb1.databinding.FragmentSettingBindingImpl;
import com.raldator.voicechangerb1.databinding.FragmentSoundsBindingImpl;
import com.raldator.voicechangerb1.databinding.FragmentVipBindingImpl;
import com.raldator.voicechangerb1.databinding.ItemHomeBannerBindingImpl;
import com.raldator.voicechangerb1.databinding.ItemHomeListBindingImpl;
import com.raldator.voicechangerb1.databinding.ItemMySoundBindingImpl;
import com.raldator.voicechangerb1.databinding.ItemSelectSoundBindingImpl;
import com.raldator.voicechangerb1.databinding.ItemSoundsListBindingImpl;
import com.raldator.voicechangerb1.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean the layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTCHANGE = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTMYSOUND = 3;

  private static final int LAYOUT_FRAGMENTSETTING = 4;

  private static final int LAYOUT_FRAGMENTSOUNDS = 5;

  private static final int LAYOUT_FRAGMENTVIP = 6;

  private static final int LAYOUT_ITEMHOMEBANNER = 7;

  private static final int LAYOUT_ITEMHOMELIST = 8;

  private static final int LAYOUT_ITEMMYSOUND = 9;

  private static final int LAYOUT_ITEMSELECTSOUND = 10;

  private static final int LAYOUT_ITEMSOUNDSLIST = 11;

  private static final int LAYOUT_ITEMVIP = 12;

  /**
   * Translates R.layout ids into the local constants above; the capacity of 12 matches the twelve
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each layout resource gets its own distinct constant, and the switch in getDataBinder relies
    // on that one-to-one pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change, LAYOUT_FRAGMENTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_sound, LAYOUT_FRAGMENTMYSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sounds, LAYOUT_FRAGMENTSOUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_list, LAYOUT_ITEMHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_sound, LAYOUT_ITEMMYSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_sound, LAYOUT_ITEMSELECTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sounds_list, LAYOUT_ITEMSOUNDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
  }

  /**
   * Example: R.layout.fragment_home looks up to 2, the tag must equal "layout/fragment_home_0",
   * and a FragmentHomeBindingImpl is built over the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout missing from the table yields 0, skips all checks and falls through to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a miss, so it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHANGE: {
          // Only the exact "_0" tag string is accepted; any other tag for this layout throws an
          // IllegalArgumentException that includes the received value.
          if ("layout/fragment_change_0".equals(tag)) {
            return new FragmentChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYSOUND: {
          if ("layout/fragment_my_sound_0".equals(tag)) {
            return new FragmentMySoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDS: {
          if ("layout/fragment_sounds_0".equals(tag)) {
            return new FragmentSoundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sounds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBANNER: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIST: {
          if ("layout/item_home_list_0".equals(tag)) {
            return new ItemHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSOUND: {
          if ("layout/item_my_sound_0".equals(tag)) {
            return new ItemMySoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSOUND: {
          if ("layout/item_select_sound_0".equals(tag)) {
            return new ItemSelectSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDSLIST: {
          if ("layout/item_sounds_list_0".equals(tag)) {
            return new ItemSoundsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sounds_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case either
    // returns a binding or throws.
    return null;
  }

  /**
   * A null or empty views array gives null. For a known layout, only the first view's tag is
   * checked, and a null tag throws. None of the twelve layouts is built from several root views
   * here, so even a valid tag ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag or a tag absent from InnerLayoutIdLookup returns 0. Example: "layout/item_vip_0"
   * returns R.layout.item_vip.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is unboxed only after the null check, so an unknown tag cannot
    // cause a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all" and id 1 gives "data"; any other id is not in the SparseArray and yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list each call holding the library's base-adapters mapper, sized 1
   * to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built by class initialization only when first accessed.
   * Its entries must stay in step with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks; if either side changes alone,
   * getLayoutId and getDataBinder stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_change_0", com.raldator.voicechangerb1.R.layout.fragment_change);
      sKeys.put("layout/fragment_home_0", com.raldator.voicechangerb1.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_sound_0", com.raldator.voicechangerb1.R.layout.fragment_my_sound);
      sKeys.put("layout/fragment_setting_0", com.raldator.voicechangerb1.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sounds_0", com.raldator.voicechangerb1.R.layout.fragment_sounds);
      sKeys.put("layout/fragment_vip_0", com.raldator.voicechangerb1.R.layout.fragment_vip);
      sKeys.put("layout/item_home_banner_0", com.raldator.voicechangerb1.R.layout.item_home_banner);
      sKeys.put("layout/item_home_list_0", com.raldator.voicechangerb1.R.layout.item_home_list);
      sKeys.put("layout/item_my_sound_0", com.raldator.voicechangerb1.R.layout.item_my_sound);
      sKeys.put("layout/item_select_sound_0", com.raldator.voicechangerb1.R.layout.item_select_sound);
      sKeys.put("layout/item_sounds_list_0", com.raldator.voicechangerb1.R.layout.item_sounds_list);
      sKeys.put("layout/item_vip_0", com.raldator.voicechangerb1.R.layout.item_vip);
    }
  }
}
