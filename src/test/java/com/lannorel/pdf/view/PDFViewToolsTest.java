package com.lannorel.pdf.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.model.annotate.AnnotationInfo;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.tools.task.EditTextTaskTool;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.PDFMode;
import com.lannorel.pdf.view.listener.OnLoadCompleteListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PDFViewToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private int loadedPages = -1;
    private int changedPage = -1;

    /** Three 300x400 pt pages, "Hello World" at (50, 300) in 12 pt Helvetica on each. */
    private File writePdf() throws Exception {
        File file = tmp.newFile("in.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                PDPage page = new PDPage(new PDRectangle(300, 400));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                    cs.newLineAtOffset(50, 300);
                    cs.showText("Hello World");
                    cs.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }

    private PDFView load() throws Exception {
        PDFView view = new PDFView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 400);
        view.fromPath(writePdf().getPath()).spacing(4)
                .onPageChange((page, count) -> changedPage = page)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int pageCount) {
                        loadedPages = pageCount;
                    }

                    @Override
                    public void loadCompleteBookmark(List<PDFDocument.Bookmark> bookmarks) {
                    }
                }).load();
        for (int i = 0; i < 1000 && loadedPages < 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    private PDDocument save(PDFView view) throws Exception {
        File out = new File(tmp.getRoot(), "out" + System.nanoTime() + ".pdf");
        assertTrue(PDFCoreTool.getInstance().saveDocumentNoExchange(
                view.getPdfLayoutManager().getPdfDocument().getNativeDocInstance(), out.getPath()));
        return Loader.loadPDF(out);
    }

    /** How many XObjects (images) the first page's content draws. */
    private int drawnObjects(PDDocument doc) throws Exception {
        int count = 0;
        Iterator<PDStream> streams = doc.getPage(0).getContentStreams();
        while (streams.hasNext()) {
            for (Object token : new PDFStreamParser(streams.next().toByteArray()).parse()) {
                if (token instanceof Operator && ((Operator) token).getName().equals("Do")) count++;
            }
        }
        return count;
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void loadsPagesAndJumps() throws Exception {
        PDFView view = load();
        assertEquals(3, loadedPages);
        assertEquals(3, view.getPageCount());
        view.jumpTo(2);
        assertEquals(2, view.getCurrentPage());
        assertEquals(2, changedPage);
    }

    @Test
    public void editedLineIsSavedInPlaceOfTheOldText() throws Exception {
        PDFView view = load();
        view.setPdfMode(PDFMode.EditText);
        float[] size = new float[1];
        EditTextTaskTool.getInstance().setFontInfoListener(new EditTextTaskTool.CursorInfoListener() {
            @Override
            public void showCurrentFontInfo(com.lannorel.pdf.model.PDFFont font) {
                size[0] = font.getFontSize();
            }

            @Override
            public void showCursorInScreen(List<PointF> points) {
            }
        });
        EditTextTaskTool.getInstance().placeCursor(view, 0, new PointF(60, 303));
        assertEquals(12f, size[0], 0.01f);
        assertEquals("Hello World", view.getEditBox().getText().toString());
        view.getEditBox().setText("Changed text");
        EditTextTaskTool.getInstance().cleanInfoNoControlInput();
        try (PDDocument saved = save(view)) {
            PDFTextStripper stripper = new PDFTextStripper();
            stripper.setEndPage(1);
            String text = stripper.getText(saved);
            assertTrue(text, text.contains("Changed text"));
            assertFalse(text, text.contains("Hello"));
        }
    }

    private File writePng() throws Exception {
        File png = tmp.newFile("image.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    @Test
    public void addedImageIsSaved() throws Exception {
        PDFView view = load();
        view.setPdfMode(PDFMode.EditImage);
        assertTrue(EditImageTaskTool.getInstance().addImage(view, writePng().getPath()) != 0);
        try (PDDocument saved = save(view)) {
            assertEquals(1, drawnObjects(saved));
        }
    }

    @Test
    public void imageUndoAndRedo() throws Exception {
        PDFView view = load();
        EditImageTaskTool tool = EditImageTaskTool.getInstance();
        tool.cleanInfo();
        tool.addImage(view, writePng().getPath());
        tool.undo();
        assertFalse(tool.canUndo());
        assertTrue(tool.canRedo());
        try (PDDocument saved = save(view)) {
            assertEquals(0, drawnObjects(saved));
        }
        tool.redo();
        assertTrue(tool.canUndo());
        try (PDDocument saved = save(view)) {
            assertEquals(1, drawnObjects(saved));
        }
    }

    @Test
    public void drawnAnnotationIsListedSavedAndDeleted() throws Exception {
        PDFView view = load();
        view.setAnnotationMode(AnnotationMode.pencil);
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 100, 80);
        touch(view, MotionEvent.ACTION_UP, 150, 60);
        PDFDocument document = view.getPdfLayoutManager().getPdfDocument();
        List<AnnotationInfo> list = AnnotationTaskTool.getInstance().getAllAnnotationInfoByPage(document, 0);
        assertEquals(1, list.size());
        assertEquals(AnnotationMode.pencil, list.get(0).getAnnotationMode());
        try (PDDocument saved = save(view)) {
            assertEquals("Ink", saved.getPage(0).getAnnotations().get(0).getSubtype());
        }
        AnnotationTaskTool.getInstance().deleteAnnotation(list.get(0).getAnnotationList(), new Long[]{list.get(0).getAnnotation()});
        assertTrue(AnnotationTaskTool.getInstance().getAllAnnotationInfoByPage(document, 0).isEmpty());
        try (PDDocument saved = save(view)) {
            assertTrue(saved.getPage(0).getAnnotations().isEmpty());
        }
    }
}
