/*
 * Stands in for the native pdfsdk engine's object store, on Apache PDFBox: every engine object
 * (document, page, page object, matrix, bitmap, page text, organizer, combiner, bookmark ...)
 * lives behind a long handle in one thread-safe table for the process (handles travel inside
 * JSON between screens, so they are never reused; 0 is no object). Work on a document's PDFBox
 * objects is done under that document's lock.
 *
 * Conventions shared by the shadows: page coordinates are PDF user space (y up); a rectangle in
 * page space is float[4] {left, bottom, right, top} (the PDF [llx lly urx ury] order); device
 * coordinates are pixels, y down; page rotation is in degrees; page indexes are zero-based.
 */
package com.lannorel.pdf.host;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.text.PDFTextStripper;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class PdfEngine {
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(0x1000);

    private PdfEngine() {
    }

    static long put(Object o) {
        long h = NEXT.incrementAndGet();
        HANDLES.put(h, o);
        return h;
    }

    /** The object behind a handle if it is of that kind, else null. */
    static <T> T get(long handle, Class<T> kind) {
        Object o = HANDLES.get(handle);
        return kind.isInstance(o) ? kind.cast(o) : null;
    }

    static void remove(long handle) {
        HANDLES.remove(handle);
    }

    /** A document: empty with no pages until a file is opened into it (or it is made blank/combined). */
    static final class Doc {
        String password = "";
        PDDocument pd = new PDDocument();
        final Map<COSDictionary, Long> pages = new IdentityHashMap<>();

        /** The handle of a page of this document: one handle per page for the document's life. */
        long page(PDPage p) {
            Long h = pages.get(p.getCOSObject());
            if (h == null) {
                h = put(new Page(this, p));
                pages.put(p.getCOSObject(), h);
            }
            return h;
        }

        /**
         * Drops the PDFBox document without closing it: it was read from memory, and pages copied
         * out of it into other documents still read their objects from it. The document is empty again.
         */
        void close() {
            for (Long h : pages.values()) remove(h);
            pages.clear();
            pd = new PDDocument();
        }
    }

    /** A page, with the page objects the engine placed on it (drawn by a content stream of its own). */
    static final class Page {
        final Doc doc;
        final PDPage page;
        final List<ImageObject> objects = new ArrayList<>();
        private COSStream overlay;
        boolean parsed;

        Page(Doc doc, PDPage page) {
            this.doc = doc;
            this.page = page;
        }

        int index() {
            return doc.pd.getPages().indexOf(page);
        }

        /** Writes the page objects into the page's own content stream, after the page's content. */
        void rebuild() throws IOException {
            if (overlay == null) {
                COSArray contents = new COSArray();
                contents.add(stream("q\n"));
                COSBase old = page.getCOSObject().getDictionaryObject(COSName.CONTENTS);
                if (old instanceof COSArray) {
                    for (COSBase b : (COSArray) old) contents.add(b);
                } else if (old != null) {
                    contents.add(old);
                }
                contents.add(stream("Q\n"));
                overlay = stream("");
                contents.add(overlay);
                page.getCOSObject().setItem(COSName.CONTENTS, contents);
            }
            PDResources res = page.getResources();
            if (res == null) {
                res = new PDResources();
                page.setResources(res);
            }
            StringBuilder sb = new StringBuilder();
            for (ImageObject o : objects) {
                sb.append("q\n");
                if (o.opacity < 255) {
                    PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
                    gs.setNonStrokingAlphaConstant(o.opacity / 255f);
                    sb.append('/').append(res.add(gs).getName()).append(" gs\n");
                }
                if (o.clip != null) {
                    sb.append(num(o.clip[0])).append(num(o.clip[1])).append(num(o.clip[2] - o.clip[0]))
                            .append(num(o.clip[3] - o.clip[1])).append("re W n\n");
                }
                double[] m = new double[6];
                o.at.getMatrix(m);
                for (double v : m) sb.append(num((float) v));
                sb.append("cm /").append(res.add(o.image).getName()).append(" Do\nQ\n");
            }
            write(overlay, sb.toString());
        }

        private COSStream stream(String s) throws IOException {
            COSStream st = doc.pd.getDocument().createCOSStream();
            write(st, s);
            return st;
        }

        private static void write(COSStream st, String s) throws IOException {
            try (OutputStream os = st.createOutputStream()) {
                os.write(s.getBytes(StandardCharsets.US_ASCII));
            }
        }

        private static String num(float v) {
            return String.format(Locale.ROOT, "%.4f ", v);
        }
    }

    /** An image placed on a page: the unit square mapped onto the page by {@code at}. */
    static final class ImageObject {
        long handle;
        Page page;
        final PDImageXObject image;
        AffineTransform at;
        float[] clip;
        float opacity;

        ImageObject(Page page, PDImageXObject image, AffineTransform at, float opacity) {
            this.page = page;
            this.image = image;
            this.at = at;
            this.opacity = opacity;
        }

        Rectangle2D bounds() {
            return at.createTransformedShape(new Rectangle2D.Float(0, 0, 1, 1)).getBounds2D();
        }
    }

    /** A page's text and its search state: the term (lower case) and where it was last found. */
    static final class PageText {
        final String text, lowerText;
        String find;
        int at = -1;

        PageText(Page page) throws IOException {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setSortByPosition(true);
            stripper.setLineSeparator("\n");
            stripper.setStartPage(page.index() + 1);
            stripper.setEndPage(page.index() + 1);
            text = stripper.getText(page.doc.pd);
            lowerText = text.toLowerCase(Locale.ROOT);
        }
    }

    /** A pixel buffer (ARGB) the engine renders into. */
    static final class NativeBitmap {
        final int width, height;
        final int[] pixels;

        NativeBitmap(int width, int height) {
            this.width = width;
            this.height = height;
            this.pixels = new int[width * height];
        }
    }

    /** A render context: the bitmap it draws into, set by createRenderContext. */
    static final class RenderContext {
        NativeBitmap target;
    }

    /** Page organizer, annotation list, PDF writer and bookmark tree: each refers to its document or page. */
    static final class Organizer {
        final Doc doc;

        Organizer(Doc doc) {
            this.doc = doc;
        }
    }

    static final class AnnotationList {
    }

    static final class PdfCreate {
        Doc doc;
    }

    static final class BookmarkTree {
        final Doc doc;

        BookmarkTree(Doc doc) {
            this.doc = doc;
        }
    }

    /** The combiner: a new document that PDFs and images are appended to. */
    static final class Combiner {
        final PDDocument dest = new PDDocument();
        int dpiX = 72, dpiY = 72;
    }

    /**
     * The document a handle names: a document, or the document behind a page or organizer handle
     * (callers pass document and organizer handles for the same parameters).
     */
    static Doc doc(long handle) {
        Object o = HANDLES.get(handle);
        if (o instanceof Doc) return (Doc) o;
        if (o instanceof Page) return ((Page) o).doc;
        if (o instanceof Organizer) return ((Organizer) o).doc;
        return null;
    }

    /** Opens a PDF file (read whole, so that it may be saved over); null password is none. */
    static PDDocument load(String path, String password) throws IOException {
        return Loader.loadPDF(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)),
                password == null ? "" : password);
    }

    /** A copy of a page (of any document) for inserting into dest, as PDDocument.importPage does. */
    static PDPage copyPage(PDPage src) {
        COSDictionary dict = new COSDictionary(src.getCOSObject());
        dict.removeItem(COSName.PARENT);
        PDPage p = new PDPage(dict);
        p.setMediaBox(src.getMediaBox());
        p.setCropBox(src.getCropBox());
        p.setResources(src.getResources());
        p.setRotation(src.getRotation());
        return p;
    }

    /** Page size in points as displayed (crop box, turned by the page rotation). */
    static float[] size(PDPage p) {
        PDRectangle box = p.getCropBox();
        boolean turned = p.getRotation() % 180 != 0;
        return turned ? new float[]{box.getHeight(), box.getWidth()} : new float[]{box.getWidth(), box.getHeight()};
    }

    /**
     * Page space to device: the page (crop box, turned clockwise by its rotation plus rotate
     * degrees) fills the device rectangle (startX, startY, sizeX, sizeY).
     */
    static AffineTransform displayMatrix(PDPage p, float startX, float startY, float sizeX, float sizeY, int rotate) {
        PDRectangle box = p.getCropBox();
        int turns = (((p.getRotation() + rotate) / 90) % 4 + 4) % 4;
        float w = box.getWidth(), h = box.getHeight();
        float rw = turns % 2 == 0 ? w : h, rh = turns % 2 == 0 ? h : w;
        AffineTransform m = new AffineTransform();
        m.translate(startX, startY);
        m.scale(sizeX / rw, sizeY / rh);
        if (turns == 1) m.translate(rw, 0);
        if (turns == 2) m.translate(rw, rh);
        if (turns == 3) m.translate(0, rh);
        m.rotate(turns * Math.PI / 2);
        m.translate(0, h);
        m.scale(1, -1);
        m.translate(-box.getLowerLeftX(), -box.getLowerLeftY());
        return m;
    }
}
