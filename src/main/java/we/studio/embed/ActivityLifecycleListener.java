/*
 * Tracks when the app enters and leaves the foreground by counting started activities that aren't
 * filtered, and drives reporting and timers on each transition. The first start reports an app
 * start no more than once per minute and switches timers; the last stop hands the leftover session
 * seconds to the timer and stores the leave time. Starts whose intent has a given category trigger
 * install, attribution, root, config, IP and offset reports. One counter and one start time are
 * shared between the start and stop callbacks.
 */
package we.studio.embed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    //前后台activity切换
    private int resumeActivityCount = 0;
    private long startAppTime = 0;//开始的时间

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isIgnoreActivity(activity)) {
            // Post-increment: only the start that moves the count from 0 to 1 marks entry to the
            // foreground.
            if (resumeActivityCount++ == 0) {
                startAppTime = System.currentTimeMillis();
                // The default of 0 makes the interval huge on the first ever run, so a report
                // always goes out then.
                long lastEngageTime = (long) EmbedSPUtil.get(StringFog.decrypt(""), 0L);
                long interval = startAppTime - lastEngageTime;
                // The stored time is only updated when a report is sent, so a return after 30000
                // ms skips the report and keeps the older time.
                if (interval >= 60000) {//间隔至少一分钟才上报
                    EmbedImpl.getInstance().reportAppStart(activity);
                    EmbedSPUtil.put(StringFog.decrypt(""), startAppTime);
                }
                TimerHandler.getInstance(activity).startEMTimer();
                TimerHandler.getInstance(activity).interruptBRTimer();
            }
        }
        // Runs for every started activity whose intent carries this category, filtered or not.
        if (activity.getIntent().hasCategory(StringFog.decrypt(""))) {
            if (!EmbedSPUtil.contains(StringFog.decrypt(""))) {
                //首次安装设备,上传首次安装
                EmbedImpl.getInstance().reportFirstInstall(activity);
            }
            EmbedImpl.getInstance().associateAppsFlyer(activity);
            if (!EmbedSPUtil.contains(StringFog.decrypt(""))) {
                //上报是否root
                EmbedImpl.getInstance().reportJudge(activity, StringFog.decrypt(""),
                        StringFog.decrypt(!EmbedHelper.isRooted() ? "" : ""));
            }
            RemoteConfigManager.checkRemotePlatformConfig();
            //上传firebaseIp
            EmbedImpl.getInstance().setFireBaseIp(activity);
            //上传offset
            EmbedImpl.getInstance().reportOffsetAcquire(activity, EmbedHelper.getOffsetAcquire());
        }
        // Written once; later starts find the key and leave the first timestamp in place.
        if (!EmbedSPUtil.contains(StringFog.decrypt(""))) {
            //记录首次安装时间戳,仅第一次有效
            EmbedSPUtil.put(StringFog.decrypt(""), System.currentTimeMillis());
            EmbedConstant.FIRST_INSTALL_TIMESTAMP = System.currentTimeMillis();

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!isIgnoreActivity(activity)) {
            // Pre-decrement pairs with the increment on start; filtered activities change neither,
            // so the count stays balanced.
            if (--resumeActivityCount == 0) {
                long usedTime = (System.currentTimeMillis() - startAppTime) / 1000;
                // Seconds into the current engagement session, e.g. 250 s used with a 60 s session
                // gives 10. The session length must be nonzero or this division throws.
                long lastInterval = usedTime % EmbedConstant.getEngagementSession();
                TimerHandler.getInstance(activity).interruptEMTimer(lastInterval);
                //记录离开应用的时间
                EmbedSPUtil.put(StringFog.decrypt(""), System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Checks the class name and then only its direct superclass against the filter list; deeper
     * ancestors aren't checked.
     */
    private boolean isIgnoreActivity(Activity activity) {
        String activityName = activity.getClass().getName();
        //判断当前Activity是否需要过滤
        if (EmbedConstant.filterActivities.contains(activityName)) {
            return true;
        }
        if (activity.getClass().getSuperclass() != null) {
            String activitySuperName = activity.getClass().getSuperclass().getName();
            //判断父类Activity是否需要过滤
            return EmbedConstant.filterActivities.contains(activitySuperName);
        }
        return false;
    }


}
