/*
 * Checks which tracker callbacks send an event to EventIO. Request, load, call-show, click, shown,
 * close and reward send one each. Load failure, video start and end, and reward failure send
 * nothing.
 */
package we.studio.embed;

import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import org.junit.Test;

public class AdTrackingTest extends EmbedTestBase {

    @Test
    public void eachHandledTrackerCallbackSendsItsReport() {
        init();
        SimpleTrackerListener tracker = adTracker();
        TrackerInfo info = ad(1);
        // Carries AdContentInfo, so call-show is tried both with and without content and must send
        // exactly one event each time.
        TrackerInfo withContent = new TrackerInfo(2f, 5, "network-unit", 3, "unit-2", "Shop", new AdContentInfo(
                "Title", "Sub", "Body", "Install", "Studio", "com.example.game", true, "app", "https://example.com"));
        reports(1, () -> tracker.onAdRequest(info));
        reports(1, () -> tracker.onAdLoaded(info));
        reports(1, () -> tracker.onAdCallShow(info));
        reports(1, () -> tracker.onAdCallShow(withContent));
        reports(1, () -> tracker.onAdClicked(info));
        reports(1, () -> tracker.onAdShown(info));
        reports(1, () -> tracker.onAdClosed(info));
        reports(1, () -> tracker.onRewarded(info));
        reports(0, () -> tracker.onAdFailedToLoad(info));
        reports(0, () -> tracker.onVideoStarted(info));
        reports(0, () -> tracker.onVideoCompleted(info));
        reports(0, () -> tracker.onRewardFailed(info));
    }
}
