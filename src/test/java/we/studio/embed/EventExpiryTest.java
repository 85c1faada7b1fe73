/*
 * Shrinks the expiry unit so the window lasts seconds. Inside the window an event goes to all five
 * libraries; past it, only the go event library gets it, and turning expiry off restores all five.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class EventExpiryTest extends EmbedTestBase {

    @Test
    public void pastTheWindowOnlyEventIoGetsTheEventUntilExpiryIsTurnedOff() {
        init();
        // A one-second unit with a date of 2 gives a two-second window.
        EmbedSDK.getInstance().setExpiredTimeUnit(1);
        EmbedConstant.eventExpiredDate = 2;
        ShadowLog.clear();
        EmbedSDK.reportSignUpSuccess(app, "google");
        assertEquals(5, logged(THIRD_PARTY_CALL));

        // Three seconds puts the next report past the two-second window.
        idle(3);
        ShadowLog.clear();
        EmbedSDK.reportSignUpSuccess(app, "google");
        assertEquals(1, events().size());
        assertEquals("the go event lib only", 1, logged(THIRD_PARTY_CALL));

        EmbedSDK.getInstance().enableEventExpired(false);
        ShadowLog.clear();
        EmbedSDK.reportSignUpSuccess(app, "google");
        assertEquals(5, logged(THIRD_PARTY_CALL));
    }
}
