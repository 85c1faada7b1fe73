/*
 * Stand-in for the event SDK's EventIoHolder (no registry serves that SDK).
 * Instead of sending events to the SDK's servers it writes each tracked event to the
 * Android log under the tag "EventIO": its name, its parameters and the customer user id.
 */
package com.satori.sdk.io.event.core.openapi;

import android.util.Log;

import java.util.Map;

public final class EventIoHolder {
    public static final String TAG = "EventIO";

    private static EventIoHolder sHolder;

    private final EventIoConfig config;
    private volatile String customerUserId;

    private EventIoHolder(EventIoConfig config) {
        this.config = config;
    }

    public static synchronized EventIoHolder createHolder(EventIoConfig config) {
        sHolder = new EventIoHolder(config);
        return sHolder;
    }

    public static synchronized EventIoHolder getHolder() {
        return sHolder;
    }

    public void fire() {
        Log.i(TAG, "started for " + config.application.getPackageName());
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void trackEvent(String eventName, Map<String, Object> params) {
        Log.i(TAG, "event=" + eventName + " params=" + params + " customerUserId=" + customerUserId);
    }
}
