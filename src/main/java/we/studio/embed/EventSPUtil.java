/*
 * Keeps event properties as strings in a private SharedPreferences file of their own, set or
 * removed one key at a time. The whole map is read back for attaching to events.
 */
package we.studio.embed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 事件属性存储: 每个事件都会带上这里的属性
 */
final class EventSPUtil {
    private static final String SP_NAME = "embed_event_property";

    private EventSPUtil() {
    }

    private static SharedPreferences sp() {
        return EmbedSDK.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    static Map<String, ?> getAll() {
        // This is the map SharedPreferences returns, which Android's contract says callers must
        // not modify.
        return sp().getAll();
    }
}
