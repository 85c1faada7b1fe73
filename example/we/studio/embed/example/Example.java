/*
 * Plays one session of a host app under Robolectric: it sets up and initializes the SDK, starts a
 * launcher activity, and reports account, purchase, custom and reward events. It then plays an
 * ad's callbacks straight into the TaurusX tracker listeners and sends the activity to the
 * background and back. After each step it prints the step's label and then every EventIO log line
 * written since the previous step. The output therefore reads as a timeline of what each action
 * sent. The printed field carries the read position from one step to the next.
 */
package we.studio.embed.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import we.studio.embed.EmbedSDK;

/**
 * The host's part, as an app does it, with Robolectric as the app: it prints every event that
 * reached the EventIO stand-in after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Index of the first EventIO log line not yet printed; it only grows, so each line is printed
     * once, under the step that produced it.
     */
    private int printed = 0;

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();

        step("Application.onCreate: init, user id, event property", () -> {
            // The enable switches are chained ahead of init, so they are already set when init
            // runs.
            EmbedSDK.getInstance().enableDebugMode(false).enableAppsFlyer(true).enableFireBase(true)
                    .enableEventExpired(true).init(app);
            EmbedSDK.setUserAppId(app, "player-1001");
            EmbedSDK.setEventProperty(app, "app_version", "1.4.2");
        });

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<Activity> main = Robolectric.buildActivity(Activity.class, launcher);
        step("launcher activity starts", main::setup);
        // Advances the main looper a full minute, which covers one 60-second engagement session.
        step("a minute in front", () -> ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS));

        step("sign-up with google", () -> EmbedSDK.reportSignUpSuccess(app, "google"));
        step("log-in failed", () -> EmbedSDK.reportLogInFailed(app, "google", "wrong password"));
        step("purchase of gems_100", () -> EmbedSDK.reportPurchaseSuccess(app, "gems_100", "0.99", "USD"));
        step("subscription vip_month", () -> EmbedSDK.reportSubSuccess(app, "vip_month", "4.99", "USD"));
        Map<String, String> properties = new HashMap<>();
        properties.put("level", "12");
        properties.put("stars", "3");
        step("custom event level_complete", () -> EmbedSDK.reportCustomEvent(app, "level_complete", properties));
        step("user ad reward", () -> EmbedSDK.reportUserADReward(app, "reward", "shop", "double_coins", "50"));

        TrackerInfo ad = new TrackerInfo(2.35f, 3, "network-unit-7", 2, "interstitial-main", "Level end",
                new AdContentInfo("Puzzle Land", "New levels", "Play now", "Install", "Studio",
                        "com.example.puzzle", true, "app", "https://example.com/puzzle"));
        // The listeners the tracker holds after init; the ad steps call them directly, in the
        // order an ad goes through.
        List<SimpleTrackerListener> tracker = TaurusXAdsTracker.getInstance().getListeners();
        step("ad requested", () -> tracker.forEach(l -> l.onAdRequest(ad)));
        step("ad loaded", () -> tracker.forEach(l -> l.onAdLoaded(ad)));
        step("ad about to show", () -> tracker.forEach(l -> l.onAdCallShow(ad)));
        step("ad shown", () -> tracker.forEach(l -> l.onAdShown(ad)));
        // Not a step, so any lines it logs print under the next step; one second keeps the click
        // within the two-second show-to-click threshold of EmbedConstant.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        step("ad clicked a second later", () -> tracker.forEach(l -> l.onAdClicked(ad)));
        step("app to the background", () -> main.pause().stop());
        // Two seconds away, within the five-second click-to-return threshold.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        step("app back two seconds later", () -> main.start().resume());
        step("ad closed", () -> tracker.forEach(l -> l.onAdClosed(ad)));
        step("ad rewarded", () -> tracker.forEach(l -> l.onRewarded(ad)));
    }

    private void step(String what, Runnable action) {
        // The action runs before its label prints, so the lines it caused follow the label.
        action.run();
        System.out.println("== " + what);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(EventIoHolder.TAG);
        for (; printed < logs.size(); printed++) {
            System.out.println("   EventIO: " + logs.get(printed).msg);
        }
    }
}
