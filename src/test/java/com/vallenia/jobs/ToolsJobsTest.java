/*
 * Drives the PDF tools end to end under Robolectric. Each test taps a Home tile on a MainActivity,
 * follows each started intent into the file list, merge, split or image screen, and presses that
 * screen's buttons. It then reads the files the job wrote, using the path list handed to the
 * results screen. Test PDFs and PNGs are written to the Download folder of the emulated external
 * storage. setUp starts StubServer, grants the storage permissions and sets the VIP flag before
 * MainActivity is built. Background work is mostly awaited by idling the main looper between short
 * real sleeps.
 */
package com.vallenia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.vallenia.App;
import com.vallenia.R;
import com.vallenia.activity.ui.activity.MainActivity;
import com.vallenia.activity.ui.activity.kt.AllFileActivity;
import com.vallenia.activity.ui.activity.kt.FileListActivity;
import com.vallenia.activity.ui.activity.kt.ImageToPDFActivity;
import com.vallenia.activity.ui.activity.kt.OpenVipActivity;
import com.vallenia.activity.ui.activity.kt.PDFMergeActivity;
import com.vallenia.activity.ui.activity.kt.PDFSplitActivity;
import com.vallenia.activity.ui.activity.kt.ResultFileListActivity;
import com.vallenia.manager.PermissionsDialogManager;
import com.vallenia.stubserver.StubServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Merge, PDF to images, split, images to PDF, password-protected PDFs; and the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {
    /**
     * Download folder under the emulated external storage; files written here show in the file
     * lists.
     */
    private File docs;
    /**
     * Built fresh for each test; every helper that opens a tool starts from this home screen.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so its startup calls have a server to reach.
        StubServer.start();
        ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager() reads the first external dir
        // Camera and photo access start granted; the denied-photo test withdraws READ_MEDIA_IMAGES
        // on its own.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        docs = new File(Environment.getExternalStorageDirectory(), "Download");
        App.isVip = "1"; // paid, set by the test alone
        // Built last, so its setup already sees the VIP value and the granted permissions.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Restores the unpaid value, since App.isVip is static and would otherwise carry into
        // later tests.
        App.isVip = "0";
        // The WeChat and QQ folders are removed so the files one test puts there do not appear in
        // another test's lists.
        FileUtils.delete(App.WEIXIN_DOWN_PATH2);
        FileUtils.delete(App.QQ_DOWN_PAHT2);
    }

    @Test
    @Config(qualifiers = "w400dp-h1000dp") // room for the tiles to be dragged
    public void mergeTakesTheTilesAsRemovedAddedAndDraggedAndNeedsTwo() throws Exception {
        // a.pdf has two pages, so the merged output shows whether its pages come before or after
        // b's.
        TestFiles.pdf(new File(docs, "a.pdf"), null, "A1", "A2").setLastModified(1_000_000L);
        TestFiles.pdf(new File(docs, "b.pdf"), null, "B1").setLastModified(2_000_000L); // listed first: newest first
        // These two fill the WeChat and QQ tabs that the test opens below.
        TestFiles.pdf(new File(App.WEIXIN_DOWN_PATH2, "wx_report.pdf"), null, "W1");
        TestFiles.pdf(new File(App.QQ_DOWN_PAHT2, "qq_notes.pdf"), null, "Q1");
        FileListActivity list = fileList(R.id.fragment_home_page_pdfmerge);
        // a moment after the rows show, the folder scans' tabs list their file once; then back to all files
        Thread.sleep(500);
        // Runs the callbacks the folder scans posted during the pause, so the tabs have their
        // rows.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.findViewById(R.id.activity_file_list_rv);
        list.findViewById(R.id.activity_file_list_weixin).performClick();
        // Each tab holds just the one file from its own folder.
        assertEquals(1, rows.getAdapter().getItemCount());
        row(list, "wx_report.pdf");
        list.findViewById(R.id.activity_file_list_qq).performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        row(list, "qq_notes.pdf");
        list.findViewById(R.id.activity_file_list_back).performClick();
        row(list, "a.pdf").performClick();
        row(list, "b.pdf").performClick();
        // Confirms the two selected rows and starts the merge screen with them.
        list.findViewById(R.id.activity_file_list_all_merge).performClick();
        PDFMergeActivity merge = follow(list, PDFMergeActivity.class);

        // tiles b, a: remove a, add it back, drag b behind it
        tile(merge, "a.pdf").findViewById(R.id.item_image_edit_list_del).performClick();
        // Only b is left after the removal, so pressing next must be refused with the toast.
        merge.findViewById(R.id.activity_pdfmerge_next).performClick();
        assertEquals("至少选择两份文档合并", ShadowToast.getTextOfLatestToast());

        merge.findViewById(R.id.activity_pdfmerge_add).performClick();
        // The add button opened the file list again; that intent is used to build the picker and
        // later to deliver its result.
        Intent toAdd = Shadows.shadowOf(merge).getNextStartedActivity();
        FileListActivity add = scanned(Robolectric.buildActivity(FileListActivity.class, toAdd).setup().get());
        row(add, "a.pdf").performClick();
        add.findViewById(R.id.activity_file_list_all_merge).performClick();
        // Feeds the picker's result intent back to the merge screen, as the system would when the
        // picker closes.
        Shadows.shadowOf(merge).receiveResult(toAdd, Activity.RESULT_OK, Shadows.shadowOf(add).getResultIntent());
        // Moves b from first place to after a, giving the order a, b.
        drag(merge.findViewById(R.id.activity_pdfmerge_rv), tile(merge, "b.pdf"), tile(merge, "a.pdf"));
        merge.findViewById(R.id.activity_pdfmerge_next).performClick();

        File merged = new File(results(merge).get(0));
        // a's two pages lead the merged file, which proves the drag changed the merge order.
        assertEquals(Arrays.asList("A1", "A2", "B1"), TestFiles.pageTexts(merged, null));
    }

    @Test
    public void pdfPagesBecomePngImagesInAFolderPerPdf() throws Exception {
        TestFiles.pdf(new File(docs, "c.pdf"), null, "C1", "C2");
        FileListActivity list = fileList(R.id.fragment_home_page_pdftoimage);
        row(list, "c.pdf").performClick();
        list.findViewById(R.id.activity_file_list_all_merge).performClick();
        PDFMergeActivity convert = follow(list, PDFMergeActivity.class);
        // Picks PNG as the output format before the conversion starts.
        convert.findViewById(R.id.activity_pdfmerge_png).performClick();
        convert.findViewById(R.id.activity_pdfmerge_zhuanhuan).performClick();

        File folder = new File(results(convert).get(0));
        for (int page = 1; page <= 2; page++) {
            // The page number is part of each image name, so page 1 gives c-…1.png and page 2
            // gives c-…2.png.
            File image = new File(folder, "c-页码" + page + ".png");
            // Scale is 1080 / 400 = 2.7, so the width is 300 × 2.7 = 810.
            assertEquals(Arrays.asList(810, 1080), pngSize(image)); // a 300x400 page fitted into 1080x1080
        }
        // Exactly one image per page, with nothing else in the folder.
        assertEquals(2, folder.list().length);
    }

    @Test
    public void aDamagedPdfAmongThoseMergedGivesNoMergedFile() throws Exception {
        // A timestamp a minute ahead makes whole.pdf the newest file, so it is listed first.
        TestFiles.pdf(new File(docs, "whole.pdf"), null, "W1").setLastModified(System.currentTimeMillis() + 60_000);
        // Has a PDF header but no valid body, so it is listed as a PDF yet cannot be loaded.
        Files.write(new File(docs, "damaged.pdf").toPath(), "%PDF-1.4\nthis file is damaged\n".getBytes());
        FileListActivity list = fileList(R.id.fragment_home_page_pdfmerge);
        row(list, "whole.pdf").performClick();
        row(list, "damaged.pdf").performClick();
        list.findViewById(R.id.activity_file_list_all_merge).performClick();
        PDFMergeActivity merge = follow(list, PDFMergeActivity.class);
        merge.findViewById(R.id.activity_pdfmerge_next).performClick();
        // A real pause, then idling, gives the merge time to post any result before the check that
        // no screen was started.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(merge).getNextStartedActivity());
    }

    @Test
    public void convertingWithEveryTileRemovedLeavesNoProgressDialogUp() throws Exception {
        TestFiles.pdf(new File(docs, "h.pdf"), null, "H1");
        FileListActivity list = fileList(R.id.fragment_home_page_pdftoimage);
        row(list, "h.pdf").performClick();
        list.findViewById(R.id.activity_file_list_all_merge).performClick();
        PDFMergeActivity convert = follow(list, PDFMergeActivity.class);
        // Removes the only tile, so the conversion starts with an empty list.
        tile(convert, "h.pdf").findViewById(R.id.item_image_edit_list_del).performClick();
        convert.findViewById(R.id.activity_pdfmerge_zhuanhuan).performClick();
        // getLatestDialog is the progress dialog that the convert button put up; it must be down
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splitAllPagesGivesOnePdfAPageAndRefusesAOnePageFile() throws Exception {
        TestFiles.pdf(new File(docs, "d.pdf"), null, "D1", "D2", "D3");
        PDFSplitActivity split = pickToSplit("d.pdf");
        // With the default all-pages mode, each page becomes its own PDF.
        split.findViewById(R.id.activity_pdfsplit_zhuanhuan).performClick();
        File folder = new File(results(split).get(0));
        // The folder is named after the source file's base name plus a fixed suffix.
        assertEquals("d-页码", folder.getName());
        for (int page = 1; page <= 3; page++) {
            // Split files are numbered by page: d_1.pdf holds D1, d_3.pdf holds D3.
            assertEquals(Arrays.asList("D" + page), TestFiles.pageTexts(new File(folder, "d_" + page + ".pdf"), null));
        }

        TestFiles.pdf(new File(docs, "one.pdf"), null, "O1");
        PDFSplitActivity one = pickToSplit("one.pdf");
        one.findViewById(R.id.activity_pdfsplit_zhuanhuan).performClick();
        // Waits for the refusal toast; a one-page file cannot be split.
        waitFor(() -> "拆分文件页数需要大于一页".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the results screen is never opened.
        assertNull(Shadows.shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void splitChosenPagesRefusesAPageOutOfRange() throws Exception {
        TestFiles.pdf(new File(docs, "e.pdf"), null, "E1", "E2", "E3", "E4", "E5", "E6");
        PDFSplitActivity split = pickToSplit("e.pdf");
        // Switches to the mode that splits only the pages typed into the page field.
        split.findViewById(R.id.activity_pdfsplit_yema_zhiding).performClick();
        EditText pages = split.findViewById(R.id.activity_pdfsplit_yemaedit);
        // e.pdf has 6 pages, so page 7 is out of range and the whole input is refused.
        pages.setText("2,7");
        split.findViewById(R.id.activity_pdfsplit_zhuanhuan).performClick();
        assertEquals("请输入正确的页码", ShadowToast.getTextOfLatestToast());

        // Both pages are valid, so each becomes a separate file.
        pages.setText("2,5");
        split.findViewById(R.id.activity_pdfsplit_zhuanhuan).performClick();
        File folder = new File(results(split).get(0));
        // In this mode files are numbered by their place in the input, not by page: page 2 is file
        // 1 and page 5 is file 2.
        assertEquals(Arrays.asList("E2"), TestFiles.pageTexts(new File(folder, "e_页码1.pdf"), null));
        assertEquals(Arrays.asList("E5"), TestFiles.pageTexts(new File(folder, "e_页码2.pdf"), null));
    }

    @Test
    public void splitChosenPagesOfAOnePageFileOpensNoResult() throws Exception {
        TestFiles.pdf(new File(docs, "single.pdf"), null, "S1");
        PDFSplitActivity split = pickToSplit("single.pdf");
        split.findViewById(R.id.activity_pdfsplit_yema_zhiding).performClick();
        ((EditText) split.findViewById(R.id.activity_pdfsplit_yemaedit)).setText("1");
        // Even a valid page number on a one-page file gets the same refusal toast as an all-pages
        // split.
        split.findViewById(R.id.activity_pdfsplit_zhuanhuan).performClick();
        waitFor(() -> "拆分文件页数需要大于一页".equals(ShadowToast.getTextOfLatestToast()));
        // The extra pause and idle catch a results screen that might open after the toast.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(split).getNextStartedActivity());
    }

    @Test
    public void galleryImagesAddedAndRemovedBecomeOnePdfWithAPageEach() throws Exception {
        // One wide, one tall and one square image, so each page's shape shows which image it came
        // from.
        File wide = TestFiles.png(new File(docs, "wide.png"), 200, 100, Color.RED);
        File tall = TestFiles.png(new File(docs, "tall.png"), 100, 300, Color.BLUE);
        File square = TestFiles.png(new File(docs, "square.png"), 150, 150, Color.GREEN);
        // the gallery ignores an open within 600 ms of the last; its time stays from other tests' clocks
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Advancing the main looper clock by a second puts the next open outside the 600 ms
        // window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.fragment_home_page_imagetopdf).performClick();
        // Answers the gallery opened by the tile with wide and tall; ImageToPDFActivity starts
        // with those two.
        pickInGallery(wide, tall);
        ImageToPDFActivity images = follow(main, ImageToPDFActivity.class);
        // Another second passes, so the add button's gallery open is not ignored as a repeat.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        images.findViewById(R.id.activity_pdfmerge_add).performClick();
        pickInGallery(square);
        // Removing tall leaves wide then square, so the PDF should have two pages.
        tile(images, "tall.png").findViewById(R.id.item_image_edit_list_del).performClick();
        images.findViewById(R.id.activity_pdfmerge_next).performClick();

        try (PDDocument pdf = Loader.loadPDF(new File(results(images).get(0)))) {
            assertEquals(2, pdf.getNumberOfPages());
            PDRectangle first = pdf.getPage(0).getMediaBox();
            PDRectangle second = pdf.getPage(1).getMediaBox();
            // The first page follows the 200x100 image, so it is wider than tall.
            assertTrue(first.getWidth() > first.getHeight());
            // The second page follows the 150x150 square, so its sides match within 0.01.
            assertEquals(second.getWidth(), second.getHeight(), 0.01);
        }
    }

    @Test
    public void addingImagesWithPhotoAccessDeniedButTheCameraAllowedAsksForPhotoAccess() {
        // Only photo access is withdrawn; CAMERA stays granted from setUp.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Opens the image screen directly with an empty JSON list of images, skipping the gallery.
        Intent intent = new Intent(main, ImageToPDFActivity.class).putExtra("data", "[]")
                .putExtra("type", "imagetopdf").putExtra("title", "图片转PDF");
        ImageToPDFActivity images = Robolectric.buildActivity(ImageToPDFActivity.class, intent).setup().get();
        images.findViewById(R.id.activity_pdfmerge_add).performClick();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(images).getLastRequestedPermission();
        // The last permission request must include READ_MEDIA_IMAGES; null means nothing was
        // asked.
        assertTrue(asked != null && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        PermissionsDialogManager.getInstance().dismissPermissionsDialog(); // as the system's answer would
    }

    @Test
    public void protectedPdfsAskForThePasswordAndHintAWrongOne() throws Exception {
        // Protected with the password "secret"; both of its pages are checked later.
        TestFiles.pdf(new File(docs, "locked.pdf"), "secret", "L1", "L2");
        FileListActivity list = fileList(R.id.fragment_home_page_pdfsplit);
        row(list, "locked.pdf").performClick();
        // Tapping a protected file puts up the password dialog instead of starting the split
        // screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(enterPassword(dialog, "wrong"));
        // A wrong password keeps the list open, so the user can try again.
        assertFalse(list.isFinishing());
        enterPassword(dialog, "secret");
        assertFalse(dialog.isShowing());
        PDFSplitActivity split = follow(list, PDFSplitActivity.class);
        split.findViewById(R.id.activity_pdfsplit_zhuanhuan).performClick();
        File folder = new File(results(split).get(0));
        // The split succeeded with the right password: file 2 holds the second page.
        assertEquals(Arrays.asList("L2"), TestFiles.pageTexts(new File(folder, "locked_2.pdf"), null));

        // A timestamp a minute in the future makes open.pdf the newest row, so its tile comes
        // first and P1 leads the merge.
        TestFiles.pdf(new File(docs, "open.pdf"), null, "P1").setLastModified(System.currentTimeMillis() + 60_000);
        FileListActivity pick = fileList(R.id.fragment_home_page_pdfmerge);
        row(pick, "locked.pdf").performClick();
        row(pick, "open.pdf").performClick();
        pick.findViewById(R.id.activity_file_list_all_merge).performClick();
        PDFMergeActivity merge = follow(pick, PDFMergeActivity.class);
        // The first press of next only asks for locked.pdf's password.
        merge.findViewById(R.id.activity_pdfmerge_next).performClick();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(enterPassword(asked, "wrong"));
        enterPassword(asked, "secret");
        assertFalse(asked.isShowing());
        // With the password given, the second press runs the merge.
        merge.findViewById(R.id.activity_pdfmerge_next).performClick();
        assertEquals(Arrays.asList("P1", "L1", "L2"), TestFiles.pageTexts(new File(results(merge).get(0)), null));
    }

    @Test
    public void aProtectedPdfPickedFromAllStorageInTheSplitTaskAsksItsPasswordThenOpensTheSplitScreen() throws Exception {
        TestFiles.pdf(new File(docs, "vault.pdf"), "secret", "V1", "V2");
        FileListActivity list = fileList(R.id.fragment_home_page_pdfsplit);
        // Opens the all-storage browser instead of picking from the scanned list.
        list.findViewById(R.id.activity_file_list_allfile).performClick();
        AllFileActivity all = follow(list, AllFileActivity.class);
        // Enters the Download folder, then picks the protected file inside it.
        named(all, "Download").performClick();
        named(all, "vault.pdf").performClick();
        // Passes the browser's result code and intent back to the list, as the system would when
        // the browser finishes.
        Shadows.shadowOf(list).receiveResult(all.getIntent(), Shadows.shadowOf(all).getResultCode(),
                Shadows.shadowOf(all).getResultIntent());
        // The list asks for the password only after the browser's result arrives; then the split
        // screen opens.
        enterPassword((AlertDialog) ShadowDialog.getLatestDialog(), "secret");
        follow(list, PDFSplitActivity.class);
    }

    @Test
    public void aNonVipOnThisChannelIsSentToTheVipPage() throws Exception {
        // Overrides the paid value from setUp for this test; tearDown resets it.
        App.isVip = "0";
        TestFiles.pdf(new File(docs, "f.pdf"), null, "F1");
        TestFiles.pdf(new File(docs, "g.pdf"), null, "G1");
        FileListActivity list = fileList(R.id.fragment_home_page_pdfmerge);
        row(list, "f.pdf").performClick();
        row(list, "g.pdf").performClick();
        list.findViewById(R.id.activity_file_list_all_merge).performClick();
        PDFMergeActivity merge = follow(list, PDFMergeActivity.class);
        merge.findViewById(R.id.activity_pdfmerge_next).performClick();
        Intent next = Shadows.shadowOf(merge).getNextStartedActivity();
        // The VIP page is started instead of the merge results.
        assertEquals(OpenVipActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- helpers ----

    /** A Home tile that opens the file list; the list once its scan has shown rows. */
    private FileListActivity fileList(int tile) {
        // Each Home tile starts FileListActivity for its own tool.
        main.findViewById(tile).performClick();
        // Returns only after the scan has put at least one row in the list, so rows can be found
        // by name.
        return scanned(follow(main, FileListActivity.class));
    }

    private static FileListActivity scanned(FileListActivity list) {
        // Row count is read from the adapter, because rows may not be laid out yet.
        RecyclerView rv = list.findViewById(R.id.activity_file_list_rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Tapping an unprotected file in the split list starts the split screen directly.
     */
    private PDFSplitActivity pickToSplit(String name) {
        FileListActivity list = fileList(R.id.fragment_home_page_pdfsplit);
        row(list, name).performClick();
        return follow(list, PDFSplitActivity.class);
    }

    /** The activity the given one started last, built from the intent it sent. */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Runs pending clicks and posts first, so the start has been recorded.
        ShadowLooper.idleMainLooper();
        // If nothing was started, intent is null and the next line fails the test with a
        // NullPointerException.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new screen the same extras the app sent.
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /** Waits for the screen to open the results screen; the paths it was given. */
    private static List<String> results(Activity from) {
        // One-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        String result = ResultFileListActivity.class.getName();
        // Each call takes the next recorded start, so starts of other screens are passed over
        // until the results screen shows up.
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                && result.equals(next[0].getComponent().getClassName()));
        // The data extra is a JSON array of output paths; tests read the first element.
        return new Gson().fromJson(next[0].getStringExtra("data"), new TypeToken<List<String>>() {}.getType());
    }

    /** The gallery the app opened hands back the picked image the way the app receives it. */
    private static void pickInGallery(File... images) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File image : images) {
            // Only the real path is set, as the test treats that as enough for the app to load the
            // image.
            LocalMedia media = new LocalMedia();
            media.setRealPath(image.getPath());
            picked.add(media);
        }
        // Calls the listener that the app registered on the selector's shared config, in place of
        // the gallery UI.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Runs whatever the listener posted, so the screen reflects the picked images when this
        // returns.
        ShadowLooper.idleMainLooper();
    }

    /** Types a password into the dialog and presses OK; whether the wrong-password hint shows. */
    private static boolean enterPassword(AlertDialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.dialog_pwd_edit_edit1)).setText(password);
        // The dialog stays open on a wrong password, so the same dialog can be reused for the next
        // try.
        dialog.findViewById(R.id.dialog_pwd_edit_ok1).performClick();
        ShadowLooper.idleMainLooper();
        // A visible hint means the password was rejected; any other visibility counts as accepted.
        return dialog.findViewById(R.id.dialog_pwd_edit_hint1).getVisibility() == View.VISIBLE;
    }

    private static View row(FileListActivity list, String name) {
        RecyclerView rv = list.findViewById(R.id.activity_file_list_rv);
        for (View child : children(rv)) {
            // getText returns a CharSequence, so contentEquals compares text without needing a
            // String.
            if (name.contentEquals(((TextView) child.findViewById(R.id.item_file_list_name)).getText())) return child;
        }
        // Only laid-out rows are searched, so a row below the 2000-pixel window is reported as
        // missing.
        throw new AssertionError("no row " + name);
    }

    /** A row of the all-storage browser. */
    private static View named(AllFileActivity all, String name) {
        for (View child : children(all.findViewById(R.id.activity_other_file_list_rv))) {
            if (name.contentEquals(((TextView) child.findViewById(R.id.item_all_files_list_name)).getText())) return child;
        }
        throw new AssertionError("no row " + name);
    }

    /** A tile of the merge or image grid (both screens use the same ids). */
    private static View tile(Activity screen, String name) {
        for (View child : children(screen.findViewById(R.id.activity_pdfmerge_rv))) {
            if (name.contentEquals(((TextView) child.findViewById(R.id.item_image_edit_list_name)).getText())) return child;
        }
        throw new AssertionError("no tile " + name);
    }

    /** Long-presses a tile and drags it past the target tile, as ItemTouchHelper expects. */
    private static void drag(RecyclerView rv, View tile, View target) {
        // Starts from the centre of the dragged tile.
        float x = tile.getX() + tile.getWidth() / 2f, y = tile.getY() + tile.getHeight() / 2f;
        // Ends 0.6 of a tile width past the target's centre. With tiles 200 wide at x 0 and 200:
        // start 100, dx = 200 + 120 = 320, end 420 against a target centre of 300.
        float dx = target.getX() - tile.getX() + tile.getWidth() * 0.6f, dy = target.getY() - tile.getY();
        // Every event shares this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling a full second after the press lets the long-press timer fire, which starts the
        // drag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Ten small moves with 20 ms idles between them, so the drag helper sees a gradual move
        // rather than a jump.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // The release lands exactly at the end point of the last move.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static List<View> children(RecyclerView rv) {
        // Lets posted adapter updates run before the children are counted.
        ShadowLooper.idleMainLooper();
        if (rv.getChildCount() == 0) {
            // Outside a real window the list may not have laid out yet. A 1080 by 2000 exact size
            // forces layout so rows are created.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 2000);
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) views.add(rv.getChildAt(i));
        return views;
    }

    /** Width and height from a PNG's header. */
    private static List<Integer> pngSize(File png) throws Exception {
        try (DataInputStream in = new DataInputStream(new FileInputStream(png))) {
            // Skips the 8-byte PNG signature plus the first chunk's 4-byte length and 4-byte IHDR
            // type. Width and height follow as big-endian 4-byte ints, which readInt reads.
            in.skipBytes(16);
            return Arrays.asList(in.readInt(), in.readInt());
        }
    }

    /** Idles the main looper until the condition holds (background threads included), 60 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        // 60 seconds expressed in nanoseconds.
        long deadline = System.nanoTime() + 60_000_000_000L;
        while (true) {
            // Idling each round runs the callbacks that other threads have posted to the main
            // looper since the last check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            // The condition is checked once more after the deadline before the timeout fails the
            // test.
            if (System.nanoTime() > deadline) throw new AssertionError("timed out");
            try {
                // A short real sleep gives other threads time to progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
