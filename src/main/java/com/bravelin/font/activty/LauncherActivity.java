/*
 * Runs the startup splash flow: init resets login-keeping and ad timers, then either fetches ad
 * settings from the server or goes straight to SDK setup. The fetch makes up to three attempts
 * and, on a valid reply, fills AdConfig and may replace the Umeng key; both its success and its
 * final failure continue to delayInitAd. After 500 ms delayInitAd initialises the ad SDK, whose
 * callback either loads a splash ad into mSplashContainer or moves on. Leaving this screen goes
 * through goToMain, which initialises Umeng, starts MainActivity and finishes this activity.
 */
package com.bravelin.font.activty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bravelin.font.App;
import com.bravelin.font.MainActivity;
import com.bravelin.font.R;
import com.bravelin.font.a.AppConstants;
import com.bravelin.font.util.UserManager;
import com.bravelin.font.ad.AdActivity;
import com.bravelin.font.ad.AdConfig;
import com.bravelin.font.ad.AdSdk;
import com.bravelin.font.ad.ScreenUtils;
import com.bravelin.font.base.BaseActivity;
import com.bravelin.font.loginAndVip.model.AdConfigModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Attempt number of the ad-config request; onError raises it before each retry, so at most
     * three requests are made before moving on.
     */
    private int retryCount = 1;
    @BindView(R.id.mSplashContainer)
    @SuppressLint("NonConstantResourceId")
    FrameLayout mSplashContainer;

    @Override
    protected void init() {

        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means the app's task was already
        // running, so the launcher closes at once instead of rerunning startup and opening another
        // MainActivity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        UserManager.getInstance().setKeepLogin(false);
        //清理视频广告计时
        AdActivity.adStartTime = 0;
        AdActivity.lastAdShowTime = 0;

        if (AppConstants.debugMode) {
            AppConstants.initDebugTools();
        }

        // With ads enabled, the server config is fetched first and its reply decides whether a
        // splash is shown; otherwise delayInitAd(false) still initialises the SDK but rules the
        // splash out.
        if (AdConfig.adEnabled) {
            requestAdConfig();
        } else {
            delayInitAd(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    private void goToMain() {
        // Umeng is initialised here rather than in init so it picks up AppConstants.umengAppKey
        // after requestAdConfig may have replaced it.
        initUmeng();

        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void initUmeng() {
        UMConfigure.init(this, AppConstants.umengAppKey, getString(R.string.umeng_channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * showAd is the caller's permission for a splash; both SDK callbacks move to the UI thread
     * with runOnUiThread before touching views or starting activities.
     */
    private void initAd(boolean showAd) {
        Log.i("广告TAG", "开始初始化");
        AdSdk.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("广告TAG", "初始化成功");
                runOnUiThread(() -> showSplashOrMain(showAd));
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("广告TAG", "初始化失败");
                // A failed init sets the shared AdConfig.adDisabled flag, so later ad checks
                // elsewhere also see ads as off.
                AdConfig.adDisabled = true;
                runOnUiThread(this::proceedToMain);
            }

            private void proceedToMain() {
                goToMain();
            }

            private void showSplashOrMain(boolean hasAd) {
                // All three must hold: the config allows the splash, the caller allows it, and ads
                // are not disabled by config, channel match, missing slot id or init failure.
                // Example: with AdConfig.adEnabled false, init passes showAd false and the main
                // screen opens directly.
                if (AdConfig.adShowEnabled && hasAd && !AdConfig.adDisabled) {
                    loadSplashAd2();
                } else {
                    goToMain();
                }

            }
        });

    }


    private void loadSplashAd2() {
        if (!AdSdk.isReady()) {
            return;
        }

        // The full screen size is the accepted image size, while the express size comes from
        // ScreenUtils using the same screen height.
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);

        float expressViewWidth = ScreenUtils.getExpressWidth(this);
        float expressViewHeight = ScreenUtils.getExpressHeight(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashSlotId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        // The third argument, 3000, is the load timeout in milliseconds; a failed load or render
        // goes straight to the main screen.
        AdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The splash is only placed on screen after rendering succeeds, and its close
                // callback is what advances to the main screen, whatever close type arrives in p1.
                mSplashContainer.setVisibility(View.VISIBLE);
                //获取csjsplashview，直接添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd p0) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd p0) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd p0, int p1) {
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }

            // Loading alone shows nothing; display waits for onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

        }, 3000);

    }


    private void requestAdConfig() {
        // Example: with the umeng_channel string "huawei", packageName is sent as
        // com.bravelin.font.huawei.
        RxHttpFormParam request = RxHttp.postForm("api/queryAdIdByPackage");
        request.add("packageName", "com.bravelin.font." + App.getContext().getString(R.string.umeng_channel));

        // RxLife.toMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle.
        request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // Trace: the first error moves retryCount from 1 to 2 and retries, the
                        // second from 2 to 3 and retries, and the third finds 3 > 2 and continues
                        // with nextStep without fresh config.
                        if (retryCount > 2) {
                            nextStep();
                        } else {
                            retryCount++;
                            requestAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(AdConfigModel res) {
                        System.out.println(res);
                        // Only code 200 with status 1 counts as a usable config; any other reply
                        // just sets adDisabled from closeAd.
                        if (res.getCode() == 200 && 1 == res.getStatus()) {
                            AdConfig.setAppId(res.getAdAppId());
                            AdConfig.setSplashSlotId(res.getSplashCodeId());
                            AdConfig.setAdTitle(res.getVideoCodeId());
                            AdConfig.setAdPlaceholder(res.getDialogCodeId());
                            AdConfig.setBannerSlotId(res.getBannerCodeId());
                            // Each known channel compares its own server field with "2.3.3",
                            // ignoring case; a match disables ads, and a channel not listed leaves
                            // adDisabled as it was.
                            switch (App.getContext().getString(R.string.umeng_channel)) {
                                case "huawei":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getHuawei());
                                    break;
                                case "xiaomi":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getXiaomi());
                                    break;
                                case "vivo":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getVivo());
                                    break;
                                case "oppo":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getOppo());
                                    break;
                                case "honor":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getHonor());
                                    break;
                                case "official":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getOfficial());
                                    break;
                                case "tecent":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getTencent());
                                    break;
                                case "harmony":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getHarmony());
                                    break;
                                case "three":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getThree());
                                    break;
                                case "baidu":
                                    AdConfig.adDisabled = "2.3.3".equalsIgnoreCase(res.getBaidu());
                                    break;
                                default:
                            }

                            //全局不展示广告
                            if (res.getCloseAd() == 1) {
                                // This runs after the channel check, so a closeAd of 1 disables
                                // ads whatever that check gave.
                                AdConfig.adDisabled = true;
                            }

                            AdConfig.adType = res.getVacationNormal();
                            AdConfig.adType = res.getAdGeneralMode();
                            // The splash is allowed unless isShowSplashAd is exactly 1; for
                            // example 0 or 2 both enable it.
                            AdConfig.adShowEnabled = res.getIsShowSplashAd() != 1;

                            // The key is replaced only by a non-null value longer than five
                            // characters; anything shorter keeps the built-in key.
                            if (res.getUmengId() != null && res.getUmengId().length() > 5) {
                                AppConstants.umengAppKey = res.getUmengId();
                            }

                        } else {
                            AdConfig.adDisabled = 1 == res.getCloseAd();
                        }
                        // Reached after every onNext, valid or not, so any reply moves on to SDK
                        // setup with showAd true.
                        nextStep();
                    }
                });
    }

    private void nextStep() {
        delayInitAd(true);
    }

    private void delayInitAd(boolean showAd) {
        // Without a splash slot id there is nothing to load, so ads are marked disabled before the
        // SDK starts.
        if (TextUtils.isEmpty(AdConfig.getSplashSlotId())) {
            AdConfig.adDisabled = true;
        }
        // The delayed task is posted on the main looper, so initAd starts on the main thread 500
        // ms later.
        new Handler(getMainLooper()).postDelayed(() -> initAd(showAd), 500);
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding right after finish drops the exit animation, so the switch to MainActivity
        // happens without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Removing the children detaches any splash view that showSplashView added before the
        // activity goes away.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
