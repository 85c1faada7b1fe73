/*
 * Provides one app-wide entry point for analytics: the app switches reporting channels on or off,
 * starts tracking once, and reports account, purchase, subscription, ad-reward and custom events,
 * which are forwarded to the EmbedImpl singleton. The enable and set methods write static
 * EmbedConstant fields, so their effect reaches anything that later reads those fields. init does
 * the startup work: it starts the EventIo holder, marks the SDK as initialized, stores the
 * context, and loads cached expiry and install timestamps. It then reports a first install when a
 * stored marker is absent, registers an activity lifecycle listener, and subscribes a TaurusX
 * tracker listener. That listener turns each TrackerInfo into string fields for EmbedImpl, and on
 * impressions and clicks it also starts TimerHandler timers with a map of ad properties.
 */
package we.studio.embed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.satori.sdk.io.event.core.openapi.EventIoConfig;
import com.satori.sdk.io.event.core.openapi.EventIoConfigFactory;
import com.satori.sdk.io.event.core.openapi.EventIoHolder;
import com.taurusx.ads.core.api.tracker.SimpleTrackerListener;
import com.taurusx.ads.core.api.tracker.TaurusXAdsTracker;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance holds only the lifecycle and tracker listeners; the context, the init flag and every
 * configuration flag are static and shared by all callers.
 */
public class EmbedSDK {
    /**
     * The only instance, created lazily under the class lock by getInstance and createInstance.
     */
    private static EmbedSDK sEmbedSDK = null;
    private static final String TAG = StringFog.decrypt("");
    /**
     * Read and written only inside the synchronized init, so at most one init call gets past the
     * early return.
     */
    private static boolean isInit = false;
    /**
     * Static, so the ad callbacks and getContext see the context stored by init; it stays null
     * until init runs, which is why the impression and click callbacks check it before building
     * timer maps.
     */
    private static Context mContext = null;
    /**
     * Created and registered at most once per instance, because init tests it for null first.
     */
    private ActivityLifecycleListener activityLifecycleListener;

    /**
     * Kept in a field so init can test for null and subscribe one tracker listener rather than a
     * new one each time.
     */
    private SimpleTrackerListener txTrackerListener;

    /**
     * 获取事件跟踪的实例
     * @return 事件跟踪实例
     */
    public static EmbedSDK getInstance() {
        // Taking the class lock makes the null check and the creation one step, so two threads
        // that call first at the same time still get the same object.
        synchronized (EmbedSDK.class) {
            if (sEmbedSDK == null) {
                // 多线程情况下，防止两个对象重复创建
                EmbedSDK.createInstance();
            }
        }
        // Not null here, because the block above assigned it when it was missing.
        return sEmbedSDK;
    }

    /**
     * Checks again under the same lock; called from getInstance while that lock is already held,
     * which Java allows because monitors are reentrant.
     */
    private static void createInstance() {
        synchronized (EmbedSDK.class) {
            if (sEmbedSDK == null) {
                sEmbedSDK = new EmbedSDK();
            }
        }
    }

    /**
     * 获取上下文引用
     * @return 上下文实例
     */
    Context getContext() {
        // Returns null until init has stored a context.
        return mContext;
    }

    /**
     * set debug mode
     *
     * @param enable true: debug mode open, false: debug mode close
     */
    public EmbedSDK enableDebugMode(boolean enable) {
        // Sets a global flag and returns the singleton, so calls can be chained after getInstance;
        // the enable methods below follow the same pattern for their own EmbedConstant flag.
        EmbedConstant.ENABLE_DEBUG_MODE = enable;
        return sEmbedSDK;
    }

    /**
     * set enable appflyer event
     *
     * @param enable true: appflyer report event open
     */
    public EmbedSDK enableAppsFlyer(boolean enable) {
        EmbedConstant.ENABLE_APPSFLYER = enable;
        return sEmbedSDK;
    }

    /**
     * set enable GoEvent event
     *
     * @param enable true: GoEvent report event open
     */
    public EmbedSDK enableGoEvent(boolean enable) {
        EmbedConstant.ENABLE_GOEVENT = enable;
        return sEmbedSDK;
    }

    /**
     * set enable umeng event
     *
     * @param enable true: umeng report event open
     */
    public EmbedSDK enableUmeng(boolean enable) {
        EmbedConstant.ENABLE_UMENG = enable;
        return sEmbedSDK;
    }

    /**
     * set enable facebook event
     *
     * @param enable true: facebook report event open
     */
    public EmbedSDK enableFacebook(boolean enable) {
        EmbedConstant.ENABLE_FACEBOOK = enable;
        return sEmbedSDK;
    }

    /**
     * set enable firebase event
     *
     * @param enable true: firebase report event open
     */
    public EmbedSDK enableFireBase(boolean enable) {
        EmbedConstant.ENABLE_FIREBASE = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableEventExpired(boolean enable) {
        EmbedConstant.ENABLE_EVENT_EXPIRED = enable;
        return sEmbedSDK;
    }

    /**
     * These two flags only switch list filtering on or off; the list contents are set separately
     * by the setWhitelist and setBlacklist overloads through TrackManager.
     */
    public EmbedSDK enableWhiteList(boolean enable){
        EmbedConstant.ENABLE_WHITE_LIST = enable;
        return sEmbedSDK;
    }

    public EmbedSDK enableBlackList(boolean enable){
        EmbedConstant.ENABLE_BLACK_LIST = enable;
        return sEmbedSDK;
    }


    /**
     * 初始化，仅在Application的onCreate中执行调用
     *
     * @param context app的application
     */
    public synchronized void init(Context context) {
        // Any call after the first only logs and returns, so a different context passed later is
        // ignored and no listener is registered twice.
        if (isInit) {
            EmbedLog.d(StringFog.decrypt(""));
            return;
        }

        // initEventIO catches every Throwable itself, so a failing EventIo setup never stops the
        // rest of init.
        initEventIO(context);
        isInit = true;
        EmbedLog.d(StringFog.decrypt(""));
        mContext = context;
        // Loads the cached event expiry date and the first install timestamp into EmbedConstant
        // once the context is stored.
        refreshConfig();

        // A first install is reported whenever the marker key is missing from EmbedSPUtil storage;
        // this code does not write that key itself.
        if (!EmbedSPUtil.contains(StringFog.decrypt(""))) {
            EmbedImpl.getInstance().reportFirstInstall(context);
        }

        if(activityLifecycleListener == null) {
            activityLifecycleListener = new ActivityLifecycleListener();
            // 根据需求进行添加 目前只使用一个
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(activityLifecycleListener);
        }

        //Tuarus-X 监听广告 为了防止 广告监听器更换导致的监听替换 这里添加监听时 建议加判空 如下
        try {
            // The null check means one listener is created and subscribed to TaurusXAdsTracker per
            // instance.
            if (txTrackerListener == null) {
                // Each callback turns numeric TrackerInfo fields into strings with String.valueOf;
                // for example, an eCPM of 1.5f becomes "1.5" and a network id of 3 becomes "3"
                // before it reaches EmbedImpl.
                txTrackerListener = new SimpleTrackerListener() {
                    //广告请求上报
                    @Override
                    public void onAdRequest(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                        // Reports the ad request with eCPM, network id, network ad unit id, ad
                        // type, ad unit id and ad unit name, the same field order the other report
                        // calls use.
                        EmbedImpl.getInstance().reportADRequest(mContext, String.valueOf(info.geteCPM()),
                                String.valueOf(info.getNetworkId()),
                                info.getNetworkAdUnitId(), String.valueOf(info.getAdType()),
                                info.getAdUnitId(), info.getAdUnitName());
                    }

                    //广告填充上报
                    @Override
                    public void onAdLoaded(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                        EmbedImpl.getInstance().reportADFill(mContext, String.valueOf(info.geteCPM()),
                                String.valueOf(info.getNetworkId()), info.getNetworkAdUnitId(),
                                String.valueOf(info.getAdType()), info.getAdUnitId(),
                                info.getAdUnitName());
                    }

                    //adCallShow回调是为了监听瀑布流的获取的广告开始尝试展示时机。在此回调中，使用AdContentInfo进行上报
                    @Override
                    public void onAdCallShow(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        // For networks the helper targets, the show report is deferred: a
                        // LineItemCallShowListener seeded with this info is registered, and
                        // reporting happens when the helper calls updateTrackInfo with the
                        // TrackerInfo it passes in.
                        if (RewardedVideoAdDataHelper.getInstance().isTargetNetwork(info)) {
                            // The helper is initialized lazily with the Application on the first
                            // call-show that needs it, so repeat call-shows skip the init.
                            if (!RewardedVideoAdDataHelper.getInstance().hasInited()) {
                                RewardedVideoAdDataHelper.getInstance().init((Application) mContext.getApplicationContext());
                            }
                            RewardedVideoAdDataHelper.getInstance().registerLineItemCallShowListener(
                                    new RewardedVideoAdDataHelper.LineItemCallShowListener(info) {
                                        @Override
                                        public void updateTrackInfo(TrackerInfo info) {
                                            LogUtil.d(StringFog.decrypt(""), String.valueOf(info.getAdContentInfo()));
                                            AdContentInfo adContentInfo = info.getAdContentInfo();
                                            // With content info, title, subtitle, body and call to
                                            // action are joined into one string, and a null isApp
                                            // or content type is sent as an empty string; without
                                            // it, the shorter reportADShow overload is used.
                                            if (adContentInfo != null) {
                                                EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(info.geteCPM()),
                                                        String.valueOf(info.getNetworkId()), info.getNetworkAdUnitId(),
                                                        String.valueOf(info.getAdType()), info.getAdUnitId(),
                                                        info.getAdUnitName(), adContentInfo.getTitle() + StringFog.decrypt("") + adContentInfo.getSubTitle() + StringFog.decrypt("") + adContentInfo.getBody() + StringFog.decrypt("") + adContentInfo.getCallToAction(), adContentInfo.getAdvertiser(), adContentInfo.getPkgName(), adContentInfo.getIsApp() == null ? "" : adContentInfo.getIsApp().toString(), adContentInfo.getContentType() != null ? adContentInfo.getContentType().toString() : "", adContentInfo.getClickUrl());
                                            } else {
                                                EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(info.geteCPM()),
                                                        String.valueOf(info.getNetworkId()), info.getNetworkAdUnitId(),
                                                        String.valueOf(info.getAdType()), info.getAdUnitId(),
                                                        info.getAdUnitName());
                                            }
                                        }
                                    }
                            );

                        } else {
                            // For any other network, the show is reported at once from the info
                            // passed to this callback, with the same content-info branching as the
                            // deferred path.
                            LogUtil.d(StringFog.decrypt(""), info.toString());
                            AdContentInfo adContentInfo = info.getAdContentInfo();
                            if (adContentInfo != null) {
                                EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(info.geteCPM()),
                                        String.valueOf(info.getNetworkId()), info.getNetworkAdUnitId(),
                                        String.valueOf(info.getAdType()), info.getAdUnitId(),
                                        info.getAdUnitName(), adContentInfo.getTitle() + StringFog.decrypt("") + adContentInfo.getSubTitle() + StringFog.decrypt("") + adContentInfo.getBody() + StringFog.decrypt("") + adContentInfo.getCallToAction(), adContentInfo.getAdvertiser(), adContentInfo.getPkgName(), adContentInfo.getIsApp() == null ? "" : adContentInfo.getIsApp().toString(), adContentInfo.getContentType() == null ? "" : adContentInfo.getContentType().toString(), adContentInfo.getClickUrl());
                            } else {
                                EmbedImpl.getInstance().reportADShow(mContext, String.valueOf(info.geteCPM()),
                                        String.valueOf(info.getNetworkId()), info.getNetworkAdUnitId(),
                                        String.valueOf(info.getAdType()), info.getAdUnitId(),
                                        info.getAdUnitName());
                            }
                        }
                    }


                    //广告展示上报
                    @Override
                    public void onAdShown(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                        // The fields are read once into locals, because both the impression report
                        // and the timer map below use them.
                        float revenue = info.geteCPM();
                        int networkId = info.getNetworkId();
                        String networkAdUnitId = info.getNetworkAdUnitId();
                        int format = info.getAdType();
                        String adUnitId = info.getAdUnitId();
                        String adUnitName = info.getAdUnitName();

                            EmbedImpl.getInstance().reportADImp(mContext, String.valueOf(revenue),
                                    String.valueOf(networkId), networkAdUnitId, String.valueOf(format),
                                    info.getAdUnitId(), adUnitName);

                        // The timer step needs a context, so it is skipped while mContext is null;
                        // the impression has already been reported above either way.
                        if (mContext != null) {
                            // Revenue, the translated network name and the translated ad type are
                            // always put in the map; the three id and name fields are added only
                            // when non-empty, so a missing ad unit id leaves no key rather than an
                            // empty value.
                            Map<String, String> map = new HashMap<>();
                            map.put(StringFog.decrypt(""), String.valueOf(revenue));
                            map.put(StringFog.decrypt(""), ADs.transSdkName(String.valueOf(networkId)));

                            if (!TextUtils.isEmpty(networkAdUnitId)) {
                                map.put(StringFog.decrypt(""), networkAdUnitId);
                            }
                            map.put(StringFog.decrypt(""), ADs.transType(String.valueOf(format)));

                            if (!TextUtils.isEmpty(adUnitId)) {
                                map.put(StringFog.decrypt(""), adUnitId);
                            }

                            if (!TextUtils.isEmpty(adUnitName)) {
                                map.put(StringFog.decrypt(""), adUnitName);
                            }

                            // Starts the EC timer with this impression's properties; a later click
                            // on the same ad interrupts it.
                            TimerHandler.getInstance(mContext).startECTimer(map);
                        }

                    }

                    //广告点击上报
                    @Override
                    public void onAdClicked(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());

                        if (mContext != null) {
                            // The click first interrupts the EC timer started by onAdShown, then
                            // reports the click, then starts the BR timer with a map built the
                            // same way as the impression map.
                            TimerHandler.getInstance(mContext).interruptECTimer();
                        }

                        float revenue = info.geteCPM();
                        int networkId = info.getNetworkId();
                        String networkAdUnitId = info.getNetworkAdUnitId();
                        int format = info.getAdType();
                        String adUnitId = info.getAdUnitId();
                        String adUnitName = info.getAdUnitName();

                        EmbedImpl.getInstance().reportADClick(mContext, String.valueOf(revenue),
                                String.valueOf(networkId), networkAdUnitId, String.valueOf(format),
                                adUnitId, adUnitName);
                        if (mContext != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put(StringFog.decrypt(""), String.valueOf(revenue));
                            map.put(StringFog.decrypt(""), ADs.transSdkName(String.valueOf(networkId)));

                            if (!TextUtils.isEmpty(networkAdUnitId)) {
                                map.put(StringFog.decrypt(""), networkAdUnitId);
                            }
                            map.put(StringFog.decrypt(""), ADs.transType(String.valueOf(format)));

                            if (!TextUtils.isEmpty(adUnitId)) {
                                map.put(StringFog.decrypt(""), adUnitId);
                            }

                            if (!TextUtils.isEmpty(adUnitName)) {
                                map.put(StringFog.decrypt(""), adUnitName);
                            }

                            // The BR timer gets the click's own map, built fresh here rather than
                            // reused from the impression.
                            TimerHandler.getInstance(mContext).startBRTimer(map);
                        }
                    }

                    //广告关闭上报
                    @Override
                    public void onAdClosed(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                        // Reports the close with the same six fields as the other ad events; no
                        // timer is touched here.
                        EmbedImpl.getInstance().reportADClose(mContext, String.valueOf(info.geteCPM()),
                                String.valueOf(info.getNetworkId()), info.getNetworkAdUnitId(), String.valueOf(info.getAdType()),
                                info.getAdUnitId(), info.getAdUnitName());
                    }

                    //广告拉取失败
                    @Override
                    public void onAdFailedToLoad(TrackerInfo info) {
                        // Load failures, video start and completion, and reward failures are only
                        // logged; none of them reaches EmbedImpl.
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                    }

                    //视频播放开始
                    @Override
                    public void onVideoStarted(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                    }

                    //视频播放结束
                    @Override
                    public void onVideoCompleted(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                    }

                    //奖励上报
                    @Override
                    public void onRewarded(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                        // A reward granted by the ad network is reported as an ad reward, separate
                        // from reportUserADReward, which the app calls itself.
                        EmbedImpl.getInstance().reportADReward(mContext, String.valueOf(info.geteCPM()),
                                String.valueOf(info.getNetworkId()), info.getNetworkAdUnitId(),
                                String.valueOf(info.getAdType()), info.getAdUnitId(),
                                info.getAdUnitName());
                    }

                    //激励验证失败
                    @Override
                    public void onRewardFailed(TrackerInfo info) {
                        LogUtil.d(StringFog.decrypt(""), StringFog.decrypt(""));
                        LogUtil.d(StringFog.decrypt(""), info.toString());
                    }
                };

                //订阅广告事件
                TaurusXAdsTracker.getInstance().registerListener(txTrackerListener);
            }
            EmbedLog.d(StringFog.decrypt(""));
        } catch (NullPointerException e) {
            EmbedLog.e(StringFog.decrypt(""), e);
        }
    }

    private void initEventIO(Context context) {
        try {
            // The context is cast straight to Application, so init must be given the Application
            // itself; any other Context raises a ClassCastException, which the Throwable catch
            // below prints.
            EventIoConfig eventIoConfig = EventIoConfigFactory.toBuilder((Application) context).build();
            EmbedLog.i(StringFog.decrypt("") + context.getPackageName());
            // The holder is created from the built config and then fired; setUserAppId later
            // reaches it through EventIoHolder.getHolder.
            EventIoHolder.createHolder(eventIoConfig).fire();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this rather than sEmbedSDK; under the singleton both are the same object, so
     * chaining works either way.
     */
    public EmbedSDK setRefreshConfigTimeUnit(long timeUnit) {
        EmbedConstant.REFRESH_CONFIG_TIME_UNIT = timeUnit;
        return this;
    }

    public EmbedSDK setExpiredTimeUnit(long timeUnit) {
        EmbedConstant.EVENT_EXPIRED_TIME_UNIT = timeUnit;
        return this;
    }

    /**
     * 刷新配置信息：eventExpiredDate 本地缓存的事件过期时间
     * FIRST_INSTALL_TIMESTAMP 第一次安装时间戳
     */
    private static void refreshConfig() {
        // The expiry date defaults to 0 when nothing is stored. The install timestamp defaults to
        // the current time, so until a value is saved it reflects this launch. Both casts expect
        // the stored values to be Long.
        EmbedConstant.eventExpiredDate = (Long) EmbedSPUtil.get(StringFog.decrypt(""), 0L);
        EmbedConstant.FIRST_INSTALL_TIMESTAMP = (Long) EmbedSPUtil.get(StringFog.decrypt(""), System.currentTimeMillis());
    }

    /**
     * Passes the caller's list straight to TrackManager, unlike the String overload below, which
     * builds a new ArrayList.
     */
    public static void setBlacklist(List<String> blacklist) {
        TrackManager.setBlacklist(blacklist);
    }

    public static void setWhitelist(List<String> whitelist) {
        TrackManager.setWhitelist(whitelist);
    }

    /**
     * A null or empty string is ignored, leaving any earlier blacklist in place; otherwise the
     * string is split into a new ArrayList, and, as String.split does, trailing empty entries are
     * dropped, so text with two separators yields at most three entries.
     */
    public static void setBlacklist(String blacklist) {
        if (!TextUtils.isEmpty(blacklist)) {
            EmbedLog.d(StringFog.decrypt("") + blacklist);
            String[] arrays = blacklist.split(StringFog.decrypt(""));
            TrackManager.setBlacklist(new ArrayList<String>(Arrays.asList(arrays)));
        }
    }

    /**
     * Works like the String blacklist overload: an empty input keeps the earlier whitelist, and
     * other input is split into a new mutable list.
     */
    public static void setWhitelist(String whitelist) {
        if (!TextUtils.isEmpty(whitelist)) {
            EmbedLog.d(StringFog.decrypt("") + whitelist);
            String[] arrays = whitelist.split(StringFog.decrypt(""));
            TrackManager.setWhitelist(new ArrayList<String>(Arrays.asList(arrays)));
        }
    }

    /**
     * 持久化存储的事件属性
     *
     * @param context context
     * @param key 事件属性key
     * @param value 事件属性值
     */
    public static void setEventProperty(Context context, String key, String value) {
        // The property is written through EventSPUtil, so it stays in storage until
        // removeEventProperty deletes that key.
        EventSPUtil.put(key, value);
        EmbedLog.d(StringFog.decrypt("") + key + StringFog.decrypt("") + value);
    }

    /**
     * 删除对应key的事件属性
     *
     * @param context context
     * @param key 要删除的事件属性key
     */
    public static void removeEventProperty(Context context, String key) {
        // Deletes only the given key from EventSPUtil storage; other stored event properties stay.
        EventSPUtil.remove(key);
        EmbedLog.d(StringFog.decrypt("") + key);
    }

    /**
     * 设置用户属性
     */
    public static void setUserProperty(Context context, String key, String value) {
        // Forwarded only to the Firebase user property path in EmbedImpl; the other channels are
        // not updated here.
        EmbedImpl.getInstance().setFireBaseUserProperty(context, key, value);
    }

    /**
     * The same user id goes to Firebase, AppsFlyer and GoEvent through EmbedImpl, and to the
     * EventIo holder created in initEventIO.
     */
    public static void setUserAppId(Context context, String userId) {
        EmbedImpl.getInstance().setFireBaseUserId(context, userId);
        EmbedImpl.getInstance().setAppsFlyerCustomerUserId(userId);
        EmbedImpl.getInstance().setGoEventCustomerUserId(userId);
        EventIoHolder.getHolder().setCustomerUserId(userId);
    }

    /**
     * 设置事件过期配置文件URL
     *
     * @param configUrl 新的事件过期配置文件URL
     * @return trackSdk实例对象
     */
    public EmbedSDK setEventExpiredConfigUrl(String configUrl) {
        // Stores the URL in EmbedConstant and returns the singleton for chaining, like the enable
        // methods.
        EmbedConstant.EVENT_EXPIRED_CONFIG_URL = configUrl;
        return sEmbedSDK;
    }



    /**
     * 用户注册成功
     *
     * @param context  application context
     * @param userName 用户名
     */
    public static void reportSignUpSuccess(Context context, String userName) {
        // The static report methods below forward their arguments unchanged to EmbedImpl and do
        // not check isInit themselves.
        EmbedImpl.getInstance().reportSignUpSuccess(context, userName);
    }

    /**
     * 用户注册失败
     *
     * @param context   application context
     * @param errorCode 错误code
     * @param errorMsg  错误信息
     */
    public static void reportSignUpFailed(Context context, String errorCode, String errorMsg) {
        EmbedImpl.getInstance().reportSignUpFailed(context, errorCode, errorMsg);
    }

    /**
     * 用户登录成功
     *
     * @param context  application context
     * @param userName 用户名
     */
    public static void reportLogInSuccess(Context context, String userName) {
        EmbedImpl.getInstance().reportLogInSuccess(context, userName);
    }

    /**
     * 用户登录失败
     *
     * @param context   application context
     * @param errorCode 错误code
     * @param errorMsg  错误信息
     */
    public static void reportLogInFailed(Context context, String errorCode, String errorMsg) {
        EmbedImpl.getInstance().reportLogInFailed(context, errorCode, errorMsg);
    }

    /**
     * 用户登出成功
     *
     * @param context  application context
     */
    public static void reportLogOutSuccess(Context context) {
        EmbedImpl.getInstance().reportLogOutSuccess(context);
    }

    /**
     * 用户登出失败
     *
     * @param context   application context
     * @param errorMsg  错误信息
     */
    public static void reportLogOutFailed(Context context, String errorMsg) {
        EmbedImpl.getInstance().reportLogOutFailed(context, errorMsg);
    }

    /**
     * 用户支付发起事件
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     */
    public static void reportPurchaseRequest(Context context, String productId, String price, String currency) {
        // Price and currency stay strings and are passed on without parsing or validation here;
        // the other purchase and subscription reports do the same.
        EmbedImpl.getInstance().reportPurchaseRequest(context, productId, price, currency);
    }

    /**
     * 用户支付成功
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     */
    public static void reportPurchaseSuccess(Context context, String productId, String price, String currency) {
        EmbedImpl.getInstance().reportPurchaseSuccess(context, productId, price, currency);
    }

    /**
     * 用户支付失败
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     * @param errorMsg  错误信息
     */
    public static void reportPurchaseFailed(Context context, String productId, String price, String currency, String errorMsg) {
        // The failure variant adds only an error message to the request fields; product, price and
        // currency are passed as given.
        EmbedImpl.getInstance().reportPurchaseFailed(context, productId, price, currency, errorMsg);
    }

    /**
     * 用户支付取消
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     */
    public static void reportPurchaseCancel(Context context, String productId, String price, String currency) {
        EmbedImpl.getInstance().reportPurchaseCancel(context, productId, price, currency);
    }

    /**
     * 用户订阅发起事件
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     */
    public static void reportSubRequest(Context context, String productId, String price, String currency) {
        EmbedImpl.getInstance().reportSubRequest(context, productId, price, currency);
    }

    /**
     * 用户订阅成功
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     */
    public static void reportSubSuccess(Context context, String productId, String price, String currency) {
        EmbedImpl.getInstance().reportSubSuccess(context, productId, price, currency);
    }

    /**
     * 用户订阅失败
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     * @param errorMsg  错误信息
     */
    public static void reportSubFailed(Context context, String productId, String price, String currency, String errorMsg) {
        EmbedImpl.getInstance().reportSubFailed(context, productId, price, currency, errorMsg);
    }

    /**
     * 用户订阅取消
     *
     * @param context   application context
     * @param productId 商品编号
     * @param price     商品单价
     * @param currency  商品单位 美元 人民币
     */
    public static void reportSubCancel(Context context, String productId, String price, String currency) {
        EmbedImpl.getInstance().reportSubCancel(context, productId, price, currency);
    }

    /**
     * 用户观看广告奖励
     *
     * @param amount 用作奖励的货币数量
     */
    public static void reportUserADReward(Context context, String adType, String callName, String adName, String amount) {
        // The amount is passed as a string, together with the ad type, call name and ad name the
        // app supplies.
        EmbedImpl.getInstance().reportUserADReward(context, adType, callName, adName, amount);
    }



    /**
     * 自定义事件
     *
     * @param eventName 自定义事件名称 比如key 按键等
     * @param properties 自定义事件属性
     */
    public static void reportCustomEvent(Context context, String eventName, Map<String, String> properties) {
        // The properties map is forwarded as given, so any null or empty map is left for EmbedImpl
        // to handle.
        EmbedImpl.getInstance().reportCustomEvent(context, eventName, properties);
    }
}
