/*
 * Checks the two ad timers through the tracker listener and the activity lifecycle. A click one
 * second after a show sends an extra event, while three seconds is past the two-second threshold.
 * A return two seconds after a click sends one, while six seconds is past five. Backgrounding also
 * reports the four seconds of foreground time.
 */
package we.studio.embed;

import android.app.Activity;

import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AdTimersTest extends EmbedTestBase {

    @Test
    public void quickClickAfterShowAndQuickReturnAfterClickEachSendTheirEvent() {
        init();
        ActivityController<Activity> game = startActivity(null);
        SimpleTrackerListener tracker = adTracker();
        TrackerInfo info = ad(1);

        tracker.onAdShown(info);
        idle(1);
        reports(2, () -> tracker.onAdClicked(info)); // click and EC
        tracker.onAdShown(info);
        idle(3);
        reports(1, () -> tracker.onAdClicked(info)); // click only

        reports(1, () -> game.pause().stop()); // engagement: 4 seconds
        idle(2);
        reports(1, () -> game.restart()); // BR: back 2 seconds after the click
        // A fresh click restarts the click-to-return timer, so the six-second absence below is
        // measured from here.
        tracker.onAdClicked(info);
        game.pause().stop();
        idle(6);
        reports(0, () -> game.restart()); // back after 6 seconds
    }
}
