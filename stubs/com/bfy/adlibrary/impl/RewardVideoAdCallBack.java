// Stand-in for the ad SDK: reward video callback.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onShowRewardVideo(boolean isTT);

    void onCloseRewardVideo(boolean rewardVerify);

    void onGetReward(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

    void onErrorRewardVideo(boolean isNetAvailable, String type, int code, boolean isLater);
}
