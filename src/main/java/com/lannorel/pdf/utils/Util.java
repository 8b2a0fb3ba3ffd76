/*
 * Unit helpers: dp to pixels, the screen density in dots per inch, points (1/72 inch) to pixels at
 * a density, pixels at a zoom back to points, and scaling a rectangle in place.
 */
package com.lannorel.pdf.utils;

import android.content.Context;
import android.graphics.RectF;

public class Util {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getDensityDPI(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static float toPxValue(float dpi, float pt) {
        return pt * dpi / 72f;
    }

    public static float toPDFPoint(float zoom, float px) {
        return px / zoom;
    }

    public static void scale(RectF rect, float scale) {
        rect.left *= scale;
        rect.top *= scale;
        rect.right *= scale;
        rect.bottom *= scale;
    }
}
