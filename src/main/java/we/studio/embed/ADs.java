/*
 * Maps internal ad-type and ad-SDK codes onto the codes used for reporting. Every code is an
 * encoded string decoded by StringFog once, when the class is initialised. Two static lookup
 * methods compare an input against one constant set and return the constant paired with it in
 * another set, with a fixed fallback when nothing matches. The class holds no mutable state, so
 * the lookups can be called from anywhere without setup.
 */
package we.studio.embed;

/**
 * 广告类
 */
class ADs {
    /**
     * SDK codes act as both the inputs and the outputs of transSdkName, which pairs most of them
     * with a different constant in this same set.
     */
    static final String AD_SDK_UNKNOWN = StringFog.decrypt("VA==");
    static final String AD_SDK_ADCOLONY = StringFog.decrypt("VQ==");
    static final String AD_SDK_ADMOB = StringFog.decrypt("Vg==");
    static final String AD_SDK_APPLOVIN = StringFog.decrypt("Vw==");
    static final String AD_SDK_CHARTBOOST = StringFog.decrypt("UA==");
    static final String AD_SDK_FACEBOOK = StringFog.decrypt("UQ==");
    static final String AD_SDK_IRON_SOURCE = StringFog.decrypt("Ug==");
    static final String AD_SDK_MOPUB = StringFog.decrypt("Uw==");
    static final String AD_SDK_UNITY = StringFog.decrypt("XA==");
    static final String AD_SDK_DSPMOB = StringFog.decrypt("XQ==");
    static final String AD_SDK_FYBER = StringFog.decrypt("VVE=");
    static final String AD_SDK_INMOBI = StringFog.decrypt("VVA=");
    static final String AD_SDK_VUNGLE = StringFog.decrypt("VVM=");
    static final String AD_SDK_DFP = StringFog.decrypt("VVI=");
    static final String AD_SDK_CREATIVE = StringFog.decrypt("VVU=");
    static final String AD_SDK_DAP = StringFog.decrypt("VVQ=");
    static final String AD_SDK_BAIDU = StringFog.decrypt("VVc=");
    static final String AD_SDK_DISPLAYIO = StringFog.decrypt("VVY=");
    static final String AD_SDK_TOUTIAO = StringFog.decrypt("VVk=");
    static final String AD_SDK_GDT = StringFog.decrypt("VVg=");
    static final String AD_SDK_AMAZON = StringFog.decrypt("VlE=");
    static final String AD_SDK_FLURRY = StringFog.decrypt("VlA=");
    static final String AD_SDK_TAPJOY = StringFog.decrypt("VlM=");
    static final String AD_SDK_360 = StringFog.decrypt("VlI=");
    static final String AD_SDK_XIAOMI = StringFog.decrypt("VlU=");
    static final String AD_SDK_4399 = StringFog.decrypt("VlQ=");
    static final String AD_SDK_OPPO = StringFog.decrypt("Vlc=");
    static final String AD_SDK_VIVO = StringFog.decrypt("VlY=");
    static final String AD_SDK_MOBVISTA = StringFog.decrypt("Vlk=");
    static final String AD_SDK_NEND = StringFog.decrypt("Vlg=");
    static final String AD_SDK_ADGENERATION = StringFog.decrypt("V1E=");
    static final String AD_SDK_MAIO = StringFog.decrypt("V1A=");
    static final String AD_SDK_ALI_GAMES = StringFog.decrypt("V1M=");
    static final String AD_SDK_CRITEO = StringFog.decrypt("V1I=");
    static final String AD_SDK_ZHONGHUI_ADS = StringFog.decrypt("V1U=");
    static final String AD_SDK_TMS = StringFog.decrypt("V1Q=");
    static final String AD_SDK_FIVE = StringFog.decrypt("V1c=");
    static final String AD_SDK_KUAI_SHOU = StringFog.decrypt("V1Y=");

    /**
     * Ad-type codes returned by transType; AD_TYPE_UNKNOWN is its fallback.
     */
    static final String AD_TYPE_BANNER = StringFog.decrypt("VA==");
    static final String AD_TYPE_INTERSTITIAL = StringFog.decrypt("VQ==");
    static final String AD_TYPE_REWARD = StringFog.decrypt("Vg==");
    static final String AD_TYPE_NATIVE = StringFog.decrypt("Vw==");
    static final String AD_TYPE_UNKNOWN = StringFog.decrypt("UA==");
    static final String AD_TYPE_SPLASH = StringFog.decrypt("UQ==");
    static final String AD_TYPE_FEED_LIST = StringFog.decrypt("Ug==");

    /**
     * Ad-type codes accepted as input by transType, each paired with the AD_TYPE constant of the
     * same suffix, except TYPE_UNKNOWN, which has no branch and ends up in the fallback.
     */
    static final String TYPE_UNKNOWN = StringFog.decrypt("VA==");
    static final String TYPE_BANNER = StringFog.decrypt("VQ==");
    static final String TYPE_INTERSTITIAL = StringFog.decrypt("Vg==");
    static final String TYPE_NATIVE = StringFog.decrypt("Vw==");
    static final String TYPE_REWARD = StringFog.decrypt("UA==");
    static final String TYPE_SPLASH = StringFog.decrypt("Uw==");
    static final String TYPE_FEED_LIST = StringFog.decrypt("XA==");

    /**
     * Walks an if-else chain with equals on the input, so adType must not be null or a
     * NullPointerException is thrown. For example, TYPE_REWARD yields AD_TYPE_REWARD, and
     * TYPE_UNKNOWN or any unlisted string yields AD_TYPE_UNKNOWN.
     */
    static String transType(String adType) {
        String type;
        if (adType.equals(TYPE_BANNER)) {
            type = AD_TYPE_BANNER;
        } else if (adType.equals(TYPE_INTERSTITIAL)) {
            type = AD_TYPE_INTERSTITIAL;
        } else if (adType.equals(TYPE_REWARD)) {
            type = AD_TYPE_REWARD;
        } else if (adType.equals(TYPE_NATIVE)) {
            type = AD_TYPE_NATIVE;
        } else if (adType.equals(TYPE_SPLASH)) {
            type = AD_TYPE_SPLASH;
        } else if (adType.equals(TYPE_FEED_LIST)) {
            type = AD_TYPE_FEED_LIST;
        } else {
            type = AD_TYPE_UNKNOWN;
        }
        return type;
    }

    /**
     * The first branch that matches wins, and the result is usually a different constant from the
     * input rather than the same one. For example, AD_SDK_FACEBOOK returns AD_SDK_APPLOVIN,
     * AD_SDK_MOPUB returns AD_SDK_UNKNOWN, and only AD_SDK_ADMOB and AD_SDK_4399 map to
     * themselves. sdk must not be null because equals is called on it.
     */
    static String transSdkName(String sdk) {
        String type;
        if (sdk.equals(AD_SDK_MOPUB)) {
            type = AD_SDK_UNKNOWN;
        } else if (sdk.equals(AD_SDK_DFP)) {
            type = AD_SDK_ADCOLONY;
        } else if (sdk.equals(AD_SDK_ADMOB)) {
            type = AD_SDK_ADMOB;
        } else if (sdk.equals(AD_SDK_FACEBOOK)) {
            type = AD_SDK_APPLOVIN;
        } else if (sdk.equals(AD_SDK_APPLOVIN)) {
            type = AD_SDK_CHARTBOOST;
        } else if (sdk.equals(AD_SDK_UNITY)) {
            type = AD_SDK_IRON_SOURCE;
        } else if (sdk.equals(AD_SDK_IRON_SOURCE)) {
            type = AD_SDK_UNITY;
        } else if (sdk.equals(AD_SDK_ADCOLONY)) {
            type = AD_SDK_DSPMOB;
        } else if (sdk.equals(AD_SDK_CHARTBOOST)) {
            type = AD_SDK_FYBER;
        } else if (sdk.equals(AD_SDK_VUNGLE)) {
            type = AD_SDK_INMOBI;
        } else if (sdk.equals(AD_SDK_DISPLAYIO)) {
            type = AD_SDK_VUNGLE;
        } else if (sdk.equals(AD_SDK_INMOBI)) {
            type = AD_SDK_DISPLAYIO;
        } else if (sdk.equals(AD_SDK_FYBER)) {
            type = AD_SDK_TOUTIAO;
        } else if (sdk.equals(AD_SDK_TOUTIAO)) {
            type = AD_SDK_GDT;
        } else if (sdk.equals(AD_SDK_GDT)) {
            type = AD_SDK_AMAZON;
        } else if (sdk.equals(AD_SDK_DSPMOB)) {
            type = AD_SDK_TAPJOY;
        } else if (sdk.equals(AD_SDK_360)) {
            type = AD_SDK_XIAOMI;
        } else if (sdk.equals(AD_SDK_4399)) {
            type = AD_SDK_4399;
        } else if (sdk.equals(AD_SDK_BAIDU)) {
            type = AD_SDK_OPPO;
        } else if (sdk.equals(AD_SDK_MOBVISTA)) {
            type = AD_SDK_VIVO;
        } else if (sdk.equals(AD_SDK_OPPO)) {
            type = AD_SDK_MOBVISTA;
        } else if (sdk.equals(AD_SDK_VIVO)) {
            type = AD_SDK_NEND;
        } else if (sdk.equals(AD_SDK_XIAOMI)) {
            type = AD_SDK_ADGENERATION;
        } else if (sdk.equals(AD_SDK_CREATIVE)) {
            type = AD_SDK_MAIO;
        } else if (sdk.equals(AD_SDK_DAP)) {
            type = AD_SDK_ALI_GAMES;
        } else if (sdk.equals(AD_SDK_AMAZON)) {
            type = AD_SDK_CRITEO;
        } else if (sdk.equals(AD_SDK_FLURRY)) {
            type = AD_SDK_ZHONGHUI_ADS;
        } else if (sdk.equals(AD_SDK_TAPJOY)) {
            type = AD_SDK_TMS;
        } else if (sdk.equals(AD_SDK_NEND)) {
            type = AD_SDK_FIVE;
        } else if (sdk.equals(AD_SDK_ADGENERATION)) {
            // From this branch on, results are freshly decoded literals instead of class
            // constants, so they can't be compared by name elsewhere.
            type = StringFog.decrypt("V1k=");
        } else if (sdk.equals(AD_SDK_MAIO)) {
            type = StringFog.decrypt("V1g=");
        } else if (sdk.equals(AD_SDK_ALI_GAMES)) {
            type = StringFog.decrypt("UFE=");
        } else if (sdk.equals(AD_SDK_CRITEO)) {
            type = StringFog.decrypt("UFU=");
        } else if (sdk.equals(AD_SDK_ZHONGHUI_ADS)) {
            type = StringFog.decrypt("UFQ=");
        } else if (sdk.equals(AD_SDK_TMS)) {
            type = StringFog.decrypt("UFc=");
        } else if (sdk.equals(AD_SDK_FIVE)) {
            type = StringFog.decrypt("UFY=");
        } else if (sdk.equals(AD_SDK_KUAI_SHOU)) {
            type = StringFog.decrypt("UFk=");
        } else {
            // Fallback for any input with no branch, including AD_SDK_UNKNOWN, AD_SDK_CREATIVE's
            // partner codes not listed, and arbitrary strings.
            type = AD_SDK_KUAI_SHOU;
        }
        return type;
    }

}
