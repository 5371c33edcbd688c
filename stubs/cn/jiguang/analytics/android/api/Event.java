// Stand-in for the analytics SDK: an event.
package cn.jiguang.analytics.android.api;

public abstract class Event {
}
