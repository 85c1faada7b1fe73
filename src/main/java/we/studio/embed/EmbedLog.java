/*
 * Writes SDK log lines through android.util.Log, always under one tag, with one static method for
 * each level.
 */
package we.studio.embed;

import android.util.Log;

/**
 * 日志工具类
 */
final class EmbedLog {
    /**
     * The tests count and wait for lines written under this tag.
     */
    static final String TAG = "EmbedSDK";

    private EmbedLog() {
    }

    static void d(String msg) {
        Log.d(TAG, msg);
    }

    static void v(String msg) {
        Log.v(TAG, msg);
    }

    static void w(String msg) {
        Log.w(TAG, msg);
    }

    static void i(String msg) {
        Log.i(TAG, msg);
    }

    static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
