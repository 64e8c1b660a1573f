/*
 * Wraps ad SDK setup: init builds the configuration once, starts the SDK and reports the result to
 * the caller's callback. isReady is true only after both init and start have succeeded. The
 * personalised-ads choice is kept in the SharedPreferences file ADNotice under isOpen; it is read
 * when the config is built and pushed to the running SDK when changed.
 */
package com.bravelin.font.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bravelin.font.App;
import com.bravelin.font.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdk {

    /**
     * Holds the return value of TTAdSdk.init, so a failed init is tried again on the next init
     * call.
     */
    private static boolean initialized = false;

    // 构建 TTAdConfig 配置
    private static TTAdConfig buildConfig() {
        // Uses the app ID from AdConfig, the stored personalised-ads choice, and a controller
        // whose four permission answers are all false.
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsData(isAdNoticeOpen()))
                .allowShowNotify(true)//允许sdk展示通知栏
                .debug(false) //关闭debug
                .supportMultiProcess(false)//单进程
                .customController(new TTCustomController() {
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }
                })
                .build();
    }

    // 真正初始化（含首次 init）
    private static void initSdk(TTAdSdk.Callback callback) {
        if (!initialized) {
            TTAdConfig config = buildConfig();
            initialized = TTAdSdk.init(App.getContext(), config);
        }
        // Start runs on every call, even when init was skipped or has failed.
        startSdk(callback);
    }

    // 启动 SDK，就绪后触发回调
    private static void startSdk(TTAdSdk.Callback callback) {
        // If the SDK is already ready, success is called synchronously and start is not called
        // again.
        if (TTAdSdk.isSdkReady()) {
            if (callback != null) {
                callback.success();
            }
        } else {
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String message) {
                    if (callback != null) {
                        callback.fail(code, message);
                    }
                }

                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }
            });
        }
    }

    // ====== 对外接口 ======
    public static void init(TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    public static boolean isReady() {
        // False before init, after a failed init, or while the SDK has not finished starting.
        return initialized && TTAdSdk.isSdkReady();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * 构建个性化定制广告配置数据
     */
    private static String buildPersonalAdsData(boolean isAdNoticeOpen) {
        // Produces [{"name":"personal_ads_type","value":"1"}] when the choice is on and value "0"
        // when it is off; on a JSON error it prints the stack trace and returns an empty string.
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", isAdNoticeOpen ? "1" : "0");
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取个性化定制广告状态
     */
    public static boolean isAdNoticeOpen() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true when the key was never written.
        return sharedPreferences.getBoolean("isOpen", true);
    }

    /**
     * 主动更新SDK：修改个性化定制广告状态
     */
    public static void setAdNoticeOpen(boolean isOpen) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("isOpen", isOpen).apply();
        // The update config carries only the personalised-ads data.
        TTAdConfig config = new TTAdConfig.Builder()
                .data(buildPersonalAdsData(isOpen))
                .build();
        TTAdSdk.updateAdConfig(config);
    }

    /**
     * 是否为 vivo、xiaomi 或 baidu 渠道
     */
    public static Boolean isRestrictedChannel() {
        // Reads the channel name from a string resource and returns true for exactly three fixed
        // names, compared case-sensitively.
        String channelName = App.getContext().getString(R.string.umeng_channel);
        return "vivo".equals(channelName) || "xiaomi".equals(channelName) || "baidu".equals(channelName);
    }
}
