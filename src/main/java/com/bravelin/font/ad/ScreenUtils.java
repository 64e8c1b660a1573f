/*
 * Reads the current display metrics to give the screen size in pixels, and converts pixel values
 * to dp by dividing by the density.
 */
package com.bravelin.font.ad;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // Example: 1080 px wide at density 3.0 gives 360 dp.
        return getScreenWidth(context) / metrics(context).density;
    }

    /**
     * 模板广告宽度，单位dp
     */
    public static float getExpressWidth(Context context) {
        return getScreenWidthDp(context);
    }

    /**
     * 模板广告高度，单位dp
     */
    public static float getExpressHeight(Context context, int heightPx) {
        // Example: heightPx 300 at density 2.0 gives 150 dp.
        return heightPx / metrics(context).density;
    }
}
