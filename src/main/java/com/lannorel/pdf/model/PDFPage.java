/*
 * One page of a PDFDocument: the native page handle, 0 while the page has not been loaded.
 */
package com.lannorel.pdf.model;

public class PDFPage {
    public long nativePagesPtr;
}
