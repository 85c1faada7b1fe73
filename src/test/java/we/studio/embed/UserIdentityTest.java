/*
 * Checks that setUserAppId fills customerUserId on later events, and that setUserProperty logs the
 * key and value as one line.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class UserIdentityTest extends EmbedTestBase {

    @Test
    public void userAppIdReachesEventIoAndUserPropertyTakesTheFirebasePath() {
        init();
        EmbedSDK.setUserAppId(app, "user-42");
        EmbedSDK.reportLogInSuccess(app, "google");
        // The last event, the login, carries the id that was set.
        assertEquals("event= params={} customerUserId=user-42", events().get(events().size() - 1));

        ShadowLog.clear();
        EmbedSDK.setUserProperty(app, "vip", "gold");
        // The key and value appear run together in exactly one log line.
        assertEquals(1, logged("vipgold"));
        assertEquals("Firebase is not in the app: logged", 1, logged(THIRD_PARTY_CALL));
    }
}
