/*
 * Checks app start and engagement events on the activity lifecycle, and then the launcher-start
 * path. That path sends the first-install and offset events, logs the IP twice, and loads the
 * remote expiry config.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AppLifecycleTest extends EmbedTestBase {

    @Test
    public void appStartEngagementAndTheLauncherStartBlock() throws Exception {
        init();
        ShadowLog.clear();
        ActivityController<Activity> game = startActivity(null);
        assertEquals("app start", 1, events().size());
        // 150 seconds hold two full 60-second sessions, at 60 and 120, on top of the app-start
        // event.
        idle(150);
        assertEquals("two engagement sessions", 3, events().size());
        reports(1, () -> game.pause().stop()); // the last 30 seconds
        reports(0, () -> game.start()); // back within a minute: no app start

        EmbedSDK.getInstance().setEventExpiredConfigUrl(configUrl("{\"eventExpiredDate\": 7}"));
        EmbedSPUtil.remove(StringFog.decrypt("")); // no install record yet
        ShadowLog.clear();
        startActivity(launcherIntent());
        // The offset event comes from the launcher intent together with the install record being
        // absent.
        assertEquals("first install and offset", 2, events().size());
        String ip = EmbedHelper.getLocalIpAddress();
        if (ip != null) {
            assertEquals("IP, then as a Firebase user property", 2, logged(ip));
        }
        // The config is fetched on its own thread, so the test waits for its log line before
        // checking the value.
        awaitLog("remote config: ");
        assertEquals(7, EmbedConstant.eventExpiredDate);
    }
}
