/*
 * The seven fonts bundled with the app (copied from its assets into the cache folder as
 * <file name>.ttf): their file names, their display names, and the lookup from the font under the
 * text cursor to one of them.
 */
package com.lannorel.pdf.utils;

import com.lannorel.pdf.model.PDFFont;

import java.util.Arrays;
import java.util.List;

public class FontMap {
    /** File names (without .ttf), in the order of the display names below. */
    public static final String[] fontString = {"arial", "msyh", "msyhbd", "simfang", "simhei", "simkai", "simsun"};

    /** Display names of the bundled fonts. */
    public static final String[] localFontChinesString = {"Arial", "微软雅黑", "微软雅黑 粗体", "仿宋", "黑体", "楷体", "宋体"};

    /** The display names as a list, for the font choice list. */
    public static final List<String> fontLocalStringMap = Arrays.asList(localFontChinesString);

    /** PostScript/family names fonts of the bundled kinds carry inside PDF files. */
    private static final String[] baseFontNames = {"arial", "microsoftyahei", "microsoftyaheibold", "fangsong", "simhei", "kaiti", "simsun"};

    /** Index of the bundled font the given font is, or -1. */
    public static int getLocalCharName(PDFFont font) {
        if (font == null || font.getBaseFontName() == null) return -1;
        // Subset fonts are named like ABCDEF+SimSun; style suffixes follow a comma or a dash. Later
        // entries are tried first, so the bold face wins over its regular face.
        String name = font.getBaseFontName().replaceFirst("^[A-Z]{6}\\+", "").toLowerCase().replaceAll("[ ,-]", "");
        for (int i = fontString.length - 1; i >= 0; i--) {
            if (name.startsWith(fontString[i]) || name.startsWith(baseFontNames[i])) return i;
        }
        return -1;
    }

    /** Display name of the bundled font at index. */
    public static String getLocalFontName(int index) {
        return localFontChinesString[index];
    }

    /** Index of the bundled font with this display (or file) name, or -1. */
    public static int indexOf(String name) {
        for (int i = 0; i < fontString.length; i++) {
            if (fontString[i].equals(name) || localFontChinesString[i].equals(name)) return i;
        }
        return -1;
    }
}
