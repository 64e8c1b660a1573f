/*
 * Keeps the current user only in SharedPreferences, not cached in memory: each getUser call parses
 * the stored JSON anew, so callers change a copy and must pass it back to saveUser. Change events
 * compare a username, isVip and vipType key before and after each write.
 */
package com.bravelin.font.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravelin.font.App;
import com.bravelin.font.loginAndVip.model.User;
import com.bravelin.font.loginAndVip.model.UserEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录用户：以 JSON 存在 SharedPreferences 中，重启后仍在。登录或会员状态变化时发出 UserEvent。
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String KEY_USER = "user";
    private final Gson gson = new Gson();
    private boolean keepLogin = true;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public User getUser() {
        String json = prefs().getString(KEY_USER, null);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, User.class);
    }

    public void saveUser(User user) {
        String before = state(getUser());
        // commit writes synchronously, so an immediate getUser already sees the new value.
        prefs().edit().putString(KEY_USER, gson.toJson(user)).commit();
        if (!before.equals(state(user))) EventBus.getDefault().post(new UserEvent());
    }

    public void logout() {
        boolean wasLoggedIn = isLoggedIn();
        prefs().edit().remove(KEY_USER).commit();
        if (wasLoggedIn) EventBus.getDefault().post(new UserEvent());
    }

    public boolean isLoggedIn() {
        return getUser() != null;
    }

    public boolean isVip() {
        User user = getUser();
        return user != null && user.getIsVip() == 1;
    }

    public void setKeepLogin(boolean keepLogin) {
        this.keepLogin = keepLogin;
    }

    // 登录与会员状态，用于判断是否变化
    private static String state(User user) {
        // For example, "bob|1|3" turning into "bob|0|3" counts as a change, while a new password
        // or vipDay alone does not; a null user gives an empty key, so a first login counts too.
        return user == null ? "" : user.getUsername() + "|" + user.getIsVip() + "|" + user.getVipType();
    }
}
