/*
 * Process-wide helper that routes the splash step and loads banner ads through the ad SDK.
 * getInstance keeps the instance in a WeakReference and creates the SDK's ad loader lazily once
 * AdSdk reports ready. requestAdAccess either ends the splash step by posting AdCloseEvent or
 * opens the login or VIP page. loadBannerAd needs setActivity to have been called with a live
 * activity; it loads one banner, renders it into the given container and destroys it when the
 * container leaves the window.
 */
package com.bravelin.font.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bravelin.font.App;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.loginAndVip.ui.LoginMiddleActivity;
import com.bravelin.font.loginAndVip.ui.VipActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdManager {

    /**
     * Weak, so the manager can be collected between uses, and a fresh one with a fresh loader is
     * built on the next getInstance call.
     */
    private static WeakReference<AdManager> instance = new WeakReference<>(null);

    private TTAdNative adNative = null;

    private Activity activity = null;

    private AdManager() {
        if (AdSdk.isReady()) {
            adNative = AdSdk.getAdManager().createAdNative(App.getContext());
        }
    }

    /**
     * 获取实例
     */
    public static AdManager getInstance() {
        AdManager ret = instance.get();
        if (ret == null) {
            ret = new AdManager();
            instance = new WeakReference<>(ret);
        }
        // Retried on each call, so the loader appears once AdSdk.isReady turns true; until then
        // loadBannerAd returns early.
        if (ret.adNative == null && AdSdk.isReady()) {
            ret.adNative = AdSdk.getAdManager().createAdNative(App.getContext());
        }
        return ret;
    }


    /**
     * 开屏
     *
     * @param context Context
     */
    public void requestAdAccess(Context context) {
        // With no context the splash step still ends, so the waiting page gets its onAdClosed
        // call.
        if (context == null) {
            // 上下文为空，直接发送关闭事件
            postAdCloseEvent();
            return;
        }
        // Guests go to the login page and no AdCloseEvent is posted here; logged-in VIPs end the
        // splash step at once, and other logged-in users are sent to the VIP page.
        if (!UserManager.getInstance().isLoggedIn()) {      // 游客
            LoginMiddleActivity.start(context, false);
        } else {                      // 用户
            if (UserManager.getInstance().isVip()) {  // 会员
                // VIP用户无需展示广告，直接跳过
                postAdCloseEvent();
            } else {
                VipActivity.start(context);
            }
        }
    }

    /**
     * 发送广告关闭事件
     */
    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    /**
     * 设置当前Activity
     */
    public AdManager setActivity(Activity activity) {
        // The activity is kept until replaced; loadBannerAd uses it for the screen width and the
        // dislike callback.
        this.activity = activity;
        return this;
    }

    /**
     * 轮询刷新流量广告（穿山甲）
     */
    public void loadBannerAd(final ViewGroup container) {

        // 全局关闭
        if (!AdConfig.adEnabled || AdConfig.adDisabled) {
            return;
        }

        if (adNative == null) {
            return;
        }

        // A missing or finishing activity gets no banner.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The screen width in dp becomes the requested banner width.
        float width = ScreenUtils.getScreenWidthDp(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerSlotId()) //广告id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(width, 0)   //期望模板广告view的大小，单位dp
                .build();

        // The load is asynchronous; errors are only logged and leave the container unchanged.
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // Only the first ad is used, matching the slot's request for one.
                if(ads == null || ads.isEmpty() || ads.get(0) == null) return;
                TTNativeExpressAd ad = ads.get(0);

                // 设置广告刷新间隔
                ad.setSlideIntervalTime(15 * 1000);

                //设置广告互动监听回调
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    // Replaces whatever the container holds with the rendered view, so a repeated
                    // load swaps the banner instead of stacking it; each load also adds another
                    // detach listener to the container.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 获取广告view
                        View bannerView = ad.getExpressAdView();
                        if (bannerView != null && container != null) {
                            container.removeAllViews();
                            container.addView(bannerView);
                        }
                    }
                });

                //设置dislike回调
                ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        //用户选择不喜欢原因后，移除广告展示
                        container.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // The ad rotates until destroyed: destroy it once the page's banner frame leaves the window.
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        ad.destroy();
                    }
                });
                // 展示广告
                ad.render();
            }
        });
    }
}
