package we.studio.embed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DebugModeTest extends EmbedTestBase {

    @Test
    public void debugModeSendsNothing() {
        init();
        EmbedSDK.getInstance().enableDebugMode(true);
        ShadowLog.clear();
        EmbedSDK.reportSignUpSuccess(app, "google");
        EmbedSDK.reportPurchaseSuccess(app, "gems_100", "0.99", "USD");
        EmbedSDK.reportCustomEvent(app, "level_up", null);
        adTracker().onAdShown(ad(1));
        assertEquals(0, events().size());
        assertEquals(0, logged(THIRD_PARTY_CALL));
    }
}
