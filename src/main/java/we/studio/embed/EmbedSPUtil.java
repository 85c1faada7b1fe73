/*
 * Stores the SDK's own values in a private SharedPreferences file, reached through the context
 * held by EmbedSDK. Booleans and Longs keep their types, while any other value is stored as its
 * string form. A read returns the stored value only when its type matches the type of the default.
 */
package we.studio.embed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 本地存储
 */
final class EmbedSPUtil {
    private static final String SP_NAME = "embed_sdk";

    private EmbedSPUtil() {
    }

    private static SharedPreferences sp() {
        // Looked up on every call, so EmbedSDK must already hold a context before any method here
        // runs.
        return EmbedSDK.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取值; 存储的值与默认值类型不同时返回默认值
     */
    static Object get(String key, Object defaultValue) {
        Object value = sp().getAll().get(key);
        // A null default always yields null. A stored Long read with a String default yields that
        // default, for example.
        if (value != null && defaultValue != null && defaultValue.getClass().isInstance(value)) {
            return value;
        }
        return defaultValue;
    }

    static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // An Integer is not a Long, so it is stored as a string; reading it back with an Integer
        // default returns that default.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after sees the new value.
        editor.apply();
    }

    static boolean contains(String key) {
        return sp().contains(key);
    }

    static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 所有值, 以字符串形式
     */
    static Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : sp().getAll().entrySet()) {
            // String.valueOf turns every type into text, for example true becomes "true" and 1800
            // becomes "1800".
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }
}
