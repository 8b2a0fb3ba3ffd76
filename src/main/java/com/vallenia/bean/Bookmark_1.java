package com.vallenia.bean;

import com.lannorel.pdf.model.PDFDocument;
import com.vallenia.R;
import com.vallenia.widget.pdfmanager.LayoutItemType;

/**
 * A bookmark with children: a tree node shown as an item_bookmark1 row.
 */
public class Bookmark_1 implements LayoutItemType {
    public PDFDocument.Bookmark bookmark;

    public Bookmark_1(PDFDocument.Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookmark1;
    }
}
