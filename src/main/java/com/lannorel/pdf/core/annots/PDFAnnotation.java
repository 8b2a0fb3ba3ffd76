/*
 * Binds Java to the annotation functions of the native pdfsdk library, in PDFCore's style: one
 * lazily created instance, pages and annotations as long handles, geometry in PDF page space
 * (points, y upwards) through float arrays. Rectangles are left, top, right, bottom with top the
 * larger y. Colours are 0xRRGGBB ints, opacity 0..1.
 */
package com.lannorel.pdf.core.annots;

public class PDFAnnotation {

    static {
        System.loadLibrary("pdfsdk");
    }

    /* Annotation types */
    public static final int ANNOT_UNKNOWN = 0,
            ANNOT_HIGHLIGHT = 1,
            ANNOT_UNDERLINE = 2,
            ANNOT_STRIKEOUT = 3,
            ANNOT_SQUARE = 4,
            ANNOT_INK = 5,
            ANNOT_INK_MARKER = 6,
            ANNOT_NOTE = 7,
            ANNOT_FREETEXT = 8;

    private static PDFAnnotation instance;

    private PDFAnnotation() {
    }

    public static synchronized PDFAnnotation getPDFAnnotationInstance() {
        if (instance == null) instance = new PDFAnnotation();
        return instance;
    }

    public native int countAnnotations(long pagePtr);

    public native long getAnnotation(long pagePtr, int index);

    public native int getAnnotationType(long annotPtr);

    /** rect: left, top, right, bottom. */
    public native void getAnnotationRect(long annotPtr, float[] rect);

    public native int getAnnotationColor(long annotPtr);

    public native float getAnnotationWidth(long annotPtr);

    public native float getAnnotationOpacity(long annotPtr);

    public native String getAnnotationContents(long annotPtr);

    public native void setAnnotationContents(long annotPtr, String contents);

    public native void setAnnotationColor(long annotPtr, int color);

    public native void setAnnotationWidth(long annotPtr, float width);

    public native void setAnnotationOpacity(long annotPtr, float opacity);

    /**
     * Adds an annotation of type to the page. points holds x,y pairs: the stroke of ink types,
     * the corners of the marked area for the markup and square types, the anchor of note and
     * free text. For free text, width is the font size. Returns the annotation handle, 0 on
     * failure.
     */
    public native long addAnnotation(long pagePtr, int type, float[] points, int color, float width, float opacity, String contents);

    public native void deleteAnnotation(long pagePtr, long annotPtr);
}
