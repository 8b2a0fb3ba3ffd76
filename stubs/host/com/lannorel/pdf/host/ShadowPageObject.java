/*
 * Stands in for the native pdfsdk engine behind com.lannorel.pdf.core.pageobject.PageObject: a
 * Robolectric shadow doing the page-object natives with Apache PDFBox. The page objects are the
 * images placed through the engine; each page draws them, in z-order, in a content stream of its
 * own after the page's content (PdfEngine.Page), redrawn on every change, so what is shown and
 * saved is always current. A deleted object keeps its handle until released, so that adding it
 * back (addPageObject) undoes the deletion, and a clone keeps a former state for undo.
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
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javax.imageio.ImageIO;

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
        if (!o.page.objects.contains(o)) return;
        try {
            o.page.rebuild();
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

    @Implementation
    protected int countPageObjects(long pagePtr) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        return p == null ? 0 : p.objects.size();
    }

    @Implementation
    protected long getPageObject(long pagePtr, int index) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null) return 0;
        synchronized (p.doc) {
            return index < 0 || index >= p.objects.size() ? 0 : handle(p.objects.get(index));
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

    /** PDF_PAGEOBJ_IMAGE for every engine page object; 0 for no object. */
    @Implementation
    protected int getType(long pageObjectPtr) {
        return object(pageObjectPtr) == null ? 0 : PageObject.PDF_PAGEOBJ_IMAGE;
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
        apply(pageObjectPtr, AffineTransform.getTranslateInstance(horizontal, vertical));
    }

    /** Turns the object by angle degrees (counter-clockwise in page space) about its centre. */
    @Implementation
    protected void rotate(long pageObjectPtr, float angle) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return;
        Rectangle2D b = o.bounds();
        apply(pageObjectPtr, AffineTransform.getRotateInstance(Math.toRadians(angle), b.getCenterX(), b.getCenterY()));
    }

    /** Applies the engine matrix (page space to page space) to the object. */
    @Implementation
    protected void transform(long pageObjectPtr, long matrix) {
        AffineTransform m = PdfEngine.get(matrix, AffineTransform.class);
        if (m != null) apply(pageObjectPtr, m);
    }

    private static void apply(long pageObjectPtr, AffineTransform t) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return;
        synchronized (o.page.doc) {
            o.at.preConcatenate(t);
            changed(o);
        }
    }

    /** Mirrors the image left to right within its place. */
    @Implementation
    protected void flipImgH(long pageObjectPtr) {
        flip(pageObjectPtr, new AffineTransform(-1, 0, 0, 1, 1, 0));
    }

    /** Mirrors the image top to bottom within its place. */
    @Implementation
    protected void flipImgV(long pageObjectPtr) {
        flip(pageObjectPtr, new AffineTransform(1, 0, 0, -1, 0, 1));
    }

    private static void flip(long pageObjectPtr, AffineTransform unit) {
        ImageObject o = object(pageObjectPtr);
        if (o == null) return;
        synchronized (o.page.doc) {
            o.at.concatenate(unit);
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
            if (p.objects.remove(o)) {
                try {
                    p.rebuild();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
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

    @Implementation
    protected void releasePageObject(long pageObjectPtr) {
        ImageObject o = object(pageObjectPtr);
        if (o != null) o.handle = 0;
        PdfEngine.remove(pageObjectPtr);
    }

    /** The object's place in the page's drawing order (0 is drawn first); -1 if not on the page. */
    @Implementation
    protected int getZOrder(long pagePtr, long pageObjectPtr) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        ImageObject o = object(pageObjectPtr);
        return p == null || o == null ? -1 : p.objects.indexOf(o);
    }

    @Implementation
    protected void sendObjectTOBack(long pagePtr, long pageObjectPtr) {
        restack(pagePtr, pageObjectPtr, true);
    }

    @Implementation
    protected void sendObjectTOFront(long pagePtr, long pageObjectPtr) {
        restack(pagePtr, pageObjectPtr, false);
    }

    private static void restack(long pagePtr, long pageObjectPtr, boolean back) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        ImageObject o = object(pageObjectPtr);
        if (p == null || o == null) return;
        synchronized (p.doc) {
            List<ImageObject> list = p.objects;
            if (!list.remove(o)) return;
            list.add(back ? 0 : list.size(), o);
            changed(o);
        }
    }

    /** Writes the object's image as a JPEG file: 1 written, 0 failed. */
    @Implementation
    protected int saveImgAsJpeg(long pageObjectPtr, String path) {
        ImageObject o = object(pageObjectPtr);
        if (o == null || path == null) return 0;
        try {
            BufferedImage src = o.image.getImage();
            BufferedImage rgb = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.createGraphics().drawImage(src, 0, 0, java.awt.Color.WHITE, null);
            return ImageIO.write(rgb, "jpg", new File(path)) ? 1 : 0;
        } catch (IOException e) {
            return 0;
        }
    }
}
