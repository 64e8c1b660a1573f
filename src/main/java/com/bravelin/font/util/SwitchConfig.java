/*
 * Queries the server for the logged-in user's VIP data and merges the answer into the stored user
 * on the main thread, saving through UserManager so that its change events fire.
 */
package com.bravelin.font.util;

import com.bravelin.font.entity.event.EventBusBean;
import com.bravelin.font.entity.event.EventTagConfig;
import com.bravelin.font.loginAndVip.model.ApiModel;
import com.bravelin.font.loginAndVip.model.User;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * 从接口刷新登录用户的会员状态。
 */
public class SwitchConfig {
    /**
     * 会员到期时把用户存为非会员并发出 TAG_REFRESH_USER_STATUS；否则按返回更新会员字段。出错时不处理。
     */
    public static void fetchVipStatus() {
        User user = UserManager.getInstance().getUser();
        if (user == null) return;
        RxHttp.postForm("api/queryVipByUsername")
                .add("username", user.getUsername())
                .asClass(ApiModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The user is read again because it may have logged out or switched accounts
                    // while the request was in flight; the answer is dropped unless the same
                    // username is still stored.
                    User stored = UserManager.getInstance().getUser();
                    if (res.getCode() != 200 || res.getObj() == null || stored == null
                            || !stored.getUsername().equals(user.getUsername())) return;
                    User now = res.getObj();
                    // A downgrade from VIP clears the day field but leaves vipType; saveUser then
                    // also posts a UserEvent, since isVip is part of its change check.
                    if (stored.getIsVip() == 1 && now.getIsVip() != 1) {
                        stored.setIsVip(0);
                        stored.setVipDay("");
                        UserManager.getInstance().saveUser(stored);
                        EventBus.getDefault().post(new EventBusBean(EventTagConfig.TAG_REFRESH_USER_STATUS));
                    } else {
                        stored.setIsVip(now.getIsVip());
                        stored.setVipType(now.getVipType());
                        stored.setVipDay(now.getVipDay());
                        UserManager.getInstance().saveUser(stored);
                    }
                }, e -> { });
    }
}
