/*
 * Holds static ad settings: the SDK app ID and slot IDs, which AdSdk and AdManager read through
 * getters, and the flags checked before ads are shown. adEnabled set to false or adDisabled set to
 * true stops banners in both AdActivity and AdManager, while adType 5 is checked only in
 * AdActivity, so a direct loadBannerAd call ignores it.
 */
package com.bravelin.font.ad;

public class AdConfig {

    private static String appId = "YOUR_APP_ID";//广告SDK AppId


    // 开屏广告ID
    private static String splashSlotId = "YOUR_SPLASH_SLOT_ID";//广告ID

    // 流量广告ID
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";//广告ID

    public static int adType = 1;//广告类型：为5时不展示流量广告

    // 广告总控开关：false表示不显示广告
    public static boolean adEnabled = true;
    // 为true时不展示流量广告
    public static boolean adDisabled = false;
    public static boolean adShowEnabled = true;


    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AdConfig.appId = appId;
    }

    public static String getSplashSlotId() {
        return splashSlotId;
    }

    public static void setSplashSlotId(String splashSlotId) {
        AdConfig.splashSlotId = splashSlotId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static void setBannerSlotId(String bannerSlotId) {
        AdConfig.bannerSlotId = bannerSlotId;
    }

    public static void setAdTitle(String string) {
        //不修改广告标题
    }

    public static void setAdPlaceholder(String string) {
        //不修改广告占位
    }

}
