/*
 * Holds the SDK's switches, time windows and thresholds as plain static fields that other classes
 * read and write directly, such as RemoteConfigManager setting eventExpiredDate from its fetch
 * thread. Every duration here is in seconds, except the install timestamp, which is in
 * milliseconds.
 */
package we.studio.embed;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置常量
 */
final class EmbedConstant {
    /**
     * 86,400 seconds, the default unit both for event expiry and for the remote refresh interval.
     */
    private static final long ONE_DAY_SECONDS = 24 * 60 * 60;

    /**
     * Non-final, so these switches can be changed at run time; they start with debug off and every
     * other switch on.
     */
    static boolean ENABLE_DEBUG_MODE = false;
    static boolean ENABLE_APPSFLYER = true;
    static boolean ENABLE_GOEVENT = true;
    static boolean ENABLE_UMENG = true;
    static boolean ENABLE_FACEBOOK = true;
    static boolean ENABLE_FIREBASE = true;
    static boolean ENABLE_EVENT_EXPIRED = true;
    static boolean ENABLE_WHITE_LIST = true;
    static boolean ENABLE_BLACK_LIST = true;

    /** 首次安装时间戳 (毫秒) */
    static long FIRST_INSTALL_TIMESTAMP = System.currentTimeMillis();
    /** 事件过期时间, EVENT_EXPIRED_TIME_UNIT 的个数; 0: 不过期 */
    static long eventExpiredDate = 0;
    /** 事件过期时间单位 (秒) */
    static long EVENT_EXPIRED_TIME_UNIT = ONE_DAY_SECONDS;
    /** 远程配置刷新间隔 (秒) */
    static long REFRESH_CONFIG_TIME_UNIT = ONE_DAY_SECONDS;
    /** 事件过期配置文件URL */
    static String EVENT_EXPIRED_CONFIG_URL = null;
    /** 前后台统计忽略的 Activity 类名 */
    static List<String> filterActivities = new ArrayList<>();

    private EmbedConstant() {
    }

    /** 广告展示到点击的阈值 (秒) */
    static long getECThreshold() {
        // The thresholds are fixed values: 2 s from show to click, 5 s from click to return, and
        // 60 s per engagement session.
        return 2;
    }

    /** 广告点击到返回应用的阈值 (秒) */
    static long getBRThreshold() {
        return 5;
    }

    /** 活跃时长上报间隔 (秒) */
    static long getEngagementSession() {
        return 60;
    }

    /**
     * 事件过期窗口, 与安装后的秒数比较; 未开启或未配置时不过期
     */
    static long getExpiredDateMillis() {
        // Either switch alone turns expiry off, so a window only exists when expiry is enabled and
        // a date is set.
        if (!ENABLE_EVENT_EXPIRED || eventExpiredDate == 0) {
            // Long.MAX_VALUE is larger than any seconds-since-install value, so nothing expires.
            return Long.MAX_VALUE;
        }
        // Days times seconds per unit gives seconds despite the method name, for example 30 ×
        // 86,400 = 2,592,000.
        return eventExpiredDate * EVENT_EXPIRED_TIME_UNIT;
    }

    /** 优先白名单事件的过期窗口: 不过期 */
    static long getPriorityExpiredDateMillis() {
        return Long.MAX_VALUE;
    }
}
