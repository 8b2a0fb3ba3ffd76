/*
 * One font file found in a folder: its path and its name (the file name without extension).
 */
package com.lannorel.pdf.core.androidfont;

public class AndroidFontInfo {
    private final String fontPath;
    private final String fontName;

    public AndroidFontInfo(String fontPath, String fontName) {
        this.fontPath = fontPath;
        this.fontName = fontName;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getFontName() {
        return fontName;
    }
}
