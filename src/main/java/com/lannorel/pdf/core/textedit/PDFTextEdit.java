/*
 * Binds Java to the text-editing functions of the native pdfsdk library, in PDFCore's style: one
 * lazily created instance, pages as long handles, positions in PDF page space (points, y upwards).
 * A page's text is seen as lines, numbered from 0 in content order; a line can be read with its
 * font, size and colour (0xRRGGBB), replaced by new text, and new text can be added.
 */
package com.lannorel.pdf.core.textedit;

public class PDFTextEdit {

    static {
        System.loadLibrary("pdfsdk");
    }

    private static PDFTextEdit instance;

    private PDFTextEdit() {
    }

    public static synchronized PDFTextEdit getPDFTextEditInstance() {
        if (instance == null) instance = new PDFTextEdit();
        return instance;
    }

    /** The line whose box holds the point, or -1. */
    public native int getTextLineAt(long pagePtr, float x, float y);

    public native String getTextLine(long pagePtr, int line);

    /** rect: left, top, right, bottom. */
    public native void getTextLineRect(long pagePtr, int line, float[] rect);

    public native String getTextLineFont(long pagePtr, int line);

    public native float getTextLineFontSize(long pagePtr, int line);

    public native int getTextLineColor(long pagePtr, int line);

    /**
     * Replaces the line by text written with the font file at fontPath (null: a standard font),
     * the size and colour given, bold and italic 0 or 1. Returns 1 on success.
     */
    public native int replaceTextLine(long pagePtr, int line, String text, String fontPath, float fontSize, int color, int bold, int italic);

    /** Writes text with its baseline starting at x, y; the other arguments as replaceTextLine. */
    public native int addText(long pagePtr, float x, float y, String text, String fontPath, float fontSize, int color, int bold, int italic);
}
