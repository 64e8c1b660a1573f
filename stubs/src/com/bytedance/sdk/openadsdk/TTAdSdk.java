// Stand-in for the Pangle ad SDK (not served here): plain ad views, no real ads, no network.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static boolean init(android.content.Context ctx, TTAdConfig cfg) {
        config = cfg;
        return true;
    }

    // Ready at once after init; fails when init was never called.
    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init not called");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() { return ready; }

    public static TTAdManager getAdManager() { return MANAGER; }

    // Only the personal-ads data is taken over from the update.
    public static void updateAdConfig(TTAdConfig update) {
        if (config == null) config = update;
        else config.setData(update.getData());
    }

    public static TTAdConfig getConfig() { return config; }
}
