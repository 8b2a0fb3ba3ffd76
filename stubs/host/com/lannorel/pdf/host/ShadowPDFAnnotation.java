/*
 * Stands in for the native pdfsdk engine behind com.lannorel.pdf.core.annots.PDFAnnotation: a
 * Robolectric shadow that keeps a page's annotations as Apache PDFBox annotations of the page
 * (so they are drawn and saved with the document), each behind one handle in PdfEngine's table.
 * Highlight, underline and strikeout are text markup over the marked area, the area highlight a
 * filled square, pencil and marker ink (the marker's subject is "Marker"), note a text
 * annotation and text a free-text annotation. Appearances are rebuilt after each change.
 */
package com.lannorel.pdf.host;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.host.PdfEngine.Page;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnderline;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each annotation gets its handle the first time it is read, keyed by the identity of its PDFBox
 * dictionary, so reading the same annotation again gives the same handle until deleteAnnotation
 * drops it. Counting, listing and every change to a page's annotations hold that page's document
 * lock, while the single-value getters take no lock. getAnnotationRect writes {left, top, right,
 * bottom}, not PdfEngine's {left, bottom, right, top} order.
 */
@Implements(PDFAnnotation.class)
public class ShadowPDFAnnotation {
    private static final String MARKER = "Marker";
    private static final Pattern FONT_SIZE = Pattern.compile("([0-9.]+) Tf");

    /** An annotation of a page. */
    static final class Annot {
        final Page page;
        final PDAnnotation annotation;

        Annot(Page page, PDAnnotation annotation) {
            this.page = page;
            this.annotation = annotation;
        }
    }

    /** One handle per annotation for the process. */
    private static final Map<COSDictionary, Long> HANDLES = new IdentityHashMap<>();

    private static synchronized long handle(Page page, PDAnnotation annotation) {
        Long h = HANDLES.get(annotation.getCOSObject());
        if (h == null) {
            h = PdfEngine.put(new Annot(page, annotation));
            HANDLES.put(annotation.getCOSObject(), h);
        }
        return h;
    }

    private static List<PDAnnotation> annotations(Page page) {
        try {
            return page.page.getAnnotations();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected int countAnnotations(long pagePtr) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null) return 0;
        synchronized (p.doc) {
            return annotations(p).size();
        }
    }

    @Implementation
    protected long getAnnotation(long pagePtr, int index) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null) return 0;
        synchronized (p.doc) {
            List<PDAnnotation> list = annotations(p);
            return index >= 0 && index < list.size() ? handle(p, list.get(index)) : 0;
        }
    }

    @Implementation
    protected int getAnnotationType(long annotPtr) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (a == null) return PDFAnnotation.ANNOT_UNKNOWN;
        PDAnnotation an = a.annotation;
        if (an instanceof PDAnnotationHighlight) return PDFAnnotation.ANNOT_HIGHLIGHT;
        if (an instanceof PDAnnotationUnderline) return PDFAnnotation.ANNOT_UNDERLINE;
        if (an instanceof PDAnnotationStrikeout) return PDFAnnotation.ANNOT_STRIKEOUT;
        if (an instanceof PDAnnotationSquare) return PDFAnnotation.ANNOT_SQUARE;
        if (an instanceof PDAnnotationInk)
            return MARKER.equals(((PDAnnotationInk) an).getSubject()) ? PDFAnnotation.ANNOT_INK_MARKER : PDFAnnotation.ANNOT_INK;
        if (an instanceof PDAnnotationText) return PDFAnnotation.ANNOT_NOTE;
        if (an instanceof PDAnnotationFreeText) return PDFAnnotation.ANNOT_FREETEXT;
        return PDFAnnotation.ANNOT_UNKNOWN;
    }

    @Implementation
    protected void getAnnotationRect(long annotPtr, float[] rect) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (a == null) return;
        PDRectangle r = a.annotation.getRectangle();
        rect[0] = r.getLowerLeftX();
        rect[1] = r.getUpperRightY();
        rect[2] = r.getUpperRightX();
        rect[3] = r.getLowerLeftY();
    }

    @Implementation
    protected int getAnnotationColor(long annotPtr) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        try {
            return a == null || a.annotation.getColor() == null ? 0 : a.annotation.getColor().toRGB();
        } catch (IOException e) {
            return 0;
        }
    }

    @Implementation
    protected float getAnnotationWidth(long annotPtr) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (a == null) return 0;
        if (a.annotation instanceof PDAnnotationFreeText) {
            Matcher m = FONT_SIZE.matcher(((PDAnnotationFreeText) a.annotation).getDefaultAppearance());
            return m.find() ? Float.parseFloat(m.group(1)) : 0;
        }
        PDBorderStyleDictionary border = a.annotation instanceof PDAnnotationMarkup
                ? ((PDAnnotationMarkup) a.annotation).getBorderStyle() : null;
        return border == null ? 1 : border.getWidth();
    }

    @Implementation
    protected float getAnnotationOpacity(long annotPtr) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        return a != null && a.annotation instanceof PDAnnotationMarkup ? ((PDAnnotationMarkup) a.annotation).getConstantOpacity() : 1;
    }

    @Implementation
    protected String getAnnotationContents(long annotPtr) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        return a == null ? null : a.annotation.getContents();
    }

    @Implementation
    protected void setAnnotationContents(long annotPtr, String contents) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (a == null) return;
        synchronized (a.page.doc) {
            a.annotation.setContents(contents);
        }
    }

    @Implementation
    protected void setAnnotationColor(long annotPtr, int color) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (a == null) return;
        synchronized (a.page.doc) {
            a.annotation.setColor(rgb(color));
            if (a.annotation instanceof PDAnnotationSquare) ((PDAnnotationSquare) a.annotation).setInteriorColor(rgb(color));
            if (a.annotation instanceof PDAnnotationFreeText) setFreeTextStyle((PDAnnotationFreeText) a.annotation, getAnnotationWidth(annotPtr), color);
            a.annotation.constructAppearances(a.page.doc.pd);
        }
    }

    @Implementation
    protected void setAnnotationWidth(long annotPtr, float width) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (a == null) return;
        synchronized (a.page.doc) {
            if (a.annotation instanceof PDAnnotationFreeText) {
                setFreeTextStyle((PDAnnotationFreeText) a.annotation, width, getAnnotationColor(annotPtr));
            } else if (a.annotation instanceof PDAnnotationMarkup) {
                setBorder((PDAnnotationMarkup) a.annotation, width);
            }
            a.annotation.constructAppearances(a.page.doc.pd);
        }
    }

    @Implementation
    protected void setAnnotationOpacity(long annotPtr, float opacity) {
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (a == null || !(a.annotation instanceof PDAnnotationMarkup)) return;
        synchronized (a.page.doc) {
            ((PDAnnotationMarkup) a.annotation).setConstantOpacity(opacity);
            a.annotation.constructAppearances(a.page.doc.pd);
        }
    }

    @Implementation
    protected long addAnnotation(long pagePtr, int type, float[] points, int color, float width, float opacity, String contents) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null || points == null || points.length < 2) return 0;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            minX = Math.min(minX, points[i]);
            maxX = Math.max(maxX, points[i]);
            minY = Math.min(minY, points[i + 1]);
            maxY = Math.max(maxY, points[i + 1]);
        }
        PDAnnotationMarkup an;
        switch (type) {
            case PDFAnnotation.ANNOT_HIGHLIGHT:
                an = new PDAnnotationHighlight();
                break;
            case PDFAnnotation.ANNOT_UNDERLINE:
                an = new PDAnnotationUnderline();
                break;
            case PDFAnnotation.ANNOT_STRIKEOUT:
                an = new PDAnnotationStrikeout();
                break;
            case PDFAnnotation.ANNOT_SQUARE:
                an = new PDAnnotationSquare();
                ((PDAnnotationSquare) an).setInteriorColor(rgb(color));
                break;
            case PDFAnnotation.ANNOT_INK:
            case PDFAnnotation.ANNOT_INK_MARKER:
                an = new PDAnnotationInk();
                ((PDAnnotationInk) an).setInkList(new float[][]{points});
                if (type == PDFAnnotation.ANNOT_INK_MARKER) an.setSubject(MARKER);
                break;
            case PDFAnnotation.ANNOT_NOTE:
                an = new PDAnnotationText();
                maxX = minX + 20;
                minY = maxY - 20;
                break;
            case PDFAnnotation.ANNOT_FREETEXT:
                an = new PDAnnotationFreeText();
                setFreeTextStyle((PDAnnotationFreeText) an, width, color);
                maxX = minX + 200;
                minY = maxY - width * 1.5f;
                break;
            default:
                return 0;
        }
        // A stroke's width lies around its points.
        float pad = an instanceof PDAnnotationInk ? width : 0;
        an.setRectangle(new PDRectangle(minX - pad, minY - pad, maxX - minX + 2 * pad, maxY - minY + 2 * pad));
        if (an instanceof PDAnnotationTextMarkup) {
            ((PDAnnotationTextMarkup) an).setQuadPoints(new float[]{minX, maxY, maxX, maxY, minX, minY, maxX, minY});
        }
        if (type != PDFAnnotation.ANNOT_FREETEXT) setBorder(an, width);
        an.setColor(rgb(color));
        an.setConstantOpacity(opacity);
        an.setContents(contents);
        synchronized (p.doc) {
            List<PDAnnotation> list = annotations(p);
            list.add(an);
            p.page.setAnnotations(list);
            an.setPage(p.page);
            an.constructAppearances(p.doc.pd);
            return handle(p, an);
        }
    }

    @Implementation
    protected void deleteAnnotation(long pagePtr, long annotPtr) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        Annot a = PdfEngine.get(annotPtr, Annot.class);
        if (p == null || a == null) return;
        synchronized (p.doc) {
            List<PDAnnotation> list = annotations(p);
            list.removeIf(an -> an.getCOSObject() == a.annotation.getCOSObject());
            p.page.setAnnotations(list);
        }
        synchronized (ShadowPDFAnnotation.class) {
            HANDLES.remove(a.annotation.getCOSObject());
        }
        PdfEngine.remove(annotPtr);
    }

    private static PDColor rgb(int color) {
        return new PDColor(new float[]{(color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f},
                PDDeviceRGB.INSTANCE);
    }

    private static void setBorder(PDAnnotationMarkup an, float width) {
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(width);
        an.setBorderStyle(border);
    }

    private static void setFreeTextStyle(PDAnnotationFreeText an, float size, int color) {
        an.setDefaultAppearance(String.format(java.util.Locale.ROOT, "/Helv %.1f Tf %.3f %.3f %.3f rg", size,
                (color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f));
    }
}
