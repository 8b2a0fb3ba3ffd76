/*
 * One input file of a merge, split or conversion: its path and password, the native document
 * handle once it has been opened (0 while not opened) and whether it failed to open. Plain fields
 * only, so it travels as JSON between screens.
 */
package com.lannorel.pdf.model;

public class PDF {
    private String filePath;
    private String password;
    private long pdfDocument;
    private boolean error;

    public PDF(String filePath, String password) {
        this.filePath = filePath;
        this.password = password;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getPdfDocument() {
        return pdfDocument;
    }

    public void setPdfDocument(long pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
