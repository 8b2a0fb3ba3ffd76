/*
 * Holds an edit notification: a type string plus either a page number or a document with an edit
 * flag, depending on the constructor used. Fields the chosen constructor skips keep Java defaults:
 * page 0 from the second constructor, or a null document and false flag from the first. Setters
 * let any field change after construction.
 */
package com.vallenia.event;

import com.lannorel.pdf.model.PDFDocument;

public class PDFEditEvent {
    String type;
    int page;
    PDFDocument pdfDocument;
    boolean idEdit;

    public PDFEditEvent(String type, int page) {
        this.type = type;
        this.page = page;
    }

    public PDFEditEvent(String type, PDFDocument pdfDocument, boolean idEdit) {
        this.type = type;
        this.pdfDocument = pdfDocument;
        this.idEdit=idEdit;
    }

    public boolean isIdEdit() {
        return idEdit;
    }

    public void setIdEdit(boolean idEdit) {
        this.idEdit = idEdit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public PDFDocument getPdfDocument() {
        return pdfDocument;
    }

    public void setPdfDocument(PDFDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }
}
