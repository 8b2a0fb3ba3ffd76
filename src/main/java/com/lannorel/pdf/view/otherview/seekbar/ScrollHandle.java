/*
 * What PDFView needs of a scroll handle: it is attached once the document is laid out and told
 * the current page whenever the page changes.
 */
package com.lannorel.pdf.view.otherview.seekbar;

import com.lannorel.pdf.view.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void setPage(int page, int pageCount);
}
