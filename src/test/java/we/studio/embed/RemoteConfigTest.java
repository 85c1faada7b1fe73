/*
 * Checks that a fetched remote config sets the event expiry and blocks the events it lists, and
 * that a config which cannot be parsed leaves the earlier settings in force.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RemoteConfigTest extends EmbedTestBase {

    @Test
    public void configDropsListedEventsAndSetsExpiryAndAnUnreadableOneKeepsThem() throws Exception {
        init();
        // configUrl supplies the address that the manager fetches this JSON from.
        EmbedSDK.getInstance().setRefreshConfigTimeUnit(0)
                .setEventExpiredConfigUrl(configUrl("{\"eventExpiredDate\": 30, \"disableEvents\": [\"cheat_detected\"]}"));
        RemoteConfigManager.checkRemotePlatformConfig();
        // The check finishes asynchronously, so the test waits for the log line it writes before
        // asserting.
        awaitLog("remote config: ");
        assertEquals(30, EmbedConstant.eventExpiredDate);
        // The expiry is stored as a long under the key that StringFog.decrypt gives.
        assertEquals("where init reads it back", 30L, EmbedSPUtil.get(StringFog.decrypt(""), 0L));
        ShadowLog.clear();
        EmbedSDK.reportCustomEvent(app, "cheat_detected", null);
        EmbedSDK.reportCustomEvent(app, "level_up", null);
        // Only level_up is sent, because cheat_detected is on the disabled list.
        assertEquals(1, events().size());

        // This JSON is cut off, so it cannot be parsed.
        EmbedSDK.getInstance().setEventExpiredConfigUrl(configUrl("{\"disableEvents\": "));
        RemoteConfigManager.checkRemotePlatformConfig();
        awaitLog("remote config unreadable: ");
        // The expiry stays at 30, and the disabled list from the first config still drops
        // cheat_detected.
        assertEquals(30, EmbedConstant.eventExpiredDate);
        EmbedSDK.reportCustomEvent(app, "cheat_detected", null);
        assertEquals(1, events().size());
    }
}
