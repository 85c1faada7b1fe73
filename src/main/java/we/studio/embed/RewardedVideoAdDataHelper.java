/*
 * Waits for an ad's page to come up: a listener that holds a TrackerInfo is registered, and on the
 * next activity resume it is called back once with that info. A single instance is registered once
 * with the Application for activity lifecycle events. At most one listener waits at a time.
 */
package we.studio.embed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taurusx.ads.core.api.tracker.TrackerInfo;

/**
 * 激励视频广告: 广告页面展示时, 把 TrackerInfo 交给等待的监听
 */
class RewardedVideoAdDataHelper implements Application.ActivityLifecycleCallbacks {
    private static RewardedVideoAdDataHelper sInstance = null;

    private boolean mInited = false;
    private LineItemCallShowListener mListener;

    static RewardedVideoAdDataHelper getInstance() {
        synchronized (RewardedVideoAdDataHelper.class) {
            if (sInstance == null) {
                sInstance = new RewardedVideoAdDataHelper();
            }
        }
        return sInstance;
    }

    /**
     * 是否激励视频广告
     */
    boolean isTargetNetwork(TrackerInfo info) {
        // adType is compared as its decimal string against ADs.TYPE_REWARD.
        return String.valueOf(info.getAdType()).equals(ADs.TYPE_REWARD);
    }

    synchronized void init(Application application) {
        // The flag keeps repeated init calls from registering the callbacks twice.
        if (!mInited) {
            application.registerActivityLifecycleCallbacks(this);
            mInited = true;
        }
    }

    boolean hasInited() {
        return mInited;
    }

    /**
     * 等待广告页面展示, 展示时回调一次
     */
    synchronized void registerLineItemCallShowListener(LineItemCallShowListener listener) {
        // Replaces any listener still waiting, so only the latest registration is called back.
        mListener = listener;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LineItemCallShowListener listener;
        // The listener is taken and cleared under the lock, so it fires at most once even if
        // resumes overlap. It is called outside the lock.
        synchronized (this) {
            listener = mListener;
            mListener = null;
        }
        // Fires on the next resume of any activity, not only an ad's, and passes back the info
        // given at construction.
        if (listener != null) {
            listener.updateTrackInfo(listener.mTrackerInfo);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Holds the TrackerInfo to hand back; the outer class reads the private field directly, as
     * Java allows between nested and enclosing classes.
     */
    abstract static class LineItemCallShowListener {
        private final TrackerInfo mTrackerInfo;

        LineItemCallShowListener(TrackerInfo info) {
            mTrackerInfo = info;
        }

        public abstract void updateTrackInfo(TrackerInfo info);
    }
}
