/*
 * How touches on the document view are taken: plain viewing, text editing or image editing.
 */
package com.lannorel.pdf.utils;

public enum PDFMode {
    Common, EditText, EditImage
}
