/*
 * Stands in for iText 5's PdfReader (whose licence the project cannot take): opens a PDF with a
 * password through Apache PDFBox and gives its page count (the document is closed again at once,
 * so close() has nothing left to release). Failures carry iText's messages, which
 * the callers test: "PDF header signature not found." for a file that is no PDF and
 * "Bad user password" for a missing or wrong password.
 */
package com.itextpdf.text.pdf;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PdfReader {

    private final int numberOfPages;

    public PdfReader(String filename, byte[] ownerPassword) throws IOException {
        File file = new File(filename);
        if (!hasPdfHeader(file)) {
            throw new IOException("PDF header signature not found.");
        }
        String password = ownerPassword == null ? "" : new String(ownerPassword, StandardCharsets.UTF_8);
        try (PDDocument document = Loader.loadPDF(file, password)) {
            numberOfPages = document.getNumberOfPages();
        } catch (InvalidPasswordException e) {
            throw new IOException("Bad user password", e);
        }
    }

    /** A PDF names itself with "%PDF-" within its first 1024 bytes. */
    private static boolean hasPdfHeader(File file) throws IOException {
        byte[] head = new byte[1024];
        int length;
        try (InputStream in = new FileInputStream(file)) {
            length = in.readNBytes(head, 0, head.length);
        }
        return new String(head, 0, length, StandardCharsets.ISO_8859_1).contains("%PDF-");
    }

    public int getNumberOfPages() {
        return numberOfPages;
    }

    public void close() {
    }
}
