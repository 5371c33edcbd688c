// Stand-in for the analytics SDK: events are dropped.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void init(Context context) {
    }

    public static void onEvent(Context context, Event event) {
    }
}
