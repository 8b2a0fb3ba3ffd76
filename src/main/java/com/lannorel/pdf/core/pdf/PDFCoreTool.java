/*
 * The Java layer over PDFCore's natives, as PageObjectTool is over PageObject: SDK load and
 * release, open, page count and sizes, render into a Bitmap, render matrices, page organizer work,
 * export, combine, search, outline and save. Native calls run under the process-wide lock on
 * ObjectLock.class, since they come from the main thread, BackgroundThread and plain threads.
 *
 * How the natives are used here:
 * - a document made by newDocumentSDK and not opened is an empty document with no pages;
 * - page handles (getPageDocument) stay with their page when pages are swapped or deleted;
 * - getDisplayMatrixPage maps page space, turned by the page's own rotation plus rotate degrees,
 *   onto the device box (startX, startY, sizeX, sizeY); getRotatePage and rotatePage speak
 *   absolute degrees (0, 90, 180, 270);
 * - createRenderContext binds the render context to the bitmap it draws into, and
 *   renderPageRenderContext draws the page into it; getPixelsBitmap copies the native bitmap's
 *   pixels into the Android Bitmap;
 * - page organizer calls take zero-based pages; deletePagesPageOrganizer's end page is included;
 *   extractPagesPageOrganizer copies the listed pages, in order, into the document given last;
 * - createPDFFilePdfCreate returns a positive value when the file was written;
 * - searchFindFirstPageText / searchFindNextPageText answer the first character index of the
 *   match they move to, -1 when there is none;
 * - getFirstChildBookmarkTree(tree, 0) gives the first top-level outline entry; getDestInfoBookmark
 *   writes the entry's zero-based page index into its int array's first element.
 */
package com.lannorel.pdf.core.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.lannorel.pdf.core.ObjectLock;
import com.lannorel.pdf.core.androidfont.AndroidFontInfo;
import com.lannorel.pdf.manager.PDFLayoutManager;
import com.lannorel.pdf.model.PDF;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.model.SearchText;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.task.TaskCompleteListener;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.utils.Util;
import com.lannorel.pdf.utils.tool.FileTool;
import com.lannorel.pdf.utils.tool.LogTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PDFCoreTool {
    private static final String TAG = PDFCoreTool.class.getSimpleName();

    /**
     * Native bitmap format: 32 bits a pixel.
     */
    private static final int BITMAP_FORMAT_ARGB = 0;

    private static final long WHITE = 0xFFFFFFFFL;

    private static final float WATER_MARK_SIZE = 36f;

    private final PDFCore pdfCore = PDFCore.getPDFCoreInstance();

    private boolean sdkLoaded;
    /**
     * Documents opened by newDocument and not yet released; the SDK is unloaded only when none is
     * left, because screens release the SDK while another screen still shows a document.
     */
    private final Set<Long> openDocuments = new HashSet<>();

    private PDFCoreTool() {

    }

    private static class PDFCoreToolHolder {
        private static final PDFCoreTool Instance = new PDFCoreTool();
    }

    public static PDFCoreTool getInstance() {
        return PDFCoreToolHolder.Instance;
    }

    /**
     * Loads the SDK once, with the app cache folder (where the app copies its fonts) as font
     * path; later calls do nothing.
     */
    public void loadSDK(String license) {
        synchronized (ObjectLock.class) {
            if (sdkLoaded) return;
            pdfCore.loadSDKPDF(Utils.getApp().getCacheDir().getPath() + File.separator);
            sdkLoaded = true;
        }
    }

    public void ReleaseSDK() {
        synchronized (ObjectLock.class) {
            if (!sdkLoaded || !openDocuments.isEmpty()) return;
            pdfCore.unLoadSDKPDF();
            sdkLoaded = false;
        }
    }

    /**
     * Opens the file; the status holds the open code (PDF_OPEN_ERROR_*). The password is tried only
     * when the file asks for one. On failure the document has no native handle.
     */
    public PDFDocument newDocument(String path, String password) {
        PDFDocument document = new PDFDocument();
        document.setPath(path);
        synchronized (ObjectLock.class) {
            long doc = pdfCore.newDocumentSDK();
            int status = pdfCore.openDocument(doc, path, 0);
            if (status == PDFCore.PDF_OPEN_ERROR_PASSWORD && password != null) {
                pdfCore.inputPasswordDocument(doc, password);
                status = pdfCore.openDocument(doc, path, 0);
            }
            document.setStatus(status);
            if (status != PDFCore.PDF_OPEN_ERROR_SUCCESS) {
                pdfCore.releaseDocumentSDK(doc);
                return document;
            }
            document.setNativeDocInstance(doc);
            openDocuments.add(doc);
            int count = pdfCore.getPageCountDocument(doc);
            document.setPageCount(count);
            for (int i = 0; i < count; i++) {
                document.nativePagesPtr.add(new PDFPage());
            }
        }
        return document;
    }

    public int getPageCount(PDFDocument document) {
        return getPageCount(document.getNativeDocInstance());
    }

    public int getPageCount(long docHandle) {
        synchronized (ObjectLock.class) {
            return pdfCore.getPageCountDocument(docHandle);
        }
    }

    /**
     * The page at index, its native page loaded on first use (and its content parsed when parse is
     * true). Missing entries of the page list are filled with placeholders first.
     */
    public PDFPage getSelectPageInfo(PDFDocument document, int page, boolean parse) {
        synchronized (ObjectLock.class) {
            PDFPage pdfPage;
            synchronized (document.nativePagesPtr) {
                while (document.nativePagesPtr.size() <= page) {
                    document.nativePagesPtr.add(new PDFPage());
                }
                pdfPage = document.nativePagesPtr.get(page);
            }
            if (pdfPage.nativePagesPtr == 0) {
                pdfPage.nativePagesPtr = pdfCore.getPageDocument(document.getNativeDocInstance(), page);
            }
            if (parse && pdfPage.nativePagesPtr != 0 && pdfCore.isParsedPage(pdfPage.nativePagesPtr) == 0) {
                pdfCore.parseContentPage(pdfPage.nativePagesPtr);
            }
            return pdfPage;
        }
    }

    public SizeF getPageSize(PDFDocument document, int page) {
        synchronized (ObjectLock.class) {
            long pagePtr = getSelectPageInfo(document, page, false).nativePagesPtr;
            return new SizeF(pdfCore.getWidthPage(pagePtr), pdfCore.getHeightPage(pagePtr));
        }
    }

    /**
     * Page size in points read from the document without loading the page.
     */
    public SizeF getPageSizeNoParse(PDFDocument document, int page) {
        float[] size = new float[2];
        float[] landscape = new float[1];
        synchronized (ObjectLock.class) {
            pdfCore.EnumPageSizeDocument(document.getNativeDocInstance(), page, size, landscape);
        }
        return new SizeF(size[0], size[1]);
    }

    public List<SizeF> getUserPageSize(PDFDocument document, int pageCount) {
        List<SizeF> sizes = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            sizes.add(getPageSizeNoParse(document, i));
        }
        return sizes;
    }

    /**
     * A new matrix from page space onto the device box; the caller owns it.
     */
    public long getRenderMatrix(PDFDocument document, int page, int startX, int startY, int sizeX, int sizeY) {
        synchronized (ObjectLock.class) {
            long pagePtr = getSelectPageInfo(document, page, false).nativePagesPtr;
            long matrix = pdfCore.newMatrixSDK();
            pdfCore.getDisplayMatrixPage(matrix, pagePtr, startX, startY, sizeX, sizeY, 0);
            return matrix;
        }
    }

    /**
     * Draws the page over the box (startX, startY, sizeX, sizeY) in bitmap pixels on a white
     * background; the box may stick out of the bitmap, which then shows a part of the page.
     */
    public void renderPageBitmap(PDFDocument document, Bitmap bitmap, int page, int startX, int startY, int sizeX, int sizeY, boolean drawAnnotation) {
        synchronized (ObjectLock.class) {
            long pagePtr = getSelectPageInfo(document, page, true).nativePagesPtr;
            if (pagePtr == 0 || bitmap == null) return;
            long bitmapPtr = pdfCore.newBitmapSDK(bitmap.getWidth(), bitmap.getHeight(), BITMAP_FORMAT_ARGB);
            pdfCore.clearBitmap(bitmapPtr, WHITE);
            long matrix = getRenderMatrix(document, page, startX, startY, sizeX, sizeY);
            long annotationList = drawAnnotation ? pdfCore.loadAnnotationList(pagePtr) : 0;
            long renderContext = pdfCore.newRenderContextSDK();
            pdfCore.createRenderContext(renderContext, bitmapPtr, annotationList);
            pdfCore.renderPageRenderContext(renderContext, pagePtr, matrix, new long[]{annotationList}, 0);
            pdfCore.getPixelsBitmap(bitmap, bitmapPtr);
            pdfCore.releaseRenderContext(renderContext);
            pdfCore.releaseMatrix(matrix);
            pdfCore.releaseBitmap(bitmapPtr);
        }
    }

    /**
     * Maps a point through the matrix, or through its inverse when reverse is true (device to
     * page).
     */
    public PointF transformCoordinatePointF(long matrix, PointF point, boolean reverse) {
        float[] dest = new float[2];
        synchronized (ObjectLock.class) {
            long used = reverse ? reverseMatrix(matrix) : matrix;
            pdfCore.transformPointByMatrix(used, point.x, point.y, dest);
            if (reverse) pdfCore.releaseMatrix(used);
        }
        return new PointF(dest[0], dest[1]);
    }

    public RectF transformCoordinateRectF(long matrix, RectF rect, boolean reverse) {
        float[] dest = new float[4];
        synchronized (ObjectLock.class) {
            long used = reverse ? reverseMatrix(matrix) : matrix;
            // The native takes and gives left, right, top, bottom.
            pdfCore.transformRectByMatrix(used, rect.left, rect.right, rect.top, rect.bottom, dest);
            if (reverse) pdfCore.releaseMatrix(used);
        }
        return new RectF(Math.min(dest[0], dest[1]), Math.min(dest[2], dest[3]),
                Math.max(dest[0], dest[1]), Math.max(dest[2], dest[3]));
    }

    private long reverseMatrix(long matrix) {
        long reverse = pdfCore.newMatrixSDK();
        pdfCore.setReverseMatrix(reverse, matrix);
        return reverse;
    }

    /**
     * Swaps two pages in the native document only; callers swap the page list themselves.
     */
    public void exchangePage(PDFDocument document, int from, int to) {
        synchronized (ObjectLock.class) {
            long organizer = pdfCore.getPageOrganizer(document.getNativeDocInstance());
            pdfCore.swapPagesPageOrganizer(organizer, from, to);
            pdfCore.releasePageOrganizer(organizer);
        }
    }

    /**
     * Inserts a blank page of width x height points before position, in the native document only;
     * callers add the page to the list and count themselves.
     */
    public void insertEmptyPage(PDFDocument document, int position, double width, double height) {
        synchronized (ObjectLock.class) {
            long organizer = pdfCore.getPageOrganizer(document.getNativeDocInstance());
            pdfCore.insertBlankAtPageOrganizer(organizer, position, (float) width, (float) height);
            pdfCore.releasePageOrganizer(organizer);
        }
    }

    /**
     * Deletes count pages from index, also from the document's page list and count.
     */
    public void deleteSelectPage(PDFDocument document, int index, int count) {
        synchronized (ObjectLock.class) {
            long organizer = pdfCore.getPageOrganizer(document.getNativeDocInstance());
            pdfCore.deletePagesPageOrganizer(organizer, index, index + count - 1);
            pdfCore.releasePageOrganizer(organizer);
            synchronized (document.nativePagesPtr) {
                for (int i = 0; i < count && index < document.nativePagesPtr.size(); i++) {
                    document.nativePagesPtr.remove(index);
                }
            }
            document.setPageCount(document.getPageCount() - count);
        }
    }

    /**
     * Turns the page a quarter turn clockwise.
     */
    public void rotateSelectPage(PDFDocument document, int index) {
        synchronized (ObjectLock.class) {
            long pagePtr = getSelectPageInfo(document, index, false).nativePagesPtr;
            pdfCore.rotatePage(pagePtr, (pdfCore.getRotatePage(pagePtr) + 90) % 360);
        }
    }

    /**
     * A new document holding copies of the given zero-based pages in that order.
     */
    public long exportToEmptyDocument(long docHandle, int[] pages) {
        synchronized (ObjectLock.class) {
            long exportDoc = pdfCore.newDocumentSDK();
            long organizer = pdfCore.getPageOrganizer(docHandle);
            pdfCore.extractPagesPageOrganizer(organizer, pages, pages.length, exportDoc);
            pdfCore.releasePageOrganizer(organizer);
            return exportDoc;
        }
    }

    /**
     * Writes the document to path, first regenerating the content of the pages edited in place
     * (Const.EditPages); true when written.
     */
    public boolean saveFileDocument(long docHandle, String path) {
        synchronized (ObjectLock.class) {
            for (Long pagePtr : Const.EditPages.keySet()) {
                pdfCore.generateContentPage(pagePtr);
            }
            long pdfCreate = pdfCore.newPDFCreateSDK();
            // version 0 keeps the document's own PDF version
            pdfCore.initPdfCreate(pdfCreate, docHandle, 0);
            int result = pdfCore.createPDFFilePdfCreate(pdfCreate, path, 0, 0);
            pdfCore.releasePDFCreate(pdfCreate);
            LogTool.d(TAG, "save " + path + " result " + result);
            return result > 0;
        }
    }

    /**
     * Saves the open, edited document to newPath; the open document stays on its own file.
     */
    public boolean saveDocumentNoExchange(long docHandle, String newPath) {
        return saveFileDocument(docHandle, newPath);
    }

    public void releaseDocument(long docHandle) {
        synchronized (ObjectLock.class) {
            pdfCore.closeDocument(docHandle);
            pdfCore.releaseDocumentSDK(docHandle);
            openDocuments.remove(docHandle);
        }
    }

    /**
     * Searches every page on BackgroundThread, ignoring case. Each hit reaches the listener on the
     * main thread with finished false, then one call (null, true) ends the search. The layout
     * manager is not needed to find the hits.
     */
    public void searchTextForAll(PDFDocument document, PDFLayoutManager layoutManager, String key, TaskCompleteListener<SearchText> listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        BackgroundThread.post(() -> {
            int count = getPageCount(document);
            for (int i = 0; i < count; i++) {
                for (SearchText hit : searchPage(document, i, key)) {
                    mainHandler.post(() -> listener.onCompleted(hit, false));
                }
            }
            mainHandler.post(() -> listener.onCompleted(null, true));
        });
    }

    private List<SearchText> searchPage(PDFDocument document, int page, String key) {
        List<SearchText> hits = new ArrayList<>();
        synchronized (ObjectLock.class) {
            long pageText = pdfCore.getPageTextPage(getSelectPageInfo(document, page, true).nativePagesPtr);
            if (pageText == 0) return hits;
            if (pdfCore.isParsedPageText(pageText) == 0) pdfCore.parseTextPageText(pageText);
            for (int index = pdfCore.searchFindFirstPageText(pageText, key, 0, 0); index >= 0;
                 index = pdfCore.searchFindNextPageText(pageText)) {
                hits.add(new SearchText(page, pdfCore.getTextAbstractPageText(pageText, index, key.length()), key));
            }
            pdfCore.releasePageText(pageText);
        }
        return hits;
    }

    /**
     * Writes text across the middle of every page, in the first of the fonts that can write it.
     * The pages are regenerated when the document is saved (callers list them in Const.EditPages).
     */
    public void addWaterMark(PDFDocument document, List<AndroidFontInfo> fonts, String text) {
        synchronized (ObjectLock.class) {
            int count = getPageCount(document);
            for (int i = 0; i < count; i++) {
                long pagePtr = getSelectPageInfo(document, i, true).nativePagesPtr;
                float x = pdfCore.getWidthPage(pagePtr) / 4f;
                float y = pdfCore.getHeightPage(pagePtr) / 2f;
                boolean written = false;
                for (int f = 0; f < fonts.size() && !written; f++) {
                    written = pdfCore.addTrailMarkPage(pagePtr, text, 0, WATER_MARK_SIZE, fonts.get(f).getFontPath(), x, y) > 0;
                }
                if (!written) LogTool.d(TAG, "no font writes the watermark on page " + i);
            }
        }
    }

    /**
     * The document's outline as a tree. The app always passes 0 and false for the two further
     * arguments, which select nothing here.
     */
    public List<PDFDocument.Bookmark> getBookmarkList(PDFDocument document, int level, boolean flag) {
        synchronized (ObjectLock.class) {
            long docHandle = document.getNativeDocInstance();
            long tree = pdfCore.getBookmarkTreeDocument(docHandle);
            List<PDFDocument.Bookmark> list = new ArrayList<>();
            if (tree != 0) {
                readBookmarks(docHandle, tree, 0, list);
                pdfCore.releaseBookmarkTree(tree);
            }
            return list;
        }
    }

    private void readBookmarks(long docHandle, long tree, long parent, List<PDFDocument.Bookmark> list) {
        for (long item = pdfCore.getFirstChildBookmarkTree(tree, parent); item != 0;
             item = pdfCore.getNextSiblingBookmarkTree(tree, item)) {
            int[] dest = new int[1];
            pdfCore.getDestInfoBookmark(item, dest, new float[4], docHandle);
            PDFDocument.Bookmark bookmark = new PDFDocument.Bookmark(pdfCore.getTitleUTF8Bookmark(item), dest[0]);
            readBookmarks(docHandle, tree, item, bookmark.getChildren());
            list.add(bookmark);
        }
    }

    /**
     * Combines the listed files, PDFs and images alike, in list order into a new document (images
     * laid out at the screen's dpi); its handle, or 0 when a file could not be added or the
     * combine failed.
     */
    public long combinerPDF(List<PDF> list, Context context) {
        synchronized (ObjectLock.class) {
            long combiner = pdfCore.newPDFCombinerSDK();
            int dpi = (int) Util.getDensityDPI(context);
            pdfCore.setCombinerDpi(combiner, dpi, dpi);
            long result = 0;
            boolean added = true;
            for (PDF pdf : list) {
                int code = pdfCore.startCombinerPDFCombiner(combiner, pdf.getFilePath(),
                        FileTool.getFileNameNoExtension(pdf.getFilePath()), pdf.getPassword());
                if (code != PDFCore.PDF_OPEN_ERROR_SUCCESS) {
                    LogTool.d(TAG, "combine " + pdf.getFilePath() + " code " + code);
                    added = false;
                    break;
                }
            }
            if (added && pdfCore.endCombinerPDFCombiner(combiner, 1) > 0) {
                // the combined document outlives the combiner; the caller releases it
                result = pdfCore.getDestDocPDFCombiner(combiner);
            }
            pdfCore.releasePDFCombinerSDK(combiner);
            return result;
        }
    }
}
