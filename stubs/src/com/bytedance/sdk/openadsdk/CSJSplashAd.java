// Stand-in for the Pangle ad SDK (not served here): plain ad views, no real ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Draws a white full-size view with a 跳过 button into the container and reports show on a later
 * main-loop turn; a repeat showSplashView call is ignored, and close fires once, always with
 * closeType 1, for both the 跳过 tap and the SHOW_MS timeout.
 */
public class CSJSplashAd {
    public static final long SHOW_MS = 3000;
    private final Context context;
    private SplashAdListener listener;
    private View view;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener l) { listener = l; }

    // Full-size "开屏广告" with a 跳过 button; shown now, closes on 跳过 or after SHOW_MS.
    public void showSplashView(ViewGroup container) {
        if (view != null) return;
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText("开屏广告");
        text.setTextSize(28);
        root.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setPadding(p, p / 2, p, p / 2);
        skip.setBackgroundColor(0x66000000);
        skip.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        lp.setMargins(p, p * 2, p, p);
        root.addView(skip, lp);
        skip.setOnClickListener(v -> close(container));
        root.setOnClickListener(v -> {
            if (listener != null && !closed) listener.onSplashAdClick(this);
        });
        view = root;
        container.addView(root, new ViewGroup.LayoutParams(-1, -1));
        TTAdNative.MAIN.post(() -> {
            if (listener != null && !closed) listener.onSplashAdShow(this);
        });
        TTAdNative.MAIN.postDelayed(() -> close(container), SHOW_MS);
    }

    private void close(ViewGroup container) {
        if (closed) return;
        closed = true;
        container.removeView(view);
        if (listener != null) listener.onSplashAdClose(this, 1);
    }
}
