// Stand-in for the maker's app SDK: its configuration. The remote parameters start empty.
package com.raldator.zh.bafenyilib.config;

import android.app.Application;
import java.util.HashMap;
import java.util.Map;

public class BFYConfig {
    private static final Map<String, String> otherParams = new HashMap<>();
    private static String appVersion = "";

    public static void setApp(Application app) {
    }

    public static void init(String appName, String packageName, String appId, String secretKey, String versionName,
                            String versionCode, String channel, String oaid, Application app) {
        appVersion = versionName;
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        String value = otherParams.get(key);
        return value == null ? defaultValue : value;
    }

    public static String getAdServer() {
        return "";
    }

    public static String getAppVersion() {
        return appVersion;
    }

    // For tests only: a remote parameter as the server would send it.
    public static void setOtherParamForTest(String key, String value) {
        otherParams.put(key, value);
    }
}
