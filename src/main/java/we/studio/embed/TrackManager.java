/*
 * Routes a named event with string parameters through a chain of gates to several tracking back
 * ends. sendEvent drops blacklisted or remotely disabled events, copies the caller's parameters
 * and fills gaps from stored defaults. It then forwards to the EventIO tracker, and to
 * sendGoEventLib when enabled, before applying the install-age expiry and the whitelist, so the
 * four senders after those checks see a narrower set of events. The three static lists are shared
 * by every call, and the setters only append to them. Each reflective sender drops entries with an
 * empty key or value and logs, rather than throws, when its target cannot be reached.
 */
package we.studio.embed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.satori.sdk.io.event.core.openapi.EventIoHolder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* package */class TrackManager {
    /**
     * Event names checked only when EmbedConstant.ENABLE_BLACK_LIST is set; a match drops the
     * event before any sender runs, EventIO included.
     */
    private static List<String> mBlacklist = new ArrayList<>();
    private static List<String> mWhiteList = new ArrayList<>();
    /**
     * An event listed here passes the whitelist gate even if absent from mWhiteList, and is held
     * to the priority expiry limit instead of the normal one.
     */
    private static List<String> mPriorityWhiteList = new ArrayList<>();

    static {
        // Fills the base whitelist once at class load; setWhitelist later appends to these entries
        // and never replaces them.
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
        mWhiteList.add(StringFog.decrypt(""));
    }

    /**
     * Appends rather than replaces: repeated calls accumulate entries, duplicates are kept, and a
     * null argument changes nothing. The null check recreates the list if the field was ever
     * cleared.
     */
    public static void setBlacklist(final List<String> blacklist) {
        if (mBlacklist == null) {
            mBlacklist = new ArrayList<>();
        }

        if (blacklist != null) {
            mBlacklist.addAll(blacklist);
        }
    }

    /**
     * Appends to mWhiteList only, with the same accumulate-and-keep-duplicates behaviour as
     * setBlacklist; mPriorityWhiteList is only ensured non-null here.
     */
    public static void setWhitelist(final List<String> whitelist) {
        if (mWhiteList == null) {
            mWhiteList = new ArrayList<>();
        }

        if (mPriorityWhiteList == null) {
            mPriorityWhiteList = new ArrayList<>();
        }

        if (whitelist != null) {
            mWhiteList.addAll(whitelist);
        }
    }

    /**
     * send event
     */
    /* package */
    static void sendEvent(final Context context, final String event, Map<String, String> params) {
        // Runs before parameter handling and all senders, so a blacklisted event reaches no back
        // end at all.
        if (EmbedConstant.ENABLE_BLACK_LIST && mBlacklist != null) {
            if (mBlacklist.contains(event)) {
                EmbedLog.d(StringFog.decrypt("") + event + StringFog.decrypt(""));
                return;
            }
        }

        // A remote veto sits in the same early position and likewise suppresses every sender.
        if (RemoteConfigManager.disableReportEvent(event)) {
            return;
        }

        // Copying means the merge below never mutates the caller's map; a null argument yields an
        // empty map.
        params = params == null ? new HashMap<String, String>() : new HashMap<>(params);

        // Any failure while reading stored defaults is swallowed, so the event still goes out with
        // whatever was merged before the failure.
        try {
            Map<String, ?> initParams = EventSPUtil.getAll();
            if (initParams != null && !initParams.isEmpty()) {
                for (Map.Entry<String, ?> entry : initParams.entrySet()) {
                    if (entry != null && !TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                        // Caller keys win; stored values only fill gaps. Example: caller passes
                        // level=3, stored has level=1 and channel=x, result is level=3 and
                        // channel=x. Stored values of any type are turned into strings.
                        if (!params.containsKey(entry.getKey())) {
                            EmbedLog.d(StringFog.decrypt("") + entry.getKey() + StringFog.decrypt("") + entry.getValue().toString());
                            params.put(entry.getKey(), entry.getValue().toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // NO OP
        }

        // These two senders run before the expiry and whitelist checks, so they receive every
        // event that passed the blacklist and remote check.
        if (EmbedConstant.ENABLE_GOEVENT) {
            // send event go event lib
            sendGoEventLib(context, event, params);
        }

        // send event io
        sendEventIO(event, params);

        // events past the expiry window since first install are dropped
        long timeInterval = System.currentTimeMillis() - EmbedConstant.FIRST_INSTALL_TIMESTAMP;
        // The limit is chosen per event: membership in mPriorityWhiteList swaps in the priority
        // limit.
        long expiredDateMillis = EmbedConstant.getExpiredDateMillis();
        if (mPriorityWhiteList.contains(event)) {
            expiredDateMillis = EmbedConstant.getPriorityExpiredDateMillis();
        }

        // timeInterval / 1000 is long integer division, so the fraction is already cut off before
        // Math.round. Example: 90,500 ms elapsed gives 90; with a limit of 60 the event is dropped
        // here, with 120 it continues.
        if (Math.round(timeInterval / 1000) > expiredDateMillis) {
            EmbedLog.d(StringFog.decrypt("") + event + StringFog.decrypt(""));
            return;
        }

        // An event is blocked only when it is missing from both lists; a null list counts as a
        // pass.
        if (EmbedConstant.ENABLE_WHITE_LIST) {
            if (mWhiteList != null && !mWhiteList.contains(event)) {
                if (mPriorityWhiteList != null && !mPriorityWhiteList.contains(event)) {
                    EmbedLog.d(StringFog.decrypt("") + event + StringFog.decrypt(""));
                    return;
                }
            }
        }

        // The remaining senders run in fixed order, each under its own flag; each catches its own
        // failures, so a failed one does not stop the next.
        if (EmbedConstant.ENABLE_APPSFLYER) {
            // send event appsflyer
            sendAppsFlyerEvent(context, event, params);
        }

        if (EmbedConstant.ENABLE_UMENG) {
            // send event umeng
            sendUmengEvent(context, event, params);
        }

        if (EmbedConstant.ENABLE_FACEBOOK) {
            // send event facebook
            sendFacebookEvent(context, event, params);
        }

        if (EmbedConstant.ENABLE_FIREBASE) {
            // send event firebase
            sendFireBaseEvent(context, event, params);
        }
    }

    /**
     * send event to appsflyer
     */
    private static void sendAppsFlyerEvent(final Context context, final String event, final Map<String, String> params) {
        // Builds a fresh map of usable entries, resolves a class by name, calls its no-argument
        // static accessor for an instance, then invokes a tracking method taking Context, String
        // and Map on that instance.
        EmbedLog.d(StringFog.decrypt("") + event);
        String errorMessage = null;
        Map<String, Object> eventValue = new HashMap<String, Object>();

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Both key and value must be non-empty, so a parameter with an empty value is left
                // out rather than sent blank.
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    EmbedLog.d(entry.getKey() + StringFog.decrypt("") + entry.getValue());
                    eventValue.put(entry.getKey(), entry.getValue());
                }
            }
        }

        // Catching Error as well as Exception also covers a class or dependency absent at runtime;
        // nothing is rethrown and the message is only logged at verbose level.
        try {
            Class<?> appsflyerClass = Class.forName(StringFog.decrypt(""));
            Method getInstance = appsflyerClass.getMethod(StringFog.decrypt(""));
            Object appsflyerInstance = getInstance.invoke(null);

            Method trackEventMethod = appsflyerClass.getMethod(StringFog.decrypt(""), Context.class, String.class, Map.class);
            trackEventMethod.invoke(appsflyerInstance, context, event, eventValue);
        } catch (Exception e) {
            errorMessage = String.valueOf(e);
        } catch (Error e) {
            errorMessage = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            EmbedLog.v(StringFog.decrypt("") + errorMessage);
        }
    }

    /**
     * send event to Umeng
     */
    private static void sendUmengEvent(final Context context, final String event, final Map<String, String> params) {
        // Here the tracking method is static: it is looked up with getDeclaredMethod and invoked
        // with a null receiver, so no instance is fetched.
        EmbedLog.d(StringFog.decrypt("") + event);
        String errorMessage = null;

        Map<String, String> eventValue = new HashMap<String, String>();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    eventValue.put(entry.getKey(), entry.getValue());
                }
            }
        }

        try {
            Class<?> reflectClass = Class.forName(StringFog.decrypt(""));
            Method method = reflectClass.getDeclaredMethod(StringFog.decrypt(""), Context.class, String.class, Map.class);
            method.invoke(null, context, event, eventValue);
        } catch (Exception e) {
            errorMessage = String.valueOf(e);
        } catch (Error e) {
            errorMessage = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            EmbedLog.v(StringFog.decrypt("") + errorMessage);
        }
    }

    /**
     * send event to Firebase
     */
    private static void sendFireBaseEvent(final Context context, final String event, final Map<String, String> params) {
        EmbedLog.d(StringFog.decrypt("") + event);
        String errorMessage = null;

        // Parameters go into a Bundle as strings because the tracking method looked up below takes
        // String and Bundle.
        Bundle bundle = new Bundle();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }
        }

        try {
            Class<?> firebaseClass = Class.forName(StringFog.decrypt(""));
            // The instance accessor takes a Context, unlike the no-argument accessors used by
            // sendAppsFlyerEvent and sendGoEventLib.
            Method getInstance = firebaseClass.getMethod(StringFog.decrypt(""), Context.class);
            Object firebaseInstance = getInstance.invoke(null, context);

            Method trackEventMethod = firebaseClass.getMethod(StringFog.decrypt(""), String.class, Bundle.class);
            trackEventMethod.invoke(firebaseInstance, event, bundle);
        } catch (Exception e) {
            errorMessage = String.valueOf(e);
        } catch (Error e) {
            errorMessage = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            EmbedLog.v(StringFog.decrypt("") + errorMessage);
        }
    }

    /**
     * send event to FaceBook
     */
    private static void sendFacebookEvent(final Context context, final String event, final Map<String, String> params) {
        EmbedLog.d(StringFog.decrypt("") + event);
        String errorMessage = null;
        Object facebookInstance = null;

        // Split into two try blocks: the instance is fetched first so the event is only built and
        // sent once an instance exists.
        try {
            Class<?> facebookClass = Class.forName(StringFog.decrypt(""));
            Method getInstance = facebookClass.getMethod(StringFog.decrypt(""), Context.class);
            facebookInstance = getInstance.invoke(null, context);
        } catch (Exception e) {
            errorMessage = String.valueOf(e);
        } catch (Error e) {
            errorMessage = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            EmbedLog.v(StringFog.decrypt("") + errorMessage);
        }

        // Reached with null when the lookup failed or the accessor returned null; the method then
        // stops before building the Bundle.
        if (facebookInstance == null) {
            return;
        }

        Bundle eventValue = new Bundle();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    eventValue.putString(entry.getKey(), entry.getValue());
                }
            }
        }

        try {
            // The class is resolved by name again rather than reused from the first block.
            Class<?> facebookClass = Class.forName(StringFog.decrypt(""));
            Method trackEventMethod = facebookClass.getMethod(StringFog.decrypt(""), String.class, Bundle.class);
            trackEventMethod.invoke(facebookInstance, event, eventValue);
        } catch (Exception e) {
            errorMessage = String.valueOf(e);
        } catch (Error e) {
            errorMessage = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            EmbedLog.v(StringFog.decrypt("") + errorMessage);
        }
    }

    /**
     * Same flow as sendAppsFlyerEvent: filter entries, get an instance from a no-argument static
     * accessor, then invoke a tracking method taking Context, String and Map.
     */
    private static void sendGoEventLib(final Context context, final String event, final Map<String, String> params) {
        EmbedLog.d(StringFog.decrypt("") + event);
        String errorMessage = null;

        Map<String, Object> eventValue = new HashMap<String, Object>();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    EmbedLog.d(entry.getKey() + StringFog.decrypt("") + entry.getValue());
                    eventValue.put(entry.getKey(), entry.getValue());
                }
            }
        }

        try {
            Class<?> goEventClass = Class.forName(StringFog.decrypt(""));
            Method getInstance = goEventClass.getMethod(StringFog.decrypt(""));
            Object goEventInstance = getInstance.invoke(null);

            Method trackEventMethod = goEventClass.getMethod(StringFog.decrypt(""), Context.class, String.class, Map.class);
            trackEventMethod.invoke(goEventInstance, context, event, eventValue);
        } catch (Exception e) {
            errorMessage = String.valueOf(e);
        } catch (Error e) {
            errorMessage = String.valueOf(e);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            EmbedLog.v(StringFog.decrypt("") + errorMessage);
        }
    }

    /**
     * Send event to EventIO
     */
    private static void sendEventIO(final String event, final Map<String, String> params) {
        EmbedLog.d(StringFog.decrypt("") + event);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    EmbedLog.d(entry.getKey() + StringFog.decrypt("") + entry.getValue());
                    eventValue.put(entry.getKey(), entry.getValue());
                }
            }
        }

        // A direct call with no reflection and no try/catch, so anything thrown here propagates
        // out of sendEvent and the expiry check, whitelist and later senders are skipped for that
        // event.
        EventIoHolder.getHolder().trackEvent(event, eventValue);
    }
}
