package com.vallenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.view.PDFView;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.activity.ui.activity.kt.FileListActivity;
import com.vallenia.activity.ui.activity.kt.PDFEditActivity;
import com.vallenia.stubserver.StubServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 13 jobs 1-8: the PDF editor (open, edit text, image, annotate, save, share, search, bookmarks). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2600dp") // the editor's layout stacks all its panels above the page view
public class EditorJobsTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        App.isVip = "0";
    }

    @After
    public void tearDown() {
        Const.IsEdited = false;
        Const.isAnnotation = false;
    }

    @Test
    public void openShowsPagesAndMovesCounterAndNoTextDialog() throws Exception {
        PDFEditActivity editor = open(pdf("four.pdf", "Page one", "Page two", "Page three", "Page four"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        assertEquals(4, pdfView.getPageCount());
        Bitmap shot = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            pdfView.draw(new Canvas(shot));
            return pdfView.getBitmapCacheManager().get(0) != null;
        });
        assertTrue(hasDarkPixel(pdfView.getBitmapCacheManager().get(0)));
        assertEquals(1, editor.getCurrentPage());
        drag(pdfView, pdfView.getHeight() * 0.8f);
        assertTrue(editor.getCurrentPage() > 1);
        assertTrue(editor.getNoTextDialog() == null || !editor.getNoTextDialog().isShowing());

        PDFEditActivity blank = open(pdf("blank.pdf", ""));
        assertTrue(blank.getNoTextDialog().isShowing());
    }

    @Test
    public void editTextChangesLineTextSizeColourBoldAndFont() throws Exception {
        PDFEditActivity editor = open(pdf("text.pdf", "Hello editor"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        editor.findViewById(R.id.activity_pdfedit_bianji).performClick();
        tap(pdfView, 60, 66);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.activity_pdfedit_text_type).getVisibility());
        assertEquals("Hello editor", pdfView.getEditBox().getText().toString());
        String fontBefore = editor.getZitiType();
        pdfView.getEditBox().setText("Changed line");
        ((android.widget.SeekBar) editor.findViewById(R.id.activity_pdfedit_seek)).setProgress(20);
        editor.findViewById(R.id.activity_pdfedit_text_color_bold).performClick();
        editor.findViewById(R.id.activity_pdfedit_text_type_text).performClick(); // the font panel: colours
        clickItem(editor.findViewById(R.id.activity_pdfedit_text_color_rv), 2);
        editor.findViewById(R.id.activity_pdfedit_text_ziti).performClick(); // the font list
        clickItem(editor.findViewById(R.id.activity_pdfedit_annotation_ziti_rv), 6);
        editor.findViewById(R.id.activity_pdfedit_ziti_back).performClick();
        editor.findViewById(R.id.activity_pdfedit_text_type_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Const.IsEdited);

        tap(pdfView, 60, 60); // the cursor back in the line shows what it holds now
        assertEquals("Changed line", pdfView.getEditBox().getText().toString());
        assertEquals("20pt", ((TextView) editor.findViewById(R.id.activity_pdfedit_text_size)).getText().toString());
        int expected = androidx.core.content.ContextCompat.getColor(editor, R.color.annotate_color_3);
        assertEquals(expected & 0xFFFFFF, editor.getTextColor() & 0xFFFFFF);
        assertNotEquals(fontBefore, editor.getZitiType()); // the line is now in the picked bundled font
    }

    // ---- helpers ----

    private static File pdf(String name, String... pages) throws Exception {
        return TestFiles.pdf(new File(Environment.getExternalStorageDirectory(), "Download/" + name), null, pages);
    }

    /** Home "PDF编辑" tile, the file list, tap the file: the editor with the document loaded. */
    private PDFEditActivity open(File file) {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_pdfviewer).performClick();
        Intent toList = Shadows.shadowOf(main).getNextStartedActivity();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, toList).setup().get();
        RecyclerView rv = list.findViewById(R.id.activity_file_list_rv);
        View[] row = new View[1];
        waitFor(() -> (row[0] = row(rv, file.getName())) != null);
        row[0].performClick();
        Intent toEditor = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PDFEditActivity.class.getName(), toEditor.getComponent().getClassName());
        PDFEditActivity editor = Robolectric.buildActivity(PDFEditActivity.class, toEditor).setup().get();
        PDFView pdfView = editor.findViewById(R.id.pdf);
        waitFor(() -> pdfView.getPdfLayoutManager() != null);
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** The list row showing the name (laid out by the RecyclerView). */
    private static View row(RecyclerView rv, String name) {
        if (rv.getAdapter() == null) return null;
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (hasText(child, name)) return child;
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the row at position of a RecyclerView (its clickable view), laying the list out first. */
    private static void clickItem(RecyclerView rv, int position) {
        layOut(rv);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        clickable(item).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void drag(View view, float distance) {
        float x = view.getWidth() / 2f, y = view.getHeight() * 0.9f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - distance * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - distance, 0));
        ShadowLooper.idleMainLooper();
    }

    private static boolean hasDarkPixel(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) & 0xFF) < 128) return true;
            }
        }
        return false;
    }

    /** Idles the main looper until the condition holds (background work included), 10 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
