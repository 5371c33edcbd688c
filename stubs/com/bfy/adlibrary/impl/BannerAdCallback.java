// Stand-in for the ad SDK: banner ad callback.
package com.bfy.adlibrary.impl;

public interface BannerAdCallback {
    void onShow();

    void onHide();
}
