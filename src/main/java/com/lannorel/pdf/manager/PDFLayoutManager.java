/*
 * Layout state of one PDFView: the open document, each page's size in PDF points
 * (originalPageSizes) and its size on screen (pageSizes), and where each page starts along the
 * scroll direction. Pages are fitted to the view width (to its height when laid out side by side)
 * with one scale for the whole document, separated by the view's spacing.
 */
package com.lannorel.pdf.manager;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.Size;
import com.lannorel.pdf.model.SizeF;
import com.lannorel.pdf.view.PDFView;

import java.util.ArrayList;
import java.util.List;

public class PDFLayoutManager {
    private PDFDocument pdfDocument;
    public List<SizeF> originalPageSizes = new ArrayList<>();
    private final List<SizeF> pageSizes = new ArrayList<>();
    private final List<Float> pageStarts = new ArrayList<>();
    private boolean horizontal;
    private int spacing;
    private float length;

    public PDFLayoutManager(PDFDocument pdfDocument, boolean horizontal, int spacing) {
        this.pdfDocument = pdfDocument;
        this.horizontal = horizontal;
        this.spacing = spacing;
    }

    public PDFDocument getPdfDocument() {
        return pdfDocument;
    }

    public void setPdfDocument(PDFDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * Reads every page size of the current document and lays the pages out for a view of
     * viewSize; a view not measured yet (0) shows pages at one pixel per point.
     */
    public synchronized void loadPagesInfo(Size viewSize) {
        originalPageSizes = new ArrayList<>();
        float max = 0;
        for (int i = 0; i < pdfDocument.getPageCount(); i++) {
            SizeF size = PDFCoreTool.getInstance().getPageSize(pdfDocument, i);
            originalPageSizes.add(size);
            max = Math.max(max, horizontal ? size.getHeight() : size.getWidth());
        }
        int fit = horizontal ? viewSize.getHeight() : viewSize.getWidth();
        float scale = fit > 0 && max > 0 ? fit / max : 1f;
        pageSizes.clear();
        pageStarts.clear();
        length = 0;
        for (SizeF size : originalPageSizes) {
            SizeF shown = new SizeF(size.getWidth() * scale, size.getHeight() * scale);
            pageSizes.add(shown);
            pageStarts.add(length);
            length += (horizontal ? shown.getWidth() : shown.getHeight()) + spacing;
        }
    }

    public List<SizeF> getPageSizes() {
        return pageSizes;
    }

    /** Start of the page along the scroll direction, in content pixels. */
    public synchronized float getPageStart(int page) {
        return page >= 0 && page < pageStarts.size() ? pageStarts.get(page) : 0;
    }

    /** Length of all pages and gaps along the scroll direction. */
    public float getLength() {
        return length;
    }

    /** The page under the content position pos along the scroll direction (the last page before it). */
    public synchronized int getPageAt(float pos) {
        int page = 0;
        for (int i = 0; i < pageStarts.size(); i++) {
            if (pageStarts.get(i) <= pos) page = i;
        }
        return page;
    }

    /** Releases the document of the view and its page bitmaps. */
    public void dispose(PDFView pdfView, boolean keepDocument, String path) {
        pdfView.getBitmapCacheManager().clear();
        if (!keepDocument && pdfDocument != null && pdfDocument.getNativeDocInstance() != 0) {
            PDFCoreTool.getInstance().releaseDocument(pdfDocument.getNativeDocInstance());
            pdfDocument.setNativeDocInstance(0);
        }
    }
}
