/*
 * Stands in for the native pdfsdk engine behind com.lannorel.pdf.core.pdf.PDFCore: a Robolectric
 * shadow whose @Implementation methods do the natives' work with Apache PDFBox (objects behind
 * handles in PdfEngine; its header gives the coordinate, rectangle and rotation conventions).
 * Only the natives the code calls are here; any other native returns its type's default.
 */
package com.lannorel.pdf.host;

import android.graphics.Bitmap;

import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.host.PdfEngine.AnnotationList;
import com.lannorel.pdf.host.PdfEngine.BookmarkTree;
import com.lannorel.pdf.host.PdfEngine.Combiner;
import com.lannorel.pdf.host.PdfEngine.Doc;
import com.lannorel.pdf.host.PdfEngine.NativeBitmap;
import com.lannorel.pdf.host.PdfEngine.Organizer;
import com.lannorel.pdf.host.PdfEngine.Page;
import com.lannorel.pdf.host.PdfEngine.PageText;
import com.lannorel.pdf.host.PdfEngine.PdfCreate;
import com.lannorel.pdf.host.PdfEngine.RenderContext;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageXYZDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

@Implements(PDFCore.class)
public class ShadowPDFCore {

    // ---- engine ----

    /** Nothing to set up: the font a watermark needs comes to addTrailMarkPage as a file. */
    @Implementation
    protected void loadSDKPDF(String fontPath) {
    }

    /** Documents stay valid: callers unload the engine while their documents are still open. */
    @Implementation
    protected void unLoadSDKPDF() {
    }

    // ---- documents ----

    @Implementation
    protected long newDocumentSDK() {
        return PdfEngine.put(new Doc());
    }

    /**
     * Opens the file: 0 (PDF_OPEN_ERROR_SUCCESS), 1 no such file, 2 not a PDF, 3 password needed or
     * wrong (give it with inputPasswordDocument and open again). The int argument is unused.
     */
    @Implementation
    protected int openDocument(long documentPtr, String url, int password) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        if (d == null) return PDFCore.PDQ_OPEN_ERROR_UNKNOWN;
        synchronized (d) {
            if (url == null || !new File(url).isFile()) return PDFCore.PDF_OPEN_ERROR_FILE;
            try {
                d.close();
                d.pd = PdfEngine.load(url, d.password);
                return PDFCore.PDF_OPEN_ERROR_SUCCESS;
            } catch (InvalidPasswordException e) {
                return PDFCore.PDF_OPEN_ERROR_PASSWORD;
            } catch (IOException e) {
                return PDFCore.PDF_OPEN_ERROR_FORMAT;
            }
        }
    }

    /** Keeps the password for the next openDocument; 0. */
    @Implementation
    protected int inputPasswordDocument(long documentPtr, String password) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        if (d == null) return -1;
        d.password = password;
        return 0;
    }

    @Implementation
    protected void closeDocument(long documentPtr) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        if (d != null) synchronized (d) {
            d.close();
        }
    }

    @Implementation
    protected void releaseDocumentSDK(long documentPtr) {
        closeDocument(documentPtr);
        PdfEngine.remove(documentPtr);
    }

    @Implementation
    protected int getPageCountDocument(long documentPtr) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        if (d == null) return 0;
        synchronized (d) {
            return d.pd.getNumberOfPages();
        }
    }

    /** The handle of page pg (the same handle each time while the document is open); 0 if none. */
    @Implementation
    protected long getPageDocument(long documentPtr, int pg) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        if (d == null) return 0;
        synchronized (d) {
            if (pg < 0 || pg >= d.pd.getNumberOfPages()) return 0;
            return d.page(d.pd.getPage(pg));
        }
    }

    /** wAndh gets the displayed width and height of page pg, landscape[0] 1 if wider than high. */
    @Implementation
    protected void EnumPageSizeDocument(long documentPtr, int pg, float[] wAndh, float[] landscape) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        if (d == null) return;
        synchronized (d) {
            if (pg < 0 || pg >= d.pd.getNumberOfPages()) return;
            float[] s = PdfEngine.size(d.pd.getPage(pg));
            wAndh[0] = s[0];
            wAndh[1] = s[1];
            if (landscape != null && landscape.length > 0) landscape[0] = s[0] > s[1] ? 1 : 0;
        }
    }

    // ---- pages ----

    @Implementation
    protected int isParsedPage(long page) {
        Page p = PdfEngine.get(page, Page.class);
        return p != null && p.parsed ? 1 : 0;
    }

    @Implementation
    protected void parseContentPage(long page) {
        Page p = PdfEngine.get(page, Page.class);
        if (p != null) p.parsed = true;
    }

    /** Displayed width in points (the crop box, turned by the page rotation). */
    @Implementation
    protected float getWidthPage(long page) {
        Page p = PdfEngine.get(page, Page.class);
        return p == null ? 0 : PdfEngine.size(p.page)[0];
    }

    @Implementation
    protected float getHeightPage(long page) {
        Page p = PdfEngine.get(page, Page.class);
        return p == null ? 0 : PdfEngine.size(p.page)[1];
    }

    /** Rotation in degrees, clockwise (0, 90, 180, 270). */
    @Implementation
    protected int getRotatePage(long pagePtr) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        return p == null ? 0 : p.page.getRotation();
    }

    /** Sets the page rotation to roate degrees, clockwise. */
    @Implementation
    protected void rotatePage(long pagePtr, int roate) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p != null) synchronized (p.doc) {
            p.page.setRotation(((roate % 360) + 360) % 360);
        }
    }

    /** The page's content is kept up to date with every change: nothing left to generate. */
    @Implementation
    protected void generateContentPage(long page) {
    }

    /** A handle naming the page's annotation list. */
    @Implementation
    protected long loadAnnotationList(long page) {
        Page p = PdfEngine.get(page, Page.class);
        return p == null ? 0 : PdfEngine.put(new AnnotationList());
    }

    // ---- matrices ----

    @Implementation
    protected long newMatrixSDK() {
        return PdfEngine.put(new AffineTransform());
    }

    @Implementation
    protected void releaseMatrix(long matrixPtr) {
        PdfEngine.remove(matrixPtr);
    }

    /**
     * Sets the matrix to map page space onto the device rectangle (startX, startY, sizeX, sizeY),
     * the page turned clockwise by its own rotation plus rotate degrees.
     */
    @Implementation
    protected void getDisplayMatrixPage(long matrixPtr, long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate) {
        AffineTransform m = PdfEngine.get(matrixPtr, AffineTransform.class);
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (m != null && p != null) m.setTransform(PdfEngine.displayMatrix(p.page, startX, startY, sizeX, sizeY, rotate));
    }

    /** Sets the first matrix to the inverse of the second (device back to page space). */
    @Implementation
    protected void setReverseMatrix(long matrixPtr1, long matrixPtr) {
        AffineTransform dst = PdfEngine.get(matrixPtr1, AffineTransform.class);
        AffineTransform src = PdfEngine.get(matrixPtr, AffineTransform.class);
        if (dst == null || src == null) return;
        try {
            dst.setTransform(src.createInverse());
        } catch (NoninvertibleTransformException ignored) {
        }
    }

    @Implementation
    protected void transformPointByMatrix(long matrixPtr, float x, float y, float[] point) {
        AffineTransform m = PdfEngine.get(matrixPtr, AffineTransform.class);
        if (m == null) return;
        Point2D r = m.transform(new Point2D.Float(x, y), null);
        point[0] = (float) r.getX();
        point[1] = (float) r.getY();
    }

    /**
     * Transforms the corners (left, top) and (right, bottom) and writes them back in the same
     * order: dest = {left', right', top', bottom'}.
     */
    @Implementation
    protected void transformRectByMatrix(long matrixPtr, float left, float right, float top, float bottom, float[] dest) {
        float[] a = new float[2], b = new float[2];
        transformPointByMatrix(matrixPtr, left, top, a);
        transformPointByMatrix(matrixPtr, right, bottom, b);
        dest[0] = a[0];
        dest[1] = b[0];
        dest[2] = a[1];
        dest[3] = b[1];
    }

    // ---- bitmaps and rendering ----

    /** An ARGB pixel buffer of width x height (transparent until cleared); format is unused. */
    @Implementation
    protected long newBitmapSDK(int width, int height, int format) {
        return width <= 0 || height <= 0 ? 0 : PdfEngine.put(new NativeBitmap(width, height));
    }

    @Implementation
    protected void releaseBitmap(long bitmapPtr) {
        PdfEngine.remove(bitmapPtr);
    }

    /** Fills the bitmap with an ARGB colour. */
    @Implementation
    protected void clearBitmap(long pdfBitmapPtr, long color) {
        NativeBitmap b = PdfEngine.get(pdfBitmapPtr, NativeBitmap.class);
        if (b != null) Arrays.fill(b.pixels, (int) color);
    }

    /** Copies the engine bitmap's pixels into the Android bitmap (top-left, as far as both reach). */
    @Implementation
    protected long getPixelsBitmap(Bitmap bitmap, long bitmapPtr) {
        NativeBitmap b = PdfEngine.get(bitmapPtr, NativeBitmap.class);
        if (b == null || bitmap == null) return 0;
        bitmap.setPixels(b.pixels, 0, b.width, 0, 0, Math.min(b.width, bitmap.getWidth()), Math.min(b.height, bitmap.getHeight()));
        return bitmapPtr;
    }

    @Implementation
    protected long newRenderContextSDK() {
        return PdfEngine.put(new RenderContext());
    }

    /** Binds the render context to the engine bitmap (from newBitmapSDK) it draws into, passed second. */
    @Implementation
    protected void createRenderContext(long renderContext, long page, long annotation) {
        RenderContext rc = PdfEngine.get(renderContext, RenderContext.class);
        if (rc != null) rc.target = PdfEngine.get(page, NativeBitmap.class);
    }

    @Implementation
    protected void releaseRenderContext(long renderContextPtr) {
        PdfEngine.remove(renderContextPtr);
    }

    /**
     * Draws the page into the context's bitmap through the matrix (page space to bitmap pixels),
     * with its annotations when annotation holds a page's annotation list (loadAnnotationList);
     * the page area is painted white first, the rest of the bitmap keeps its pixels. The render
     * flags are not needed for this.
     */
    @Implementation
    protected void renderPageRenderContext(long renderContextPtr, long pagePtr, long matrixPtr, long[] annotation, int flag) {
        RenderContext rc = PdfEngine.get(renderContextPtr, RenderContext.class);
        Page p = PdfEngine.get(pagePtr, Page.class);
        AffineTransform m = PdfEngine.get(matrixPtr, AffineTransform.class);
        if (rc == null || rc.target == null || p == null || m == null) return;
        NativeBitmap b = rc.target;
        synchronized (p.doc) {
            BufferedImage img = new BufferedImage(b.width, b.height, BufferedImage.TYPE_INT_ARGB);
            img.setRGB(0, 0, b.width, b.height, b.pixels, 0, b.width);
            Graphics2D g = img.createGraphics();
            g.setBackground(Color.WHITE);
            try {
                float[] s = PdfEngine.size(p.page);
                // PDFRenderer maps page space to its own unscaled device space; undo that first.
                g.transform(m);
                g.transform(PdfEngine.displayMatrix(p.page, 0, 0, s[0], s[1], 0).createInverse());
                boolean annotations = annotation != null && Arrays.stream(annotation)
                        .anyMatch(h -> PdfEngine.get(h, AnnotationList.class) != null);
                PDFRenderer renderer = new PDFRenderer(p.doc.pd);
                renderer.setAnnotationsFilter(a -> annotations);
                renderer.renderPageToGraphics(p.index(), g, 1f);
            } catch (IOException | NoninvertibleTransformException e) {
                return;
            } finally {
                g.dispose();
            }
            img.getRGB(0, 0, b.width, b.height, b.pixels, 0, b.width);
        }
    }

    // ---- page text and search ----

    /** The page's text (extracted now); 0 if the page has none to give. */
    @Implementation
    protected long getPageTextPage(long page) {
        Page p = PdfEngine.get(page, Page.class);
        if (p == null) return 0;
        synchronized (p.doc) {
            try {
                return PdfEngine.put(new PageText(p));
            } catch (IOException e) {
                return 0;
            }
        }
    }

    @Implementation
    protected int isParsedPageText(long pageText) {
        return PdfEngine.get(pageText, PageText.class) == null ? 0 : 1;
    }

    /** The text is parsed when made: 1. */
    @Implementation
    protected int parseTextPageText(long pageText) {
        return isParsedPageText(pageText);
    }

    @Implementation
    protected void releasePageText(long pageText) {
        PdfEngine.remove(pageText);
    }

    /** The page's text, lines separated by '\n'. */
    @Implementation
    protected String getAllTextPageText(long pageTextPtr) {
        PageText t = PdfEngine.get(pageTextPtr, PageText.class);
        return t == null ? "" : t.text;
    }

    /**
     * Finds findWhat, ignoring case, from char pageStartIndex on. Returns the char index of the
     * match, -1 if there is none; so does searchFindNextPageText, which finds the next one.
     */
    @Implementation
    protected int searchFindFirstPageText(long pageTextPtr, String findWhat, int pageStartIndex, int flags) {
        PageText t = PdfEngine.get(pageTextPtr, PageText.class);
        if (t == null || findWhat == null || findWhat.isEmpty()) return -1;
        synchronized (t) {
            t.find = findWhat.toLowerCase(Locale.ROOT);
            return t.at = t.lowerText.indexOf(t.find, Math.max(0, pageStartIndex));
        }
    }

    @Implementation
    protected int searchFindNextPageText(long pageTextPtr) {
        PageText t = PdfEngine.get(pageTextPtr, PageText.class);
        if (t == null) return -1;
        synchronized (t) {
            return t.at < 0 ? -1 : (t.at = t.lowerText.indexOf(t.find, t.at + t.find.length()));
        }
    }

    /**
     * A one-line snippet around chars [DocHighLight, DocHighLight + DocHighLightLength): up to 20
     * chars either side, line breaks as spaces.
     */
    @Implementation
    protected String getTextAbstractPageText(long pageText, int DocHighLight, int DocHighLightLength) {
        PageText t = PdfEngine.get(pageText, PageText.class);
        if (t == null) return "";
        int from = Math.max(0, DocHighLight - 20);
        int to = Math.min(t.text.length(), DocHighLight + DocHighLightLength + 20);
        return from >= to ? "" : t.text.substring(from, to).replace('\n', ' ').trim();
    }

    // ---- page organizer ----

    @Implementation
    protected long getPageOrganizer(long documentPtr) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        return d == null ? 0 : PdfEngine.put(new Organizer(d));
    }

    @Implementation
    protected void releasePageOrganizer(long pageOrganizerPtr) {
        PdfEngine.remove(pageOrganizerPtr);
    }

    /** Swaps pages startPagePtr and endPagePtr (indexes). */
    @Implementation
    protected void swapPagesPageOrganizer(long pageOrganizerPtr, int startPagePtr, int endPagePtr) {
        Doc d = PdfEngine.doc(pageOrganizerPtr);
        if (d == null) return;
        synchronized (d) {
            List<PDPage> pages = pages(d);
            if (!valid(pages, startPagePtr) || !valid(pages, endPagePtr)) return;
            pages.set(startPagePtr, pages.set(endPagePtr, pages.get(startPagePtr)));
            reorder(d, pages);
        }
    }

    /** Deletes pages startPagePtr to endPagePtr, both included. */
    @Implementation
    protected void deletePagesPageOrganizer(long pageOrganizerPtr, int startPagePtr, int endPagePtr) {
        Doc d = PdfEngine.doc(pageOrganizerPtr);
        if (d == null) return;
        synchronized (d) {
            List<PDPage> pages = pages(d);
            if (!valid(pages, startPagePtr) || !valid(pages, endPagePtr) || endPagePtr < startPagePtr) return;
            for (int i = endPagePtr; i >= startPagePtr; i--) {
                Long h = d.pages.remove(pages.get(i).getCOSObject());
                if (h != null) PdfEngine.remove(h);
                d.pd.getPages().remove(i);
            }
        }
    }

    /** Inserts a blank page of width x height points before index startPagePtr (at the end if past it). */
    @Implementation
    protected void insertBlankAtPageOrganizer(long pageOrganizerPtr, int startPagePtr, float width, float height) {
        Doc d = PdfEngine.doc(pageOrganizerPtr);
        if (d == null) return;
        synchronized (d) {
            List<PDPage> pages = pages(d);
            pages.add(Math.max(0, Math.min(startPagePtr, pages.size())), new PDPage(new PDRectangle(width, height)));
            reorder(d, pages);
        }
    }

    /**
     * Copies the pages at indexes index[0..indexNum) (as far as the array goes) of the document
     * createOrganizerPtr names (a document or organizer handle) to before index startPagePtr.
     */
    @Implementation
    protected void insertPagesFromPageOrganizer(long pageOrganizerPtr, int startPagePtr, long createOrganizerPtr, int[] index, int indexNum) {
        Doc d = PdfEngine.doc(pageOrganizerPtr);
        Doc src = PdfEngine.doc(createOrganizerPtr);
        if (d == null || src == null || index == null) return;
        List<PDPage> copies = copies(src, index, indexNum);
        synchronized (d) {
            List<PDPage> pages = pages(d);
            pages.addAll(Math.max(0, Math.min(startPagePtr, pages.size())), copies);
            reorder(d, pages);
        }
    }

    /**
     * Copies the pages at indexes indexPtr[0..i) to the end of the document createOrganizerPtr
     * names (a document or organizer handle).
     */
    @Implementation
    protected void extractPagesPageOrganizer(long pageOrganizerPtr, int[] indexPtr, int i, long createOrganizerPtr) {
        Doc src = PdfEngine.doc(pageOrganizerPtr);
        Doc d = PdfEngine.doc(createOrganizerPtr);
        if (d == null || src == null || indexPtr == null) return;
        List<PDPage> copies = copies(src, indexPtr, i);
        synchronized (d) {
            for (PDPage p : copies) d.pd.addPage(p);
        }
    }

    private static List<PDPage> copies(Doc src, int[] index, int count) {
        List<PDPage> out = new ArrayList<>();
        synchronized (src) {
            List<PDPage> pages = pages(src);
            for (int k = 0; k < Math.min(count, index.length); k++) {
                if (valid(pages, index[k])) out.add(PdfEngine.copyPage(pages.get(index[k])));
            }
        }
        return out;
    }

    private static List<PDPage> pages(Doc d) {
        List<PDPage> list = new ArrayList<>();
        for (PDPage p : d.pd.getPages()) list.add(p);
        return list;
    }

    private static boolean valid(List<PDPage> pages, int i) {
        return i >= 0 && i < pages.size();
    }

    /** Puts the document's pages into the given order (the page tree becomes one flat list). */
    private static void reorder(Doc d, List<PDPage> order) {
        for (PDPage p : pages(d)) d.pd.getPages().remove(p);
        for (PDPage p : order) d.pd.getPages().add(p);
    }

    // ---- writing files ----

    @Implementation
    protected long newPDFCreateSDK() {
        return PdfEngine.put(new PdfCreate());
    }

    @Implementation
    protected void initPdfCreate(long pdfCreatePtr, long documentPtr, int version) {
        PdfCreate c = PdfEngine.get(pdfCreatePtr, PdfCreate.class);
        if (c != null) c.doc = PdfEngine.get(documentPtr, Doc.class);
    }

    /** Writes the document to path (the whole file; flags and type are not needed): 1 written, 0 failed. */
    @Implementation
    protected int createPDFFilePdfCreate(long pdfCreatePtr, String path, int flags, int type) {
        PdfCreate c = PdfEngine.get(pdfCreatePtr, PdfCreate.class);
        if (c == null || c.doc == null || path == null) return 0;
        synchronized (c.doc) {
            try {
                PDDocument pd = c.doc.pd;
                if (pd.isEncrypted()) {
                    // PDFBox writes an opened encrypted document only under a protection set anew:
                    // the same password to open it and the same permissions.
                    StandardProtectionPolicy policy = new StandardProtectionPolicy(UUID.randomUUID().toString(),
                            c.doc.password, pd.getCurrentAccessPermission());
                    policy.setEncryptionKeyLength(pd.getEncryption().getLength());
                    pd.protect(policy);
                }
                pd.save(new File(path));
                return 1;
            } catch (IOException e) {
                return 0;
            }
        }
    }

    @Implementation
    protected void releasePDFCreate(long pdfCreatePtr) {
        PdfEngine.remove(pdfCreatePtr);
    }

    // ---- combiner ----

    @Implementation
    protected long newPDFCombinerSDK() {
        return PdfEngine.put(new Combiner());
    }

    /** Image files become pages of (pixels * 72 / dpi) points. */
    @Implementation
    protected void setCombinerDpi(long pdfCombinerPtr, int dpiX, int dpiY) {
        Combiner c = PdfEngine.get(pdfCombinerPtr, Combiner.class);
        if (c == null) return;
        c.dpiX = dpiX > 0 ? dpiX : 72;
        c.dpiY = dpiY > 0 ? dpiY : 72;
    }

    /**
     * Appends a file to the combined document: all pages of a PDF (opened with the password given
     * as the last argument), or an image file as one page. The callers pass (file, display name,
     * password). Returns the open codes: 0, 1 no such file, 2 neither PDF nor image, 3 password.
     */
    @Implementation
    protected int startCombinerPDFCombiner(long pdfCombinerPtr, String leftPathPdf, String rightPathPdf, String outNamePath) {
        Combiner c = PdfEngine.get(pdfCombinerPtr, Combiner.class);
        if (c == null) return PDFCore.PDQ_OPEN_ERROR_UNKNOWN;
        if (leftPathPdf == null || !new File(leftPathPdf).isFile()) return PDFCore.PDF_OPEN_ERROR_FILE;
        synchronized (c) {
            try {
                byte[] bytes = Files.readAllBytes(Paths.get(leftPathPdf));
                if (new String(bytes, 0, Math.min(1024, bytes.length), StandardCharsets.ISO_8859_1).contains("%PDF")) {
                    PDDocument src = PdfEngine.load(leftPathPdf, outNamePath);
                    for (PDPage p : src.getPages()) c.dest.addPage(PdfEngine.copyPage(p));
                } else {
                    PDImageXObject img = PDImageXObject.createFromByteArray(c.dest, bytes, leftPathPdf);
                    float w = img.getWidth() * 72f / c.dpiX, h = img.getHeight() * 72f / c.dpiY;
                    PDPage page = new PDPage(new PDRectangle(w, h));
                    c.dest.addPage(page);
                    try (PDPageContentStream cs = new PDPageContentStream(c.dest, page)) {
                        cs.drawImage(img, 0, 0, w, h);
                    }
                }
                return PDFCore.PDF_OPEN_ERROR_SUCCESS;
            } catch (InvalidPasswordException e) {
                return PDFCore.PDF_OPEN_ERROR_PASSWORD;
            } catch (IOException | IllegalArgumentException e) {
                return PDFCore.PDF_OPEN_ERROR_FORMAT;
            }
        }
    }

    /** Finishes the combined document: its page count (0 when nothing was appended). */
    @Implementation
    protected int endCombinerPDFCombiner(long pdfCombinerPtr, int flags) {
        Combiner c = PdfEngine.get(pdfCombinerPtr, Combiner.class);
        if (c == null) return 0;
        synchronized (c) {
            return c.dest.getNumberOfPages();
        }
    }

    /** A document handle for the combined document (save it with the PDF writer, free it with releaseDocumentSDK). */
    @Implementation
    protected long getDestDocPDFCombiner(long pdfCombinerPtr) {
        Combiner c = PdfEngine.get(pdfCombinerPtr, Combiner.class);
        if (c == null) return 0;
        Doc d = new Doc();
        d.pd = c.dest;
        return PdfEngine.put(d);
    }

    @Implementation
    protected void releasePDFCombinerSDK(long pdfCombinerPtr) {
        PdfEngine.remove(pdfCombinerPtr);
    }

    // ---- watermark ----

    /**
     * Writes str on the page at (x, y) in page space, fontSize points, in the TrueType font file
     * fontPath (Helvetica when there is none); the font handle is not needed. 1 written, 0 failed.
     */
    @Implementation
    protected int addTrailMarkPage(long pagePtr, String str, long font, float fontSize, String fontPath, float x, float y) {
        Page p = PdfEngine.get(pagePtr, Page.class);
        if (p == null || str == null) return 0;
        synchronized (p.doc) {
            try (PDPageContentStream cs = new PDPageContentStream(p.doc.pd, p.page, PDPageContentStream.AppendMode.APPEND, true, true)) {
                PDFont f = fontPath != null && new File(fontPath).isFile()
                        ? PDType0Font.load(p.doc.pd, new File(fontPath))
                        : new PDType1Font(Standard14Fonts.FontName.HELVETICA);
                cs.beginText();
                cs.setFont(f, fontSize);
                cs.newLineAtOffset(x, y);
                cs.showText(str);
                cs.endText();
                return 1;
            } catch (IOException | IllegalArgumentException e) {
                return 0;
            }
        }
    }

    // ---- bookmarks (the document outline) ----

    /** A handle naming the document's outline (which may still be empty). */
    @Implementation
    protected long getBookmarkTreeDocument(long documentPtr) {
        Doc d = PdfEngine.get(documentPtr, Doc.class);
        return d == null ? 0 : PdfEngine.put(new BookmarkTree(d));
    }

    @Implementation
    protected void releaseBookmarkTree(long bookmarkTreePtr) {
        PdfEngine.remove(bookmarkTreePtr);
    }

    /** The first child of bookMarkPtr (of the outline's top level when 0): a new bookmark handle, 0 if none. */
    @Implementation
    protected long getFirstChildBookmarkTree(long bookmarkTreePtr, long bookMarkPtr) {
        BookmarkTree t = PdfEngine.get(bookmarkTreePtr, BookmarkTree.class);
        if (t == null) return 0;
        synchronized (t.doc) {
            PDOutlineNode node = bookMarkPtr == 0 ? t.doc.pd.getDocumentCatalog().getDocumentOutline()
                    : PdfEngine.get(bookMarkPtr, PDOutlineItem.class);
            return node == null || node.getFirstChild() == null ? 0 : PdfEngine.put(node.getFirstChild());
        }
    }

    /** The next sibling of bookMarkPtr: a new bookmark handle, 0 if none. */
    @Implementation
    protected long getNextSiblingBookmarkTree(long bookmarkTreePtr, long bookMarkPtr) {
        BookmarkTree t = PdfEngine.get(bookmarkTreePtr, BookmarkTree.class);
        PDOutlineItem item = PdfEngine.get(bookMarkPtr, PDOutlineItem.class);
        if (t == null || item == null) return 0;
        synchronized (t.doc) {
            PDOutlineItem next = item.getNextSibling();
            return next == null ? 0 : PdfEngine.put(next);
        }
    }

    @Implementation
    protected String getTitleUTF8Bookmark(long bookMarkPtr) {
        PDOutlineItem item = PdfEngine.get(bookMarkPtr, PDOutlineItem.class);
        return item == null || item.getTitle() == null ? "" : item.getTitle();
    }

    /**
     * The bookmark's destination in document: type[0] the page index (-1 if none); for a
     * destination with a position, PDFDestAry gets {left, top} in page space.
     */
    @Implementation
    protected void getDestInfoBookmark(long bookMarkPtr, int[] type, float[] PDFDestAry, long document) {
        PDOutlineItem item = PdfEngine.get(bookMarkPtr, PDOutlineItem.class);
        Doc d = PdfEngine.get(document, Doc.class);
        type[0] = -1;
        if (item == null || d == null) return;
        synchronized (d) {
            try {
                PDPage page = item.findDestinationPage(d.pd);
                if (page != null) type[0] = d.pd.getPages().indexOf(page);
                if (item.getDestination() instanceof PDPageXYZDestination && PDFDestAry != null && PDFDestAry.length >= 2) {
                    PDPageXYZDestination xyz = (PDPageXYZDestination) item.getDestination();
                    PDFDestAry[0] = xyz.getLeft();
                    PDFDestAry[1] = xyz.getTop();
                }
            } catch (IOException ignored) {
            }
        }
    }

}
