/*
 * Calls each public report method after a plain init and counts the events that reach the event
 * client. Success, failure and cancel variants each send one event, whatever their argument
 * values. A custom event with an empty or null name sends nothing.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The report calls that only need a running library; each one event to EventIO. */
public class ReportEventsTest extends EmbedTestBase {

    /**
     * Clearing the log after super.init keeps the first-install event out of every count below.
     */
    @Override
    void init() {
        super.init();
        ShadowLog.clear();
    }

    @Test
    public void accountEvents() {
        init();
        EmbedSDK.reportSignUpSuccess(app, "google");
        EmbedSDK.reportSignUpFailed(app, "google", "timeout");
        EmbedSDK.reportLogInSuccess(app, "google");
        EmbedSDK.reportLogInFailed(app, "google", "bad password");
        EmbedSDK.reportLogOutSuccess(app);
        EmbedSDK.reportLogOutFailed(app, "offline");
        // Six calls and six events: failure reports produce an event just as success reports do.
        assertEquals(6, events().size());
    }

    @Test
    public void purchaseEvents() {
        init();
        EmbedSDK.reportPurchaseRequest(app, "gems_100", "0.99", "USD");
        EmbedSDK.reportPurchaseSuccess(app, "gems_100", "0.99", "USD");
        EmbedSDK.reportPurchaseFailed(app, "gems_100", "0.99", "USD", "card declined");
        EmbedSDK.reportPurchaseCancel(app, "gems_100", "0.99", "USD");
        assertEquals(4, events().size());
    }

    @Test
    public void subscriptionEvents() {
        init();
        EmbedSDK.reportSubRequest(app, "vip_month", "4.99", "USD");
        EmbedSDK.reportSubSuccess(app, "vip_month", "4.99", "USD");
        EmbedSDK.reportSubFailed(app, "vip_month", "4.99", "USD", "card declined");
        EmbedSDK.reportSubCancel(app, "vip_month", "4.99", "USD");
        assertEquals(4, events().size());
    }

    @Test
    public void userAdReward() {
        init();
        EmbedSDK.reportUserADReward(app, "reward", "shop", "double_coins", "50");
        assertEquals(1, events().size());
    }

    @Test
    public void customEventWithProperties() {
        init();
        Map<String, String> properties = new HashMap<>();
        properties.put("level", "7");
        EmbedSDK.reportCustomEvent(app, "level_up", properties);
        assertEquals(1, events().size());
        // Passing the line as the message shows the actual text on failure. startsWith ignores the
        // customerUserId tail.
        assertTrue(events().get(0), events().get(0).startsWith("event=level_up params={level=7}"));
    }

    @Test
    public void customEventWithoutNameSendsNothing() {
        init();
        // Both an empty name and a null name, with empty or null properties, are dropped before
        // anything is sent.
        EmbedSDK.reportCustomEvent(app, "", new HashMap<String, String>());
        EmbedSDK.reportCustomEvent(app, null, null);
        assertEquals(0, events().size());
    }

    @Test
    public void adTrigger() {
        init();
        // Calls EmbedImpl directly rather than going through EmbedSDK. The empty second argument
        // still yields one event.
        EmbedImpl.getInstance().reportADTrigger(app, "reward", "");
        assertEquals(1, events().size());
    }
}
