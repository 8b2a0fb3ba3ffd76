/*
 * Paint of the marker pen stroke preview: a wide, translucent stroke.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * One shared paint whose width, colour and opacity persist between strokes;
 * AnnotationTaskTool.drawStroke uses it for every mode except pencil.
 */
public class DrawMarkPenTool {
    private static final DrawMarkPenTool instance = new DrawMarkPenTool();
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DrawMarkPenTool() {
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.YELLOW);
        selectPaint.setStrokeWidth(20);
        // 128 of 255, about half opacity.
        selectPaint.setAlpha(128);
    }

    public static DrawMarkPenTool getInstance() {
        return instance;
    }

    public Paint getSelectPaint() {
        return selectPaint;
    }

    public void setSelectPaintWidth(float px) {
        selectPaint.setStrokeWidth(px);
    }

    /** The colour keeps the paint's opacity. */
    public void setSelectPaintColor(int color) {
        // Paint.setColor also replaces the alpha with the colour's own, so the old alpha is saved
        // and restored; opaque yellow 0xFFFFFF00 still draws at 128.
        int alpha = selectPaint.getAlpha();
        selectPaint.setColor(color);
        selectPaint.setAlpha(alpha);
    }

    public void setSelectPaintAlpha(float alpha) {
        // Opacity from 0 to 1 is scaled to 0..255 and truncated: 0.5 gives 127, not 128.
        selectPaint.setAlpha((int) (alpha * 255));
    }
}
