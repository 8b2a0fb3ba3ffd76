/*
 * Maps a rectangle given in one page's own pixels (origin at the page's top-left corner) to the
 * PDFView's content coordinates, where pages follow each other; adding the view's current offsets
 * then gives view coordinates.
 */
package com.lannorel.pdf.tools;

import android.graphics.RectF;

import com.lannorel.pdf.view.PDFView;

public class CommonTool {
    private static final CommonTool instance = new CommonTool();

    public static CommonTool getInstance() {
        return instance;
    }

    public RectF getScreenRect(RectF pageRect, PDFView pdfView, int page) {
        RectF rect = new RectF(pageRect);
        RectF shown = pdfView.getPageRect(page);
        rect.offset(shown.left - pdfView.getCurrentXOffset(), shown.top - pdfView.getCurrentYOffset());
        return rect;
    }
}
