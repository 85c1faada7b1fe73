/*
 * Stand-in for the ad SDK's LogUtil (an ad service, not rebuilt here): writes to the Android log.
 */
package com.taurusx.ads.core.api.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
