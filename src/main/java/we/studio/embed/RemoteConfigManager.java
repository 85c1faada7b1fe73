/*
 * Fetches a JSON configuration from EmbedConstant.EVENT_EXPIRED_CONFIG_URL on a background thread
 * at most once per refresh interval. From it, it applies the event-expiry window and replaces the
 * set of event names whose reporting is disabled. A fetch changes nothing unless the whole
 * document parses. Readers on other threads see the newest set through a volatile reference.
 */
package we.studio.embed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * 远程配置: 事件过期时间与停止上报的事件
 * <p>
 * 配置为 JSON: {"eventExpiredDate": 30, "disableEvents": ["event_a", "event_b"]}
 */
final class RemoteConfigManager {
    /**
     * Wall-clock time of the last fetch start in milliseconds; 0 means no fetch has started yet.
     */
    private static long sLastFetchTime = 0;
    /**
     * Always replaced whole and never changed in place, so disableReportEvent can read it without
     * locking.
     */
    private static volatile Set<String> sDisabledEvents = new HashSet<>();

    private RemoteConfigManager() {
    }

    /**
     * 配置了 URL 且距上次拉取超过 REFRESH_CONFIG_TIME_UNIT 时, 在后台线程拉取配置
     */
    static synchronized void checkRemotePlatformConfig() {
        final String configUrl = EmbedConstant.EVENT_EXPIRED_CONFIG_URL;
        if (configUrl == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // The interval is converted to milliseconds: one day is 86,400,000 ms, so a call 23 hours
        // after the last fetch returns here.
        if (sLastFetchTime > 0 && now - sLastFetchTime < EmbedConstant.REFRESH_CONFIG_TIME_UNIT * 1000) {
            return;
        }
        // Recorded before the thread starts, so a fetch that fails still counts and the next try
        // waits a full interval.
        sLastFetchTime = now;
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchConfig(configUrl);
            }
        }).start();
    }

    private static void fetchConfig(String configUrl) {
        // Any URL scheme URL can open works here, including the file: URLs the tests use.
        try (InputStream in = new URL(configUrl).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(out.toString("UTF-8"));
            // getLong throws when the key is missing or not a number, which skips every assignment
            // below; disableEvents is optional.
            long expiredDate = config.getLong("eventExpiredDate");
            Set<String> disabled = new HashSet<>();
            JSONArray events = config.optJSONArray("disableEvents");
            for (int i = 0; events != null && i < events.length(); i++) {
                disabled.add(events.getString(i));
            }
            // Applied only after parsing succeeds, and saved so the value is kept across restarts.
            // A document without disableEvents clears the previous set.
            EmbedConstant.eventExpiredDate = expiredDate;
            EmbedSPUtil.put(StringFog.decrypt(""), expiredDate);
            sDisabledEvents = disabled;
            EmbedLog.d("remote config: eventExpiredDate=" + expiredDate + " disableEvents=" + disabled);
        } catch (Exception e) {
            EmbedLog.e("remote config unreadable: " + configUrl, e);
        }
    }

    /**
     * 最近的配置是否停止上报该事件
     */
    static boolean disableReportEvent(String event) {
        return sDisabledEvents.contains(event);
    }
}
