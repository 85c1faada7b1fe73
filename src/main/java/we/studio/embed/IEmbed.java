/*
 * Declares the reporting calls an implementation offers: app start and install, engagement,
 * account sign-up, log-in and log-out, the ad funnel, purchases, subscriptions, user rewards and
 * custom events. Each method takes a Context first and returns void, so no result comes back to
 * the caller. Every value apart from the context and the custom-event map is a String, including
 * prices and revenues.
 */
package we.studio.embed;

import android.content.Context;

import java.util.Map;

/**
 * 上报对外接口
 */
public interface IEmbed {

    void reportAppStart(Context context);

    void reportFirstInstall(Context context);

    /**
     * TimerHandler makes the matching call on EmbedImpl with seconds as a decimal string: "60" for
     * a full session, or the shorter remainder when timing stops.
     */
    void reportEngagement(Context context, String params);

    void reportJudge(Context context, String key, String value);

    void reportOffsetAcquire(Context context, String params);

    void reportSignUpSuccess(Context context, String channel);

    /**
     * The failure variants in this interface are the only ones that carry an errorMessage; the
     * matching success calls take only the channel.
     */
    void reportSignUpFailed(Context context, String channel, String errorMessage);

    void reportLogInSuccess(Context context, String channel);

    void reportLogInFailed(Context context, String channel, String errorMessage);

    void reportLogOutSuccess(Context context);

    void reportLogOutFailed(Context context, String errorMessage);

    void reportADTrigger(Context context, String adType, String status);

    /**
     * The ad calls share one argument order: revenue, channel, positionId, adFormat, adUnitId,
     * adUnitName. Mixing up the order is not caught, because every argument is a String.
     */
    void reportADRequest(Context context, String revenue, String channel,
                         String positionId, String adFormat, String adUnitId, String adUnitName);

    void reportADFill(Context context, String revenue, String channel,
                      String positionId, String adFormat, String adUnitId, String adUnitName);

    void reportADShow(Context context, String revenue, String channel,
                      String positionId, String adFormat, String adUnitId, String adUnitName);

    /**
     * This overload adds the ad's creative details and link to the basic show data; its first
     * seven arguments have different names but occupy the same positions.
     */
    void reportADShow(Context context, String revenue, String adNetworkName, String adNetworkPlacementId, String adType, String adUnitId, String adUnitName,
                      String content, String advertiser, String pkgName, String isApp, String contentType, String clickUrl);

    void reportADImp(Context context, String revenue, String channel,
                     String positionId, String adFormat, String adUnitId, String adUnitName);

    void reportADReward(Context context, String revenue, String channel,
                        String positionId, String adFormat, String adUnitId, String adUnitName);

    void reportADClose(Context context, String revenue, String channel,
                       String positionId, String adFormat, String adUnitId, String adUnitName);

    void reportADClick(Context context, String revenue, String channel,
                       String positionId, String adFormat, String adUnitId, String adUnitName);

    /**
     * Purchases and subscriptions each have four calls, for request, success, failure and cancel,
     * taking productId, price and currency in that order.
     */
    void reportPurchaseRequest(Context context, String productId, String price, String currency);

    void reportPurchaseSuccess(Context context, String productId, String price, String currency);

    void reportPurchaseFailed(Context context, String productId, String price, String currency, String errorMessage);

    void reportPurchaseCancel(Context context, String productId, String price, String currency);

    void reportSubRequest(Context context, String productId, String price, String currency);

    void reportSubSuccess(Context context, String productId, String price, String currency);

    void reportSubFailed(Context context, String productId, String price, String currency, String errorMessage);

    void reportSubCancel(Context context, String productId, String price, String currency);

    void reportUserADReward(Context context, String adId, String rewardType, String rewardAmount, String extendedParameter);

    /**
     * The only call that takes free-form parameters; the event name is chosen by the caller rather
     * than fixed by the method.
     */
    void reportCustomEvent(Context context, String eventName, Map<String, String> eventParams);
}
