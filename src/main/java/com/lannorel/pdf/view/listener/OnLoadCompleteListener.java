/*
 * Called on the main thread when a document has loaded, then when its outline has been read.
 */
package com.lannorel.pdf.view.listener;

import com.lannorel.pdf.model.PDFDocument;

import java.util.List;

public interface OnLoadCompleteListener {
    void loadComplete(int pageCount);

    void loadCompleteBookmark(List<PDFDocument.Bookmark> bookmarks);
}
