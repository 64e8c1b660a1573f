/*
 * Static, mutable app-wide settings, plus a helper that turns on remote debugging for every
 * WebView in the process.
 */
package com.bravelin.font.a;

import android.webkit.WebView;

public class AppConstants {

    // 客服QQ
    public static String kefuQq = "YOUR_KEFU_QQ";

    public static boolean debugMode = false;

    // 友盟AppKey，可由服务端配置替换
    public static String umengAppKey = "YOUR_UMENG_APPKEY";

    /**
     * 调试工具：允许调试网页
     */
    public static void initDebugTools() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
