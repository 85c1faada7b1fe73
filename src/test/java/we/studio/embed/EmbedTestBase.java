package we.studio.embed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the library in its host. The library's package is instrumented, so that its clock is
 * Robolectric's, set here to a present-day time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "we.studio.embed")
public abstract class EmbedTestBase {
    static final String THIRD_PARTY_CALL = "java.lang.ClassNotFoundException: ";

    Application app;

    @Before
    public void setUpHost() {
        SystemClock.setCurrentTimeMillis(1_800_000_000_000L);
        app = RuntimeEnvironment.getApplication();
    }

    void init() {
        EmbedSDK.getInstance().init(app);
    }

    /** The events that reached the EventIO stand-in. */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EventIoHolder.TAG)) {
            if (item.msg.startsWith("event=")) {
                events.add(item.msg);
            }
        }
        return events;
    }

    /** How many lines EmbedLog wrote with exactly this text. */
    static int logged(String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EmbedLog.TAG)) {
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }

    static void idle(long seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    static ActivityController<Activity> startActivity(Intent intent) {
        return Robolectric.buildActivity(Activity.class, intent).setup();
    }

    /** The intent whose category the launcher-start block of ActivityLifecycleListener looks for. */
    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(StringFog.decrypt(""));
    }

    /** Runs the action and checks how many events it sent to EventIO. */
    static void reports(int expected, Runnable action) {
        int before = events().size();
        action.run();
        assertEquals(before + expected, events().size());
    }

    /** Waits, five seconds at most, for an EmbedLog line that starts with the prefix. */
    static void awaitLog(String prefix) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(EmbedLog.TAG)) {
                if (item.msg.startsWith(prefix)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        fail("no log line " + prefix);
    }

    static String configUrl(String json) throws IOException {
        File file = File.createTempFile("embed-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.toURI().toString();
    }

    static SimpleTrackerListener adTracker() {
        return TaurusXAdsTracker.getInstance().getListeners().get(0);
    }

    static TrackerInfo ad(int adType) {
        return new TrackerInfo(1.5f, 3, "network-unit", adType, "unit-1", "Level end", null);
    }
}
