/*
 * Application entry point. On process start it keeps itself for the static getContext accessor,
 * initialises fonts through FontManager, then sets up RxHttp with a new OkHttp client and the base
 * URL resource.
 */
package com.bravelin.font;

import android.app.Application;
import android.content.Context;

import com.bravelin.font.entity.FontManager;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

public class App extends Application {

    private static App instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this assignment runs.
        instance = this;
        FontManager.getInstance().initFonts();
        // 相对地址都以此为根
        RxHttp.init(new OkHttpClient(), getString(R.string.api_base_url));
    }
}
