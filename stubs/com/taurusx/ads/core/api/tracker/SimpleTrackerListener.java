/*
 * Stand-in for the ad SDK's SimpleTrackerListener (an ad service, not rebuilt here):
 * the callbacks that we.studio.embed overrides, each doing nothing by default.
 */
package com.taurusx.ads.core.api.tracker;

public class SimpleTrackerListener {
    public void onAdRequest(TrackerInfo info) {
    }

    public void onAdLoaded(TrackerInfo info) {
    }

    public void onAdCallShow(TrackerInfo info) {
    }

    public void onAdShown(TrackerInfo info) {
    }

    public void onAdClicked(TrackerInfo info) {
    }

    public void onAdClosed(TrackerInfo info) {
    }

    public void onAdFailedToLoad(TrackerInfo info) {
    }

    public void onVideoStarted(TrackerInfo info) {
    }

    public void onVideoCompleted(TrackerInfo info) {
    }

    public void onRewarded(TrackerInfo info) {
    }

    public void onRewardFailed(TrackerInfo info) {
    }
}
