/*
 * Response holder with no setters and no constructor assignments, so its values come only from
 * parsing the response. A key missing from the response leaves its field at 0 or null.
 */
package com.bravelin.font.loginAndVip.model;

/**
 * 广告配置接口的返回（api/queryAdIdByPackage），渠道字段为该渠道的版本号。
 */
public class AdConfigModel {
    /**
     * A missing numeric key reads as 0, so callers cannot tell it apart from an explicit 0.
     */
    private int code, status, closeAd, vacationNormal, adGeneralMode, isShowSplashAd;
    /**
     * The channel fields are Strings, so callers must compare version values as text or parse
     * them; a missing one is null.
     */
    private String msg, adAppId, splashCodeId, videoCodeId, dialogCodeId, bannerCodeId, huawei, xiaomi, vivo, oppo, honor, official, tencent, harmony, three, baidu, umengId;

    public int getCode() { return code; }
    public int getStatus() { return status; }
    public int getCloseAd() { return closeAd; }
    public int getVacationNormal() { return vacationNormal; }
    public int getAdGeneralMode() { return adGeneralMode; }
    public int getIsShowSplashAd() { return isShowSplashAd; }
    public String getMsg() { return msg; }
    public String getAdAppId() { return adAppId; }
    public String getSplashCodeId() { return splashCodeId; }
    public String getVideoCodeId() { return videoCodeId; }
    public String getDialogCodeId() { return dialogCodeId; }
    public String getBannerCodeId() { return bannerCodeId; }
    public String getHuawei() { return huawei; }
    public String getXiaomi() { return xiaomi; }
    public String getVivo() { return vivo; }
    public String getOppo() { return oppo; }
    public String getHonor() { return honor; }
    public String getOfficial() { return official; }
    public String getTencent() { return tencent; }
    public String getHarmony() { return harmony; }
    public String getThree() { return three; }
    public String getBaidu() { return baidu; }
    public String getUmengId() { return umengId; }
}
