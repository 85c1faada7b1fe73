/*
 * Checks two rules: error text sent with a purchase failure is cut to 100 characters, and
 * EmbedSPUtil returns the caller's default when the stored value has a different type.
 */
package we.studio.embed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class RulesTest extends EmbedTestBase {

    /** Keeps what EmbedImpl hands to TrackManager, whose hidden keys EventIO never shows. */
    @Implements(className = "we.studio.embed.TrackManager", isInAndroidSdk = false)
    public static class ShadowTrackManager {
        /**
         * The list is static and shared across tests, so it is cleared just before the call it is
         * meant to capture.
         */
        static final List<Map<String, String>> sent = new ArrayList<>();

        @Implementation
        protected static void sendEvent(Context context, String event, Map<String, String> params) {
            sent.add(params);
        }
    }

    /**
     * Only this test swaps in the recording shadow. The other test uses the real TrackManager.
     */
    @Test
    @Config(shadows = ShadowTrackManager.class)
    public void errorTextOver100CharactersIsCut() {
        init();
        StringBuilder error = new StringBuilder();
        // "timeout " is 8 characters, so 19 appends give 152 characters, past the 100-character
        // limit.
        while (error.length() < 150) {
            error.append("timeout ");
        }
        ShadowTrackManager.sent.clear();
        EmbedSDK.reportPurchaseFailed(app, "", "", "", error.toString());
        // Reads the error parameter under the key that StringFog.decrypt gives.
        String sent = ShadowTrackManager.sent.get(0).get(StringFog.decrypt(""));
        assertEquals(error.substring(0, 100), sent);
    }

    @Test
    public void storedValueOfAnotherTypeGivesTheDefault() {
        init();
        // A boolean is stored, so reading it back as a long falls back to the default of 7.
        EmbedSPUtil.put("key", true);
        assertEquals(7L, EmbedSPUtil.get("key", 7L));
        EmbedSPUtil.put("key", 5L);
        assertEquals(5L, EmbedSPUtil.get("key", 7L));
        // getAll returns the stored long as the text "5".
        assertEquals("5", EmbedSPUtil.getAll().get("key"));
    }
}
