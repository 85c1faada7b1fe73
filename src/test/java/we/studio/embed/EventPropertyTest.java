/*
 * Checks that a property set with setEventProperty is merged into every event reported after it
 * until removeEventProperty drops it, and that when an event's own params carry the same key, the
 * event's value is the one sent.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class EventPropertyTest extends EmbedTestBase {

    @Test
    public void propertyJoinsEveryLaterEventUntilRemovedAndTheEventsOwnValueWins() {
        init();
        EmbedSDK.setEventProperty(app, "store", "play");
        // Clearing the log after init makes events().get(0) the first logout rather than the
        // first-install event that init sends.
        ShadowLog.clear();
        EmbedSDK.reportLogOutSuccess(app);
        EmbedSDK.reportCustomEvent(app, "open_shop", Collections.singletonMap("store", "web"));
        EmbedSDK.reportCustomEvent(app, "open_map", Collections.singletonMap("map", "north"));
        EmbedSDK.removeEventProperty(app, "store");
        EmbedSDK.reportLogOutSuccess(app);

        assertEquals("event= params={store=play} customerUserId=null", events().get(0));
        assertEquals("event=open_shop params={store=web} customerUserId=null", events().get(1));
        // The expected text fixes the order: the shared property comes before the event's own key.
        assertEquals("event=open_map params={store=play, map=north} customerUserId=null", events().get(2));
        // Once the property is removed, a later event carries no params at all.
        assertEquals("event= params={} customerUserId=null", events().get(3));
    }
}
