/*
 * Numeric ids for bindable properties; DataBinderMapperImpl's InnerBrLookup maps them to names.
 */
package com.raldator.voicechangerb1;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
