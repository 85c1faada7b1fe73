/*
 * With debug mode on, the test checks that no report, ad timer or lifecycle event reaches EventIO,
 * and that no third-party forwarding is tried.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class DebugModeTest extends EmbedTestBase {

    @Test
    public void debugModeSendsNothing() {
        init();
        // Turned on after init, so the switch is read when events are reported, not when the SDK
        // is set up.
        EmbedSDK.getInstance().enableDebugMode(true);
        ShadowLog.clear();
        EmbedSDK.reportSignUpSuccess(app, "google");
        EmbedSDK.reportPurchaseSuccess(app, "gems_100", "0.99", "USD");
        EmbedSDK.reportCustomEvent(app, "level_up", null);
        ActivityController<Activity> game = startActivity(null);
        adTracker().onAdShown(ad(1));
        adTracker().onAdClicked(ad(1)); // a quick click
        game.pause().stop();
        game.restart(); // a quick return
        assertEquals(0, events().size());
        assertEquals(0, logged(THIRD_PARTY_CALL));
    }
}
