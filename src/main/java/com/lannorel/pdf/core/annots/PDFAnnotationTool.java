/*
 * Java side of the annotation bindings: an annotation's rectangle in page (PDF) coordinates, and
 * the match between the SDK's annotation modes and the engine's annotation types.
 */
package com.lannorel.pdf.core.annots;

import android.graphics.RectF;

import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.utils.AnnotationMode;

public class PDFAnnotationTool {
    private static final PDFAnnotationTool instance = new PDFAnnotationTool();

    /** Annotation types by AnnotationMode ordinal (none and eraser make no annotation). */
    private static final int[] TYPES = {PDFAnnotation.ANNOT_UNKNOWN, PDFAnnotation.ANNOT_HIGHLIGHT,
            PDFAnnotation.ANNOT_STRIKEOUT, PDFAnnotation.ANNOT_UNDERLINE, PDFAnnotation.ANNOT_SQUARE,
            PDFAnnotation.ANNOT_INK, PDFAnnotation.ANNOT_INK_MARKER, PDFAnnotation.ANNOT_UNKNOWN,
            PDFAnnotation.ANNOT_NOTE, PDFAnnotation.ANNOT_FREETEXT};

    public static PDFAnnotationTool getInstance() {
        return instance;
    }

    public RectF getAnnotationRect(long annotation) {
        float[] rect = new float[4];
        synchronized (ObjectLock.class) {
            if (annotation != 0) PDFAnnotation.getPDFAnnotationInstance().getAnnotationRect(annotation, rect);
        }
        return new RectF(rect[0], rect[1], rect[2], rect[3]);
    }

    public static int typeOf(AnnotationMode mode) {
        return TYPES[mode.ordinal()];
    }

    public static AnnotationMode modeOf(int type) {
        for (AnnotationMode mode : AnnotationMode.values()) {
            if (type != PDFAnnotation.ANNOT_UNKNOWN && TYPES[mode.ordinal()] == type) return mode;
        }
        return AnnotationMode.none;
    }
}
