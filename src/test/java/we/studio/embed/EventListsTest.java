/*
 * Checks that a blacklisted event is dropped entirely. An event off the white list still reaches
 * EventIO and the go event library, and whitelisting it adds AppsFlyer, Umeng, Facebook and
 * Firebase. Turning the go event library off then leaves four calls, while EventIO still gets its
 * one event.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class EventListsTest extends EmbedTestBase {

    @Test
    public void blacklistDropsTheEventAndWhitelistGatesOnlyThirdPartyForwarding() {
        init();
        EmbedSDK.setBlacklist(Collections.singletonList("cheat_detected"));
        ShadowLog.clear();
        // A null parameter map is accepted, and nothing at all is sent for the blacklisted name.
        EmbedSDK.reportCustomEvent(app, "cheat_detected", null);
        assertEquals(0, events().size());
        assertEquals(0, logged(THIRD_PARTY_CALL));

        EmbedSDK.reportCustomEvent(app, "level_up", null);
        assertEquals(1, events().size());
        assertEquals("off the white list: the go event lib only", 1, logged(THIRD_PARTY_CALL));

        // The white list gates only forwarding, so EventIO still gets exactly one event either
        // way.
        EmbedSDK.setWhitelist(Collections.singletonList("level_up"));
        ShadowLog.clear();
        EmbedSDK.reportCustomEvent(app, "level_up", null);
        assertEquals(1, events().size());
        assertEquals("go event lib, AppsFlyer, Umeng, Facebook, Firebase", 5, logged(THIRD_PARTY_CALL));

        EmbedSDK.getInstance().enableGoEvent(false);
        ShadowLog.clear();
        EmbedSDK.reportCustomEvent(app, "level_up", null);
        assertEquals(1, events().size());
        assertEquals("AppsFlyer, Umeng, Facebook, Firebase", 4, logged(THIRD_PARTY_CALL));
    }
}
