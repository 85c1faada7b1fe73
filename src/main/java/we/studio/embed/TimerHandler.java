/*
 * A main-looper Handler shared as a singleton that times three things. The engagement timer
 * reposts itself once per 60-second session, and its final partial stretch is reported when it is
 * interrupted. The show-to-click and click-to-return timers record a start on elapsedRealtime,
 * store it and their parameters through EmbedSPUtil, and pass the elapsed whole seconds to
 * EmbedImpl when interrupted. Each timer must be started before it is interrupted, or the
 * interrupt does nothing.
 */
package we.studio.embed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;

/**
 * 计时器: 活跃时长 (EM), 广告展示到点击 (EC), 广告点击到返回应用 (BR)
 */
class TimerHandler extends Handler {
    private static TimerHandler sTimerHandler = null;

    private final Context mContext;
    private long mECStartTime = 0;
    private long mBRStartTime = 0;

    /**
     * Reports one full session and then schedules itself again, so reports keep coming every 60
     * seconds until it is removed.
     */
    private final Runnable mEngagementTask = new Runnable() {
        @Override
        public void run() {
            long session = EmbedConstant.getEngagementSession();
            EmbedImpl.getInstance().reportEngagement(mContext, String.valueOf(session));
            postDelayed(this, session * 1000);
        }
    };

    private TimerHandler(Context context) {
        super(Looper.getMainLooper());
        // The application context is kept, so the long-lived singleton does not hold onto an
        // activity.
        mContext = context.getApplicationContext();
    }

    static TimerHandler getInstance(Context context) {
        synchronized (TimerHandler.class) {
            if (sTimerHandler == null) {
                sTimerHandler = new TimerHandler(context);
            }
        }
        return sTimerHandler;
    }

    /**
     * 应用在前台时, 每个 engagement session 上报一次活跃时长
     */
    void startEMTimer() {
        // Removing the task first keeps repeated starts from stacking several chains of reports.
        removeCallbacks(mEngagementTask);
        postDelayed(mEngagementTask, EmbedConstant.getEngagementSession() * 1000);
    }

    /**
     * 停止活跃计时, 上报最后不足一个 session 的时长
     */
    void interruptEMTimer(long lastInterval) {
        removeCallbacks(mEngagementTask);
        // A zero remainder sends nothing; a positive one, for example 30 seconds after the last
        // full session, is reported.
        if (lastInterval > 0) {
            EmbedImpl.getInstance().reportEngagement(mContext, String.valueOf(lastInterval));
        }
    }

    void startECTimer(Map<String, String> map) {
        // elapsedRealtime is not affected by wall-clock changes, so the measured gap holds even if
        // the user changes the time.
        mECStartTime = SystemClock.elapsedRealtime();
        EmbedSPUtil.put(StringFog.decrypt(""), mECStartTime);
        saveTimerParams(map);
    }

    void interruptECTimer() {
        if (mECStartTime > 0) {
            // Whole seconds, truncated: 1,999 ms gives 1. The start is then reset to 0, so a
            // second interrupt without a new start reports nothing.
            long seconds = (SystemClock.elapsedRealtime() - mECStartTime) / 1000;
            mECStartTime = 0;
            EmbedImpl.interruptECTimer(mContext, seconds);
        }
    }

    void startBRTimer(Map<String, String> map) {
        mBRStartTime = SystemClock.elapsedRealtime();
        EmbedSPUtil.put(StringFog.decrypt(""), mBRStartTime);
        saveTimerParams(map);
    }

    void interruptBRTimer() {
        if (mBRStartTime > 0) {
            long seconds = (SystemClock.elapsedRealtime() - mBRStartTime) / 1000;
            mBRStartTime = 0;
            EmbedImpl.interruptBRTimer(mContext, seconds);
        }
    }

    private static void saveTimerParams(Map<String, String> map) {
        // Every parameter key is stored under this prefix, with its value as a string.
        String timer_prefix = StringFog.decrypt("");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            EmbedSPUtil.put(timer_prefix + entry.getKey(), entry.getValue());
        }
    }
}
