// Stand-in for the maker's app SDK: no update, ads on and not in review unless a test sets otherwise.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;

public class BFYMethod {
    private static Enum.ShowUpdateType updateType = Enum.ShowUpdateType.ShowUpdateTypeNone;
    private static boolean showAdState = true;
    private static boolean reviewState = false;

    public static void openUrl(BFYBaseActivity activity, Enum.UrlType urlType) {
        String url = urlType == Enum.UrlType.UrlTypeUserAgreement
                ? "https://example.com/user_agreement.html" : "https://example.com/privacy.html";
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void getUpdateType(boolean isAuto, boolean showToast, BFYMethodListener.GetUpdateResult result) {
        result.onResult(updateType);
    }

    public static void updateApk(Activity activity) {
    }

    public static void setPhoneState(boolean phoneState) {
    }

    public static void splashReportStatistical(Activity activity, BFYMethodListener.AdCallBackForInit initCallBack,
                                               BFYMethodListener.AdCallBackForSplash splashCallBack) {
        String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
        initCallBack.onSuccess(adJson);
        splashCallBack.onSuccess(showAdState, BFYConfig.getAdServer(), adJson);
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    public static boolean isReviewState() {
        return reviewState;
    }

    public static void reportRewardVideoAd(Activity activity) {
    }

    public static void reportSplashAd(Activity activity) {
    }

    // The maker's SDK versions named in the given dependency lines, e.g. "2.7.7_2.9.4".
    public static String getRelyVersion(String[] lines) {
        StringBuilder version = new StringBuilder();
        for (String line : lines) {
            if (line.contains("Raldator")) {
                if (version.length() > 0) version.append('_');
                version.append(line, line.lastIndexOf(':') + 1, line.lastIndexOf('\''));
            }
        }
        return version.toString();
    }

    // For tests only.
    public static void setUpdateTypeForTest(Enum.ShowUpdateType type) {
        updateType = type;
    }

    // For tests only.
    public static void setShowAdStateForTest(boolean state) {
        showAdState = state;
    }

    // For tests only.
    public static void setReviewStateForTest(boolean state) {
        reviewState = state;
    }
}
