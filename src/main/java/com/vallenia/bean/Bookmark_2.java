package com.vallenia.bean;

import com.lannorel.pdf.model.PDFDocument;
import com.vallenia.R;

/**
 * A bookmark without children: a tree node shown as an item_bookmark2 row.
 */
public class Bookmark_2 extends Bookmark_1 {

    public Bookmark_2(PDFDocument.Bookmark bookmark) {
        super(bookmark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookmark2;
    }
}
