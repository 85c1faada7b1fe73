/*
 * Stand-in for the ad SDK's TaurusXAdsTracker (an ad service, not rebuilt here): it keeps the
 * registered listeners, and getListeners() lets the host (the example, the tests) play an ad
 * by calling them.
 */
package com.taurusx.ads.core.api.tracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaurusXAdsTracker {
    private static final TaurusXAdsTracker INSTANCE = new TaurusXAdsTracker();

    private final List<SimpleTrackerListener> listeners = new CopyOnWriteArrayList<>();

    private TaurusXAdsTracker() {
    }

    public static TaurusXAdsTracker getInstance() {
        return INSTANCE;
    }

    public void registerListener(SimpleTrackerListener listener) {
        listeners.add(listener);
    }

    public List<SimpleTrackerListener> getListeners() {
        return listeners;
    }
}
