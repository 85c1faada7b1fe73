/*
 * Implements IEmbed by turning each report call into a named analytics event. Each report method
 * first checks EmbedConstant.ENABLE_DEBUG_MODE; in debug mode it only logs. Otherwise it builds a
 * string map, usually holding only the non-empty arguments, and passes the event name and map to
 * TrackManager.sendEvent. Package-private helpers reach the Firebase Analytics, AppsFlyer and
 * GoEvent classes by reflection, so a missing class becomes a verbose log line rather than a
 * crash. Two static timer methods read stored entries from EmbedSPUtil and report only
 * interruptions shorter than a threshold; one lazily created shared instance lives in sEmbedImpl.
 */
package we.studio.embed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 上报对外接口实现类
 */
public class EmbedImpl implements IEmbed {

    // 声明一个类变量
    private static EmbedImpl sEmbedImpl = null;

    /**
     * 通过 AppsFlyer ID 关联 Firebase 用户属性
     */
    void associateAppsFlyer(Context context) {
        // This null check takes no lock, but createInstance checks again under the class lock, so
        // concurrent first calls still end with a single instance. The work then runs on that
        // shared instance, not on the receiver of this call.
        if (sEmbedImpl == null)
            createInstance();
        sEmbedImpl.setFireBaseUserAppId(context);
    }

    /**
     * Finds the analytics class by name, gets its singleton through a static getInstance(Context),
     * then calls a setter taking two Strings with name and value. Null arguments are passed
     * through unchanged. Both Exception and Error are caught, so a ClassNotFoundException, a
     * NoClassDefFoundError or a failure inside the setter ends in a verbose log and never reaches
     * the caller.
     */
    void setFireBaseUserProperty(Context context, String name, String value) {
        // When Firebase is disabled, nothing is logged or looked up. setFireBaseIp and
        // setFireBaseUserAppId do not test this flag themselves and rely on this check.
        if (!EmbedConstant.ENABLE_FIREBASE)
            return;

        EmbedLog.d(StringFog.decrypt("") + name +
                StringFog.decrypt("") + value);
        // Collecting the failure into one Throwable lets both catch branches share the single log
        // statement after the try.
        Throwable exception = null;
        try {
            Class<?> FirebaseAnalytics = Class.forName(StringFog.decrypt(""));
            Method getInstance = FirebaseAnalytics.getMethod(StringFog.decrypt(""), Context.class);
            // getInstance is static, so null is passed as the receiver and the context is its only
            // argument.
            Object instance = getInstance.invoke(null, context);
            Method setUserProperty = FirebaseAnalytics.getMethod(StringFog.decrypt(""), String.class, String.class);
            setUserProperty.invoke(instance, name, value);
        } catch (Exception e) {
            exception = e;
        } catch (Error error) {
            exception = error;
        }
        // Failures are logged at verbose level only and the method returns normally, so the caller
        // cannot tell whether the property was written.
        if (exception != null)
            EmbedLog.v(StringFog.decrypt("") + exception);
    }

    /**
     * Unlike the other reflective helpers, this one catches only four checked reflection
     * exceptions. Exceptions thrown inside the invoked methods arrive wrapped in
     * InvocationTargetException and are logged. An Error such as NoClassDefFoundError, or an
     * unchecked exception raised outside the invoked methods, propagates to the caller.
     */
    void setFireBaseUserId(Context context, String userId) {
        if (!EmbedConstant.ENABLE_FIREBASE)
            return;

        EmbedLog.d(StringFog.decrypt("") + userId);
        // A null or empty id never reaches the analytics library: no class lookup or reflective
        // call is made, and only a warning is logged.
        if (!TextUtils.isEmpty(userId)) {
            Exception exception = null;
            try {
                Class<?> FirebaseAnalytics = Class.forName(StringFog.decrypt(""));
                Method getInstance = FirebaseAnalytics.getMethod(StringFog.decrypt(""), Context.class);
                Object instance = getInstance.invoke(null, context);
                Method setUserId = FirebaseAnalytics.getMethod(StringFog.decrypt(""), String.class);
                setUserId.invoke(instance, userId);
            } catch (ClassNotFoundException e) {
                exception = e;
            } catch (NoSuchMethodException e) {
                exception = e;
            } catch (IllegalAccessException e) {
                exception = e;
            } catch (InvocationTargetException e) {
                exception = e;
            }
            if (exception != null)
                EmbedLog.v(StringFog.decrypt("") + exception);
        } else
            EmbedLog.w(StringFog.decrypt(""));
    }

    /**
     * Uses the same reflective pattern as the AppsFlyer helper below, but through a static
     * getInstance with no arguments. No emptiness check is made, so a null or empty id is
     * forwarded as given.
     */
    void setGoEventCustomerUserId(String customerUserId) {
        if (!EmbedConstant.ENABLE_GOEVENT)
            return;

        EmbedLog.d(StringFog.decrypt("") + customerUserId);
        Throwable exception = null;
        try {
            // The class is resolved on every call; a missing class raises ClassNotFoundException,
            // which the Exception branch below logs.
            Class<?> GoEventTrackManager = Class.forName(StringFog.decrypt(""));
            Method getInstance = GoEventTrackManager.getMethod(StringFog.decrypt(""));
            Object goEventTrackManager = getInstance.invoke(null);
            Method setCustomerUserId = GoEventTrackManager.getMethod(StringFog.decrypt(""),
                    String.class);
            setCustomerUserId.invoke(goEventTrackManager, customerUserId);
        } catch (Exception e) {
            exception = e;
        } catch (Error error) {
            exception = error;
        }
        if (exception != null)
            EmbedLog.v(StringFog.decrypt("") + exception);
    }

    /**
     * Gets the AppsFlyer library instance through a static getInstance with no arguments and
     * passes customerUserId to its setter that takes one String. Unlike setFireBaseUserId, there
     * is no emptiness check, so null or empty values reach the library.
     */
    void setAppsFlyerCustomerUserId(String customerUserId) {
        if (!EmbedConstant.ENABLE_APPSFLYER)
            return;

        EmbedLog.d(StringFog.decrypt("") + customerUserId);
        Throwable exception = null;
        try {
            Class<?> AppsFlyerLib = Class.forName(StringFog.decrypt(""));
            Method getInstance = AppsFlyerLib.getMethod(StringFog.decrypt(""));
            Object lib = getInstance.invoke(null);
            Method setCustomerUserId = AppsFlyerLib.getMethod(StringFog.decrypt(""),
                    String.class);
            setCustomerUserId.invoke(lib, customerUserId);
        } catch (Exception e) {
            exception = e;
        } catch (Error error) {
            exception = error;
        }
        if (exception != null)
            EmbedLog.v(StringFog.decrypt("") + exception);
    }

    /**
     * Has no feature flag of its own. The address from EmbedHelper.getLocalIpAddress is forwarded
     * only when non-empty, and setFireBaseUserProperty then drops it if Firebase is disabled.
     */
    void setFireBaseIp(Context context) {
        String localIpAddress = EmbedHelper.getLocalIpAddress();
        if (!TextUtils.isEmpty(localIpAddress)) {
            EmbedLog.d(StringFog.decrypt("") + localIpAddress);
            setFireBaseUserProperty(context, StringFog.decrypt(""), localIpAddress);
        } else
            EmbedLog.w(StringFog.decrypt(""));
    }

    /**
     * 读取 AppsFlyer ID 并写入 Firebase 用户属性
     */
    private void setFireBaseUserAppId(Context context) {
        // The AppsFlyer flag gates reading the id. The Firebase flag is checked later, inside
        // setFireBaseUserProperty, so both must be enabled for the property to be written.
        if (!EmbedConstant.ENABLE_APPSFLYER)
            return;

        EmbedLog.d(StringFog.decrypt(""));
        Throwable exception = null;
        try {
            Class<?> AppsFlyerLib = Class.forName(StringFog.decrypt(""));
            Method getInstance = AppsFlyerLib.getMethod(StringFog.decrypt(""));
            Object lib = getInstance.invoke(null);
            Method getUserAppId = AppsFlyerLib.getMethod(StringFog.decrypt(""), Context.class);
            // The getter takes a Context and its result is cast to String. A non-String result
            // would throw ClassCastException, which the Exception branch below turns into a log
            // line.
            String userAppId = (String) getUserAppId.invoke(lib, context);
            // A null or empty id skips the property write; only the debug log above records that
            // the method ran.
            if (!TextUtils.isEmpty(userAppId)) {
                EmbedLog.d(StringFog.decrypt("") + userAppId);
                // Failures inside setFireBaseUserProperty are caught and logged there, so they
                // never reach the catch blocks of this method.
                setFireBaseUserProperty(context, StringFog.decrypt(""), userAppId);
            }
        } catch (Exception e) {
            exception = e;
        } catch (Error error) {
            exception = error;
        }
        if (exception != null)
            EmbedLog.v(StringFog.decrypt("") + exception);
    }

    /**
     * 中断 EC 计时，耗时低于阈值时上报
     */
    static void interruptECTimer(Context context, long interruptTime) {
        // A null context ends the call before the stored marker is examined, so the marker stays
        // in place for a later call.
        if (context == null)
            return;

        EmbedLog.v(StringFog.decrypt(""));
        String time_ec_s = StringFog.decrypt("");
        // The stored marker acts as a one-shot gate. Without it, nothing is reported. Every call
        // that passes this check removes the marker at the end.
        if (!EmbedSPUtil.contains(time_ec_s)) {
            return;
        }
        EmbedLog.v(StringFog.decrypt("") + interruptTime);
        // The comparison is strict, and debug mode suppresses the event. For example, with a
        // threshold of 5000, an interruptTime of 4999 is reported, while 5000 only clears the
        // marker.
        if (interruptTime < EmbedConstant.getECThreshold() && !EmbedConstant.ENABLE_DEBUG_MODE) {
            Map<String, String> ecParams = new HashMap<>();
            ecParams.put(StringFog.decrypt(""), String.valueOf(interruptTime));
            String timer_prefix = StringFog.decrypt("");
            // getAll returns every stored entry. Each entry whose key starts with the prefix is
            // copied with the prefix stripped: with prefix P, a stored P+"stage" → "12" becomes
            // the parameter "stage" → "12".
            Map<String, ?> timerAll = EmbedSPUtil.getAll();
            for (String key : timerAll.keySet()) {
                if (key.startsWith(timer_prefix)) {
                    // The cast assumes prefixed entries are stored as Strings; another stored type
                    // throws ClassCastException before the marker is removed. A stripped key equal
                    // to the duration key replaces the interruptTime value put above, because
                    // HashMap.put overwrites.
                    ecParams.put(key.substring(timer_prefix.length()), (String) timerAll.get(key));
                    EmbedLog.v(key.substring(timer_prefix.length()) + StringFog.decrypt("") +
                            timerAll.get(key));
                }
            }
            EmbedLog.v(StringFog.decrypt("")
                    + interruptTime);
            // The map holds the duration plus every copied timer entry; it is sent once per
            // marker.
            TrackManager.sendEvent(context, StringFog.decrypt(""), ecParams);
        }
        // The marker is removed whether or not the event was sent, so another interruption is not
        // reported until the marker is stored again.
        EmbedSPUtil.remove(time_ec_s);
    }

    /**
     * Mirrors interruptECTimer with its own marker key, threshold and event name. It uses the same
     * null-context exit, one-shot marker, strict comparison, prefix stripping and String cast.
     */
    static void interruptBRTimer(Context context, long interruptTime) {
        if (context == null)
            return;

        EmbedLog.v(StringFog.decrypt(""));
        String time_br_s = StringFog.decrypt("");
        if (!EmbedSPUtil.contains(time_br_s)) {
            return;
        }
        EmbedLog.v(StringFog.decrypt("") + interruptTime);
        // Compared against getBRThreshold rather than the EC threshold, so the two timers can have
        // different cut-offs.
        if (interruptTime < EmbedConstant.getBRThreshold() && !EmbedConstant.ENABLE_DEBUG_MODE) {
            Map<String, String> brParams = new HashMap<>();
            brParams.put(StringFog.decrypt(""), String.valueOf(interruptTime));
            String timer_prefix = StringFog.decrypt("");
            Map<String, ?> timerAll = EmbedSPUtil.getAll();
            for (String key : timerAll.keySet()) {
                if (key.startsWith(timer_prefix)) {
                    brParams.put(key.substring(timer_prefix.length()), (String) timerAll.get(key));
                    EmbedLog.v(key.substring(timer_prefix.length()) + StringFog.decrypt("") +
                            timerAll.get(key));
                }
            }
            EmbedLog.v(StringFog.decrypt("")
                    + interruptTime);
            TrackManager.sendEvent(context, StringFog.decrypt(""), brParams);
        }
        // As in the EC path, clearing happens after any send, so an exception from sendEvent or
        // from the String cast leaves the marker set.
        EmbedSPUtil.remove(time_br_s);
    }


    // 对外实现
    @Override
    public void reportAppStart(Context context) {

        // Every report method starts with this check. It logs and returns before any map is built,
        // so no event from this class reaches TrackManager while debug mode is on.
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        // The event carries no parameters, and null is passed rather than an empty map, unlike
        // reportEngagement.
        TrackManager.sendEvent(context, StringFog.decrypt(""), null);

    }

    @Override
    public void reportFirstInstall(Context context) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), null);
        // The flag is written only after sendEvent returns, so an exception thrown while sending
        // leaves it unset.
        EmbedSPUtil.put(StringFog.decrypt(""), true);
    }

    @Override
    public void reportEngagement(Context context, String params) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        // When params is null or empty, an empty map is still sent, so the event goes out with no
        // fields instead of being dropped.
        Map<String, String> engParams = new HashMap<>();
        String key = StringFog.decrypt("");
        if (!TextUtils.isEmpty(params)) {
            engParams.put(key, params);
        }

        TrackManager.sendEvent(context, StringFog.decrypt(""), engParams);
    }

    @Override
    public void reportJudge(Context context, String key, String value) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> wsParams = new HashMap<>();
        // Both entries are put even when key or value is null, because HashMap accepts null
        // values.
        wsParams.put(StringFog.decrypt(""), key);
        wsParams.put(StringFog.decrypt(""), value);
        TrackManager.sendEvent(context, StringFog.decrypt(""), wsParams);
        // equals is called on the constant, so a null key simply fails to match. A match also
        // stores a boolean flag, after the event has been sent.
        if (StringFog.decrypt("").equals(key)) {
            EmbedSPUtil.put(StringFog.decrypt(""), true);
        }

    }

    @Override
    public void reportOffsetAcquire(Context context, String params) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        // Same shape as reportEngagement: one optional field under a fixed key, and an empty map
        // when params is empty.
        Map<String, String> oaParams = new HashMap<>();
        String key = StringFog.decrypt("");
        if (!TextUtils.isEmpty(params)) {
            oaParams.put(key, params);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), oaParams);
    }


    @Override
    public void reportSignUpSuccess(Context context, String channel) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // A fixed result value is stored next to the channel; channel is stored even when null or
        // empty.
        params.put(StringFog.decrypt(""), StringFog.decrypt(""));
        params.put(StringFog.decrypt(""), channel);
        TrackManager.sendEvent(context, StringFog.decrypt(""), params);
    }

    @Override
    public void reportSignUpFailed(Context context, String channel, String errorMessage) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringFog.decrypt(""), channel);
        params.put(StringFog.decrypt(""), StringFog.decrypt(""));
        // errorMessage is capped at 100 characters. A 150-character message keeps substring(0,
        // 100), which is indices 0 through 99; a message of 100 or fewer characters is stored
        // whole; an empty one adds no entry.
        if (!TextUtils.isEmpty(errorMessage)) {
            if (errorMessage.length() > 100) {
                params.put(StringFog.decrypt(""), errorMessage.substring(0, 100));
            } else {
                params.put(StringFog.decrypt(""), errorMessage);
            }
        }

        TrackManager.sendEvent(context, StringFog.decrypt(""), params);

    }

    @Override
    public void reportLogInSuccess(Context context, String channel) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        // Channel and a fixed result value are stored; this success event has no error field.
        Map<String, String> denglu = new HashMap<>();
        denglu.put(StringFog.decrypt(""), channel);
        denglu.put(StringFog.decrypt(""), StringFog.decrypt(""));
        TrackManager.sendEvent(context, StringFog.decrypt(""), denglu);

    }

    @Override
    public void reportLogInFailed(Context context, String channel, String errorMessage) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> denglu = new HashMap<>();
        denglu.put(StringFog.decrypt(""), channel);
        denglu.put(StringFog.decrypt(""), StringFog.decrypt(""));
        // Applies the same 100-character cap as reportSignUpFailed.
        if (!TextUtils.isEmpty(errorMessage)) {
            if (errorMessage.length() > 100) {
                denglu.put(StringFog.decrypt(""), errorMessage.substring(0, 100));
            } else {
                denglu.put(StringFog.decrypt(""), errorMessage);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), denglu);

    }

    @Override
    public void reportLogOutSuccess(Context context) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> tuichu = new HashMap<>();
        // The only entry is a fixed result value, so the map is never empty.
        tuichu.put(StringFog.decrypt(""), StringFog.decrypt(""));
        TrackManager.sendEvent(context, StringFog.decrypt(""), tuichu);
    }

    @Override
    public void reportLogOutFailed(Context context, String errorMessage) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> tuichu = new HashMap<>();
        tuichu.put(StringFog.decrypt(""), StringFog.decrypt(""));
        // Applies the same 100-character cap; with an empty message, only the fixed result entry
        // is sent.
        if (!TextUtils.isEmpty(errorMessage)) {
            if (errorMessage.length() > 100) {
                tuichu.put(StringFog.decrypt(""), errorMessage.substring(0, 100));
            } else {
                tuichu.put(StringFog.decrypt(""), errorMessage);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), tuichu);
    }

    @Override
    public void reportADTrigger(Context context, String adType, String status) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> chufa = new HashMap<>();
        // adType is stored as given, without the ADs.transType conversion used by the other ad
        // events.
        chufa.put(StringFog.decrypt(""), adType);
        // status must be non-null, because transResult calls equals on it; the mapped value
        // replaces the parameter before it is stored.
        status = transResult(status);
        chufa.put(StringFog.decrypt(""), status);
        TrackManager.sendEvent(context, StringFog.decrypt(""), chufa);
    }

    /**
     * Maps three specific status strings to replacement values using exact, case-sensitive
     * matching; any other string is returned unchanged. A null argument throws
     * NullPointerException at the first equals.
     */
    private String transResult(String st) {
        if (st.equals(StringFog.decrypt(""))) {
            st = StringFog.decrypt("");
        } else if (st.equals(StringFog.decrypt(""))) {
            st = StringFog.decrypt("");
        } else if (st.equals(StringFog.decrypt(""))) {
            st = StringFog.decrypt("");
        }
        return st;
    }

    /**
     * Every field is optional: a null or empty value adds no entry. channel passes through
     * ADs.transSdkName and adFormat through ADs.transType before storage; the other values are
     * stored as given.
     */
    @Override
    public void reportADRequest(Context context, String revenue, String channel,
                                String positionId, String adFormat, String adUnitId, String adUnitName) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> qingqiu = new HashMap<>();
        if (!TextUtils.isEmpty(revenue)) {
            qingqiu.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(channel)) {
            qingqiu.put(StringFog.decrypt(""), ADs.transSdkName(channel));
        }
        if (!TextUtils.isEmpty(positionId)) {
            qingqiu.put(StringFog.decrypt(""), positionId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            qingqiu.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(adFormat)) {
            qingqiu.put(StringFog.decrypt(""), ADs.transType(adFormat));
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            qingqiu.put(StringFog.decrypt(""), adUnitName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), qingqiu);
    }

    /**
     * Uses the same optional fields and conversions as reportADRequest, sent under its own event
     * name.
     */
    @Override
    public void reportADFill(Context context, String revenue, String channel,
                             String positionId, String adFormat, String adUnitId, String adUnitName) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> tianchong = new HashMap<>();
        if (!TextUtils.isEmpty(revenue)) {
            tianchong.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(channel)) {
            tianchong.put(StringFog.decrypt(""), ADs.transSdkName(channel));
        }
        if (!TextUtils.isEmpty(positionId)) {
            tianchong.put(StringFog.decrypt(""), positionId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            tianchong.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(adFormat)) {
            tianchong.put(StringFog.decrypt(""), ADs.transType(adFormat));
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            tianchong.put(StringFog.decrypt(""), adUnitName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), tianchong);
    }

    /**
     * This overload takes the same six ad fields as reportADRequest, with the same skipping of
     * empty values and the same two conversions.
     */
    @Override
    public void reportADShow(Context context, String revenue, String channel,
                             String positionId, String adFormat, String adUnitId, String adUnitName) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> xians = new HashMap<>();
        if (!TextUtils.isEmpty(revenue)) {
            xians.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(channel)) {
            xians.put(StringFog.decrypt(""), ADs.transSdkName(channel));
        }
        if (!TextUtils.isEmpty(positionId)) {
            xians.put(StringFog.decrypt(""), positionId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            xians.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(adFormat)) {
            xians.put(StringFog.decrypt(""), ADs.transType(adFormat));
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            xians.put(StringFog.decrypt(""), adUnitName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), xians);
    }

    /**
     * This overload handles the six ad fields as the shorter reportADShow does. It adds six
     * creative fields: content, advertiser, package name, app flag, content type and click URL.
     * These are stored only when non-empty and have no length cap.
     */
    @Override
    public void reportADShow(Context context, String revenue, String adNetworkName, String adNetworkPlacementId, String adType, String adUnitId, String adUnitName,
                             String content, String advertiser, String pkgName, String isApp, String contentType, String clickUrl) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> xians = new HashMap<>();

        if (!TextUtils.isEmpty(adUnitId)) {
            xians.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(adNetworkName)) {
            xians.put(StringFog.decrypt(""), ADs.transSdkName(adNetworkName));
        }
        if (!TextUtils.isEmpty(adNetworkPlacementId)) {
            xians.put(StringFog.decrypt(""), adNetworkPlacementId);
        }
        if (!TextUtils.isEmpty(adType)) {
            xians.put(StringFog.decrypt(""), ADs.transType(adType));
        }
        if (!TextUtils.isEmpty(revenue)) {
            xians.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            xians.put(StringFog.decrypt(""), adUnitName);
        }
        if (!TextUtils.isEmpty(content)) {
            xians.put(StringFog.decrypt(""), content);
        }
        if (!TextUtils.isEmpty(advertiser)) {
            xians.put(StringFog.decrypt(""), advertiser);
        }
        if (!TextUtils.isEmpty(pkgName)) {
            xians.put(StringFog.decrypt(""), pkgName);
        }
        if (!TextUtils.isEmpty(isApp)) {
            xians.put(StringFog.decrypt(""), isApp);
        }
        if (!TextUtils.isEmpty(contentType)) {
            xians.put(StringFog.decrypt(""), contentType);
        }
        if (!TextUtils.isEmpty(clickUrl)) {
            xians.put(StringFog.decrypt(""), clickUrl);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), xians);
    }

    /**
     * Entries are put in a different order than in reportADRequest, but HashMap keeps no insertion
     * order, so only the keys and values differ between events.
     */
    @Override
    public void reportADImp(Context context, String revenue, String channel,
                            String positionId, String adFormat, String adUnitId, String adUnitName) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> yingshou = new HashMap<>();
        if (!TextUtils.isEmpty(adUnitId)) {
            yingshou.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(channel)) {
            yingshou.put(StringFog.decrypt(""), ADs.transSdkName(channel));
        }
        if (!TextUtils.isEmpty(positionId)) {
            yingshou.put(StringFog.decrypt(""), positionId);
        }
        if (!TextUtils.isEmpty(adFormat)) {
            yingshou.put(StringFog.decrypt(""), ADs.transType(adFormat));
        }
        if (!TextUtils.isEmpty(revenue)) {
            yingshou.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            yingshou.put(StringFog.decrypt(""), adUnitName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), yingshou);
    }

    /**
     * Uses the same optional-field handling and conversions as the other ad events; the reward
     * details themselves go through reportUserADReward.
     */
    @Override
    public void reportADReward(Context context, String revenue, String channel
            , String positionId, String adFormat, String adUnitId, String adUnitName) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> reward = new HashMap<>();
        if (!TextUtils.isEmpty(revenue)) {
            reward.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(channel)) {
            reward.put(StringFog.decrypt(""), ADs.transSdkName(channel));
        }
        if (!TextUtils.isEmpty(positionId)) {
            reward.put(StringFog.decrypt(""), positionId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            reward.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(adFormat)) {
            reward.put(StringFog.decrypt(""), ADs.transType(adFormat));
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            reward.put(StringFog.decrypt(""), adUnitName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), reward);
    }

    /**
     * Uses the same optional fields and conversions as reportADRequest, for the close event.
     */
    @Override
    public void reportADClose(Context context, String revenue, String channel
            , String positionId, String adFormat, String adUnitId, String adUnitName) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> close = new HashMap<>();
        if (!TextUtils.isEmpty(revenue)) {
            close.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(channel)) {
            close.put(StringFog.decrypt(""), ADs.transSdkName(channel));
        }
        if (!TextUtils.isEmpty(positionId)) {
            close.put(StringFog.decrypt(""), positionId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            close.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(adFormat)) {
            close.put(StringFog.decrypt(""), ADs.transType(adFormat));
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            close.put(StringFog.decrypt(""), adUnitName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), close);
    }

    /**
     * Uses the same optional fields and conversions as reportADRequest, for the click event.
     */
    @Override
    public void reportADClick(Context context, String revenue, String channel
            , String positionId, String adFormat, String adUnitId, String adUnitName) {

        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> click = new HashMap<>();
        if (!TextUtils.isEmpty(revenue)) {
            click.put(StringFog.decrypt(""), revenue);
        }
        if (!TextUtils.isEmpty(channel)) {
            click.put(StringFog.decrypt(""), ADs.transSdkName(channel));
        }
        if (!TextUtils.isEmpty(positionId)) {
            click.put(StringFog.decrypt(""), positionId);
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            click.put(StringFog.decrypt(""), adUnitId);
        }
        if (!TextUtils.isEmpty(adFormat)) {
            click.put(StringFog.decrypt(""), ADs.transType(adFormat));
        }
        if (!TextUtils.isEmpty(adUnitName)) {
            click.put(StringFog.decrypt(""), adUnitName);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), click);
    }

    @Override
    public void reportPurchaseRequest(Context context, String productId, String price
            , String currency) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        HashMap<String, String> purchaseRequest = new HashMap<>();
        // packPurOrSubArguments fills this map in place with productId, price and currency,
        // skipping empty values, so the event may carry no fields at all.
        packPurOrSubArguments(purchaseRequest, productId, price
                , currency);
        TrackManager.sendEvent(context, StringFog.decrypt(""), purchaseRequest);
    }

    @Override
    public void reportPurchaseSuccess(Context context, String productId, String price
            , String currency) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        HashMap<String, String> purchaseSuccess = new HashMap<>();
        // Same packing as reportPurchaseRequest; only the event name differs.
        packPurOrSubArguments(purchaseSuccess, productId, price
                , currency);
        TrackManager.sendEvent(context, StringFog.decrypt(""), purchaseSuccess);
    }

    @Override
    public void reportPurchaseFailed(Context context, String productId, String price
            , String currency, String errorMessage) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> purchaseFailed = new HashMap<>();
        packPurOrSubArguments(purchaseFailed, productId, price
                , currency);
        // After the shared fields, a non-empty errorMessage is added with the same 100-character
        // cap as the sign-up failure.
        if (!TextUtils.isEmpty(errorMessage)) {
            if (errorMessage.length() > 100) {
                purchaseFailed.put(StringFog.decrypt(""), errorMessage.substring(0, 100));
            } else {
                purchaseFailed.put(StringFog.decrypt(""), errorMessage);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), purchaseFailed);
    }

    @Override
    public void reportPurchaseCancel(Context context, String productId, String price
            , String currency) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        HashMap<String, String> purchaseCancel = new HashMap<>();
        // Same packing as the other purchase events; a cancel carries no error field.
        packPurOrSubArguments(purchaseCancel, productId, price
                , currency);
        TrackManager.sendEvent(context, StringFog.decrypt(""), purchaseCancel);
    }

    @Override
    public void reportSubRequest(Context context, String productId, String price
            , String currency) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        HashMap<String, String> subscriptionRequest = new HashMap<>();
        // Subscriptions reuse the purchase packing helper, so their keys match the purchase events
        // and only the event names distinguish them.
        packPurOrSubArguments(subscriptionRequest, productId, price
                , currency);
        TrackManager.sendEvent(context, StringFog.decrypt(""), subscriptionRequest);
    }

    @Override
    public void reportSubSuccess(Context context, String productId, String price
            , String currency) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        HashMap<String, String> subscriptionSuccess = new HashMap<>();
        packPurOrSubArguments(subscriptionSuccess, productId, price
                , currency);
        TrackManager.sendEvent(context, StringFog.decrypt(""), subscriptionSuccess);
    }

    @Override
    public void reportSubFailed(Context context, String productId, String price
            , String currency, String errorMessage) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> subscriptionFailed = new HashMap<>();
        packPurOrSubArguments(subscriptionFailed, productId, price
                , currency);
        // Same 100-character cap as reportPurchaseFailed, applied after the shared subscription
        // fields.
        if (!TextUtils.isEmpty(errorMessage)) {
            if (errorMessage.length() > 100) {
                subscriptionFailed.put(StringFog.decrypt(""), errorMessage.substring(0, 100));
            } else {
                subscriptionFailed.put(StringFog.decrypt(""), errorMessage);
            }
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), subscriptionFailed);

    }

    @Override
    public void reportSubCancel(Context context, String productId, String price
            , String currency) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        HashMap<String, String> subscriptionCancel = new HashMap<>();
        // Same packing as the other subscription events; a cancel carries no error field.
        packPurOrSubArguments(subscriptionCancel, productId, price
                , currency);
        TrackManager.sendEvent(context, StringFog.decrypt(""), subscriptionCancel);
    }

    @Override
    public void reportUserADReward(Context context, String adId, String rewardType ,String rewardAmount, String extendedParameter) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        Map<String, String> userAdReward = new HashMap<>();
        if (!TextUtils.isEmpty(adId)) userAdReward.put(StringFog.decrypt(""), adId);
        if (!TextUtils.isEmpty(rewardType)) userAdReward.put(StringFog.decrypt(""), rewardType);
        // rewardAmount and extendedParameter get the same 100-character cap as error messages;
        // adId and rewardType are stored uncapped when non-empty.
        if (!TextUtils.isEmpty(rewardAmount)) {
            if (rewardAmount.length() > 100) userAdReward.put(StringFog.decrypt(""), rewardAmount.substring(0, 100));
            else userAdReward.put(StringFog.decrypt(""), rewardAmount);
        }
        if (!TextUtils.isEmpty(extendedParameter)) {
            if (extendedParameter.length() > 100) userAdReward.put(StringFog.decrypt(""), extendedParameter.substring(0, 100));
            else userAdReward.put(StringFog.decrypt(""), extendedParameter);
        }
        TrackManager.sendEvent(context, StringFog.decrypt(""), userAdReward);
    }

    @Override
    public void reportCustomEvent(Context context, String eventName, Map<String, String> eventParams) {
        if (EmbedConstant.ENABLE_DEBUG_MODE) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }
        // A null or empty name drops the event silently. eventParams is forwarded as given,
        // including null, with no copying or filtering here.
        if (TextUtils.isEmpty(eventName)) return;
        TrackManager.sendEvent(context, eventName, eventParams);
    }


    /**
     * 获取单例类
     *
     * @return EmbedImpl
     */
    static EmbedImpl getInstance() {
        // The class monitor is reentrant, so calling createInstance while holding it does not
        // block; that method takes the same lock again and rechecks for null.
        synchronized (EmbedImpl.class) {
            if (sEmbedImpl == null)
                createInstance();
        }
        // Read after the lock is released. Within this class, the field is assigned only once,
        // from null to the new instance.
        return sEmbedImpl;
    }

    /**
     * 创建单例类
     */
    private static void createInstance() {
        // Checking again under the lock means callers such as associateAppsFlyer, which test the
        // field without locking, still create at most one instance.
        synchronized (EmbedImpl.class) {
            if (sEmbedImpl == null)
                sEmbedImpl = new EmbedImpl();
        }
    }

//////////////////////////////////////// 支付统一处理类 ////////////////////////////////////////

    /**
     * 将支付与订阅的属性值放置于集合之中
     *
     * @param purchaseOrSubscription keys
     * @param productId              String
     * @param price                  String
     * @param currency               String
     */
    private void packPurOrSubArguments(Map<String, String> purchaseOrSubscription, String productId, String price
            , String currency) {
        // Mutates the caller's map rather than returning a new one. Each of productId, price and
        // currency is added only when non-empty, so the map may end up unchanged.
        if (!TextUtils.isEmpty(productId)) {
            purchaseOrSubscription.put(StringFog.decrypt(""), productId);
        }
        if (!TextUtils.isEmpty(price)) {
            purchaseOrSubscription.put(StringFog.decrypt(""), price);
        }
        if (!TextUtils.isEmpty(currency)) {
            purchaseOrSubscription.put(StringFog.decrypt(""), currency);
        }
    }

}
