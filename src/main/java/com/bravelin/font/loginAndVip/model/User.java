/*
 * Mutable user record. The identity fields are read-only once parsed. Password, VIP flag, type and
 * days have setters so that screens can patch a parsed user before saving it; the login and VIP
 * flows copy the encrypted password onto it that way.
 */
package com.bravelin.font.loginAndVip.model;

/**
 * 用户信息，与接口返回的 obj 一致。
 */
public class User {
    private String username;
    private String password;
    private String nickName;
    private String loginType;
    /**
     * The login flow treats 0 here as not a member.
     */
    private int isVip;
    private String vipType;
    private String vipDay;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipDay() {
        return vipDay;
    }

    public void setVipDay(String vipDay) {
        this.vipDay = vipDay;
    }
}
