/*
 * Called on the main thread when the document view has closed its document.
 */
package com.lannorel.pdf.view.listener;

public interface OnPDFClosedListener {
    void pdfClosed();
}
