// Stand-in for the analytics SDK: a counting event.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    public CountEvent(String eventId) {
    }
}
