/*
 * Told by SuperRecyclerView whether the list is scrolling fast, slowly, or has stopped.
 */
package com.vallenia.widget.pdfmanager;

public interface OnScrollSpeedListener {
    void scrollFast();

    void scrollSlow();

    void scrollEnd();
}
