/*
 * Serializable holder for one font: an asset path such as "fonts/" plus the file name, a display
 * name without extension, and an image key, all as FontManager.initFonts fills them.
 */
package com.bravelin.font.entity;

import java.io.Serializable;

public class FontModle implements Serializable {
    private String fontFullName;
    private String fontImg;
    private String fontName;

    public String getFontFullName() {
        return fontFullName;
    }

    public String getFontImg() {
        return fontImg;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontFullName(String fontFullName) {
        this.fontFullName = fontFullName;
    }

    public void setFontImg(String fontImg) {
        this.fontImg = fontImg;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }
}
