/*
 * Robolectric tests that drive the PDF app's screens as a user would: the recent-file list,
 * search, the outline, annotation and bookmark tabs, the view-mode switch, the page manager,
 * thumbnail binding, reloading a view, and document release. Each test uses PDFBox and TestFiles
 * to write PDFs into the emulated Download folder and records them in the file history. It then
 * opens them from MainActivity through openEditor. A click that starts a screen is caught as an
 * Intent from the shadow, and the test builds the next activity from that Intent itself. Document
 * work runs on BackgroundThread, so waitBackground and waitFor pump the main looper until queued
 * work and the expected UI state arrive. setUp sets dir, and openEditor sets editorController.
 */
package com.vallenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lannorel.pdf.core.pdf.PDFCore;
import com.lannorel.pdf.core.pdf.PDFCoreTool;
import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.task.BackgroundThread;
import com.lannorel.pdf.tools.task.annotation.AnnotationTaskTool;
import com.lannorel.pdf.view.PDFView;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.activity.ui.activity.kt.FileListActivity;
import com.vallenia.activity.ui.activity.kt.OpenVipActivity;
import com.vallenia.activity.ui.activity.kt.PDFCatalogActivity;
import com.vallenia.activity.ui.activity.kt.PDFEditActivity;
import com.vallenia.activity.ui.activity.kt.PDFManagerActivity;
import com.vallenia.activity.ui.activity.kt.PDFPageSelectActivity;
import com.vallenia.activity.ui.activity.kt.PDFViewerActivity;
import com.vallenia.activity.ui.activity.kt.SearchActivity;
import com.vallenia.bean.BookmarkListBean;
import com.vallenia.bean.FileInForBean;
import com.vallenia.stubserver.StubServer;
import com.vallenia.utils.MyUtils;
import com.vallenia.widget.pdfmanager.BaseViewHolder;
import com.vallenia.widget.pdfmanager.ItemDragCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Outline, annotation list, view mode, page management, recent files, viewer. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {
    /**
     * The emulated external Download folder, created in setUp. Every test PDF and every saved
     * check file is written here.
     */
    private File dir;
    /**
     * Controller of the editor most recently built by openEditor. A test can use it to run the
     * editor's pause and resume after a child screen finishes, before it checks the page.
     */
    private ActivityController<PDFEditActivity> editorController;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Robolectric reports these storage permissions as held when the screens check them, so no
        // permission request gets in the way of listing or opening files.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        TestFiles.appStorage();
        // Registers an external directory with Robolectric's environment before the Download path
        // is built from it.
        ShadowEnvironment.addExternalDir("storage");
        // isVip is static, so it is reset before every test. The export test switches it to "1"
        // partway through, and this reset keeps that from leaking into other tests.
        App.isVip = "0";
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
    }

    /**
     * Three history rows cover three cases: a file deleted after it was recorded, a non-PDF file,
     * and a real two-page PDF. Only the PDF row starts the editor.
     */
    @Test
    public void homeRecentListReopensPdfAndToastsMissingAndNonPdf() throws Exception {
        File pdf = TestFiles.pdf(new File(dir, "recent.pdf"), null, "one", "two");
        File txt = new File(dir, "notes.txt");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write("text".getBytes());
        }
        File gone = TestFiles.pdf(new File(dir, "gone.pdf"), null, "x");
        // Recorded from oldest to newest, so the last file recorded takes row 0. gone.pdf is
        // recorded while it still exists, so record can still read its length.
        record(gone);
        record(txt);
        record(pdf);
        // Deleting the file leaves its history entry pointing at a missing path, which row 2 has
        // to report with a toast.
        gone.delete();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.fragment_home_page_rv);
        // newest first: recent.pdf, notes.txt, gone.pdf
        tapRow(rv, 2);
        assertEquals("本地文件不存在!", ShadowToast.getTextOfLatestToast());
        tapRow(rv, 1);
        assertEquals("该文件不支持预览!", ShadowToast.getTextOfLatestToast());
        tapRow(rv, 0);
        // Robolectric does not launch the activity. It hands back the Intent, and the editor is
        // built from it by hand.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PDFEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pdf.getPath(), intent.getStringExtra("path"));
        PDFEditActivity editor = Robolectric.buildActivity(PDFEditActivity.class, intent).setup().get();
        // Two pages confirms that the editor loaded the path carried in the "path" extra.
        waitFor(() -> ((PDFView) editor.findViewById(R.id.pdf)).getPageCount() == 2);
    }

    /**
     * Covers three paths from search: a name match that opens the viewer, a damaged file that
     * fails to load, and a protected file whose password dialog forwards what the user typed.
     */
    @Test
    public void searchRecentByNameOpensViewerWithCounterAndDamagedFileToasts() throws Exception {
        File pdf = TestFiles.pdf(new File(dir, "Report2024.pdf"), null, "a", "b", "c");
        record(TestFiles.pdf(new File(dir, "other.pdf"), null, "z"));
        // Protected with "pw". The second search, further down, uses it to reach the password
        // dialog.
        record(TestFiles.pdf(new File(dir, "Locked.pdf"), "pw", "l"));
        record(pdf);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_home_page_search).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.activity_search_edit_text)).setText("Report");
        search.findViewById(R.id.activity_search_image).performClick();
        // Lets the search results post to the list before the list is laid out.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = search.findViewById(R.id.activity_search_rv);
        layout(rv);
        // Of the three recorded names, only Report2024.pdf contains "Report".
        assertEquals(1, rv.getAdapter().getItemCount());
        Spanned name = (Spanned) ((TextView) rowAt(rv, 0).findViewById(R.id.item_files_list1_name)).getText();
        // The first colour span marks the match. The next assertion checks that it covers exactly
        // the characters "Report", from index 0 to 6.
        ForegroundColorSpan hit = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("Report", name.subSequence(name.getSpanStart(hit), name.getSpanEnd(hit)).toString());
        tapRow(rv, 0);
        Intent view = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), view.getComponent().getClassName());
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, view).setup().get();
        TextView counter = viewer.findViewById(R.id.activity_pdfviewer_yema);
        // The counter reads current page over total, so a three-page file opened at its first page
        // shows "1/3".
        waitFor(() -> "1/3".equals(counter.getText().toString()));

        // Has a PDF header and no document body, so the viewer's load fails.
        File damaged = new File(dir, "damaged.pdf");
        try (FileOutputStream out = new FileOutputStream(damaged)) {
            out.write("%PDF-1.4 broken".getBytes());
        }
        // Built by hand with an empty password, so it opens the damaged file directly instead of
        // going through search.
        Intent bad = new Intent(search, PDFViewerActivity.class).putExtra("path", damaged.getPath()).putExtra("password", "");
        Robolectric.buildActivity(PDFViewerActivity.class, bad).setup();
        waitFor(() -> "The document failed to load, it may be damaged".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) search.findViewById(R.id.activity_search_edit_text)).setText("Locked");
        search.findViewById(R.id.activity_search_image).performClick();
        ShadowLooper.idleMainLooper();
        // rv is reused. After the new search, Locked.pdf is its only row.
        tapRow(rv, 0);
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.dialog_pwd_edit_edit1)).setText("pw");
        pwd.findViewById(R.id.dialog_pwd_edit_ok1).performClick();
        // The text typed into the dialog reaches the next screen as the "password" extra.
        assertEquals("pw", Shadows.shadowOf(search).getNextStartedActivity().getStringExtra("password"));
        assertFalse(pwd.isShowing());
    }

    /**
     * The outline built below is Intro (page 0), then Chapter (page 1) with a child Section (page
     * 2). The pages are zero-based.
     */
    @Test
    public void outlineTabShowsTreeAndTapJumpsToItsPage() throws Exception {
        File pdf = new File(dir, "outline.pdf");
        // Loads the three-page file, adds the outline to it, and saves it back to the same path
        // before the editor opens it.
        try (PDDocument doc = Loader.loadPDF(TestFiles.pdf(pdf, null, "p1", "p2", "p3"))) {
            PDDocumentOutline outline = new PDDocumentOutline();
            PDOutlineItem chapter = item(doc, "Chapter", 1);
            chapter.addLast(item(doc, "Section", 2));
            outline.addLast(item(doc, "Intro", 0));
            outline.addLast(chapter);
            doc.getDocumentCatalog().setDocumentOutline(outline);
            doc.save(pdf);
        }
        PDFEditActivity editor = openEditor(pdf, 3);
        PDFCatalogActivity catalog = open(editor, R.id.activity_pdfedit_catalog, PDFCatalogActivity.class);
        RecyclerView rv = catalog.findViewById(R.id.fragment_catalog_list_rv);
        waitFor(() -> rv.getAdapter() != null);
        // Only the top-level items are listed until a parent is expanded.
        assertEquals("[Intro, Chapter]", rowTexts(rv, R.id.tv_bookmark_title));
        // Tapping Chapter expands it and inserts Section directly after it.
        rowAt(rv, 1).performClick();
        assertEquals("[Intro, Chapter, Section]", rowTexts(rv, R.id.tv_bookmark_title));
        // Section points at page index 2. Tapping it closes the catalog and moves the editor to
        // that page.
        rowAt(rv, 2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(catalog.isFinishing());
        assertEquals(2, ((PDFView) editor.findViewById(R.id.pdf)).getCurrentPage());

        File locked = new File(dir, "locked.pdf"); // the same outline behind a password
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            // The same password serves as both owner and user password. openEditor answers its
            // dialog with "pw".
            doc.protect(new StandardProtectionPolicy("pw", "pw", new AccessPermission()));
            doc.save(locked);
        }
        // No Intent comes straight from the list for this file, so openEditor goes through the
        // password dialog.
        catalog = open(openEditor(locked, 3), R.id.activity_pdfedit_catalog, PDFCatalogActivity.class);
        RecyclerView lockedRv = catalog.findViewById(R.id.fragment_catalog_list_rv);
        waitFor(() -> lockedRv.getAdapter() != null);
        // The outline is still read from the encrypted copy.
        assertEquals("[Intro, Chapter]", rowTexts(lockedRv, R.id.tv_bookmark_title));
    }

    @Test
    public void annotationTabListsAnnotationsDeletesOneAndJumpsToAnother() throws Exception {
        File pdf = new File(dir, "notes.pdf");
        try (PDDocument doc = Loader.loadPDF(TestFiles.pdf(pdf, null, "p1", "p2", "p3"))) {
            // Notes go on zero-based pages 0 and 2, so the list should show two rows in page
            // order.
            note(doc, 0, "first note");
            note(doc, 2, "second note");
            doc.save(pdf);
        }
        PDFEditActivity editor = openEditor(pdf, 3);
        PDFCatalogActivity catalog = open(editor, R.id.activity_pdfedit_catalog, PDFCatalogActivity.class);
        ((android.view.ViewGroup) catalog.findViewById(R.id.activity_pdfcatalog_tab_layout)).getChildAt(2).performClick(); // 标注, straight from 目录
        ShadowLooper.idleMainLooper();
        RecyclerView rv = catalog.findViewById(R.id.fragment_dimension_list_rv);
        // Waits until both annotations are listed, because the list fills in after the tab switch.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("[first note, second note]", rowTexts(rv, R.id.annotation_content));
        rowAt(rv, 0).findViewById(R.id.action_remove).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[second note]", rowTexts(rv, R.id.annotation_content));
        PDFDocument document = ((PDFView) editor.findViewById(R.id.pdf)).getPdfLayoutManager().getPdfDocument();
        // Checks the document and not just the list: page 0 has no annotations left after the
        // removal.
        assertEquals(0, AnnotationTaskTool.getInstance().getAllAnnotationInfoByPage(document, 0).size());
        // The remaining row is the note on page 2.
        rowAt(rv, 0).findViewById(R.id.jump_to_page).performClick();
        assertTrue(catalog.isFinishing());
        // The jump is checked once the editor has gone through pause and resume, as it would when
        // the catalog closes over it.
        editorController.pause().resume();
        assertEquals(2, ((PDFView) editor.findViewById(R.id.pdf)).getCurrentPage());
    }

    @Test
    public void viewModeSwitchesBetweenHorizontalAndVerticalScrolling() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "mode.pdf"), null, "a", "b"), 2);
        PDFView view = editor.findViewById(R.id.pdf);
        // The More button opens a popup whose view-mode entry shows the radio dialog.
        editor.findViewById(R.id.activity_pdfedit_more).performClick();
        editor.getProjectPop().getContentView().findViewById(R.id.dialog_drop_down_shitu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.dialog_bookmark_rb_shuiping)).performClick();
        // In horizontal mode, page 1 starts at or to the right of page 0's right edge.
        assertTrue(view.getPageRect(1).left >= view.getPageRect(0).right);
        // Choosing a mode also closes the dialog.
        assertFalse(dialog.isShowing());
        editor.findViewById(R.id.activity_pdfedit_more).performClick();
        editor.getProjectPop().getContentView().findViewById(R.id.dialog_drop_down_shitu).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bookmark_rb_chuizhi)).performClick();
        // In vertical mode, page 1 starts at or below page 0's bottom edge.
        assertTrue(view.getPageRect(1).top >= view.getPageRect(0).bottom);
    }

    /**
     * Each step builds on the previous order: ABCD, then BCAD after the drag, then CA after the
     * deletion, then a blank page, C, A after the insert.
     */
    @Test
    public void pageManagerReordersRotatesDeletesInsertsBlankAndSavesToEditor() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "pages.pdf"), null, "A", "B", "C", "D"), 4);
        PDFManagerActivity manager = open(editor, R.id.activity_pdfedit_yemian, PDFManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.pdf_manager);
        layout(rv);
        // drag page A (long press starts the drag) onto page C's place: B C A D
        RecyclerView.ViewHolder a = rv.findViewHolderForAdapterPosition(1);
        a.itemView.performLongClick();
        // The drag callback is private. Reflection fetches it so the test can call onMove directly
        // instead of simulating touch moves.
        Field field = PDFManagerActivity.class.getDeclaredField("mItemDragAndSwipeCallback");
        field.setAccessible(true);
        ItemDragCallback callback = (ItemDragCallback) field.get(manager);
        // The first call moves A from adapter position 1 to 2, and the second to 3, giving B C A
        // D. clearView ends the drag.
        callback.onMove(rv, a, rv.findViewHolderForAdapterPosition(2));
        callback.onMove(rv, a, rv.findViewHolderForAdapterPosition(3));
        callback.clearView(rv, a);
        // Lets any work the drop posted to the background run before the selection starts.
        waitBackground();
        // select B and D only, rotate them, then delete them: C A
        manager.findViewById(R.id.page_manager_select_all).performClick();
        assertEquals("已选择4页", ((TextView) manager.findViewById(R.id.activity_pdfmanager_title)).getText().toString());
        // After select-all, tapping page indexes 1 and 2 (C and A in the new order) turns them
        // off, which leaves B and D.
        tapPage(rv, 1);
        tapPage(rv, 2);
        assertEquals("已选择2页", ((TextView) manager.findViewById(R.id.activity_pdfmanager_title)).getText().toString());
        manager.findViewById(R.id.page_manager_rotate).performClick();
        waitBackground();
        PDFDocument doc = manager.getPdfDocument();
        // B is now at index 0 and D at index 3. Both read 90 degrees after one rotate.
        assertEquals(90, rotation(doc, 0));
        assertEquals(90, rotation(doc, 3));
        manager.findViewById(R.id.page_manager_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_ok).performClick();
        // The grid holds one header row plus the two pages left, C and A.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 2);
        // a blank page before the selected one (C)
        layout(rv);
        // Selects page index 0, which is C once B and D are gone.
        tapPage(rv, 0);
        manager.findViewById(R.id.page_manager_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_page_add_empty).performClick();
        // The grid holds the header plus three pages: the blank page, C and A.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 3);
        manager.findViewById(R.id.activity_pdfmanager_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manager.isFinishing());
        assertEquals(3, ((PDFView) editor.findViewById(R.id.pdf)).getPageCount());
        // The blank page has no text, so its entry is the empty string.
        assertEquals("[, C, A]", TestFiles.pageTexts(saved(editor), null).toString());
    }

    @Test
    public void thumbnailRowReboundToACachedPageKeepsThatPage() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "thumbs.pdf"), null, "A", "B"), 2);
        PDFManagerActivity manager = open(editor, R.id.activity_pdfedit_yemian, PDFManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.pdf_manager);
        // Each round drains the worker and then the main looper. Three rounds give chained render
        // and delivery steps time to finish.
        for (int i = 0; i < 3; i++) waitBackground();
        // Adapter position 1 holds page A. This row is bound to A and then to B further down.
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        // Empties the thumbnail cache so no page has a cached render to start from.
        manager.getImageCache().clearCache();
        // Binding another holder to page index 1 draws B again and caches it. A is not redrawn.
        manager.getAdapter().onBindViewHolder((BaseViewHolder) rv.findViewHolderForAdapterPosition(2), 1);
        for (int i = 0; i < 3; i++) waitBackground(); // page B is drawn and cached again, page A is not
        // Blocks the worker, so the render of A queued by the next bind cannot run until the row
        // has been bound to B.
        CountDownLatch hold = new CountDownLatch(1);
        BackgroundThread.post(() -> {
            try {
                hold.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        // A is not in the cache, so this bind queues a fresh render of A.
        manager.getAdapter().onBindViewHolder((BaseViewHolder) row, 0);
        manager.getAdapter().onBindViewHolder((BaseViewHolder) row, 1); // the row reused for B
        // Releases the worker. The render of A now finishes after the row already shows B.
        hold.countDown();
        for (int i = 0; i < 3; i++) waitBackground(); // page A's late drawing answers last
        // The row still shows a bitmap after A's late render has been delivered.
        assertTrue(((ImageView) row.itemView.findViewById(R.id.item_page)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void insertPagesFromAnotherPdfAtTheSelectedPosition() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "base.pdf"), null, "A", "B"), 2);
        // Three pages X, Y and Z behind the password "pw". The FileListActivity password dialog is
        // answered with it.
        TestFiles.pdf(new File(dir, "source.pdf"), "pw", "X", "Y", "Z");
        PDFManagerActivity manager = open(editor, R.id.activity_pdfedit_yemian, PDFManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.pdf_manager);
        tapPage(rv, 0); // page A comes selected: the insert goes before B
        // With B selected, the inserted pages land between A and B, as the final [A, X, Z, B]
        // confirms.
        tapPage(rv, 1);
        manager.findViewById(R.id.page_manager_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_page_add_pdf).performClick();
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class,
                Shadows.shadowOf(manager).getNextStartedActivity()).setup().get();
        RecyclerView list = files.findViewById(R.id.activity_file_list_rv);
        // The file list fills in after setup, so the test waits until source.pdf is among the
        // names.
        waitFor(() -> list.getAdapter() != null && rowTexts(list, R.id.item_file_list_name).contains("source.pdf"));
        // Matches the row by its name, because the order of the rows is not asserted.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("source.pdf".equals(((TextView) rowAt(list, i).findViewById(R.id.item_file_list_name)).getText().toString())) {
                rowAt(list, i).performClick();
            }
        }
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.dialog_pwd_edit_edit1)).setText("pw");
        pwd.findViewById(R.id.dialog_pwd_edit_ok1).performClick();
        Intent intent = Shadows.shadowOf(files).getNextStartedActivity();
        PDFPageSelectActivity select = Robolectric.buildActivity(PDFPageSelectActivity.class, intent).setup().get();
        RecyclerView pages = select.findViewById(R.id.activity_pdf_page_select_rv);
        tapPage(pages, 2); // X comes selected, and Z
        // Confirming the page selection sends X and Z back to the page manager.
        select.findViewById(R.id.activity_pdf_page_select_daochu).performClick();
        // The grid holds the header plus A, X, Z and B.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 + 4);
        manager.findViewById(R.id.activity_pdfmanager_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[A, X, Z, B]", TestFiles.pageTexts(saved(editor), null).toString());
    }

    @Test
    public void exportSelectedPagesIsGatedThenWritesExactlyThosePages() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "export.pdf"), null, "A", "B", "C"), 3);
        new File(App.APP_DOWN_PATH).mkdirs(); // made by the start once storage access is granted
        PDFManagerActivity manager = open(editor, R.id.activity_pdfedit_yemian, PDFManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.pdf_manager);
        tapPage(rv, 2); // A comes selected, and C
        // setUp made the user non-VIP, so export opens OpenVipActivity instead of writing a file.
        manager.findViewById(R.id.page_manager_export).performClick();
        Intent vip = Shadows.shadowOf(manager).getNextStartedActivity();
        assertEquals(OpenVipActivity.class.getName(), vip.getComponent().getClassName());
        App.isVip = "1";
        // With isVip now "1", delivering RESULT_OK to the manager lets the export go ahead.
        Shadows.shadowOf(manager).receiveResult(vip, Activity.RESULT_OK, null);
        // String.valueOf turns a null text (no toast shown yet) into "null", so the check keeps
        // polling instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存路径:"));
        // Takes everything after the prefix as the path of the exported file.
        File out = new File(ShadowToast.getTextOfLatestToast().substring("保存路径:".length()));
        assertEquals("[A, C]", TestFiles.pageTexts(out, null).toString());
    }

    @Test
    public void loadingAnotherPdfShowsItsPagesNotTheRendersOfTheOldOne() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "old.pdf"), null, "Old words"), 1);
        PDFView view = editor.findViewById(R.id.pdf);
        // A canvas the size of the view. Drawing into it is what asks the view for page renders.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.refreshPages();
        // Starts a render of "Old words" that may still be in flight when the next file loads.
        view.draw(canvas); // the old page's render is on its way
        // Swaps in a one-page PDF with empty text on the same view.
        view.fromPath(TestFiles.pdf(new File(dir, "blank.pdf"), null, "").getPath()).load();
        waitFor(() -> {
            // Draws on every poll so renders keep being requested until the new page's bitmap is
            // cached.
            view.draw(canvas);
            return view.getPageCount() == 1 && view.getBitmapCacheManager().get(0) != null;
        });
        Bitmap page = view.getBitmapCacheManager().get(0);
        for (int x = 0; x < page.getWidth(); x += 2) {
            // Samples every second pixel. The low byte of an ARGB pixel is blue, and each sample
            // must be above 128, so dark text left over from the old render would fail.
            for (int y = 0; y < page.getHeight(); y += 2) assertTrue((page.getPixel(x, y) & 0xFF) > 128);
        }
    }

    @Test
    public void bookmarksStoredInTwoEntriesOfOneFileAreRenamedAndDeleted() throws Exception {
        File pdf = TestFiles.pdf(new File(dir, "marked.pdf"), null, "A", "B");
        // Two separate history entries share one path, each holding a single bookmark.
        MyUtils.upPDFBookmarkLData(Arrays.asList(bookmarks(pdf, 1, "Old"), bookmarks(pdf, 2, "Two"))); // as older versions stored them
        PDFCatalogActivity catalog = open(openEditor(pdf, 2), R.id.activity_pdfedit_catalog, PDFCatalogActivity.class);
        ((android.view.ViewGroup) catalog.findViewById(R.id.activity_pdfcatalog_tab_layout)).getChildAt(1).performClick(); // 书签
        ShadowLooper.idleMainLooper();
        RecyclerView rv = catalog.findViewById(R.id.fragment_bookmark_list_rv);
        // Both entries for the file appear in one list.
        assertEquals("[Old, Two]", rowTexts(rv, R.id.item_bookmark_list_title));
        rowAt(rv, 0).findViewById(R.id.item_bookmark_list_gaiming).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_bookmark_edit)).setText("New");
        rename.findViewById(R.id.dialog_bookmark_ok).performClick();
        // The stored JSON holds the new title in quotes.
        assertTrue(SPUtils.getInstance().getString("pdfbookmarklist").contains("\"New\""));
        rowAt(rv, 0).findViewById(R.id.item_bookmark_list_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_ok).performClick();
        assertEquals("[Two]", rowTexts(rv, R.id.item_bookmark_list_title));
        // After the delete, the stored data no longer holds "New" but keeps "Two". The delete
        // reached the entry that held it without dropping the other entry.
        String stored = SPUtils.getInstance().getString("pdfbookmarklist");
        assertFalse(stored.contains("\"New\""));
        assertTrue(stored.contains("\"Two\""));
    }

    @Test
    public void leavingTheOutlineBeforeItIsReadDoesNotCrash() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "quick.pdf"), null, "A"), 1);
        // Blocks the worker, so the outline read the catalog posts cannot finish before the
        // catalog is destroyed.
        CountDownLatch hold = new CountDownLatch(1);
        BackgroundThread.post(() -> {
            try {
                hold.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        editor.findViewById(R.id.activity_pdfedit_catalog).performClick();
        Robolectric.buildActivity(PDFCatalogActivity.class, Shadows.shadowOf(editor).getNextStartedActivity())
                .setup().pause().stop().destroy();
        hold.countDown();
        // Lets the delayed read run after destroy. The test passes as long as nothing throws.
        waitBackground(); // the outline read answers after the screen is gone
    }

    @Test
    public void outlineReleasesEachDocumentItOpens() throws Exception {
        PDFEditActivity editor = openEditor(TestFiles.pdf(new File(dir, "resumed.pdf"), null, "A"), 1);
        // Lets the editor's own load settle before the baseline count is taken.
        waitBackground();
        int open = openDocuments();
        editor.findViewById(R.id.activity_pdfedit_catalog).performClick();
        // Several resumes, in case each one opens the document for the outline. After destroy, the
        // count must be back at the baseline.
        Robolectric.buildActivity(PDFCatalogActivity.class, Shadows.shadowOf(editor).getNextStartedActivity())
                .setup().pause().resume().pause().resume().pause().stop().destroy();
        waitBackground();
        assertEquals(open, openDocuments());
    }

    /**
     * Reads the size of PDFCoreTool's private set of open documents through reflection.
     */
    private static int openDocuments() throws Exception {
        Field field = PDFCoreTool.class.getDeclaredField("openDocuments");
        field.setAccessible(true);
        // Reads the size while holding the ObjectLock class monitor, so it waits out any block
        // synchronized on that class.
        synchronized (com.lannorel.pdf.core.ObjectLock.class) {
            return ((java.util.Set<?>) field.get(PDFCoreTool.getInstance())).size();
        }
    }

    /**
     * Records the file last, so it is row 0 in the home list. Tapping that row gives either the
     * editor Intent or a password dialog, which is answered with "pw". Then it lays out the editor
     * and waits until PDFView reports the expected page count.
     */
    private PDFEditActivity openEditor(File pdf, int pages) throws Exception {
        record(pdf);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(main.findViewById(R.id.fragment_home_page_rv), 0);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        if (intent == null) { // a protected PDF: its password asked for first
            Dialog pwd = ShadowDialog.getLatestDialog();
            ((EditText) pwd.findViewById(R.id.dialog_pwd_edit_edit1)).setText("pw");
            pwd.findViewById(R.id.dialog_pwd_edit_ok1).performClick();
            intent = Shadows.shadowOf(main).getNextStartedActivity();
        }
        editorController = Robolectric.buildActivity(PDFEditActivity.class, intent).setup();
        PDFEditActivity editor = editorController.get();
        // The decor is laid out so PDFView has a size before it lays out pages.
        layout(editor.getWindow().getDecorView());
        waitFor(() -> ((PDFView) editor.findViewById(R.id.pdf)).getPageCount() == pages);
        return editor;
    }

    /**
     * Clicks a button, checks that the started Intent targets cls, then builds and lays out that
     * activity. A different target fails the assertion before anything is built.
     */
    private static <T extends Activity> T open(Activity from, int button, Class<T> cls) {
        from.findViewById(button).performClick();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * page is a zero-based PDFBox page index. The item jumps to that page with a fit-page
     * destination.
     */
    private static PDOutlineItem item(PDDocument doc, String title, int page) {
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        PDPageFitDestination dest = new PDPageFitDestination();
        dest.setPage(doc.getPage(page));
        item.setDestination(dest);
        return item;
    }

    private static void note(PDDocument doc, int page, String text) throws Exception {
        PDAnnotationText note = new PDAnnotationText();
        note.setContents(text);
        // PDRectangle takes x, y, width and height, so the note is a 20 by 20 box at (50, 50).
        note.setRectangle(new PDRectangle(50, 50, 20, 20));
        doc.getPage(page).getAnnotations().add(note);
    }

    /**
     * Builds one history entry holding a single bookmark for the file. The list is an ArrayList,
     * so the code under test can add to it or remove from it.
     */
    private static BookmarkListBean bookmarks(File pdf, int page, String title) {
        BookmarkListBean.BookmarkBean bookmark = new BookmarkListBean.BookmarkBean();
        bookmark.setPage(page);
        bookmark.setTitle(title);
        bookmark.setTime(System.currentTimeMillis());
        BookmarkListBean entry = new BookmarkListBean();
        entry.setPath(pdf.getPath());
        entry.setBookmarkBeanList(new ArrayList<>(Arrays.asList(bookmark)));
        return entry;
    }

    private static int rotation(PDFDocument doc, int page) {
        // Looks up the page's native pointer and asks the native core for its rotation in degrees.
        return PDFCore.getPDFCoreInstance().getRotatePage(PDFCoreTool.getInstance().getSelectPageInfo(doc, page, false).nativePagesPtr);
    }

    /** The editor's document as it stands, written out for PDFBox. */
    private File saved(PDFEditActivity editor) {
        // nanoTime keeps repeated saves in one test from overwriting each other. The assertion
        // fails the test if the native save reports failure.
        File out = new File(dir, "check_" + System.nanoTime() + ".pdf");
        long handle = ((PDFView) editor.findViewById(R.id.pdf)).getPdfLayoutManager().getPdfDocument().getNativeDocInstance();
        assertTrue(PDFCoreTool.getInstance().saveDocumentNoExchange(handle, out.getPath()));
        return out;
    }

    private static View rowAt(RecyclerView rv, int position) {
        // Laying out first makes RecyclerView create holders for the visible positions, so a
        // missing row fails with its position.
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Joins each row's text in List.toString form, such as "[Intro, Chapter]", to match the
     * expected strings directly.
     */
    private static String rowTexts(RecyclerView rv, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rowAt(rv, i).findViewById(textId)).getText().toString());
        }
        return texts.toString();
    }

    /** Taps a page of a SuperRecyclerView grid (its row 0 is the refresh header). */
    private static void tapPage(RecyclerView rv, int page) {
        // page 0 is adapter position 1. The idle lets the selection count in the title update.
        rowAt(rv, page + 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void waitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Waits up to 60 seconds for a marker posted to BackgroundThread to run. It then idles the
        // main looper so results the worker posted back are delivered.
        BackgroundThread.post(done::countDown);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    private static void record(File file) {
        FileInForBean bean = new FileInForBean();
        bean.setPath(file.getPath());
        bean.setName(file.getName());
        // The timestamp is what the history's newest-first order ranks on.
        bean.setTime(System.currentTimeMillis());
        bean.setSize(file.length());
        MyUtils.saveFileHistoryData(bean);
    }

    static void layout(View view) {
        // Measures exactly 1080 by 1920 and lays out at the origin, so the test runner gives views
        // a real size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static void tapRow(RecyclerView rv, int position) {
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // Clicks the row's item_files_list1_layout child, the view these file-list rows are tapped
        // through, then idles so the result shows.
        holder.itemView.findViewById(R.id.item_files_list1_layout).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms, idling the main looper on each pass, for up to 60 seconds before
        // failing with "timed out". A condition already true returns without idling.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
