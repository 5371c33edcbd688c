// Stand-in for the ad SDK: splash ad callback.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean isTT);

    void OnClick();

    void skipNextPager();

    void OnError(boolean isNetAvailable, String type, int code);
}
