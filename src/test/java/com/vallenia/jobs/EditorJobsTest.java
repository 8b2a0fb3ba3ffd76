/*
 * Runs the PDF editor end to end under Robolectric. Each test reaches the editor through open(),
 * which goes from the home screen through the file list, and then drives it with synthetic taps,
 * finger strokes and view clicks. The checks look at rendered page bitmaps, the saved document as
 * PDFBox reads it back, toasts, dialogs and the intents the activities start. Shared static state
 * is set before each test and cleared after it: permissions, the all-files access mode, App.isVip,
 * and the Const edit flags. Anything that waits on loading or background work goes through
 * waitFor, which idles the main looper and sleeps until its condition holds.
 */
package com.vallenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.core.annots.PDFAnnotation;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.annotate.AnnotationInfo;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.utils.AnnotationMode;
import com.lannorel.pdf.utils.Const;
import com.lannorel.pdf.view.PDFView;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.activity.ui.activity.kt.FileListActivity;
import com.vallenia.activity.ui.activity.kt.OpenVipActivity;
import com.vallenia.activity.ui.activity.kt.PDFCatalogActivity;
import com.vallenia.activity.ui.activity.kt.PDFEditActivity;
import com.vallenia.manager.PermissionsDialogManager;
import com.vallenia.stubserver.StubServer;
import com.vallenia.widget.menu.AnnotationMenu;
import com.vallenia.widget.menu.annot.markup.annote.AnnotateMarkUpView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The PDF editor (open, edit text, image, annotate, save, share, search, bookmarks). */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    /**
     * The home activity, built by the first open() call in a test and reused by later calls in
     * that test. saveAsNewFileBehindTheVipGate also reads its recent list. JUnit makes a new
     * instance for each test, so every test starts with this field null.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, so it is already running when the tests open their
        // screens.
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front for every test. addImageAsksForImagesWhenOnlyTheCameraIsAllowed later
        // denies READ_MEDIA_IMAGES again inside its own test.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        TestFiles.appStorage();
        ShadowEnvironment.addExternalDir("storage");
        // All-files access starts refused. The first open() in a test therefore meets the system
        // settings page and grants the access there.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        // Every test starts as a non-member; saveAsNewFileBehindTheVipGate relies on this to reach
        // the VIP page before it sets "1" itself.
        App.isVip = "0";
    }

    @After
    public void tearDown() {
        // Both flags are static fields of Const, so they outlive the activity. Clearing them keeps
        // one test's edits from satisfying another test's assertTrue on them.
        Const.IsEdited = false;
        Const.isAnnotation = false;
    }

    @Test
    public void openShowsPagesAndMovesCounterAndNoTextDialog() throws Exception {
        PDFEditActivity editor = open(pdf("four.pdf", "Page one", "Page two", "Page three", "Page four"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        // One page per string passed to pdf(), so four strings give four pages.
        assertEquals(4, pdfView.getPageCount());
        // A dark pixel on page 1 shows the text was drawn and not just a blank page.
        assertTrue(hasDarkPixel(rendered(pdfView)));
        // The counter is 1-based, while getPageRect(0) and the bitmap cache use index 0 for the
        // same first page.
        assertEquals(1, editor.getCurrentPage());
        // Dragging from 90% to 10% of the view height moves the content up by 80% of the view,
        // which scrolls forward.
        stroke(pdfView, 100, pdfView.getHeight() * 0.9f, 100, pdfView.getHeight() * 0.1f);
        stroke(pdfView, 100, pdfView.getHeight() * 0.9f, 100, pdfView.getHeight() * 0.1f); // a page is taller than the view
        assertTrue(editor.getCurrentPage() > 1);
        // The dialog may never be created for a document that has text, hence the null check
        // before isShowing().
        assertTrue(editor.getNoTextDialog() == null || !editor.getNoTextDialog().isShowing());

        // A single page with the empty string has no text at all, which the editor answers with
        // its no-text dialog.
        PDFEditActivity blank = open(pdf("blank.pdf", ""));
        assertTrue(blank.getNoTextDialog().isShowing());
    }

    @Test
    public void editTextChangesLineTextSizeColourBoldAndFont() throws Exception {
        PDFEditActivity editor = open(pdf("text.pdf", "Hello editor"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        // The copy holds page 1's pixels as they are now, independent of the cache entry that
        // rendered() returns, so the later comparison has a fixed baseline.
        Bitmap before = rendered(pdfView).copy(Bitmap.Config.ARGB_8888, false);
        editor.findViewById(R.id.activity_pdfedit_bianji).performClick();
        // In these tests (60, 66) is the point on the first text line of page 1, right after
        // open().
        tap(pdfView, 60, 66);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.activity_pdfedit_text_type).getVisibility());
        assertEquals("Hello editor", pdfView.getEditBox().getText().toString());
        String fontBefore = editor.getZitiType();
        pdfView.getEditBox().setText("Changed line");
        ((android.widget.SeekBar) editor.findViewById(R.id.activity_pdfedit_seek)).setProgress(20);
        editor.findViewById(R.id.activity_pdfedit_text_color_bold).performClick();
        editor.findViewById(R.id.activity_pdfedit_text_color_xieti).performClick();
        editor.findViewById(R.id.activity_pdfedit_text_type_text).performClick(); // the font panel: colours
        // Adapter position 2 is the third colour, which the check below expects to be
        // R.color.annotate_color_3.
        clickItem(editor.findViewById(R.id.activity_pdfedit_text_color_rv), 2);
        editor.findViewById(R.id.activity_pdfedit_text_ziti).performClick(); // the font list
        clickItem(editor.findViewById(R.id.activity_pdfedit_annotation_ziti_rv), 6);
        editor.findViewById(R.id.activity_pdfedit_ziti_back).performClick();
        editor.findViewById(R.id.activity_pdfedit_text_type_finish).performClick();
        // Lets the work posted by the finish click run before the flag and the new rendering are
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(Const.IsEdited);
        assertTrue(!before.sameAs(rendered(pdfView)));

        // y 60 instead of 66 is still inside the same line, so the edit box is filled again from
        // what the line now holds.
        tap(pdfView, 60, 60); // the cursor back in the line shows what it holds now
        assertEquals("Changed line", pdfView.getEditBox().getText().toString());
        assertEquals("20pt", ((TextView) editor.findViewById(R.id.activity_pdfedit_text_size)).getText().toString());
        int expected = androidx.core.content.ContextCompat.getColor(editor, R.color.annotate_color_3);
        // Only the RGB bits are compared. For example, 0xFF123456 & 0xFFFFFF gives 0x123456, so
        // any difference in alpha is ignored.
        assertEquals(expected & 0xFFFFFF, editor.getTextColor() & 0xFFFFFF);
        assertNotEquals(fontBefore, editor.getZitiType()); // the line is now in the picked bundled font
    }

    @Test
    public void addImageFromGalleryWithUndoAndRedo() throws Exception {
        // The image is 60 by 40, which is 2400 red pixels; the check for more than 100 leaves room
        // for scaling when the image is placed on the page.
        File png = TestFiles.png(new File(Environment.getExternalStorageDirectory(), "DCIM/red.png"), 60, 40, Color.RED);
        PDFEditActivity editor = open(pdf("image.pdf", "Page one"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        editor.findViewById(R.id.activity_pdfedit_bianji).performClick();
        editor.findViewById(R.id.activity_pdfedit_image).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker takes no tap in its first 600 ms of uptime
        editor.findViewById(R.id.activity_pdfedit_add_image).performClick();
        // Popping this intent checks that the gallery was started; the test then answers in place
        // of the gallery.
        Intent gallery = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        LocalMedia picked = new LocalMedia();
        picked.setPath(png.getPath());
        picked.setRealPath(png.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // The picker activity never runs; the selector's result listener is called directly with
        // one picked file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result); // the gallery's answer
        ShadowLooper.idleMainLooper();
        assertTrue(Const.IsEdited);
        assertTrue(redPixels(rendered(pdfView)) > 100);
        editor.findViewById(R.id.activity_pdfedit_undo_image).performClick();
        // Undo must remove every red pixel. Redo must bring the image back above the same
        // threshold.
        assertEquals(0, redPixels(rendered(pdfView)));
        editor.findViewById(R.id.activity_pdfedit_redo_image).performClick();
        assertTrue(redPixels(rendered(pdfView)) > 100);
    }

    @Test
    public void addImageAsksForImagesWhenOnlyTheCameraIsAllowed() throws Exception {
        PDFEditActivity editor = open(pdf("camera.pdf", "Page one"));
        // Denied only after open() has gone through, so just the add-image path sees the missing
        // image permission while the camera stays granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        editor.findViewById(R.id.activity_pdfedit_bianji).performClick();
        editor.findViewById(R.id.activity_pdfedit_image).performClick();
        editor.findViewById(R.id.activity_pdfedit_add_image).performClick();
        // The last permission request the editor made; its list must include the image permission.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(editor).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        PermissionsDialogManager.getInstance().dismissPermissionsDialog(); // as the system's answer would
    }

    @Test
    public void undoOfTheSelectedImageTakesAwayItsFrame() throws Exception {
        File png = TestFiles.png(new File(Environment.getExternalStorageDirectory(), "DCIM/red.png"), 60, 40, Color.RED);
        PDFEditActivity editor = open(pdf("frame.pdf", "Page one"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        editor.findViewById(R.id.activity_pdfedit_bianji).performClick();
        editor.findViewById(R.id.activity_pdfedit_image).performClick();
        pickFromGallery(editor, png);
        // Converts the centre of the red image from bitmap coordinates into view coordinates, so
        // the tap lands on the image.
        android.graphics.PointF image = redCentre(pdfView);
        tap(pdfView, image.x, image.y); // selects the image: framed
        // Exactly one blue rectangle is drawn while the image is selected.
        assertEquals(1, frames(pdfView));
        editor.findViewById(R.id.activity_pdfedit_undo_image).performClick();
        assertEquals(0, frames(pdfView));
    }

    @Test
    public void boldChosenForOneLineIsNotWrittenIntoTheNextLine() throws Exception {
        PDFEditActivity editor = open(pdf("bold.pdf", "First line", "Second line"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        editor.findViewById(R.id.activity_pdfedit_bianji).performClick();
        tap(pdfView, 60, 66);
        pdfView.getEditBox().setText("Bold line");
        editor.findViewById(R.id.activity_pdfedit_text_color_bold).performClick();
        // The vertical distance between the tops of page 1 and page 2 in the view. For example,
        // tops at 10 and 830 give 820, so the next tap goes to y 886, the same line on page 2.
        float down = pdfView.getPageRect(1).top - pdfView.getPageRect(0).top;
        tap(pdfView, 60, 66 + down); // the line of page 2
        pdfView.getEditBox().setText("Plain line");
        // Finish is pressed once, after the second line. Bold was chosen while the cursor was on
        // the first line only.
        editor.findViewById(R.id.activity_pdfedit_text_type_finish).performClick();
        File saved = File.createTempFile("bold", ".pdf");
        // Writes the document held in memory to a temporary file, so PDFBox can read the content
        // streams back.
        assertTrue(PDFCoreTool.getInstance().saveDocumentNoExchange(pdfView.getPdfLayoutManager().getPdfDocument().getNativeDocInstance(), saved.getPath()));
        try (PDDocument doc = Loader.loadPDF(saved)) {
            // Page index 0 must use text render mode 2 somewhere; page index 1 must not.
            assertTrue(boldText(doc.getPage(0)));
            assertTrue(!boldText(doc.getPage(1)));
        }
    }

    @Test
    public void colourPanelMarksThePresetInUse() throws Exception {
        PDFEditActivity editor = open(pdf("preset.pdf", "Mark these words"));
        editor.findViewById(R.id.activity_pdfedit_biaozhu).performClick();
        RecyclerView tools = ((AnnotationMenu) editor.findViewById(R.id.pdf_annotate_menu)).findViewById(R.id.rl);
        // The first click selects the tool and the second opens its colour panel.
        clickRow(tools, "高亮");
        clickRow(tools, "高亮");
        // Picks colour position 5. The panel is then closed and opened again to see which preset
        // it marks.
        clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.annotate_color_choose1), 5);
        ShadowDialog.getLatestDialog().dismiss();
        clickRow(tools, "高亮"); // the panel again, on the colour now in use
        RecyclerView colours = ShadowDialog.getLatestDialog().findViewById(R.id.annotate_color_choose1);
        assertEquals(5, ((AnnotateMarkUpView.CheckImageViewAdapter) colours.getAdapter()).getCurrentPosition());
    }

    @Test
    public void annotateWithEveryToolOfTheToolbar() throws Exception {
        PDFEditActivity editor = open(pdf("annotate.pdf", "Mark these words"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        editor.findViewById(R.id.activity_pdfedit_biaozhu).performClick();
        AnnotationMenu menu = editor.findViewById(R.id.pdf_annotate_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        RecyclerView tools = menu.findViewById(R.id.rl);

        clickRow(tools, "高亮");
        clickRow(tools, "高亮"); // the chosen tool again: its colour panel
        // The default colour before the panel is used, kept to prove that picking colour 3 changes
        // the default.
        int before = AnnotationTaskTool.getInstance().getDefault(AnnotationMode.Highlight).getColor();
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        clickItem(panel.findViewById(R.id.annotate_color_choose1), 3);
        panel.dismiss();
        int highlight = AnnotationTaskTool.getInstance().getDefault(AnnotationMode.Highlight).getColor();
        assertNotEquals(before, highlight);
        // Horizontal strokes across the line of words at y 62, 70 and 66. Each goes to the tool
        // selected just before it: highlight, then underline, then strikeout.
        stroke(pdfView, 50, 62, 200, 62);
        clickRow(tools, "下划线");
        stroke(pdfView, 50, 70, 200, 70);
        clickRow(tools, "删除线");
        stroke(pdfView, 50, 66, 200, 66);
        clickRow(tools, "画笔");
        clickRow(tools, "画笔"); // its panel: the width bar
        android.widget.SeekBar width = ShadowDialog.getLatestDialog().findViewById(R.id.seek_pencil_wight);
        // Drags the seek bar thumb from 5% to 60% of its width, so the progress moves well above
        // zero.
        stroke(width, width.getWidth() * 0.05f, width.getHeight() / 2f, width.getWidth() * 0.6f, width.getHeight() / 2f);
        // The width is the progress plus one, so progress 0 means width 1. The check for more than
        // 2 needs a progress of at least 2.
        float pencilWidth = width.getProgress() + 1;
        assertTrue(pencilWidth > 2);
        ShadowDialog.getLatestDialog().dismiss();
        // The pencil and marker strokes go diagonally, lower on the page and below the line of
        // text.
        stroke(pdfView, 40, 200, 250, 260);
        clickRow(tools, "马克笔");
        stroke(pdfView, 40, 300, 250, 320);
        clickRow(tools, "文字");
        tap(pdfView, 60, 380);
        pdfView.getEditBox().setText("Typed text");
        // The IME done action commits the typed text as the text annotation.
        pdfView.getEditBox().onEditorAction(EditorInfo.IME_ACTION_DONE);
        clickRow(tools, "注释");
        tap(pdfView, 200, 420);
        android.app.Dialog note = ShadowDialog.getLatestDialog(); // the note panel
        assertTrue(note.isShowing());
        ((TextView) note.findViewById(R.id.annotate_note_text)).setText("A note");
        note.findViewById(R.id.note_complete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!note.isShowing());

        assertTrue(Const.isAnnotation);
        java.util.Map<AnnotationMode, AnnotationInfo> made = new java.util.EnumMap<>(AnnotationMode.class);
        // Reads the annotations of page index 0. The map keeps one entry per mode, so comparing
        // its key set shows that exactly these seven modes were made.
        for (AnnotationInfo info : AnnotationTaskTool.getInstance().getAllAnnotationInfoByPage(pdfView.getPdfLayoutManager().getPdfDocument(), 0)) {
            made.put(info.getAnnotationMode(), info);
        }
        assertEquals(java.util.EnumSet.of(AnnotationMode.Highlight, AnnotationMode.underline, AnnotationMode.strikeout,
                AnnotationMode.pencil, AnnotationMode.markerPen, AnnotationMode.text, AnnotationMode.note), made.keySet());
        assertEquals(highlight & 0xFFFFFF, made.get(AnnotationMode.Highlight).getColor() & 0xFFFFFF);
        assertEquals("Typed text", made.get(AnnotationMode.text).getContent());
        // The pencil width stored in the annotation must match the seek bar's width within 0.01.
        assertEquals(pencilWidth, PDFAnnotation.getPDFAnnotationInstance().getAnnotationWidth(made.get(AnnotationMode.pencil).getAnnotation()), 0.01f);
        File saved = File.createTempFile("annotated", ".pdf"); // written as the editor's save writes it
        assertTrue(PDFCoreTool.getInstance().saveDocumentNoExchange(pdfView.getPdfLayoutManager().getPdfDocument().getNativeDocInstance(), saved.getPath()));
        try (PDDocument doc = Loader.loadPDF(saved)) {
            // The note's text must be the contents of at least one annotation once PDFBox reads
            // the file back.
            assertTrue(doc.getPage(0).getAnnotations().stream().anyMatch(a -> "A note".equals(a.getContents())));
        }
    }

    @Test
    public void saveAsNewFileBehindTheVipGate() throws Exception {
        PDFEditActivity editor = open(pdf("save.pdf", "Old words"));
        editLine(editor, "New words");
        editor.findViewById(R.id.activity_pdfedit_save_layout).performClick(); // leaves the edit tools
        editor.findViewById(R.id.activity_pdfedit_save_layout).performClick(); // save: not a member
        ShadowActivity.IntentForResult vip = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(OpenVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        // list() gives null when the folder does not exist, so both null and empty count as
        // nothing written.
        String[] written = new File(App.APP_DOWN_PATH).list();
        assertTrue(written == null || written.length == 0); // nothing saved for a non-member

        App.isVip = "1"; // paid, set by the test
        // The VIP page answers RESULT_CANCELED, yet the test expects the save to go through. The
        // editor's return path therefore goes by App.isVip now being "1", not by the result code.
        Shadows.shadowOf(editor).receiveResult(vip.intent, android.app.Activity.RESULT_CANCELED, null);
        // Moves the main looper's clock 1100 ms ahead, so work the editor posts with a delay runs.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The path is APP_DOWN_PATH joined directly to the save name plus ".pdf". The saved file
        // must hold exactly one page whose text is "New words".
        File saved = new File(App.APP_DOWN_PATH + editor.getSaveName() + ".pdf");
        assertEquals(java.util.Collections.singletonList("New words"), TestFiles.pageTexts(saved, null));
        waitFor(editor::isFinishing);
        // main is the same home activity that open() built, so its recent list must come to show
        // the saved file.
        RecyclerView recent = main.findViewById(R.id.fragment_home_page_rv);
        waitFor(() -> row(recent, saved.getName()) != null);
    }

    @Test
    public void shareTheOpenPdfAndGateWhenEdited() throws Exception {
        PDFEditActivity editor = open(pdf("share.pdf", "Share me"));
        editor.findViewById(R.id.activity_pdfedit_more).performClick();
        editor.getProjectPop().getContentView().findViewById(R.id.dialog_drop_down_fenxiang).performClick();
        Intent chooser = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent in EXTRA_INTENT, and that intent carries the
        // file as a content URI in EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.vallenia.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/share.pdf"));

        editLine(editor, "Edited");
        editor.findViewById(R.id.activity_pdfedit_save_layout).performClick(); // leaves the edit tools
        editor.findViewById(R.id.activity_pdfedit_more).performClick();
        editor.getProjectPop().getContentView().findViewById(R.id.dialog_drop_down_fenxiang).performClick();
        ShadowActivity.IntentForResult vip = Shadows.shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(OpenVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        // Once the document is edited, sharing goes to the VIP page with request code 10003
        // instead of the chooser.
        assertEquals(10003, vip.requestCode);
    }

    @Test
    public void searchListsHitsWithPagesAndJumps() throws Exception {
        PDFEditActivity editor = open(pdf("search.pdf", "alpha", "beta words", "gamma", "more beta"));
        editor.findViewById(R.id.activity_pdfedit_search).performClick();
        android.app.AlertDialog dialog = editor.getSearchDialog();
        EditText keyword = dialog.findViewById(R.id.dialog_search_edit);
        keyword.setText("beta");
        // The IME search action starts the search.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView hits = dialog.findViewById(R.id.dialog_search_rv);
        // Pages 2 and 4 hold "beta" ("beta words" and "more beta"), so exactly two hits are
        // expected.
        waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() == 2);
        layOut(hits);
        // Each hit row shows its page as 1-based text after the "页码" prefix.
        assertNotNull(row(hits, "页码2"));
        assertNotNull(row(hits, "页码4"));
        row(hits, "页码4").performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the hit for page 4 moves the counter to 4 and closes the dialog.
        assertEquals(4, editor.getCurrentPage());
        assertTrue(!dialog.isShowing());

        editor.findViewById(R.id.activity_pdfedit_search).performClick();
        keyword = editor.getSearchDialog().findViewById(R.id.dialog_search_edit);
        keyword.setText("gamma"); // a second search lists its hits in the dialog's new list
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView again = editor.getSearchDialog().findViewById(R.id.dialog_search_rv);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        keyword.setText("zzz");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches nothing gives only a toast, and no list is checked.
        waitFor(() -> "未搜索到数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bookmarksAddListRenameDeleteAndJump() throws Exception {
        PDFEditActivity editor = open(pdf("marks.pdf", "one", "two", "three", "four"));
        PDFView pdfView = editor.findViewById(R.id.pdf);
        stroke(pdfView, 100, pdfView.getHeight() * 0.9f, 100, pdfView.getHeight() * 0.1f);
        stroke(pdfView, 100, pdfView.getHeight() * 0.9f, 100, pdfView.getHeight() * 0.1f); // a page is taller than the view
        int page = editor.getCurrentPage();
        // The page is kept so the jump from the "Chapter" bookmark can be checked against it
        // later.
        assertTrue(page > 1);
        addBookmark(editor, "Chapter");
        // The drag in the opposite direction, from 10% to 90%, scrolls back to page 1.
        stroke(pdfView, 100, pdfView.getHeight() * 0.1f, 100, pdfView.getHeight() * 0.9f);
        assertEquals(1, editor.getCurrentPage());
        addBookmark(editor, "First");

        editor.findViewById(R.id.activity_pdfedit_catalog).performClick();
        Intent toCatalog = Shadows.shadowOf(editor).getNextStartedActivity();
        // Builds the catalog screen from the intent the editor started.
        PDFCatalogActivity catalog = Robolectric.buildActivity(PDFCatalogActivity.class, toCatalog).setup().get();
        // The tab labelled "书签" is found like a list row, by the exact text of one of its
        // TextViews.
        row(catalog.findViewById(R.id.activity_pdfcatalog_tab_layout), "书签").performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView marks = catalog.findViewById(R.id.fragment_bookmark_list_rv);
        layOut(marks);
        assertEquals(2, marks.getAdapter().getItemCount());
        // "First" was added second yet sits at position 0, so the list is not in the order
        // bookmarks were added.
        View first = marks.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(hasText(first, "First"));
        first.findViewById(R.id.item_bookmark_list_gaiming).performClick();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_bookmark_edit)).setText("Intro");
        rename.findViewById(R.id.dialog_bookmark_ok).performClick();
        layOut(marks);
        assertTrue(hasText(marks.findViewHolderForAdapterPosition(0).itemView, "Intro"));
        marks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bookmark_list_delete).performClick();
        // Deleting needs a confirmation in a second dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_ok).performClick();
        layOut(marks);
        assertEquals(1, marks.getAdapter().getItemCount());
        View chapter = marks.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(hasText(chapter, "Chapter"));
        // Tapping a bookmark row finishes the catalog and moves the editor to that bookmark's
        // page.
        chapter.findViewById(R.id.item_bookmark_list_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(catalog.isFinishing());
        assertEquals(page, editor.getCurrentPage());

        editor.findViewById(R.id.activity_pdfedit_catalog).performClick(); // the stored bookmarks, read again
        catalog = Robolectric.buildActivity(PDFCatalogActivity.class, Shadows.shadowOf(editor).getNextStartedActivity()).setup().get();
        row(catalog.findViewById(R.id.activity_pdfcatalog_tab_layout), "书签").performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView stored = catalog.findViewById(R.id.fragment_bookmark_list_rv);
        layOut(stored);
        // Only "Chapter" is read back, so both the rename and the delete were stored.
        assertEquals(1, stored.getAdapter().getItemCount());
        assertTrue(hasText(stored.findViewHolderForAdapterPosition(0).itemView, "Chapter"));
    }

    // ---- helpers ----

    private static File pdf(String name, String... pages) throws Exception {
        // Writes the PDF under Download/ on external storage, with one page for each string in
        // pages.
        return TestFiles.pdf(new File(Environment.getExternalStorageDirectory(), "Download/" + name), null, pages);
    }

    /** Home "PDF编辑" tile, the file list, tap the file: the editor with the document loaded. */
    private PDFEditActivity open(File file) {
        // Later calls in the same test reuse the home activity already built.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_pdfviewer).performClick();
        Intent toList = Shadows.shadowOf(main).getNextStartedActivity();
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, toList).setup().get();
        // getNextStartedActivity returns null when nothing was started. A second open() in the
        // same test finds access already allowed and skips this branch.
        Intent settings = Shadows.shadowOf(list).getNextStartedActivity();
        if (settings != null) { // the first time: the system page for all-files access, where the user allows it
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
            allFilesAccess(AppOpsManager.MODE_ALLOWED);
            // The settings page answers RESULT_CANCELED. The list still goes on once the app op
            // reads as allowed.
            Shadows.shadowOf(list).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        }
        RecyclerView rv = list.findViewById(R.id.activity_file_list_rv);
        // A one-element array lets the lambda store the row it finds, since a lambda can only
        // capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> (row[0] = row(rv, file.getName())) != null);
        row[0].performClick();
        Intent toEditor = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(PDFEditActivity.class.getName(), toEditor.getComponent().getClassName());
        PDFEditActivity editor = Robolectric.buildActivity(PDFEditActivity.class, toEditor).setup().get();
        PDFView pdfView = editor.findViewById(R.id.pdf);
        // The layout manager appears once the document has loaded, which can happen off the main
        // thread, so this is polled.
        waitFor(() -> pdfView.getPdfLayoutManager() != null);
        ShadowLooper.idleMainLooper();
        return editor;
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this process's uid and package.
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /** The list row showing the name (laid out by the RecyclerView). */
    private static View row(android.view.ViewGroup rv, String name) {
        // With no adapter there is nothing to lay out yet. Returning null keeps a waitFor loop
        // polling.
        if (rv instanceof RecyclerView && ((RecyclerView) rv).getAdapter() == null) return null;
        // Only the children laid out in the fixed 480 by 2000 area exist and are searched; rows
        // further down are not found.
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // The match is on the whole text of a TextView, not a substring.
            if (hasText(child, name)) return child;
        }
        return null;
    }

    /** Edit mode, the cursor in the first line of page 1, the new text typed, "完成". */
    private static void editLine(PDFEditActivity editor, String text) {
        PDFView pdfView = editor.findViewById(R.id.pdf);
        editor.findViewById(R.id.activity_pdfedit_bianji).performClick();
        tap(pdfView, 60, 66);
        pdfView.getEditBox().setText(text);
        editor.findViewById(R.id.activity_pdfedit_text_type_finish).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** "添加图片", the image picked in the gallery. */
    private static void pickFromGallery(PDFEditActivity editor, File image) throws Exception {
        // the gallery ignores an open within 600 ms of the last; its time stays from other tests' clocks
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, hence the null target; zero puts the last open far in the past.
        last.setLong(null, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        editor.findViewById(R.id.activity_pdfedit_add_image).performClick();
        LocalMedia picked = new LocalMedia();
        picked.setPath(image.getPath());
        picked.setRealPath(image.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        ShadowLooper.idleMainLooper();
    }

    /** The middle of the red pixels of the first page, in view coordinates. */
    private static android.graphics.PointF redCentre(PDFView pdfView) {
        // The red pixels are found in the cached bitmap of page index 0 and then scaled into the
        // page rectangle.
        Bitmap bitmap = rendered(pdfView);
        android.graphics.RectF page = pdfView.getPageRect(0);
        float x = 0, y = 0;
        int count = 0;
        for (int j = 0; j < bitmap.getHeight(); j++) {
            for (int i = 0; i < bitmap.getWidth(); i++) {
                int c = bitmap.getPixel(i, j);
                if (Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) {
                    x += i;
                    y += j;
                    count++;
                }
            }
        }
        // Bitmap pixels are scaled to page size. For example, a centroid x of 200 in an
        // 800-pixel-wide bitmap on a page 400 wide at left 20 gives 20 + 100 = 120. The page must
        // contain red pixels, or count is 0.
        return new android.graphics.PointF(page.left + x / count * page.width() / bitmap.getWidth(),
                page.top + y / count * page.height() / bitmap.getHeight());
    }

    /** How many blue selection frames the view draws now. */
    private static int frames(PDFView pdfView) {
        int[] count = {0};
        // Drawing into a Canvas subclass lets the helper see each drawRect call without looking at
        // pixels.
        pdfView.draw(new Canvas(Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(android.graphics.RectF rect, android.graphics.Paint paint) {
                // Only the drawRect(RectF, Paint) overload is counted, and only when the paint is
                // exactly opaque Color.BLUE.
                if (paint.getColor() == Color.BLUE) count[0]++;
            }
        });
        return count[0];
    }

    /** Whether the page's content draws text filled and stroked (2 Tr), as bold text is written. */
    private static boolean boldText(org.apache.pdfbox.pdmodel.PDPage page) throws Exception {
        // Operands come before their operator in the token list, so render mode 2 appears as the
        // number 2 followed by Tr.
        java.util.List<Object> tokens = new org.apache.pdfbox.pdfparser.PDFStreamParser(page).parse();
        // Starts at 1 because each check looks at the token before the current one.
        for (int i = 1; i < tokens.size(); i++) {
            if (tokens.get(i) instanceof org.apache.pdfbox.contentstream.operator.Operator
                    && "Tr".equals(((org.apache.pdfbox.contentstream.operator.Operator) tokens.get(i)).getName())
                    && tokens.get(i - 1) instanceof org.apache.pdfbox.cos.COSNumber
                    && ((org.apache.pdfbox.cos.COSNumber) tokens.get(i - 1)).intValue() == 2) return true;
        }
        return false;
    }

    private static void addBookmark(PDFEditActivity editor, String title) {
        editor.findViewById(R.id.activity_pdfedit_bookmark).performClick();
        // The dialog the bookmark button opens; typing the title and pressing OK adds the
        // bookmark.
        android.app.AlertDialog dialog = editor.getShowBookmarkDialog();
        ((EditText) dialog.findViewById(R.id.dialog_bookmark_edit)).setText(title);
        dialog.findViewById(R.id.dialog_bookmark_ok).performClick();
    }

    /** Clicks the row of a list that shows the text. */
    private static void clickRow(RecyclerView rv, String text) {
        // The row must exist and hold a view with a click listener, because clickable() returns
        // null otherwise.
        clickable(row(rv, text)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The page as rendered now (after the edits: rendered again). */
    private static Bitmap rendered(PDFView pdfView) {
        // After refreshPages, drawing is repeated until page index 0 is in the bitmap cache. The
        // cache entry is returned, while shot only serves as a drawing target.
        pdfView.refreshPages();
        Bitmap shot = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            pdfView.draw(new Canvas(shot));
            return pdfView.getBitmapCacheManager().get(0) != null;
        });
        return pdfView.getBitmapCacheManager().get(0);
    }

    private static int redPixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts as red when red is above 200 and both green and blue are below
                // 60.
                if (Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60) count++;
            }
        }
        return count;
    }

    private static void tap(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share the same down time and place, 50 ms apart, so the view gets a press
        // with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the row at position of a RecyclerView (its clickable view), laying the list out first. */
    private static void clickItem(RecyclerView rv, int position) {
        layOut(rv);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        // The click goes to the first view inside the row that has a click listener, because the
        // row itself may have none.
        clickable(item).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View clickable(View view) {
        // A depth-first search that checks the view itself before its children.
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
        // Every list is measured and placed at exactly 480 by 2000, whatever its real parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private static boolean hasText(View view, String text) {
        // Every TextView subclass, such as EditText, is matched on its full text.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A finger drawn across the view from (x1, y1) to (x2, y2). */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Five moves at equal fifths of the path. For example, y going from 900 to 100 passes 740,
        // 580, 420, 260 and 100.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        // The up event comes 60 ms after the down, 10 ms after the last move, at the end point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        ShadowLooper.idleMainLooper();
    }

    private static boolean hasDarkPixel(Bitmap bitmap) {
        // Sampling every second row and column checks a quarter of the pixels. The test looks only
        // at the blue channel, the low byte, below 128.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) & 0xFF) < 128) return true;
            }
        }
        return false;
    }

    /** Idles the main looper until the condition holds (background work included), 60 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is on the wall clock, not on the looper's clock, so 60 s of real time at
        // most.
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                // The short sleep gives background threads time to work between idles of the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
