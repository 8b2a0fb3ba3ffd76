/*
 * The common look of an annotation or an annotation tool: colour (ARGB), line width in points and
 * opacity from 0 to 1.
 */
package com.lannorel.pdf.model.annotate;

public class AnnotateCommonInfo {
    private int color;
    private float width;
    private float opacity;

    public AnnotateCommonInfo(int color, float width, float opacity) {
        this.color = color;
        this.width = width;
        this.opacity = opacity;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getOpacity() {
        return opacity;
    }
}
