/*
 * Paint of the selected text annotation's preview.
 */
package com.lannorel.pdf.tools.drawtool.annotation;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Only the colour can change, and the paint has no getter.
 */
public class DrawTextTool {
    private static final DrawTextTool instance = new DrawTextTool();
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DrawTextTool() {
        // Black matches the default colour of text annotations in AnnotationTaskTool.
        selectPaint.setColor(Color.BLACK);
    }

    public static DrawTextTool getInstance() {
        return instance;
    }

    public void setSelectPaintColor(int color) {
        selectPaint.setColor(color);
    }
}
