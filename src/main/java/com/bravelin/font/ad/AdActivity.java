/*
 * Base activity for pages that show ads: on creation it registers for EventBus events and, if the
 * layout contains banner_view, asks AdManager for a banner, rate-limited by static timers.
 * enterAdScreen records this class in the static showingAdClassName before asking AdManager for
 * access. The AdCloseEvent and UserEvent handlers act only while that name still matches this
 * class. Because these fields are static, every AdActivity and AdFragment shares one banner timer
 * and one waiting slot.
 */
package com.bravelin.font.ad;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bravelin.font.R;
import com.bravelin.font.base.BaseActivity;
import com.bravelin.font.dialog.VipExpireDialog;
import com.bravelin.font.entity.event.EventBusBean;
import com.bravelin.font.entity.event.EventTagConfig;
import com.bravelin.font.loginAndVip.model.UserEvent;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.util.SwitchConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base page for ads. onCreate registers it on EventBus and shows a banner when the layout has
 * banner_view.
 */
public abstract class AdActivity extends BaseActivity {

    // 信息流 时间间隔
    public static long adIntervalMillis = 2* 60* 1000L;
    /**
     * Starts at 0, so the first banner check after launch always passes; with the 120000 ms
     * interval, a page created 90 s after the last banner gets none, while one created at 130 s
     * gets one.
     */
    public static long lastAdShowTime = 0;
    public static long adStartTime = 0;

    // 当前正在等待开屏广告的页面类名，用于处理异步回调时的判断
    public static String showingAdClassName = null;

    /**
     * 流量广告
     * @param viewGroup 展示广告的布局
     */
    private void tryShowBannerAd(ViewGroup viewGroup) {
        // 检查广告开关、广告类型及展示间隔
        if (AdConfig.adEnabled && !AdConfig.adDisabled &&
                AdConfig.adType != 5 &&
                (System.currentTimeMillis() - lastAdShowTime >= adIntervalMillis)) {
            // 更新上次广告显示时间
            lastAdShowTime = System.currentTimeMillis();

            // 展示流量广告
            AdManager.getInstance()
                    .setActivity(this)
                    .loadBannerAd(viewGroup);
        }
    }

    ///////////////////////// 开屏广告相关
    /**
     * 开屏
     */
    protected void enterAdScreen() {
        SwitchConfig.fetchVipStatus();
        // The name is stored before the access request because requestAdAccess may post
        // AdCloseEvent at once, and EventBus delivers MAIN-mode events posted on the main thread
        // synchronously, so adClose must already find the name set.
        showingAdClassName = getClass().getName();
        AdManager.getInstance().requestAdAccess(mContext);
    }

    /**
     * Every registered ad page receives each AdCloseEvent, and the name check picks out only the
     * page that is waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // 只有当关闭的是当前等待开屏广告的Activity时，才执行onAdClosed逻辑
        if (getClass().getName().equals(showingAdClassName)) {
            // Clearing the name first makes the event act once, because a second registered
            // instance of the same class fails the check afterwards.
            showingAdClassName = null;
            onAdClosed();
        }
    }

    /**
     * 重写此方法以接收开屏广告关闭事件
     */
    protected void onAdClosed() {
    }

    /**
     * 重写此方法以接收用户为会员且当前页面正在等待开屏广告时的回调
     */
    protected void onUserVipReady() {
    }

    /**
     * Every tag is logged, but only TAG_REFRESH_USER_STATUS opens the expiry dialog, whose click
     * callback does nothing further.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doBaseEvent(EventBusBean event) {
        Log.d("testXX", "doEvent :" + event.getTag());
        switch (event.getTag()) {
            case EventTagConfig.TAG_REFRESH_USER_STATUS: //vip过期异常
                new VipExpireDialog(mContext, R.drawable.vip_expire, clickVip -> {
                    return null;
                }).show();
                break;
        }
    }

    /**
     * Unlike adClose this leaves showingAdClassName set, so each later UserEvent for a VIP user
     * calls onUserVipReady again while the page is still waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doUserEvent(UserEvent event) {
        // 用户为会员且当前页面正在等待开屏广告时回调
        if (UserManager.getInstance().isVip() && getClass().getName().equals(showingAdClassName)) {
            onUserVipReady();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();

        // findViewById returns null when the layout has no banner_view, so pages without that view
        // never request a banner.
        ViewGroup viewGroup = findViewById(R.id.banner_view);
        if (viewGroup != null) {
            // 展示流量广告
            tryShowBannerAd(viewGroup);
        }
    }
}
