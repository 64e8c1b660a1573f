/*
 * Renders a view into an ARGB_8888 bitmap of the view's current size and writes bitmaps as PNG
 * files into the app cache directory, so a rendered view can be passed on as a file path.
 */
package com.bravelin.font.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bravelin.font.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 把控件当前的样子画成图片；控件还没有大小时返回null
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 保存为缓存目录下的PNG，返回文件路径，失败返回null
     */
    public static String saveToCache(Bitmap bitmap) {
        File file = new File(App.getContext().getCacheDir(), "img_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for lossless PNG; a false return from
            // compress gives null, the same as an IOException.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
