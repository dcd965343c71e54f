/*
 * Holds the ad unit and placement identifiers for three ad networks as private constants and
 * exposes each through a static getter, so the ad managers in this package read identifiers from
 * one place. Most getters are package-private and callable only from this package; the app-open
 * and AppLovin getters are public. A second group of private constants derives Facebook values by
 * prefixing a tag and "#" to the matching placement id.
 */
package com.zennorel.development.photorecoveryapp.adsManager;

public class AdIds {

    private static final String Admob_Banner = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private static final String Admob_Interstitial = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String Admob_Native = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    private static final String Admob_AppOpen = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

    private static final String Facebook_Banner = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    private static final String Facebook_Interstitial2 = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_2";
    private static final String Facebook_Interstitial = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";


    private static final String Applovin_Banner = "YOUR_APPLOVIN_BANNER_AD_UNIT_ID";
    private static final String Applovin_Interstitial = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID";


    private static final String Facebook_Native = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";


    /**
     * Package-private, so only classes in adsManager can call it; AdsManager passes the result to
     * the banner view it builds.
     */
    static String AdmobBannerId() {
        return Admob_Banner;
    }

    static String AdmobInterstitialId() {
        return Admob_Interstitial;
    }

    static String AdmobNativeId() {
        return Admob_Native;
    }

    /**
     * Public, unlike the Admob getters above it, so code outside this package can read the
     * app-open id.
     */
    public static String AdmobAppOpenId() {
        return Admob_AppOpen;
    }

    static String FacebookBannerId() {
        return Facebook_Banner;
    }

    static String FacebookInterstitialId() {
        return Facebook_Interstitial;
    }

    static String FacebookInterstitialId2() {
        return Facebook_Interstitial2;
    }

    static String FacebookNativeId() {
        return Facebook_Native;
    }

    public static String ApplovinBannerId() {
        return Applovin_Banner;
    }

    public static String ApplovinInterstitialId() {
        return Applovin_Interstitial;
    }


    //   Banner ad ids
    private final static String Admob_Banner_Test = "ca-app-pub-3940256099942544/6300978111";

    //    Interstitial ad ids
    private final static String Admob_Interstitial_Test = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Built by concatenating a tag with Facebook_Banner. Both parts are compile-time constants, so
     * the combined value is fixed at compile time and follows any edit to the base field.
     */
    private final static String Facebook_Banner_Test = "IMG_16_9_APP_INSTALL#" + Facebook_Banner;
    private final static String Facebook_Interstitial_Test = "IMG_16_9_APP_INSTALL#" + Facebook_Interstitial;
    private final static String Facebook_Interstitial_Test2 = "IMG_16_9_APP_INSTALL#" + Facebook_Interstitial2;

    //    Native ad ids
    private final static String Admob_Native_Test = "ca-app-pub-3940256099942544/2247696110";

    private final static String Facebook_Native_Test = "VID_HD_16_9_46S_APP_INSTALL#" + Facebook_Native;

    //App open test ad id
    private final static String Admob_AppOpen_Test = "/6499/example/app-open";
}
