package com.lannorel.pdf.core.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.PDFPage;
import com.lannorel.pdf.model.SearchText;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PDFCoreToolTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PDFCoreTool tool = PDFCoreTool.getInstance();

    @Before
    public void load() {
        tool.loadSDK("");
    }

    /** Writes one page per text, each page showing its text. */
    private File writePdf(String name, String password, String... texts) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (PDDocument doc = new PDDocument()) {
            for (String text : texts) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream stream = new PDPageContentStream(doc, page)) {
                    stream.beginText();
                    stream.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                    stream.newLineAtOffset(72, 700);
                    stream.showText(text);
                    stream.endText();
                }
            }
            if (password != null) {
                doc.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            }
            doc.save(file);
        }
        return file;
    }

    private List<String> pageTexts(File file) throws Exception {
        List<String> texts = new ArrayList<>();
        try (PDDocument doc = Loader.loadPDF(file)) {
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 1; i <= doc.getNumberOfPages(); i++) {
                stripper.setStartPage(i);
                stripper.setEndPage(i);
                texts.add(stripper.getText(doc).trim());
            }
        }
        return texts;
    }

    @Test
    public void wrongPasswordRefusedRightOneAccepted() throws Exception {
        String path = writePdf("locked.pdf", "secret", "One", "Two").getPath();

        PDFDocument wrong = tool.newDocument(path, "guess");
        assertEquals(PDFCore.PDF_OPEN_ERROR_PASSWORD, wrong.getStatus());
        assertEquals(0L, wrong.getNativeDocInstance());

        PDFDocument right = tool.newDocument(path, "secret");
        assertEquals(PDFCore.PDF_OPEN_ERROR_SUCCESS, right.getStatus());
        assertEquals(2, tool.getPageCount(right));
        tool.releaseDocument(right.getNativeDocInstance());
    }

    @Test
    public void pageExportedToNewDocument() throws Exception {
        PDFDocument doc = tool.newDocument(writePdf("three.pdf", null, "Alpha", "Beta", "Gamma").getPath(), "");
        long export = tool.exportToEmptyDocument(doc.getNativeDocInstance(), new int[]{2, 0});
        assertEquals(2, tool.getPageCount(export));

        File out = new File(folder.getRoot(), "export.pdf");
        assertTrue(tool.saveFileDocument(export, out.getPath()));
        assertEquals(List.of("Gamma", "Alpha"), pageTexts(out));
        tool.releaseDocument(export);
        tool.releaseDocument(doc.getNativeDocInstance());
    }

    @Test
    public void pagesSwappedAndDeletedWithThePageList() throws Exception {
        PDFDocument doc = tool.newDocument(writePdf("organize.pdf", null, "Alpha", "Beta", "Gamma").getPath(), "");
        PDFPage alpha = tool.getSelectPageInfo(doc, 0, false);
        PDFPage beta = tool.getSelectPageInfo(doc, 1, false);
        PDFPage gamma = tool.getSelectPageInfo(doc, 2, false);

        // as the page manager does: the native swap, then the list swap
        tool.exchangePage(doc, 0, 1);
        Collections.swap(doc.nativePagesPtr, 0, 1);
        tool.deleteSelectPage(doc, 2, 1);

        assertEquals(2, doc.getPageCount());
        assertEquals(List.of(beta, alpha), doc.nativePagesPtr);
        assertFalse(doc.nativePagesPtr.contains(gamma));
        File out = new File(folder.getRoot(), "organized.pdf");
        assertTrue(tool.saveDocumentNoExchange(doc.getNativeDocInstance(), out.getPath()));
        assertEquals(List.of("Beta", "Alpha"), pageTexts(out));
        tool.releaseDocument(doc.getNativeDocInstance());
    }

    @Test
    public void searchFindsTheWordOnItsPage() throws Exception {
        PDFDocument doc = tool.newDocument(writePdf("search.pdf", null, "Apple tree", "Banana split", "Cherry pie").getPath(), "");
        List<SearchText> hits = new ArrayList<>();
        boolean[] finished = {false};
        tool.searchTextForAll(doc, null, "banana", (hit, done) -> {
            if (done) finished[0] = true;
            else hits.add(hit);
        });
        long end = System.currentTimeMillis() + 20000;
        while (!finished[0] && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(finished[0]);
        assertEquals(1, hits.size());
        assertEquals(1, hits.get(0).getPage());
        assertTrue(hits.get(0).getContentText().contains("Banana"));
        tool.releaseDocument(doc.getNativeDocInstance());
    }

    @Test
    public void outlineReadAsTree() throws Exception {
        File file = new File(folder.getRoot(), "outline.pdf");
        try (PDDocument pd = Loader.loadPDF(writePdf("plain.pdf", null, "One", "Two", "Three"))) {
            PDDocumentOutline outline = new PDDocumentOutline();
            PDOutlineItem chapter1 = item("Chapter 1", pd.getPage(0));
            chapter1.addLast(item("Section 1.1", pd.getPage(1)));
            outline.addLast(chapter1);
            outline.addLast(item("Chapter 2", pd.getPage(2)));
            pd.getDocumentCatalog().setDocumentOutline(outline);
            pd.save(file);
        }
        PDFDocument doc = tool.newDocument(file.getPath(), "");

        List<PDFDocument.Bookmark> list = tool.getBookmarkList(doc, 0, false);

        assertEquals(2, list.size());
        assertEquals("Chapter 1", list.get(0).getTitle());
        assertEquals(0, list.get(0).getPageIdx());
        assertTrue(list.get(0).hasChildren());
        assertEquals("Section 1.1", list.get(0).getChildren().get(0).getTitle());
        assertEquals(1, list.get(0).getChildren().get(0).getPageIdx());
        assertEquals("Chapter 2", list.get(1).getTitle());
        assertEquals(2, list.get(1).getPageIdx());
        assertFalse(list.get(1).hasChildren());
        tool.releaseDocument(doc.getNativeDocInstance());
    }

    private static PDOutlineItem item(String title, PDPage page) {
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        item.setDestination(page);
        return item;
    }
}
