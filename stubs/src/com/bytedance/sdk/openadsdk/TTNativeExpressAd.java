// Stand-in for the Pangle ad SDK (not served here): plain ad views, no real ads, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;
    private int slideMs;
    private final Runnable rotate = this::render;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    // The banner renders anew every slide interval until destroy().
    public void setSlideIntervalTime(int ms) { slideMs = ms; }

    /**
     * Only the pending re-render is cancelled in this stub; the real destroy also releases the ad
     * and its view.
     */
    public void destroy() { TTAdNative.MAIN.removeCallbacks(rotate); }


    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }

    /**
     * The activity is ignored, and × picks 不感兴趣 at once in this stub; the real SDK first shows a
     * dislike dialog for the user to choose from.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback cb) { dislike = cb; }

    public View getExpressAdView() { return view; }

    // Banner: "广告 <code id>" on a light background, "×" at the top right picks 不感兴趣.
    public void render() {
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFFF2F2F2);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setText("广告 " + slot.getCodeId());
        text.setTextColor(Color.DKGRAY);
        text.setPadding(p, p, p, p);
        root.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        TextView close = new TextView(context);
        close.setText("×");
        close.setContentDescription("关闭广告");
        close.setPadding(p, 0, p / 2, 0);
        close.setOnClickListener(v -> {
            if (dislike != null) dislike.onSelected(0, "不感兴趣", false);
        });
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        root.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 2);
        });
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 2);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view = root;
        float w = slot.getExpressViewAcceptedWidth(), h = slot.getExpressViewAcceptedHeight();
        if (listener != null) listener.onRenderSuccess(root, w, h > 0 ? h : w * 100 / 640);
        if (slideMs > 0) TTAdNative.MAIN.postDelayed(rotate, slideMs);
    }
}
