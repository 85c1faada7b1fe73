/*
 * Checks that a line-item show listener built around an ad's TrackerInfo gets that info back once,
 * and only when the ad screen resumes.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import com.taurusx.ads.core.api.tracker.TrackerInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RewardedVideoTest extends EmbedTestBase {

    @Test
    public void listenerGetsItsTrackerInfoOnceWhenTheAdScreenResumes() {
        RewardedVideoAdDataHelper helper = RewardedVideoAdDataHelper.getInstance();
        helper.init(app);
        TrackerInfo info = ad(4);
        List<TrackerInfo> updates = new ArrayList<>();
        // The listener is built with info and records every updateTrackInfo call it receives.
        helper.registerLineItemCallShowListener(new RewardedVideoAdDataHelper.LineItemCallShowListener(info) {
            @Override
            public void updateTrackInfo(TrackerInfo trackerInfo) {
                updates.add(trackerInfo);
            }
        });
        // Registering the listener does not call it.
        assertEquals(0, updates.size());
        startActivity(null).pause().resume();
        assertEquals(1, updates.size());
        // TrackerInfo defines no equals, so this checks that the very same instance is returned.
        assertEquals(info, updates.get(0));
    }
}
