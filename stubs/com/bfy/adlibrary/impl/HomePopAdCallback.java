// Stand-in for the ad SDK: pop ad callback.
package com.bfy.adlibrary.impl;

public interface HomePopAdCallback {
    void onRequestAd();

    void onShowHomePopAd();

    void onClickClose();

    void onCompleteHomePopAd();

    void getPopAdSuccess(boolean isTT);
}
