/*
 * Stands in for the native pdfsdk engine behind com.lannorel.pdf.core.pageobject.PageObject: a
 * Robolectric shadow doing the page-object natives with Apache PDFBox. The page objects are the
 * images placed through the engine; each page draws them, in z-order, in a content stream of its
 * own after the page's content (PdfEngine.Page), redrawn on every change, so what is shown and
 * saved is always current. A deleted object keeps its handle, so that adding it back
 * (addPageObject) undoes the deletion, and a clone keeps a former state for undo.
 */
package com.lannorel.pdf.host;

import com.lannorel.pdf.core.pageobject.PageObject;
import com.lannorel.pdf.host.PdfEngine.ImageObject;
import com.lannorel.pdf.host.PdfEngine.Page;

import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.UncheckedIOException;

@Implements(PageObject.class)
public class ShadowPageObject {
    /** handle -> object, through the engine's table; every object knows its handle. */
    private static ImageObject object(long pageObjectPtr) {
        return PdfEngine.get(pageObjectPtr, ImageObject.class);
    }

    private static long handle(ImageObject o) {
        if (o.handle == 0) o.handle = PdfEngine.put(o);
        return o.handle;
    }

    /** Redraws the object's page if the object is on it. */
    private static void changed(ImageObject o) {
        if (o.page.objects.contains(o)) redraw(o.page);
    }

    private static void redraw(Page p) {
        try {
            p.rebuild();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Places the image file on the page with its lower left corner at (x, y) in page space,
     * width x height points, opacity 0..255. Returns the new page object, 0 if the file is no image.
     */
    @Implementation
    protected long addImage(long pagePtr, String path, float x, float y, float width, float height, float opacity) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null || path == null) return 0;
        synchronized (p.doc) {
            try {
                PDImageXObject img = PDImageXObject.createFromFile(path, p.doc.pd);
                AffineTransform at = new AffineTransform(width, 0, 0, height, x, y);
                ImageObject o = new ImageObject(p, img, at, opacity);
                p.objects.add(o);
                changed(o);
                return handle(o);
            } catch (IOException | IllegalArgumentException e) {
                return 0;
            }
        }
    }

    /** A copy of the object, not on any page (add it with addPageObject). */
    @Implementation
    protected long clonePageObject(long pageObjectPtr) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return 0;
        synchronized (o.page.doc) {
            ImageObject c = new ImageObject(o.page, o.image, new AffineTransform(o.at), o.opacity);
            c.clip = o.clip == null ? null : o.clip.clone();
            return handle(c);
        }
    }

    /** The topmost object whose bounds hold the page-space point (x, y); 0 if none. */
    @Implementation
    protected long getPageObject(long pagePtr, float x, float y) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null) return 0;
        synchronized (p.doc) {
            for (int i = p.objects.size() - 1; i >= 0; i--) {
                if (p.objects.get(i).bounds().contains(x, y)) return handle(p.objects.get(i));
            }
            return 0;
        }
    }

    /** The object's bounds in page space, {left, bottom, right, top}. */
    @Implementation
    protected void getBBox(long pageObjectPtr, float[] rect) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return;
        synchronized (o.page.doc) {
            Rectangle2D b = o.bounds();
            rect[0] = (float) b.getMinX();
            rect[1] = (float) b.getMinY();
            rect[2] = (float) b.getMaxX();
            rect[3] = (float) b.getMaxY();
        }
    }

    /** Stretches the image to fill the page-space rectangle given by two opposite corners. */
    @Implementation
    protected void fitRect(long pageObjectPtr, float left, float top, float right, float bottom) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return;
        synchronized (o.page.doc) {
            o.at = new AffineTransform(Math.abs(right - left), 0, 0, Math.abs(top - bottom),
                    Math.min(left, right), Math.min(top, bottom));
            changed(o);
        }
    }

    /** Shows only the part of the object inside the page-space rectangle given by two opposite corners. */
    @Implementation
    protected void setClip(long pageObjectPtr, float left, float top, float right, float bottom) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return;
        synchronized (o.page.doc) {
            o.clip = new float[]{Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom)};
            changed(o);
        }
    }

    /** Moves the object by (horizontal, vertical) in page space. */
    @Implementation
    protected void offset(long pageObjectPtr, float horizontal, float vertical) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return;
        synchronized (o.page.doc) {
            o.at.preConcatenate(AffineTransform.getTranslateInstance(horizontal, vertical));
            changed(o);
        }
    }

    /** Takes the object off the page; its handle stays valid (addPageObject puts it back). */
    @Implementation
    protected void deletePageObject(long pagePtr, long pageObjectPtr) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        ImageObject o = object(pageObjectPtr);
        if (p == null || o == null) return;
        synchronized (p.doc) {
            if (p.objects.remove(o)) redraw(p);
        }
    }

    /** Puts the object (a deleted or cloned one) on top of the page; type is the object's kind. */
    @Implementation
    protected void addPageObject(long pagePtr, int type, long pageObjPtr) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        ImageObject o = object(pageObjPtr);
        if (p == null || o == null || p.doc != o.page.doc) return;
        synchronized (p.doc) {
            o.page = p;
            if (!p.objects.contains(o)) p.objects.add(o);
            changed(o);
        }
    }
}
