/*
 * Checks that init starts the event client, sends one first-install event and registers one
 * ad-tracker listener, and that calling init a second time repeats none of these.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class InitTest extends EmbedTestBase {

    @Test
    public void initStartsEventIoSendsFirstInstallOnceAndRegistersListeners() {
        init();
        // Counts the "started for" lines that fire() logs, one per start of the event client.
        assertEquals(1, ShadowLog.getLogsForTag(EventIoHolder.TAG).stream()
                .filter(item -> item.msg.startsWith("started for ")).count());
        assertEquals("first install", 1, events().size());
        assertEquals(1, TaurusXAdsTracker.getInstance().getListeners().size());

        // Running an activity through its lifecycle is what makes the registered listener report
        // the app start.
        startActivity(null);
        assertEquals("app start through the lifecycle listener", 2, events().size());

        // The second init must leave the event count, the listener count and the start count as
        // they were.
        init();
        assertEquals(2, events().size());
        assertEquals(1, TaurusXAdsTracker.getInstance().getListeners().size());
        assertEquals(1, ShadowLog.getLogsForTag(EventIoHolder.TAG).stream()
                .filter(item -> item.msg.startsWith("started for ")).count());
    }
}
