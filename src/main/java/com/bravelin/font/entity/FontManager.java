/*
 * Holds the app's font list in a lazily created singleton, whose instance the holder class creates
 * on the first getInstance call. getAllFonts returns null until initFonts has run. Each initFonts
 * call replaces the list with a new one built from the fixed file names.
 */
package com.bravelin.font.entity;

import java.util.ArrayList;
import java.util.Locale;

public class FontManager {

    private FontManager() {
    }

    public static FontManager getInstance() {
        return Holder.fontManager;
    }

    private static class Holder {
        private static final FontManager fontManager = new FontManager();
    }

    private ArrayList<FontModle> allFonts;

    public ArrayList<FontModle> getAllFonts() {
        return allFonts;
    }

    public void initFonts() {
        allFonts = new ArrayList<>();
        String[] fonts = {
                "三极行楷简体.ttf",
                "思源黑体.otf",
                "方正楷体简体.ttf",
                "演示夏行楷.ttf",
                "瑞美加张清平硬笔楷书.ttf",
                "秋空黑体.otf",
                "站酷庆科黄油体.ttf",
                "站酷快乐体.ttf",
                "站酷文艺体.ttf",
                "阿里妈妈东方大楷.ttf",
                "阿里妈妈刀隶体.ttf",
                "阿里巴巴普惠体.ttf",
                "飞花宋体.ttf"
        };
        // Each entry gets its asset path under "fonts/", a name cut at the first dot, and an image
        // key built from its 1-based index, so the third file gives "ziti03".
        for (int i = 0; i < fonts.length; i++) {
            String fontFile = fonts[i];
            FontModle fontModle = new FontModle();
            fontModle.setFontFullName("fonts/" + fontFile);
            fontModle.setFontName(fontFile.split("\\.")[0]);
            fontModle.setFontImg(String.format(Locale.ROOT, "ziti%02d", (i + 1)));
            allFonts.add(fontModle);
        }
    }
}
