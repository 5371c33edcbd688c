// Stand-in for the ad SDK: there are no ads here. A reward video answers unpaid (an error) unless a test's own
// call makes the next one count as watched.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    private static boolean nextRewardVideoWatched;

    public static void initAd(Context context, String channel, boolean showLog, String adJson, boolean isDebug) {
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean isVip, String splashAd, SplashAdCallBack callBack) {
        callBack.skipNextPager();
    }

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isVip, String popAd,
                                     HomePopAdCallback callback) {
    }

    public static void showBannerAd(Activity activity, boolean showClose, String adServer, String adJson,
                                    ViewGroup container, BannerAdCallback callback) {
        callback.onHide();
    }

    public static void showRewardVideoAd(Activity activity, boolean showLoading, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
        if (nextRewardVideoWatched) {
            nextRewardVideoWatched = false;
            callBack.onShowRewardVideo(false);
            callBack.onCloseRewardVideo(true);
        } else {
            callBack.onErrorRewardVideo(false, "reward", 0, false);
        }
    }

    // For tests only: the next showRewardVideoAd counts as watched.
    public static void setNextRewardVideoWatchedForTest(boolean watched) {
        nextRewardVideoWatched = watched;
    }
}
