/*
 * Paint of the pencil stroke preview (the stroke being drawn or the selected pencil annotation).
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * One shared paint used by AnnotationTaskTool.drawStroke only in pencil mode; its width and colour
 * persist between strokes.
 */
public class DrawPenTool {
    private static final DrawPenTool instance = new DrawPenTool();
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DrawPenTool() {
        selectPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the stroke's ends rounded tips.
        selectPaint.setStrokeCap(Paint.Cap.ROUND);
        selectPaint.setColor(Color.RED);
        selectPaint.setStrokeWidth(4);
    }

    public static DrawPenTool getInstance() {
        return instance;
    }

    public Paint getSelectPaint() {
        return selectPaint;
    }

    public void setSelectPaintWidth(float px) {
        selectPaint.setStrokeWidth(px);
    }

    /**
     * Unlike DrawMarkPenTool, the colour's own alpha is kept, so a translucent ARGB makes the
     * stroke translucent.
     */
    public void setSelectPaintColor(int color) {
        selectPaint.setColor(color);
    }
}
