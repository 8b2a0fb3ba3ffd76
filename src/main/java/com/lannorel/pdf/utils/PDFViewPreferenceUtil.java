/*
 * Keeps the default line width and opacity of each annotation tool, keyed by the tool's
 * AnnotationMode name, in the app's shared preferences.
 */
package com.lannorel.pdf.utils;

import com.blankj.utilcode.util.SPUtils;

public class PDFViewPreferenceUtil {
    private static final String NAME = "pdf_view_preference";

    public static void setAnnotationWidth(String modeName, float width) {
        SPUtils.getInstance(NAME).put(modeName + "_width", width);
    }

    public static float getAnnotationWidth(String modeName, float defaultWidth) {
        return SPUtils.getInstance(NAME).getFloat(modeName + "_width", defaultWidth);
    }

    public static void setAnnotationOpacity(String modeName, float opacity) {
        SPUtils.getInstance(NAME).put(modeName + "_opacity", opacity);
    }

    public static float getAnnotationOpacity(String modeName, float defaultOpacity) {
        return SPUtils.getInstance(NAME).getFloat(modeName + "_opacity", defaultOpacity);
    }
}
